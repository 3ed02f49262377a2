/*
 * Wraps a layout with an EditText, the TextInputLayout around it and two TextViews. inflate builds
 * the view tree and hands its root to bind. bind resolves each child by id in a fixed order and
 * returns a holder only when all four exist; otherwise it throws, naming the first missing id. The
 * holder's fields are final, and the root must be a ConstraintLayout.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public final class SelfInsSplitBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSplitNumbers;

  @NonNull
  public final TextInputLayout tilSplitNumbers;

  @NonNull
  public final TextView tvSplitHoursHeading;

  @NonNull
  public final TextView tvSplitNumbers;

  private SelfInsSplitBaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSplitNumbers, @NonNull TextInputLayout tilSplitNumbers,
      @NonNull TextView tvSplitHoursHeading, @NonNull TextView tvSplitNumbers) {
    this.rootView = rootView;
    this.etSplitNumbers = etSplitNumbers;
    this.tilSplitNumbers = tilSplitNumbers;
    this.tvSplitHoursHeading = tvSplitHoursHeading;
    this.tvSplitNumbers = tvSplitNumbers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsSplitBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Otherwise parent is used only to derive layout
   * params for the new root.
   */
  @NonNull
  public static SelfInsSplitBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_ins_split_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsSplitBaseLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order et_split_numbers, til_split_numbers, tv_split_hours_heading,
    // tv_split_numbers. If several views are absent, the earliest one in that order is the id
    // reported.
    missingId: {
      id = R.id.et_split_numbers;
      EditText etSplitNumbers = ViewBindings.findChildViewById(rootView, id);
      if (etSplitNumbers == null) {
        break missingId;
      }

      id = R.id.til_split_numbers;
      TextInputLayout tilSplitNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tilSplitNumbers == null) {
        break missingId;
      }

      id = R.id.tv_split_hours_heading;
      TextView tvSplitHoursHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitHoursHeading == null) {
        break missingId;
      }

      id = R.id.tv_split_numbers;
      TextView tvSplitNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitNumbers == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // here, after every child was found.
      return new SelfInsSplitBaseLayoutBinding((ConstraintLayout) rootView, etSplitNumbers,
          tilSplitNumbers, tvSplitHoursHeading, tvSplitNumbers);
    }
    // Converts the failing int id into its resource name, for example a package-qualified name
    // ending in til_split_numbers when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

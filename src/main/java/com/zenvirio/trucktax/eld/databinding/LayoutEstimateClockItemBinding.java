/*
 * Binds the layout_estimate_clock_item layout, a ConstraintLayout root with one ProgressBar and
 * two text views. bind finds the three children in order and throws, naming the first missing ID,
 * if any is absent. Both inflate variants delegate to bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class LayoutEstimateClockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three child fields are final and set once by the private constructor. They are non-null
   * for the life of the binding because bind rejects any missing view.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView progressBarHr1;

  @NonNull
  public final TextView progressBarTxt1;

  private LayoutEstimateClockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull TextView progressBarHr1,
      @NonNull TextView progressBarTxt1) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.progressBarHr1 = progressBarHr1;
    this.progressBarTxt1 = progressBarTxt1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimateClockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEstimateClockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. The addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_estimate_clock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEstimateClockItemBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which is the one reported if a lookup fails.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if both progressBarHr1 and progressBarTxt1
      // are absent, only progressBarHr1 is named in the exception.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBarHr1;
      TextView progressBarHr1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHr1 == null) {
        break missingId;
      }

      id = R.id.progressBarTxt1;
      TextView progressBarTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTxt1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // three lookups have passed.
      return new LayoutEstimateClockItemBinding((ConstraintLayout) rootView, progressBar1,
          progressBarHr1, progressBarTxt1);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

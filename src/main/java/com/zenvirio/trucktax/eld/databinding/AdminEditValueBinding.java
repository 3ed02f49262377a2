/*
 * Binds the five views of the admin_edit_value layout, two guidelines and three text views, under
 * a ConstraintLayout root. Inflation goes through bind, which checks each id in order and
 * constructs the binding only when all five views are present. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class AdminEditValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines carry no text but are still required by bind, so both must exist in the layout.
   */
  @NonNull
  public final Guideline glOne;

  @NonNull
  public final Guideline glTwo;

  @NonNull
  public final TextView tvCurrentVal;

  @NonNull
  public final TextView tvEditedVal;

  @NonNull
  public final TextView tvTypeVal;

  private AdminEditValueBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glOne,
      @NonNull Guideline glTwo, @NonNull TextView tvCurrentVal, @NonNull TextView tvEditedVal,
      @NonNull TextView tvTypeVal) {
    this.rootView = rootView;
    this.glOne = glOne;
    this.glTwo = glTwo;
    this.tvCurrentVal = tvCurrentVal;
    this.tvEditedVal = tvEditedVal;
    this.tvTypeVal = tvTypeVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminEditValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminEditValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added to parent by hand if requested, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.admin_edit_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminEditValueBinding bind(@NonNull View rootView) {
    int id;
    // gl_one is checked first and tv_type_val last. With several ids missing, the earliest one in
    // this order is the one reported.
    missingId: {
      id = R.id.gl_one;
      Guideline glOne = ViewBindings.findChildViewById(rootView, id);
      if (glOne == null) {
        break missingId;
      }

      id = R.id.gl_two;
      Guideline glTwo = ViewBindings.findChildViewById(rootView, id);
      if (glTwo == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_current_val;
      TextView tvCurrentVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVal == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_edited_val;
      TextView tvEditedVal = ViewBindings.findChildViewById(rootView, id);
      if (tvEditedVal == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_type_val;
      TextView tvTypeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeVal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a view of that type as its
      // root.
      return new AdminEditValueBinding((ConstraintLayout) rootView, glOne, glTwo, tvCurrentVal,
          tvEditedVal, tvTypeVal);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

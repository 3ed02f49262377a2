/*
 * Inflates or wraps the spinner_special_category layout, a RelativeLayout root with two TextViews
 * and an ImageView, and exposes those three children as final fields. Both inflate overloads
 * finish in bind, which resolves each child by id and constructs the holder only when all of them
 * are present. The first absent child instead produces a NullPointerException naming its resource.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SpinnerSpecialCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView specialCategoryId;

  @NonNull
  public final ImageView specialCategoryLogo;

  @NonNull
  public final TextView specialCategoryValue;

  /**
   * The constructor is private, so bind is the only way to create a holder, and it stores the
   * looked-up views as given.
   */
  private SpinnerSpecialCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView specialCategoryId, @NonNull ImageView specialCategoryLogo,
      @NonNull TextView specialCategoryValue) {
    this.rootView = rootView;
    this.specialCategoryId = specialCategoryId;
    this.specialCategoryLogo = specialCategoryLogo;
    this.specialCategoryValue = specialCategoryValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSpecialCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSpecialCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params even though inflation does not attach; attaching is
    // done manually, and then parent must be non-null.
    View root = inflater.inflate(R.layout.spinner_special_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSpecialCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order is id, logo, value; if special_category_id is found but special_category_logo
    // is not, the block is left with id equal to R.id.special_category_logo, and
    // special_category_value is never searched.
    missingId: {
      id = R.id.special_category_id;
      // A view of a different class at this id makes the assignment throw ClassCastException
      // rather than take the missing-view path.
      TextView specialCategoryId = ViewBindings.findChildViewById(rootView, id);
      if (specialCategoryId == null) {
        break missingId;
      }

      id = R.id.special_category_logo;
      ImageView specialCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (specialCategoryLogo == null) {
        break missingId;
      }

      id = R.id.special_category_value;
      TextView specialCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (specialCategoryValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even when all
      // three children were found.
      return new SpinnerSpecialCategoryBinding((RelativeLayout) rootView, specialCategoryId,
          specialCategoryLogo, specialCategoryValue);
    }
    // The message ends with a name of the form package:id/special_category_logo, taken from
    // whichever id was assigned last before the break, so each assignment must stay ahead of its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

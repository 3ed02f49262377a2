/*
 * Binds the driver_pending_cer_dates layout to typed fields: two text views and an image view
 * under a ConstraintLayout root. The root is also exposed as the field constraintLayout. inflate
 * builds the root and passes it to bind, which casts the root first and then checks three ids in
 * order before constructing.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DriverPendingCerDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root and passes it as both arguments, so this
   * field and getRoot give one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView pendingDateCount;

  @NonNull
  public final TextView pendingDateValue;

  @NonNull
  public final ImageView specialCategoryLogo;

  private DriverPendingCerDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView pendingDateCount,
      @NonNull TextView pendingDateValue, @NonNull ImageView specialCategoryLogo) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.pendingDateCount = pendingDateCount;
    this.pendingDateValue = pendingDateValue;
    this.specialCategoryLogo = specialCategoryLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverPendingCerDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverPendingCerDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the layout root; a non-null parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.driver_pending_cer_dates, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverPendingCerDatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.pending_date_count;
      // If this view is absent, id already holds pending_date_count, so that is the name reported
      // by the throw below.
      TextView pendingDateCount = ViewBindings.findChildViewById(rootView, id);
      if (pendingDateCount == null) {
        break missingId;
      }

      id = R.id.pending_date_value;
      TextView pendingDateValue = ViewBindings.findChildViewById(rootView, id);
      if (pendingDateValue == null) {
        break missingId;
      }

      id = R.id.special_category_logo;
      ImageView specialCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (specialCategoryLogo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast again here and passed
      // alongside constraintLayout.
      return new DriverPendingCerDatesBinding((ConstraintLayout) rootView, constraintLayout,
          pendingDateCount, pendingDateValue, specialCategoryLogo);
    }
    // The id is resolved to the package:type/entry form, for example
    // "<package>:id/special_category_logo", and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

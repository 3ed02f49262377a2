/*
 * Binds the eleven child views of the admin_edit_new_log layout, one guideline and ten text views,
 * under a ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Both routes end in the same sequence of id lookups.
 * If any view is absent, no binding is built and a NullPointerException names the first missing
 * id. A binding only stores references, so reading or changing text goes straight to the views it
 * holds.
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

public final class AdminEditNewLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept so the binding fails fast if the guideline is removed from the layout, even when nothing
   * reads this field.
   */
  @NonNull
  public final Guideline glOne;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvCommentsVal;

  @NonNull
  public final TextView tvDutyStatus;

  @NonNull
  public final TextView tvDutyStatusVal;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationVal;

  @NonNull
  public final TextView tvOdometer;

  @NonNull
  public final TextView tvOdometerVal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeVal;

  /**
   * Takes every view as a required argument. The only caller is bind, which passes each one only
   * after confirming it is non-null.
   */
  private AdminEditNewLogBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glOne,
      @NonNull TextView tvComments, @NonNull TextView tvCommentsVal,
      @NonNull TextView tvDutyStatus, @NonNull TextView tvDutyStatusVal,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationVal,
      @NonNull TextView tvOdometer, @NonNull TextView tvOdometerVal, @NonNull TextView tvTime,
      @NonNull TextView tvTimeVal) {
    this.rootView = rootView;
    this.glOne = glOne;
    this.tvComments = tvComments;
    this.tvCommentsVal = tvCommentsVal;
    this.tvDutyStatus = tvDutyStatus;
    this.tvDutyStatusVal = tvDutyStatusVal;
    this.tvLocation = tvLocation;
    this.tvLocationVal = tvLocationVal;
    this.tvOdometer = tvOdometer;
    this.tvOdometerVal = tvOdometerVal;
    this.tvTime = tvTime;
    this.tvTimeVal = tvTimeVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminEditNewLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching. The resulting root has no container
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminEditNewLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the inflater always returns the new root instead of
    // the parent.
    View root = inflater.inflate(R.layout.admin_edit_new_log, parent, false);
    if (attachToParent) {
      // When attaching, parent must be non-null. Passing null together with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminEditNewLogBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so on failure it records exactly the id that bind could not
    // find.
    int id;
    // The eleven lookups run in a fixed order, and the first null one breaks out of this block. If
    // both tv_location and tv_time_val were missing, the message would name tv_location, because
    // it is checked first.
    missingId: {
      id = R.id.gl_one;
      Guideline glOne = ViewBindings.findChildViewById(rootView, id);
      if (glOne == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_comments_val;
      TextView tvCommentsVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsVal == null) {
        break missingId;
      }

      id = R.id.tv_duty_status;
      TextView tvDutyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyStatus == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_duty_status_val;
      TextView tvDutyStatusVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyStatusVal == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_location_val;
      TextView tvLocationVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationVal == null) {
        break missingId;
      }

      id = R.id.tv_odometer;
      TextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_odometer_val;
      TextView tvOdometerVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerVal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_time_val;
      TextView tvTimeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVal == null) {
        break missingId;
      }

      // The root is cast without a check. Binding a view whose root is not a ConstraintLayout
      // throws ClassCastException here, after all lookups have passed.
      return new AdminEditNewLogBinding((ConstraintLayout) rootView, glOne, tvComments,
          tvCommentsVal, tvDutyStatus, tvDutyStatusVal, tvLocation, tvLocationVal, tvOdometer,
          tvOdometerVal, tvTime, tvTimeVal);
    }
    // Converts the numeric id into its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the activity_screen_saver tree to eleven typed view references under a ConstraintLayout
 * root: a connection card, two images, the new_hos container and seven text views. bind performs
 * the lookups in a fixed order and stops at the first missing id. inflate only creates the tree
 * and feeds its root to bind. The instance holds references only and sets no text, so callers fill
 * the views after binding.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Binds activity_screen_saver; new_hos holds the included HOS donut layout as its first child.
 */
public final class ActivityScreenSaverBinding implements ViewBinding {
  /**
   * Only the root is private; callers reach it through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvConnection;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout newHos;

  @NonNull
  public final TextView tvBalHour;

  @NonNull
  public final TextView tvConnection;

  @NonNull
  public final TextView tvDutyStatus;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final TextView tvViolation;

  private ActivityScreenSaverBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvConnection, @NonNull ImageView ivBack, @NonNull ImageView ivStatus, @NonNull LinearLayout newHos, @NonNull TextView tvBalHour, @NonNull TextView tvConnection, @NonNull TextView tvDutyStatus, @NonNull TextView tvSpeed, @NonNull TextView tvSsid, @NonNull TextView tvVin, @NonNull TextView tvViolation) {
    this.rootView = rootView;
    this.cvConnection = cvConnection;
    this.ivBack = ivBack;
    this.ivStatus = ivStatus;
    this.newHos = newHos;
    this.tvBalHour = tvBalHour;
    this.tvConnection = tvConnection;
    this.tvDutyStatus = tvDutyStatus;
    this.tvSpeed = tvSpeed;
    this.tvSsid = tvSsid;
    this.tvVin = tvVin;
    this.tvViolation = tvViolation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent while
    // still returning the screen saver root. Attaching then happens only when asked, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_screen_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenSaverBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the message below.
    int id;
    // For example, if every lookup before tv_speed succeeds and tv_speed is absent, the block
    // exits with id equal to R.id.tv_speed. The message then ends with that id's resource name in
    // package:id/tv_speed form.
    missingId: {
      id = R.id.cv_connection;
      CardView cvConnection = ViewBindings.findChildViewById(rootView, id);
      if (cvConnection == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.new_hos;
      // new_hos is found as a LinearLayout; the views inside it are not looked up here and must be
      // reached through this field.
      LinearLayout newHos = ViewBindings.findChildViewById(rootView, id);
      if (newHos == null) {
        break missingId;
      }

      id = R.id.tv_bal_hour;
      TextView tvBalHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBalHour == null) {
        break missingId;
      }

      id = R.id.tv_connection;
      TextView tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.tv_duty_status;
      TextView tvDutyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyStatus == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.tv_violation;
      TextView tvViolation = ViewBindings.findChildViewById(rootView, id);
      if (tvViolation == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityScreenSaverBinding((ConstraintLayout) rootView, cvConnection, ivBack, ivStatus, newHos, tvBalHour, tvConnection, tvDutyStatus, tvSpeed, tvSsid, tvVin, tvViolation);
    }
    // getResourceName turns the numeric id into its package:type/name string so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_motion_driving layout: three TextViews under a RelativeLayout
 * root. Either inflate overload inflates the layout and hands the root to bind. bind checks each
 * view by id and only then builds the binding through the private constructor.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogMotionDrivingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView motionDrivingDriving;

  @NonNull
  public final TextView motionDrivingNotDriving;

  @NonNull
  public final TextView motionDrivingText;

  private DialogMotionDrivingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView motionDrivingDriving, @NonNull TextView motionDrivingNotDriving,
      @NonNull TextView motionDrivingText) {
    this.rootView = rootView;
    this.motionDrivingDriving = motionDrivingDriving;
    this.motionDrivingNotDriving = motionDrivingNotDriving;
    this.motionDrivingText = motionDrivingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMotionDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMotionDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent. The manual addView then
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_motion_driving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMotionDrivingBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order motion_driving_driving, motion_driving_not_driving,
    // motion_driving_text. id is updated before each check, so a break reports the first one that
    // is absent.
    missingId: {
      id = R.id.motion_driving_driving;
      TextView motionDrivingDriving = ViewBindings.findChildViewById(rootView, id);
      if (motionDrivingDriving == null) {
        break missingId;
      }

      id = R.id.motion_driving_not_driving;
      TextView motionDrivingNotDriving = ViewBindings.findChildViewById(rootView, id);
      if (motionDrivingNotDriving == null) {
        break missingId;
      }

      id = R.id.motion_driving_text;
      TextView motionDrivingText = ViewBindings.findChildViewById(rootView, id);
      if (motionDrivingText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogMotionDrivingBinding((RelativeLayout) rootView, motionDrivingDriving,
          motionDrivingNotDriving, motionDrivingText);
    }
    // Converts the failing id to its resource name for the message; a NullPointerException then
    // stops bind from returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

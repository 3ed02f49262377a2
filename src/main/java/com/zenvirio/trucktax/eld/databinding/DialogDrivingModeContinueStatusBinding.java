/*
 * Inflates the dialog that asks whether to continue a driving status, holding its cancel button,
 * label and submit button under a RelativeLayout root. Both inflate overloads pass the new view to
 * bind, which checks cancel, label and submit in that order. The first one not found stops the
 * checks, and its resource name goes into a NullPointerException. When all three exist, the cast
 * root and the views go to the private constructor, and the final fields never change afterwards.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

@Keep
@SuppressWarnings("all")
public final class DialogDrivingModeContinueStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button motionDrivingContinueCancel;

  @NonNull
  public final TextView motionDrivingContinueLabel;

  @NonNull
  public final Button motionDrivingContinueSubmit;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private DialogDrivingModeContinueStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button motionDrivingContinueCancel, @NonNull TextView motionDrivingContinueLabel,
      @NonNull Button motionDrivingContinueSubmit) {
    this.rootView = rootView;
    this.motionDrivingContinueCancel = motionDrivingContinueCancel;
    this.motionDrivingContinueLabel = motionDrivingContinueLabel;
    this.motionDrivingContinueSubmit = motionDrivingContinueSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrivingModeContinueStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrivingModeContinueStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_driving_mode_continue_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrivingModeContinueStatusBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order matters for the error: with both cancel and submit missing, the message names
      // motion_driving_continue_cancel because checking stops there.
      id = R.id.motion_driving_continue_cancel;
      Button motionDrivingContinueCancel = ViewBindings.findChildViewById(rootView, id);
      if (motionDrivingContinueCancel == null) {
        break missingId;
      }

      id = R.id.motion_driving_continue_label;
      TextView motionDrivingContinueLabel = ViewBindings.findChildViewById(rootView, id);
      if (motionDrivingContinueLabel == null) {
        break missingId;
      }

      id = R.id.motion_driving_continue_submit;
      Button motionDrivingContinueSubmit = ViewBindings.findChildViewById(rootView, id);
      if (motionDrivingContinueSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; otherwise ClassCastException is
      // thrown here, after all three lookups have passed.
      return new DialogDrivingModeContinueStatusBinding((RelativeLayout) rootView,
          motionDrivingContinueCancel, motionDrivingContinueLabel, motionDrivingContinueSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the firmware-update dialog's views: a ConstraintLayout root, one info
 * text and three buttons. Either inflate overload builds the layout and passes it to bind, or a
 * caller can call bind directly on a view that is already inflated. bind looks up each child by ID
 * in a fixed order and then either builds the immutable binding or throws, naming the first ID it
 * could not find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogUpdateFirmwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firmwareUpdateCancel;

  @NonNull
  public final TextView firmwareUpdateInfoText;

  @NonNull
  public final Button firmwareUpdateOk;

  @NonNull
  public final Button firmwareUpdateSkip;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private DialogUpdateFirmwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firmwareUpdateCancel, @NonNull TextView firmwareUpdateInfoText,
      @NonNull Button firmwareUpdateOk, @NonNull Button firmwareUpdateSkip) {
    this.rootView = rootView;
    this.firmwareUpdateCancel = firmwareUpdateCancel;
    this.firmwareUpdateInfoText = firmwareUpdateInfoText;
    this.firmwareUpdateOk = firmwareUpdateOk;
    this.firmwareUpdateSkip = firmwareUpdateSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for it, and attaching
    // is done separately below. A true attachToParent therefore needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_update_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateFirmwareBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.firmware_update_cancel;
      Button firmwareUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateCancel == null) {
        break missingId;
      }

      id = R.id.firmware_update_info_text;
      TextView firmwareUpdateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateInfoText == null) {
        break missingId;
      }

      id = R.id.firmware_update_ok;
      Button firmwareUpdateOk = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateOk == null) {
        break missingId;
      }

      id = R.id.firmware_update_skip;
      Button firmwareUpdateSkip = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateSkip == null) {
        break missingId;
      }

      return new DialogUpdateFirmwareBinding((ConstraintLayout) rootView, firmwareUpdateCancel,
          firmwareUpdateInfoText, firmwareUpdateOk, firmwareUpdateSkip);
    }
    // id still holds the last ID tried, so the message names the first missing view. For example,
    // if the cancel button exists but the info text does not, the message names
    // firmware_update_info_text and the other two buttons are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

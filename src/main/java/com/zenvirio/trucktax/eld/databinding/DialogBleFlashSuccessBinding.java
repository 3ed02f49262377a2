/*
 * Binds the ble flash success dialog, a RelativeLayout root with an OK button and a message text
 * view. Both inflate overloads finish in bind, which requires both views and throws with the
 * resource name of whichever is missing first.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogBleFlashSuccessBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button bleFlashSuccessOk;

  public final TextView bleFlashSuccessText;

  private DialogBleFlashSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bleFlashSuccessOk, @NonNull TextView bleFlashSuccessText) {
    this.rootView = rootView;
    this.bleFlashSuccessOk = bleFlashSuccessOk;
    this.bleFlashSuccessText = bleFlashSuccessText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleFlashSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null unless attachToParent is true, because inflation is always detached and
   * only addView uses parent directly.
   */
  @NonNull
  public static DialogBleFlashSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ble_flash_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleFlashSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is checked before the text, so if both ids are missing the message names
    // ble_flash_success_ok.
    missingId: {
      id = R.id.ble_flash_success_ok;
      Button bleFlashSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (bleFlashSuccessOk == null) {
        break missingId;
      }

      id = R.id.ble_flash_success_text;
      TextView bleFlashSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (bleFlashSuccessText == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; this cast is the last check before the binding
      // exists.
      return new DialogBleFlashSuccessBinding((RelativeLayout) rootView, bleFlashSuccessOk,
          bleFlashSuccessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

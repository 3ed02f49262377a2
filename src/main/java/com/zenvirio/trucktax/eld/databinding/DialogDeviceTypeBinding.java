/*
 * Wraps the device type dialog layout, whose root view is itself the ListView, so no child lookup
 * is needed. Both inflate overloads funnel into bind, which casts the root and stores it twice, as
 * rootView and as dialogDeviceType, which are one and the same object.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

@Keep
@SuppressWarnings("all")
public final class DialogDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView dialogDeviceType;

  private DialogDeviceTypeBinding(@NonNull ListView rootView, @NonNull ListView dialogDeviceType) {
    this.rootView = rootView;
    this.dialogDeviceType = dialogDeviceType;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceTypeBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a binding with null
    // fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ListView.
    ListView dialogDeviceType = (ListView) rootView;

    return new DialogDeviceTypeBinding((ListView) rootView, dialogDeviceType);
  }
}

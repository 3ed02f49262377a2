/*
 * Inflates or wraps the dialog_hos_upgrade layout and exposes two required views, a LinearLayout
 * and a CardView, as public final fields. bind finds both by id beneath the root and throws a
 * NullPointerException naming the first that is missing.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogHosUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customerCall;

  @NonNull
  public final CardView downloadNow;

  private DialogHosUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customerCall, @NonNull CardView downloadNow) {
    this.rootView = rootView;
    this.customerCall = customerCall;
    this.downloadNow = downloadNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHosUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to derive its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHosUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hos_upgrade, parent, false);
    if (attachToParent) {
      // Adding the root after a non-attaching inflate keeps the return value as the root itself; a
      // null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHosUpgradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // If customerCall is absent the block exits at once, so download_now is never looked up and
      // the error names customerCall.
      id = R.id.customerCall;
      LinearLayout customerCall = ViewBindings.findChildViewById(rootView, id);
      if (customerCall == null) {
        break missingId;
      }

      id = R.id.download_now;
      CardView downloadNow = ViewBindings.findChildViewById(rootView, id);
      if (downloadNow == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or a ClassCastException
      // follows.
      return new DialogHosUpgradeBinding((ConstraintLayout) rootView, customerCall, downloadNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

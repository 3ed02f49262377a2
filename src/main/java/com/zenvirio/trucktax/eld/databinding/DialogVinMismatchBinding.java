/*
 * Holds typed references to the VIN-mismatch dialog's views: a LinearLayout root, a CardView and
 * three text views. Either inflate overload builds the layout and hands it to bind, or bind can be
 * called on a view that is already inflated. bind finds the four children in a fixed order and
 * returns the binding only when all of them exist. Otherwise it throws a NullPointerException that
 * names the first missing ID.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogVinMismatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvConnect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVinStreaming;

  @NonNull
  public final TextView tvVinTruck;

  private DialogVinMismatchBinding(@NonNull LinearLayout rootView, @NonNull CardView cvConnect,
      @NonNull TextView tvCancel, @NonNull TextView tvVinStreaming, @NonNull TextView tvVinTruck) {
    this.rootView = rootView;
    this.cvConnect = cvConnect;
    this.tvCancel = tvCancel;
    this.tvVinStreaming = tvVinStreaming;
    this.tvVinTruck = tvVinTruck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVinMismatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so any layout parameters must be set by whatever later
    // adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVinMismatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vin_mismatch, parent, false);
    // Inflation itself never attaches the view. Adding it here with a null parent and a true flag
    // throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVinMismatchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.cv_connect;
      CardView cvConnect = ViewBindings.findChildViewById(rootView, id);
      if (cvConnect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_vin_streaming;
      TextView tvVinStreaming = ViewBindings.findChildViewById(rootView, id);
      if (tvVinStreaming == null) {
        break missingId;
      }

      id = R.id.tv_vin_truck;
      TextView tvVinTruck = ViewBindings.findChildViewById(rootView, id);
      if (tvVinTruck == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException even
      // when all four children are present.
      return new DialogVinMismatchBinding((LinearLayout) rootView, cvConnect, tvCancel,
          tvVinStreaming, tvVinTruck);
    }
    // For example, if cv_connect is missing, the block exits at the first check and the message
    // reports cv_connect without looking for the three text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the dialog_invalid_vin layout and exposes its three TextViews and one Button
 * as public final fields. bind checks each id in turn beneath the root and returns a binding only
 * when all four views are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class DialogInvalidVinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView callSupportTV;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView popHeaderText;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DialogInvalidVinBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyText,
      @NonNull TextView callSupportTV, @NonNull Button okButton,
      @NonNull TextView popHeaderText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.callSupportTV = callSupportTV;
    this.okButton = okButton;
    this.popHeaderText = popHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvalidVinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvalidVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching, so the view returned here is the layout's
    // root, which bind then wraps.
    View root = inflater.inflate(R.layout.dialog_invalid_vin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvalidVinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.callSupportTV;
      TextView callSupportTV = ViewBindings.findChildViewById(rootView, id);
      if (callSupportTV == null) {
        break missingId;
      }

      // With bodyText and callSupportTV found but ok_button absent, id is R.id.ok_button at the
      // break and the message names it.
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // This id is taken from a different R class than the others, so the lookup succeeds only if
      // the inflated view carries that integer.
      id = com.eldmandate.eld.R.id.pop_header_text;
      TextView popHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (popHeaderText == null) {
        break missingId;
      }

      return new DialogInvalidVinBinding((RelativeLayout) rootView, bodyText, callSupportTV,
          okButton, popHeaderText);
    }
    // getResourceName turns the stored id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_unidetifiedpf_detect layout, a RelativeLayout root with a cancel button and a
 * text view, to typed fields. Both inflate overloads end in bind, which finds the button and then
 * the text view by id and builds the binding only when both exist.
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

public final class DialogUnidetifiedpfDetectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button udpfButtonCancel;

  @NonNull
  public final TextView udpfText;

  private DialogUnidetifiedpfDetectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button udpfButtonCancel, @NonNull TextView udpfText) {
    this.rootView = rootView;
    this.udpfButtonCancel = udpfButtonCancel;
    this.udpfText = udpfText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnidetifiedpfDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnidetifiedpfDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends its layout params at this point. The returned view is always
    // the inflated root, and the separate addView call attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unidetifiedpf_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnidetifiedpfDetectBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and reaches the throw, with id still set
    // to the lookup that failed. For example, if udpf_text is missing, the message names udpf_text
    // even though the button was found.
    missingId: {
      id = R.id.udpf_button_cancel;
      Button udpfButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (udpfButtonCancel == null) {
        break missingId;
      }

      id = R.id.udpf_text;
      TextView udpfText = ViewBindings.findChildViewById(rootView, id);
      if (udpfText == null) {
        break missingId;
      }

      return new DialogUnidetifiedpfDetectBinding((RelativeLayout) rootView, udpfButtonCancel,
          udpfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

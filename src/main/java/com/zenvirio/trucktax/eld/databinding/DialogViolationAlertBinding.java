/*
 * Holds typed references to the violation-alert dialog's two views, a body text and a connect
 * button, inside a ConstraintLayout root. Either inflate overload builds the layout and passes it
 * to bind. bind returns the binding only when both children are found, and otherwise throws,
 * naming the first ID that is missing.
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

public final class DialogViolationAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button connectButton;

  private DialogViolationAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull Button connectButton) {
    this.rootView = rootView;
    this.body = body;
    this.connectButton = connectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViolationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViolationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attachment happens separately. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_violation_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViolationAlertBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.connect_button;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root is cast without a check, so any other
      // root type throws ClassCastException.
      return new DialogViolationAlertBinding((ConstraintLayout) rootView, body, connectButton);
    }
    // If body is missing, the message names body and connect_button is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

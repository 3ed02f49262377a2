/*
 * Binds the yard/personal-use dialog layout, whose ConstraintLayout root holds a body TextView and
 * two buttons, cancelButton and connectButton. The inflate overloads inflate the layout and
 * delegate to bind. bind finds body, cancel_button and connect_button in that order. It returns an
 * instance only when all three exist, and otherwise throws an exception naming the first one
 * missing.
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

public final class DialogYardPersonalUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button connectButton;

  /**
   * Private, so callers get instances only from bind, with all three views already resolved.
   */
  private DialogYardPersonalUseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull Button cancelButton, @NonNull Button connectButton) {
    this.rootView = rootView;
    this.body = body;
    this.cancelButton = cancelButton;
    this.connectButton = connectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYardPersonalUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds the returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYardPersonalUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is handled below. A true flag
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_yard_personal_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYardPersonalUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps past the return to the throw, with id left at the failing view. For
    // example, if cancel_button is missing, connect_button is never looked up.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.connect_button;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogYardPersonalUseBinding((ConstraintLayout) rootView, body, cancelButton,
          connectButton);
    }
    // Reached only through a break; it resolves the numeric id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_connect_to_eld layout: a RelativeLayout root with a cancel button and a text
 * view. inflate creates the tree and passes its root to bind. bind checks both children and either
 * returns a complete binding or throws, naming the missing id.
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

public final class DialogConnectToEldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelDialog;

  @NonNull
  public final TextView dialogText;

  /**
   * Private, so every instance comes from bind with both views confirmed non-null.
   */
  private DialogConnectToEldBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelDialog,
      @NonNull TextView dialogText) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.dialogText = dialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectToEldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. A true attachToParent adds the
   * view afterwards and requires a non-null parent.
   */
  @NonNull
  public static DialogConnectToEldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_connect_to_eld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectToEldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a null result breaks out with the missing id kept.
    // Example: if cancel_dialog is absent, dialog_text is never looked up.
    missingId: {
      id = R.id.cancel_dialog;
      Button cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new DialogConnectToEldBinding((RelativeLayout) rootView, cancelDialog, dialogText);
    }
    // Reached only via a break. It resolves the id to a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_codriver_confirmation layout, which has a header with logo and title, a
 * separator, and a body of text and three buttons. inflate builds the tree and passes its root to
 * bind. bind finds the ten children one by one and builds an instance only when none is missing.
 * Otherwise it throws with the missing id's name, so no field of a returned instance is null. Two
 * ids come from the com.eldmandate.eld R class instead of this package's R class.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogCodriverConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogEditConfirmationCancel;

  @NonNull
  public final Button dialogEditConfirmationClose;

  @NonNull
  public final TextView dialogEditConfirmationCountdown;

  @NonNull
  public final Button dialogEditConfirmationOk;

  @NonNull
  public final TextView dialogEditConfirmationText;

  /**
   * Nested RelativeLayout groups inside the root. Their ids are looked up like any other child
   * rather than taken from the root.
   */
  @NonNull
  public final RelativeLayout popBody;

  @NonNull
  public final RelativeLayout popHeader;

  @NonNull
  public final ImageView popHeaderLogo;

  @NonNull
  public final TextView popHeaderText;

  /**
   * Typed as plain View, so any view carrying the pop_separator id satisfies the lookup.
   */
  @NonNull
  public final View popSeparator;

  /**
   * Private; the only caller is bind, after all ten null checks pass.
   */
  private DialogCodriverConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogEditConfirmationCancel, @NonNull Button dialogEditConfirmationClose,
      @NonNull TextView dialogEditConfirmationCountdown, @NonNull Button dialogEditConfirmationOk,
      @NonNull TextView dialogEditConfirmationText, @NonNull RelativeLayout popBody,
      @NonNull RelativeLayout popHeader, @NonNull ImageView popHeaderLogo,
      @NonNull TextView popHeaderText, @NonNull View popSeparator) {
    this.rootView = rootView;
    this.dialogEditConfirmationCancel = dialogEditConfirmationCancel;
    this.dialogEditConfirmationClose = dialogEditConfirmationClose;
    this.dialogEditConfirmationCountdown = dialogEditConfirmationCountdown;
    this.dialogEditConfirmationOk = dialogEditConfirmationOk;
    this.dialogEditConfirmationText = dialogEditConfirmationText;
    this.popBody = popBody;
    this.popHeader = popHeader;
    this.popHeaderLogo = popHeaderLogo;
    this.popHeaderText = popHeaderText;
    this.popSeparator = popSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodriverConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation, and addView attaches the view when
   * asked. With attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogCodriverConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_codriver_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodriverConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each one writes id first, so a break leaves id naming the
    // first view not found. Example: if pop_header is missing, the five dialog_edit_confirmation
    // views and pop_body pass, id is R.id.pop_header, and the last three lookups never run.
    missingId: {
      id = R.id.dialog_edit_confirmation_cancel;
      Button dialogEditConfirmationCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditConfirmationCancel == null) {
        break missingId;
      }

      id = R.id.dialog_edit_confirmation_close;
      Button dialogEditConfirmationClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditConfirmationClose == null) {
        break missingId;
      }

      id = R.id.dialog_edit_confirmation_countdown;
      TextView dialogEditConfirmationCountdown = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditConfirmationCountdown == null) {
        break missingId;
      }

      id = R.id.dialog_edit_confirmation_ok;
      Button dialogEditConfirmationOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditConfirmationOk == null) {
        break missingId;
      }

      id = R.id.dialog_edit_confirmation_text;
      TextView dialogEditConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditConfirmationText == null) {
        break missingId;
      }

      // This id comes from com.eldmandate.eld.R, so it must resolve to the pop_body view in the
      // inflated layout for the lookup to succeed.
      id = com.eldmandate.eld.R.id.pop_body;
      RelativeLayout popBody = ViewBindings.findChildViewById(rootView, id);
      if (popBody == null) {
        break missingId;
      }

      id = R.id.pop_header;
      RelativeLayout popHeader = ViewBindings.findChildViewById(rootView, id);
      if (popHeader == null) {
        break missingId;
      }

      id = R.id.pop_header_logo;
      ImageView popHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (popHeaderLogo == null) {
        break missingId;
      }

      // Like pop_body, this id is read from com.eldmandate.eld.R rather than the local R class.
      id = com.eldmandate.eld.R.id.pop_header_text;
      TextView popHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (popHeaderText == null) {
        break missingId;
      }

      id = R.id.pop_separator;
      View popSeparator = ViewBindings.findChildViewById(rootView, id);
      if (popSeparator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogCodriverConfirmationBinding((RelativeLayout) rootView,
          dialogEditConfirmationCancel, dialogEditConfirmationClose, dialogEditConfirmationCountdown,
          dialogEditConfirmationOk, dialogEditConfirmationText, popBody, popHeader, popHeaderLogo,
          popHeaderText, popSeparator);
    }
    // Runs only after a break. getResourceName maps the stored id to its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

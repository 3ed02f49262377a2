/*
 * Gives typed access to the pending self-certification dialog's views: certify and not-ready
 * buttons, an error message and icon, a confirmation checkbox, and a comment field inside a
 * Material TextInputLayout. inflate builds the layout and passes its root to bind. bind resolves
 * seven ids in a fixed order and either builds the binding through the private constructor or
 * throws naming the first missing id. getRoot returns the RelativeLayout the dialog shows.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;

public final class DialogSelfCertifyPendingBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCertify;

  @NonNull
  public final Button btnNotReady;

  @NonNull
  public final TextView carrierEditErrorMessage;

  @NonNull
  public final CheckBox cbConf;

  @NonNull
  public final ImageView errorIcon;

  /**
   * Typed as the app's MultilineEditText, so the view with id et_comments must be that class or
   * the cast in bind fails.
   */
  @NonNull
  public final MultilineEditText etComments;

  @NonNull
  public final TextInputLayout layoutComments;

  /**
   * Private, so every instance comes from bind with all seven views present.
   */
  private DialogSelfCertifyPendingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCertify, @NonNull Button btnNotReady,
      @NonNull TextView carrierEditErrorMessage, @NonNull CheckBox cbConf,
      @NonNull ImageView errorIcon, @NonNull MultilineEditText etComments,
      @NonNull TextInputLayout layoutComments) {
    this.rootView = rootView;
    this.btnCertify = btnCertify;
    this.btnNotReady = btnNotReady;
    this.carrierEditErrorMessage = carrierEditErrorMessage;
    this.cbConf = cbConf;
    this.errorIcon = errorIcon;
    this.etComments = etComments;
    this.layoutComments = layoutComments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfCertifyPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfCertifyPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately means bind always receives the layout's
    // own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_self_certify_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfCertifyPendingBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. If btn_certify through cb_conf are found but error_icon
    // is not, id holds error_icon when the break exits, and that name appears in the message.
    // Later ids are not checked.
    int id;
    missingId: {
      id = R.id.btn_certify;
      Button btnCertify = ViewBindings.findChildViewById(rootView, id);
      if (btnCertify == null) {
        break missingId;
      }

      id = R.id.btn_not_ready;
      Button btnNotReady = ViewBindings.findChildViewById(rootView, id);
      if (btnNotReady == null) {
        break missingId;
      }

      id = R.id.carrier_edit_error_message;
      TextView carrierEditErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (carrierEditErrorMessage == null) {
        break missingId;
      }

      id = R.id.cb_conf;
      CheckBox cbConf = ViewBindings.findChildViewById(rootView, id);
      if (cbConf == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.et_comments;
      // The generic result is cast to MultilineEditText. A view with this id but of another class
      // throws ClassCastException instead of reaching the missing-view message.
      MultilineEditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.layout_comments;
      TextInputLayout layoutComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutComments == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. This is the single success exit.
      return new DialogSelfCertifyPendingBinding((RelativeLayout) rootView, btnCertify, btnNotReady,
          carrierEditErrorMessage, cbConf, errorIcon, etComments, layoutComments);
    }
    // Only the break path reaches this line. getResourceName converts the numeric id into readable
    // text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the share dialog layout to typed fields, so callers reach them without
 * searching the tree themselves. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a tree already
 * inflated from that layout. bind looks up ten child views in a fixed order and builds the binding
 * only when every one is found; otherwise it throws, naming the first id it could not find. The
 * binding holds only final references, so each instance stays tied to the one view tree it was
 * built from.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button shareCancel;

  @NonNull
  public final CheckBox shareDvir;

  @NonNull
  public final CheckBox shareEventLogs;

  @NonNull
  public final TextView shareInfoText;

  @NonNull
  public final ProgressBar sharePending;

  @NonNull
  public final Button shareSend;

  @NonNull
  public final TextView shareSendStatus;

  @NonNull
  public final EditText shareToEmail;

  @NonNull
  public final TextInputLayout shareToEmailL;

  /**
   * A ConstraintLayout Barrier is a layout helper, not an interactive control, but its id must
   * still be present or bind fails.
   */
  @NonNull
  public final Barrier shareTypeGroup;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull Button shareCancel,
      @NonNull CheckBox shareDvir, @NonNull CheckBox shareEventLogs, @NonNull TextView shareInfoText,
      @NonNull ProgressBar sharePending, @NonNull Button shareSend,
      @NonNull TextView shareSendStatus, @NonNull EditText shareToEmail,
      @NonNull TextInputLayout shareToEmailL, @NonNull Barrier shareTypeGroup) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareDvir = shareDvir;
    this.shareEventLogs = shareEventLogs;
    this.shareInfoText = shareInfoText;
    this.sharePending = sharePending;
    this.shareSend = shareSend;
    this.shareSendStatus = shareSendStatus;
    this.shareToEmail = shareToEmail;
    this.shareToEmailL = shareToEmailL;
    this.shareTypeGroup = shareTypeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller must place getRoot() itself, for example as a dialog's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; the parent only supplies layout
    // params. Attaching is done explicitly below, so the view passed to bind is always the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the error
    // path, so only the first missing view in lookup order is reported. For example, if share_send
    // and share_to_email are both absent, only share_send is named.
    missingId: {
      id = R.id.share_cancel;
      Button shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_dvir;
      CheckBox shareDvir = ViewBindings.findChildViewById(rootView, id);
      if (shareDvir == null) {
        break missingId;
      }

      id = R.id.share_event_logs;
      CheckBox shareEventLogs = ViewBindings.findChildViewById(rootView, id);
      if (shareEventLogs == null) {
        break missingId;
      }

      id = R.id.share_info_text;
      TextView shareInfoText = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoText == null) {
        break missingId;
      }

      id = R.id.share_pending;
      ProgressBar sharePending = ViewBindings.findChildViewById(rootView, id);
      if (sharePending == null) {
        break missingId;
      }

      id = R.id.share_send;
      Button shareSend = ViewBindings.findChildViewById(rootView, id);
      if (shareSend == null) {
        break missingId;
      }

      id = R.id.share_send_status;
      TextView shareSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (shareSendStatus == null) {
        break missingId;
      }

      id = R.id.share_to_email;
      EditText shareToEmail = ViewBindings.findChildViewById(rootView, id);
      if (shareToEmail == null) {
        break missingId;
      }

      id = R.id.share_to_email_l;
      TextInputLayout shareToEmailL = ViewBindings.findChildViewById(rootView, id);
      if (shareToEmailL == null) {
        break missingId;
      }

      id = R.id.share_type_group;
      Barrier shareTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareTypeGroup == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child id is found.
      return new DialogShareBinding((ConstraintLayout) rootView, shareCancel, shareDvir,
          shareEventLogs, shareInfoText, sharePending, shareSend, shareSendStatus, shareToEmail,
          shareToEmailL, shareTypeGroup);
    }
    // id still holds the value from the lookup that returned null, and getResourceName expands it
    // to its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

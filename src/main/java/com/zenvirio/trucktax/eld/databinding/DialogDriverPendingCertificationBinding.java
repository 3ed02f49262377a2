/*
 * Inflates the pending-certification dialog layout and keeps typed references to its TextView and
 * ListView under a RelativeLayout root. The inflate overloads delegate to bind, which looks up the
 * text view first and the list second and throws, naming whichever is missing first. Only when
 * both are found does it build the binding, whose fields are final.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

@Keep
@SuppressWarnings("all")
public final class DialogDriverPendingCertificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView PendingText;

  @NonNull
  public final ListView pendingCertificateList;

  private DialogDriverPendingCertificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView PendingText, @NonNull ListView pendingCertificateList) {
    this.rootView = rootView;
    this.PendingText = PendingText;
    this.pendingCertificateList = pendingCertificateList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverPendingCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverPendingCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_driver_pending_certification, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverPendingCertificationBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If Pending_text is absent the list is never looked up, so the error names Pending_text
      // even when both views are missing.
      id = R.id.Pending_text;
      TextView PendingText = ViewBindings.findChildViewById(rootView, id);
      if (PendingText == null) {
        break missingId;
      }

      id = R.id.pending_certificate_list;
      ListView pendingCertificateList = ViewBindings.findChildViewById(rootView, id);
      if (pendingCertificateList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException.
      return new DialogDriverPendingCertificationBinding((RelativeLayout) rootView, PendingText,
          pendingCertificateList);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

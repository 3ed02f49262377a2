/*
 * Gives typed access to the dialog_logout layout: a RelativeLayout root holding two buttons and a
 * text view. inflate builds the tree and delegates to bind, which checks that all three views
 * exist before the private constructor stores them in final fields.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button logoutCancel;

  @NonNull
  public final Button logoutOk;

  @NonNull
  public final TextView logoutText;

  private DialogLogoutBinding(@NonNull RelativeLayout rootView, @NonNull Button logoutCancel,
      @NonNull Button logoutOk, @NonNull TextView logoutText) {
    this.rootView = rootView;
    this.logoutCancel = logoutCancel;
    this.logoutOk = logoutOk;
    this.logoutText = logoutText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; the manual addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to that view's id. For example, a missing
    // logout_ok leaves id at R.id.logout_ok after logout_cancel was found.
    missingId: {
      id = R.id.logout_cancel;
      Button logoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (logoutCancel == null) {
        break missingId;
      }

      id = R.id.logout_ok;
      Button logoutOk = ViewBindings.findChildViewById(rootView, id);
      if (logoutOk == null) {
        break missingId;
      }

      id = R.id.logout_text;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogLogoutBinding((RelativeLayout) rootView, logoutCancel, logoutOk, logoutText);
    }
    // Builds the message from the resource name of the first missing view; the throw below means
    // bind never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

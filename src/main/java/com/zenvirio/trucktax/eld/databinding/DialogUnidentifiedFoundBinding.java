/*
 * Binds the dialog_unidentified_found layout, a RelativeLayout root with a body text view and an
 * OK button, to typed fields. Both inflate overloads finish in bind. bind finds the text view and
 * then the button by id, and throws a NullPointerException naming whichever is missing first.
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

public final class DialogUnidentifiedFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button okButton;

  private DialogUnidentifiedFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodyText, @NonNull Button okButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnidentifiedFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnidentifiedFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the inflated root as the return value while still
    // applying the parent's layout params. addView then attaches it only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unidentified_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnidentifiedFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws a
      // ClassCastException after both lookups have succeeded.
      return new DialogUnidentifiedFoundBinding((RelativeLayout) rootView, bodyText, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

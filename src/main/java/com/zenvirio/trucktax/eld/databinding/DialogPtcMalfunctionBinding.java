/*
 * Gives typed access to the malfunction dialog's views: a cancel button and a text view. inflate
 * builds the layout and delegates to bind, which finds both children by id, throws on the first
 * one absent, and otherwise wraps them with the RelativeLayout root returned by getRoot.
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

public final class DialogPtcMalfunctionBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so a differently typed root throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button malfunctionCancel;

  @NonNull
  public final TextView malfunctionText;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private DialogPtcMalfunctionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button malfunctionCancel, @NonNull TextView malfunctionText) {
    this.rootView = rootView;
    this.malfunctionCancel = malfunctionCancel;
    this.malfunctionText = malfunctionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPtcMalfunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPtcMalfunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below rather than by the inflater, so the root
    // view is what bind receives. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ptc_malfunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPtcMalfunctionBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. If malfunction_cancel is found but
    // malfunction_text is not, id is malfunction_text when the break exits, and the message names
    // it.
    int id;
    missingId: {
      id = R.id.malfunction_cancel;
      Button malfunctionCancel = ViewBindings.findChildViewById(rootView, id);
      if (malfunctionCancel == null) {
        break missingId;
      }

      id = R.id.malfunction_text;
      TextView malfunctionText = ViewBindings.findChildViewById(rootView, id);
      if (malfunctionText == null) {
        break missingId;
      }

      return new DialogPtcMalfunctionBinding((RelativeLayout) rootView, malfunctionCancel,
          malfunctionText);
    }
    // Reached only by a break. The resource name makes the missing id readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

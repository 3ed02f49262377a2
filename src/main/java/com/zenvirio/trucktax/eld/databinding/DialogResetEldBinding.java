/*
 * Gives typed access to the reset dialog's views: an ok button and a text view. inflate builds the
 * layout and hands its root to bind, which finds both children by id, throws naming the first
 * absent one, and otherwise stores them with the RelativeLayout root returned by getRoot.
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

public final class DialogResetEldBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so another root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button resetEldOk;

  @NonNull
  public final TextView resetEldText;

  /**
   * Private, so only bind creates instances, after both views have been found.
   */
  private DialogResetEldBinding(@NonNull RelativeLayout rootView, @NonNull Button resetEldOk,
      @NonNull TextView resetEldText) {
    this.rootView = rootView;
    this.resetEldOk = resetEldOk;
    this.resetEldText = resetEldText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetEldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetEldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by the inflater, so the layout's root is what gets bound.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reset_eld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetEldBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up. If reset_eld_ok is found but reset_eld_text is not, the
    // message names reset_eld_text.
    int id;
    missingId: {
      id = R.id.reset_eld_ok;
      Button resetEldOk = ViewBindings.findChildViewById(rootView, id);
      if (resetEldOk == null) {
        break missingId;
      }

      id = R.id.reset_eld_text;
      TextView resetEldText = ViewBindings.findChildViewById(rootView, id);
      if (resetEldText == null) {
        break missingId;
      }

      return new DialogResetEldBinding((RelativeLayout) rootView, resetEldOk, resetEldText);
    }
    // Reached only by a break. The resource name makes the missing id readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

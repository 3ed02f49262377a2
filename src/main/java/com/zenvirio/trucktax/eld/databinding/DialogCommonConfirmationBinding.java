/*
 * Binds the dialog_common_confirmation layout, whose constraint root holds a message text view and
 * two buttons. inflate builds the tree and passes it to bind. bind looks up the three children by
 * id and throws if any is absent. commonInfo is not looked up at all; it is the root itself, so it
 * and getRoot return the same object.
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

public final class DialogCommonConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commonConfirmationCancel;

  @NonNull
  public final Button commonConfirmationOk;

  @NonNull
  public final TextView commonConfirmationTv;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout commonInfo;

  /**
   * Private, so instances exist only after bind has found all three child views.
   */
  private DialogCommonConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button commonConfirmationCancel, @NonNull Button commonConfirmationOk,
      @NonNull TextView commonConfirmationTv, @NonNull ConstraintLayout commonInfo) {
    this.rootView = rootView;
    this.commonConfirmationCancel = commonConfirmationCancel;
    this.commonConfirmationOk = commonConfirmationOk;
    this.commonConfirmationTv = commonConfirmationTv;
    this.commonInfo = commonInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only, and addView attaches the view afterwards if requested,
   * which needs a non-null parent.
   */
  @NonNull
  public static DialogCommonConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All three ids here come from com.eldmandate.eld.R. Each is stored in id before its lookup,
    // so a break leaves id naming the missing view. Example: a missing common_confirmation_ok
    // stops the search before common_confirmation_tv.
    missingId: {
      id = com.eldmandate.eld.R.id.common_confirmation_cancel;
      Button commonConfirmationCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonConfirmationCancel == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.common_confirmation_ok;
      Button commonConfirmationOk = ViewBindings.findChildViewById(rootView, id);
      if (commonConfirmationOk == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.common_confirmation_tv;
      TextView commonConfirmationTv = ViewBindings.findChildViewById(rootView, id);
      if (commonConfirmationTv == null) {
        break missingId;
      }

      // commonInfo is the root, so it needs no lookup. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout commonInfo = (ConstraintLayout) rootView;

      return new DialogCommonConfirmationBinding((ConstraintLayout) rootView,
          commonConfirmationCancel, commonConfirmationOk, commonConfirmationTv, commonInfo);
    }
    // Reached only by a break. It turns the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

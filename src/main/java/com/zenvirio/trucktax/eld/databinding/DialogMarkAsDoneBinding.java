/*
 * Gives typed access to the dialog_mark_as_done layout: two CardViews and one ImageView under a
 * ConstraintLayout root. The inflate overloads build the tree and pass it to bind, which requires
 * all three views before the private constructor stores them. The resulting fields are final and
 * non-null.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogMarkAsDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a CardView rather than a Button, so only View and CardView methods are available on it
   * without a cast.
   */
  @NonNull
  public final CardView cancelButton;

  @NonNull
  public final CardView confirmButton;

  @NonNull
  public final ImageView endDate;

  private DialogMarkAsDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cancelButton, @NonNull CardView confirmButton, @NonNull ImageView endDate) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.endDate = endDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkAsDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkAsDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_mark_as_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkAsDoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel_button, confirm_button, endDate. id keeps the last one tried, so if
    // confirm_button is missing, the error names it even though cancel_button was found.
    missingId: {
      id = R.id.cancel_button;
      CardView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      CardView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.endDate;
      ImageView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogMarkAsDoneBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          endDate);
    }
    // The resource name of the missing id makes the exception message identify the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

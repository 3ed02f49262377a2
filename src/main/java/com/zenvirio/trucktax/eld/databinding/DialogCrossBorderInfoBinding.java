/*
 * Inflates the cross-border info dialog layout and holds typed references to its two buttons and
 * six text views, so callers can reach them without repeated lookups. Both inflate overloads end
 * in bind, which resolves each child by id in a fixed order and builds the binding only when all
 * eight are found; otherwise it throws, naming the first missing id. The fields are final, and
 * getRoot returns the layout's top ConstraintLayout.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

@Keep
@SuppressWarnings("all")
public final class DialogCrossBorderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button crossBorderCancel;

  @NonNull
  public final TextView crossBorderFromText;

  @NonNull
  public final TextView crossBorderFromValue;

  @NonNull
  public final TextView crossBorderInfoText;

  @NonNull
  public final Button crossBorderOk;

  @NonNull
  public final TextView crossBorderText;

  @NonNull
  public final TextView crossBorderToText;

  @NonNull
  public final TextView crossBorderToValue;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogCrossBorderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button crossBorderCancel, @NonNull TextView crossBorderFromText,
      @NonNull TextView crossBorderFromValue, @NonNull TextView crossBorderInfoText,
      @NonNull Button crossBorderOk, @NonNull TextView crossBorderText,
      @NonNull TextView crossBorderToText, @NonNull TextView crossBorderToValue) {
    this.rootView = rootView;
    this.crossBorderCancel = crossBorderCancel;
    this.crossBorderFromText = crossBorderFromText;
    this.crossBorderFromValue = crossBorderFromValue;
    this.crossBorderInfoText = crossBorderInfoText;
    this.crossBorderOk = crossBorderOk;
    this.crossBorderText = crossBorderText;
    this.crossBorderToText = crossBorderToText;
    this.crossBorderToValue = crossBorderToValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrossBorderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrossBorderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // parent's type while leaving attachment to the step below. If attachToParent is true and
    // parent is null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cross_border_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrossBorderInfoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break jumps straight past the return to the throw below, with id still holding the id that
    // was just tried.
    missingId: {
      id = R.id.cross_border_cancel;
      Button crossBorderCancel = ViewBindings.findChildViewById(rootView, id);
      if (crossBorderCancel == null) {
        break missingId;
      }

      id = R.id.cross_border_from_text;
      TextView crossBorderFromText = ViewBindings.findChildViewById(rootView, id);
      if (crossBorderFromText == null) {
        break missingId;
      }

      id = R.id.cross_border_from_value;
      TextView crossBorderFromValue = ViewBindings.findChildViewById(rootView, id);
      if (crossBorderFromValue == null) {
        break missingId;
      }

      id = R.id.cross_border_info_text;
      TextView crossBorderInfoText = ViewBindings.findChildViewById(rootView, id);
      if (crossBorderInfoText == null) {
        break missingId;
      }

      id = R.id.cross_border_ok;
      Button crossBorderOk = ViewBindings.findChildViewById(rootView, id);
      if (crossBorderOk == null) {
        break missingId;
      }

      id = R.id.cross_border_text;
      TextView crossBorderText = ViewBindings.findChildViewById(rootView, id);
      if (crossBorderText == null) {
        break missingId;
      }

      id = R.id.cross_border_to_text;
      TextView crossBorderToText = ViewBindings.findChildViewById(rootView, id);
      if (crossBorderToText == null) {
        break missingId;
      }

      id = R.id.cross_border_to_value;
      TextView crossBorderToValue = ViewBindings.findChildViewById(rootView, id);
      if (crossBorderToValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCrossBorderInfoBinding((ConstraintLayout) rootView, crossBorderCancel,
          crossBorderFromText, crossBorderFromValue, crossBorderInfoText, crossBorderOk,
          crossBorderText, crossBorderToText, crossBorderToValue);
    }
    // Example: if cross_border_cancel and cross_border_from_text are found but
    // cross_border_from_value is not, id holds R.id.cross_border_from_value and the message ends
    // with its full resource name in package:id/cross_border_from_value form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

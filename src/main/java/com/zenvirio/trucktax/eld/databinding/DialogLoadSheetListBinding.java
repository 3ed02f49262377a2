/*
 * Gives typed access to the views of the dialog_load_sheet_list layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands its root to bind, which
 * looks up seventeen child views by id and passes them with the root to the private constructor.
 * bind can also be called on a tree inflated elsewhere. A binding exists only when every view was
 * found, so callers can use all public fields without null checks. The object keeps no state
 * beyond these final view references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogLoadSheetListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it so the caller can attach
   * or show the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogActionText;

  @NonNull
  public final TextView dialogDestination;

  @NonNull
  public final TextView dialogDestinationText;

  @NonNull
  public final TextView dialogLoadDate;

  @NonNull
  public final TextView dialogLoadDateText;

  @NonNull
  public final TextView dialogLoadNumber;

  @NonNull
  public final TextView dialogLoadNumberText;

  @NonNull
  public final TextView dialogLoadSeq;

  @NonNull
  public final TextView dialogOrigin;

  @NonNull
  public final TextView dialogOriginText;

  /**
   * Held like the other views even though a Guideline is a non-drawn positioning helper, so the
   * layout must keep a view with id guideline5 or bind fails.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Button loadActionNo;

  @NonNull
  public final Button loadActionYes;

  @NonNull
  public final Button loadDelete;

  @NonNull
  public final Button loadEdit;

  @NonNull
  public final TextView orTv;

  @NonNull
  public final TextView yesNoLayoutText;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private DialogLoadSheetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogActionText, @NonNull TextView dialogDestination,
      @NonNull TextView dialogDestinationText, @NonNull TextView dialogLoadDate,
      @NonNull TextView dialogLoadDateText, @NonNull TextView dialogLoadNumber,
      @NonNull TextView dialogLoadNumberText, @NonNull TextView dialogLoadSeq,
      @NonNull TextView dialogOrigin, @NonNull TextView dialogOriginText,
      @NonNull Guideline guideline5, @NonNull Button loadActionNo, @NonNull Button loadActionYes,
      @NonNull Button loadDelete, @NonNull Button loadEdit, @NonNull TextView orTv,
      @NonNull TextView yesNoLayoutText) {
    this.rootView = rootView;
    this.dialogActionText = dialogActionText;
    this.dialogDestination = dialogDestination;
    this.dialogDestinationText = dialogDestinationText;
    this.dialogLoadDate = dialogLoadDate;
    this.dialogLoadDateText = dialogLoadDateText;
    this.dialogLoadNumber = dialogLoadNumber;
    this.dialogLoadNumberText = dialogLoadNumberText;
    this.dialogLoadSeq = dialogLoadSeq;
    this.dialogOrigin = dialogOrigin;
    this.dialogOriginText = dialogOriginText;
    this.guideline5 = guideline5;
    this.loadActionNo = loadActionNo;
    this.loadActionYes = loadActionYes;
    this.loadDelete = loadDelete;
    this.loadEdit = loadEdit;
    this.orTv = orTv;
    this.yesNoLayoutText = yesNoLayoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a parent and is left
   * detached.
   */
  @NonNull
  public static DialogLoadSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used directly for addView.
   */
  @NonNull
  public static DialogLoadSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than parent, which bind needs. Attaching is then done by hand below. Passing parent still
    // lets the root's layout parameters be created for that parent.
    View root = inflater.inflate(R.layout.dialog_load_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and stops at the first one that is missing.
   */
  @NonNull
  public static DialogLoadSheetListBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that was not found. If
    // dialog_load_date is absent, the three lookups before it succeed and id stays at
    // R.id.dialog_load_date.
    int id;
    // Every failed check breaks out of this block to the error path; only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.dialog_action_text;
      TextView dialogActionText = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionText == null) {
        break missingId;
      }

      id = R.id.dialog_destination;
      TextView dialogDestination = ViewBindings.findChildViewById(rootView, id);
      if (dialogDestination == null) {
        break missingId;
      }

      id = R.id.dialog_destination_text;
      TextView dialogDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (dialogDestinationText == null) {
        break missingId;
      }

      id = R.id.dialog_load_date;
      TextView dialogLoadDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadDate == null) {
        break missingId;
      }

      id = R.id.dialog_load_date_text;
      TextView dialogLoadDateText = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadDateText == null) {
        break missingId;
      }

      id = R.id.dialog_load_number;
      TextView dialogLoadNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadNumber == null) {
        break missingId;
      }

      id = R.id.dialog_load_number_text;
      TextView dialogLoadNumberText = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadNumberText == null) {
        break missingId;
      }

      id = R.id.dialog_load_seq;
      TextView dialogLoadSeq = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadSeq == null) {
        break missingId;
      }

      id = R.id.dialog_origin;
      TextView dialogOrigin = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrigin == null) {
        break missingId;
      }

      id = R.id.dialog_origin_text;
      TextView dialogOriginText = ViewBindings.findChildViewById(rootView, id);
      if (dialogOriginText == null) {
        break missingId;
      }

      // The lookup result is cast to the declared variable type, so a view with this id of another
      // class fails with a ClassCastException rather than the missing-view error.
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.load_action_no;
      Button loadActionNo = ViewBindings.findChildViewById(rootView, id);
      if (loadActionNo == null) {
        break missingId;
      }

      id = R.id.load_action_yes;
      Button loadActionYes = ViewBindings.findChildViewById(rootView, id);
      if (loadActionYes == null) {
        break missingId;
      }

      id = R.id.load_delete;
      Button loadDelete = ViewBindings.findChildViewById(rootView, id);
      if (loadDelete == null) {
        break missingId;
      }

      id = R.id.load_edit;
      Button loadEdit = ViewBindings.findChildViewById(rootView, id);
      if (loadEdit == null) {
        break missingId;
      }

      id = R.id.or_tv;
      TextView orTv = ViewBindings.findChildViewById(rootView, id);
      if (orTv == null) {
        break missingId;
      }

      id = R.id.yes_no_layout_text;
      TextView yesNoLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (yesNoLayoutText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogLoadSheetListBinding((ConstraintLayout) rootView, dialogActionText,
          dialogDestination, dialogDestinationText, dialogLoadDate, dialogLoadDateText,
          dialogLoadNumber, dialogLoadNumberText, dialogLoadSeq, dialogOrigin, dialogOriginText,
          guideline5, loadActionNo, loadActionYes, loadDelete, loadEdit, orTv, yesNoLayoutText);
    }
    // Turns the numeric id into its resource name, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null return, which keeps
    // the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_dvir_pre_post_check layout, a RelativeLayout holding three Buttons, five
 * TextViews, five LinearLayouts and one plain View, to typed fields. inflate builds the tree and
 * hands its root to bind. bind looks up all fourteen children in a fixed order and throws on the
 * first absent one. Only a complete set reaches the private constructor, so every field is
 * non-null.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogDvirPrePostCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three Buttons cancel, noTrip and okBtn are separate required views; clickOk, a
   * LinearLayout under its own id, is bound independently of okBtn.
   */
  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout clickOk;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView dialogFrom;

  @NonNull
  public final TextView dialogNoOfDates;

  @NonNull
  public final TextView dialogTo;

  @NonNull
  public final TextView dialogTripValue;

  @NonNull
  public final LinearLayout fromLayout;

  @NonNull
  public final Button noTrip;

  @NonNull
  public final Button okBtn;

  /**
   * Typed as plain View, so bind's lookup needs no narrowing and any view class under the
   * separator id binds here, unlike the other fields, whose class must match.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout toLayout;

  @NonNull
  public final LinearLayout tripTextOne;

  @NonNull
  public final LinearLayout tripTextTwo;

  /**
   * Stores the fourteen references in the order bind passes them. That order must stay in step
   * with the call in bind, because neighbours share types: dialogFrom, dialogNoOfDates and
   * dialogTo are all TextViews, and swapping two would compile but bind the wrong views.
   */
  private DialogDvirPrePostCheckBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull LinearLayout clickOk, @NonNull TextView dateValue, @NonNull TextView dialogFrom,
      @NonNull TextView dialogNoOfDates, @NonNull TextView dialogTo,
      @NonNull TextView dialogTripValue, @NonNull LinearLayout fromLayout, @NonNull Button noTrip,
      @NonNull Button okBtn, @NonNull View separator, @NonNull LinearLayout toLayout,
      @NonNull LinearLayout tripTextOne, @NonNull LinearLayout tripTextTwo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.clickOk = clickOk;
    this.dateValue = dateValue;
    this.dialogFrom = dialogFrom;
    this.dialogNoOfDates = dialogNoOfDates;
    this.dialogTo = dialogTo;
    this.dialogTripValue = dialogTripValue;
    this.fromLayout = fromLayout;
    this.noTrip = noTrip;
    this.okBtn = okBtn;
    this.separator = separator;
    this.toLayout = toLayout;
    this.tripTextOne = tripTextOne;
    this.tripTextTwo = tripTextTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDvirPrePostCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDvirPrePostCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; when attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_dvir_pre_post_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDvirPrePostCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow alphabetical id order; if both no_trip and trip_text_two are missing, the
    // search stops at no_trip, the ninth lookup, and the message names no_trip only.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.click_ok;
      LinearLayout clickOk = ViewBindings.findChildViewById(rootView, id);
      if (clickOk == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.dialog_from;
      TextView dialogFrom = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrom == null) {
        break missingId;
      }

      id = R.id.dialog_no_of_dates;
      TextView dialogNoOfDates = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoOfDates == null) {
        break missingId;
      }

      id = R.id.dialog_to;
      TextView dialogTo = ViewBindings.findChildViewById(rootView, id);
      if (dialogTo == null) {
        break missingId;
      }

      id = R.id.dialog_trip_value;
      TextView dialogTripValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogTripValue == null) {
        break missingId;
      }

      id = R.id.from_layout;
      LinearLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.no_trip;
      Button noTrip = ViewBindings.findChildViewById(rootView, id);
      if (noTrip == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.to_layout;
      LinearLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.trip_text_one;
      LinearLayout tripTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tripTextOne == null) {
        break missingId;
      }

      // The last lookup; passing it means all fourteen ids were found under rootView.
      id = R.id.trip_text_two;
      LinearLayout tripTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tripTextTwo == null) {
        break missingId;
      }

      return new DialogDvirPrePostCheckBinding((RelativeLayout) rootView, cancel, clickOk, dateValue,
          dialogFrom, dialogNoOfDates, dialogTo, dialogTripValue, fromLayout, noTrip, okBtn,
          separator, toLayout, tripTextOne, tripTextTwo);
    }
    // getResourceName gives the full package:id/entry name for the id left by the break, and the
    // NullPointerException message then carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

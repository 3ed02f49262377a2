/*
 * Collects the views of the dvir_form_list layout into eighteen public fields: three Barriers, one
 * Guideline, one ImageView, twelve TextViews, and the root ConstraintLayout exposed again as
 * dvirTableRow. bind makes seventeen id lookups in a fixed order and takes dvirTableRow from the
 * root itself, so that field needs no lookup. The first missing id stops bind with an exception.
 * Otherwise all fields are filled once in the constructor and are final after that.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DvirFormListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers and the Guideline hold no content, but bind still requires each of them, so removing
   * one from the layout makes bind throw even if no text view depends on it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final TextView dvirAccessories;

  @NonNull
  public final TextView dvirAccessoriesText;

  @NonNull
  public final TextView dvirDate;

  @NonNull
  public final TextView dvirDateText;

  /**
   * An ImageView, unlike the TextViews around it. findChildViewById returns a generic type, so a
   * view of some other class under dvir_id fails with a ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final ImageView dvirId;

  @NonNull
  public final TextView dvirLocation;

  @NonNull
  public final TextView dvirLocationText;

  @NonNull
  public final TextView dvirOdometer;

  @NonNull
  public final TextView dvirOdometerText;

  @NonNull
  public final TextView dvirRemarks;

  @NonNull
  public final TextView dvirRemarksText;

  /**
   * The same object as rootView, exposed under a second name next to getRoot.
   */
  @NonNull
  public final ConstraintLayout dvirTableRow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvTripType;

  @NonNull
  public final TextView tvTripTypeText;

  /**
   * Parameters are positional and follow the field order, and many of them share the TextView
   * type, so a swapped pair still compiles. Adding a view means adding it to the fields, to this
   * constructor and to the call in bind, all in the same position.
   */
  private DvirFormListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier3, @NonNull Barrier barrier4, @NonNull TextView dvirAccessories,
      @NonNull TextView dvirAccessoriesText, @NonNull TextView dvirDate,
      @NonNull TextView dvirDateText, @NonNull ImageView dvirId, @NonNull TextView dvirLocation,
      @NonNull TextView dvirLocationText, @NonNull TextView dvirOdometer,
      @NonNull TextView dvirOdometerText, @NonNull TextView dvirRemarks,
      @NonNull TextView dvirRemarksText, @NonNull ConstraintLayout dvirTableRow,
      @NonNull Guideline guideline, @NonNull TextView tvTripType,
      @NonNull TextView tvTripTypeText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.dvirAccessories = dvirAccessories;
    this.dvirAccessoriesText = dvirAccessoriesText;
    this.dvirDate = dvirDate;
    this.dvirDateText = dvirDateText;
    this.dvirId = dvirId;
    this.dvirLocation = dvirLocation;
    this.dvirLocationText = dvirLocationText;
    this.dvirOdometer = dvirOdometer;
    this.dvirOdometerText = dvirOdometerText;
    this.dvirRemarks = dvirRemarks;
    this.dvirRemarksText = dvirRemarksText;
    this.dvirTableRow = dvirTableRow;
    this.guideline = guideline;
    this.tvTripType = tvTripType;
    this.tvTripTypeText = tvTripTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dvir_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirFormListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      // For example, if all three barriers are found but dvir_accessories is absent, the block
      // exits here with id equal to R.id.dvir_accessories, and none of the thirteen later lookups
      // run.
      id = R.id.dvir_accessories;
      TextView dvirAccessories = ViewBindings.findChildViewById(rootView, id);
      if (dvirAccessories == null) {
        break missingId;
      }

      id = R.id.dvir_accessories_text;
      TextView dvirAccessoriesText = ViewBindings.findChildViewById(rootView, id);
      if (dvirAccessoriesText == null) {
        break missingId;
      }

      id = R.id.dvir_date;
      TextView dvirDate = ViewBindings.findChildViewById(rootView, id);
      if (dvirDate == null) {
        break missingId;
      }

      id = R.id.dvir_date_text;
      TextView dvirDateText = ViewBindings.findChildViewById(rootView, id);
      if (dvirDateText == null) {
        break missingId;
      }

      id = R.id.dvir_id;
      ImageView dvirId = ViewBindings.findChildViewById(rootView, id);
      if (dvirId == null) {
        break missingId;
      }

      id = R.id.dvir_location;
      TextView dvirLocation = ViewBindings.findChildViewById(rootView, id);
      if (dvirLocation == null) {
        break missingId;
      }

      id = R.id.dvir_location_text;
      TextView dvirLocationText = ViewBindings.findChildViewById(rootView, id);
      if (dvirLocationText == null) {
        break missingId;
      }

      id = R.id.dvir_odometer;
      TextView dvirOdometer = ViewBindings.findChildViewById(rootView, id);
      if (dvirOdometer == null) {
        break missingId;
      }

      id = R.id.dvir_odometer_text;
      TextView dvirOdometerText = ViewBindings.findChildViewById(rootView, id);
      if (dvirOdometerText == null) {
        break missingId;
      }

      id = R.id.dvir_remarks;
      TextView dvirRemarks = ViewBindings.findChildViewById(rootView, id);
      if (dvirRemarks == null) {
        break missingId;
      }

      id = R.id.dvir_remarks_text;
      TextView dvirRemarksText = ViewBindings.findChildViewById(rootView, id);
      if (dvirRemarksText == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById only looks below
      // the root. Nothing can be missing at this step, so id is left unchanged, and the cast fails
      // if the root is not a ConstraintLayout.
      ConstraintLayout dvirTableRow = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_trip_type;
      TextView tvTripType = ViewBindings.findChildViewById(rootView, id);
      if (tvTripType == null) {
        break missingId;
      }

      id = R.id.tv_trip_type_text;
      TextView tvTripTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTypeText == null) {
        break missingId;
      }

      return new DvirFormListBinding((ConstraintLayout) rootView, barrier, barrier3, barrier4,
          dvirAccessories, dvirAccessoriesText, dvirDate, dvirDateText, dvirId, dvirLocation,
          dvirLocationText, dvirOdometer, dvirOdometerText, dvirRemarks, dvirRemarksText,
          dvirTableRow, guideline, tvTripType, tvTripTypeText);
    }
    // For the trace above, the resource name ends in id/dvir_accessories, and the thrown
    // NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dvir_form_list_new layout: a ConstraintLayout root, one Guideline, three ImageViews,
 * and nine TextViews, eight of which come in label and value pairs such as tvDate and tvDateVal.
 * bind makes thirteen lookups and reuses the root as dvirTableRow, so a returned holder has all
 * fourteen public fields non-null. Unlike in DvirFormListBinding, dvirId here is a TextView, so
 * code that reads that field from one binding cannot treat the other's field the same way.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DvirFormListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first lookup in bind. If dvir_id is missing, the exception names it and the root is never
   * cast, so a wrong root type only shows up once this id is present.
   */
  @NonNull
  public final TextView dvirId;

  @NonNull
  public final ConstraintLayout dvirTableRow;

  @NonNull
  public final Guideline guideline3;

  /**
   * These three image views are only references. The binding sets no listeners, so any tap
   * handling must be attached through these fields by whoever holds the binding.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivView;

  /**
   * Each label, such as tvDate, is looked up just before its value partner, so a layout missing
   * both views of a pair reports the label's id.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateVal;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationVal;

  @NonNull
  public final TextView tvOdometer;

  @NonNull
  public final TextView tvOdometerVal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeVal;

  private DvirFormListNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dvirId,
      @NonNull ConstraintLayout dvirTableRow, @NonNull Guideline guideline3,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivView,
      @NonNull TextView tvDate, @NonNull TextView tvDateVal, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationVal, @NonNull TextView tvOdometer,
      @NonNull TextView tvOdometerVal, @NonNull TextView tvType, @NonNull TextView tvTypeVal) {
    this.rootView = rootView;
    this.dvirId = dvirId;
    this.dvirTableRow = dvirTableRow;
    this.guideline3 = guideline3;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivView = ivView;
    this.tvDate = tvDate;
    this.tvDateVal = tvDateVal;
    this.tvLocation = tvLocation;
    this.tvLocationVal = tvLocationVal;
    this.tvOdometer = tvOdometer;
    this.tvOdometerVal = tvOdometerVal;
    this.tvType = tvType;
    this.tvTypeVal = tvTypeVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirFormListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirFormListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dvir_form_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirFormListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dvir_id;
      TextView dvirId = ViewBindings.findChildViewById(rootView, id);
      if (dvirId == null) {
        break missingId;
      }

      // The cast happens here, after dvir_id is found. If the root is not a ConstraintLayout, this
      // throws a ClassCastException rather than the missing-id exception at the end.
      ConstraintLayout dvirTableRow = (ConstraintLayout) rootView;

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // For example, if every view is present except iv_edit, the block is left right after
      // ivDelete is found, with id equal to R.id.iv_edit. The message then names iv_edit, and
      // ivView and the eight text lookups are skipped.
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_val;
      TextView tvDateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDateVal == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_location_val;
      TextView tvLocationVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationVal == null) {
        break missingId;
      }

      id = R.id.tv_odometer;
      TextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_odometer_val;
      TextView tvOdometerVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerVal == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_type_val;
      TextView tvTypeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeVal == null) {
        break missingId;
      }

      return new DvirFormListNewBinding((ConstraintLayout) rootView, dvirId, dvirTableRow,
          guideline3, ivDelete, ivEdit, ivView, tvDate, tvDateVal, tvLocation, tvLocationVal,
          tvOdometer, tvOdometerVal, tvType, tvTypeVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

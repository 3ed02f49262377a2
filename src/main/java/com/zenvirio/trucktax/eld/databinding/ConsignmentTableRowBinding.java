/*
 * Gives typed access to the views of a consignment_table_row layout, whose root is a LinearLayout
 * holding six text views. bind finds the six by ID and builds an instance through the private
 * constructor. If one is absent, it stops at that view and throws a NullPointerException naming
 * it. inflate builds the tree first and then calls bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ConsignmentTableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listConsigneeState;

  @NonNull
  public final TextView listConsignmentId;

  @NonNull
  public final TextView listLadingNo;

  @NonNull
  public final TextView listLoadDate;

  @NonNull
  public final TextView listPoNumber;

  @NonNull
  public final TextView listShipperName;

  /**
   * Same object as rootView: the layout's root is exposed under this name as well, not found by a
   * separate lookup.
   */
  @NonNull
  public final LinearLayout loadSheetTableRow;

  /**
   * Called only from bind once all six text views are found, so every field is non-null.
   */
  private ConsignmentTableRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listConsigneeState, @NonNull TextView listConsignmentId,
      @NonNull TextView listLadingNo, @NonNull TextView listLoadDate,
      @NonNull TextView listPoNumber, @NonNull TextView listShipperName,
      @NonNull LinearLayout loadSheetTableRow) {
    this.rootView = rootView;
    this.listConsigneeState = listConsigneeState;
    this.listConsignmentId = listConsignmentId;
    this.listLadingNo = listLadingNo;
    this.listLoadDate = listLoadDate;
    this.listPoNumber = listPoNumber;
    this.listShipperName = listShipperName;
    this.loadSheetTableRow = loadSheetTableRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsignmentTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsignmentTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here. Attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.consignment_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsignmentTableRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A break from any failed lookup lands after this block, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.list_consignee_state;
      TextView listConsigneeState = ViewBindings.findChildViewById(rootView, id);
      if (listConsigneeState == null) {
        break missingId;
      }

      id = R.id.list_consignment_id;
      TextView listConsignmentId = ViewBindings.findChildViewById(rootView, id);
      if (listConsignmentId == null) {
        break missingId;
      }

      id = R.id.list_lading_no;
      TextView listLadingNo = ViewBindings.findChildViewById(rootView, id);
      if (listLadingNo == null) {
        break missingId;
      }

      id = R.id.list_load_date;
      TextView listLoadDate = ViewBindings.findChildViewById(rootView, id);
      if (listLoadDate == null) {
        break missingId;
      }

      id = R.id.list_po_number;
      TextView listPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (listPoNumber == null) {
        break missingId;
      }

      id = R.id.list_shipper_name;
      TextView listShipperName = ViewBindings.findChildViewById(rootView, id);
      if (listShipperName == null) {
        break missingId;
      }

      // The root itself stands for the row, so this cast and the one below give the same object. A
      // root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout loadSheetTableRow = (LinearLayout) rootView;

      return new ConsignmentTableRowBinding((LinearLayout) rootView, listConsigneeState,
          listConsignmentId, listLadingNo, listLoadDate, listPoNumber, listShipperName,
          loadSheetTableRow);
    }
    // For example, if list_po_number is missing, the first four lookups succeed, id stays at
    // R.id.list_po_number, and the message ends in id/list_po_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

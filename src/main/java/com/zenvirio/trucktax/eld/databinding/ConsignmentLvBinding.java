/*
 * Holds typed references to the views of the consignment_lv layout, created either by inflating
 * that layout or by binding a tree already inflated. bind looks up 24 children by ID in a fixed
 * order and builds the object only when every one exists; otherwise it throws with the name of the
 * first ID not found. A private constructor stores the references once and they never change.
 * getRoot() hands back the ConstraintLayout root for placing in the UI.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot().
 */
public final class ConsignmentLvBinding implements ViewBinding {
  /**
   * The root as bind received it, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views. They are looked
   * up and held like the text views, so a layout without them fails to bind just the same.
   */
  @NonNull
  public final Barrier addressBarrier;

  @NonNull
  public final TextView blNo;

  @NonNull
  public final TextView blNoTxt;

  @NonNull
  public final TextView coDt;

  @NonNull
  public final TextView coDtTxt;

  @NonNull
  public final TextView coNotes;

  @NonNull
  public final TextView coNotesTxt;

  @NonNull
  public final TextView coPackage;

  @NonNull
  public final TextView coPackageTxt;

  @NonNull
  public final TextView coQty;

  @NonNull
  public final TextView coQtyTxt;

  @NonNull
  public final TextView coWeight;

  @NonNull
  public final TextView coWeightTxt;

  @NonNull
  public final TextView conAddr;

  @NonNull
  public final TextView conAddrTxt;

  @NonNull
  public final TextView conName;

  @NonNull
  public final TextView conNameTxt;

  @NonNull
  public final TextView conShip;

  @NonNull
  public final TextView conShipText;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final TextView poNo;

  @NonNull
  public final TextView poNoTxt;

  @NonNull
  public final TextView shipperAddr;

  @NonNull
  public final TextView shipperAddrTxt;

  /**
   * Only bind calls this, after every argument has been found, so no field is ever null.
   */
  private ConsignmentLvBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier addressBarrier, @NonNull TextView blNo, @NonNull TextView blNoTxt,
      @NonNull TextView coDt, @NonNull TextView coDtTxt, @NonNull TextView coNotes,
      @NonNull TextView coNotesTxt, @NonNull TextView coPackage, @NonNull TextView coPackageTxt,
      @NonNull TextView coQty, @NonNull TextView coQtyTxt, @NonNull TextView coWeight,
      @NonNull TextView coWeightTxt, @NonNull TextView conAddr, @NonNull TextView conAddrTxt,
      @NonNull TextView conName, @NonNull TextView conNameTxt, @NonNull TextView conShip,
      @NonNull TextView conShipText, @NonNull Guideline guideline50, @NonNull TextView poNo,
      @NonNull TextView poNoTxt, @NonNull TextView shipperAddr, @NonNull TextView shipperAddrTxt) {
    this.rootView = rootView;
    this.addressBarrier = addressBarrier;
    this.blNo = blNo;
    this.blNoTxt = blNoTxt;
    this.coDt = coDt;
    this.coDtTxt = coDtTxt;
    this.coNotes = coNotes;
    this.coNotesTxt = coNotesTxt;
    this.coPackage = coPackage;
    this.coPackageTxt = coPackageTxt;
    this.coQty = coQty;
    this.coQtyTxt = coQtyTxt;
    this.coWeight = coWeight;
    this.coWeightTxt = coWeightTxt;
    this.conAddr = conAddr;
    this.conAddrTxt = conAddrTxt;
    this.conName = conName;
    this.conNameTxt = conNameTxt;
    this.conShip = conShip;
    this.conShipText = conShipText;
    this.guideline50 = guideline50;
    this.poNo = poNo;
    this.poNoTxt = poNoTxt;
    this.shipperAddr = shipperAddr;
    this.shipperAddrTxt = shipperAddrTxt;
  }

  /**
   * Gives back the root exactly as bind received it, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsignmentLvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout file and the tree is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsignmentLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given it only supplies layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.consignment_lv, parent, false);
    // Needs a non-null parent when true, because addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and whose descendants carry all 24
   * IDs. A different root type fails at the cast when the constructor is called.
   */
  @NonNull
  public static ConsignmentLvBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Leaving this block by break skips the return, and id then still holds the ID of the lookup
    // that failed.
    missingId: {
      id = R.id.address_barrier;
      // The search covers the views inside rootView; the root view itself is not matched even if
      // it carries the ID.
      Barrier addressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addressBarrier == null) {
        break missingId;
      }

      id = R.id.bl_no;
      TextView blNo = ViewBindings.findChildViewById(rootView, id);
      if (blNo == null) {
        break missingId;
      }

      id = R.id.bl_no_txt;
      TextView blNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (blNoTxt == null) {
        break missingId;
      }

      id = R.id.co_dt;
      TextView coDt = ViewBindings.findChildViewById(rootView, id);
      if (coDt == null) {
        break missingId;
      }

      id = R.id.co_dt_txt;
      TextView coDtTxt = ViewBindings.findChildViewById(rootView, id);
      if (coDtTxt == null) {
        break missingId;
      }

      id = R.id.co_notes;
      TextView coNotes = ViewBindings.findChildViewById(rootView, id);
      if (coNotes == null) {
        break missingId;
      }

      id = R.id.co_notes_txt;
      TextView coNotesTxt = ViewBindings.findChildViewById(rootView, id);
      if (coNotesTxt == null) {
        break missingId;
      }

      id = R.id.co_package;
      TextView coPackage = ViewBindings.findChildViewById(rootView, id);
      if (coPackage == null) {
        break missingId;
      }

      id = R.id.co_package_txt;
      TextView coPackageTxt = ViewBindings.findChildViewById(rootView, id);
      if (coPackageTxt == null) {
        break missingId;
      }

      id = R.id.co_qty;
      TextView coQty = ViewBindings.findChildViewById(rootView, id);
      if (coQty == null) {
        break missingId;
      }

      id = R.id.co_qty_txt;
      TextView coQtyTxt = ViewBindings.findChildViewById(rootView, id);
      if (coQtyTxt == null) {
        break missingId;
      }

      id = R.id.co_weight;
      TextView coWeight = ViewBindings.findChildViewById(rootView, id);
      if (coWeight == null) {
        break missingId;
      }

      id = R.id.co_weight_txt;
      TextView coWeightTxt = ViewBindings.findChildViewById(rootView, id);
      if (coWeightTxt == null) {
        break missingId;
      }

      id = R.id.con_addr;
      TextView conAddr = ViewBindings.findChildViewById(rootView, id);
      if (conAddr == null) {
        break missingId;
      }

      id = R.id.con_addr_txt;
      TextView conAddrTxt = ViewBindings.findChildViewById(rootView, id);
      if (conAddrTxt == null) {
        break missingId;
      }

      id = R.id.con_name;
      TextView conName = ViewBindings.findChildViewById(rootView, id);
      if (conName == null) {
        break missingId;
      }

      id = R.id.con_name_txt;
      TextView conNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (conNameTxt == null) {
        break missingId;
      }

      id = R.id.con_ship;
      TextView conShip = ViewBindings.findChildViewById(rootView, id);
      if (conShip == null) {
        break missingId;
      }

      id = R.id.con_ship_text;
      TextView conShipText = ViewBindings.findChildViewById(rootView, id);
      if (conShipText == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.po_no;
      TextView poNo = ViewBindings.findChildViewById(rootView, id);
      if (poNo == null) {
        break missingId;
      }

      id = R.id.po_no_txt;
      TextView poNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (poNoTxt == null) {
        break missingId;
      }

      id = R.id.shipper_addr;
      TextView shipperAddr = ViewBindings.findChildViewById(rootView, id);
      if (shipperAddr == null) {
        break missingId;
      }

      id = R.id.shipper_addr_txt;
      TextView shipperAddrTxt = ViewBindings.findChildViewById(rootView, id);
      if (shipperAddrTxt == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order, and all of them are non-null
      // at this point.
      return new ConsignmentLvBinding((ConstraintLayout) rootView, addressBarrier, blNo, blNoTxt,
          coDt, coDtTxt, coNotes, coNotesTxt, coPackage, coPackageTxt, coQty, coQtyTxt, coWeight,
          coWeightTxt, conAddr, conAddrTxt, conName, conNameTxt, conShip, conShipText, guideline50,
          poNo, poNoTxt, shipperAddr, shipperAddrTxt);
    }
    // For example, if co_weight is absent, id holds R.id.co_weight and getResourceName gives a
    // name in the form package:id/entry, ending in id/co_weight.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller either gets a fully
    // bound object or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated consignment_info layout and gives typed access to its views. inflate builds
 * the view tree from that layout and passes it to bind, or callers can call bind directly on a
 * tree built elsewhere. bind resolves each required child by ID before any object exists. The
 * single private constructor only stores the views it is handed, so every instance holds the same
 * set of non-null references, fixed for its lifetime. A layout that lacks any of the listed IDs
 * never yields an instance: bind throws instead, naming the first missing ID. Callers show
 * getRoot() and read or wire up the public view fields.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot() without knowing this
 * class.
 */
public final class ConsignmentInfoBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the passed root to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once in the constructor, each from the child bind found under
   * its ID. They are not refreshed if the view tree changes later.
   */
  @NonNull
  public final Button consignmentConsignmentClear;

  @NonNull
  public final TextView consignmentFormBlDate;

  @NonNull
  public final TextView consignmentFormBlDateText;

  @NonNull
  public final AutoCompleteTextView consignmentFormBlNo;

  @NonNull
  public final TextInputLayout consignmentFormBlNoL;

  @NonNull
  public final AutoCompleteTextView consignmentFormDesc;

  @NonNull
  public final TextInputLayout consignmentFormDescL;

  @NonNull
  public final AutoCompleteTextView consignmentFormNote;

  @NonNull
  public final TextInputLayout consignmentFormNoteL;

  @NonNull
  public final Spinner consignmentFormPack;

  @NonNull
  public final AutoCompleteTextView consignmentFormPo;

  @NonNull
  public final TextInputLayout consignmentFormPoL;

  @NonNull
  public final AutoCompleteTextView consignmentFormQty;

  @NonNull
  public final TextInputLayout consignmentFormQtyL;

  @NonNull
  public final AutoCompleteTextView consignmentFormWt;

  @NonNull
  public final TextInputLayout consignmentFormWtL;

  @NonNull
  public final ToggleButton consignmentFormWtLbs;

  @NonNull
  public final TextView consignmentId;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View vConsignmentPack;

  /**
   * Private so that bind, which checks every view first, is the only way to create an instance.
   */
  private ConsignmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button consignmentConsignmentClear, @NonNull TextView consignmentFormBlDate,
      @NonNull TextView consignmentFormBlDateText,
      @NonNull AutoCompleteTextView consignmentFormBlNo,
      @NonNull TextInputLayout consignmentFormBlNoL,
      @NonNull AutoCompleteTextView consignmentFormDesc,
      @NonNull TextInputLayout consignmentFormDescL,
      @NonNull AutoCompleteTextView consignmentFormNote,
      @NonNull TextInputLayout consignmentFormNoteL, @NonNull Spinner consignmentFormPack,
      @NonNull AutoCompleteTextView consignmentFormPo, @NonNull TextInputLayout consignmentFormPoL,
      @NonNull AutoCompleteTextView consignmentFormQty,
      @NonNull TextInputLayout consignmentFormQtyL, @NonNull AutoCompleteTextView consignmentFormWt,
      @NonNull TextInputLayout consignmentFormWtL, @NonNull ToggleButton consignmentFormWtLbs,
      @NonNull TextView consignmentId, @NonNull View separator1, @NonNull TextView textView2,
      @NonNull View vConsignmentPack) {
    this.rootView = rootView;
    this.consignmentConsignmentClear = consignmentConsignmentClear;
    this.consignmentFormBlDate = consignmentFormBlDate;
    this.consignmentFormBlDateText = consignmentFormBlDateText;
    this.consignmentFormBlNo = consignmentFormBlNo;
    this.consignmentFormBlNoL = consignmentFormBlNoL;
    this.consignmentFormDesc = consignmentFormDesc;
    this.consignmentFormDescL = consignmentFormDescL;
    this.consignmentFormNote = consignmentFormNote;
    this.consignmentFormNoteL = consignmentFormNoteL;
    this.consignmentFormPack = consignmentFormPack;
    this.consignmentFormPo = consignmentFormPo;
    this.consignmentFormPoL = consignmentFormPoL;
    this.consignmentFormQty = consignmentFormQty;
    this.consignmentFormQtyL = consignmentFormQtyL;
    this.consignmentFormWt = consignmentFormWt;
    this.consignmentFormWtL = consignmentFormWtL;
    this.consignmentFormWtLbs = consignmentFormWtLbs;
    this.consignmentId = consignmentId;
    this.separator1 = separator1;
    this.textView2 = textView2;
    this.vConsignmentPack = vConsignmentPack;
  }

  /**
   * Returns the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsignmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the tree is detached and the root's layout params come
    // from the layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsignmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when a parent is given; the parent is only used
    // to build fitting layout params for the root.
    View root = inflater.inflate(R.layout.consignment_info, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, as long as its root is a ConstraintLayout and every listed
   * ID exists among its descendants.
   */
  @NonNull
  public static ConsignmentInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // still set to the ID that was not found.
    missingId: {
      id = R.id.consignment_consignment_clear;
      // findChildViewById searches the views below rootView, so rootView itself is not matched
      // even if it carries the ID.
      Button consignmentConsignmentClear = ViewBindings.findChildViewById(rootView, id);
      if (consignmentConsignmentClear == null) {
        break missingId;
      }

      // IDs in this method come from two generated R classes. Each lookup uses the class written
      // on its line, and the error message resolves whichever ID was stored in id.
      id = com.eldmandate.eld.R.id.consignment_form_bl_date;
      TextView consignmentFormBlDate = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormBlDate == null) {
        break missingId;
      }

      id = R.id.consignment_form_bl_date_text;
      TextView consignmentFormBlDateText = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormBlDateText == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_bl_no;
      AutoCompleteTextView consignmentFormBlNo = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormBlNo == null) {
        break missingId;
      }

      id = R.id.consignment_form_bl_no_l;
      TextInputLayout consignmentFormBlNoL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormBlNoL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_desc;
      AutoCompleteTextView consignmentFormDesc = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormDesc == null) {
        break missingId;
      }

      id = R.id.consignment_form_desc_l;
      TextInputLayout consignmentFormDescL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormDescL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_note;
      AutoCompleteTextView consignmentFormNote = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormNote == null) {
        break missingId;
      }

      id = R.id.consignment_form_note_l;
      TextInputLayout consignmentFormNoteL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormNoteL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_pack;
      Spinner consignmentFormPack = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormPack == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_po;
      AutoCompleteTextView consignmentFormPo = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormPo == null) {
        break missingId;
      }

      id = R.id.consignment_form_po_l;
      TextInputLayout consignmentFormPoL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormPoL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_qty;
      AutoCompleteTextView consignmentFormQty = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormQty == null) {
        break missingId;
      }

      id = R.id.consignment_form_qty_l;
      TextInputLayout consignmentFormQtyL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormQtyL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_wt;
      AutoCompleteTextView consignmentFormWt = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormWt == null) {
        break missingId;
      }

      id = R.id.consignment_form_wt_l;
      TextInputLayout consignmentFormWtL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormWtL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_wt_lbs;
      ToggleButton consignmentFormWtLbs = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormWtLbs == null) {
        break missingId;
      }

      id = R.id.consignment_id;
      TextView consignmentId = ViewBindings.findChildViewById(rootView, id);
      if (consignmentId == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.v_consignment_pack;
      View vConsignmentPack = ViewBindings.findChildViewById(rootView, id);
      if (vConsignmentPack == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view. The arguments follow the constructor's
      // parameter order, so adding a view means changing both in step.
      return new ConsignmentInfoBinding((ConstraintLayout) rootView, consignmentConsignmentClear,
          consignmentFormBlDate, consignmentFormBlDateText, consignmentFormBlNo,
          consignmentFormBlNoL, consignmentFormDesc, consignmentFormDescL, consignmentFormNote,
          consignmentFormNoteL, consignmentFormPack, consignmentFormPo, consignmentFormPoL,
          consignmentFormQty, consignmentFormQtyL, consignmentFormWt, consignmentFormWtL,
          consignmentFormWtLbs, consignmentId, separator1, textView2, vConsignmentPack);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // if consignment_form_bl_date is absent, id still holds that ID here and the message ends in
    // id/consignment_form_bl_date.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null field, so callers
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

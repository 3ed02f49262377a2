/*
 * Connects the consignment form layout to typed view references so callers do not have to look
 * views up by id themselves. Either inflate method builds the view tree from
 * R.layout.consignment_form and passes its root to bind. bind looks up 42 required child views in
 * a fixed order. When every one of them is present, it passes them all to the private constructor,
 * which stores each in a final public field. If any view is missing, bind stops at the first gap
 * and throws, naming that view's resource, so a partly filled binding is never returned.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;

/**
 * An instance exists only after bind found all 42 child views and the root cast to ScrollView
 * succeeded, so none of the fields below is ever null. Callers can use them without null checks
 * for as long as they hold the binding.
 */
public final class ConsignmentFormBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as ScrollView rather
   * than the plain View that ViewBinding promises.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each view field is public and final. Callers read views straight off the binding, and a
   * reference cannot be replaced once the constructor has set it.
   */
  @NonNull
  public final Button consignmentConsigneeClear;

  @NonNull
  public final Button consignmentConsignmentClear;

  @NonNull
  public final TextView consignmentErrorText;

  /**
   * Most EditText fields have a companion TextInputLayout field whose name ends in L, such as
   * consignmentFormAddrL. consignmentFormWt is the one EditText with no such companion.
   */
  @NonNull
  public final EditText consignmentFormAddr;

  @NonNull
  public final TextInputLayout consignmentFormAddrL;

  /**
   * Declared as a TextView while its neighbour consignmentFormBlNo is an EditText. Callers see
   * only the TextView API here unless they cast.
   */
  @NonNull
  public final TextView consignmentFormBlDate;

  @NonNull
  public final TextInputLayout consignmentFormBlL;

  @NonNull
  public final EditText consignmentFormBlNo;

  @NonNull
  public final TextInputLayout consignmentFormBlNoL;

  @NonNull
  public final Button consignmentFormCancel;

  @NonNull
  public final EditText consignmentFormCity;

  @NonNull
  public final TextInputLayout consignmentFormCityL;

  /**
   * Typed as the project's MultilineEditText rather than EditText, so callers can reach that
   * class's members without casting. consignmentFormNote is declared the same way.
   */
  @NonNull
  public final MultilineEditText consignmentFormDesc;

  @NonNull
  public final TextInputLayout consignmentFormDescL;

  @NonNull
  public final EditText consignmentFormName;

  @NonNull
  public final TextInputLayout consignmentFormNameL;

  @NonNull
  public final MultilineEditText consignmentFormNote;

  @NonNull
  public final TextInputLayout consignmentFormNoteL;

  @NonNull
  public final EditText consignmentFormOdometer;

  @NonNull
  public final TextInputLayout consignmentFormOdometerL;

  @NonNull
  public final EditText consignmentFormPack;

  @NonNull
  public final TextInputLayout consignmentFormPackL;

  @NonNull
  public final EditText consignmentFormPo;

  @NonNull
  public final TextInputLayout consignmentFormPoL;

  @NonNull
  public final EditText consignmentFormQty;

  @NonNull
  public final TextInputLayout consignmentFormQtyL;

  @NonNull
  public final Button consignmentFormSave;

  @NonNull
  public final TextView consignmentFormState;

  /**
   * Unlike the other fields ending in L, this one is a LinearLayout, not a TextInputLayout. Code
   * written against it must use LinearLayout members.
   */
  @NonNull
  public final LinearLayout consignmentFormStateL;

  /**
   * Has no matching TextInputLayout field, unlike the other plain EditText fields in the form.
   */
  @NonNull
  public final EditText consignmentFormWt;

  @NonNull
  public final EditText consignmentFormZip;

  @NonNull
  public final TextInputLayout consignmentFormZipL;

  @NonNull
  public final TextView consignmentId;

  @NonNull
  public final TextView consignmentShipper;

  /**
   * Declared as an ImageView, while the other shipper controls that act on input here are Buttons.
   */
  @NonNull
  public final ImageView consignmentShipperAdd;

  @NonNull
  public final TextView consignmentShipperAddress;

  @NonNull
  public final TextView consignmentShipperCity;

  @NonNull
  public final Button consignmentShipperClear;

  @NonNull
  public final TextView consignmentShipperId;

  @NonNull
  public final TextView consignmentShipperState;

  @NonNull
  public final TextView consignmentShipperZip;

  /**
   * Looked up last in bind and passed last to the constructor. This order is kept the same across
   * the field list, the parameter list and the lookup sequence.
   */
  @NonNull
  public final LinearLayout loadSheetForm;

  /**
   * Private, so bind is its only caller. Many parameters share a type, for example the runs of
   * TextView and EditText arguments. If two of them were swapped at the call site, the code would
   * still compile but the wrong view would be stored in each field, so argument order must follow
   * this parameter list exactly.
   */
  private ConsignmentFormBinding(@NonNull ScrollView rootView,
      @NonNull Button consignmentConsigneeClear, @NonNull Button consignmentConsignmentClear,
      @NonNull TextView consignmentErrorText, @NonNull EditText consignmentFormAddr,
      @NonNull TextInputLayout consignmentFormAddrL, @NonNull TextView consignmentFormBlDate,
      @NonNull TextInputLayout consignmentFormBlL, @NonNull EditText consignmentFormBlNo,
      @NonNull TextInputLayout consignmentFormBlNoL, @NonNull Button consignmentFormCancel,
      @NonNull EditText consignmentFormCity, @NonNull TextInputLayout consignmentFormCityL,
      @NonNull MultilineEditText consignmentFormDesc, @NonNull TextInputLayout consignmentFormDescL,
      @NonNull EditText consignmentFormName, @NonNull TextInputLayout consignmentFormNameL,
      @NonNull MultilineEditText consignmentFormNote, @NonNull TextInputLayout consignmentFormNoteL,
      @NonNull EditText consignmentFormOdometer, @NonNull TextInputLayout consignmentFormOdometerL,
      @NonNull EditText consignmentFormPack, @NonNull TextInputLayout consignmentFormPackL,
      @NonNull EditText consignmentFormPo, @NonNull TextInputLayout consignmentFormPoL,
      @NonNull EditText consignmentFormQty, @NonNull TextInputLayout consignmentFormQtyL,
      @NonNull Button consignmentFormSave, @NonNull TextView consignmentFormState,
      @NonNull LinearLayout consignmentFormStateL, @NonNull EditText consignmentFormWt,
      @NonNull EditText consignmentFormZip, @NonNull TextInputLayout consignmentFormZipL,
      @NonNull TextView consignmentId, @NonNull TextView consignmentShipper,
      @NonNull ImageView consignmentShipperAdd, @NonNull TextView consignmentShipperAddress,
      @NonNull TextView consignmentShipperCity, @NonNull Button consignmentShipperClear,
      @NonNull TextView consignmentShipperId, @NonNull TextView consignmentShipperState,
      @NonNull TextView consignmentShipperZip, @NonNull LinearLayout loadSheetForm) {
    // Plain assignments with no checks. Non-null values are guaranteed by bind, which reaches this
    // constructor only after every lookup succeeded.
    this.rootView = rootView;
    this.consignmentConsigneeClear = consignmentConsigneeClear;
    this.consignmentConsignmentClear = consignmentConsignmentClear;
    this.consignmentErrorText = consignmentErrorText;
    this.consignmentFormAddr = consignmentFormAddr;
    this.consignmentFormAddrL = consignmentFormAddrL;
    this.consignmentFormBlDate = consignmentFormBlDate;
    this.consignmentFormBlL = consignmentFormBlL;
    this.consignmentFormBlNo = consignmentFormBlNo;
    this.consignmentFormBlNoL = consignmentFormBlNoL;
    this.consignmentFormCancel = consignmentFormCancel;
    this.consignmentFormCity = consignmentFormCity;
    this.consignmentFormCityL = consignmentFormCityL;
    this.consignmentFormDesc = consignmentFormDesc;
    this.consignmentFormDescL = consignmentFormDescL;
    this.consignmentFormName = consignmentFormName;
    this.consignmentFormNameL = consignmentFormNameL;
    this.consignmentFormNote = consignmentFormNote;
    this.consignmentFormNoteL = consignmentFormNoteL;
    this.consignmentFormOdometer = consignmentFormOdometer;
    this.consignmentFormOdometerL = consignmentFormOdometerL;
    this.consignmentFormPack = consignmentFormPack;
    this.consignmentFormPackL = consignmentFormPackL;
    this.consignmentFormPo = consignmentFormPo;
    this.consignmentFormPoL = consignmentFormPoL;
    this.consignmentFormQty = consignmentFormQty;
    this.consignmentFormQtyL = consignmentFormQtyL;
    this.consignmentFormSave = consignmentFormSave;
    this.consignmentFormState = consignmentFormState;
    this.consignmentFormStateL = consignmentFormStateL;
    this.consignmentFormWt = consignmentFormWt;
    this.consignmentFormZip = consignmentFormZip;
    this.consignmentFormZipL = consignmentFormZipL;
    this.consignmentId = consignmentId;
    this.consignmentShipper = consignmentShipper;
    this.consignmentShipperAdd = consignmentShipperAdd;
    this.consignmentShipperAddress = consignmentShipperAddress;
    this.consignmentShipperCity = consignmentShipperCity;
    this.consignmentShipperClear = consignmentShipperClear;
    this.consignmentShipperId = consignmentShipperId;
    this.consignmentShipperState = consignmentShipperState;
    this.consignmentShipperZip = consignmentShipperZip;
    this.loadSheetForm = loadSheetForm;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView object on every call, namely the root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ConsignmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsignmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so that inflate returns the layout's own root rather than the parent.
    // Had it passed true, bind would receive the parent, and the later cast to ScrollView would
    // fail. The parent is still passed so the inflater can build matching layout params.
    View root = inflater.inflate(R.layout.consignment_form, parent, false);
    // Attaching is done here instead. With attachToParent true, parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added to the parent. If a view is missing, the
    // exception is thrown while the root is still attached to that parent.
    return bind(root);
  }

  @NonNull
  public static ConsignmentFormBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Every step assigns id before its lookup. When a lookup returns null, the break leaves id
    // holding exactly that view's id. Lookups run in the order written and stop at the first miss,
    // so only one missing view is ever reported, even if several are absent.
    missingId: {
      id = R.id.consignment_consignee_clear;
      // The generic result is assigned to a Button local. A view that exists under this id but is
      // of an unrelated type therefore fails here with a ClassCastException, rather than reaching
      // the null check.
      Button consignmentConsigneeClear = ViewBindings.findChildViewById(rootView, id);
      if (consignmentConsigneeClear == null) {
        break missingId;
      }

      id = R.id.consignment_consignment_clear;
      Button consignmentConsignmentClear = ViewBindings.findChildViewById(rootView, id);
      if (consignmentConsignmentClear == null) {
        break missingId;
      }

      id = R.id.consignment_error_text;
      TextView consignmentErrorText = ViewBindings.findChildViewById(rootView, id);
      if (consignmentErrorText == null) {
        break missingId;
      }

      // This id is read from com.eldmandate.eld.R, not the imported R. The lookup and any error
      // message use whatever int that class holds for the name. Several later lookups do the same.
      id = com.eldmandate.eld.R.id.consignment_form_addr;
      EditText consignmentFormAddr = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormAddr == null) {
        break missingId;
      }

      id = R.id.consignment_form_addr_l;
      TextInputLayout consignmentFormAddrL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormAddrL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_bl_date;
      TextView consignmentFormBlDate = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormBlDate == null) {
        break missingId;
      }

      id = R.id.consignment_form_bl_l;
      TextInputLayout consignmentFormBlL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormBlL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_bl_no;
      EditText consignmentFormBlNo = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormBlNo == null) {
        break missingId;
      }

      id = R.id.consignment_form_bl_no_l;
      TextInputLayout consignmentFormBlNoL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormBlNoL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_cancel;
      Button consignmentFormCancel = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormCancel == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_city;
      EditText consignmentFormCity = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormCity == null) {
        break missingId;
      }

      id = R.id.consignment_form_city_l;
      TextInputLayout consignmentFormCityL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormCityL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_desc;
      // The local is typed MultilineEditText, so the view under this id must be that class or a
      // subclass of it for the assignment to succeed.
      MultilineEditText consignmentFormDesc = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormDesc == null) {
        break missingId;
      }

      id = R.id.consignment_form_desc_l;
      TextInputLayout consignmentFormDescL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormDescL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_name;
      EditText consignmentFormName = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormName == null) {
        break missingId;
      }

      id = R.id.consignment_form_name_l;
      TextInputLayout consignmentFormNameL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormNameL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_note;
      MultilineEditText consignmentFormNote = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormNote == null) {
        break missingId;
      }

      id = R.id.consignment_form_note_l;
      TextInputLayout consignmentFormNoteL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormNoteL == null) {
        break missingId;
      }

      // Worked case: suppose every view before this one was found but consignment_form_odometer is
      // absent. id already equals R.id.consignment_form_odometer, the break skips the remaining 23
      // lookups, the locals found so far are discarded, and the thrown message names the odometer
      // view.
      id = R.id.consignment_form_odometer;
      EditText consignmentFormOdometer = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormOdometer == null) {
        break missingId;
      }

      id = R.id.consignment_form_odometer_l;
      TextInputLayout consignmentFormOdometerL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormOdometerL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_pack;
      EditText consignmentFormPack = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormPack == null) {
        break missingId;
      }

      id = R.id.consignment_form_pack_l;
      TextInputLayout consignmentFormPackL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormPackL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_po;
      EditText consignmentFormPo = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormPo == null) {
        break missingId;
      }

      id = R.id.consignment_form_po_l;
      TextInputLayout consignmentFormPoL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormPoL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_qty;
      EditText consignmentFormQty = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormQty == null) {
        break missingId;
      }

      id = R.id.consignment_form_qty_l;
      TextInputLayout consignmentFormQtyL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormQtyL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_save;
      Button consignmentFormSave = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormSave == null) {
        break missingId;
      }

      id = R.id.consignment_form_state;
      TextView consignmentFormState = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormState == null) {
        break missingId;
      }

      id = R.id.consignment_form_state_l;
      // Looked up as a LinearLayout to match its field. A TextInputLayout placed under this id
      // would still assign, since TextInputLayout is itself a LinearLayout.
      LinearLayout consignmentFormStateL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormStateL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_wt;
      EditText consignmentFormWt = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormWt == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_zip;
      EditText consignmentFormZip = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormZip == null) {
        break missingId;
      }

      id = R.id.consignment_form_zip_l;
      TextInputLayout consignmentFormZipL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormZipL == null) {
        break missingId;
      }

      id = R.id.consignment_id;
      TextView consignmentId = ViewBindings.findChildViewById(rootView, id);
      if (consignmentId == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper;
      TextView consignmentShipper = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipper == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper_add;
      ImageView consignmentShipperAdd = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperAdd == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper_address;
      TextView consignmentShipperAddress = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperAddress == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper_city;
      TextView consignmentShipperCity = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperCity == null) {
        break missingId;
      }

      id = R.id.consignment_shipper_clear;
      Button consignmentShipperClear = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperClear == null) {
        break missingId;
      }

      id = R.id.consignment_shipper_id;
      TextView consignmentShipperId = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperId == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper_state;
      TextView consignmentShipperState = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperState == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper_zip;
      TextView consignmentShipperZip = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperZip == null) {
        break missingId;
      }

      id = R.id.load_sheet_form;
      LinearLayout loadSheetForm = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetForm == null) {
        break missingId;
      }

      // Reached only when all 42 locals are non-null, which is the basis for the @NonNull claims
      // on every field. The cast of rootView happens here, last.
      return new ConsignmentFormBinding((ScrollView) rootView, consignmentConsigneeClear,
          consignmentConsignmentClear, consignmentErrorText, consignmentFormAddr,
          consignmentFormAddrL, consignmentFormBlDate, consignmentFormBlL, consignmentFormBlNo,
          consignmentFormBlNoL, consignmentFormCancel, consignmentFormCity, consignmentFormCityL,
          consignmentFormDesc, consignmentFormDescL, consignmentFormName, consignmentFormNameL,
          consignmentFormNote, consignmentFormNoteL, consignmentFormOdometer,
          consignmentFormOdometerL, consignmentFormPack, consignmentFormPackL, consignmentFormPo,
          consignmentFormPoL, consignmentFormQty, consignmentFormQtyL, consignmentFormSave,
          consignmentFormState, consignmentFormStateL, consignmentFormWt, consignmentFormZip,
          consignmentFormZipL, consignmentId, consignmentShipper, consignmentShipperAdd,
          consignmentShipperAddress, consignmentShipperCity, consignmentShipperClear,
          consignmentShipperId, consignmentShipperState, consignmentShipperZip, loadSheetForm);
    }
    // getResourceName turns the int id into a readable name in the form package:type/entry. It
    // resolves the name through rootView's resources, so the message shows the view's name rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown only after the labeled block is left by a break. Its message is the
    // fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

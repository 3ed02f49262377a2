package com.zenvirio.trucktax.eld.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

/**
 * The Class DvirFormLayoutBinding.
 */
@SuppressLint("RestrictedApi")
@SuppressWarnings("PMD")
public final class DvirFormLayoutBinding implements ViewBinding {
  /** The root view. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The ac tv trailer no. */
  @NonNull
  public final AutoCompleteTextView acTvTrailerNo;

  /** The btn driver sign. */
  @NonNull
  public final Button btnDriverSign;

  /** The btn submit. */
  @NonNull
  public final Button btnSubmit;

  /** The cb ctpat. */
  @NonNull
  public final CheckBox cbCtpat;

  /** The dvir scroll view. */
  @NonNull
  public final ScrollView dvirScrollView;

  /** The et odo mtr. */
  @NonNull
  public final EditText etOdoMtr;

  /** The et remarks. */
  @NonNull
  public final EditText etRemarks;

  /** The et trailer no. */
  @NonNull
  public final EditText etTrailerNo;

  /** The fab accessory. */
  @NonNull
  public final FloatingActionButton fabAccessory;

  /** The fab tpat. */
  @NonNull
  public final FloatingActionButton fabTpat;

  /** The form save status. */
  @NonNull
  public final TextView formSaveStatus;

  /** The grp trailer details. */
  @NonNull
  public final Group grpTrailerDetails;

  /** The iv add trailer. */
  @NonNull
  public final ImageView ivAddTrailer;

  /** The iv driver sign. */
  @NonNull
  public final ImageView ivDriverSign;

  /** The layout ac tv trailer no. */
  @NonNull
  public final TextInputLayout layoutAcTvTrailerNo;

  /** The layout dvir form. */
  @NonNull
  public final ConstraintLayout layoutDvirForm;

  /** The layout et odo mtr. */
  @NonNull
  public final TextInputLayout layoutEtOdoMtr;

  /** The layout et remarks. */
  @NonNull
  public final TextInputLayout layoutEtRemarks;

  /** The layout with radio. */
  @NonNull
  public final LinearLayout layoutWithRadio;

  /** The ll accesories. */
  @NonNull
  public final LinearLayout llAccesories;

  /** The lv accessories. */
  @NonNull
  public final ListView lvAccessories;

  /** The lv ctpat accessories. */
  @NonNull
  public final ListView lvCtpatAccessories;

  /** The radio group. */
  @NonNull
  public final RadioGroup radioGroup;

  /** The rb corrected. */
  @NonNull
  public final RadioButton rbCorrected;

  /** The rb km. */
  @NonNull
  public final RadioButton rbKm;

  /** The rb miles. */
  @NonNull
  public final RadioButton rbMiles;

  /** The rb need not crt. */
  @NonNull
  public final RadioButton rbNeedNotCrt;

  /** The rb post trip. */
  @NonNull
  public final RadioButton rbPostTrip;

  /** The rb pre trip. */
  @NonNull
  public final RadioButton rbPreTrip;

  /** The rb roadside. */
  @NonNull
  public final RadioButton rbRoadside;

  /** The rb satisfactory. */
  @NonNull
  public final RadioButton rbSatisfactory;

  /** The rg defect status. */
  @NonNull
  public final RadioGroup rgDefectStatus;

  /** The rg trip type. */
  @NonNull
  public final RadioGroup rgTripType;

  /** The text view 3. */
  @NonNull
  public final TextView textView3;

  /** The til trailer no. */
  @NonNull
  public final TextInputLayout tilTrailerNo;

  /** The tv accessory heading. */
  @NonNull
  public final TextView tvAccessoryHeading;

  /** The tv address txt. */
  @NonNull
  public final TextView tvAddressTxt;

  /** The tv address value. */
  @NonNull
  public final TextView tvAddressValue;

  /** The tv carrier txt. */
  @NonNull
  public final TextView tvCarrierTxt;

  /** The tv carrier value. */
  @NonNull
  public final TextView tvCarrierValue;

  /** The tv date txt. */
  @NonNull
  public final TextView tvDateTxt;

  /** The tv date value. */
  @NonNull
  public final TextView tvDateValue;

  /** The tv declaration. */
  @NonNull
  public final TextView tvDeclaration;

  /** The tv err msg dvir. */
  @NonNull
  public final TextView tvErrMsgDvir;

  /** The tv fab accessory. */
  @NonNull
  public final TextView tvFabAccessory;

  /** The tv fab tpat. */
  @NonNull
  public final TextView tvFabTpat;

  /** The tv plate. */
  @NonNull
  public final TextView tvPlate;

  /** The tv plate value. */
  @NonNull
  public final TextView tvPlateValue;

  /** The tv tpat heading. */
  @NonNull
  public final TextView tvTpatHeading;

  /** The tv trailer country name. */
  @NonNull
  public final TextView tvTrailerCountryName;

  /** The tv trailer country name val. */
  @NonNull
  public final TextView tvTrailerCountryNameVal;

  /** The tv trailer plate no. */
  @NonNull
  public final TextView tvTrailerPlateNo;

  /** The tv trailer plate no val. */
  @NonNull
  public final TextView tvTrailerPlateNoVal;

  /** The tv trailer state name. */
  @NonNull
  public final TextView tvTrailerStateName;

  /** The tv trailer state name val. */
  @NonNull
  public final TextView tvTrailerStateNameVal;

  /** The tv trailer vin. */
  @NonNull
  public final TextView tvTrailerVin;

  /** The tv trailer vin val. */
  @NonNull
  public final TextView tvTrailerVinVal;

  /** The tv truck no txt. */
  @NonNull
  public final TextView tvTruckNoTxt;

  /** The tv truck no value. */
  @NonNull
  public final TextView tvTruckNoValue;

  /** The tv vin. */
  @NonNull
  public final TextView tvVin;

  /** The tv vin value. */
  @NonNull
  public final TextView tvVinValue;

  /** The view 2. */
  @NonNull
  public final View view2;

  /**
   * Instantiates a new dvir form layout binding.
   *
   * @param rootView the root view
   * @param acTvTrailerNo the ac tv trailer no
   * @param btnDriverSign the btn driver sign
   * @param btnSubmit the btn submit
   * @param cbCtpat the cb ctpat
   * @param dvirScrollView the dvir scroll view
   * @param etOdoMtr the et odo mtr
   * @param etRemarks the et remarks
   * @param etTrailerNo the et trailer no
   * @param fabAccessory the fab accessory
   * @param fabTpat the fab tpat
   * @param formSaveStatus the form save status
   * @param grpTrailerDetails the grp trailer details
   * @param ivAddTrailer the iv add trailer
   * @param ivDriverSign the iv driver sign
   * @param layoutAcTvTrailerNo the layout ac tv trailer no
   * @param layoutDvirForm the layout dvir form
   * @param layoutEtOdoMtr the layout et odo mtr
   * @param layoutEtRemarks the layout et remarks
   * @param layoutWithRadio the layout with radio
   * @param llAccesories the ll accesories
   * @param lvAccessories the lv accessories
   * @param lvCtpatAccessories the lv ctpat accessories
   * @param radioGroup the radio group
   * @param rbCorrected the rb corrected
   * @param rbKm the rb km
   * @param rbMiles the rb miles
   * @param rbNeedNotCrt the rb need not crt
   * @param rbPostTrip the rb post trip
   * @param rbPreTrip the rb pre trip
   * @param rbRoadside the rb roadside
   * @param rbSatisfactory the rb satisfactory
   * @param rgDefectStatus the rg defect status
   * @param rgTripType the rg trip type
   * @param textView3 the text view 3
   * @param tilTrailerNo the til trailer no
   * @param tvAccessoryHeading the tv accessory heading
   * @param tvAddressTxt the tv address txt
   * @param tvAddressValue the tv address value
   * @param tvCarrierTxt the tv carrier txt
   * @param tvCarrierValue the tv carrier value
   * @param tvDateTxt the tv date txt
   * @param tvDateValue the tv date value
   * @param tvDeclaration the tv declaration
   * @param tvErrMsgDvir the tv err msg dvir
   * @param tvFabAccessory the tv fab accessory
   * @param tvFabTpat the tv fab tpat
   * @param tvPlate the tv plate
   * @param tvPlateValue the tv plate value
   * @param tvTpatHeading the tv tpat heading
   * @param tvTrailerCountryName the tv trailer country name
   * @param tvTrailerCountryNameVal the tv trailer country name val
   * @param tvTrailerPlateNo the tv trailer plate no
   * @param tvTrailerPlateNoVal the tv trailer plate no val
   * @param tvTrailerStateName the tv trailer state name
   * @param tvTrailerStateNameVal the tv trailer state name val
   * @param tvTrailerVin the tv trailer vin
   * @param tvTrailerVinVal the tv trailer vin val
   * @param tvTruckNoTxt the tv truck no txt
   * @param tvTruckNoValue the tv truck no value
   * @param tvVin the tv vin
   * @param tvVinValue the tv vin value
   * @param view2 the view 2
   */
  private DvirFormLayoutBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AutoCompleteTextView acTvTrailerNo,
      @NonNull final Button btnDriverSign,
      @NonNull final Button btnSubmit,
      @NonNull final CheckBox cbCtpat,
      @NonNull final ScrollView dvirScrollView,
      @NonNull final EditText etOdoMtr, @NonNull final EditText etRemarks,
      @NonNull final EditText etTrailerNo,
      @NonNull final FloatingActionButton fabAccessory,
      @NonNull final FloatingActionButton fabTpat,
      @NonNull final TextView formSaveStatus,
      @NonNull final Group grpTrailerDetails,
      @NonNull final ImageView ivAddTrailer,
      @NonNull final ImageView ivDriverSign,
      @NonNull final TextInputLayout layoutAcTvTrailerNo,
      @NonNull final ConstraintLayout layoutDvirForm,
      @NonNull final TextInputLayout layoutEtOdoMtr,
      @NonNull final TextInputLayout layoutEtRemarks,
      @NonNull final LinearLayout layoutWithRadio,
      @NonNull final LinearLayout llAccesories, @NonNull final ListView lvAccessories,
      @NonNull final ListView lvCtpatAccessories,
      @NonNull final RadioGroup radioGroup,
      @NonNull final RadioButton rbCorrected, @NonNull final RadioButton rbKm,
      @NonNull final RadioButton rbMiles,
      @NonNull final RadioButton rbNeedNotCrt,
      @NonNull final RadioButton rbPostTrip,
      @NonNull final RadioButton rbPreTrip, @NonNull final RadioButton rbRoadside,
      @NonNull final RadioButton rbSatisfactory,
      @NonNull final RadioGroup rgDefectStatus,
      @NonNull final RadioGroup rgTripType, @NonNull final TextView textView3,
      @NonNull final TextInputLayout tilTrailerNo,
      @NonNull final TextView tvAccessoryHeading,
      @NonNull final TextView tvAddressTxt,
      @NonNull final TextView tvAddressValue, @NonNull final TextView tvCarrierTxt,
      @NonNull final TextView tvCarrierValue,
      @NonNull final TextView tvDateTxt,
      @NonNull final TextView tvDateValue, @NonNull final TextView tvDeclaration,
      @NonNull final TextView tvErrMsgDvir,
      @NonNull final TextView tvFabAccessory,
      @NonNull final TextView tvFabTpat,
      @NonNull final TextView tvPlate, @NonNull final TextView tvPlateValue,
      @NonNull final TextView tvTpatHeading,
      @NonNull final TextView tvTrailerCountryName,
      @NonNull final TextView tvTrailerCountryNameVal,
      @NonNull final TextView tvTrailerPlateNo,
      @NonNull final TextView tvTrailerPlateNoVal,
      @NonNull final TextView tvTrailerStateName,
      @NonNull final TextView tvTrailerStateNameVal,
      @NonNull final TextView tvTrailerVin,
      @NonNull final TextView tvTrailerVinVal,
      @NonNull final TextView tvTruckNoTxt, @NonNull final TextView tvTruckNoValue,
      @NonNull final TextView tvVin, @NonNull final TextView tvVinValue,
      @NonNull final View view2) {
    // The constructor checks nothing. It is private and only bind calls it, after every view has
    // been verified non-null.
    this.rootView = rootView;
    this.acTvTrailerNo = acTvTrailerNo;
    this.btnDriverSign = btnDriverSign;
    this.btnSubmit = btnSubmit;
    this.cbCtpat = cbCtpat;
    this.dvirScrollView = dvirScrollView;
    this.etOdoMtr = etOdoMtr;
    this.etRemarks = etRemarks;
    this.etTrailerNo = etTrailerNo;
    this.fabAccessory = fabAccessory;
    this.fabTpat = fabTpat;
    this.formSaveStatus = formSaveStatus;
    this.grpTrailerDetails = grpTrailerDetails;
    this.ivAddTrailer = ivAddTrailer;
    this.ivDriverSign = ivDriverSign;
    this.layoutAcTvTrailerNo = layoutAcTvTrailerNo;
    this.layoutDvirForm = layoutDvirForm;
    this.layoutEtOdoMtr = layoutEtOdoMtr;
    this.layoutEtRemarks = layoutEtRemarks;
    this.layoutWithRadio = layoutWithRadio;
    this.llAccesories = llAccesories;
    this.lvAccessories = lvAccessories;
    this.lvCtpatAccessories = lvCtpatAccessories;
    this.radioGroup = radioGroup;
    this.rbCorrected = rbCorrected;
    this.rbKm = rbKm;
    this.rbMiles = rbMiles;
    this.rbNeedNotCrt = rbNeedNotCrt;
    this.rbPostTrip = rbPostTrip;
    this.rbPreTrip = rbPreTrip;
    this.rbRoadside = rbRoadside;
    this.rbSatisfactory = rbSatisfactory;
    this.rgDefectStatus = rgDefectStatus;
    this.rgTripType = rgTripType;
    this.textView3 = textView3;
    this.tilTrailerNo = tilTrailerNo;
    this.tvAccessoryHeading = tvAccessoryHeading;
    this.tvAddressTxt = tvAddressTxt;
    this.tvAddressValue = tvAddressValue;
    this.tvCarrierTxt = tvCarrierTxt;
    this.tvCarrierValue = tvCarrierValue;
    this.tvDateTxt = tvDateTxt;
    this.tvDateValue = tvDateValue;
    this.tvDeclaration = tvDeclaration;
    this.tvErrMsgDvir = tvErrMsgDvir;
    this.tvFabAccessory = tvFabAccessory;
    this.tvFabTpat = tvFabTpat;
    this.tvPlate = tvPlate;
    this.tvPlateValue = tvPlateValue;
    this.tvTpatHeading = tvTpatHeading;
    this.tvTrailerCountryName = tvTrailerCountryName;
    this.tvTrailerCountryNameVal = tvTrailerCountryNameVal;
    this.tvTrailerPlateNo = tvTrailerPlateNo;
    this.tvTrailerPlateNoVal = tvTrailerPlateNoVal;
    this.tvTrailerStateName = tvTrailerStateName;
    this.tvTrailerStateNameVal = tvTrailerStateNameVal;
    this.tvTrailerVin = tvTrailerVin;
    this.tvTrailerVinVal = tvTrailerVinVal;
    this.tvTruckNoTxt = tvTruckNoTxt;
    this.tvTruckNoValue = tvTruckNoValue;
    this.tvVin = tvVin;
    this.tvVinValue = tvVinValue;
    this.view2 = view2;
  }

  @Override
  @NonNull

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static DvirFormLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved. The caller must supply
    // LayoutParams when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static DvirFormLayoutBinding inflate(@NonNull final LayoutInflater inflater,

      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is always inflated with attachToParent false, even when the caller asked to
    // attach. Passing parent still lets the root's layout_ attributes produce LayoutParams for
    // that parent. The view is then added by hand, so the returned root is the inflated view and
    // not the parent. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dvir_form_layout, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs. All lookups are made under the inflated root, not
      // the parent, so attaching does not change which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static DvirFormLayoutBinding bind(@NonNull final View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup below breaks out of this labelled block as soon as one view is null. Control
    // then skips the constructor call and falls through to the exception after the block. Only
    // when all lookups succeed does the block return a binding.
    missingId: {
      // findChildViewById returns the type the variable asks for. If the layout puts a view of
      // another type under this id, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      id = R.id.ac_tv_trailer_no;
      // The search runs only within rootView's own hierarchy. A view with the same id elsewhere in
      // the window is never returned.
      final AutoCompleteTextView acTvTrailerNo = ViewBindings.findChildViewById(
          rootView, id);
      if (acTvTrailerNo == null) {
        break missingId;
      }

      id = R.id.btn_driver_sign;
      final Button btnDriverSign = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverSign == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      final Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_ctpat;
      final CheckBox cbCtpat = ViewBindings.findChildViewById(rootView, id);
      if (cbCtpat == null) {
        break missingId;
      }

      id = R.id.dvir_scroll_view;
      final ScrollView dvirScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dvirScrollView == null) {
        break missingId;
      }

      id = R.id.et_odo_mtr;
      final EditText etOdoMtr = ViewBindings.findChildViewById(rootView, id);
      if (etOdoMtr == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      final EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_trailer_no;
      final EditText etTrailerNo = ViewBindings.findChildViewById(rootView, id);
      if (etTrailerNo == null) {
        break missingId;
      }

      id = R.id.fab_accessory;
      final FloatingActionButton fabAccessory = ViewBindings.findChildViewById(
          rootView, id);
      if (fabAccessory == null) {
        break missingId;
      }

      id = R.id.fab_tpat;
      final FloatingActionButton fabTpat = ViewBindings.findChildViewById(rootView, id);
      if (fabTpat == null) {
        break missingId;
      }

      id = R.id.form_save_status;
      final TextView formSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (formSaveStatus == null) {
        break missingId;
      }

      // A Group is found like any other child; it must be a direct or nested descendant of the
      // root to be bound.
      id = R.id.grp_trailer_details;
      final Group grpTrailerDetails = ViewBindings.findChildViewById(rootView, id);
      if (grpTrailerDetails == null) {
        break missingId;
      }

      id = R.id.iv_add_trailer;
      final ImageView ivAddTrailer = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTrailer == null) {
        break missingId;
      }

      id = R.id.iv_driver_sign;
      final ImageView ivDriverSign = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverSign == null) {
        break missingId;
      }

      id = R.id.layout_ac_tv_trailer_no;
      final TextInputLayout layoutAcTvTrailerNo = ViewBindings.findChildViewById(
          rootView, id);
      if (layoutAcTvTrailerNo == null) {
        break missingId;
      }

      // The form's outer layout is not looked up by id: it is the root view itself, cast directly.
      // So layoutDvirForm and rootView are always the same object, and no null check or id update
      // is needed here. If the root is not a ConstraintLayout, the cast throws ClassCastException
      // rather than the missing-view NullPointerException. In that case no resource name is
      // reported.
      final ConstraintLayout layoutDvirForm = (ConstraintLayout) rootView;

      id = R.id.layout_et_odo_mtr;
      final TextInputLayout layoutEtOdoMtr = ViewBindings.findChildViewById(
          rootView, id);
      if (layoutEtOdoMtr == null) {
        break missingId;
      }

      id = R.id.layout_et_remarks;
      final TextInputLayout layoutEtRemarks = ViewBindings.findChildViewById(
          rootView, id);
      if (layoutEtRemarks == null) {
        break missingId;
      }

      id = R.id.layout_with_radio;
      final LinearLayout layoutWithRadio = ViewBindings.findChildViewById(rootView,
          id);
      if (layoutWithRadio == null) {
        break missingId;
      }

      // The id is spelled as it stands in the layout; correcting it here alone would make the
      // lookup fail.
      id = R.id.ll_accesories;
      final LinearLayout llAccesories = ViewBindings.findChildViewById(rootView, id);
      if (llAccesories == null) {
        break missingId;
      }

      id = R.id.lv_accessories;
      final ListView lvAccessories = ViewBindings.findChildViewById(rootView, id);
      if (lvAccessories == null) {
        break missingId;
      }

      id = R.id.lv_ctpat_accessories;
      final ListView lvCtpatAccessories = ViewBindings.findChildViewById(rootView,
          id);
      if (lvCtpatAccessories == null) {
        break missingId;
      }

      // This is a separate id from rgDefectStatus and rgTripType; all three radio groups must be
      // present.
      id = R.id.radio_group;
      final RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_corrected;
      final RadioButton rbCorrected = ViewBindings.findChildViewById(rootView, id);
      if (rbCorrected == null) {
        break missingId;
      }

      // Both unit buttons rbKm and rbMiles are required; either one missing makes the whole bind
      // fail.
      id = R.id.rb_km;
      final RadioButton rbKm = ViewBindings.findChildViewById(rootView, id);
      if (rbKm == null) {
        break missingId;
      }

      id = R.id.rb_miles;
      final RadioButton rbMiles = ViewBindings.findChildViewById(rootView, id);
      if (rbMiles == null) {
        break missingId;
      }

      id = R.id.rb_need_not_crt;
      final RadioButton rbNeedNotCrt = ViewBindings.findChildViewById(rootView, id);
      if (rbNeedNotCrt == null) {
        break missingId;
      }

      id = R.id.rb_post_trip;
      final RadioButton rbPostTrip = ViewBindings.findChildViewById(rootView, id);
      if (rbPostTrip == null) {
        break missingId;
      }

      id = R.id.rb_pre_trip;
      final RadioButton rbPreTrip = ViewBindings.findChildViewById(rootView, id);
      if (rbPreTrip == null) {
        break missingId;
      }

      id = R.id.rb_roadside;
      final RadioButton rbRoadside = ViewBindings.findChildViewById(rootView, id);
      if (rbRoadside == null) {
        break missingId;
      }

      id = R.id.rb_satisfactory;
      final RadioButton rbSatisfactory = ViewBindings.findChildViewById(rootView, id);
      if (rbSatisfactory == null) {
        break missingId;
      }

      id = R.id.rg_defect_status;
      final RadioGroup rgDefectStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgDefectStatus == null) {
        break missingId;
      }

      id = R.id.rg_trip_type;
      final RadioGroup rgTripType = ViewBindings.findChildViewById(rootView, id);
      if (rgTripType == null) {
        break missingId;
      }

      // The id name here is mixed case, unlike the snake_case ids around it. It must match the
      // layout exactly, because the resource name is also what the exception reports.
      id = R.id.textView3;
      final TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.til_trailer_no;
      final TextInputLayout tilTrailerNo = ViewBindings.findChildViewById(rootView,
          id);
      if (tilTrailerNo == null) {
        break missingId;
      }

      id = R.id.tv_accessory_heading;
      final TextView tvAccessoryHeading = ViewBindings.findChildViewById(rootView,
          id);
      if (tvAccessoryHeading == null) {
        break missingId;
      }

      id = R.id.tv_address_txt;
      final TextView tvAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTxt == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      final TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_carrier_txt;
      final TextView tvCarrierTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierTxt == null) {
        break missingId;
      }

      id = R.id.tv_carrier_value;
      final TextView tvCarrierValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierValue == null) {
        break missingId;
      }

      id = R.id.tv_date_txt;
      final TextView tvDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTxt == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      final TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      final TextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_err_msg_dvir;
      final TextView tvErrMsgDvir = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMsgDvir == null) {
        break missingId;
      }

      id = R.id.tv_fab_accessory;
      final TextView tvFabAccessory = ViewBindings.findChildViewById(rootView, id);
      if (tvFabAccessory == null) {
        break missingId;
      }

      id = R.id.tv_fab_tpat;
      final TextView tvFabTpat = ViewBindings.findChildViewById(rootView, id);
      if (tvFabTpat == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      final TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_plate_value;
      final TextView tvPlateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateValue == null) {
        break missingId;
      }

      id = R.id.tv_tpat_heading;
      final TextView tvTpatHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTpatHeading == null) {
        break missingId;
      }

      id = R.id.tv_trailer_country_name;
      final TextView tvTrailerCountryName = ViewBindings.findChildViewById(rootView,
          id);
      if (tvTrailerCountryName == null) {
        break missingId;
      }

      id = R.id.tv_trailer_country_name_val;
      final TextView tvTrailerCountryNameVal = ViewBindings.findChildViewById(
          rootView, id);
      if (tvTrailerCountryNameVal == null) {
        break missingId;
      }

      id = R.id.tv_trailer_plate_no;
      final TextView tvTrailerPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerPlateNo == null) {
        break missingId;
      }

      id = R.id.tv_trailer_plate_no_val;
      final TextView tvTrailerPlateNoVal = ViewBindings.findChildViewById(rootView,
          id);
      if (tvTrailerPlateNoVal == null) {
        break missingId;
      }

      id = R.id.tv_trailer_state_name;
      final TextView tvTrailerStateName = ViewBindings.findChildViewById(rootView,
          id);
      if (tvTrailerStateName == null) {
        break missingId;
      }

      id = R.id.tv_trailer_state_name_val;
      final TextView tvTrailerStateNameVal = ViewBindings.findChildViewById(rootView,
          id);
      if (tvTrailerStateNameVal == null) {
        break missingId;
      }

      id = R.id.tv_trailer_vin;
      final TextView tvTrailerVin = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerVin == null) {
        break missingId;
      }

      id = R.id.tv_trailer_vin_val;
      final TextView tvTrailerVinVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerVinVal == null) {
        break missingId;
      }

      id = R.id.tv_truck_no_txt;
      final TextView tvTruckNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNoTxt == null) {
        break missingId;
      }

      id = R.id.tv_truck_no_value;
      final TextView tvTruckNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNoValue == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      final TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.tv_vin_value;
      final TextView tvVinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVinValue == null) {
        break missingId;
      }

      // view2 is bound as a plain View, so any widget type under this id passes the lookup.
      id = R.id.view2;
      final View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same ConstraintLayout already assigned to
      // layoutDvirForm. Every argument here has been checked non-null, which is what the @NonNull
      // fields rely on.
      return new DvirFormLayoutBinding((ConstraintLayout) rootView, acTvTrailerNo,
          btnDriverSign, btnSubmit, cbCtpat, dvirScrollView, etOdoMtr, etRemarks,
          etTrailerNo, fabAccessory, fabTpat, formSaveStatus, grpTrailerDetails,
          ivAddTrailer, ivDriverSign, layoutAcTvTrailerNo, layoutDvirForm,
          layoutEtOdoMtr, layoutEtRemarks, layoutWithRadio, llAccesories, lvAccessories,
          lvCtpatAccessories, radioGroup, rbCorrected, rbKm, rbMiles, rbNeedNotCrt,
          rbPostTrip, rbPreTrip, rbRoadside, rbSatisfactory, rgDefectStatus,
          rgTripType, textView3, tilTrailerNo, tvAccessoryHeading, tvAddressTxt,
          tvAddressValue, tvCarrierTxt, tvCarrierValue, tvDateTxt, tvDateValue,
          tvDeclaration, tvErrMsgDvir, tvFabAccessory, tvFabTpat, tvPlate,
          tvPlateValue, tvTpatHeading, tvTrailerCountryName, tvTrailerCountryNameVal,
          tvTrailerPlateNo, tvTrailerPlateNoVal, tvTrailerStateName,
          tvTrailerStateNameVal, tvTrailerVin, tvTrailerVinVal, tvTruckNoTxt,
          tvTruckNoValue, tvVin, tvVinValue, view2);
    }
    // id still holds the last id assigned before the break, so it names the first view that could
    // not be found. Lookups stop at that view, so any later views that are also missing go
    // unreported. getResourceName throws Resources.NotFoundException if the id is not a known
    // resource.
    final String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown, not returned as null, so callers of inflate and bind never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

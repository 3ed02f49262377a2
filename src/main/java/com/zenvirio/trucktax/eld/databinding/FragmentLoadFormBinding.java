/*
 * Binds the views of the fragment_load_form layout to typed, final fields so callers can reach
 * each one without their own findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods, which end in bind, or hands an already inflated root straight to
 * bind. bind looks up every view in a fixed order under the root, stops at the first one it cannot
 * find, and throws with that view's resource name. Only when all are present does it call the
 * private constructor, which stores each reference once. The object holds no other state, and
 * getRoot returns the top-level ConstraintLayout for the caller to display.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

/**
 * The constructor is private, so instances come only from bind. Every instance has therefore
 * passed the full presence check, and none of its fields is null.
 */
public final class FragmentLoadFormBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out through getRoot; bind casts the view
   * it is given to ConstraintLayout, so a root of any other type fails with ClassCastException
   * before this is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once by the constructor to a view that bind
   * found under the root, so it keeps pointing at the same view for the life of this binding.
   */
  @NonNull
  public final ImageView consignmentPhotoCapture;

  /**
   * A ConstraintLayout helper rather than a drawn widget, yet bind still treats its absence as
   * fatal, like that of any visible view.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Button loadSheetBack;

  @NonNull
  public final LinearLayout loadSheetConListL;

  @NonNull
  public final LinearLayout loadSheetConPicListL;

  @NonNull
  public final TextView loadSheetDate;

  /**
   * Also a ConstraintLayout helper; removing it from the layout makes every bind call fail, even
   * though it draws nothing.
   */
  @NonNull
  public final Barrier loadSheetDateBarrier;

  @NonNull
  public final TextView loadSheetDateText;

  @NonNull
  public final TextView loadSheetErrorText;

  /**
   * A ConstraintLayout distinct from rootView: bind finds it by searching below the root, so it is
   * a nested layout and never the root itself.
   */
  @NonNull
  public final ConstraintLayout loadSheetForm;

  @NonNull
  public final Button loadSheetFormAddCon;

  @NonNull
  public final Button loadSheetFormAdvanced;

  @NonNull
  public final TextView loadSheetFormCoDriver;

  /**
   * This class sets no adapter or text on the AutoCompleteTextView fields; they hold only what the
   * layout declares until callers fill them.
   */
  @NonNull
  public final AutoCompleteTextView loadSheetFormConBl;

  @NonNull
  public final TextInputLayout loadSheetFormConBlL;

  @NonNull
  public final TextView loadSheetFormConInfo;

  @NonNull
  public final TextView loadSheetFormDate;

  @NonNull
  public final TextView loadSheetFormDateText;

  @NonNull
  public final TextView loadSheetFormDestination;

  @NonNull
  public final AutoCompleteTextView loadSheetFormDestinationCity;

  @NonNull
  public final TextInputLayout loadSheetFormDestinationCityL;

  /**
   * Spinners likewise get no adapter or selection here, so reading a selection before a caller
   * sets an adapter yields whatever the layout alone provides.
   */
  @NonNull
  public final Spinner loadSheetFormDestinationCountry;

  @NonNull
  public final Spinner loadSheetFormDestinationState;

  @NonNull
  public final Spinner loadSheetFormDriverList;

  @NonNull
  public final TextView loadSheetFormHeader;

  @NonNull
  public final AutoCompleteTextView loadSheetFormOdometer;

  @NonNull
  public final TextInputLayout loadSheetFormOdometerL;

  @NonNull
  public final TextView loadSheetFormOrigin;

  @NonNull
  public final AutoCompleteTextView loadSheetFormOriginCity;

  @NonNull
  public final TextInputLayout loadSheetFormOriginCityL;

  @NonNull
  public final Spinner loadSheetFormOriginCountry;

  @NonNull
  public final Spinner loadSheetFormOriginState;

  @NonNull
  public final Button loadSheetFormSave;

  @NonNull
  public final AutoCompleteTextView loadSheetFormSeq;

  @NonNull
  public final TextInputLayout loadSheetFormSeqL;

  @NonNull
  public final AutoCompleteTextView loadSheetFormTrailer;

  @NonNull
  public final TextInputLayout loadSheetFormTrailerL;

  @NonNull
  public final AutoCompleteTextView loadSheetFormTruck;

  @NonNull
  public final TextInputLayout loadSheetFormTruckL;

  @NonNull
  public final TextView loadSheetNoConsignment;

  @NonNull
  public final TextView loadSheetToDate;

  @NonNull
  public final TextView loadSheetToDateError;

  @NonNull
  public final TextView loadSheetToDateText;

  /**
   * This field and the four after it are typed as plain View, so calling a subtype's methods on
   * them needs a cast whose safety depends on the layout.
   */
  @NonNull
  public final View vCoDrivers;

  @NonNull
  public final View vDestCountry;

  @NonNull
  public final View vDestState;

  @NonNull
  public final View vOrgCountry;

  @NonNull
  public final View vOrgState;

  /**
   * Private so that only bind can build instances; the parameters come in the same order as the
   * fields and are stored without checks, relying on bind having already rejected any null.
   */
  private FragmentLoadFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView consignmentPhotoCapture, @NonNull Guideline guideline3,
      @NonNull Button loadSheetBack, @NonNull LinearLayout loadSheetConListL,
      @NonNull LinearLayout loadSheetConPicListL, @NonNull TextView loadSheetDate,
      @NonNull Barrier loadSheetDateBarrier, @NonNull TextView loadSheetDateText,
      @NonNull TextView loadSheetErrorText, @NonNull ConstraintLayout loadSheetForm,
      @NonNull Button loadSheetFormAddCon, @NonNull Button loadSheetFormAdvanced,
      @NonNull TextView loadSheetFormCoDriver, @NonNull AutoCompleteTextView loadSheetFormConBl,
      @NonNull TextInputLayout loadSheetFormConBlL, @NonNull TextView loadSheetFormConInfo,
      @NonNull TextView loadSheetFormDate, @NonNull TextView loadSheetFormDateText,
      @NonNull TextView loadSheetFormDestination,
      @NonNull AutoCompleteTextView loadSheetFormDestinationCity,
      @NonNull TextInputLayout loadSheetFormDestinationCityL,
      @NonNull Spinner loadSheetFormDestinationCountry, @NonNull Spinner loadSheetFormDestinationState,
      @NonNull Spinner loadSheetFormDriverList, @NonNull TextView loadSheetFormHeader,
      @NonNull AutoCompleteTextView loadSheetFormOdometer,
      @NonNull TextInputLayout loadSheetFormOdometerL, @NonNull TextView loadSheetFormOrigin,
      @NonNull AutoCompleteTextView loadSheetFormOriginCity,
      @NonNull TextInputLayout loadSheetFormOriginCityL, @NonNull Spinner loadSheetFormOriginCountry,
      @NonNull Spinner loadSheetFormOriginState, @NonNull Button loadSheetFormSave,
      @NonNull AutoCompleteTextView loadSheetFormSeq, @NonNull TextInputLayout loadSheetFormSeqL,
      @NonNull AutoCompleteTextView loadSheetFormTrailer,
      @NonNull TextInputLayout loadSheetFormTrailerL,
      @NonNull AutoCompleteTextView loadSheetFormTruck,
      @NonNull TextInputLayout loadSheetFormTruckL, @NonNull TextView loadSheetNoConsignment,
      @NonNull TextView loadSheetToDate, @NonNull TextView loadSheetToDateError,
      @NonNull TextView loadSheetToDateText, @NonNull View vCoDrivers, @NonNull View vDestCountry,
      @NonNull View vDestState, @NonNull View vOrgCountry, @NonNull View vOrgState) {
    // Each assignment stores a reference to a view in the live hierarchy, so changes made through
    // a field act on the view that is shown.
    this.rootView = rootView;
    this.consignmentPhotoCapture = consignmentPhotoCapture;
    this.guideline3 = guideline3;
    this.loadSheetBack = loadSheetBack;
    this.loadSheetConListL = loadSheetConListL;
    this.loadSheetConPicListL = loadSheetConPicListL;
    this.loadSheetDate = loadSheetDate;
    this.loadSheetDateBarrier = loadSheetDateBarrier;
    this.loadSheetDateText = loadSheetDateText;
    this.loadSheetErrorText = loadSheetErrorText;
    this.loadSheetForm = loadSheetForm;
    this.loadSheetFormAddCon = loadSheetFormAddCon;
    this.loadSheetFormAdvanced = loadSheetFormAdvanced;
    this.loadSheetFormCoDriver = loadSheetFormCoDriver;
    this.loadSheetFormConBl = loadSheetFormConBl;
    this.loadSheetFormConBlL = loadSheetFormConBlL;
    this.loadSheetFormConInfo = loadSheetFormConInfo;
    this.loadSheetFormDate = loadSheetFormDate;
    this.loadSheetFormDateText = loadSheetFormDateText;
    this.loadSheetFormDestination = loadSheetFormDestination;
    this.loadSheetFormDestinationCity = loadSheetFormDestinationCity;
    this.loadSheetFormDestinationCityL = loadSheetFormDestinationCityL;
    this.loadSheetFormDestinationCountry = loadSheetFormDestinationCountry;
    this.loadSheetFormDestinationState = loadSheetFormDestinationState;
    this.loadSheetFormDriverList = loadSheetFormDriverList;
    this.loadSheetFormHeader = loadSheetFormHeader;
    this.loadSheetFormOdometer = loadSheetFormOdometer;
    this.loadSheetFormOdometerL = loadSheetFormOdometerL;
    this.loadSheetFormOrigin = loadSheetFormOrigin;
    this.loadSheetFormOriginCity = loadSheetFormOriginCity;
    this.loadSheetFormOriginCityL = loadSheetFormOriginCityL;
    this.loadSheetFormOriginCountry = loadSheetFormOriginCountry;
    this.loadSheetFormOriginState = loadSheetFormOriginState;
    this.loadSheetFormSave = loadSheetFormSave;
    this.loadSheetFormSeq = loadSheetFormSeq;
    this.loadSheetFormSeqL = loadSheetFormSeqL;
    this.loadSheetFormTrailer = loadSheetFormTrailer;
    this.loadSheetFormTrailerL = loadSheetFormTrailerL;
    this.loadSheetFormTruck = loadSheetFormTruck;
    this.loadSheetFormTruckL = loadSheetFormTruckL;
    this.loadSheetNoConsignment = loadSheetNoConsignment;
    this.loadSheetToDate = loadSheetToDate;
    this.loadSheetToDateError = loadSheetToDateError;
    this.loadSheetToDateText = loadSheetToDateText;
    this.vCoDrivers = vCoDrivers;
    this.vDestCountry = vDestCountry;
    this.vDestState = vDestState;
    this.vOrgCountry = vOrgCountry;
    this.vOrgState = vOrgState;
  }

  /**
   * Satisfies ViewBinding by returning the same root instance that bind received, so callers can
   * place it or return it as the view for this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with no container, the root's layout
   * params are not resolved against any parent.
   */
  @NonNull
  public static FragmentLoadFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static FragmentLoadFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false to the inflater, even when attaching, because with true
    // LayoutInflater.inflate would return parent instead of the layout's own root, and bind needs
    // that root. parent is still passed so that the root's layout params are built for that
    // container.
    View root = inflater.inflate(R.layout.fragment_load_form, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind, so if bind then throws, the root is
      // already added to parent.
      parent.addView(root);
    }
    // Any missing view comes out here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, as long as it is a ConstraintLayout with every required id
   * among its descendants.
   */
  @NonNull
  public static FragmentLoadFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block gives failures a single exit: each break leaves id at the lookup that
    // failed, while the success path returns from inside the block and never reaches the throw
    // below.
    missingId: {
      id = com.eldmandate.eld.R.id.consignment_photo_capture;
      // findChildViewById searches the views below rootView, so a view that matches the id only on
      // rootView itself counts as missing.
      ImageView consignmentPhotoCapture = ViewBindings.findChildViewById(rootView, id);
      if (consignmentPhotoCapture == null) {
        break missingId;
      }

      // Worked case: if consignment_photo_capture is found but guideline3 is not, id now holds
      // R.id.guideline3. The break skips every later lookup, and the exception message ends with
      // that id's resource name.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // Ids come from two R classes, the imported one and a fully qualified one; both are plain
      // int ids, so the lookup and the error path treat them alike.
      id = com.eldmandate.eld.R.id.load_sheet_back;
      // The generic lookup casts to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      Button loadSheetBack = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetBack == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_con_list_l;
      LinearLayout loadSheetConListL = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetConListL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_con_pic_list_l;
      LinearLayout loadSheetConPicListL = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetConPicListL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_date;
      TextView loadSheetDate = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetDate == null) {
        break missingId;
      }

      id = R.id.load_sheet_date_barrier;
      Barrier loadSheetDateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetDateBarrier == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_date_text;
      TextView loadSheetDateText = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetDateText == null) {
        break missingId;
      }

      id = R.id.load_sheet_error_text;
      TextView loadSheetErrorText = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetErrorText == null) {
        break missingId;
      }

      // Lookups follow field order, and that order decides which name is reported when several
      // views are missing. For example, if both load_sheet_form and load_sheet_form_header were
      // absent, the message names load_sheet_form, because its break comes first.
      id = R.id.load_sheet_form;
      ConstraintLayout loadSheetForm = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetForm == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_add_con;
      Button loadSheetFormAddCon = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormAddCon == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_advanced;
      Button loadSheetFormAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormAdvanced == null) {
        break missingId;
      }

      id = R.id.load_sheet_form_co_driver;
      TextView loadSheetFormCoDriver = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormCoDriver == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_con_bl;
      // Each id is overwritten before its own lookup, so after a break it always refers to the
      // view just tried, never to an earlier one that was found.
      AutoCompleteTextView loadSheetFormConBl = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormConBl == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_con_bl_l;
      TextInputLayout loadSheetFormConBlL = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormConBlL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_con_info;
      TextView loadSheetFormConInfo = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormConInfo == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_date;
      TextView loadSheetFormDate = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormDate == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_date_text;
      TextView loadSheetFormDateText = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormDateText == null) {
        break missingId;
      }

      id = R.id.load_sheet_form_destination;
      TextView loadSheetFormDestination = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormDestination == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_destination_city;
      AutoCompleteTextView loadSheetFormDestinationCity = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormDestinationCity == null) {
        break missingId;
      }

      id = R.id.load_sheet_form_destination_city_l;
      TextInputLayout loadSheetFormDestinationCityL = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormDestinationCityL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_destination_country;
      Spinner loadSheetFormDestinationCountry = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormDestinationCountry == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_destination_state;
      Spinner loadSheetFormDestinationState = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormDestinationState == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_driver_list;
      Spinner loadSheetFormDriverList = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormDriverList == null) {
        break missingId;
      }

      id = R.id.load_sheet_form_header;
      TextView loadSheetFormHeader = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormHeader == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_odometer;
      AutoCompleteTextView loadSheetFormOdometer = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormOdometer == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_odometer_l;
      TextInputLayout loadSheetFormOdometerL = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormOdometerL == null) {
        break missingId;
      }

      id = R.id.load_sheet_form_origin;
      TextView loadSheetFormOrigin = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormOrigin == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_origin_city;
      AutoCompleteTextView loadSheetFormOriginCity = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormOriginCity == null) {
        break missingId;
      }

      id = R.id.load_sheet_form_origin_city_l;
      TextInputLayout loadSheetFormOriginCityL = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormOriginCityL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_origin_country;
      Spinner loadSheetFormOriginCountry = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormOriginCountry == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_origin_state;
      Spinner loadSheetFormOriginState = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormOriginState == null) {
        break missingId;
      }

      // A missing save button aborts the whole bind like any other view; no field is optional, so
      // a layout variant without one of these ids cannot be bound.
      id = com.eldmandate.eld.R.id.load_sheet_form_save;
      Button loadSheetFormSave = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormSave == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_seq;
      AutoCompleteTextView loadSheetFormSeq = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormSeq == null) {
        break missingId;
      }

      id = R.id.load_sheet_form_seq_l;
      TextInputLayout loadSheetFormSeqL = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormSeqL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_trailer;
      AutoCompleteTextView loadSheetFormTrailer = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormTrailer == null) {
        break missingId;
      }

      id = R.id.load_sheet_form_trailer_l;
      TextInputLayout loadSheetFormTrailerL = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormTrailerL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_form_truck;
      AutoCompleteTextView loadSheetFormTruck = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormTruck == null) {
        break missingId;
      }

      id = R.id.load_sheet_form_truck_l;
      TextInputLayout loadSheetFormTruckL = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFormTruckL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_no_consignment;
      TextView loadSheetNoConsignment = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetNoConsignment == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_to_date;
      TextView loadSheetToDate = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetToDate == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_to_date_error;
      TextView loadSheetToDateError = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetToDateError == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_to_date_text;
      TextView loadSheetToDateText = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetToDateText == null) {
        break missingId;
      }

      // Looked up as plain View, so a view of any class with this id passes; only a null result
      // fails.
      id = R.id.v_co_drivers;
      View vCoDrivers = ViewBindings.findChildViewById(rootView, id);
      if (vCoDrivers == null) {
        break missingId;
      }

      id = R.id.v_dest_country;
      View vDestCountry = ViewBindings.findChildViewById(rootView, id);
      if (vDestCountry == null) {
        break missingId;
      }

      id = R.id.v_dest_state;
      View vDestState = ViewBindings.findChildViewById(rootView, id);
      if (vDestState == null) {
        break missingId;
      }

      id = R.id.v_org_country;
      View vOrgCountry = ViewBindings.findChildViewById(rootView, id);
      if (vOrgCountry == null) {
        break missingId;
      }

      // The last check; reaching the constructor call below means every lookup found a view.
      id = R.id.v_org_state;
      View vOrgState = ViewBindings.findChildViewById(rootView, id);
      if (vOrgState == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup passes. A root of the wrong
      // type that is also missing a child therefore reports the missing id, not a
      // ClassCastException.
      return new FragmentLoadFormBinding((ConstraintLayout) rootView, consignmentPhotoCapture,
          guideline3, loadSheetBack, loadSheetConListL, loadSheetConPicListL, loadSheetDate,
          loadSheetDateBarrier, loadSheetDateText, loadSheetErrorText, loadSheetForm,
          loadSheetFormAddCon, loadSheetFormAdvanced, loadSheetFormCoDriver, loadSheetFormConBl,
          loadSheetFormConBlL, loadSheetFormConInfo, loadSheetFormDate, loadSheetFormDateText,
          loadSheetFormDestination, loadSheetFormDestinationCity, loadSheetFormDestinationCityL,
          loadSheetFormDestinationCountry, loadSheetFormDestinationState, loadSheetFormDriverList,
          loadSheetFormHeader, loadSheetFormOdometer, loadSheetFormOdometerL, loadSheetFormOrigin,
          loadSheetFormOriginCity, loadSheetFormOriginCityL, loadSheetFormOriginCountry,
          loadSheetFormOriginState, loadSheetFormSave, loadSheetFormSeq, loadSheetFormSeqL,
          loadSheetFormTrailer, loadSheetFormTrailerL, loadSheetFormTruck, loadSheetFormTruckL,
          loadSheetNoConsignment, loadSheetToDate, loadSheetToDateError, loadSheetToDateText,
          vCoDrivers, vDestCountry, vDestState, vOrgCountry, vOrgState);
    }
    // Reached only through a break, with id still holding the failed lookup's value.
    // getResourceName turns it into the package:type/entry form, or throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resource name, for example ending in id/load_sheet_form_save when that
    // button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

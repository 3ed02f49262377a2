/*
 * Wraps the screen layout R.layout.activity_dvirform_view, whose root is a RelativeLayout, and
 * holds a direct reference to each of its required child views so callers read them as fields
 * instead of searching by id. Control enters through either inflate overload, which inflates the
 * layout and hands the root to bind, or through bind directly on a view tree built elsewhere. bind
 * resolves every child id in a fixed order and stops at the first one that is absent, throwing an
 * exception that names it. Only when all are found does it pass the whole set to the private
 * constructor. Once built, an instance does not change: every field is final and getRoot returns
 * the same root each time.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Implements ViewBinding, so code written against that interface can get the root through getRoot
 * without knowing this layout's field set.
 */
public final class ActivityDvirformViewBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached only through getRoot, whose return type is
   * narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCompanyDetails;

  @NonNull
  public final ImageView ivDriverDetails;

  @NonNull
  public final ImageView ivFormDetails;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivTrailerDetails;

  @NonNull
  public final ImageView ivTruckDetails;

  /**
   * Container fields mix RelativeLayout and LinearLayout types, and each view is checked against
   * its declared class only when bind assigns the looked-up view. A layout change that swaps a
   * container's class therefore shows up there as a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutCompanyDetails;

  @NonNull
  public final LinearLayout layoutCompanyHeader;

  @NonNull
  public final LinearLayout layoutDriver;

  @NonNull
  public final RelativeLayout layoutDriverDetails;

  @NonNull
  public final LinearLayout layoutDriverHeader;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final RelativeLayout layoutFormDetails;

  @NonNull
  public final LinearLayout layoutFormHeader;

  @NonNull
  public final LinearLayout layoutLicense;

  @NonNull
  public final LinearLayout layoutTrailer;

  @NonNull
  public final RelativeLayout layoutTrailerDetails;

  @NonNull
  public final LinearLayout layoutTrailerHeader;

  @NonNull
  public final LinearLayout layoutTruck;

  @NonNull
  public final RelativeLayout layoutTruckDetails;

  @NonNull
  public final LinearLayout layoutTruckHeader;

  @NonNull
  public final RelativeLayout lytHeader;

  /**
   * Held as a RelativeLayout and required like every other child; nothing in this class changes
   * its visibility or content.
   */
  @NonNull
  public final RelativeLayout prgBarDashboard;

  /**
   * Most TextView fields from here on come in Lbl and Val pairs sharing a stem, matching tv_*_lbl
   * and tv_*_val ids; this class only stores them and sets no text.
   */
  @NonNull
  public final TextView tvAccessoriesLbl;

  @NonNull
  public final TextView tvAccessoriesVal;

  @NonNull
  public final TextView tvAddressLbl;

  @NonNull
  public final TextView tvAddressVal;

  @NonNull
  public final TextView tvCompanyDetailsLbl;

  @NonNull
  public final TextView tvCompanyNameLbl;

  @NonNull
  public final TextView tvCompanyNameVal;

  @NonNull
  public final TextView tvCtpatAccessoriesLbl;

  @NonNull
  public final TextView tvCtpatAccessoriesVal;

  @NonNull
  public final TextView tvDateLbl;

  @NonNull
  public final TextView tvDateVal;

  @NonNull
  public final TextView tvDefectStatusLbl;

  @NonNull
  public final TextView tvDefectStatusVal;

  @NonNull
  public final TextView tvDotLbl;

  @NonNull
  public final TextView tvDotVal;

  @NonNull
  public final TextView tvDriverDetailsLbl;

  @NonNull
  public final TextView tvDriverIdLbl;

  @NonNull
  public final TextView tvDriverIdVal;

  @NonNull
  public final TextView tvDriverNameLbl;

  @NonNull
  public final TextView tvDriverNameVal;

  @NonNull
  public final TextView tvFormDetailsLbl;

  /**
   * tvFullView has no Lbl or Val partner and is resolved from tv_full_view like the rest.
   */
  @NonNull
  public final TextView tvFullView;

  @NonNull
  public final TextView tvLicNoLbl;

  @NonNull
  public final TextView tvLicNoVal;

  @NonNull
  public final TextView tvLicStateLbl;

  @NonNull
  public final TextView tvLicStateVal;

  @NonNull
  public final TextView tvOdoLbl;

  @NonNull
  public final TextView tvOdoVal;

  @NonNull
  public final TextView tvPlateNoLbl;

  @NonNull
  public final TextView tvPlateNoVal;

  @NonNull
  public final TextView tvRegStateLbl;

  @NonNull
  public final TextView tvRegStateVal;

  @NonNull
  public final TextView tvRemarksLbl;

  @NonNull
  public final TextView tvRemarksVal;

  @NonNull
  public final TextView tvSealNoLbl;

  @NonNull
  public final TextView tvSealNoVal;

  /**
   * tvSignLbl pairs by name with the ImageView ivSign rather than with a Val TextView.
   */
  @NonNull
  public final TextView tvSignLbl;

  /**
   * The tvT-prefixed fields map to tv_t_ ids. They are kept apart from the unprefixed tvPlateNo,
   * tvRegState and tvVin fields, which map to ids without the t_ segment.
   */
  @NonNull
  public final TextView tvTPlateNoLbl;

  @NonNull
  public final TextView tvTPlateNoVal;

  @NonNull
  public final TextView tvTRegStateLbl;

  @NonNull
  public final TextView tvTRegStateVal;

  @NonNull
  public final TextView tvTVinLbl;

  @NonNull
  public final TextView tvTVinVal;

  @NonNull
  public final TextView tvTrailerDetailsLbl;

  @NonNull
  public final TextView tvTrailerNoLbl;

  @NonNull
  public final TextView tvTrailerNoVal;

  @NonNull
  public final TextView tvTruckDetailsLbl;

  @NonNull
  public final TextView tvTruckNoLbl;

  @NonNull
  public final TextView tvTruckNoVal;

  @NonNull
  public final TextView tvTypeLbl;

  @NonNull
  public final TextView tvTypeVal;

  @NonNull
  public final TextView tvVinLbl;

  @NonNull
  public final TextView tvVinVal;

  /**
   * The v-prefixed fields are typed as plain View, so bind accepts a view of any class under their
   * ids.
   */
  @NonNull
  public final View vCompanyDetails;

  @NonNull
  public final View vDriverDetails;

  @NonNull
  public final View vFormDetails;

  @NonNull
  public final View vTrailerDetails;

  @NonNull
  public final View vTruckDetails;

  /**
   * Private, so instances come only from bind; it stores references without checking them and
   * relies on bind having rejected nulls. Parameters are positional and many share the TextView
   * type, so swapping two of them in the call at the end of bind still compiles and silently binds
   * the wrong views.
   */
  private ActivityDvirformViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCompanyDetails, @NonNull ImageView ivDriverDetails,
      @NonNull ImageView ivFormDetails, @NonNull ImageView ivSign,
      @NonNull ImageView ivTrailerDetails, @NonNull ImageView ivTruckDetails,
      @NonNull RelativeLayout layoutCompanyDetails, @NonNull LinearLayout layoutCompanyHeader,
      @NonNull LinearLayout layoutDriver, @NonNull RelativeLayout layoutDriverDetails,
      @NonNull LinearLayout layoutDriverHeader, @NonNull LinearLayout layoutForm,
      @NonNull RelativeLayout layoutFormDetails, @NonNull LinearLayout layoutFormHeader,
      @NonNull LinearLayout layoutLicense, @NonNull LinearLayout layoutTrailer,
      @NonNull RelativeLayout layoutTrailerDetails, @NonNull LinearLayout layoutTrailerHeader,
      @NonNull LinearLayout layoutTruck, @NonNull RelativeLayout layoutTruckDetails,
      @NonNull LinearLayout layoutTruckHeader, @NonNull RelativeLayout lytHeader,
      @NonNull RelativeLayout prgBarDashboard, @NonNull TextView tvAccessoriesLbl,
      @NonNull TextView tvAccessoriesVal, @NonNull TextView tvAddressLbl,
      @NonNull TextView tvAddressVal, @NonNull TextView tvCompanyDetailsLbl,
      @NonNull TextView tvCompanyNameLbl, @NonNull TextView tvCompanyNameVal,
      @NonNull TextView tvCtpatAccessoriesLbl, @NonNull TextView tvCtpatAccessoriesVal,
      @NonNull TextView tvDateLbl, @NonNull TextView tvDateVal,
      @NonNull TextView tvDefectStatusLbl, @NonNull TextView tvDefectStatusVal,
      @NonNull TextView tvDotLbl, @NonNull TextView tvDotVal,
      @NonNull TextView tvDriverDetailsLbl, @NonNull TextView tvDriverIdLbl,
      @NonNull TextView tvDriverIdVal, @NonNull TextView tvDriverNameLbl,
      @NonNull TextView tvDriverNameVal, @NonNull TextView tvFormDetailsLbl,
      @NonNull TextView tvFullView, @NonNull TextView tvLicNoLbl, @NonNull TextView tvLicNoVal,
      @NonNull TextView tvLicStateLbl, @NonNull TextView tvLicStateVal,
      @NonNull TextView tvOdoLbl, @NonNull TextView tvOdoVal, @NonNull TextView tvPlateNoLbl,
      @NonNull TextView tvPlateNoVal, @NonNull TextView tvRegStateLbl,
      @NonNull TextView tvRegStateVal, @NonNull TextView tvRemarksLbl,
      @NonNull TextView tvRemarksVal, @NonNull TextView tvSealNoLbl,
      @NonNull TextView tvSealNoVal, @NonNull TextView tvSignLbl, @NonNull TextView tvTPlateNoLbl,
      @NonNull TextView tvTPlateNoVal, @NonNull TextView tvTRegStateLbl,
      @NonNull TextView tvTRegStateVal, @NonNull TextView tvTVinLbl,
      @NonNull TextView tvTVinVal, @NonNull TextView tvTrailerDetailsLbl,
      @NonNull TextView tvTrailerNoLbl, @NonNull TextView tvTrailerNoVal,
      @NonNull TextView tvTruckDetailsLbl, @NonNull TextView tvTruckNoLbl,
      @NonNull TextView tvTruckNoVal, @NonNull TextView tvTypeLbl, @NonNull TextView tvTypeVal,
      @NonNull TextView tvVinLbl, @NonNull TextView tvVinVal, @NonNull View vCompanyDetails,
      @NonNull View vDriverDetails, @NonNull View vFormDetails, @NonNull View vTrailerDetails,
      @NonNull View vTruckDetails) {
    // Fields keep references to views inside rootView's tree, so a change made through a field,
    // such as setText, appears in that tree directly.
    this.rootView = rootView;
    this.ivCompanyDetails = ivCompanyDetails;
    this.ivDriverDetails = ivDriverDetails;
    this.ivFormDetails = ivFormDetails;
    this.ivSign = ivSign;
    this.ivTrailerDetails = ivTrailerDetails;
    this.ivTruckDetails = ivTruckDetails;
    this.layoutCompanyDetails = layoutCompanyDetails;
    this.layoutCompanyHeader = layoutCompanyHeader;
    this.layoutDriver = layoutDriver;
    this.layoutDriverDetails = layoutDriverDetails;
    this.layoutDriverHeader = layoutDriverHeader;
    this.layoutForm = layoutForm;
    this.layoutFormDetails = layoutFormDetails;
    this.layoutFormHeader = layoutFormHeader;
    this.layoutLicense = layoutLicense;
    this.layoutTrailer = layoutTrailer;
    this.layoutTrailerDetails = layoutTrailerDetails;
    this.layoutTrailerHeader = layoutTrailerHeader;
    this.layoutTruck = layoutTruck;
    this.layoutTruckDetails = layoutTruckDetails;
    this.layoutTruckHeader = layoutTruckHeader;
    this.lytHeader = lytHeader;
    this.prgBarDashboard = prgBarDashboard;
    this.tvAccessoriesLbl = tvAccessoriesLbl;
    this.tvAccessoriesVal = tvAccessoriesVal;
    this.tvAddressLbl = tvAddressLbl;
    this.tvAddressVal = tvAddressVal;
    this.tvCompanyDetailsLbl = tvCompanyDetailsLbl;
    this.tvCompanyNameLbl = tvCompanyNameLbl;
    this.tvCompanyNameVal = tvCompanyNameVal;
    this.tvCtpatAccessoriesLbl = tvCtpatAccessoriesLbl;
    this.tvCtpatAccessoriesVal = tvCtpatAccessoriesVal;
    this.tvDateLbl = tvDateLbl;
    this.tvDateVal = tvDateVal;
    this.tvDefectStatusLbl = tvDefectStatusLbl;
    this.tvDefectStatusVal = tvDefectStatusVal;
    this.tvDotLbl = tvDotLbl;
    this.tvDotVal = tvDotVal;
    this.tvDriverDetailsLbl = tvDriverDetailsLbl;
    this.tvDriverIdLbl = tvDriverIdLbl;
    this.tvDriverIdVal = tvDriverIdVal;
    this.tvDriverNameLbl = tvDriverNameLbl;
    this.tvDriverNameVal = tvDriverNameVal;
    this.tvFormDetailsLbl = tvFormDetailsLbl;
    this.tvFullView = tvFullView;
    this.tvLicNoLbl = tvLicNoLbl;
    this.tvLicNoVal = tvLicNoVal;
    this.tvLicStateLbl = tvLicStateLbl;
    this.tvLicStateVal = tvLicStateVal;
    this.tvOdoLbl = tvOdoLbl;
    this.tvOdoVal = tvOdoVal;
    this.tvPlateNoLbl = tvPlateNoLbl;
    this.tvPlateNoVal = tvPlateNoVal;
    this.tvRegStateLbl = tvRegStateLbl;
    this.tvRegStateVal = tvRegStateVal;
    this.tvRemarksLbl = tvRemarksLbl;
    this.tvRemarksVal = tvRemarksVal;
    this.tvSealNoLbl = tvSealNoLbl;
    this.tvSealNoVal = tvSealNoVal;
    this.tvSignLbl = tvSignLbl;
    this.tvTPlateNoLbl = tvTPlateNoLbl;
    this.tvTPlateNoVal = tvTPlateNoVal;
    this.tvTRegStateLbl = tvTRegStateLbl;
    this.tvTRegStateVal = tvTRegStateVal;
    this.tvTVinLbl = tvTVinLbl;
    this.tvTVinVal = tvTVinVal;
    this.tvTrailerDetailsLbl = tvTrailerDetailsLbl;
    this.tvTrailerNoLbl = tvTrailerNoLbl;
    this.tvTrailerNoVal = tvTrailerNoVal;
    this.tvTruckDetailsLbl = tvTruckDetailsLbl;
    this.tvTruckNoLbl = tvTruckNoLbl;
    this.tvTruckNoVal = tvTruckNoVal;
    this.tvTypeLbl = tvTypeLbl;
    this.tvTypeVal = tvTypeVal;
    this.tvVinLbl = tvVinLbl;
    this.tvVinVal = tvVinVal;
    this.vCompanyDetails = vCompanyDetails;
    this.vDriverDetails = vDriverDetails;
    this.vFormDetails = vFormDetails;
    this.vTrailerDetails = vTrailerDetails;
    this.vTruckDetails = vTruckDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for callers with no parent at hand. Because it passes a null parent and false, the
   * inflated root gets no LayoutParams from a parent and is not attached anywhere, so the caller
   * must place it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityDvirformViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the addView branch of the three-argument overload is never
    // reached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and attaches by hand afterwards, so the returned root
   * is the layout's own RelativeLayout in both cases. With attachToRoot true, LayoutInflater would
   * return the parent instead, and bind would search under the wrong view and then cast the
   * parent.
   */
  @NonNull
  public static ActivityDvirformViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even though attach is false lets LayoutInflater build the root's LayoutParams
    // from the parent's type, so layout_width and similar root attributes take effect.
    View root = inflater.inflate(R.layout.activity_dvirform_view, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or parent.addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the root
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, such as a view already inflated elsewhere.
   * The tree must contain every id below, and its root must be a RelativeLayout, or the final cast
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityDvirformViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the block
    int id;
    // id is declared outside this labeled block so that after a break it still holds the id whose
    // lookup just failed. The block is left either by the return after the last lookup or by a
    // break, so the code after it runs only on failure.
    missingId: {
    // Example: if the layout lacked iv_company_details, this first lookup returns null, the break
    // skips every later lookup, and the exception names iv_company_details even when other ids are
    // missing too.
    id = R.id.iv_company_details;
      // findChildViewById searches under rootView and returns its result cast to the variable's
      // type. The cast is unchecked, so a view of the wrong class under this id fails here with
      // ClassCastException instead of reaching the null check.
      ImageView ivCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyDetails == null) {
        break missingId;
      }

    id = R.id.iv_driver_details;
      ImageView ivDriverDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverDetails == null) {
        break missingId;
      }

    id = R.id.iv_form_details;
      ImageView ivFormDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivFormDetails == null) {
        break missingId;
      }

    id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

    id = R.id.iv_trailer_details;
      ImageView ivTrailerDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailerDetails == null) {
        break missingId;
      }

    id = R.id.iv_truck_details;
      ImageView ivTruckDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivTruckDetails == null) {
        break missingId;
      }

    id = R.id.layout_company_details;
      RelativeLayout layoutCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyDetails == null) {
        break missingId;
      }

    id = R.id.layout_company_header;
      LinearLayout layoutCompanyHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyHeader == null) {
        break missingId;
      }

    id = R.id.layout_driver;
      LinearLayout layoutDriver = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriver == null) {
        break missingId;
      }

    // layout_driver and layout_driver_details are distinct ids with different types, LinearLayout
    // and RelativeLayout, and each is checked at its own assignment.
    id = R.id.layout_driver_details;
      RelativeLayout layoutDriverDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverDetails == null) {
        break missingId;
      }

    id = R.id.layout_driver_header;
      LinearLayout layoutDriverHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverHeader == null) {
        break missingId;
      }

    id = R.id.layout_form;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

    id = R.id.layout_form_details;
      RelativeLayout layoutFormDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormDetails == null) {
        break missingId;
      }

    id = R.id.layout_form_header;
      LinearLayout layoutFormHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormHeader == null) {
        break missingId;
      }

    id = R.id.layout_license;
      LinearLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

    id = R.id.layout_trailer;
      LinearLayout layoutTrailer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailer == null) {
        break missingId;
      }

    id = R.id.layout_trailer_details;
      RelativeLayout layoutTrailerDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailerDetails == null) {
        break missingId;
      }

    id = R.id.layout_trailer_header;
      LinearLayout layoutTrailerHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrailerHeader == null) {
        break missingId;
      }

    id = R.id.layout_truck;
      LinearLayout layoutTruck = ViewBindings.findChildViewById(rootView, id);
      if (layoutTruck == null) {
        break missingId;
      }

    id = R.id.layout_truck_details;
      RelativeLayout layoutTruckDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTruckDetails == null) {
        break missingId;
      }

    id = R.id.layout_truck_header;
      LinearLayout layoutTruckHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTruckHeader == null) {
        break missingId;
      }

    id = R.id.lyt_header;
      RelativeLayout lytHeader = ViewBindings.findChildViewById(rootView, id);
      if (lytHeader == null) {
        break missingId;
      }

    id = R.id.prg_bar_dashboard;
      RelativeLayout prgBarDashboard = ViewBindings.findChildViewById(rootView, id);
      if (prgBarDashboard == null) {
        break missingId;
      }

    // As with the iv_ and layout_ ids above, the lookups run in alphabetical order of id name.
    // That order decides which missing id gets reported when several are absent.
    id = R.id.tv_accessories_lbl;
      TextView tvAccessoriesLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesLbl == null) {
        break missingId;
      }

    id = R.id.tv_accessories_val;
      TextView tvAccessoriesVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessoriesVal == null) {
        break missingId;
      }

    id = R.id.tv_address_lbl;
      TextView tvAddressLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLbl == null) {
        break missingId;
      }

    id = R.id.tv_address_val;
      TextView tvAddressVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressVal == null) {
        break missingId;
      }

    id = R.id.tv_company_details_lbl;
      TextView tvCompanyDetailsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyDetailsLbl == null) {
        break missingId;
      }

    id = R.id.tv_company_name_lbl;
      TextView tvCompanyNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameLbl == null) {
        break missingId;
      }

    id = R.id.tv_company_name_val;
      TextView tvCompanyNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameVal == null) {
        break missingId;
      }

    id = R.id.tv_ctpat_accessories_lbl;
      TextView tvCtpatAccessoriesLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCtpatAccessoriesLbl == null) {
        break missingId;
      }

    id = R.id.tv_ctpat_accessories_val;
      TextView tvCtpatAccessoriesVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCtpatAccessoriesVal == null) {
        break missingId;
      }

    id = R.id.tv_date_lbl;
      TextView tvDateLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLbl == null) {
        break missingId;
      }

    id = R.id.tv_date_val;
      TextView tvDateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDateVal == null) {
        break missingId;
      }

    id = R.id.tv_defect_status_lbl;
      TextView tvDefectStatusLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDefectStatusLbl == null) {
        break missingId;
      }

    id = R.id.tv_defect_status_val;
      TextView tvDefectStatusVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDefectStatusVal == null) {
        break missingId;
      }

    id = R.id.tv_dot_lbl;
      TextView tvDotLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDotLbl == null) {
        break missingId;
      }

    id = R.id.tv_dot_val;
      TextView tvDotVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDotVal == null) {
        break missingId;
      }

    id = R.id.tv_driver_details_lbl;
      TextView tvDriverDetailsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverDetailsLbl == null) {
        break missingId;
      }

    id = R.id.tv_driver_id_lbl;
      TextView tvDriverIdLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverIdLbl == null) {
        break missingId;
      }

    id = R.id.tv_driver_id_val;
      TextView tvDriverIdVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverIdVal == null) {
        break missingId;
      }

    id = R.id.tv_driver_name_lbl;
      TextView tvDriverNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameLbl == null) {
        break missingId;
      }

    id = R.id.tv_driver_name_val;
      TextView tvDriverNameVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNameVal == null) {
        break missingId;
      }

    id = R.id.tv_form_details_lbl;
      TextView tvFormDetailsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvFormDetailsLbl == null) {
        break missingId;
      }

    id = R.id.tv_full_view;
      TextView tvFullView = ViewBindings.findChildViewById(rootView, id);
      if (tvFullView == null) {
        break missingId;
      }

    id = R.id.tv_lic_no_lbl;
      TextView tvLicNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLicNoLbl == null) {
        break missingId;
      }

    id = R.id.tv_lic_no_val;
      TextView tvLicNoVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLicNoVal == null) {
        break missingId;
      }

    id = R.id.tv_lic_state_lbl;
      TextView tvLicStateLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLicStateLbl == null) {
        break missingId;
      }

    id = R.id.tv_lic_state_val;
      TextView tvLicStateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLicStateVal == null) {
        break missingId;
      }

    id = R.id.tv_odo_lbl;
      TextView tvOdoLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvOdoLbl == null) {
        break missingId;
      }

    id = R.id.tv_odo_val;
      TextView tvOdoVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOdoVal == null) {
        break missingId;
      }

    id = R.id.tv_plate_no_lbl;
      TextView tvPlateNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNoLbl == null) {
        break missingId;
      }

    id = R.id.tv_plate_no_val;
      TextView tvPlateNoVal = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNoVal == null) {
        break missingId;
      }

    id = R.id.tv_reg_state_lbl;
      TextView tvRegStateLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvRegStateLbl == null) {
        break missingId;
      }

    id = R.id.tv_reg_state_val;
      TextView tvRegStateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRegStateVal == null) {
        break missingId;
      }

    id = R.id.tv_remarks_lbl;
      TextView tvRemarksLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksLbl == null) {
        break missingId;
      }

    id = R.id.tv_remarks_val;
      TextView tvRemarksVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksVal == null) {
        break missingId;
      }

    id = R.id.tv_seal_no_lbl;
      TextView tvSealNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSealNoLbl == null) {
        break missingId;
      }

    id = R.id.tv_seal_no_val;
      TextView tvSealNoVal = ViewBindings.findChildViewById(rootView, id);
      if (tvSealNoVal == null) {
        break missingId;
      }

    id = R.id.tv_sign_lbl;
      TextView tvSignLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSignLbl == null) {
        break missingId;
      }

    // tv_t_ ids sort before tv_trailer_ ids because the underscore character orders before
    // lowercase letters, so they are checked first.
    id = R.id.tv_t_plate_no_lbl;
      TextView tvTPlateNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTPlateNoLbl == null) {
        break missingId;
      }

    id = R.id.tv_t_plate_no_val;
      TextView tvTPlateNoVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTPlateNoVal == null) {
        break missingId;
      }

    id = R.id.tv_t_reg_state_lbl;
      TextView tvTRegStateLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTRegStateLbl == null) {
        break missingId;
      }

    id = R.id.tv_t_reg_state_val;
      TextView tvTRegStateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTRegStateVal == null) {
        break missingId;
      }

    id = R.id.tv_t_vin_lbl;
      TextView tvTVinLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTVinLbl == null) {
        break missingId;
      }

    id = R.id.tv_t_vin_val;
      TextView tvTVinVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTVinVal == null) {
        break missingId;
      }

    id = R.id.tv_trailer_details_lbl;
      TextView tvTrailerDetailsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerDetailsLbl == null) {
        break missingId;
      }

    id = R.id.tv_trailer_no_lbl;
      TextView tvTrailerNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerNoLbl == null) {
        break missingId;
      }

    id = R.id.tv_trailer_no_val;
      TextView tvTrailerNoVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerNoVal == null) {
        break missingId;
      }

    id = R.id.tv_truck_details_lbl;
      TextView tvTruckDetailsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckDetailsLbl == null) {
        break missingId;
      }

    id = R.id.tv_truck_no_lbl;
      TextView tvTruckNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNoLbl == null) {
        break missingId;
      }

    id = R.id.tv_truck_no_val;
      TextView tvTruckNoVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNoVal == null) {
        break missingId;
      }

    id = R.id.tv_type_lbl;
      TextView tvTypeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLbl == null) {
        break missingId;
      }

    id = com.eldmandate.eld.R.id.tv_type_val;
      TextView tvTypeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeVal == null) {
        break missingId;
      }

    id = R.id.tv_vin_lbl;
      TextView tvVinLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvVinLbl == null) {
        break missingId;
      }

    id = R.id.tv_vin_val;
      TextView tvVinVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVinVal == null) {
        break missingId;
      }

    // The five v_ ids are requested as View, so only absence, never class, can fail these lookups.
    id = R.id.v_company_details;
      View vCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (vCompanyDetails == null) {
        break missingId;
      }

    id = R.id.v_driver_details;
      View vDriverDetails = ViewBindings.findChildViewById(rootView, id);
      if (vDriverDetails == null) {
        break missingId;
      }

    id = R.id.v_form_details;
      View vFormDetails = ViewBindings.findChildViewById(rootView, id);
      if (vFormDetails == null) {
        break missingId;
      }

    id = R.id.v_trailer_details;
      View vTrailerDetails = ViewBindings.findChildViewById(rootView, id);
      if (vTrailerDetails == null) {
        break missingId;
      }

    // Once this last check passes, every local is non-null, which is what makes the constructor's
    // @NonNull parameters hold.
    id = R.id.v_truck_details;
      View vTruckDetails = ViewBindings.findChildViewById(rootView, id);
      if (vTruckDetails == null) {
        break missingId;
      }

    // rootView is cast only here, after all lookups, so a root that is not a RelativeLayout still
    // costs the full search before ClassCastException is thrown. The arguments must follow the
    // constructor's parameter order exactly.
    return new ActivityDvirformViewBinding((RelativeLayout) rootView, ivCompanyDetails,
        ivDriverDetails, ivFormDetails, ivSign, ivTrailerDetails, ivTruckDetails,
        layoutCompanyDetails, layoutCompanyHeader, layoutDriver, layoutDriverDetails,
        layoutDriverHeader, layoutForm, layoutFormDetails, layoutFormHeader, layoutLicense,
        layoutTrailer, layoutTrailerDetails, layoutTrailerHeader, layoutTruck, layoutTruckDetails,
        layoutTruckHeader, lytHeader, prgBarDashboard, tvAccessoriesLbl, tvAccessoriesVal,
        tvAddressLbl, tvAddressVal, tvCompanyDetailsLbl, tvCompanyNameLbl, tvCompanyNameVal,
        tvCtpatAccessoriesLbl, tvCtpatAccessoriesVal, tvDateLbl, tvDateVal, tvDefectStatusLbl,
        tvDefectStatusVal, tvDotLbl, tvDotVal, tvDriverDetailsLbl, tvDriverIdLbl, tvDriverIdVal,
        tvDriverNameLbl, tvDriverNameVal, tvFormDetailsLbl, tvFullView, tvLicNoLbl, tvLicNoVal,
        tvLicStateLbl, tvLicStateVal, tvOdoLbl, tvOdoVal, tvPlateNoLbl, tvPlateNoVal, tvRegStateLbl,
        tvRegStateVal, tvRemarksLbl, tvRemarksVal, tvSealNoLbl, tvSealNoVal, tvSignLbl, tvTPlateNoLbl,
        tvTPlateNoVal, tvTRegStateLbl, tvTRegStateVal, tvTVinLbl, tvTVinVal, tvTrailerDetailsLbl,
        tvTrailerNoLbl, tvTrailerNoVal, tvTruckDetailsLbl, tvTruckNoLbl, tvTruckNoVal, tvTypeLbl,
        tvTypeVal, tvVinLbl, tvVinVal, vCompanyDetails, vDriverDetails, vFormDetails, vTrailerDetails,
        vTruckDetails);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view by its resource name rather than a bare integer. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. The
    // message is the fixed prefix followed by that name; for example, it ends in id/tv_dot_lbl
    // when tv_dot_lbl was the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

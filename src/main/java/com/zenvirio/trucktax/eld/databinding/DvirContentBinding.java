/*
 * Holds typed references to the child views of the dvir_content layout so that callers can reach
 * them without their own findViewById calls. An instance comes from bind, or from inflate, which
 * inflates the layout, optionally attaches it and then calls bind. bind looks up each child by its
 * R.id in a fixed order and builds the object only when every lookup succeeds, so no public field
 * is ever null on an instance that exists. The fields are final and set once, so the binding
 * reflects the tree as it was at bind time, and views swapped in later are not seen through it.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * Final with a private constructor, so the only ways to get an instance are bind and the inflate
 * methods that end in it.
 */
public final class DvirContentBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout because bind casts the given view to that
   * type; getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four buttons below, like every public field, are assigned once in the constructor and are
   * non-null whenever bind has returned.
   */
  @NonNull
  public final Button btnDriverSign;

  @NonNull
  public final Button btnGetList;

  @NonNull
  public final Button btnPrePost;

  @NonNull
  public final Button btnSubmit;

  /**
   * Check boxes from the layout; the binding only holds them, so checked state and any grouping
   * between them are left to the code that uses this class.
   */
  @NonNull
  public final CheckBox cbCorrected;

  @NonNull
  public final CheckBox cbNeedNotCrt;

  @NonNull
  public final CheckBox cbPostTrip;

  @NonNull
  public final CheckBox cbPreTrip;

  @NonNull
  public final CheckBox cbSatisfactory;

  /**
   * Plain EditText, so only the standard EditText methods are available without a cast.
   */
  @NonNull
  public final EditText etOdoMtr;

  /**
   * Typed as the app's MultilineEditText subclass, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final MultilineEditText etRemarks;

  @NonNull
  public final EditText etTrailerNo;

  @NonNull
  public final EditText etTruckNo;

  /**
   * Typed as a Material TextInputLayout container, not as an editable field, so text must be read
   * from an EditText rather than from this field.
   */
  @NonNull
  public final TextInputLayout etTruckNoLayout;

  /**
   * Only the reference is kept; no adapter is set here, so the grid shows nothing until a caller
   * gives it one.
   */
  @NonNull
  public final GridView gdSemiAccessories;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivDriverSign;

  @NonNull
  public final LinearLayout layoutDriverSign;

  @NonNull
  public final LinearLayout layoutDvirForm;

  @NonNull
  public final TextInputLayout layoutEtOdoMtr;

  @NonNull
  public final TextInputLayout layoutEtRemarks;

  @NonNull
  public final TextInputLayout layoutEtTrailerNo;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPrePostBtn;

  @NonNull
  public final LinearLayout layoutPrePostCb;

  @NonNull
  public final RelativeLayout layoutPrePostEtBtnLv;

  @NonNull
  public final LinearLayout layoutPrgBar;

  @NonNull
  public final LinearLayout layoutTvAddress;

  @NonNull
  public final LinearLayout layoutTvCarrier;

  @NonNull
  public final LinearLayout layoutTvDate;

  /**
   * As with the grid, this list gets no adapter from the binding.
   */
  @NonNull
  public final ListView lvDvir;

  /**
   * The two progress bars are separate views; showing or hiding one does not affect the other.
   */
  @NonNull
  public final ProgressBar prgBarDvir;

  @NonNull
  public final ProgressBar prgBarLv;

  /**
   * Kept so callers can scroll programmatically, for example back to the top after an error.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddressTxt;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvCarrierTxt;

  @NonNull
  public final TextView tvCarrierValue;

  @NonNull
  public final TextView tvDateTxt;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvDvirFullScreenContent;

  @NonNull
  public final TextView tvErrMsgDvir;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvTruckNoTxt;

  @NonNull
  public final TextView tvTruckNoValue;

  /**
   * Typed only as View, so any view type carrying this id binds, and only View methods are
   * available.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Only stores references and does no lookup or checking of its own; it relies on bind to pass
   * non-null views in parameter order. Many parameters share a type, so swapping two of the same
   * type would still compile and silently point fields at the wrong views.
   */
  private DvirContentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDriverSign,
      @NonNull Button btnGetList, @NonNull Button btnPrePost, @NonNull Button btnSubmit,
      @NonNull CheckBox cbCorrected, @NonNull CheckBox cbNeedNotCrt, @NonNull CheckBox cbPostTrip,
      @NonNull CheckBox cbPreTrip, @NonNull CheckBox cbSatisfactory, @NonNull EditText etOdoMtr,
      @NonNull MultilineEditText etRemarks, @NonNull EditText etTrailerNo,
      @NonNull EditText etTruckNo, @NonNull TextInputLayout etTruckNoLayout,
      @NonNull GridView gdSemiAccessories, @NonNull ImageButton ibBack,
      @NonNull ImageView ivDriverSign, @NonNull LinearLayout layoutDriverSign,
      @NonNull LinearLayout layoutDvirForm, @NonNull TextInputLayout layoutEtOdoMtr,
      @NonNull TextInputLayout layoutEtRemarks, @NonNull TextInputLayout layoutEtTrailerNo,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutPrePostBtn,
      @NonNull LinearLayout layoutPrePostCb, @NonNull RelativeLayout layoutPrePostEtBtnLv,
      @NonNull LinearLayout layoutPrgBar, @NonNull LinearLayout layoutTvAddress,
      @NonNull LinearLayout layoutTvCarrier, @NonNull LinearLayout layoutTvDate,
      @NonNull ListView lvDvir, @NonNull ProgressBar prgBarDvir, @NonNull ProgressBar prgBarLv,
      @NonNull ScrollView scrollView, @NonNull TextView tvAddressTxt,
      @NonNull TextView tvAddressValue, @NonNull TextView tvCarrierTxt,
      @NonNull TextView tvCarrierValue, @NonNull TextView tvDateTxt, @NonNull TextView tvDateValue,
      @NonNull TextView tvDvirFullScreenContent, @NonNull TextView tvErrMsgDvir,
      @NonNull TextView tvHeading, @NonNull TextView tvNoRecord, @NonNull TextView tvTruckNoTxt,
      @NonNull TextView tvTruckNoValue, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnDriverSign = btnDriverSign;
    this.btnGetList = btnGetList;
    this.btnPrePost = btnPrePost;
    this.btnSubmit = btnSubmit;
    this.cbCorrected = cbCorrected;
    this.cbNeedNotCrt = cbNeedNotCrt;
    this.cbPostTrip = cbPostTrip;
    this.cbPreTrip = cbPreTrip;
    this.cbSatisfactory = cbSatisfactory;
    this.etOdoMtr = etOdoMtr;
    this.etRemarks = etRemarks;
    this.etTrailerNo = etTrailerNo;
    this.etTruckNo = etTruckNo;
    this.etTruckNoLayout = etTruckNoLayout;
    this.gdSemiAccessories = gdSemiAccessories;
    this.ibBack = ibBack;
    this.ivDriverSign = ivDriverSign;
    this.layoutDriverSign = layoutDriverSign;
    this.layoutDvirForm = layoutDvirForm;
    this.layoutEtOdoMtr = layoutEtOdoMtr;
    this.layoutEtRemarks = layoutEtRemarks;
    this.layoutEtTrailerNo = layoutEtTrailerNo;
    this.layoutHeader = layoutHeader;
    this.layoutPrePostBtn = layoutPrePostBtn;
    this.layoutPrePostCb = layoutPrePostCb;
    this.layoutPrePostEtBtnLv = layoutPrePostEtBtnLv;
    this.layoutPrgBar = layoutPrgBar;
    this.layoutTvAddress = layoutTvAddress;
    this.layoutTvCarrier = layoutTvCarrier;
    this.layoutTvDate = layoutTvDate;
    this.lvDvir = lvDvir;
    this.prgBarDvir = prgBarDvir;
    this.prgBarLv = prgBarLv;
    this.scrollView = scrollView;
    this.tvAddressTxt = tvAddressTxt;
    this.tvAddressValue = tvAddressValue;
    this.tvCarrierTxt = tvCarrierTxt;
    this.tvCarrierValue = tvCarrierValue;
    this.tvDateTxt = tvDateTxt;
    this.tvDateValue = tvDateValue;
    this.tvDvirFullScreenContent = tvDvirFullScreenContent;
    this.tvErrMsgDvir = tvErrMsgDvir;
    this.tvHeading = tvHeading;
    this.tvNoRecord = tvNoRecord;
    this.tvTruckNoTxt = tvTruckNoTxt;
    this.tvTruckNoValue = tvTruckNoValue;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent to resolve against and the view is
   * not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DvirContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static DvirContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent, and the parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.dvir_content, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation, so the view passed to bind is still the layout root and
      // not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that was inflated elsewhere from this layout. Besides the
   * NullPointerException for an absent id, a view found under an id but not of the field's type
   * fails with a ClassCastException at its assignment.
   */
  @NonNull
  public static DvirContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // id is declared outside the labelled block so that it still holds the id whose lookup failed
    // after a break. Example: if btn_driver_sign is found but btn_get_list is not, id equals
    // R.id.btn_get_list when control leaves the block, and none of the later lookups run.
    missingId: {
      // The order of these steps decides which id is reported when several are absent; reordering
      // them changes the error message but not the outcome.
      id = R.id.btn_driver_sign;
      Button btnDriverSign = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverSign == null) {
        break missingId;
      }

      id = R.id.btn_get_list;
      Button btnGetList = ViewBindings.findChildViewById(rootView, id);
      if (btnGetList == null) {
        break missingId;
      }

      id = R.id.btn_pre_post;
      Button btnPrePost = ViewBindings.findChildViewById(rootView, id);
      if (btnPrePost == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_corrected;
      CheckBox cbCorrected = ViewBindings.findChildViewById(rootView, id);
      if (cbCorrected == null) {
        break missingId;
      }

      id = R.id.cb_need_not_crt;
      CheckBox cbNeedNotCrt = ViewBindings.findChildViewById(rootView, id);
      if (cbNeedNotCrt == null) {
        break missingId;
      }

      id = R.id.cb_post_trip;
      CheckBox cbPostTrip = ViewBindings.findChildViewById(rootView, id);
      if (cbPostTrip == null) {
        break missingId;
      }

      id = R.id.cb_pre_trip;
      CheckBox cbPreTrip = ViewBindings.findChildViewById(rootView, id);
      if (cbPreTrip == null) {
        break missingId;
      }

      id = R.id.cb_satisfactory;
      CheckBox cbSatisfactory = ViewBindings.findChildViewById(rootView, id);
      if (cbSatisfactory == null) {
        break missingId;
      }

      id = R.id.et_odo_mtr;
      EditText etOdoMtr = ViewBindings.findChildViewById(rootView, id);
      if (etOdoMtr == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      // The assignment to MultilineEditText means a plain EditText carrying this id fails here
      // with a ClassCastException, not with the missing-view error.
      MultilineEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_trailer_no;
      EditText etTrailerNo = ViewBindings.findChildViewById(rootView, id);
      if (etTrailerNo == null) {
        break missingId;
      }

      id = R.id.et_truck_no;
      EditText etTruckNo = ViewBindings.findChildViewById(rootView, id);
      if (etTruckNo == null) {
        break missingId;
      }

      id = R.id.et_truck_no_layout;
      // A view with this id that is not a TextInputLayout throws a ClassCastException here instead
      // of breaking out of the block.
      TextInputLayout etTruckNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (etTruckNoLayout == null) {
        break missingId;
      }

      id = R.id.gd_semi_accessories;
      GridView gdSemiAccessories = ViewBindings.findChildViewById(rootView, id);
      if (gdSemiAccessories == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_driver_sign;
      ImageView ivDriverSign = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverSign == null) {
        break missingId;
      }

      id = R.id.layout_driver_sign;
      LinearLayout layoutDriverSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverSign == null) {
        break missingId;
      }

      id = R.id.layout_dvir_form;
      LinearLayout layoutDvirForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutDvirForm == null) {
        break missingId;
      }

      id = R.id.layout_et_odo_mtr;
      TextInputLayout layoutEtOdoMtr = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtOdoMtr == null) {
        break missingId;
      }

      id = R.id.layout_et_remarks;
      TextInputLayout layoutEtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtRemarks == null) {
        break missingId;
      }

      id = R.id.layout_et_trailer_no;
      TextInputLayout layoutEtTrailerNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtTrailerNo == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_pre_post_btn;
      LinearLayout layoutPrePostBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrePostBtn == null) {
        break missingId;
      }

      id = R.id.layout_pre_post_cb;
      LinearLayout layoutPrePostCb = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrePostCb == null) {
        break missingId;
      }

      id = R.id.layout_pre_post_et_btn_lv;
      RelativeLayout layoutPrePostEtBtnLv = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrePostEtBtnLv == null) {
        break missingId;
      }

      id = R.id.layout_prg_bar;
      LinearLayout layoutPrgBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrgBar == null) {
        break missingId;
      }

      id = R.id.layout_tv_address;
      LinearLayout layoutTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvAddress == null) {
        break missingId;
      }

      id = R.id.layout_tv_carrier;
      LinearLayout layoutTvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvCarrier == null) {
        break missingId;
      }

      id = R.id.layout_tv_date;
      LinearLayout layoutTvDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvDate == null) {
        break missingId;
      }

      id = R.id.lv_dvir;
      ListView lvDvir = ViewBindings.findChildViewById(rootView, id);
      if (lvDvir == null) {
        break missingId;
      }

      id = R.id.prg_bar_dvir;
      ProgressBar prgBarDvir = ViewBindings.findChildViewById(rootView, id);
      if (prgBarDvir == null) {
        break missingId;
      }

      id = R.id.prg_bar_lv;
      ProgressBar prgBarLv = ViewBindings.findChildViewById(rootView, id);
      if (prgBarLv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_address_txt;
      TextView tvAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTxt == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_carrier_txt;
      TextView tvCarrierTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierTxt == null) {
        break missingId;
      }

      id = R.id.tv_carrier_value;
      TextView tvCarrierValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierValue == null) {
        break missingId;
      }

      id = R.id.tv_date_txt;
      TextView tvDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTxt == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_dvir_full_screen_content;
      TextView tvDvirFullScreenContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDvirFullScreenContent == null) {
        break missingId;
      }

      id = R.id.tv_err_msg_dvir;
      TextView tvErrMsgDvir = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMsgDvir == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tv_truck_no_txt;
      TextView tvTruckNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNoTxt == null) {
        break missingId;
      }

      id = R.id.tv_truck_no_value;
      TextView tvTruckNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNoValue == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // As with the field, any View subclass satisfies this lookup, so only absence can fail it.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast here, so a root that is not a
      // RelativeLayout fails with a ClassCastException only after all children have been found.
      return new DvirContentBinding((RelativeLayout) rootView, btnDriverSign, btnGetList, btnPrePost,
          btnSubmit, cbCorrected, cbNeedNotCrt, cbPostTrip, cbPreTrip, cbSatisfactory, etOdoMtr,
          etRemarks, etTrailerNo, etTruckNo, etTruckNoLayout, gdSemiAccessories, ibBack,
          ivDriverSign, layoutDriverSign, layoutDvirForm, layoutEtOdoMtr, layoutEtRemarks,
          layoutEtTrailerNo, layoutHeader, layoutPrePostBtn, layoutPrePostCb, layoutPrePostEtBtnLv,
          layoutPrgBar, layoutTvAddress, layoutTvCarrier, layoutTvDate, lvDvir, prgBarDvir,
          prgBarLv, scrollView, tvAddressTxt, tvAddressValue, tvCarrierTxt, tvCarrierValue,
          tvDateTxt, tvDateValue, tvDvirFullScreenContent, tvErrMsgDvir, tvHeading, tvNoRecord,
          tvTruckNoTxt, tvTruckNoValue, viewSeparator);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull promise on every field: a caller either gets a fully
    // populated binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

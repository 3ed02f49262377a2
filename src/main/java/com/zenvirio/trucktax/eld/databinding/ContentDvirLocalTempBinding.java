/*
 * Holds typed, final references to the views of the content_dvir_local_temp layout, so callers can
 * reach them without their own id lookups. Both inflate methods inflate that layout and pass its
 * root to bind, and bind can also be called directly on a view inflated elsewhere. bind looks up
 * 37 views by id below the root in a fixed order. Only when every lookup succeeds does it call the
 * private constructor, so a returned instance never holds a null field. If any lookup fails, no
 * instance is made and an exception names the first missing id.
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
 * Every field is final and set once by the constructor, but the views themselves are live and can
 * be changed through these references.
 */
public final class ContentDvirLocalTempBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to RelativeLayout, so a root of any other
   * type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDriverSign;

  @NonNull
  public final Button btnSubmit;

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

  @NonNull
  public final EditText etOdoMtr;

  /**
   * Declared as MultilineEditText rather than EditText, so the view at et_remarks must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MultilineEditText etRemarks;

  @NonNull
  public final EditText etTrailerNo;

  @NonNull
  public final GridView gdSemiAccessories;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivDriverSign;

  @NonNull
  public final RelativeLayout layoutCount;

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
  public final LinearLayout layoutPrePostCb;

  @NonNull
  public final LinearLayout layoutTvAddress;

  @NonNull
  public final LinearLayout layoutTvCarrier;

  @NonNull
  public final LinearLayout layoutTvDate;

  @NonNull
  public final ProgressBar prgBarDvir;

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
  public final TextView tvTruckNoTxt;

  @NonNull
  public final TextView tvTruckNoValue;

  /**
   * Private, so bind is the only way to get an instance; bind passes each view only after checking
   * it is not null.
   */
  private ContentDvirLocalTempBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDriverSign, @NonNull Button btnSubmit, @NonNull CheckBox cbCorrected,
      @NonNull CheckBox cbNeedNotCrt, @NonNull CheckBox cbPostTrip, @NonNull CheckBox cbPreTrip,
      @NonNull CheckBox cbSatisfactory, @NonNull EditText etOdoMtr,
      @NonNull MultilineEditText etRemarks, @NonNull EditText etTrailerNo,
      @NonNull GridView gdSemiAccessories, @NonNull ImageButton ibBack,
      @NonNull ImageView ivDriverSign, @NonNull RelativeLayout layoutCount,
      @NonNull LinearLayout layoutDriverSign, @NonNull LinearLayout layoutDvirForm,
      @NonNull TextInputLayout layoutEtOdoMtr, @NonNull TextInputLayout layoutEtRemarks,
      @NonNull TextInputLayout layoutEtTrailerNo, @NonNull RelativeLayout layoutHeader,
      @NonNull LinearLayout layoutPrePostCb, @NonNull LinearLayout layoutTvAddress,
      @NonNull LinearLayout layoutTvCarrier, @NonNull LinearLayout layoutTvDate,
      @NonNull ProgressBar prgBarDvir, @NonNull ScrollView scrollView,
      @NonNull TextView tvAddressTxt, @NonNull TextView tvAddressValue,
      @NonNull TextView tvCarrierTxt, @NonNull TextView tvCarrierValue,
      @NonNull TextView tvDateTxt, @NonNull TextView tvDateValue,
      @NonNull TextView tvDvirFullScreenContent, @NonNull TextView tvErrMsgDvir,
      @NonNull TextView tvHeading, @NonNull TextView tvTruckNoTxt,
      @NonNull TextView tvTruckNoValue) {
    this.rootView = rootView;
    this.btnDriverSign = btnDriverSign;
    this.btnSubmit = btnSubmit;
    this.cbCorrected = cbCorrected;
    this.cbNeedNotCrt = cbNeedNotCrt;
    this.cbPostTrip = cbPostTrip;
    this.cbPreTrip = cbPreTrip;
    this.cbSatisfactory = cbSatisfactory;
    this.etOdoMtr = etOdoMtr;
    this.etRemarks = etRemarks;
    this.etTrailerNo = etTrailerNo;
    this.gdSemiAccessories = gdSemiAccessories;
    this.ibBack = ibBack;
    this.ivDriverSign = ivDriverSign;
    this.layoutCount = layoutCount;
    this.layoutDriverSign = layoutDriverSign;
    this.layoutDvirForm = layoutDvirForm;
    this.layoutEtOdoMtr = layoutEtOdoMtr;
    this.layoutEtRemarks = layoutEtRemarks;
    this.layoutEtTrailerNo = layoutEtTrailerNo;
    this.layoutHeader = layoutHeader;
    this.layoutPrePostCb = layoutPrePostCb;
    this.layoutTvAddress = layoutTvAddress;
    this.layoutTvCarrier = layoutTvCarrier;
    this.layoutTvDate = layoutTvDate;
    this.prgBarDvir = prgBarDvir;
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
    this.tvTruckNoTxt = tvTruckNoTxt;
    this.tvTruckNoValue = tvTruckNoValue;
  }

  /**
   * Returns the view given to bind unchanged; after inflate(inflater) that view has no parent, so
   * the caller must attach it, for example with setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the layout root gets no LayoutParams built for a
   * parent and comes back detached.
   */
  @NonNull
  public static ContentDvirLocalTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ContentDvirLocalTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching: parent is still given so the root's
    // LayoutParams are built for it, and inflate then returns the layout root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.content_dvir_local_temp, parent, false);
    if (attachToParent) {
      // Attached after inflation, so the binding's root is the view just added as parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every id below it. Lookups stop at the first
   * failure, so if both cb_pre_trip and et_remarks are absent, only cb_pre_trip is reported.
   */
  @NonNull
  public static ContentDvirLocalTempBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Reaching the return at the end of this block means all 37 lookups passed; any break skips it
    // and falls through to the throw with id still set to the failing lookup.
    missingId: {
      id = R.id.btn_driver_sign;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // declared type here is enforced only by the cast at this assignment, so a view of another
      // class at this id throws ClassCastException.
      Button btnDriverSign = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverSign == null) {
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
      MultilineEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_trailer_no;
      EditText etTrailerNo = ViewBindings.findChildViewById(rootView, id);
      if (etTrailerNo == null) {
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

      id = R.id.layout_count;
      RelativeLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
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

      id = R.id.layout_pre_post_cb;
      LinearLayout layoutPrePostCb = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrePostCb == null) {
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

      id = R.id.prg_bar_dvir;
      ProgressBar prgBarDvir = ViewBindings.findChildViewById(rootView, id);
      if (prgBarDvir == null) {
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

      id = R.id.tv_truck_no_txt;
      TextView tvTruckNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNoTxt == null) {
        break missingId;
      }

      // Last lookup; only after it passes is the constructor reached.
      id = R.id.tv_truck_no_value;
      TextView tvTruckNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNoValue == null) {
        break missingId;
      }

      // Casts the root only after every child is found, so a root that is not a RelativeLayout
      // passes all lookups and then fails here with ClassCastException. The argument order must
      // match the constructor's parameter order, because many parameters share a type and a
      // swapped pair would still compile.
      return new ContentDvirLocalTempBinding((RelativeLayout) rootView, btnDriverSign, btnSubmit,
          cbCorrected, cbNeedNotCrt, cbPostTrip, cbPreTrip, cbSatisfactory, etOdoMtr, etRemarks,
          etTrailerNo, gdSemiAccessories, ibBack, ivDriverSign, layoutCount, layoutDriverSign,
          layoutDvirForm, layoutEtOdoMtr, layoutEtRemarks, layoutEtTrailerNo, layoutHeader,
          layoutPrePostCb, layoutTvAddress, layoutTvCarrier, layoutTvDate, prgBarDvir, scrollView,
          tvAddressTxt, tvAddressValue, tvCarrierTxt, tvCarrierValue, tvDateTxt, tvDateValue,
          tvDvirFullScreenContent, tvErrMsgDvir, tvHeading, tvTruckNoTxt, tvTruckNoValue);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // full name of the form package:type/entry, for example ending in id/et_odo_mtr when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: a missing view always ends in this exception, with a message
    // made of Missing required view with ID: followed by that full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

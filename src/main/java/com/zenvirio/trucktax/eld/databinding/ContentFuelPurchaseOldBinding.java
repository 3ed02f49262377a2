/*
 * Holds typed references to the thirty-four views of the content_fuel_purchase_old layout: text
 * inputs for amount, quantity and location, labels for date, time, latitude and longitude, image
 * views, a fuel-type Spinner, a truck-number autocomplete field and a save button. Both inflate
 * overloads lead to bind. bind looks up each view by ID in the same order as the constructor
 * parameters and stops at the first one it cannot find. Because of that, any instance it returns
 * has every field non-null and rooted under one ConstraintLayout. Callers then read the views from
 * the public final fields, which are never reassigned after construction.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;

public final class ContentFuelPurchaseOldBinding implements ViewBinding {
  /**
   * This is the view passed to bind, stored after a cast to ConstraintLayout. A root of another
   * type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout amountValL;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView dateTxtHt;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final MultilineEditText etLocationDesc;

  @NonNull
  public final TextInputLayout etLocationDescLayout;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView fuelIcon;

  @NonNull
  public final TextView fuelPurchaseFullscreenContent;

  @NonNull
  public final TextView fuelType;

  @NonNull
  public final TextInputLayout gallonValL;

  /**
   * A Guideline is a ConstraintLayout helper that other views are positioned against. It is bound
   * here even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * A ConstraintLayout Group changes the visibility of all its referenced views together. Setting
   * visibility on this one field affects every member view, not just a single widget.
   */
  @NonNull
  public final Group homeTerminalDateTimeGroup;

  @NonNull
  public final TextView homeTerminalText;

  @NonNull
  public final ImageView ivBill;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final TextView latTxt;

  @NonNull
  public final TextView lonTxt;

  /**
   * Despite its name, this field holds a LinearLayout. The actual Spinner widget is tvFuelType.
   */
  @NonNull
  public final LinearLayout spinner;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView timeTxtHt;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateHt;

  /**
   * This is the only Spinner in the binding. Its selection must be read through Spinner methods,
   * not as text like the neighbouring TextView fields.
   */
  @NonNull
  public final Spinner tvFuelType;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeHt;

  /**
   * An AutoCompleteTextView, so the truck number can be typed freely as well as picked from
   * suggestions, depending on any adapter that is set.
   */
  @NonNull
  public final AutoCompleteTextView tvTruckNo;

  /**
   * This TextInputLayout wraps tvTruckNo in the layout. Hints and error messages belong on the
   * wrapper, while the typed text is on tvTruckNo.
   */
  @NonNull
  public final TextInputLayout tvTruckNoText;

  /**
   * The constructor is private, so instances come only from bind. The parameter order must match
   * the argument list bind passes, because many parameters share a type and a swap would compile
   * but bind the wrong views.
   */
  private ContentFuelPurchaseOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amountValL, @NonNull Button btnSave, @NonNull TextView dateTxt,
      @NonNull TextView dateTxtHt, @NonNull TextView deviceText, @NonNull EditText etAmount,
      @NonNull MultilineEditText etLocationDesc, @NonNull TextInputLayout etLocationDescLayout,
      @NonNull EditText etQuantity, @NonNull ImageView fuelIcon,
      @NonNull TextView fuelPurchaseFullscreenContent, @NonNull TextView fuelType,
      @NonNull TextInputLayout gallonValL, @NonNull Guideline guideline2,
      @NonNull Group homeTerminalDateTimeGroup, @NonNull TextView homeTerminalText,
      @NonNull ImageView ivBill, @NonNull ImageView ivCapture, @NonNull TextView latTxt,
      @NonNull TextView lonTxt, @NonNull LinearLayout spinner, @NonNull TextView textView5,
      @NonNull TextView timeTxt, @NonNull TextView timeTxtHt, @NonNull TextView tvCapture,
      @NonNull TextView tvDate, @NonNull TextView tvDateHt, @NonNull Spinner tvFuelType,
      @NonNull TextView tvLat, @NonNull TextView tvLon, @NonNull TextView tvTime,
      @NonNull TextView tvTimeHt, @NonNull AutoCompleteTextView tvTruckNo,
      @NonNull TextInputLayout tvTruckNoText) {
    this.rootView = rootView;
    this.amountValL = amountValL;
    this.btnSave = btnSave;
    this.dateTxt = dateTxt;
    this.dateTxtHt = dateTxtHt;
    this.deviceText = deviceText;
    this.etAmount = etAmount;
    this.etLocationDesc = etLocationDesc;
    this.etLocationDescLayout = etLocationDescLayout;
    this.etQuantity = etQuantity;
    this.fuelIcon = fuelIcon;
    this.fuelPurchaseFullscreenContent = fuelPurchaseFullscreenContent;
    this.fuelType = fuelType;
    this.gallonValL = gallonValL;
    this.guideline2 = guideline2;
    this.homeTerminalDateTimeGroup = homeTerminalDateTimeGroup;
    this.homeTerminalText = homeTerminalText;
    this.ivBill = ivBill;
    this.ivCapture = ivCapture;
    this.latTxt = latTxt;
    this.lonTxt = lonTxt;
    this.spinner = spinner;
    this.textView5 = textView5;
    this.timeTxt = timeTxt;
    this.timeTxtHt = timeTxtHt;
    this.tvCapture = tvCapture;
    this.tvDate = tvDate;
    this.tvDateHt = tvDateHt;
    this.tvFuelType = tvFuelType;
    this.tvLat = tvLat;
    this.tvLon = tvLon;
    this.tvTime = tvTime;
    this.tvTimeHt = tvTimeHt;
    this.tvTruckNo = tvTruckNo;
    this.tvTruckNoText = tvTruckNoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFuelPurchaseOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached;
    // the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFuelPurchaseOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root instead of the
    // parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_fuel_purchase_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFuelPurchaseOldBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for failures. Each null check stores the failing ID
    // and breaks out, skipping every later lookup and the constructor call.
    missingId: {
      // findViewById searches the root and its descendants, so each view may sit at any depth
      // under the root, not only as a direct child.
      TextInputLayout amountValL = rootView.findViewById(R.id.amount_val_l);
      if (amountValL == null) {
        id = R.id.amount_val_l;
        break missingId;
      }

      // This lookup and its error ID use a different package's R class from the rest of the file.
      // The ID has to match the one the inflated layout actually assigns, or the lookup returns
      // null and bind throws.
      Button btnSave = rootView.findViewById(com.eldmandate.eld.R.id.btn_save);
      if (btnSave == null) {
        id = com.eldmandate.eld.R.id.btn_save;
        break missingId;
      }

      TextView dateTxt = rootView.findViewById(R.id.date_txt);
      if (dateTxt == null) {
        id = R.id.date_txt;
        break missingId;
      }

      TextView dateTxtHt = rootView.findViewById(R.id.date_txt_ht);
      if (dateTxtHt == null) {
        id = R.id.date_txt_ht;
        break missingId;
      }

      TextView deviceText = rootView.findViewById(R.id.device_text);
      if (deviceText == null) {
        id = R.id.device_text;
        break missingId;
      }

      EditText etAmount = rootView.findViewById(R.id.et_amount);
      if (etAmount == null) {
        id = R.id.et_amount;
        break missingId;
      }

      // Declared as MultilineEditText, so the view found under this ID must be that type; a plain
      // EditText would fail the implicit cast with ClassCastException.
      MultilineEditText etLocationDesc = rootView.findViewById(R.id.et_location_desc);
      if (etLocationDesc == null) {
        id = R.id.et_location_desc;
        break missingId;
      }

      TextInputLayout etLocationDescLayout = rootView.findViewById(R.id.et_location_desc_layout);
      if (etLocationDescLayout == null) {
        id = R.id.et_location_desc_layout;
        break missingId;
      }

      EditText etQuantity = rootView.findViewById(R.id.et_quantity);
      if (etQuantity == null) {
        id = R.id.et_quantity;
        break missingId;
      }

      ImageView fuelIcon = rootView.findViewById(R.id.fuel_icon);
      if (fuelIcon == null) {
        id = R.id.fuel_icon;
        break missingId;
      }

      TextView fuelPurchaseFullscreenContent = rootView.findViewById(R.id.fuel_purchase_fullscreen_content);
      if (fuelPurchaseFullscreenContent == null) {
        id = R.id.fuel_purchase_fullscreen_content;
        break missingId;
      }

      TextView fuelType = rootView.findViewById(R.id.fuel_type);
      if (fuelType == null) {
        id = R.id.fuel_type;
        break missingId;
      }

      TextInputLayout gallonValL = rootView.findViewById(R.id.gallon_val_l);
      if (gallonValL == null) {
        id = R.id.gallon_val_l;
        break missingId;
      }

      Guideline guideline2 = rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
        id = R.id.guideline2;
        break missingId;
      }

      Group homeTerminalDateTimeGroup = rootView.findViewById(R.id.home_terminal_date_time_group);
      if (homeTerminalDateTimeGroup == null) {
        id = R.id.home_terminal_date_time_group;
        break missingId;
      }

      TextView homeTerminalText = rootView.findViewById(R.id.home_terminal_text);
      if (homeTerminalText == null) {
        id = R.id.home_terminal_text;
        break missingId;
      }

      ImageView ivBill = rootView.findViewById(R.id.iv_bill);
      if (ivBill == null) {
        id = R.id.iv_bill;
        break missingId;
      }

      ImageView ivCapture = rootView.findViewById(R.id.iv_capture);
      if (ivCapture == null) {
        id = R.id.iv_capture;
        break missingId;
      }

      TextView latTxt = rootView.findViewById(R.id.lat_txt);
      if (latTxt == null) {
        id = R.id.lat_txt;
        break missingId;
      }

      TextView lonTxt = rootView.findViewById(R.id.lon_txt);
      if (lonTxt == null) {
        id = R.id.lon_txt;
        break missingId;
      }

      LinearLayout spinner = rootView.findViewById(R.id.spinner);
      if (spinner == null) {
        id = R.id.spinner;
        break missingId;
      }

      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        id = R.id.textView5;
        break missingId;
      }

      TextView timeTxt = rootView.findViewById(R.id.time_txt);
      if (timeTxt == null) {
        id = R.id.time_txt;
        break missingId;
      }

      TextView timeTxtHt = rootView.findViewById(R.id.time_txt_ht);
      if (timeTxtHt == null) {
        id = R.id.time_txt_ht;
        break missingId;
      }

      TextView tvCapture = rootView.findViewById(R.id.tv_capture);
      if (tvCapture == null) {
        id = R.id.tv_capture;
        break missingId;
      }

      // Like btnSave, this lookup and its error ID use the other package's R class.
      TextView tvDate = rootView.findViewById(com.eldmandate.eld.R.id.tv_date);
      if (tvDate == null) {
        id = com.eldmandate.eld.R.id.tv_date;
        break missingId;
      }

      TextView tvDateHt = rootView.findViewById(R.id.tv_date_ht);
      if (tvDateHt == null) {
        id = R.id.tv_date_ht;
        break missingId;
      }

      Spinner tvFuelType = rootView.findViewById(R.id.tv_fuel_type);
      if (tvFuelType == null) {
        id = R.id.tv_fuel_type;
        break missingId;
      }

      TextView tvLat = rootView.findViewById(R.id.tv_lat);
      if (tvLat == null) {
        id = R.id.tv_lat;
        break missingId;
      }

      TextView tvLon = rootView.findViewById(R.id.tv_lon);
      if (tvLon == null) {
        id = R.id.tv_lon;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvTimeHt = rootView.findViewById(R.id.tv_time_ht);
      if (tvTimeHt == null) {
        id = R.id.tv_time_ht;
        break missingId;
      }

      AutoCompleteTextView tvTruckNo = rootView.findViewById(R.id.tv_truck_no);
      if (tvTruckNo == null) {
        id = R.id.tv_truck_no;
        break missingId;
      }

      TextInputLayout tvTruckNoText = rootView.findViewById(R.id.tv_truck_no_text);
      if (tvTruckNoText == null) {
        id = R.id.tv_truck_no_text;
        break missingId;
      }

      // This is reached only when all thirty-four lookups succeed. The root is cast to
      // ConstraintLayout here.
      return new ContentFuelPurchaseOldBinding((ConstraintLayout) rootView, amountValL, btnSave,
          dateTxt, dateTxtHt, deviceText, etAmount, etLocationDesc, etLocationDescLayout,
          etQuantity, fuelIcon, fuelPurchaseFullscreenContent, fuelType, gallonValL, guideline2,
          homeTerminalDateTimeGroup, homeTerminalText, ivBill, ivCapture, latTxt, lonTxt, spinner,
          textView5, timeTxt, timeTxtHt, tvCapture, tvDate, tvDateHt, tvFuelType, tvLat, tvLon,
          tvTime, tvTimeHt, tvTruckNo, tvTruckNoText);
    }
    // Example: if the layout has no view with the et_quantity ID, the first eight lookups succeed.
    // The ninth stores that ID and breaks out, so execution lands here. getResourceName then
    // yields its name in package:id/et_quantity form.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException naming only the first absent ID. Any
    // later missing IDs go unreported until that one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

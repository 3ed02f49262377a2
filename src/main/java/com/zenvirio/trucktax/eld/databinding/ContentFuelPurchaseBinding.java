/*
 * Holds typed references to the views of the content_fuel_purchase layout, whose root is a
 * ScrollView. A caller either inflates the layout through one of the two inflate methods or passes
 * an already inflated tree to bind. Both paths end in bind, which looks up each child by id in a
 * fixed order, stops at the first one that is absent and throws, and otherwise passes all
 * thirty-three views to the private constructor. The finished object exposes only those final
 * references and the root, so its state is just the view tree it was built from.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.CustomTextClock;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;
import com.zenvirio.trucktax.eld.customResources.TextLocation;

public final class ContentFuelPurchaseBinding implements ViewBinding {
  /**
   * Private and only reachable through getRoot; because bind casts the tree it is given before
   * construction, this always holds a real ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and is non-null once bind has returned, because bind never
   * constructs the object when a lookup fails.
   */
  @NonNull
  public final TextInputLayout amountValL;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button captureBill;

  @NonNull
  public final ImageButton clearBill;

  @NonNull
  public final CustomTextClock currentTime;

  @NonNull
  public final CustomTextClock currentTimeHt;

  @NonNull
  public final TextView deviceDateTimeText;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final MultilineEditText etLocationDesc;

  @NonNull
  public final TextInputLayout etLocationDescLayout;

  @NonNull
  public final MultilineEditText etLocationState;

  @NonNull
  public final TextInputLayout etLocationStateLayout;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final Button fuelAmountUnitGallon;

  @NonNull
  public final Button fuelAmountUnitLitre;

  @NonNull
  public final ImageView fuelIcon;

  @NonNull
  public final TextView fuelPurchaseErrorText;

  @NonNull
  public final TextView fuelPurchaseFullscreenContent;

  @NonNull
  public final TextView fuelPurchaseHeader;

  @NonNull
  public final TextView fuelPurchaseSuccessText;

  /**
   * A ConstraintLayout helper rather than a visible control, yet still required: removing it from
   * the layout makes bind throw just as for any other view.
   */
  @NonNull
  public final Barrier fuelPurchaseTextBarrier;

  /**
   * Typed as plain View, so any kind of view carrying fuel_purchase_unit_error_view satisfies the
   * lookup.
   */
  @NonNull
  public final View fuelPurchaseUnitErrorView;

  @NonNull
  public final TextView fuelPurchaseWarnText;

  @NonNull
  public final TextView fuelType;

  @NonNull
  public final TextInputLayout gallonValL;

  @NonNull
  public final TextView htDateTimeText;

  @NonNull
  public final ImageView ivBill;

  /**
   * TextLocation is a custom view type; bind's lookup only succeeds if the layout declares that
   * type under location_address_value, otherwise the assignment fails with a ClassCastException.
   */
  @NonNull
  public final TextLocation locationAddressValue;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextLocation locationValue;

  /**
   * Despite its prefix this is a Spinner, and the layout must declare a Spinner under tv_fuel_type
   * for bind to assign it.
   */
  @NonNull
  public final Spinner tvFuelType;

  @NonNull
  public final AutoCompleteTextView tvTruckNo;

  @NonNull
  public final TextInputLayout tvTruckNoText;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match the call
   * at the end of bind: many neighbouring parameters share a type, such as the TextView and
   * TextInputLayout runs, so a swap would still compile and quietly wire the wrong view.
   */
  private ContentFuelPurchaseBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout amountValL, @NonNull Button btnSave, @NonNull Button captureBill,
      @NonNull ImageButton clearBill, @NonNull CustomTextClock currentTime,
      @NonNull CustomTextClock currentTimeHt, @NonNull TextView deviceDateTimeText,
      @NonNull TextInputEditText etAmount, @NonNull MultilineEditText etLocationDesc,
      @NonNull TextInputLayout etLocationDescLayout, @NonNull MultilineEditText etLocationState,
      @NonNull TextInputLayout etLocationStateLayout, @NonNull TextInputEditText etQuantity,
      @NonNull Button fuelAmountUnitGallon, @NonNull Button fuelAmountUnitLitre,
      @NonNull ImageView fuelIcon, @NonNull TextView fuelPurchaseErrorText,
      @NonNull TextView fuelPurchaseFullscreenContent, @NonNull TextView fuelPurchaseHeader,
      @NonNull TextView fuelPurchaseSuccessText, @NonNull Barrier fuelPurchaseTextBarrier,
      @NonNull View fuelPurchaseUnitErrorView, @NonNull TextView fuelPurchaseWarnText,
      @NonNull TextView fuelType, @NonNull TextInputLayout gallonValL,
      @NonNull TextView htDateTimeText, @NonNull ImageView ivBill,
      @NonNull TextLocation locationAddressValue, @NonNull TextView locationText,
      @NonNull TextLocation locationValue, @NonNull Spinner tvFuelType,
      @NonNull AutoCompleteTextView tvTruckNo, @NonNull TextInputLayout tvTruckNoText) {
    this.rootView = rootView;
    this.amountValL = amountValL;
    this.btnSave = btnSave;
    this.captureBill = captureBill;
    this.clearBill = clearBill;
    this.currentTime = currentTime;
    this.currentTimeHt = currentTimeHt;
    this.deviceDateTimeText = deviceDateTimeText;
    this.etAmount = etAmount;
    this.etLocationDesc = etLocationDesc;
    this.etLocationDescLayout = etLocationDescLayout;
    this.etLocationState = etLocationState;
    this.etLocationStateLayout = etLocationStateLayout;
    this.etQuantity = etQuantity;
    this.fuelAmountUnitGallon = fuelAmountUnitGallon;
    this.fuelAmountUnitLitre = fuelAmountUnitLitre;
    this.fuelIcon = fuelIcon;
    this.fuelPurchaseErrorText = fuelPurchaseErrorText;
    this.fuelPurchaseFullscreenContent = fuelPurchaseFullscreenContent;
    this.fuelPurchaseHeader = fuelPurchaseHeader;
    this.fuelPurchaseSuccessText = fuelPurchaseSuccessText;
    this.fuelPurchaseTextBarrier = fuelPurchaseTextBarrier;
    this.fuelPurchaseUnitErrorView = fuelPurchaseUnitErrorView;
    this.fuelPurchaseWarnText = fuelPurchaseWarnText;
    this.fuelType = fuelType;
    this.gallonValL = gallonValL;
    this.htDateTimeText = htDateTimeText;
    this.ivBill = ivBill;
    this.locationAddressValue = locationAddressValue;
    this.locationText = locationText;
    this.locationValue = locationValue;
    this.tvFuelType = tvFuelType;
    this.tvTruckNo = tvTruckNo;
    this.tvTruckNoText = tvTruckNoText;
  }

  /**
   * Returns the same ScrollView on every call; this is the view to hand to setContentView or to
   * return from a fragment.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated layout gets no layout params from a container
   * and is never attached.
   */
  @NonNull
  public static ContentFuelPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFuelPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root itself rather than the
    // parent, so bind always receives the tree it expects. The parent, when given, is still passed
    // so that layout params are built from it.
    View root = inflater.inflate(R.layout.content_fuel_purchase, parent, false);
    // When attachToParent is true, parent must be non-null; the view is added only after inflation
    // so that the root handed to bind stays the layout's own ScrollView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that already contains these ids, whether it was just inflated or included
   * elsewhere. Lookups run in field order, and the first missing view decides the error message.
   */
  @NonNull
  public static ContentFuelPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below; a full pass returns from inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.amount_val_l;
      // The lookup searches beneath rootView, and its generic result is cast to the declared local
      // type, so a view of the wrong class fails here rather than at later use.
      TextInputLayout amountValL = ViewBindings.findChildViewById(rootView, id);
      if (amountValL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.capture_bill;
      Button captureBill = ViewBindings.findChildViewById(rootView, id);
      if (captureBill == null) {
        break missingId;
      }

      id = R.id.clear_bill;
      ImageButton clearBill = ViewBindings.findChildViewById(rootView, id);
      if (clearBill == null) {
        break missingId;
      }

      id = R.id.current_time;
      CustomTextClock currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.current_time_ht;
      CustomTextClock currentTimeHt = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeHt == null) {
        break missingId;
      }

      id = R.id.device_date_time_text;
      TextView deviceDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceDateTimeText == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_location_desc;
      MultilineEditText etLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (etLocationDesc == null) {
        break missingId;
      }

      id = R.id.et_location_desc_layout;
      TextInputLayout etLocationDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLocationDescLayout == null) {
        break missingId;
      }

      id = R.id.et_location_state;
      MultilineEditText etLocationState = ViewBindings.findChildViewById(rootView, id);
      if (etLocationState == null) {
        break missingId;
      }

      id = R.id.et_location_state_layout;
      TextInputLayout etLocationStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLocationStateLayout == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      TextInputEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.fuel_amount_unit_gallon;
      Button fuelAmountUnitGallon = ViewBindings.findChildViewById(rootView, id);
      if (fuelAmountUnitGallon == null) {
        break missingId;
      }

      id = R.id.fuel_amount_unit_litre;
      Button fuelAmountUnitLitre = ViewBindings.findChildViewById(rootView, id);
      if (fuelAmountUnitLitre == null) {
        break missingId;
      }

      id = R.id.fuel_icon;
      ImageView fuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelIcon == null) {
        break missingId;
      }

      id = R.id.fuel_purchase_error_text;
      TextView fuelPurchaseErrorText = ViewBindings.findChildViewById(rootView, id);
      if (fuelPurchaseErrorText == null) {
        break missingId;
      }

      id = R.id.fuel_purchase_fullscreen_content;
      TextView fuelPurchaseFullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fuelPurchaseFullscreenContent == null) {
        break missingId;
      }

      id = R.id.fuel_purchase_header;
      TextView fuelPurchaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (fuelPurchaseHeader == null) {
        break missingId;
      }

      id = R.id.fuel_purchase_success_text;
      TextView fuelPurchaseSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (fuelPurchaseSuccessText == null) {
        break missingId;
      }

      // Looked up like any content view, so a layout change that drops this barrier stops the
      // whole binding.
      id = R.id.fuel_purchase_text_barrier;
      Barrier fuelPurchaseTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fuelPurchaseTextBarrier == null) {
        break missingId;
      }

      id = R.id.fuel_purchase_unit_error_view;
      View fuelPurchaseUnitErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fuelPurchaseUnitErrorView == null) {
        break missingId;
      }

      id = R.id.fuel_purchase_warn_text;
      TextView fuelPurchaseWarnText = ViewBindings.findChildViewById(rootView, id);
      if (fuelPurchaseWarnText == null) {
        break missingId;
      }

      id = R.id.fuel_type;
      TextView fuelType = ViewBindings.findChildViewById(rootView, id);
      if (fuelType == null) {
        break missingId;
      }

      id = R.id.gallon_val_l;
      TextInputLayout gallonValL = ViewBindings.findChildViewById(rootView, id);
      if (gallonValL == null) {
        break missingId;
      }

      id = R.id.ht_date_time_text;
      TextView htDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (htDateTimeText == null) {
        break missingId;
      }

      id = R.id.iv_bill;
      ImageView ivBill = ViewBindings.findChildViewById(rootView, id);
      if (ivBill == null) {
        break missingId;
      }

      id = R.id.location_address_value;
      TextLocation locationAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressValue == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.location_value;
      TextLocation locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      Spinner tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_truck_no;
      AutoCompleteTextView tvTruckNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNo == null) {
        break missingId;
      }

      id = R.id.tv_truck_no_text;
      TextInputLayout tvTruckNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNoText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException, not the NullPointerException below, if the root of
      // the given tree is not a ScrollView.
      return new ContentFuelPurchaseBinding((ScrollView) rootView, amountValL, btnSave, captureBill,
          clearBill, currentTime, currentTimeHt, deviceDateTimeText, etAmount, etLocationDesc,
          etLocationDescLayout, etLocationState, etLocationStateLayout, etQuantity,
          fuelAmountUnitGallon, fuelAmountUnitLitre, fuelIcon, fuelPurchaseErrorText,
          fuelPurchaseFullscreenContent, fuelPurchaseHeader, fuelPurchaseSuccessText,
          fuelPurchaseTextBarrier, fuelPurchaseUnitErrorView, fuelPurchaseWarnText, fuelType,
          gallonValL, htDateTimeText, ivBill, locationAddressValue, locationText, locationValue,
          tvFuelType, tvTruckNo, tvTruckNoText);
    }
    // Turns the remembered numeric id into its full resource name. For example, if et_amount is
    // missing, id still equals R.id.et_amount, and the message ends in the name of the form
    // package:id/et_amount.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; callers see one
    // exception type for any absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the consignee_info layout to typed final fields, so callers can reach the
 * consignee form controls without repeated lookups. A caller either inflates the layout through
 * one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up every child by id in a fixed order and builds the instance only
 * when all of them are found; otherwise it throws, so a constructed binding never holds a null
 * view. getRoot hands back the layout root for the caller to attach or display.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

/**
 * The fields are final and set once in the private constructor, so the set of views is fixed for
 * the life of the binding, and only bind creates instances.
 */
public final class ConsigneeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button consignmentConsigneeClear;

  @NonNull
  public final TextView consignmentConsigneeHeader;

  @NonNull
  public final AutoCompleteTextView consignmentFormAddr;

  @NonNull
  public final TextInputLayout consignmentFormAddrL;

  @NonNull
  public final AutoCompleteTextView consignmentFormCity;

  @NonNull
  public final TextInputLayout consignmentFormCityL;

  @NonNull
  public final Spinner consignmentFormCountryL;

  @NonNull
  public final AutoCompleteTextView consignmentFormName;

  @NonNull
  public final TextInputLayout consignmentFormNameL;

  @NonNull
  public final Spinner consignmentFormState1;

  @NonNull
  public final AutoCompleteTextView consignmentFormZip;

  @NonNull
  public final TextInputLayout consignmentFormZipL;

  @NonNull
  public final View separator1;

  @NonNull
  public final View vConsignCountry;

  @NonNull
  public final View vConsignState;

  private ConsigneeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button consignmentConsigneeClear, @NonNull TextView consignmentConsigneeHeader,
      @NonNull AutoCompleteTextView consignmentFormAddr,
      @NonNull TextInputLayout consignmentFormAddrL,
      @NonNull AutoCompleteTextView consignmentFormCity,
      @NonNull TextInputLayout consignmentFormCityL, @NonNull Spinner consignmentFormCountryL,
      @NonNull AutoCompleteTextView consignmentFormName,
      @NonNull TextInputLayout consignmentFormNameL, @NonNull Spinner consignmentFormState1,
      @NonNull AutoCompleteTextView consignmentFormZip,
      @NonNull TextInputLayout consignmentFormZipL, @NonNull View separator1,
      @NonNull View vConsignCountry, @NonNull View vConsignState) {
    this.rootView = rootView;
    this.consignmentConsigneeClear = consignmentConsigneeClear;
    this.consignmentConsigneeHeader = consignmentConsigneeHeader;
    this.consignmentFormAddr = consignmentFormAddr;
    this.consignmentFormAddrL = consignmentFormAddrL;
    this.consignmentFormCity = consignmentFormCity;
    this.consignmentFormCityL = consignmentFormCityL;
    this.consignmentFormCountryL = consignmentFormCountryL;
    this.consignmentFormName = consignmentFormName;
    this.consignmentFormNameL = consignmentFormNameL;
    this.consignmentFormState1 = consignmentFormState1;
    this.consignmentFormZip = consignmentFormZip;
    this.consignmentFormZipL = consignmentFormZipL;
    this.separator1 = separator1;
    this.vConsignCountry = vConsignCountry;
    this.vConsignState = vConsignState;
  }

  /**
   * Returns the view that bind received, already cast to ConstraintLayout, which is what a caller
   * attaches to a container or uses as screen content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsigneeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout parameters are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsigneeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root rather than
    // the parent, while parent is still used to build layout parameters; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.consignee_info, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsigneeInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, for use in the error message.
    int id;
    // Each lookup follows one pattern: store the id, search the descendants of rootView, and break
    // out of the block on null. Only reaching the return at the end of the block avoids the throw
    // below.
    missingId: {
      id = R.id.consignment_consignee_clear;
      Button consignmentConsigneeClear = ViewBindings.findChildViewById(rootView, id);
      if (consignmentConsigneeClear == null) {
        break missingId;
      }

      id = R.id.consignment_consignee_header;
      TextView consignmentConsigneeHeader = ViewBindings.findChildViewById(rootView, id);
      if (consignmentConsigneeHeader == null) {
        break missingId;
      }

      // This id and several below come from com.eldmandate.eld.R instead of the imported R class;
      // a null result for any of them takes the same break path.
      id = com.eldmandate.eld.R.id.consignment_form_addr;
      AutoCompleteTextView consignmentFormAddr = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormAddr == null) {
        break missingId;
      }

      id = R.id.consignment_form_addr_l;
      TextInputLayout consignmentFormAddrL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormAddrL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_city;
      AutoCompleteTextView consignmentFormCity = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormCity == null) {
        break missingId;
      }

      id = R.id.consignment_form_city_l;
      TextInputLayout consignmentFormCityL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormCityL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_country_l;
      Spinner consignmentFormCountryL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormCountryL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_name;
      AutoCompleteTextView consignmentFormName = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormName == null) {
        break missingId;
      }

      id = R.id.consignment_form_name_l;
      TextInputLayout consignmentFormNameL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormNameL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_state_1;
      Spinner consignmentFormState1 = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormState1 == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_zip;
      AutoCompleteTextView consignmentFormZip = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormZip == null) {
        break missingId;
      }

      id = R.id.consignment_form_zip_l;
      TextInputLayout consignmentFormZipL = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormZipL == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.v_consign_country;
      View vConsignCountry = ViewBindings.findChildViewById(rootView, id);
      if (vConsignCountry == null) {
        break missingId;
      }

      id = R.id.v_consign_state;
      View vConsignState = ViewBindings.findChildViewById(rootView, id);
      if (vConsignState == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type raises
      // ClassCastException here, after all children were already found.
      return new ConsigneeInfoBinding((ConstraintLayout) rootView, consignmentConsigneeClear,
          consignmentConsigneeHeader, consignmentFormAddr, consignmentFormAddrL,
          consignmentFormCity, consignmentFormCityL, consignmentFormCountryL, consignmentFormName,
          consignmentFormNameL, consignmentFormState1, consignmentFormZip, consignmentFormZipL,
          separator1, vConsignCountry, vConsignState);
    }
    // Example: if the header lookup fails, id still holds R.id.consignment_consignee_header, and
    // getResourceName yields its full package:type/name string, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_load_shipper form layout to typed fields: text inputs, their
 * wrapping input layouts, two spinners, save and cancel buttons and an error text. inflate builds
 * the layout and passes its root to bind, and bind can also be called directly on an existing
 * root. bind looks up thirteen children in a fixed order and builds the binding only if all are
 * present. Otherwise it throws with the name of the first id that was missing. Nothing is shared
 * between instances; each binding wraps one inflated view tree.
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
 * Every public field is final and filled only by the private constructor, which bind reaches after
 * all lookups succeed.
 */
public final class FragmentLoadShipperBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as a ConstraintLayout, so layouts whose root has another type
   * cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shipperErrorText;

  @NonNull
  public final AutoCompleteTextView shipperFormAddress;

  /**
   * Each AutoCompleteTextView field has a matching TextInputLayout field, and the two are looked
   * up by separate ids. bind checks that both exist but does not check how they are nested.
   */
  @NonNull
  public final TextInputLayout shipperFormAddressL;

  @NonNull
  public final Button shipperFormCancel;

  @NonNull
  public final AutoCompleteTextView shipperFormCity;

  @NonNull
  public final TextInputLayout shipperFormCityL;

  /**
   * The country and state fields are Spinners, not text inputs, so their values come from the
   * selected item rather than typed text.
   */
  @NonNull
  public final Spinner shipperFormCountry;

  @NonNull
  public final AutoCompleteTextView shipperFormName;

  @NonNull
  public final TextInputLayout shipperFormNameL;

  @NonNull
  public final Button shipperFormSave;

  @NonNull
  public final Spinner shipperFormState;

  @NonNull
  public final AutoCompleteTextView shipperFormZip;

  @NonNull
  public final TextInputLayout shipperFormZipL;

  private FragmentLoadShipperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shipperErrorText, @NonNull AutoCompleteTextView shipperFormAddress,
      @NonNull TextInputLayout shipperFormAddressL, @NonNull Button shipperFormCancel,
      @NonNull AutoCompleteTextView shipperFormCity, @NonNull TextInputLayout shipperFormCityL,
      @NonNull Spinner shipperFormCountry, @NonNull AutoCompleteTextView shipperFormName,
      @NonNull TextInputLayout shipperFormNameL, @NonNull Button shipperFormSave,
      @NonNull Spinner shipperFormState, @NonNull AutoCompleteTextView shipperFormZip,
      @NonNull TextInputLayout shipperFormZipL) {
    this.rootView = rootView;
    this.shipperErrorText = shipperErrorText;
    this.shipperFormAddress = shipperFormAddress;
    this.shipperFormAddressL = shipperFormAddressL;
    this.shipperFormCancel = shipperFormCancel;
    this.shipperFormCity = shipperFormCity;
    this.shipperFormCityL = shipperFormCityL;
    this.shipperFormCountry = shipperFormCountry;
    this.shipperFormName = shipperFormName;
    this.shipperFormNameL = shipperFormNameL;
    this.shipperFormSave = shipperFormSave;
    this.shipperFormState = shipperFormState;
    this.shipperFormZip = shipperFormZip;
    this.shipperFormZipL = shipperFormZipL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadShipperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadShipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout params, and the root is
    // added by hand below only when asked.
    View root = inflater.inflate(R.layout.fragment_load_shipper, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadShipperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump to the throw below, with id still holding the
    // value that failed. For example, if shipper_error_text and shipper_form_address are found but
    // shipper_form_address_l is not, id holds shipper_form_address_l, and the later lookups never
    // run.
    missingId: {
      id = R.id.shipper_error_text;
      TextView shipperErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shipperErrorText == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_address;
      AutoCompleteTextView shipperFormAddress = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormAddress == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_address_l;
      TextInputLayout shipperFormAddressL = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormAddressL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_cancel;
      Button shipperFormCancel = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormCancel == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_city;
      AutoCompleteTextView shipperFormCity = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormCity == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_city_l;
      TextInputLayout shipperFormCityL = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormCityL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_country;
      Spinner shipperFormCountry = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormCountry == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_name;
      AutoCompleteTextView shipperFormName = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormName == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_name_l;
      TextInputLayout shipperFormNameL = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormNameL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_save;
      Button shipperFormSave = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormSave == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_state;
      Spinner shipperFormState = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormState == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_zip;
      AutoCompleteTextView shipperFormZip = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormZip == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_zip_l;
      TextInputLayout shipperFormZipL = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormZipL == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. A root that is not a
      // ConstraintLayout makes this cast throw.
      return new FragmentLoadShipperBinding((ConstraintLayout) rootView, shipperErrorText,
          shipperFormAddress, shipperFormAddressL, shipperFormCancel, shipperFormCity,
          shipperFormCityL, shipperFormCountry, shipperFormName, shipperFormNameL, shipperFormSave,
          shipperFormState, shipperFormZip, shipperFormZipL);
    }
    // The numeric id is turned back into its resource name, so the exception says which view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the shipper_form layout, a LinearLayout root holding name, address, city and zip text
 * fields, each with a TextInputLayout counterpart. It also holds a state TextView with a
 * LinearLayout counterpart, an error text and save and cancel buttons. Both inflate methods build
 * the tree and hand it to bind, which callers may also call on a root inflated elsewhere. bind
 * checks thirteen child IDs in order and returns the binding only when every one is found;
 * otherwise it throws, naming the first absent ID.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public final class ShipperFormBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind's cast needs the layout's outermost view to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shipperErrorText;

  /**
   * Each EditText is looked up on its own, separately from its L-suffixed TextInputLayout, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final EditText shipperFormAddress;

  @NonNull
  public final TextInputLayout shipperFormAddressL;

  @NonNull
  public final Button shipperFormCancel;

  @NonNull
  public final EditText shipperFormCity;

  @NonNull
  public final TextInputLayout shipperFormCityL;

  @NonNull
  public final EditText shipperFormName;

  @NonNull
  public final TextInputLayout shipperFormNameL;

  @NonNull
  public final Button shipperFormSave;

  @NonNull
  public final TextView shipperFormState;

  /**
   * Unlike the other L-suffixed fields, this one is a plain LinearLayout, and its partner
   * shipperFormState is a TextView rather than an EditText.
   */
  @NonNull
  public final LinearLayout shipperFormStateL;

  @NonNull
  public final EditText shipperFormZip;

  @NonNull
  public final TextInputLayout shipperFormZipL;

  private ShipperFormBinding(@NonNull LinearLayout rootView, @NonNull TextView shipperErrorText,
      @NonNull EditText shipperFormAddress, @NonNull TextInputLayout shipperFormAddressL,
      @NonNull Button shipperFormCancel, @NonNull EditText shipperFormCity,
      @NonNull TextInputLayout shipperFormCityL, @NonNull EditText shipperFormName,
      @NonNull TextInputLayout shipperFormNameL, @NonNull Button shipperFormSave,
      @NonNull TextView shipperFormState, @NonNull LinearLayout shipperFormStateL,
      @NonNull EditText shipperFormZip, @NonNull TextInputLayout shipperFormZipL) {
    this.rootView = rootView;
    this.shipperErrorText = shipperErrorText;
    this.shipperFormAddress = shipperFormAddress;
    this.shipperFormAddressL = shipperFormAddressL;
    this.shipperFormCancel = shipperFormCancel;
    this.shipperFormCity = shipperFormCity;
    this.shipperFormCityL = shipperFormCityL;
    this.shipperFormName = shipperFormName;
    this.shipperFormNameL = shipperFormNameL;
    this.shipperFormSave = shipperFormSave;
    this.shipperFormState = shipperFormState;
    this.shipperFormStateL = shipperFormStateL;
    this.shipperFormZip = shipperFormZip;
    this.shipperFormZipL = shipperFormZipL;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipperFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipperFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the form's own top view for bind, and a non-null parent still
    // shapes its LayoutParams. When attachToParent is true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.shipper_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipperFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out with id set to the ID just tried, so the throw reports the
    // first missing view in this order. For example, a missing save button is reported even if the
    // zip fields are missing too.
    missingId: {
      id = R.id.shipper_error_text;
      TextView shipperErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shipperErrorText == null) {
        break missingId;
      }

      // Most IDs in this method come from com.eldmandate.eld.R, while the others use
      // com.zenvirio.trucktax.eld.R. The constant used must match the ID actually placed on the
      // view in the inflated layout; otherwise the lookup returns null and bind throws.
      id = com.eldmandate.eld.R.id.shipper_form_address;
      EditText shipperFormAddress = ViewBindings.findChildViewById(rootView, id);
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
      EditText shipperFormCity = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormCity == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_city_l;
      TextInputLayout shipperFormCityL = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormCityL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_name;
      EditText shipperFormName = ViewBindings.findChildViewById(rootView, id);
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
      TextView shipperFormState = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormState == null) {
        break missingId;
      }

      // This ID, like the error text, comes from com.zenvirio.trucktax.eld.R rather than the other
      // R class used for the remaining form fields.
      id = R.id.shipper_form_state_l;
      LinearLayout shipperFormStateL = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormStateL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_zip;
      EditText shipperFormZip = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormZip == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.shipper_form_zip_l;
      TextInputLayout shipperFormZipL = ViewBindings.findChildViewById(rootView, id);
      if (shipperFormZipL == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every @NonNull field gets a real view.
      return new ShipperFormBinding((LinearLayout) rootView, shipperErrorText, shipperFormAddress,
          shipperFormAddressL, shipperFormCancel, shipperFormCity, shipperFormCityL, shipperFormName,
          shipperFormNameL, shipperFormSave, shipperFormState, shipperFormStateL, shipperFormZip,
          shipperFormZipL);
    }
    // Turns the failing int ID back into its resource name, including the owning package, so the
    // message shows which R class's ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

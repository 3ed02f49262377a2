/*
 * Binds the shipper_info layout to typed fields: a Spinner, an add icon, a clear button, header
 * and ID text views, and an error text. It also holds a Guideline, a plain View, and plain and
 * Tv-suffixed text views for address, city, state, zip and country. Both inflate methods create
 * the tree and pass it to bind, and bind may also be called on a root inflated elsewhere. bind
 * resolves eighteen child IDs in a fixed order, drawing on two R classes. It either returns a
 * binding that holds them all or throws, naming the first ID it could not find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ShipperInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to ConstraintLayout, so the layout's outermost view must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consignmentErrorText;

  /**
   * The binding only locates this Spinner and attaches no adapter or listener to it.
   */
  @NonNull
  public final Spinner consignmentShipper;

  @NonNull
  public final ImageView consignmentShipperAdd;

  @NonNull
  public final TextView consignmentShipperAddress;

  /**
   * Across address, city, state, zip and country, each Tv-suffixed view is looked up through the
   * imported R class, while its plain counterpart uses the fully qualified one.
   */
  @NonNull
  public final TextView consignmentShipperAddressTv;

  @NonNull
  public final TextView consignmentShipperCity;

  @NonNull
  public final TextView consignmentShipperCityTv;

  @NonNull
  public final Button consignmentShipperClear;

  @NonNull
  public final TextView consignmentShipperCountry;

  @NonNull
  public final TextView consignmentShipperCountryTv;

  @NonNull
  public final TextView consignmentShipperHeader;

  @NonNull
  public final TextView consignmentShipperId;

  @NonNull
  public final TextView consignmentShipperState;

  @NonNull
  public final TextView consignmentShipperStateTv;

  @NonNull
  public final TextView consignmentShipperZip;

  @NonNull
  public final TextView consignmentShipperZipTv;

  /**
   * A Guideline has no visible content, yet bind still requires it, so deleting it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  /**
   * Bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vConsignShipper;

  private ShipperInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consignmentErrorText, @NonNull Spinner consignmentShipper,
      @NonNull ImageView consignmentShipperAdd, @NonNull TextView consignmentShipperAddress,
      @NonNull TextView consignmentShipperAddressTv, @NonNull TextView consignmentShipperCity,
      @NonNull TextView consignmentShipperCityTv, @NonNull Button consignmentShipperClear,
      @NonNull TextView consignmentShipperCountry, @NonNull TextView consignmentShipperCountryTv,
      @NonNull TextView consignmentShipperHeader, @NonNull TextView consignmentShipperId,
      @NonNull TextView consignmentShipperState, @NonNull TextView consignmentShipperStateTv,
      @NonNull TextView consignmentShipperZip, @NonNull TextView consignmentShipperZipTv,
      @NonNull Guideline guideline4, @NonNull View vConsignShipper) {
    this.rootView = rootView;
    this.consignmentErrorText = consignmentErrorText;
    this.consignmentShipper = consignmentShipper;
    this.consignmentShipperAdd = consignmentShipperAdd;
    this.consignmentShipperAddress = consignmentShipperAddress;
    this.consignmentShipperAddressTv = consignmentShipperAddressTv;
    this.consignmentShipperCity = consignmentShipperCity;
    this.consignmentShipperCityTv = consignmentShipperCityTv;
    this.consignmentShipperClear = consignmentShipperClear;
    this.consignmentShipperCountry = consignmentShipperCountry;
    this.consignmentShipperCountryTv = consignmentShipperCountryTv;
    this.consignmentShipperHeader = consignmentShipperHeader;
    this.consignmentShipperId = consignmentShipperId;
    this.consignmentShipperState = consignmentShipperState;
    this.consignmentShipperStateTv = consignmentShipperStateTv;
    this.consignmentShipperZip = consignmentShipperZip;
    this.consignmentShipperZipTv = consignmentShipperZipTv;
    this.guideline4 = guideline4;
    this.vConsignShipper = vConsignShipper;
  }

  /**
   * Covariant override that returns the ConstraintLayout root instead of a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipperInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own top view, which bind needs, and a
    // non-null parent still supplies LayoutParams. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.shipper_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipperInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any failed check breaks out here with id still holding the ID just tried. For example, if
    // both consignment_shipper_clear and guideline4 are missing, the clear button is reported
    // because it comes earlier.
    missingId: {
      id = R.id.consignment_error_text;
      TextView consignmentErrorText = ViewBindings.findChildViewById(rootView, id);
      if (consignmentErrorText == null) {
        break missingId;
      }

      // IDs here are split between com.eldmandate.eld.R and com.zenvirio.trucktax.eld.R. Each
      // constant must equal the ID on the view in the inflated layout. Switching a line to the
      // other R class can turn a found view into a reported missing one.
      id = com.eldmandate.eld.R.id.consignment_shipper;
      Spinner consignmentShipper = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipper == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper_add;
      ImageView consignmentShipperAdd = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperAdd == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper_address;
      TextView consignmentShipperAddress = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperAddress == null) {
        break missingId;
      }

      id = R.id.consignment_shipper_address_tv;
      TextView consignmentShipperAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperAddressTv == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper_city;
      TextView consignmentShipperCity = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperCity == null) {
        break missingId;
      }

      id = R.id.consignment_shipper_city_tv;
      TextView consignmentShipperCityTv = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperCityTv == null) {
        break missingId;
      }

      // The clear button, header and ID views all use the imported R class, while the state, zip
      // and country plain views below switch back.
      id = R.id.consignment_shipper_clear;
      Button consignmentShipperClear = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperClear == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper_country;
      TextView consignmentShipperCountry = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperCountry == null) {
        break missingId;
      }

      id = R.id.consignment_shipper_country_tv;
      TextView consignmentShipperCountryTv = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperCountryTv == null) {
        break missingId;
      }

      id = R.id.consignment_shipper_header;
      TextView consignmentShipperHeader = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperHeader == null) {
        break missingId;
      }

      id = R.id.consignment_shipper_id;
      TextView consignmentShipperId = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperId == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper_state;
      TextView consignmentShipperState = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperState == null) {
        break missingId;
      }

      id = R.id.consignment_shipper_state_tv;
      TextView consignmentShipperStateTv = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperStateTv == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_shipper_zip;
      TextView consignmentShipperZip = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperZip == null) {
        break missingId;
      }

      id = R.id.consignment_shipper_zip_tv;
      TextView consignmentShipperZipTv = ViewBindings.findChildViewById(rootView, id);
      if (consignmentShipperZipTv == null) {
        break missingId;
      }

      // guideline4 and v_consign_shipper are checked last, so they are reported only when every
      // earlier view was found.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.v_consign_shipper;
      View vConsignShipper = ViewBindings.findChildViewById(rootView, id);
      if (vConsignShipper == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. If the root itself is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the missing-view error.
      return new ShipperInfoBinding((ConstraintLayout) rootView, consignmentErrorText,
          consignmentShipper, consignmentShipperAdd, consignmentShipperAddress,
          consignmentShipperAddressTv, consignmentShipperCity, consignmentShipperCityTv,
          consignmentShipperClear, consignmentShipperCountry, consignmentShipperCountryTv,
          consignmentShipperHeader, consignmentShipperId, consignmentShipperState,
          consignmentShipperStateTv, consignmentShipperZip, consignmentShipperZipTv, guideline4,
          vConsignShipper);
    }
    // getResourceName maps the int back to a package:id/name string, which shows which of the two
    // R classes owns the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals a layout that lacks a required
    // view; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

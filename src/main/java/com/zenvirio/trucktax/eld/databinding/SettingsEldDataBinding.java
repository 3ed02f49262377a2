/*
 * Binds the children of the settings_eld_data layout to typed, final fields so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind. bind looks up the twenty-two
 * required children by id in a fixed order and calls the private constructor only after every
 * lookup has found a view. The first absent id stops the search and is reported by name in a
 * NullPointerException, so a binding is either complete or never created. An instance holds no
 * other state, and getRoot returns the ConstraintLayout that bind received.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is assigned once
 * there and never changes afterwards.
 */
public final class SettingsEldDataBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot. bind casts the incoming view to
   * ConstraintLayout only after all lookups succeed, so a root of another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This id comes from a different R class than most ids in bind, as does the id for
   * eldConnectivityUsb. The inflated layout must still contain a descendant carrying it.
   */
  @NonNull
  public final ImageView eldConnectivityBt;

  @NonNull
  public final TextView eldConnectivityTypeLbl;

  @NonNull
  public final ImageView eldConnectivityUsb;

  /**
   * rbAobrd and rbEld are looked up by their own ids, independently of rgDeviceType. bind does not
   * check which container, if any, holds them.
   */
  @NonNull
  public final RadioButton rbAobrd;

  @NonNull
  public final RadioButton rbEld;

  /**
   * A RadioGroup found by its own id. Its checked state is read or set on this object directly,
   * separate from the two RadioButton fields.
   */
  @NonNull
  public final RadioGroup rgDeviceType;

  /**
   * A SwitchCompat from AppCompat rather than the platform Switch, so callers use that class's API
   * for its checked state and listeners.
   */
  @NonNull
  public final SwitchCompat settingsAutoConSwitch;

  @NonNull
  public final TextView settingsAutoConText;

  @NonNull
  public final TextView settingsCurrentVehicleHeader;

  @NonNull
  public final TextView settingsCurrentVehicleNo;

  @NonNull
  public final TextView settingsCurrentVehicleNoLbl;

  @NonNull
  public final TextView settingsCurrentVehiclePlate;

  @NonNull
  public final TextView settingsCurrentVehiclePlateLbl;

  @NonNull
  public final TextView settingsCurrentVehicleVin;

  /**
   * This field is typed as plain View, so only View methods such as visibility are available
   * without a cast.
   */
  @NonNull
  public final View settingsEldBottomPad;

  /**
   * A Spinner holds no items after lookup. Whatever adapter it shows has to be set by the code
   * using this binding.
   */
  @NonNull
  public final Spinner settingsEldConnection;

  @NonNull
  public final TextView settingsEldConnectionLbl;

  @NonNull
  public final TextView settingsEldConnectionText;

  @NonNull
  public final TextView settingsEldInfoLbl;

  @NonNull
  public final TextView settingsEldPreference;

  @NonNull
  public final TextView settingsEldPreferenceLbl;

  /**
   * The name is used as it stands. Like every other field, it must exist in the layout or bind
   * throws.
   */
  @NonNull
  public final TextView textView27;

  private SettingsEldDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView eldConnectivityBt, @NonNull TextView eldConnectivityTypeLbl,
      @NonNull ImageView eldConnectivityUsb, @NonNull RadioButton rbAobrd,
      @NonNull RadioButton rbEld, @NonNull RadioGroup rgDeviceType,
      @NonNull SwitchCompat settingsAutoConSwitch, @NonNull TextView settingsAutoConText,
      @NonNull TextView settingsCurrentVehicleHeader, @NonNull TextView settingsCurrentVehicleNo,
      @NonNull TextView settingsCurrentVehicleNoLbl,
      @NonNull TextView settingsCurrentVehiclePlate,
      @NonNull TextView settingsCurrentVehiclePlateLbl,
      @NonNull TextView settingsCurrentVehicleVin, @NonNull View settingsEldBottomPad,
      @NonNull Spinner settingsEldConnection, @NonNull TextView settingsEldConnectionLbl,
      @NonNull TextView settingsEldConnectionText, @NonNull TextView settingsEldInfoLbl,
      @NonNull TextView settingsEldPreference, @NonNull TextView settingsEldPreferenceLbl,
      @NonNull TextView textView27) {
    this.rootView = rootView;
    this.eldConnectivityBt = eldConnectivityBt;
    this.eldConnectivityTypeLbl = eldConnectivityTypeLbl;
    this.eldConnectivityUsb = eldConnectivityUsb;
    this.rbAobrd = rbAobrd;
    this.rbEld = rbEld;
    this.rgDeviceType = rgDeviceType;
    this.settingsAutoConSwitch = settingsAutoConSwitch;
    this.settingsAutoConText = settingsAutoConText;
    this.settingsCurrentVehicleHeader = settingsCurrentVehicleHeader;
    this.settingsCurrentVehicleNo = settingsCurrentVehicleNo;
    this.settingsCurrentVehicleNoLbl = settingsCurrentVehicleNoLbl;
    this.settingsCurrentVehiclePlate = settingsCurrentVehiclePlate;
    this.settingsCurrentVehiclePlateLbl = settingsCurrentVehiclePlateLbl;
    this.settingsCurrentVehicleVin = settingsCurrentVehicleVin;
    this.settingsEldBottomPad = settingsEldBottomPad;
    this.settingsEldConnection = settingsEldConnection;
    this.settingsEldConnectionLbl = settingsEldConnectionLbl;
    this.settingsEldConnectionText = settingsEldConnectionText;
    this.settingsEldInfoLbl = settingsEldInfoLbl;
    this.settingsEldPreference = settingsEldPreference;
    this.settingsEldPreferenceLbl = settingsEldPreferenceLbl;
    this.textView27 = textView27;
  }

  /**
   * Returns the same object passed to bind, so adding this view to or removing it from a parent
   * also moves every view held by the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static SettingsEldDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from that container's type.
   * The inflater's attach flag stays false, so the view is added only when attachToParent asks for
   * it. When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static SettingsEldDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_eld_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind. If the layout lacks a required id, the exception is thrown after
    // the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one included in a larger
   * screen. The lookups search the root's descendants, not the root itself.
   */
  @NonNull
  public static SettingsEldDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the value that failed. Reaching the return inside the block means no lookup
    // failed.
    missingId: {
      // Lookups run in declaration order. If both eld_connectivity_bt and rb_eld are absent, the
      // exception names eld_connectivity_bt, because its lookup comes first.
      id = com.eldmandate.eld.R.id.eld_connectivity_bt;
      ImageView eldConnectivityBt = ViewBindings.findChildViewById(rootView, id);
      if (eldConnectivityBt == null) {
        break missingId;
      }

      // From here on, ids come from this module's R class, except for eld_connectivity_usb below.
      id = R.id.eld_connectivity_type_lbl;
      TextView eldConnectivityTypeLbl = ViewBindings.findChildViewById(rootView, id);
      if (eldConnectivityTypeLbl == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.eld_connectivity_usb;
      ImageView eldConnectivityUsb = ViewBindings.findChildViewById(rootView, id);
      if (eldConnectivityUsb == null) {
        break missingId;
      }

      id = R.id.rb_aobrd;
      RadioButton rbAobrd = ViewBindings.findChildViewById(rootView, id);
      if (rbAobrd == null) {
        break missingId;
      }

      id = R.id.rb_eld;
      RadioButton rbEld = ViewBindings.findChildViewById(rootView, id);
      if (rbEld == null) {
        break missingId;
      }

      id = R.id.rg_device_type;
      RadioGroup rgDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (rgDeviceType == null) {
        break missingId;
      }

      id = R.id.settings_auto_con_switch;
      SwitchCompat settingsAutoConSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoConSwitch == null) {
        break missingId;
      }

      id = R.id.settings_auto_con_text;
      TextView settingsAutoConText = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoConText == null) {
        break missingId;
      }

      id = R.id.settings_current_vehicle_header;
      TextView settingsCurrentVehicleHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrentVehicleHeader == null) {
        break missingId;
      }

      id = R.id.settings_current_vehicle_no;
      TextView settingsCurrentVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrentVehicleNo == null) {
        break missingId;
      }

      id = R.id.settings_current_vehicle_no_lbl;
      TextView settingsCurrentVehicleNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrentVehicleNoLbl == null) {
        break missingId;
      }

      id = R.id.settings_current_vehicle_plate;
      TextView settingsCurrentVehiclePlate = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrentVehiclePlate == null) {
        break missingId;
      }

      id = R.id.settings_current_vehicle_plate_lbl;
      TextView settingsCurrentVehiclePlateLbl = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrentVehiclePlateLbl == null) {
        break missingId;
      }

      id = R.id.settings_current_vehicle_vin;
      TextView settingsCurrentVehicleVin = ViewBindings.findChildViewById(rootView, id);
      if (settingsCurrentVehicleVin == null) {
        break missingId;
      }

      // findChildViewById is generic, so assigning the result to View needs no cast. The typed
      // fields above and below receive their declared types the same way.
      id = R.id.settings_eld_bottom_pad;
      View settingsEldBottomPad = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldBottomPad == null) {
        break missingId;
      }

      id = R.id.settings_eld_connection;
      Spinner settingsEldConnection = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldConnection == null) {
        break missingId;
      }

      id = R.id.settings_eld_connection_lbl;
      TextView settingsEldConnectionLbl = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldConnectionLbl == null) {
        break missingId;
      }

      id = R.id.settings_eld_connection_text;
      TextView settingsEldConnectionText = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldConnectionText == null) {
        break missingId;
      }

      id = R.id.settings_eld_info_lbl;
      TextView settingsEldInfoLbl = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldInfoLbl == null) {
        break missingId;
      }

      id = R.id.settings_eld_preference;
      TextView settingsEldPreference = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldPreference == null) {
        break missingId;
      }

      id = R.id.settings_eld_preference_lbl;
      TextView settingsEldPreferenceLbl = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldPreferenceLbl == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a ConstraintLayout raises ClassCastException
      // here instead of the missing-view message.
      return new SettingsEldDataBinding((ConstraintLayout) rootView, eldConnectivityBt,
          eldConnectivityTypeLbl, eldConnectivityUsb, rbAobrd, rbEld, rgDeviceType,
          settingsAutoConSwitch, settingsAutoConText, settingsCurrentVehicleHeader,
          settingsCurrentVehicleNo, settingsCurrentVehicleNoLbl, settingsCurrentVehiclePlate,
          settingsCurrentVehiclePlateLbl, settingsCurrentVehicleVin, settingsEldBottomPad,
          settingsEldConnection, settingsEldConnectionLbl, settingsEldConnectionText,
          settingsEldInfoLbl, settingsEldPreference, settingsEldPreferenceLbl, textView27);
    }
    // getResourceName gives the full package:type/entry form. If textView27 is the first view
    // absent, the message ends in id/textView27.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed directly by the resource name, so callers see which
    // id to add to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

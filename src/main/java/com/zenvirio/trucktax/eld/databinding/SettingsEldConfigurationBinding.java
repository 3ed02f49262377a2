/*
 * Holds typed references to the views of the settings_eld_configuration layout, so callers reach
 * them without looking each one up again. Both inflate overloads end in bind, which finds every
 * child by id and calls the private constructor only once all of them are found. A single absent
 * id stops the whole bind with a NullPointerException naming that id. The root must be a
 * ConstraintLayout because bind casts it before construction. All references are final, so each
 * binding stays tied to the one view tree it was built from, and inflating again gives a new,
 * separate instance.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class SettingsEldConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbAobrd;

  @NonNull
  public final RadioButton rbEld;

  /**
   * The two radio buttons above are bound on their own as well as through this group, so a caller
   * can check either button's state directly or work with the group as a whole.
   */
  @NonNull
  public final RadioGroup rgDeviceType;

  @NonNull
  public final SwitchCompat settingsAutoConSwitch;

  @NonNull
  public final TextView settingsAutoConText;

  @NonNull
  public final View settingsEldBottomPad;

  /**
   * A ConstraintLayout Barrier is a layout helper with no visible content, yet it is still
   * required: bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier settingsEldConfigBarrier;

  @NonNull
  public final TextView settingsEldConfigText;

  @NonNull
  public final Barrier settingsEldConfigValueBarrier;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it
   * shows or hides those views together.
   */
  @NonNull
  public final Group settingsEldGroup2;

  @NonNull
  public final Button settingsEldSetup;

  /**
   * Value views such as this one have a matching Lbl view bound next to them, so a value's text
   * can be changed without touching its label.
   */
  @NonNull
  public final TextView settingsEldSsid;

  @NonNull
  public final TextView settingsEldSsidLbl;

  @NonNull
  public final TextView settingsEldType;

  @NonNull
  public final TextView settingsEldTypeLbl;

  @NonNull
  public final TextView settingsVehicleNo;

  @NonNull
  public final TextView settingsVehicleNoLbl;

  @NonNull
  public final TextView settingsVehiclePlate;

  @NonNull
  public final TextView settingsVehiclePlateLbl;

  @NonNull
  public final TextView settingsVehicleVin;

  @NonNull
  public final TextView settingsVehicleVinLbl;

  @NonNull
  public final TextView textView27;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private SettingsEldConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbAobrd, @NonNull RadioButton rbEld, @NonNull RadioGroup rgDeviceType,
      @NonNull SwitchCompat settingsAutoConSwitch, @NonNull TextView settingsAutoConText,
      @NonNull View settingsEldBottomPad, @NonNull Barrier settingsEldConfigBarrier,
      @NonNull TextView settingsEldConfigText, @NonNull Barrier settingsEldConfigValueBarrier,
      @NonNull Group settingsEldGroup2, @NonNull Button settingsEldSetup,
      @NonNull TextView settingsEldSsid, @NonNull TextView settingsEldSsidLbl,
      @NonNull TextView settingsEldType, @NonNull TextView settingsEldTypeLbl,
      @NonNull TextView settingsVehicleNo, @NonNull TextView settingsVehicleNoLbl,
      @NonNull TextView settingsVehiclePlate, @NonNull TextView settingsVehiclePlateLbl,
      @NonNull TextView settingsVehicleVin, @NonNull TextView settingsVehicleVinLbl,
      @NonNull TextView textView27) {
    this.rootView = rootView;
    this.rbAobrd = rbAobrd;
    this.rbEld = rbEld;
    this.rgDeviceType = rgDeviceType;
    this.settingsAutoConSwitch = settingsAutoConSwitch;
    this.settingsAutoConText = settingsAutoConText;
    this.settingsEldBottomPad = settingsEldBottomPad;
    this.settingsEldConfigBarrier = settingsEldConfigBarrier;
    this.settingsEldConfigText = settingsEldConfigText;
    this.settingsEldConfigValueBarrier = settingsEldConfigValueBarrier;
    this.settingsEldGroup2 = settingsEldGroup2;
    this.settingsEldSetup = settingsEldSetup;
    this.settingsEldSsid = settingsEldSsid;
    this.settingsEldSsidLbl = settingsEldSsidLbl;
    this.settingsEldType = settingsEldType;
    this.settingsEldTypeLbl = settingsEldTypeLbl;
    this.settingsVehicleNo = settingsVehicleNo;
    this.settingsVehicleNoLbl = settingsVehicleNoLbl;
    this.settingsVehiclePlate = settingsVehiclePlate;
    this.settingsVehiclePlateLbl = settingsVehiclePlateLbl;
    this.settingsVehicleVin = settingsVehicleVin;
    this.settingsVehicleVinLbl = settingsVehicleVinLbl;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEldConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsEldConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true, and adds the view
    // afterwards. Passing parent still lets the inflater build layout params that suit that
    // container.
    View root = inflater.inflate(R.layout.settings_eld_configuration, parent, false);
    // Taking this branch needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEldConfigurationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // id is set before each lookup, so on any break it holds exactly the id that was not found.
      // The lookups run in a fixed order, and only the first missing view is reported.
      id = R.id.rb_aobrd;
      RadioButton rbAobrd = rootView.findViewById(id);
      if (rbAobrd == null) {
        break missingId;
      }

      id = R.id.rb_eld;
      RadioButton rbEld = rootView.findViewById(id);
      if (rbEld == null) {
        break missingId;
      }

      id = R.id.rg_device_type;
      RadioGroup rgDeviceType = rootView.findViewById(id);
      if (rgDeviceType == null) {
        break missingId;
      }

      id = R.id.settings_auto_con_switch;
      SwitchCompat settingsAutoConSwitch = rootView.findViewById(id);
      if (settingsAutoConSwitch == null) {
        break missingId;
      }

      id = R.id.settings_auto_con_text;
      TextView settingsAutoConText = rootView.findViewById(id);
      if (settingsAutoConText == null) {
        break missingId;
      }

      id = R.id.settings_eld_bottom_pad;
      View settingsEldBottomPad = rootView.findViewById(id);
      if (settingsEldBottomPad == null) {
        break missingId;
      }

      id = R.id.settings_eld_config_barrier;
      Barrier settingsEldConfigBarrier = rootView.findViewById(id);
      if (settingsEldConfigBarrier == null) {
        break missingId;
      }

      id = R.id.settings_eld_config_text;
      TextView settingsEldConfigText = rootView.findViewById(id);
      if (settingsEldConfigText == null) {
        break missingId;
      }

      id = R.id.settings_eld_config_value_barrier;
      Barrier settingsEldConfigValueBarrier = rootView.findViewById(id);
      if (settingsEldConfigValueBarrier == null) {
        break missingId;
      }

      id = R.id.settings_eld_group2;
      Group settingsEldGroup2 = rootView.findViewById(id);
      if (settingsEldGroup2 == null) {
        break missingId;
      }

      id = R.id.settings_eld_setup;
      Button settingsEldSetup = rootView.findViewById(id);
      if (settingsEldSetup == null) {
        break missingId;
      }

      id = R.id.settings_eld_ssid;
      TextView settingsEldSsid = rootView.findViewById(id);
      if (settingsEldSsid == null) {
        break missingId;
      }

      id = R.id.settings_eld_ssid_lbl;
      TextView settingsEldSsidLbl = rootView.findViewById(id);
      if (settingsEldSsidLbl == null) {
        break missingId;
      }

      id = R.id.settings_eld_type;
      TextView settingsEldType = rootView.findViewById(id);
      if (settingsEldType == null) {
        break missingId;
      }

      id = R.id.settings_eld_type_lbl;
      TextView settingsEldTypeLbl = rootView.findViewById(id);
      if (settingsEldTypeLbl == null) {
        break missingId;
      }

      id = R.id.settings_vehicle_no;
      TextView settingsVehicleNo = rootView.findViewById(id);
      if (settingsVehicleNo == null) {
        break missingId;
      }

      id = R.id.settings_vehicle_no_lbl;
      TextView settingsVehicleNoLbl = rootView.findViewById(id);
      if (settingsVehicleNoLbl == null) {
        break missingId;
      }

      id = R.id.settings_vehicle_plate;
      TextView settingsVehiclePlate = rootView.findViewById(id);
      if (settingsVehiclePlate == null) {
        break missingId;
      }

      id = R.id.settings_vehicle_plate_lbl;
      TextView settingsVehiclePlateLbl = rootView.findViewById(id);
      if (settingsVehiclePlateLbl == null) {
        break missingId;
      }

      id = R.id.settings_vehicle_vin;
      TextView settingsVehicleVin = rootView.findViewById(id);
      if (settingsVehicleVin == null) {
        break missingId;
      }

      id = R.id.settings_vehicle_vin_lbl;
      TextView settingsVehicleVinLbl = rootView.findViewById(id);
      if (settingsVehicleVinLbl == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast requires the layout's root to
      // be a ConstraintLayout; any other root type throws a ClassCastException here.
      return new SettingsEldConfigurationBinding((ConstraintLayout) rootView, rbAobrd, rbEld,
          rgDeviceType, settingsAutoConSwitch, settingsAutoConText, settingsEldBottomPad,
          settingsEldConfigBarrier, settingsEldConfigText, settingsEldConfigValueBarrier,
          settingsEldGroup2, settingsEldSetup, settingsEldSsid, settingsEldSsidLbl, settingsEldType,
          settingsEldTypeLbl, settingsVehicleNo, settingsVehicleNoLbl, settingsVehiclePlate,
          settingsVehiclePlateLbl, settingsVehicleVin, settingsVehicleVinLbl, textView27);
    }
    // Turns the numeric id into its full resource name. For example, a missing rb_eld is reported
    // by a name ending in id/rb_eld, which points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than leaving a null field to break at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

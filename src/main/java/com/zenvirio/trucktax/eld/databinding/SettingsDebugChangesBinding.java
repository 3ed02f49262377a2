/*
 * Connects the settings_debug_changes layout to one typed field per view, so callers get each view
 * through a named field instead of looking it up by ID. The inflate methods build the layout, add
 * it to a parent only when asked, and then hand the root to bind. bind looks up every required
 * child by resource ID, stopping at the first one that is absent, and only when all are found does
 * it pass them to the private constructor. All fields are final and set once, so a binding keeps
 * the views of one inflated tree for its whole lifetime. The root must be a ScrollView, because
 * bind casts it before building the binding.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

/**
 * Each public field refers to a view inside the tree held by rootView, so they stay valid only as
 * long as the caller keeps that tree; the binding itself holds no state beyond these references.
 */
public final class SettingsDebugChangesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView rather
   * than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SeekBar settingsBorderCrossIntervalSeek;

  @NonNull
  public final TextView settingsBorderCrossIntervalSeekValue;

  @NonNull
  public final SwitchCompat settingsBorderCrossText;

  /**
   * Declared as a plain View, so only View methods are available on it unless the caller casts.
   */
  @NonNull
  public final View settingsDebugChanges;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so toggling
   * this field shows or hides several views at once.
   */
  @NonNull
  public final Group settingsDebugChangesGroup;

  @NonNull
  public final ImageView settingsDebugChangesIcon;

  /**
   * Also a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View settingsEldBottomPad;

  @NonNull
  public final Button settingsFirebaseTest;

  @NonNull
  public final Button settingsGeoLocation;

  @NonNull
  public final TextView settingsGeoLocationText;

  @NonNull
  public final Button settingsInitUnidentified;

  @NonNull
  public final EditText settingsLatitude;

  @NonNull
  public final TextInputLayout settingsLatitudeLt;

  @NonNull
  public final EditText settingsLongitude;

  @NonNull
  public final TextInputLayout settingsLongitudeLt;

  @NonNull
  public final Button settingsRetrofitTest;

  @NonNull
  public final SwitchCompat settingsShowV2Home;

  @NonNull
  public final SwitchCompat settingsTestIntermediate;

  @NonNull
  public final SeekBar settingsTestIntermediateSeek;

  @NonNull
  public final TextView settingsTestIntermediateSeekValue;

  @NonNull
  public final TextView settingsTrackingInterval;

  @NonNull
  public final SeekBar settingsTrackingIntervalSeek;

  /**
   * A ToggleButton keeps a checked or unchecked boolean, read through isChecked.
   */
  @NonNull
  public final ToggleButton settingsTrackingIntervalUnit;

  @NonNull
  public final TextView settingsTrackingIntervalVal;

  @NonNull
  public final SwitchCompat settingsTrackingStream;

  @NonNull
  public final ToggleButton settingsUrlAction;

  @NonNull
  public final EditText settingsUrlDomain;

  @NonNull
  public final TextInputLayout settingsUrlDomainLt;

  @NonNull
  public final TextView settingsUrlHelper;

  @NonNull
  public final EditText settingsUrlPort;

  @NonNull
  public final TextInputLayout settingsUrlPortLt;

  @NonNull
  public final ToggleButton settingsUrlPrefix;

  /**
   * Another ConstraintLayout Group, so changing its visibility changes every view it references in
   * the same way.
   */
  @NonNull
  public final Group settingsVolleyGroup;

  @NonNull
  public final EditText settingsVolleyLoop;

  @NonNull
  public final TextInputLayout settingsVolleyLoopLt;

  @NonNull
  public final Button settingsVolleyTest;

  @NonNull
  public final EditText settingsVolleyTimeout;

  @NonNull
  public final TextInputLayout settingsVolleyTimeoutLt;

  @NonNull
  public final TextView tvSettingsDebugChanges;

  private SettingsDebugChangesBinding(@NonNull ScrollView rootView,
      @NonNull SeekBar settingsBorderCrossIntervalSeek,
      @NonNull TextView settingsBorderCrossIntervalSeekValue,
      @NonNull SwitchCompat settingsBorderCrossText, @NonNull View settingsDebugChanges,
      @NonNull Group settingsDebugChangesGroup, @NonNull ImageView settingsDebugChangesIcon,
      @NonNull View settingsEldBottomPad, @NonNull Button settingsFirebaseTest,
      @NonNull Button settingsGeoLocation, @NonNull TextView settingsGeoLocationText,
      @NonNull Button settingsInitUnidentified, @NonNull EditText settingsLatitude,
      @NonNull TextInputLayout settingsLatitudeLt, @NonNull EditText settingsLongitude,
      @NonNull TextInputLayout settingsLongitudeLt, @NonNull Button settingsRetrofitTest,
      @NonNull SwitchCompat settingsShowV2Home, @NonNull SwitchCompat settingsTestIntermediate,
      @NonNull SeekBar settingsTestIntermediateSeek,
      @NonNull TextView settingsTestIntermediateSeekValue,
      @NonNull TextView settingsTrackingInterval, @NonNull SeekBar settingsTrackingIntervalSeek,
      @NonNull ToggleButton settingsTrackingIntervalUnit,
      @NonNull TextView settingsTrackingIntervalVal, @NonNull SwitchCompat settingsTrackingStream,
      @NonNull ToggleButton settingsUrlAction, @NonNull EditText settingsUrlDomain,
      @NonNull TextInputLayout settingsUrlDomainLt, @NonNull TextView settingsUrlHelper,
      @NonNull EditText settingsUrlPort, @NonNull TextInputLayout settingsUrlPortLt,
      @NonNull ToggleButton settingsUrlPrefix, @NonNull Group settingsVolleyGroup,
      @NonNull EditText settingsVolleyLoop, @NonNull TextInputLayout settingsVolleyLoopLt,
      @NonNull Button settingsVolleyTest, @NonNull EditText settingsVolleyTimeout,
      @NonNull TextInputLayout settingsVolleyTimeoutLt,
      @NonNull TextView tvSettingsDebugChanges) {
    // Plain field copies; the order of these assignments has no effect, because no assignment
    // reads another field.
    this.rootView = rootView;
    this.settingsBorderCrossIntervalSeek = settingsBorderCrossIntervalSeek;
    this.settingsBorderCrossIntervalSeekValue = settingsBorderCrossIntervalSeekValue;
    this.settingsBorderCrossText = settingsBorderCrossText;
    this.settingsDebugChanges = settingsDebugChanges;
    this.settingsDebugChangesGroup = settingsDebugChangesGroup;
    this.settingsDebugChangesIcon = settingsDebugChangesIcon;
    this.settingsEldBottomPad = settingsEldBottomPad;
    this.settingsFirebaseTest = settingsFirebaseTest;
    this.settingsGeoLocation = settingsGeoLocation;
    this.settingsGeoLocationText = settingsGeoLocationText;
    this.settingsInitUnidentified = settingsInitUnidentified;
    this.settingsLatitude = settingsLatitude;
    this.settingsLatitudeLt = settingsLatitudeLt;
    this.settingsLongitude = settingsLongitude;
    this.settingsLongitudeLt = settingsLongitudeLt;
    this.settingsRetrofitTest = settingsRetrofitTest;
    this.settingsShowV2Home = settingsShowV2Home;
    this.settingsTestIntermediate = settingsTestIntermediate;
    this.settingsTestIntermediateSeek = settingsTestIntermediateSeek;
    this.settingsTestIntermediateSeekValue = settingsTestIntermediateSeekValue;
    this.settingsTrackingInterval = settingsTrackingInterval;
    this.settingsTrackingIntervalSeek = settingsTrackingIntervalSeek;
    this.settingsTrackingIntervalUnit = settingsTrackingIntervalUnit;
    this.settingsTrackingIntervalVal = settingsTrackingIntervalVal;
    this.settingsTrackingStream = settingsTrackingStream;
    this.settingsUrlAction = settingsUrlAction;
    this.settingsUrlDomain = settingsUrlDomain;
    this.settingsUrlDomainLt = settingsUrlDomainLt;
    this.settingsUrlHelper = settingsUrlHelper;
    this.settingsUrlPort = settingsUrlPort;
    this.settingsUrlPortLt = settingsUrlPortLt;
    this.settingsUrlPrefix = settingsUrlPrefix;
    this.settingsVolleyGroup = settingsVolleyGroup;
    this.settingsVolleyLoop = settingsVolleyLoop;
    this.settingsVolleyLoopLt = settingsVolleyLoopLt;
    this.settingsVolleyTest = settingsVolleyTest;
    this.settingsVolleyTimeout = settingsVolleyTimeout;
    this.settingsVolleyTimeoutLt = settingsVolleyTimeoutLt;
    this.tvSettingsDebugChanges = tvSettingsDebugChanges;
  }

  /**
   * Satisfies ViewBinding; Java allows the narrower ScrollView return type in place of View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object bind received and cast, not a copy.
    return rootView;
  }

  /**
   * Shortcut for building a view that is not yet attached: the caller adds getRoot() to a parent
   * later, for example through setContentView.
   */
  @NonNull
  public static SettingsDebugChangesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_width and layout_height are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used for layout params even when attachToParent is false; a true
   * attachToParent with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static SettingsDebugChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent; bind needs that root to cast it to ScrollView, so attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.settings_debug_changes, parent, false);
    // For example, inflate(inflater, container, true) adds the new root as the last child of
    // container and still returns a binding whose getRoot() is the new root, not the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so an attached root stays in the parent even when this
    // call does not return.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of settings_debug_changes, or a tree with the same
   * IDs, and must be a ScrollView; a different view type fails with ClassCastException when the
   * constructor is called.
   */
  @NonNull
  public static SettingsDebugChangesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the error message then reports.
    int id;
    // Every break leaves this block at once, skipping the remaining lookups; the success path
    // returns from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.settings_border_cross_interval_seek;
      // findChildViewById is generic and takes its type from the variable, so a view found with a
      // different class in the layout fails with ClassCastException here rather than returning
      // null.
      SeekBar settingsBorderCrossIntervalSeek = ViewBindings.findChildViewById(rootView, id);
      // The null checks follow the same order as the lookups, so only the first missing ID is
      // reported even when several are absent.
      if (settingsBorderCrossIntervalSeek == null) {
        break missingId;
      }

      id = R.id.settings_border_cross_interval_seek_value;
      TextView settingsBorderCrossIntervalSeekValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsBorderCrossIntervalSeekValue == null) {
        break missingId;
      }

      id = R.id.settings_border_cross_text;
      SwitchCompat settingsBorderCrossText = ViewBindings.findChildViewById(rootView, id);
      if (settingsBorderCrossText == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class with this ID passes the check.
      id = R.id.settings_debug_changes;
      View settingsDebugChanges = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugChanges == null) {
        break missingId;
      }

      // A Group is a ConstraintLayout helper, so it must appear in the tree under this ID like any
      // other view for the lookup to succeed.
      id = R.id.settings_debug_changes_group;
      Group settingsDebugChangesGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugChangesGroup == null) {
        break missingId;
      }

      id = R.id.settings_debug_changes_icon;
      ImageView settingsDebugChangesIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugChangesIcon == null) {
        break missingId;
      }

      id = R.id.settings_eld_bottom_pad;
      View settingsEldBottomPad = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldBottomPad == null) {
        break missingId;
      }

      id = R.id.settings_firebase_test;
      Button settingsFirebaseTest = ViewBindings.findChildViewById(rootView, id);
      if (settingsFirebaseTest == null) {
        break missingId;
      }

      id = R.id.settings_geo_location;
      Button settingsGeoLocation = ViewBindings.findChildViewById(rootView, id);
      if (settingsGeoLocation == null) {
        break missingId;
      }

      id = R.id.settings_geo_location_text;
      TextView settingsGeoLocationText = ViewBindings.findChildViewById(rootView, id);
      if (settingsGeoLocationText == null) {
        break missingId;
      }

      id = R.id.settings_init_unidentified;
      Button settingsInitUnidentified = ViewBindings.findChildViewById(rootView, id);
      if (settingsInitUnidentified == null) {
        break missingId;
      }

      id = R.id.settings_latitude;
      EditText settingsLatitude = ViewBindings.findChildViewById(rootView, id);
      if (settingsLatitude == null) {
        break missingId;
      }

      // Each TextInputLayout and its EditText are looked up by separate IDs, so the layout must
      // define both; a missing wrapper fails even if the EditText is present.
      id = R.id.settings_latitude_lt;
      TextInputLayout settingsLatitudeLt = ViewBindings.findChildViewById(rootView, id);
      if (settingsLatitudeLt == null) {
        break missingId;
      }

      id = R.id.settings_longitude;
      EditText settingsLongitude = ViewBindings.findChildViewById(rootView, id);
      if (settingsLongitude == null) {
        break missingId;
      }

      id = R.id.settings_longitude_lt;
      TextInputLayout settingsLongitudeLt = ViewBindings.findChildViewById(rootView, id);
      if (settingsLongitudeLt == null) {
        break missingId;
      }

      id = R.id.settings_retrofit_test;
      Button settingsRetrofitTest = ViewBindings.findChildViewById(rootView, id);
      if (settingsRetrofitTest == null) {
        break missingId;
      }

      id = R.id.settings_show_v2_home;
      SwitchCompat settingsShowV2Home = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowV2Home == null) {
        break missingId;
      }

      id = R.id.settings_test_intermediate;
      SwitchCompat settingsTestIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (settingsTestIntermediate == null) {
        break missingId;
      }

      id = R.id.settings_test_intermediate_seek;
      SeekBar settingsTestIntermediateSeek = ViewBindings.findChildViewById(rootView, id);
      if (settingsTestIntermediateSeek == null) {
        break missingId;
      }

      id = R.id.settings_test_intermediate_seek_value;
      TextView settingsTestIntermediateSeekValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsTestIntermediateSeekValue == null) {
        break missingId;
      }

      id = R.id.settings_tracking_interval;
      TextView settingsTrackingInterval = ViewBindings.findChildViewById(rootView, id);
      if (settingsTrackingInterval == null) {
        break missingId;
      }

      id = R.id.settings_tracking_interval_seek;
      SeekBar settingsTrackingIntervalSeek = ViewBindings.findChildViewById(rootView, id);
      if (settingsTrackingIntervalSeek == null) {
        break missingId;
      }

      id = R.id.settings_tracking_interval_unit;
      ToggleButton settingsTrackingIntervalUnit = ViewBindings.findChildViewById(rootView, id);
      if (settingsTrackingIntervalUnit == null) {
        break missingId;
      }

      id = R.id.settings_tracking_interval_val;
      TextView settingsTrackingIntervalVal = ViewBindings.findChildViewById(rootView, id);
      if (settingsTrackingIntervalVal == null) {
        break missingId;
      }

      id = R.id.settings_tracking_stream;
      SwitchCompat settingsTrackingStream = ViewBindings.findChildViewById(rootView, id);
      if (settingsTrackingStream == null) {
        break missingId;
      }

      id = R.id.settings_url_action;
      ToggleButton settingsUrlAction = ViewBindings.findChildViewById(rootView, id);
      if (settingsUrlAction == null) {
        break missingId;
      }

      id = R.id.settings_url_domain;
      EditText settingsUrlDomain = ViewBindings.findChildViewById(rootView, id);
      if (settingsUrlDomain == null) {
        break missingId;
      }

      id = R.id.settings_url_domain_lt;
      TextInputLayout settingsUrlDomainLt = ViewBindings.findChildViewById(rootView, id);
      if (settingsUrlDomainLt == null) {
        break missingId;
      }

      id = R.id.settings_url_helper;
      TextView settingsUrlHelper = ViewBindings.findChildViewById(rootView, id);
      if (settingsUrlHelper == null) {
        break missingId;
      }

      id = R.id.settings_url_port;
      EditText settingsUrlPort = ViewBindings.findChildViewById(rootView, id);
      if (settingsUrlPort == null) {
        break missingId;
      }

      id = R.id.settings_url_port_lt;
      TextInputLayout settingsUrlPortLt = ViewBindings.findChildViewById(rootView, id);
      if (settingsUrlPortLt == null) {
        break missingId;
      }

      id = R.id.settings_url_prefix;
      ToggleButton settingsUrlPrefix = ViewBindings.findChildViewById(rootView, id);
      if (settingsUrlPrefix == null) {
        break missingId;
      }

      // Second Group lookup; like the first, it fails the bind if the layout lacks this ID.
      id = R.id.settings_volley_group;
      Group settingsVolleyGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsVolleyGroup == null) {
        break missingId;
      }

      id = R.id.settings_volley_loop;
      EditText settingsVolleyLoop = ViewBindings.findChildViewById(rootView, id);
      if (settingsVolleyLoop == null) {
        break missingId;
      }

      id = R.id.settings_volley_loop_lt;
      TextInputLayout settingsVolleyLoopLt = ViewBindings.findChildViewById(rootView, id);
      if (settingsVolleyLoopLt == null) {
        break missingId;
      }

      id = R.id.settings_volley_test;
      Button settingsVolleyTest = ViewBindings.findChildViewById(rootView, id);
      if (settingsVolleyTest == null) {
        break missingId;
      }

      id = R.id.settings_volley_timeout;
      EditText settingsVolleyTimeout = ViewBindings.findChildViewById(rootView, id);
      if (settingsVolleyTimeout == null) {
        break missingId;
      }

      id = R.id.settings_volley_timeout_lt;
      TextInputLayout settingsVolleyTimeoutLt = ViewBindings.findChildViewById(rootView, id);
      if (settingsVolleyTimeoutLt == null) {
        break missingId;
      }

      // Last required ID; reaching the return below means all forty lookups succeeded.
      id = R.id.tv_settings_debug_changes;
      TextView tvSettingsDebugChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDebugChanges == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as several TextView, EditText and
      // SeekBar views, so swapping two of the same type would still compile but would wire the
      // wrong views to fields; keep this order matched to the constructor.
      return new SettingsDebugChangesBinding((ScrollView) rootView, settingsBorderCrossIntervalSeek,
          settingsBorderCrossIntervalSeekValue, settingsBorderCrossText, settingsDebugChanges,
          settingsDebugChangesGroup, settingsDebugChangesIcon, settingsEldBottomPad,
          settingsFirebaseTest, settingsGeoLocation, settingsGeoLocationText,
          settingsInitUnidentified, settingsLatitude, settingsLatitudeLt, settingsLongitude,
          settingsLongitudeLt, settingsRetrofitTest, settingsShowV2Home, settingsTestIntermediate,
          settingsTestIntermediateSeek, settingsTestIntermediateSeekValue, settingsTrackingInterval,
          settingsTrackingIntervalSeek, settingsTrackingIntervalUnit, settingsTrackingIntervalVal,
          settingsTrackingStream, settingsUrlAction, settingsUrlDomain, settingsUrlDomainLt,
          settingsUrlHelper, settingsUrlPort, settingsUrlPortLt, settingsUrlPrefix,
          settingsVolleyGroup, settingsVolleyLoop, settingsVolleyLoopLt, settingsVolleyTest,
          settingsVolleyTimeout, settingsVolleyTimeoutLt, tvSettingsDebugChanges);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form, so the message names the layout ID, for example one ending in
    // id/settings_volley_loop, and it throws Resources.NotFoundException instead if the ID itself
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught here, so a layout that lacks any required ID stops the caller of
    // bind or inflate at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the switches, labels, icon, group and spacer views of the
 * settings_display layout, so callers can use them without repeated id lookups. Callers get an
 * instance from either inflate overload, which inflates the layout and hands its root to bind, or
 * call bind directly on a view that is already inflated. bind looks up each of the fifteen child
 * ids in a fixed order and either builds the instance from all of them plus the root, or throws an
 * exception naming the first id it could not find. The final fields refer to the views inside the
 * root's hierarchy, so changes made through them show on screen.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SettingsDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat settingsAutoIdleSwitch;

  @NonNull
  public final TextView settingsAutoIdleText;

  @NonNull
  public final View settingsDisplay;

  @NonNull
  public final View settingsDisplayBottomPad;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting the
   * visibility of one of those members on its own can be overridden by the group.
   */
  @NonNull
  public final Group settingsDisplayGroup;

  @NonNull
  public final ImageView settingsDisplayIcon;

  /**
   * Only this container is exposed; its own children get no fields in this class.
   */
  @NonNull
  public final LinearLayout settingsLogReportEventP;

  @NonNull
  public final TextView settingsLogReportText;

  @NonNull
  public final SwitchCompat settingsShowClockSwitch;

  @NonNull
  public final TextView settingsShowClockText;

  @NonNull
  public final SwitchCompat settingsShowSpeedSwitch;

  @NonNull
  public final TextView settingsShowSpeedText;

  @NonNull
  public final SwitchCompat settingsShowViolationSwitch;

  @NonNull
  public final TextView settingsShowViolationText;

  @NonNull
  public final TextView tvSettingsDisplay;

  /**
   * Private, so instances come only from bind, which reaches this call after every lookup has
   * returned non-null.
   */
  private SettingsDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat settingsAutoIdleSwitch, @NonNull TextView settingsAutoIdleText,
      @NonNull View settingsDisplay, @NonNull View settingsDisplayBottomPad,
      @NonNull Group settingsDisplayGroup, @NonNull ImageView settingsDisplayIcon,
      @NonNull LinearLayout settingsLogReportEventP, @NonNull TextView settingsLogReportText,
      @NonNull SwitchCompat settingsShowClockSwitch, @NonNull TextView settingsShowClockText,
      @NonNull SwitchCompat settingsShowSpeedSwitch, @NonNull TextView settingsShowSpeedText,
      @NonNull SwitchCompat settingsShowViolationSwitch, @NonNull TextView settingsShowViolationText,
      @NonNull TextView tvSettingsDisplay) {
    this.rootView = rootView;
    this.settingsAutoIdleSwitch = settingsAutoIdleSwitch;
    this.settingsAutoIdleText = settingsAutoIdleText;
    this.settingsDisplay = settingsDisplay;
    this.settingsDisplayBottomPad = settingsDisplayBottomPad;
    this.settingsDisplayGroup = settingsDisplayGroup;
    this.settingsDisplayIcon = settingsDisplayIcon;
    this.settingsLogReportEventP = settingsLogReportEventP;
    this.settingsLogReportText = settingsLogReportText;
    this.settingsShowClockSwitch = settingsShowClockSwitch;
    this.settingsShowClockText = settingsShowClockText;
    this.settingsShowSpeedSwitch = settingsShowSpeedSwitch;
    this.settingsShowSpeedText = settingsShowSpeedText;
    this.settingsShowViolationSwitch = settingsShowViolationSwitch;
    this.settingsShowViolationText = settingsShowViolationText;
    this.tvSettingsDisplay = tvSettingsDisplay;
  }

  /**
   * Returns the layout's top-level view, which is what a caller adds to a window or parent, for
   * example with setContentView(binding.getRoot()).
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout_ attributes
    // against, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with attach set to false makes the inflater return the layout's own root
    // rather than the parent; the root is added to the parent by hand below, so bind still
    // receives the layout root.
    View root = inflater.inflate(R.layout.settings_display, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDisplayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The labelled block is left early only by a break, and id still holds the id that failed. For
    // example, if settings_display_icon is absent, the five lookups before it succeed, the sixth
    // breaks, and the message names settings_display_icon.
    missingId: {
      // Lookups run in the order below, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.settings_auto_idle_switch;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no descendant has the id.
      SwitchCompat settingsAutoIdleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoIdleSwitch == null) {
        break missingId;
      }

      id = R.id.settings_auto_idle_text;
      TextView settingsAutoIdleText = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoIdleText == null) {
        break missingId;
      }

      id = R.id.settings_display;
      View settingsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisplay == null) {
        break missingId;
      }

      id = R.id.settings_display_bottom_pad;
      View settingsDisplayBottomPad = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisplayBottomPad == null) {
        break missingId;
      }

      id = R.id.settings_display_group;
      Group settingsDisplayGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisplayGroup == null) {
        break missingId;
      }

      id = R.id.settings_display_icon;
      ImageView settingsDisplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisplayIcon == null) {
        break missingId;
      }

      id = R.id.settings_log_report_event_p;
      LinearLayout settingsLogReportEventP = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogReportEventP == null) {
        break missingId;
      }

      id = R.id.settings_log_report_text;
      TextView settingsLogReportText = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogReportText == null) {
        break missingId;
      }

      id = R.id.settings_show_clock_switch;
      SwitchCompat settingsShowClockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowClockSwitch == null) {
        break missingId;
      }

      id = R.id.settings_show_clock_text;
      TextView settingsShowClockText = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowClockText == null) {
        break missingId;
      }

      id = R.id.settings_show_speed_switch;
      SwitchCompat settingsShowSpeedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowSpeedSwitch == null) {
        break missingId;
      }

      id = R.id.settings_show_speed_text;
      TextView settingsShowSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowSpeedText == null) {
        break missingId;
      }

      id = R.id.settings_show_violation_switch;
      SwitchCompat settingsShowViolationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowViolationSwitch == null) {
        break missingId;
      }

      id = R.id.settings_show_violation_text;
      TextView settingsShowViolationText = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowViolationText == null) {
        break missingId;
      }

      id = R.id.tv_settings_display;
      TextView tvSettingsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDisplay == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a root of another type gets past
      // all of the id checks and then fails here with ClassCastException.
      return new SettingsDisplayBinding((ConstraintLayout) rootView, settingsAutoIdleSwitch,
          settingsAutoIdleText, settingsDisplay, settingsDisplayBottomPad, settingsDisplayGroup,
          settingsDisplayIcon, settingsLogReportEventP, settingsLogReportText,
          settingsShowClockSwitch, settingsShowClockText, settingsShowSpeedSwitch,
          settingsShowSpeedText, settingsShowViolationSwitch, settingsShowViolationText,
          tvSettingsDisplay);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // :id/settings_display_icon, which is clearer in a crash report than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

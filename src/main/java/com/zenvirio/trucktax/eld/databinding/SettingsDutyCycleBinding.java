/*
 * Binds the settings_duty_cycle layout: text views for the current value and the change value, a
 * ToggleButton, a header, an icon, a ConstraintLayout Group and two plain views. inflate inflates
 * the layout detached, adds it to the parent if asked, and passes the root to bind. bind looks up
 * each child id in order and throws an exception naming the first one that is missing.
 * settingsDutyCycle is not looked up; bind takes it from the root, so it and getRoot return the
 * same ConstraintLayout.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SettingsDutyCycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dutyCycleChangeText;

  @NonNull
  public final TextView dutyCycleChangeVal;

  @NonNull
  public final ToggleButton dutyCycleToggle;

  /**
   * Same object as rootView. bind fills it by casting the root instead of finding it by id.
   */
  @NonNull
  public final ConstraintLayout settingsDutyCycle;

  @NonNull
  public final TextView settingsDutyCycleCurText;

  @NonNull
  public final TextView settingsDutyCycleCurValue;

  @NonNull
  public final TextView settingsDutyCycleCurValuePos;

  @NonNull
  public final TextView settingsDutyCycleHeader;

  @NonNull
  public final ImageView settingsDutyCycleIcon;

  /**
   * Visibility set on this Group applies to every view it references in the layout.
   */
  @NonNull
  public final Group settingsDutyCycleLayout;

  /**
   * view4 and view5 are typed only as View, so widget-specific calls on them need a cast.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * The root arrives twice, as rootView and as settingsDutyCycle, and both fields end up holding
   * it.
   */
  private SettingsDutyCycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dutyCycleChangeText, @NonNull TextView dutyCycleChangeVal,
      @NonNull ToggleButton dutyCycleToggle, @NonNull ConstraintLayout settingsDutyCycle,
      @NonNull TextView settingsDutyCycleCurText, @NonNull TextView settingsDutyCycleCurValue,
      @NonNull TextView settingsDutyCycleCurValuePos, @NonNull TextView settingsDutyCycleHeader,
      @NonNull ImageView settingsDutyCycleIcon, @NonNull Group settingsDutyCycleLayout,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.dutyCycleChangeText = dutyCycleChangeText;
    this.dutyCycleChangeVal = dutyCycleChangeVal;
    this.dutyCycleToggle = dutyCycleToggle;
    this.settingsDutyCycle = settingsDutyCycle;
    this.settingsDutyCycleCurText = settingsDutyCycleCurText;
    this.settingsDutyCycleCurValue = settingsDutyCycleCurValue;
    this.settingsDutyCycleCurValuePos = settingsDutyCycleCurValuePos;
    this.settingsDutyCycleHeader = settingsDutyCycleHeader;
    this.settingsDutyCycleIcon = settingsDutyCycleIcon;
    this.settingsDutyCycleLayout = settingsDutyCycleLayout;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDutyCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDutyCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.settings_duty_cycle, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDutyCycleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Each break leaves id at the value that failed, so the message below names that view. For
    // example, if settings_duty_cycle_header is missing, the six lookups before it succeed and the
    // message names settings_duty_cycle_header.
    missingId: {
      id = R.id.duty_cycle_change_text;
      TextView dutyCycleChangeText = ViewBindings.findChildViewById(rootView, id);
      if (dutyCycleChangeText == null) {
        break missingId;
      }

      id = R.id.duty_cycle_change_val;
      TextView dutyCycleChangeVal = ViewBindings.findChildViewById(rootView, id);
      if (dutyCycleChangeVal == null) {
        break missingId;
      }

      id = R.id.duty_cycle_toggle;
      ToggleButton dutyCycleToggle = ViewBindings.findChildViewById(rootView, id);
      if (dutyCycleToggle == null) {
        break missingId;
      }

      // This cast runs partway through the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here. The remaining ids, from settings_duty_cycle_cur_text
      // onward, are then never checked, even if some of them are missing.
      ConstraintLayout settingsDutyCycle = (ConstraintLayout) rootView;

      id = R.id.settings_duty_cycle_cur_text;
      TextView settingsDutyCycleCurText = ViewBindings.findChildViewById(rootView, id);
      if (settingsDutyCycleCurText == null) {
        break missingId;
      }

      id = R.id.settings_duty_cycle_cur_value;
      TextView settingsDutyCycleCurValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsDutyCycleCurValue == null) {
        break missingId;
      }

      id = R.id.settings_duty_cycle_cur_value_pos;
      TextView settingsDutyCycleCurValuePos = ViewBindings.findChildViewById(rootView, id);
      if (settingsDutyCycleCurValuePos == null) {
        break missingId;
      }

      id = R.id.settings_duty_cycle_header;
      TextView settingsDutyCycleHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsDutyCycleHeader == null) {
        break missingId;
      }

      id = R.id.settings_duty_cycle_icon;
      ImageView settingsDutyCycleIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsDutyCycleIcon == null) {
        break missingId;
      }

      id = R.id.settings_duty_cycle_layout;
      Group settingsDutyCycleLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsDutyCycleLayout == null) {
        break missingId;
      }

      // Found and null-checked like the named views; only the field type is plain View.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Casts the same root again. By this point the cast at the settingsDutyCycle step has
      // already succeeded, so it cannot fail here.
      return new SettingsDutyCycleBinding((ConstraintLayout) rootView, dutyCycleChangeText,
          dutyCycleChangeVal, dutyCycleToggle, settingsDutyCycle, settingsDutyCycleCurText,
          settingsDutyCycleCurValue, settingsDutyCycleCurValuePos, settingsDutyCycleHeader,
          settingsDutyCycleIcon, settingsDutyCycleLayout, view4, view5);
    }
    // Resolves the failed id to its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

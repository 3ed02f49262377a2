/*
 * Binds the settings screen, a ScrollView holding nine included sections, to one child binding per
 * section. bind finds each section's container view by id in a fixed order and passes it straight
 * to that section's own bind. A section's inner views are therefore checked as soon as its
 * container is found, before the next section is searched. When a container is not found, the
 * search stops and a NullPointerException names its resource; a failure inside a section's bind
 * comes out of that call instead. Both inflate overloads end in bind, and getRoot returns the
 * ScrollView.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ContentSettingsBinding implements ViewBinding {
  /**
   * Outer ScrollView returned by getRoot; the other fields are bindings rather than views, so a
   * section's views are reached through that binding's own fields.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SettingsClearDataBinding settingsClearData;

  @NonNull
  public final SettingsDataSyncBinding settingsDataSync;

  @NonNull
  public final SettingsDebugChangesBinding settingsDebugChangesLayout;

  @NonNull
  public final SettingsDisplayBinding settingsDisplay;

  @NonNull
  public final SettingsDutyCycleBinding settingsDutyCycle;

  @NonNull
  public final SettingsEldBinding settingsEld;

  @NonNull
  public final SettingsLanguageBinding settingsLanguage;

  @NonNull
  public final SettingsScreensaverBinding settingsScreensaver;

  @NonNull
  public final SettingsThemesBinding settingsThemesLayout;

  private ContentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull SettingsClearDataBinding settingsClearData,
      @NonNull SettingsDataSyncBinding settingsDataSync,
      @NonNull SettingsDebugChangesBinding settingsDebugChangesLayout,
      @NonNull SettingsDisplayBinding settingsDisplay,
      @NonNull SettingsDutyCycleBinding settingsDutyCycle, @NonNull SettingsEldBinding settingsEld,
      @NonNull SettingsLanguageBinding settingsLanguage,
      @NonNull SettingsScreensaverBinding settingsScreensaver,
      @NonNull SettingsThemesBinding settingsThemesLayout) {
    this.rootView = rootView;
    this.settingsClearData = settingsClearData;
    this.settingsDataSync = settingsDataSync;
    this.settingsDebugChangesLayout = settingsDebugChangesLayout;
    this.settingsDisplay = settingsDisplay;
    this.settingsDutyCycle = settingsDutyCycle;
    this.settingsEld = settingsEld;
    this.settingsLanguage = settingsLanguage;
    this.settingsScreensaver = settingsScreensaver;
    this.settingsThemesLayout = settingsThemesLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving layout params unset on the
    // ScrollView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always gets the ScrollView root; it is added
    // to parent only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    // One scratch variable holds each section's container in turn and is overwritten before every
    // lookup, so it only ever refers to the section currently being bound.
    View view;
    int id;
    // Every break leaves this block with id set to the section id just tried. For example, if
    // settings_eld is not found, the six earlier sections are already bound, and the exception
    // names settings_eld.
    missingId: {
      id = R.id.settings_clear_data;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The section's bind runs right after its container is found, so an error for one of its
      // inner views ends this method before any later section is searched.
      SettingsClearDataBinding settingsClearData = SettingsClearDataBinding.bind(view);

      id = R.id.settings_data_sync;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      SettingsDataSyncBinding settingsDataSync = SettingsDataSyncBinding.bind(view);

      id = R.id.settings_debug_changes_layout;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The field and id use a Layout suffix that the binding type name lacks; the id value, not
      // the name, is what the lookup matches.
      SettingsDebugChangesBinding settingsDebugChangesLayout = SettingsDebugChangesBinding.bind(view);

      id = R.id.settings_display;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      SettingsDisplayBinding settingsDisplay = SettingsDisplayBinding.bind(view);

      id = R.id.settings_duty_cycle;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      SettingsDutyCycleBinding settingsDutyCycle = SettingsDutyCycleBinding.bind(view);

      id = R.id.settings_eld;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      SettingsEldBinding settingsEld = SettingsEldBinding.bind(view);

      id = R.id.settings_language;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      SettingsLanguageBinding settingsLanguage = SettingsLanguageBinding.bind(view);

      id = R.id.settings_screensaver;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      SettingsScreensaverBinding settingsScreensaver = SettingsScreensaverBinding.bind(view);

      id = R.id.settings_themes_layout;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Last section; reaching the next line means all nine containers were found and each nested
      // bind returned.
      SettingsThemesBinding settingsThemesLayout = SettingsThemesBinding.bind(view);

      // The cast throws ClassCastException if the inflated root is not a ScrollView, even though
      // every section was found.
      return new ContentSettingsBinding((ScrollView) rootView, settingsClearData, settingsDataSync,
          settingsDebugChangesLayout, settingsDisplay, settingsDutyCycle, settingsEld,
          settingsLanguage, settingsScreensaver, settingsThemesLayout);
    }
    // getResourceName gives the package:type/entry name of the section id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

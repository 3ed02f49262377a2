/*
 * Binds the settings_themes layout to typed fields, so callers get its text views, icon, three
 * radio buttons and inner layout without doing their own lookups. Both inflate methods build a
 * fresh tree and end in bind, and callers may also pass an already inflated root straight to bind.
 * bind looks up the eight child IDs in a fixed order. It either returns a binding that holds every
 * view or throws, naming the first ID it could not find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SettingsThemesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's outermost view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsThemeCurrent;

  @NonNull
  public final RadioButton settingsThemeDark;

  @NonNull
  public final ConstraintLayout settingsThemeGroup;

  @NonNull
  public final ImageView settingsThemeIcon;

  @NonNull
  public final RadioButton settingsThemeLight;

  @NonNull
  public final RadioButton settingsThemeNavyBlue;

  /**
   * Bound as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View settingsThemes;

  @NonNull
  public final TextView tvSettingsTheme;

  private SettingsThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsThemeCurrent, @NonNull RadioButton settingsThemeDark,
      @NonNull ConstraintLayout settingsThemeGroup, @NonNull ImageView settingsThemeIcon,
      @NonNull RadioButton settingsThemeLight, @NonNull RadioButton settingsThemeNavyBlue,
      @NonNull View settingsThemes, @NonNull TextView tvSettingsTheme) {
    this.rootView = rootView;
    this.settingsThemeCurrent = settingsThemeCurrent;
    this.settingsThemeDark = settingsThemeDark;
    this.settingsThemeGroup = settingsThemeGroup;
    this.settingsThemeIcon = settingsThemeIcon;
    this.settingsThemeLight = settingsThemeLight;
    this.settingsThemeNavyBlue = settingsThemeNavyBlue;
    this.settingsThemes = settingsThemes;
    this.tvSettingsTheme = tvSettingsTheme;
  }

  /**
   * Returns the narrower ConstraintLayout in place of the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout attributes get no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view, which bind needs, while a
    // non-null parent still supplies LayoutParams. Attaching is then done by hand, so
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.settings_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsThemesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break from any check below skips the return and goes to the throw, with id still holding
    // the failed ID. For example, if both the light and dark buttons are missing, the dark ID is
    // reported because it is checked first.
    missingId: {
      id = R.id.settings_theme_current;
      TextView settingsThemeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeCurrent == null) {
        break missingId;
      }

      id = R.id.settings_theme_dark;
      RadioButton settingsThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeDark == null) {
        break missingId;
      }

      id = R.id.settings_theme_group;
      ConstraintLayout settingsThemeGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeGroup == null) {
        break missingId;
      }

      id = R.id.settings_theme_icon;
      ImageView settingsThemeIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeIcon == null) {
        break missingId;
      }

      id = R.id.settings_theme_light;
      RadioButton settingsThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeLight == null) {
        break missingId;
      }

      id = R.id.settings_theme_navy_blue;
      RadioButton settingsThemeNavyBlue = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemeNavyBlue == null) {
        break missingId;
      }

      id = R.id.settings_themes;
      View settingsThemes = ViewBindings.findChildViewById(rootView, id);
      if (settingsThemes == null) {
        break missingId;
      }

      id = R.id.tv_settings_theme;
      TextView tvSettingsTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTheme == null) {
        break missingId;
      }

      return new SettingsThemesBinding((ConstraintLayout) rootView, settingsThemeCurrent,
          settingsThemeDark, settingsThemeGroup, settingsThemeIcon, settingsThemeLight,
          settingsThemeNavyBlue, settingsThemes, tvSettingsTheme);
    }
    // getResourceName turns the int back into a readable package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the settings_screensaver layout to three typed, final child fields under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * child by id in order and constructs the instance only if all three are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SettingsScreensaverBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other settings bindings, so
   * getRoot returns a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id name is shared with SettingsLanguageBinding, but the lookup searches only this layout's
   * own tree.
   */
  @NonNull
  public final ImageView settingsEldIcon;

  @NonNull
  public final TextView settingsScreensaver;

  /**
   * A SwitchCompat from AppCompat. Its checked state and listeners are handled by the code using
   * this binding.
   */
  @NonNull
  public final SwitchCompat settingsScreensaverSwitch;

  /**
   * Called only from bind, after all three lookups have returned non-null.
   */
  private SettingsScreensaverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingsEldIcon, @NonNull TextView settingsScreensaver,
      @NonNull SwitchCompat settingsScreensaverSwitch) {
    this.rootView = rootView;
    this.settingsEldIcon = settingsEldIcon;
    this.settingsScreensaver = settingsScreensaver;
    this.settingsScreensaverSwitch = settingsScreensaverSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsScreensaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreensaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false, so attaching happens only through addView below. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_screensaver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreensaverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the value that failed.
    missingId: {
      id = R.id.settings_eld_icon;
      ImageView settingsEldIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldIcon == null) {
        break missingId;
      }

      id = R.id.settings_screensaver;
      TextView settingsScreensaver = ViewBindings.findChildViewById(rootView, id);
      if (settingsScreensaver == null) {
        break missingId;
      }

      id = R.id.settings_screensaver_switch;
      SwitchCompat settingsScreensaverSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsScreensaverSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup passes. A root of another type
      // raises ClassCastException here.
      return new SettingsScreensaverBinding((LinearLayout) rootView, settingsEldIcon,
          settingsScreensaver, settingsScreensaverSwitch);
    }
    // The missing id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the settings_eld layout, whose settings_eld_data child is wrapped in its own
 * SettingsEldDataBinding, so one binding holds another. bind looks up each id in order. For the
 * nested one it finds the child as a plain View and hands it to SettingsEldDataBinding.bind before
 * going on to the next id. A missing id here ends in an exception naming that id, and any
 * exception from the nested bind passes out unchanged.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SettingsEldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View settingsEld;

  @NonNull
  public final View settingsEldBody;

  /**
   * A nested binding rather than a view: the included layout's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final SettingsEldDataBinding settingsEldData;

  @NonNull
  public final Group settingsEldGroup;

  @NonNull
  public final ImageView settingsEldIcon;

  @NonNull
  public final TextView tvSettingsEld;

  private SettingsEldBinding(@NonNull ConstraintLayout rootView, @NonNull View settingsEld,
      @NonNull View settingsEldBody, @NonNull SettingsEldDataBinding settingsEldData,
      @NonNull Group settingsEldGroup, @NonNull ImageView settingsEldIcon,
      @NonNull TextView tvSettingsEld) {
    this.rootView = rootView;
    this.settingsEld = settingsEld;
    this.settingsEldBody = settingsEldBody;
    this.settingsEldData = settingsEldData;
    this.settingsEldGroup = settingsEldGroup;
    this.settingsEldIcon = settingsEldIcon;
    this.tvSettingsEld = tvSettingsEld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsEldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_eld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEldBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.settings_eld;
      View settingsEld = ViewBindings.findChildViewById(rootView, id);
      if (settingsEld == null) {
        break missingId;
      }

      id = R.id.settings_eld_body;
      View settingsEldBody = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldBody == null) {
        break missingId;
      }

      id = R.id.settings_eld_data;
      // Found as a plain View because its contents belong to the other layout; only its presence
      // is checked here.
      View settingsEldData = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldData == null) {
        break missingId;
      }
      // Any exception from SettingsEldDataBinding.bind passes out from here before
      // settings_eld_group, settings_eld_icon and tv_settings_eld are checked.
      SettingsEldDataBinding binding_settingsEldData = SettingsEldDataBinding.bind(settingsEldData);

      id = R.id.settings_eld_group;
      Group settingsEldGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldGroup == null) {
        break missingId;
      }

      id = R.id.settings_eld_icon;
      ImageView settingsEldIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsEldIcon == null) {
        break missingId;
      }

      id = R.id.tv_settings_eld;
      TextView tvSettingsEld = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsEld == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of another type fails
      // here with ClassCastException.
      return new SettingsEldBinding((ConstraintLayout) rootView, settingsEld, settingsEldBody,
          binding_settingsEldData, settingsEldGroup, settingsEldIcon, tvSettingsEld);
    }
    // Turns the failed id into its package:type/entry name, for example one ending in
    // :id/settings_eld_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the settings_config_flag layout, whose root is a ConstraintLayout, to typed references for
 * a group, an icon, a grid, a label and a plain view. Inflating hands the root to bind. bind
 * resolves the five required children in order, throws on the first one missing, and otherwise
 * passes them to the private constructor.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SettingsConfigFlagBinding implements ViewBinding {
  /**
   * Root view; bind casts it to ConstraintLayout, so binding a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group settingsConfigFlagGroup;

  @NonNull
  public final ImageView settingsConfigFlagIcon;

  /**
   * A GridView, so its cells come from whatever adapter the caller sets; this binding only
   * supplies the reference.
   */
  @NonNull
  public final GridView settingsConfigFlagList;

  @NonNull
  public final TextView tvSettingsConfigFlag;

  /**
   * Bound to the id named view and typed only as View, so callers get just the base View methods
   * without a cast.
   */
  @NonNull
  public final View view;

  private SettingsConfigFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group settingsConfigFlagGroup, @NonNull ImageView settingsConfigFlagIcon,
      @NonNull GridView settingsConfigFlagList, @NonNull TextView tvSettingsConfigFlag,
      @NonNull View view) {
    this.rootView = rootView;
    this.settingsConfigFlagGroup = settingsConfigFlagGroup;
    this.settingsConfigFlagIcon = settingsConfigFlagIcon;
    this.settingsConfigFlagList = settingsConfigFlagList;
    this.tvSettingsConfigFlag = tvSettingsConfigFlag;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsConfigFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsConfigFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.settings_config_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsConfigFlagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the lookup that failed, and the message after the block uses it.
    missingId: {
      id = R.id.settings_config_flag_group;
      Group settingsConfigFlagGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsConfigFlagGroup == null) {
        break missingId;
      }

      id = R.id.settings_config_flag_icon;
      ImageView settingsConfigFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsConfigFlagIcon == null) {
        break missingId;
      }

      id = R.id.settings_config_flag_list;
      GridView settingsConfigFlagList = ViewBindings.findChildViewById(rootView, id);
      if (settingsConfigFlagList == null) {
        break missingId;
      }

      id = R.id.tv_settings_config_flag;
      TextView tvSettingsConfigFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsConfigFlag == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new SettingsConfigFlagBinding((ConstraintLayout) rootView, settingsConfigFlagGroup,
          settingsConfigFlagIcon, settingsConfigFlagList, tvSettingsConfigFlag, view);
    }
    // For example, a missing settings_config_flag_list is reported by its full resource name,
    // ending in id/settings_config_flag_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

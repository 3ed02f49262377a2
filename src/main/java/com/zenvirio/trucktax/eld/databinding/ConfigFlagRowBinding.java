/*
 * Binds the config_flag_row layout: a LinearLayout root with a TextView and a Switch found by id.
 * Both inflate overloads route through bind. bind throws a NullPointerException naming the first
 * absent id, so configFlagText and configFlagToggle are never null on a returned binding.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ConfigFlagRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView configFlagText;

  @NonNull
  public final Switch configFlagToggle;

  private ConfigFlagRowBinding(@NonNull LinearLayout rootView, @NonNull TextView configFlagText,
      @NonNull Switch configFlagToggle) {
    this.rootView = rootView;
    this.configFlagText = configFlagText;
    this.configFlagToggle = configFlagToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigFlagRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigFlagRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the row's layout parameters; the row is attached only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.config_flag_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigFlagRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Both ids come from the com.eldmandate.eld R class rather than this package's R. If both
    // views are missing, the error names config_flag_text, which is checked before
    // config_flag_toggle.
    missingId: {
      id = com.eldmandate.eld.R.id.config_flag_text;
      TextView configFlagText = ViewBindings.findChildViewById(rootView, id);
      if (configFlagText == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.config_flag_toggle;
      Switch configFlagToggle = ViewBindings.findChildViewById(rootView, id);
      if (configFlagToggle == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type surfaces as ClassCastException only
      // after both children are found.
      return new ConfigFlagRowBinding((LinearLayout) rootView, configFlagText, configFlagToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the settings_firebase_test layout to four typed, final child fields and its
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each child by id in order and constructs the instance only when every one is found.
 * Otherwise it throws a NullPointerException naming the first id that was absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SettingsFirebaseTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingsFirebaseTestIcon;

  @NonNull
  public final TextView settingsFirebaseTestResult;

  @NonNull
  public final TextView tvSettingsFirebaseTest;

  /**
   * This field is typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind, once all four lookups have returned non-null.
   */
  private SettingsFirebaseTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingsFirebaseTestIcon, @NonNull TextView settingsFirebaseTestResult,
      @NonNull TextView tvSettingsFirebaseTest, @NonNull View view) {
    this.rootView = rootView;
    this.settingsFirebaseTestIcon = settingsFirebaseTestIcon;
    this.settingsFirebaseTestResult = settingsFirebaseTestResult;
    this.tvSettingsFirebaseTest = tvSettingsFirebaseTest;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFirebaseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFirebaseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false, so the view joins parent only through the addView below. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_firebase_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFirebaseTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, and id still holds the value passed to the lookup
    // that failed.
    missingId: {
      id = R.id.settings_firebase_test_icon;
      ImageView settingsFirebaseTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsFirebaseTestIcon == null) {
        break missingId;
      }

      id = R.id.settings_firebase_test_result;
      TextView settingsFirebaseTestResult = ViewBindings.findChildViewById(rootView, id);
      if (settingsFirebaseTestResult == null) {
        break missingId;
      }

      id = R.id.tv_settings_firebase_test;
      TextView tvSettingsFirebaseTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsFirebaseTest == null) {
        break missingId;
      }

      // Lookups run in declaration order. If both view and settings_firebase_test_icon are absent,
      // the message names settings_firebase_test_icon.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new SettingsFirebaseTestBinding((ConstraintLayout) rootView, settingsFirebaseTestIcon,
          settingsFirebaseTestResult, tvSettingsFirebaseTest, view);
    }
    // The resource name, in package:type/entry form, is appended to the fixed prefix to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

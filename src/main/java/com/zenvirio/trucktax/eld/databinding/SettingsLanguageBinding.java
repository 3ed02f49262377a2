/*
 * Binds the settings_language layout to typed, final fields for its root and six children. One of
 * those fields, layout, is the root itself. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the children by id, reuses the root for layout, and constructs the
 * instance only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first absent id.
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

public final class SettingsLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Holds the same object as rootView, so layout and getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView selectedLanguage;

  /**
   * settingsEld and settingsEldBody are typed as plain View, so their concrete classes are not
   * exposed by this binding.
   */
  @NonNull
  public final View settingsEld;

  @NonNull
  public final View settingsEldBody;

  @NonNull
  public final ImageView settingsEldIcon;

  @NonNull
  public final TextView tvSettingsEld;

  /**
   * Called only from bind, with layout and rootView both set from the same incoming view.
   */
  private SettingsLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout layout, @NonNull TextView selectedLanguage,
      @NonNull View settingsEld, @NonNull View settingsEldBody,
      @NonNull ImageView settingsEldIcon, @NonNull TextView tvSettingsEld) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.layout = layout;
    this.selectedLanguage = selectedLanguage;
    this.settingsEld = settingsEld;
    this.settingsEldBody = settingsEldBody;
    this.settingsEldIcon = settingsEldIcon;
    this.tvSettingsEld = tvSettingsEld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params, while attaching happens only through addView
    // below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, and id keeps the value that failed for the error
    // message below.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root. This cast can throw ClassCastException before the later lookups run, and it leaves
      // id unchanged.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.selected_language;
      TextView selectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) {
        break missingId;
      }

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

      // rootView is cast a second time here. Both casts yield the same object stored in layout.
      return new SettingsLanguageBinding((ConstraintLayout) rootView, arrow, layout, selectedLanguage,
          settingsEld, settingsEldBody, settingsEldIcon, tvSettingsEld);
    }
    // The full resource name of the first missing id becomes the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_about layout to typed fields, so callers reach them without
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind can also be called alone on a root that is already inflated. bind looks up every required
 * child by id in a fixed order and builds the instance only when all are found. Once an instance
 * exists, its root ScrollView and all seventeen public child references are final and non-null.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutContent;

  @NonNull
  public final TextView androidVersion;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout eldConnectionType;

  @NonNull
  public final TextView firmWareVersion;

  @NonNull
  public final TextView gpsDuration;

  @NonNull
  public final LinearLayout lytUserManual;

  @NonNull
  public final TextView otherVersions;

  @NonNull
  public final TextView tvConStatus;

  @NonNull
  public final TextView tvDeleteStatus;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPlayStore;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final LinearLayout updateFirmware;

  @NonNull
  public final ImageView updateFirmwareImg;

  @NonNull
  public final TextView userManual;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Several parameters share the TextView type, so a swapped argument would still compile and bind
   * the wrong view to a field.
   */
  private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull TextView aboutContent,
      @NonNull TextView androidVersion, @NonNull TextView appVersion,
      @NonNull LinearLayout eldConnectionType, @NonNull TextView firmWareVersion,
      @NonNull TextView gpsDuration, @NonNull LinearLayout lytUserManual,
      @NonNull TextView otherVersions, @NonNull TextView tvConStatus,
      @NonNull TextView tvDeleteStatus, @NonNull TextView tvMake, @NonNull TextView tvModel,
      @NonNull TextView tvPlayStore, @NonNull TextView tvSettings, @NonNull LinearLayout updateFirmware,
      @NonNull ImageView updateFirmwareImg, @NonNull TextView userManual) {
    this.rootView = rootView;
    this.aboutContent = aboutContent;
    this.androidVersion = androidVersion;
    this.appVersion = appVersion;
    this.eldConnectionType = eldConnectionType;
    this.firmWareVersion = firmWareVersion;
    this.gpsDuration = gpsDuration;
    this.lytUserManual = lytUserManual;
    this.otherVersions = otherVersions;
    this.tvConStatus = tvConStatus;
    this.tvDeleteStatus = tvDeleteStatus;
    this.tvMake = tvMake;
    this.tvModel = tvModel;
    this.tvPlayStore = tvPlayStore;
    this.tvSettings = tvSettings;
    this.updateFirmware = updateFirmware;
    this.updateFirmwareImg = updateFirmwareImg;
    this.userManual = userManual;
  }

  /**
   * Returns the root with the narrower ScrollView type, which a covariant override of
   * ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root's layout_ attributes and leaves the view
   * detached; the caller must attach it.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to the parent
    // while leaving attachment to the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the exception comes after the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids; rootView itself must be a
   * ScrollView, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block sends every failed lookup to the single error path after it. id is
    // declared outside the block so it still holds the failing id after a break, while the found
    // views go out of scope.
    missingId: {
      id = R.id.about_content;
      // findChildViewById searches only the descendants of rootView. If a view with this id has a
      // different type, the assignment throws ClassCastException instead of yielding null.
      TextView aboutContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutContent == null) {
        break missingId;
      }

      id = R.id.androidVersion;
      TextView androidVersion = ViewBindings.findChildViewById(rootView, id);
      if (androidVersion == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.eld_connection_type;
      LinearLayout eldConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (eldConnectionType == null) {
        break missingId;
      }

      id = R.id.firmWareVersion;
      TextView firmWareVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmWareVersion == null) {
        break missingId;
      }

      id = R.id.gpsDuration;
      TextView gpsDuration = ViewBindings.findChildViewById(rootView, id);
      if (gpsDuration == null) {
        break missingId;
      }

      id = R.id.lyt_user_manual;
      LinearLayout lytUserManual = ViewBindings.findChildViewById(rootView, id);
      if (lytUserManual == null) {
        break missingId;
      }

      id = R.id.otherVersions;
      TextView otherVersions = ViewBindings.findChildViewById(rootView, id);
      if (otherVersions == null) {
        break missingId;
      }

      id = R.id.tv_con_status;
      TextView tvConStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConStatus == null) {
        break missingId;
      }

      id = R.id.tv_delete_status;
      TextView tvDeleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteStatus == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_play_store;
      TextView tvPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayStore == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.update_firmware;
      LinearLayout updateFirmware = ViewBindings.findChildViewById(rootView, id);
      if (updateFirmware == null) {
        break missingId;
      }

      id = R.id.update_firmware_img;
      ImageView updateFirmwareImg = ViewBindings.findChildViewById(rootView, id);
      if (updateFirmwareImg == null) {
        break missingId;
      }

      id = R.id.user_manual;
      TextView userManual = ViewBindings.findChildViewById(rootView, id);
      if (userManual == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new FragmentAboutBinding((ScrollView) rootView, aboutContent, androidVersion,
          appVersion, eldConnectionType, firmWareVersion, gpsDuration, lytUserManual,
          otherVersions, tvConStatus, tvDeleteStatus, tvMake, tvModel, tvPlayStore, tvSettings,
          updateFirmware, updateFirmwareImg, userManual);
    }
    // id still holds the first id whose lookup failed. For example, if about_content is found but
    // androidVersion is not, the break leaves id at R.id.androidVersion, and getResourceName gives
    // that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the missing view surfaces as a NullPointerException
    // with a message naming it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

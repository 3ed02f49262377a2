/*
 * Holds typed references to the views of the nav_header layout: an image, a nested LinearLayout,
 * four TextViews, and the LinearLayout root itself. Inflating runs through bind, which finds six
 * children by ID and throws, naming the first one absent. navHeaderDashboard is not looked up but
 * is the root view, so it and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout navHeader;

  /**
   * Same object as rootView; bind sets it from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout navHeaderDashboard;

  @NonNull
  public final TextView navProfile;

  @NonNull
  public final TextView navProfileCompany;

  @NonNull
  public final TextView navProfileCycle;

  @NonNull
  public final TextView navProfileEmail;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout navHeader, @NonNull LinearLayout navHeaderDashboard,
      @NonNull TextView navProfile, @NonNull TextView navProfileCompany,
      @NonNull TextView navProfileCycle, @NonNull TextView navProfileEmail) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.navHeader = navHeader;
    this.navHeaderDashboard = navHeaderDashboard;
    this.navProfile = navProfile;
    this.navProfileCompany = navProfileCompany;
    this.navProfileCycle = navProfileCycle;
    this.navProfileEmail = navProfileEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind uses; when
    // attachToParent is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming the missing view, which the code after the
    // block reports.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nav_header;
      LinearLayout navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and never matches the root itself,
      // so the root is used directly instead of a lookup; it needs no null check and leaves id
      // unchanged.
      LinearLayout navHeaderDashboard = (LinearLayout) rootView;

      id = R.id.nav_profile;
      TextView navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.nav_profile_company;
      TextView navProfileCompany = ViewBindings.findChildViewById(rootView, id);
      if (navProfileCompany == null) {
        break missingId;
      }

      id = R.id.nav_profile_cycle;
      TextView navProfileCycle = ViewBindings.findChildViewById(rootView, id);
      if (navProfileCycle == null) {
        break missingId;
      }

      id = R.id.nav_profile_email;
      TextView navProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (navProfileEmail == null) {
        break missingId;
      }

      // The root must be a LinearLayout; it is cast twice, once here for rootView and once above
      // for navHeaderDashboard.
      return new NavHeaderBinding((LinearLayout) rootView, imageView, navHeader,
          navHeaderDashboard, navProfile, navProfileCompany, navProfileCycle, navProfileEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nav_sub_header layout, whose only exposed view is its RelativeLayout root. bind never
 * looks up child IDs, so it fails only on a null view or one that is not a RelativeLayout.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class NavSubHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout navHeaderDashboard;

  private NavSubHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout navHeaderDashboard) {
    this.rootView = rootView;
    this.navHeaderDashboard = navHeaderDashboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the root; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.nav_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavSubHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below unnoticed, because casting null
    // succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly because findChildViewById never matches the root view itself.
    RelativeLayout navHeaderDashboard = (RelativeLayout) rootView;

    return new NavSubHeaderBinding((RelativeLayout) rootView, navHeaderDashboard);
  }
}

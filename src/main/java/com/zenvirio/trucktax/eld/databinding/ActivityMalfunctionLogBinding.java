/*
 * Binds R.layout.activity_malfunction_log: a DrawerLayout root holding an included app-bar layout
 * and a NavigationView. bind first resolves app_bar_malfunction_log and hands it to
 * AppBarMalfunctionLogBinding.bind, so the nested binding is built from that subtree, and then it
 * finds nav_view. If either id is missing, bind throws a NullPointerException that names it.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.zenvirio.trucktax.eld.R;

public final class ActivityMalfunctionLogBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout activityDashboard;

  /**
   * Nested binding for the included layout; its child views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final AppBarMalfunctionLogBinding appBarMalfunctionLog;

  @NonNull
  public final NavigationView navView;

  private ActivityMalfunctionLogBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout activityDashboard,
      @NonNull AppBarMalfunctionLogBinding appBarMalfunctionLog, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.activityDashboard = activityDashboard;
    this.appBarMalfunctionLog = appBarMalfunctionLog;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMalfunctionLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMalfunctionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_malfunction_log, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMalfunctionLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    DrawerLayout activityDashboard = (DrawerLayout) rootView;

    int id;
    missingId: {
      id = R.id.app_bar_malfunction_log;
      // Looked up as a plain View because the field stores a binding built from it, not the view
      // itself.
      View appBarMalfunctionLog = ViewBindings.findChildViewById(rootView, id);
      if (appBarMalfunctionLog == null) {
        break missingId;
      }
      // Called before nav_view is looked up, so any exception from the nested bind escapes
      // directly and does not pass through the missingId block below.
      AppBarMalfunctionLogBinding binding_appBarMalfunctionLog = AppBarMalfunctionLogBinding.bind(appBarMalfunctionLog);

      id = R.id.nav_view;
      // If this lookup fails, id now holds nav_view, so the message names nav_view rather than the
      // app bar.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMalfunctionLogBinding((DrawerLayout) rootView, activityDashboard,
          binding_appBarMalfunctionLog, navView);
    }
    // id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

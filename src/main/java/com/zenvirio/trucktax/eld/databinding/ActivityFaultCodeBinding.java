/*
 * Turns the activity_fault_code view tree into typed references for the drawer, its nested app bar
 * binding and the navigation view. Both inflate overloads hand the inflated root to bind. bind
 * resolves each required child by id, then either returns a complete, immutable instance or throws
 * naming the first id it could not find.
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

/**
 * Binds activity_fault_code: the drawer with the fault code app bar and the navigation view.
 */
public final class ActivityFaultCodeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the same DrawerLayout object as rootView, because bind casts the root itself into this
   * field rather than searching for a child.
   */
  @NonNull
  public final DrawerLayout activityDashboard;

  @NonNull
  public final AppBarFaultCodeBinding appBarFaultCode;

  @NonNull
  public final NavigationView navView;

  private ActivityFaultCodeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout activityDashboard, @NonNull AppBarFaultCodeBinding appBarFaultCode, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.activityDashboard = activityDashboard;
    this.appBarFaultCode = appBarFaultCode;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater would otherwise return the parent, not the
    // inflated root that bind needs. The parent still supplies layout params. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_fault_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaultCodeBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the message below.
    int id;
    missingId: {
      id = R.id.app_bar_fault_code;
      // findChildViewById searches the root's descendants, not the root itself, so a null here
      // means no app_bar_fault_code view exists below it.
      View appBarFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (appBarFaultCode == null) {
        break missingId;
      }
      AppBarFaultCodeBinding binding_appBarFaultCode = AppBarFaultCodeBinding.bind(appBarFaultCode);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      DrawerLayout activityDashboard = (DrawerLayout) rootView;

      return new ActivityFaultCodeBinding((DrawerLayout) rootView, activityDashboard, binding_appBarFaultCode, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the notifications layout R.layout.activity_notifications. Its DrawerLayout root serves as
 * both rootView and activityDashboard, and its NavigationView is found by the id nav_view.
 * Inflation never attaches during inflate itself; attaching happens afterwards through addView,
 * and then bind wraps the root. A missing nav_view produces a NullPointerException carrying its
 * resource name.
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

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, produced by the cast in bind.
   */
  @NonNull
  public final DrawerLayout activityDashboard;

  @NonNull
  public final NavigationView navView;

  private ActivityNotificationsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout activityDashboard, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.activityDashboard = activityDashboard;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    DrawerLayout activityDashboard = (DrawerLayout) rootView;

    int id;
    missingId: {
      id = R.id.nav_view;
      // Null when nav_view is absent. A view of another class with that id throws
      // ClassCastException.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((DrawerLayout) rootView, activityDashboard, navView);
    }
    // With one lookup, the failed id is always nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

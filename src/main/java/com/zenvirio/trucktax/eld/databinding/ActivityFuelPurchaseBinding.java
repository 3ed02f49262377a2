/*
 * Gives typed access to the activity_fuel_purchase tree: a DrawerLayout root, the app bar held as
 * a nested AppBarFuelPurchaseBinding, and the NavigationView. Callers either inflate, which
 * creates the tree and then binds it, or pass an existing root to bind. Either way each required
 * id is resolved once, and the result never changes afterwards.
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
 * Binds activity_fuel_purchase: the drawer with the fuel purchase app bar and the navigation view.
 */
public final class ActivityFuelPurchaseBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout activityDashboard;

  @NonNull
  public final AppBarFuelPurchaseBinding appBarFuelPurchase;

  @NonNull
  public final NavigationView navView;

  private ActivityFuelPurchaseBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout activityDashboard, @NonNull AppBarFuelPurchaseBinding appBarFuelPurchase, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.activityDashboard = activityDashboard;
    this.appBarFuelPurchase = appBarFuelPurchase;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root, which is what
    // bind expects. Attaching is done by hand afterwards, so passing attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_fuel_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelPurchaseBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the message below.
    int id;
    missingId: {
      // The app bar is checked before nav_view, so if both are absent the exception names
      // app_bar_fuel_purchase.
      id = R.id.app_bar_fuel_purchase;
      View appBarFuelPurchase = ViewBindings.findChildViewById(rootView, id);
      if (appBarFuelPurchase == null) {
        break missingId;
      }
      AppBarFuelPurchaseBinding binding_appBarFuelPurchase = AppBarFuelPurchaseBinding.bind(appBarFuelPurchase);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout; a root of any other type throws ClassCastException here,
      // after both children were found.
      DrawerLayout activityDashboard = (DrawerLayout) rootView;

      return new ActivityFuelPurchaseBinding((DrawerLayout) rootView, activityDashboard, binding_appBarFuelPurchase, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

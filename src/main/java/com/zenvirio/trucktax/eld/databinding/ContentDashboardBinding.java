/*
 * Wraps the content_dashboard layout. inflate produces the RelativeLayout tree, and bind resolves
 * its children into fields, turning three included sub-layouts into their own bindings. Required
 * views are checked one at a time in field order, and the first one absent ends bind with a
 * NullPointerException naming its resource. dash_layout_hos and the three debug views are looked
 * up without a check, so those four fields may be null and callers must test them before use.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenvirio.trucktax.eld.R;

@SuppressWarnings("all")
public final class ContentDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 container;

  @NonNull
  public final DriverDetailsLayoutBinding dashDriverDetailsLayout;

  @NonNull
  public final TextView dashFullscreenContent;

  /**
   * Null when the layout holds no dash_layout_hos view; otherwise it is the binding built by
   * LayoutHosBinding.bind from the view that was found.
   */
  @Nullable
  public final LayoutHosBinding dashLayoutHos;

  @NonNull
  public final ViolationStripLayoutBinding dashViolationLayout;

  @NonNull
  public final LinearLayout dashboardContainerDisable;

  /**
   * This and the next two debug fields stay null when the layout lacks them, so each use needs a
   * null test.
   */
  @Nullable
  public final TextView dashboardDebugAdditionalText;

  @Nullable
  public final LinearLayout dashboardDebugInfoLayout;

  @Nullable
  public final TextView dashboardDebugText;

  @NonNull
  public final RelativeLayout layoutObdConnect;

  @NonNull
  public final TextView splashText;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, so instances come only from bind; every field is final and set exactly once here.
   */
  private ContentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 container, @NonNull DriverDetailsLayoutBinding dashDriverDetailsLayout,
      @NonNull TextView dashFullscreenContent, @Nullable LayoutHosBinding dashLayoutHos,
      @NonNull ViolationStripLayoutBinding dashViolationLayout,
      @NonNull LinearLayout dashboardContainerDisable,
      @Nullable TextView dashboardDebugAdditionalText,
      @Nullable LinearLayout dashboardDebugInfoLayout, @Nullable TextView dashboardDebugText,
      @NonNull RelativeLayout layoutObdConnect, @NonNull TextView splashText,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.container = container;
    this.dashDriverDetailsLayout = dashDriverDetailsLayout;
    this.dashFullscreenContent = dashFullscreenContent;
    this.dashLayoutHos = dashLayoutHos;
    this.dashViolationLayout = dashViolationLayout;
    this.dashboardContainerDisable = dashboardContainerDisable;
    this.dashboardDebugAdditionalText = dashboardDebugAdditionalText;
    this.dashboardDebugInfoLayout = dashboardDebugInfoLayout;
    this.dashboardDebugText = dashboardDebugText;
    this.layoutObdConnect = layoutObdConnect;
    this.splashText = splashText;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // A failed required lookup stores its id and breaks to the throw after the block; a complete
    // pass returns from inside, so the code after the block runs only on a miss.
    missingId: {
      ViewPager2 container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      // Included sub-layouts are first found as a plain View and checked, and only then passed to
      // their own binding's bind. The field keeps that binding, not the raw View.
      View dashDriverDetailsLayout = ViewBindings.findChildViewById(rootView, R.id.dash_driver_details_layout);
      if (dashDriverDetailsLayout == null) {
        id = R.id.dash_driver_details_layout;
        break missingId;
      }
      DriverDetailsLayoutBinding binddashDriverDetailsLayout = DriverDetailsLayoutBinding.bind(dashDriverDetailsLayout);
      TextView dashFullscreenContent = ViewBindings.findChildViewById(rootView, R.id.dash_fullscreen_content);
      if (dashFullscreenContent == null) {
        id = R.id.dash_fullscreen_content;
        break missingId;
      }
      // Optional views: absent in some layout variants
      View dashLayoutHos = ViewBindings.findChildViewById(rootView, R.id.dash_layout_hos);
      // A null lookup yields a null binding instead of a break, so bind still succeeds without
      // this view.
      LayoutHosBinding binddashLayoutHos = dashLayoutHos == null ? null : LayoutHosBinding.bind(dashLayoutHos);
      View dashViolationLayout = ViewBindings.findChildViewById(rootView, R.id.dash_violation_layout);
      if (dashViolationLayout == null) {
        id = R.id.dash_violation_layout;
        break missingId;
      }
      // Same include pattern as the driver details layout: check the View first, then wrap it.
      ViolationStripLayoutBinding binddashViolationLayout = ViolationStripLayoutBinding.bind(dashViolationLayout);
      LinearLayout dashboardContainerDisable = ViewBindings.findChildViewById(rootView, R.id.dashboard_container_disable);
      if (dashboardContainerDisable == null) {
        id = R.id.dashboard_container_disable;
        break missingId;
      }
      // There are no null checks on these three lookups. A missing debug view leaves its field
      // null instead of failing bind.
      TextView dashboardDebugAdditionalText = ViewBindings.findChildViewById(rootView, R.id.dashboard_debug_additional_text);
      LinearLayout dashboardDebugInfoLayout = ViewBindings.findChildViewById(rootView, R.id.dashboard_debug_info_layout);
      TextView dashboardDebugText = ViewBindings.findChildViewById(rootView, R.id.dashboard_debug_text);
      RelativeLayout layoutObdConnect = ViewBindings.findChildViewById(rootView, R.id.layout_obd_connect);
      if (layoutObdConnect == null) {
        id = R.id.layout_obd_connect;
        break missingId;
      }
      TextView splashText = ViewBindings.findChildViewById(rootView, R.id.splash_text);
      if (splashText == null) {
        id = R.id.splash_text;
        break missingId;
      }
      // Checks run in this order, so if both container and tabs are absent, the message names
      // container, the first one tested.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        id = R.id.tabs;
        break missingId;
      }
      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ContentDashboardBinding((RelativeLayout) rootView, container,
          binddashDriverDetailsLayout, dashFullscreenContent, binddashLayoutHos,
          binddashViolationLayout, dashboardContainerDisable, dashboardDebugAdditionalText,
          dashboardDebugInfoLayout, dashboardDebugText, layoutObdConnect, splashText, tabs);
    }
    // For example, when tabs alone is missing, id holds R.id.tabs and the message ends with its
    // full name, of the form package:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

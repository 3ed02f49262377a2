/*
 * Binds the views of driver_details_layout_old to typed fields under a LinearLayout root. Either
 * inflate overload builds the root and passes it to bind, which checks fifteen ids in a fixed
 * order. Along the way, bind wraps the view found for dash_current_time_layout in its own
 * CustomTextClockHtBinding. Only after every lookup succeeds does bind run the private
 * constructor. The first absent view ends the lookups and is reported by name in a
 * NullPointerException.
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

import com.zenvirio.trucktax.eld.R;

/**
 * Every field except rootView is required, so after a successful bind none of them is null.
 */
public final class DriverDetailsLayoutOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dashConEld;

  /**
   * Holds a nested binding, not a view: bind finds the dash_current_time_layout view and passes it
   * to CustomTextClockHtBinding.bind, so the clock's children are reached through that binding.
   */
  @NonNull
  public final CustomTextClockHtBinding dashCurrentTimeLayout;

  @NonNull
  public final TextView dashDriverCompany;

  @NonNull
  public final TextView dashDriverName;

  @NonNull
  public final TextView dashDriverNameExpanded;

  @NonNull
  public final TextView dashDriverSSIDStat;

  @NonNull
  public final TextView dashDriverVin;

  @NonNull
  public final TextView dashDriverVinExpanded;

  @NonNull
  public final RelativeLayout dashDriverVinLayout;

  @NonNull
  public final TextView dashLoadDestination;

  @NonNull
  public final TextView dashLoadNo;

  @NonNull
  public final TextView dashLoadOrigin;

  @NonNull
  public final TextView dashTripDestinationLbl;

  @NonNull
  public final TextView dashTripNoLbl;

  @NonNull
  public final TextView dashTripOriginLbl;

  private DriverDetailsLayoutOldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dashConEld, @NonNull CustomTextClockHtBinding dashCurrentTimeLayout,
      @NonNull TextView dashDriverCompany, @NonNull TextView dashDriverName,
      @NonNull TextView dashDriverNameExpanded, @NonNull TextView dashDriverSSIDStat,
      @NonNull TextView dashDriverVin, @NonNull TextView dashDriverVinExpanded,
      @NonNull RelativeLayout dashDriverVinLayout, @NonNull TextView dashLoadDestination,
      @NonNull TextView dashLoadNo, @NonNull TextView dashLoadOrigin,
      @NonNull TextView dashTripDestinationLbl, @NonNull TextView dashTripNoLbl,
      @NonNull TextView dashTripOriginLbl) {
    this.rootView = rootView;
    this.dashConEld = dashConEld;
    this.dashCurrentTimeLayout = dashCurrentTimeLayout;
    this.dashDriverCompany = dashDriverCompany;
    this.dashDriverName = dashDriverName;
    this.dashDriverNameExpanded = dashDriverNameExpanded;
    this.dashDriverSSIDStat = dashDriverSSIDStat;
    this.dashDriverVin = dashDriverVin;
    this.dashDriverVinExpanded = dashDriverVinExpanded;
    this.dashDriverVinLayout = dashDriverVinLayout;
    this.dashLoadDestination = dashLoadDestination;
    this.dashLoadNo = dashLoadNo;
    this.dashLoadOrigin = dashLoadOrigin;
    this.dashTripDestinationLbl = dashTripDestinationLbl;
    this.dashTripNoLbl = dashTripNoLbl;
    this.dashTripOriginLbl = dashTripOriginLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout, which is the view a caller places on
    // screen.
    return rootView;
  }

  @NonNull
  public static DriverDetailsLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverDetailsLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned root is the inflated layout itself; a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.driver_details_layout_old, parent, false);
    // Requires a non-null parent when attachToParent is true, and attaching happens before bind,
    // so a layout that fails binding is already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverDetailsLayoutOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On a break, id holds the last id tried, which is the first missing one; a successful return
    // skips the throw below.
    missingId: {
      id = R.id.dash_con_eld;
      TextView dashConEld = ViewBindings.findChildViewById(rootView, id);
      if (dashConEld == null) {
        break missingId;
      }

      id = R.id.dash_current_time_layout;
      // Typed as a plain View because only the nested binding uses it directly, and the null check
      // runs first, so the nested bind never receives null.
      View dashCurrentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashCurrentTimeLayout == null) {
        break missingId;
      }
      // Nothing here catches, so a failure inside the nested bind propagates at once and the ids
      // after it are never checked.
      CustomTextClockHtBinding binding_dashCurrentTimeLayout = CustomTextClockHtBinding.bind(dashCurrentTimeLayout);

      id = R.id.dash_driver_company;
      TextView dashDriverCompany = ViewBindings.findChildViewById(rootView, id);
      if (dashDriverCompany == null) {
        break missingId;
      }

      id = R.id.dash_driver_name;
      TextView dashDriverName = ViewBindings.findChildViewById(rootView, id);
      if (dashDriverName == null) {
        break missingId;
      }

      id = R.id.dash_driver_name_expanded;
      TextView dashDriverNameExpanded = ViewBindings.findChildViewById(rootView, id);
      if (dashDriverNameExpanded == null) {
        break missingId;
      }

      id = R.id.dash_driver_SSID_stat;
      TextView dashDriverSSIDStat = ViewBindings.findChildViewById(rootView, id);
      if (dashDriverSSIDStat == null) {
        break missingId;
      }

      id = R.id.dash_driver_vin;
      TextView dashDriverVin = ViewBindings.findChildViewById(rootView, id);
      if (dashDriverVin == null) {
        break missingId;
      }

      id = R.id.dash_driver_vin_expanded;
      TextView dashDriverVinExpanded = ViewBindings.findChildViewById(rootView, id);
      if (dashDriverVinExpanded == null) {
        break missingId;
      }

      id = R.id.dash_driver_vin_layout;
      RelativeLayout dashDriverVinLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashDriverVinLayout == null) {
        break missingId;
      }

      id = R.id.dash_load_destination;
      TextView dashLoadDestination = ViewBindings.findChildViewById(rootView, id);
      if (dashLoadDestination == null) {
        break missingId;
      }

      id = R.id.dash_load_no;
      TextView dashLoadNo = ViewBindings.findChildViewById(rootView, id);
      if (dashLoadNo == null) {
        break missingId;
      }

      id = R.id.dash_load_origin;
      TextView dashLoadOrigin = ViewBindings.findChildViewById(rootView, id);
      if (dashLoadOrigin == null) {
        break missingId;
      }

      id = R.id.dash_trip_destination_lbl;
      TextView dashTripDestinationLbl = ViewBindings.findChildViewById(rootView, id);
      if (dashTripDestinationLbl == null) {
        break missingId;
      }

      id = R.id.dash_trip_no_lbl;
      TextView dashTripNoLbl = ViewBindings.findChildViewById(rootView, id);
      if (dashTripNoLbl == null) {
        break missingId;
      }

      id = R.id.dash_trip_origin_lbl;
      TextView dashTripOriginLbl = ViewBindings.findChildViewById(rootView, id);
      if (dashTripOriginLbl == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views. The cast to LinearLayout is
      // applied here, after the lookups, so a root of another type fails with ClassCastException.
      return new DriverDetailsLayoutOldBinding((LinearLayout) rootView, dashConEld,
          binding_dashCurrentTimeLayout, dashDriverCompany, dashDriverName, dashDriverNameExpanded,
          dashDriverSSIDStat, dashDriverVin, dashDriverVinExpanded, dashDriverVinLayout,
          dashLoadDestination, dashLoadNo, dashLoadOrigin, dashTripDestinationLbl, dashTripNoLbl,
          dashTripOriginLbl);
    }
    // The numeric id becomes the package:type/entry form, so a missing dash_driver_vin_layout is
    // reported as "<package>:id/dash_driver_vin_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the driver_details_layout resource to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the root view and passes it
 * to bind; bind can also be called directly on a root that was inflated elsewhere. bind looks up
 * each id under that root in a fixed order, and only when every checked lookup succeeds does it
 * run the private constructor. The views dashDriverVin and driverDetails67PtV are fetched without
 * a check and may be null. Any other missing view makes bind throw.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.CustomTextClock;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot without knowing this
 * concrete type.
 */
public final class DriverDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dashConEld;

  @NonNull
  public final CustomTextClock dashCurrentTimeLayout;

  @NonNull
  public final TextView dashDriverCompany;

  @NonNull
  public final TextView dashDriverName;

  @NonNull
  public final TextView dashDriverNameExpanded;

  @NonNull
  public final TextView dashDriverSSIDStat;

  /**
   * May be null, because bind stores whatever findChildViewById returns for this id without
   * checking it, so callers must test it before use.
   */
  @Nullable
  public final TextView dashDriverVin;

  @NonNull
  public final TextView dashDriverVinExpanded;

  @NonNull
  public final TextView dashLoadDestination;

  @NonNull
  public final TextView dashLoadNo;

  @NonNull
  public final TextView dashLoadOrigin;

  @NonNull
  public final TextView dashTripDestinationLbl;

  @NonNull
  public final LinearLayout dashTripInfoLayout;

  @NonNull
  public final TextView dashTripNoLbl;

  @NonNull
  public final TextView dashTripOriginLbl;

  @NonNull
  public final TextView deviceCode;

  @NonNull
  public final Guideline driverDetails50PtV;

  /**
   * Nullable for the same reason as dashDriverVin, so code that positions views against this
   * guideline has to allow for its absence.
   */
  @Nullable
  public final Guideline driverDetails67PtV;

  @NonNull
  public final TextView eldConnectionStatus;

  @NonNull
  public final TextView speedBubble;

  private DriverDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dashConEld, @NonNull CustomTextClock dashCurrentTimeLayout,
      @NonNull TextView dashDriverCompany, @NonNull TextView dashDriverName,
      @NonNull TextView dashDriverNameExpanded, @NonNull TextView dashDriverSSIDStat,
      @Nullable TextView dashDriverVin, @NonNull TextView dashDriverVinExpanded,
      @NonNull TextView dashLoadDestination, @NonNull TextView dashLoadNo,
      @NonNull TextView dashLoadOrigin, @NonNull TextView dashTripDestinationLbl,
      @NonNull LinearLayout dashTripInfoLayout, @NonNull TextView dashTripNoLbl,
      @NonNull TextView dashTripOriginLbl, @NonNull TextView deviceCode,
      @NonNull Guideline driverDetails50PtV, @Nullable Guideline driverDetails67PtV,
      @NonNull TextView eldConnectionStatus, @NonNull TextView speedBubble) {
    this.rootView = rootView;
    this.dashConEld = dashConEld;
    this.dashCurrentTimeLayout = dashCurrentTimeLayout;
    this.dashDriverCompany = dashDriverCompany;
    this.dashDriverName = dashDriverName;
    this.dashDriverNameExpanded = dashDriverNameExpanded;
    this.dashDriverSSIDStat = dashDriverSSIDStat;
    this.dashDriverVin = dashDriverVin;
    this.dashDriverVinExpanded = dashDriverVinExpanded;
    this.dashLoadDestination = dashLoadDestination;
    this.dashLoadNo = dashLoadNo;
    this.dashLoadOrigin = dashLoadOrigin;
    this.dashTripDestinationLbl = dashTripDestinationLbl;
    this.dashTripInfoLayout = dashTripInfoLayout;
    this.dashTripNoLbl = dashTripNoLbl;
    this.dashTripOriginLbl = dashTripOriginLbl;
    this.deviceCode = deviceCode;
    this.driverDetails50PtV = driverDetails50PtV;
    this.driverDetails67PtV = driverDetails67PtV;
    this.eldConnectionStatus = eldConnectionStatus;
    this.speedBubble = speedBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
   * one and is not attached.
   */
  @NonNull
  public static DriverDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. A given parent then only supplies layout params for the
    // root, and attaching is done by hand below, so the returned root is the layout itself and not
    // the parent.
    View root = inflater.inflate(R.layout.driver_details_layout, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a layout that lacks a required view is already in the
    // parent when bind throws.
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout comes at the end, so a root of another type fails with
   * ClassCastException only after all lookups succeed.
   */
  @NonNull
  public static DriverDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each required lookup assigns id before it searches, so on a break id still names the view
    // that was not found. Returning from inside the block skips the throw below.
    missingId: {
      id = R.id.dash_con_eld;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // that null is the only thing that breaks out.
      TextView dashConEld = ViewBindings.findChildViewById(rootView, id);
      if (dashConEld == null) {
        break missingId;
      }

      id = R.id.dash_current_time_layout;
      CustomTextClock dashCurrentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashCurrentTimeLayout == null) {
        break missingId;
      }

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

      // Optional lookup with no id assignment and no null check, so an absent view neither breaks
      // out nor changes which id a later failure reports.
      TextView dashDriverVin = ViewBindings.findChildViewById(rootView, R.id.dash_driver_vin);

      id = R.id.dash_driver_vin_expanded;
      TextView dashDriverVinExpanded = ViewBindings.findChildViewById(rootView, id);
      if (dashDriverVinExpanded == null) {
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

      id = R.id.dash_trip_info_layout;
      LinearLayout dashTripInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashTripInfoLayout == null) {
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

      id = R.id.device_code;
      TextView deviceCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceCode == null) {
        break missingId;
      }

      id = R.id.driver_details_50_pt_v;
      Guideline driverDetails50PtV = ViewBindings.findChildViewById(rootView, id);
      if (driverDetails50PtV == null) {
        break missingId;
      }

      // Optional in the same way as dashDriverVin, so a null result goes straight into the
      // constructor.
      Guideline driverDetails67PtV = ViewBindings.findChildViewById(rootView, R.id.driver_details_67_pt_v);

      id = R.id.eld_connection_status;
      TextView eldConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (eldConnectionStatus == null) {
        break missingId;
      }

      id = R.id.speed_bubble;
      TextView speedBubble = ViewBindings.findChildViewById(rootView, id);
      if (speedBubble == null) {
        break missingId;
      }

      // Reached only when each of the eighteen checked lookups found its view; the two unchecked
      // ones may still pass null.
      return new DriverDetailsLayoutBinding((ConstraintLayout) rootView, dashConEld,
          dashCurrentTimeLayout, dashDriverCompany, dashDriverName, dashDriverNameExpanded,
          dashDriverSSIDStat, dashDriverVin, dashDriverVinExpanded, dashLoadDestination, dashLoadNo,
          dashLoadOrigin, dashTripDestinationLbl, dashTripInfoLayout, dashTripNoLbl,
          dashTripOriginLbl, deviceCode, driverDetails50PtV, driverDetails67PtV, eldConnectionStatus,
          speedBubble);
    }
    // getResourceName gives the package:type/entry form, so a missing speed_bubble is reported as
    // "Missing required view with ID: <package>:id/speed_bubble".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, and no binding is returned, so a caller never gets a partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home screen layout (R.layout.fragment_home) to typed fields, so callers reach its
 * views without repeated id lookups. inflate builds the view tree without attaching it, adds it to
 * the parent if asked, and passes the root to bind. bind looks up each child id in a fixed order
 * and hands each composite child to its own binding class. It calls the private constructor only
 * when every required view exists. Eight fields are optional and may be null; every other field is
 * guaranteed non-null once bind returns, and all fields are final, so one instance always reflects
 * one view tree.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind also stores this same object in the fragmentHome field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of five LayoutEstimateClockItemBinding fields: breakProgress, contProgress, cycleProgress,
   * drivingProgress and dutyProgress each wrap a different child view found by its own id, so
   * their inner views must be reached through the matching field.
   */
  @NonNull
  public final LayoutEstimateClockItemBinding breakProgress;

  /**
   * Buttons, ImageViews, TextViews and plain Views are stored as found, with no sub-binding,
   * unlike the *Binding typed fields.
   */
  @NonNull
  public final Button btnDisableInfoBar;

  @NonNull
  public final Button btnPcymDisable;

  @NonNull
  public final ImageView buttonClockReverse;

  @NonNull
  public final LayoutEstimateClockItemBinding contProgress;

  @NonNull
  public final CardView cvTruck;

  @NonNull
  public final LayoutEstimateClockItemBinding cycleProgress;

  @NonNull
  public final TextView dashDriverVin;

  @NonNull
  public final TextView dashDriverVinTitle;

  /**
   * Sub-binding for a composite child: bind passes the found view to DutyStatusLayoutBinding.bind
   * and keeps the result here, and the two fields below follow the same pattern with their own
   * binding classes.
   */
  @NonNull
  public final DutyStatusLayoutBinding dashDutyStatusLayout;

  @NonNull
  public final HoursOfServiceGraphBinding dashHosGraphLayout;

  @NonNull
  public final TimeEstimateLayoutBinding dashTimeEstimateLayout;

  @NonNull
  public final LayoutEstimateClockItemBinding drivingProgress;

  @NonNull
  public final LayoutEstimateClockItemBinding dutyProgress;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout fragmentHome;

  @NonNull
  public final ScrollView fragmentHomeScroll;

  @NonNull
  public final TextView hosHeaderText;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivThumb;

  @Nullable
  public final ConstraintLayout lLayoutDutyStatus;

  @NonNull
  public final LinearLayout llCodriver;

  @Nullable
  public final LinearLayout llCodriverContainer;

  @NonNull
  public final LinearLayout llRecap;

  @Nullable
  public final LinearLayout llRecapContainer;

  @Nullable
  public final LinearLayout llTimeEstimate;

  @Nullable
  public final LinearLayout llTruckCodriver;

  @NonNull
  public final LinearLayout llTruckNo;

  @NonNull
  public final LinearLayout lytInfoBar;

  @NonNull
  public final LinearLayout newHos;

  @NonNull
  public final TextView newHosHeader;

  @NonNull
  public final LinearLayout pcymBar;

  @NonNull
  public final View separator;

  @Nullable
  public final View separatorRecap;

  /**
   * timeEstimateV1 and timeEstimateV2 are both required, so both containers exist in any tree this
   * class binds successfully.
   */
  @NonNull
  public final RelativeLayout timeEstimateV1;

  @NonNull
  public final ConstraintLayout timeEstimateV2;

  @Nullable
  public final LinearLayout truckContainer;

  @NonNull
  public final TextView tvCodriver;

  @NonNull
  public final TextView tvPcymAlert;

  @NonNull
  public final TextView tvRecap;

  @NonNull
  public final TextView tvTrailerNo;

  @NonNull
  public final TextView tvTruckNo;

  @NonNull
  public final TextView tvTruckTitle;

  @NonNull
  public final TextView tvTruckVin;

  @NonNull
  public final TextView tvVehicleTitle;

  @NonNull
  public final TextView txtInfoBar;

  @NonNull
  public final View viewSeparator;

  @Nullable
  public final View viewSeparator1;

  /**
   * Only bind calls this, after all required lookups succeed. Many adjacent parameters share a
   * type (for example, a run of TextViews), so a swapped argument in bind would compile but wire
   * the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEstimateClockItemBinding breakProgress, @NonNull Button btnDisableInfoBar,
      @NonNull Button btnPcymDisable, @NonNull ImageView buttonClockReverse,
      @NonNull LayoutEstimateClockItemBinding contProgress, @NonNull CardView cvTruck,
      @NonNull LayoutEstimateClockItemBinding cycleProgress, @NonNull TextView dashDriverVin,
      @NonNull TextView dashDriverVinTitle, @NonNull DutyStatusLayoutBinding dashDutyStatusLayout,
      @NonNull HoursOfServiceGraphBinding dashHosGraphLayout,
      @NonNull TimeEstimateLayoutBinding dashTimeEstimateLayout,
      @NonNull LayoutEstimateClockItemBinding drivingProgress,
      @NonNull LayoutEstimateClockItemBinding dutyProgress,
      @NonNull RelativeLayout fragmentHome, @NonNull ScrollView fragmentHomeScroll,
      @NonNull TextView hosHeaderText, @NonNull ImageView ivSelected, @NonNull ImageView ivThumb,
      @Nullable ConstraintLayout lLayoutDutyStatus, @NonNull LinearLayout llCodriver,
      @Nullable LinearLayout llCodriverContainer, @NonNull LinearLayout llRecap,
      @Nullable LinearLayout llRecapContainer, @Nullable LinearLayout llTimeEstimate,
      @Nullable LinearLayout llTruckCodriver, @NonNull LinearLayout llTruckNo,
      @NonNull LinearLayout lytInfoBar, @NonNull LinearLayout newHos,
      @NonNull TextView newHosHeader, @NonNull LinearLayout pcymBar, @NonNull View separator,
      @Nullable View separatorRecap, @NonNull RelativeLayout timeEstimateV1,
      @NonNull ConstraintLayout timeEstimateV2, @Nullable LinearLayout truckContainer,
      @NonNull TextView tvCodriver, @NonNull TextView tvPcymAlert, @NonNull TextView tvRecap,
      @NonNull TextView tvTrailerNo, @NonNull TextView tvTruckNo, @NonNull TextView tvTruckTitle,
      @NonNull TextView tvTruckVin, @NonNull TextView tvVehicleTitle, @NonNull TextView txtInfoBar,
      @NonNull View viewSeparator, @Nullable View viewSeparator1) {
    // Plain reference copies; no view is changed or checked here, since bind has already rejected
    // missing required views.
    this.rootView = rootView;
    this.breakProgress = breakProgress;
    this.btnDisableInfoBar = btnDisableInfoBar;
    this.btnPcymDisable = btnPcymDisable;
    this.buttonClockReverse = buttonClockReverse;
    this.contProgress = contProgress;
    this.cvTruck = cvTruck;
    this.cycleProgress = cycleProgress;
    this.dashDriverVin = dashDriverVin;
    this.dashDriverVinTitle = dashDriverVinTitle;
    this.dashDutyStatusLayout = dashDutyStatusLayout;
    this.dashHosGraphLayout = dashHosGraphLayout;
    this.dashTimeEstimateLayout = dashTimeEstimateLayout;
    this.drivingProgress = drivingProgress;
    this.dutyProgress = dutyProgress;
    this.fragmentHome = fragmentHome;
    this.fragmentHomeScroll = fragmentHomeScroll;
    this.hosHeaderText = hosHeaderText;
    this.ivSelected = ivSelected;
    this.ivThumb = ivThumb;
    this.lLayoutDutyStatus = lLayoutDutyStatus;
    this.llCodriver = llCodriver;
    this.llCodriverContainer = llCodriverContainer;
    this.llRecap = llRecap;
    this.llRecapContainer = llRecapContainer;
    this.llTimeEstimate = llTimeEstimate;
    this.llTruckCodriver = llTruckCodriver;
    this.llTruckNo = llTruckNo;
    this.lytInfoBar = lytInfoBar;
    this.newHos = newHos;
    this.newHosHeader = newHosHeader;
    this.pcymBar = pcymBar;
    this.separator = separator;
    this.separatorRecap = separatorRecap;
    this.timeEstimateV1 = timeEstimateV1;
    this.timeEstimateV2 = timeEstimateV2;
    this.truckContainer = truckContainer;
    this.tvCodriver = tvCodriver;
    this.tvPcymAlert = tvPcymAlert;
    this.tvRecap = tvRecap;
    this.tvTrailerNo = tvTrailerNo;
    this.tvTruckNo = tvTruckNo;
    this.tvTruckTitle = tvTruckTitle;
    this.tvTruckVin = tvTruckVin;
    this.tvVehicleTitle = tvVehicleTitle;
    this.txtInfoBar = txtInfoBar;
    this.viewSeparator = viewSeparator;
    this.viewSeparator1 = viewSeparator1;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, the type bind requires of the
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent from which to resolve
   * the root's layout parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters can be resolved, but always with attachToRoot
    // false. The inflater then returns the layout's own root rather than parent, and that root is
    // what bind needs; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When true, root is added as the last child of parent before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree whose root must be a RelativeLayout, as the cast below
   * requires.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in a fixed order, so when several required views are missing the exception names
    // the first one. For example, if break_progress is found but btn_disable_info_bar and cv_truck
    // are absent, the block exits at btn_disable_info_bar with that id held in id.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself.
      id = R.id.break_progress;
      View breakProgress = ViewBindings.findChildViewById(rootView, id);
      if (breakProgress == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later lookup runs.
      LayoutEstimateClockItemBinding binding_breakProgress = LayoutEstimateClockItemBinding.bind(breakProgress);

      id = R.id.btn_disable_info_bar;
      Button btnDisableInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableInfoBar == null) {
        break missingId;
      }

      id = R.id.btn_pcym_disable;
      Button btnPcymDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnPcymDisable == null) {
        break missingId;
      }

      id = R.id.button_clock_reverse;
      ImageView buttonClockReverse = ViewBindings.findChildViewById(rootView, id);
      if (buttonClockReverse == null) {
        break missingId;
      }

      id = R.id.cont_progress;
      View contProgress = ViewBindings.findChildViewById(rootView, id);
      if (contProgress == null) {
        break missingId;
      }
      LayoutEstimateClockItemBinding binding_contProgress = LayoutEstimateClockItemBinding.bind(contProgress);

      id = R.id.cv_truck;
      CardView cvTruck = ViewBindings.findChildViewById(rootView, id);
      if (cvTruck == null) {
        break missingId;
      }

      id = R.id.cycle_progress;
      View cycleProgress = ViewBindings.findChildViewById(rootView, id);
      if (cycleProgress == null) {
        break missingId;
      }
      LayoutEstimateClockItemBinding binding_cycleProgress = LayoutEstimateClockItemBinding.bind(cycleProgress);

      id = R.id.dash_driver_vin;
      TextView dashDriverVin = ViewBindings.findChildViewById(rootView, id);
      if (dashDriverVin == null) {
        break missingId;
      }

      id = R.id.dash_driver_vin_title;
      TextView dashDriverVinTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashDriverVinTitle == null) {
        break missingId;
      }

      id = R.id.dash_duty_status_layout;
      View dashDutyStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashDutyStatusLayout == null) {
        break missingId;
      }
      DutyStatusLayoutBinding binding_dashDutyStatusLayout = DutyStatusLayoutBinding.bind(dashDutyStatusLayout);

      id = R.id.dash_hos_graph_layout;
      View dashHosGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashHosGraphLayout == null) {
        break missingId;
      }
      HoursOfServiceGraphBinding binding_dashHosGraphLayout = HoursOfServiceGraphBinding.bind(dashHosGraphLayout);

      id = R.id.dash_time_estimate_layout;
      View dashTimeEstimateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashTimeEstimateLayout == null) {
        break missingId;
      }
      TimeEstimateLayoutBinding binding_dashTimeEstimateLayout = TimeEstimateLayoutBinding.bind(dashTimeEstimateLayout);

      id = R.id.driving_progress;
      View drivingProgress = ViewBindings.findChildViewById(rootView, id);
      if (drivingProgress == null) {
        break missingId;
      }
      LayoutEstimateClockItemBinding binding_drivingProgress = LayoutEstimateClockItemBinding.bind(drivingProgress);

      id = R.id.duty_progress;
      View dutyProgress = ViewBindings.findChildViewById(rootView, id);
      if (dutyProgress == null) {
        break missingId;
      }
      LayoutEstimateClockItemBinding binding_dutyProgress = LayoutEstimateClockItemBinding.bind(dutyProgress);

      // The root doubles as the fragmentHome field; this cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      RelativeLayout fragmentHome = (RelativeLayout) rootView;

      id = R.id.fragment_home_scroll;
      ScrollView fragmentHomeScroll = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeScroll == null) {
        break missingId;
      }

      id = R.id.hos_header_text;
      TextView hosHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (hosHeaderText == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Optional lookup with no null check, so a missing view does not abort binding and null
      // flows into the constructor. Reassigning id here does no harm, because only a later
      // required lookup can break out of the block, and it sets id first.
      id = R.id.lLayout_duty_status;
      ConstraintLayout lLayoutDutyStatus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_codriver;
      LinearLayout llCodriver = ViewBindings.findChildViewById(rootView, id);
      if (llCodriver == null) {
        break missingId;
      }

      id = R.id.ll_codriver_container;
      LinearLayout llCodriverContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_recap;
      LinearLayout llRecap = ViewBindings.findChildViewById(rootView, id);
      if (llRecap == null) {
        break missingId;
      }

      id = R.id.ll_recap_container;
      LinearLayout llRecapContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_time_estimate;
      LinearLayout llTimeEstimate = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_truck_codriver;
      LinearLayout llTruckCodriver = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_truck_no;
      LinearLayout llTruckNo = ViewBindings.findChildViewById(rootView, id);
      if (llTruckNo == null) {
        break missingId;
      }

      id = R.id.lyt_info_bar;
      LinearLayout lytInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (lytInfoBar == null) {
        break missingId;
      }

      id = R.id.new_hos;
      LinearLayout newHos = ViewBindings.findChildViewById(rootView, id);
      if (newHos == null) {
        break missingId;
      }

      id = R.id.new_hos_header;
      TextView newHosHeader = ViewBindings.findChildViewById(rootView, id);
      if (newHosHeader == null) {
        break missingId;
      }

      id = R.id.pcym_bar;
      LinearLayout pcymBar = ViewBindings.findChildViewById(rootView, id);
      if (pcymBar == null) {
        break missingId;
      }

      // separator is required, while separatorRecap below is optional; the two differ only in
      // whether a missing view aborts binding.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_recap;
      View separatorRecap = ViewBindings.findChildViewById(rootView, id);

      id = R.id.time_estimate_v1;
      RelativeLayout timeEstimateV1 = ViewBindings.findChildViewById(rootView, id);
      if (timeEstimateV1 == null) {
        break missingId;
      }

      id = R.id.time_estimate_v2;
      ConstraintLayout timeEstimateV2 = ViewBindings.findChildViewById(rootView, id);
      if (timeEstimateV2 == null) {
        break missingId;
      }

      id = R.id.truck_container;
      LinearLayout truckContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_codriver;
      TextView tvCodriver = ViewBindings.findChildViewById(rootView, id);
      if (tvCodriver == null) {
        break missingId;
      }

      id = R.id.tv_pcym_alert;
      TextView tvPcymAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvPcymAlert == null) {
        break missingId;
      }

      id = R.id.tv_recap;
      TextView tvRecap = ViewBindings.findChildViewById(rootView, id);
      if (tvRecap == null) {
        break missingId;
      }

      id = R.id.tv_trailer_no;
      TextView tvTrailerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerNo == null) {
        break missingId;
      }

      id = R.id.tv_truck_no;
      TextView tvTruckNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNo == null) {
        break missingId;
      }

      id = R.id.tv_truck_title;
      TextView tvTruckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckTitle == null) {
        break missingId;
      }

      id = R.id.tv_truck_vin;
      TextView tvTruckVin = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckVin == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_title;
      TextView tvVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTitle == null) {
        break missingId;
      }

      id = R.id.txt_info_bar;
      TextView txtInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoBar == null) {
        break missingId;
      }

      // viewSeparator is required, but viewSeparator1 after it may be null.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The last lookup is optional, so reaching this point means every required view was found.
      id = R.id.view_separator1;
      View viewSeparator1 = ViewBindings.findChildViewById(rootView, id);

      // rootView is passed twice, once as the root and once as fragmentHome, so both fields hold
      // the same object. The argument order must match the constructor's parameter list exactly.
      return new FragmentHomeBinding((RelativeLayout) rootView, binding_breakProgress,
          btnDisableInfoBar, btnPcymDisable, buttonClockReverse, binding_contProgress, cvTruck,
          binding_cycleProgress, dashDriverVin, dashDriverVinTitle, binding_dashDutyStatusLayout,
          binding_dashHosGraphLayout, binding_dashTimeEstimateLayout, binding_drivingProgress,
          binding_dutyProgress, fragmentHome, fragmentHomeScroll, hosHeaderText, ivSelected, ivThumb,
          lLayoutDutyStatus, llCodriver, llCodriverContainer, llRecap, llRecapContainer,
          llTimeEstimate, llTruckCodriver, llTruckNo, lytInfoBar, newHos, newHosHeader, pcymBar,
          separator, separatorRecap, timeEstimateV1, timeEstimateV2, truckContainer, tvCodriver,
          tvPcymAlert, tvRecap, tvTrailerNo, tvTruckNo, tvTruckTitle, tvTruckVin, tvVehicleTitle,
          txtInfoBar, viewSeparator, viewSeparator1);
    }
    // Reached only through a break, with id holding the first missing required id. getResourceName
    // turns that id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view thus fails loudly at bind time, as an unchecked exception, instead of leaving
    // a null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

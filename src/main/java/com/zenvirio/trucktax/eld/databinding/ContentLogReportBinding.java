/*
 * Gives typed access to the views of the content_log_report layout, so callers need no id lookups
 * of their own. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up every required child by id and wraps three included sub-layouts in their own binding classes.
 * It then creates the instance through the private constructor. An instance exists only after
 * every lookup has succeeded, so no public field is null. The first id that is not found ends
 * binding with a NullPointerException that names it.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvirio.trucktax.eld.R;

public final class ContentLogReportBinding implements ViewBinding {
  /**
   * Top of the bound tree; it stays private and is reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCarrierHeader;

  @NonNull
  public final Button btnCertify;

  @NonNull
  public final Button btnChart;

  @NonNull
  public final Button btnHeader;

  @NonNull
  public final Button btnList;

  @NonNull
  public final Button btnOriginalLogHeader;

  /**
   * Holds a nested binding, not a view: the included list layout's children are reached through
   * that object's own fields.
   */
  @NonNull
  public final LogReportListBinding layoutList;

  @NonNull
  public final RelativeLayout layoutPrgBar;

  @NonNull
  public final TextView logReportBack;

  /**
   * Like layoutList, this wraps an included layout in its own binding object.
   */
  @NonNull
  public final HoursOfServiceGraphBinding logReportChartLayout;

  @NonNull
  public final ImageView logReportFirst;

  @NonNull
  public final TextView logReportFullscreenContent;

  /**
   * A nested binding for the included header layout; its views are bound by that class, not here.
   */
  @NonNull
  public final LogReportHeaderBinding logReportHeaderContent;

  @NonNull
  public final TextView logReportHeaderText;

  @NonNull
  public final ImageView logReportLast;

  @NonNull
  public final FloatingActionButton logReportLock;

  @NonNull
  public final ImageView logReportNext;

  @NonNull
  public final ImageView logReportPrevious;

  @NonNull
  public final ImageView logReportShare;

  @NonNull
  public final ProgressBar lrPrgBar;

  @NonNull
  public final TextView tvException;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each argument is a
   * resolved view or nested binding.
   */
  private ContentLogReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCarrierHeader, @NonNull Button btnCertify, @NonNull Button btnChart,
      @NonNull Button btnHeader, @NonNull Button btnList, @NonNull Button btnOriginalLogHeader,
      @NonNull LogReportListBinding layoutList, @NonNull RelativeLayout layoutPrgBar,
      @NonNull TextView logReportBack, @NonNull HoursOfServiceGraphBinding logReportChartLayout,
      @NonNull ImageView logReportFirst, @NonNull TextView logReportFullscreenContent,
      @NonNull LogReportHeaderBinding logReportHeaderContent, @NonNull TextView logReportHeaderText,
      @NonNull ImageView logReportLast, @NonNull FloatingActionButton logReportLock,
      @NonNull ImageView logReportNext, @NonNull ImageView logReportPrevious,
      @NonNull ImageView logReportShare, @NonNull ProgressBar lrPrgBar, @NonNull TextView tvException,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnCarrierHeader = btnCarrierHeader;
    this.btnCertify = btnCertify;
    this.btnChart = btnChart;
    this.btnHeader = btnHeader;
    this.btnList = btnList;
    this.btnOriginalLogHeader = btnOriginalLogHeader;
    this.layoutList = layoutList;
    this.layoutPrgBar = layoutPrgBar;
    this.logReportBack = logReportBack;
    this.logReportChartLayout = logReportChartLayout;
    this.logReportFirst = logReportFirst;
    this.logReportFullscreenContent = logReportFullscreenContent;
    this.logReportHeaderContent = logReportHeaderContent;
    this.logReportHeaderText = logReportHeaderText;
    this.logReportLast = logReportLast;
    this.logReportLock = logReportLock;
    this.logReportNext = logReportNext;
    this.logReportPrevious = logReportPrevious;
    this.logReportShare = logReportShare;
    this.lrPrgBar = lrPrgBar;
    this.tvException = tvException;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the parent-dependent layout attributes on the layout's root cannot be
    // resolved into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, because attaching
    // during inflation would return the parent instead of this layout's root. Here the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.content_log_report, parent, false);
    if (attachToParent) {
      // The parent is nullable, but passing null with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    // If bind fails, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ContentLogReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.btn_carrier_header;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with a ClassCastException, not a missing-view error.
      Button btnCarrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnCarrierHeader == null) {
        break missingId;
      }

      id = R.id.btn_certify;
      Button btnCertify = ViewBindings.findChildViewById(rootView, id);
      if (btnCertify == null) {
        break missingId;
      }

      id = R.id.btn_chart;
      Button btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      id = R.id.btn_header;
      Button btnHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = R.id.btn_list;
      Button btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_original_log_header;
      Button btnOriginalLogHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginalLogHeader == null) {
        break missingId;
      }

      id = R.id.layout_list;
      View layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }
      // Binding the included layout checks its own children first, so a view missing inside it
      // throws from that class before the later ids here are checked.
      LogReportListBinding binding_layoutList = LogReportListBinding.bind(layoutList);

      id = R.id.layout_prg_bar;
      RelativeLayout layoutPrgBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrgBar == null) {
        break missingId;
      }

      id = R.id.log_report_Back;
      TextView logReportBack = ViewBindings.findChildViewById(rootView, id);
      if (logReportBack == null) {
        break missingId;
      }

      id = R.id.log_report_chart_layout;
      View logReportChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (logReportChartLayout == null) {
        break missingId;
      }
      // Runs before log_report_first is looked up, so a failure inside the chart layout hides any
      // later missing id.
      HoursOfServiceGraphBinding binding_logReportChartLayout = HoursOfServiceGraphBinding.bind(logReportChartLayout);

      id = R.id.log_report_first;
      ImageView logReportFirst = ViewBindings.findChildViewById(rootView, id);
      if (logReportFirst == null) {
        break missingId;
      }

      id = R.id.log_report_fullscreen_content;
      TextView logReportFullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (logReportFullscreenContent == null) {
        break missingId;
      }

      id = R.id.log_report_header_content;
      View logReportHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (logReportHeaderContent == null) {
        break missingId;
      }
      // Same pattern as the other includes: the header's own missing views are reported by
      // LogReportHeaderBinding.
      LogReportHeaderBinding binding_logReportHeaderContent = LogReportHeaderBinding.bind(logReportHeaderContent);

      id = R.id.log_report_header_text;
      TextView logReportHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (logReportHeaderText == null) {
        break missingId;
      }

      id = R.id.log_report_last;
      ImageView logReportLast = ViewBindings.findChildViewById(rootView, id);
      if (logReportLast == null) {
        break missingId;
      }

      id = R.id.log_report_lock;
      FloatingActionButton logReportLock = ViewBindings.findChildViewById(rootView, id);
      if (logReportLock == null) {
        break missingId;
      }

      id = R.id.log_report_next;
      ImageView logReportNext = ViewBindings.findChildViewById(rootView, id);
      if (logReportNext == null) {
        break missingId;
      }

      id = R.id.log_report_previous;
      ImageView logReportPrevious = ViewBindings.findChildViewById(rootView, id);
      if (logReportPrevious == null) {
        break missingId;
      }

      id = R.id.log_report_share;
      ImageView logReportShare = ViewBindings.findChildViewById(rootView, id);
      if (logReportShare == null) {
        break missingId;
      }

      id = R.id.lr_prg_bar;
      ProgressBar lrPrgBar = ViewBindings.findChildViewById(rootView, id);
      if (lrPrgBar == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView tvException = ViewBindings.findChildViewById(rootView, id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout gives a ClassCastException
      // even when every child was found.
      return new ContentLogReportBinding((ConstraintLayout) rootView, btnCarrierHeader, btnCertify,
          btnChart, btnHeader, btnList, btnOriginalLogHeader, binding_layoutList, layoutPrgBar,
          logReportBack, binding_logReportChartLayout, logReportFirst, logReportFullscreenContent,
          binding_logReportHeaderContent, logReportHeaderText, logReportLast, logReportLock,
          logReportNext, logReportPrevious, logReportShare, lrPrgBar, tvException, view);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name. For example, a missing btn_certify yields a name ending in id/btn_certify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

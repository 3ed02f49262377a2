/*
 * Binds the child_log_report layout: a ScrollView root holding a StyledXyChartView, five
 * LinearLayout containers, three Buttons, four TextViews and a ListView. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up all fourteen children by id. It
 * builds the binding only when every one is found, then exposes them through public final fields.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.chart.StyledXyChartView;

/**
 * Instances come only from bind, since the constructor is private; each holds one reference per
 * looked-up view.
 */
public final class ChildLogReportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final StyledXyChartView hosChart;

  @NonNull
  public final LinearLayout logReport;

  @NonNull
  public final Button logReportChartBtn;

  @NonNull
  public final TextView logReportDriving;

  @NonNull
  public final Button logReportHeaderBtn;

  @NonNull
  public final LinearLayout logReportKey;

  @NonNull
  public final LinearLayout logReportListBody;

  @NonNull
  public final LinearLayout logReportListHeader;

  @NonNull
  public final LinearLayout logReportListLayout;

  @NonNull
  public final Button logReportLogBtn;

  @NonNull
  public final TextView logReportNotDriving;

  @NonNull
  public final TextView logReportOffDuty;

  @NonNull
  public final TextView logReportSleeperBerth;

  @NonNull
  public final ListView lvLog;

  /**
   * Takes the fourteen views in the order bind finds them; the fields are final, so a binding
   * keeps pointing at the same views.
   */
  private ChildLogReportBinding(@NonNull ScrollView rootView,
      @NonNull StyledXyChartView hosChart, @NonNull LinearLayout logReport,
      @NonNull Button logReportChartBtn, @NonNull TextView logReportDriving,
      @NonNull Button logReportHeaderBtn, @NonNull LinearLayout logReportKey,
      @NonNull LinearLayout logReportListBody, @NonNull LinearLayout logReportListHeader,
      @NonNull LinearLayout logReportListLayout, @NonNull Button logReportLogBtn,
      @NonNull TextView logReportNotDriving, @NonNull TextView logReportOffDuty,
      @NonNull TextView logReportSleeperBerth, @NonNull ListView lvLog) {
    this.rootView = rootView;
    this.hosChart = hosChart;
    this.logReport = logReport;
    this.logReportChartBtn = logReportChartBtn;
    this.logReportDriving = logReportDriving;
    this.logReportHeaderBtn = logReportHeaderBtn;
    this.logReportKey = logReportKey;
    this.logReportListBody = logReportListBody;
    this.logReportListHeader = logReportListHeader;
    this.logReportListLayout = logReportListLayout;
    this.logReportLogBtn = logReportLogBtn;
    this.logReportNotDriving = logReportNotDriving;
    this.logReportOffDuty = logReportOffDuty;
    this.logReportSleeperBerth = logReportSleeperBerth;
    this.lvLog = lvLog;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildLogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildLogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without attaching; attachToParent true requires a
    // non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.child_log_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildLogReportBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order, hos_chart_ first and lv_log last. If log_report_key and lv_log
    // are both missing, the error names log_report_key. A missing lv_log is reported only once the
    // thirteen earlier views are all found.
    missingId: {
      id = R.id.hos_chart_;
      // The result is assigned to the custom chart type, so a view of another class under this id
      // throws ClassCastException at this assignment.
      StyledXyChartView hosChart = ViewBindings.findChildViewById(rootView, id);
      if (hosChart == null) {
        break missingId;
      }

      id = R.id.log_report;
      LinearLayout logReport = ViewBindings.findChildViewById(rootView, id);
      if (logReport == null) {
        break missingId;
      }

      id = R.id.log_report_chart_btn;
      Button logReportChartBtn = ViewBindings.findChildViewById(rootView, id);
      if (logReportChartBtn == null) {
        break missingId;
      }

      id = R.id.log_report_driving;
      TextView logReportDriving = ViewBindings.findChildViewById(rootView, id);
      if (logReportDriving == null) {
        break missingId;
      }

      id = R.id.log_report_header_btn;
      Button logReportHeaderBtn = ViewBindings.findChildViewById(rootView, id);
      if (logReportHeaderBtn == null) {
        break missingId;
      }

      id = R.id.log_report_key;
      LinearLayout logReportKey = ViewBindings.findChildViewById(rootView, id);
      if (logReportKey == null) {
        break missingId;
      }

      id = R.id.log_report_list_body;
      LinearLayout logReportListBody = ViewBindings.findChildViewById(rootView, id);
      if (logReportListBody == null) {
        break missingId;
      }

      id = R.id.log_report_list_header;
      LinearLayout logReportListHeader = ViewBindings.findChildViewById(rootView, id);
      if (logReportListHeader == null) {
        break missingId;
      }

      id = R.id.log_report_list_layout;
      LinearLayout logReportListLayout = ViewBindings.findChildViewById(rootView, id);
      if (logReportListLayout == null) {
        break missingId;
      }

      id = R.id.log_report_log_btn;
      Button logReportLogBtn = ViewBindings.findChildViewById(rootView, id);
      if (logReportLogBtn == null) {
        break missingId;
      }

      id = R.id.log_report_not_driving;
      TextView logReportNotDriving = ViewBindings.findChildViewById(rootView, id);
      if (logReportNotDriving == null) {
        break missingId;
      }

      id = R.id.log_report_off_duty;
      TextView logReportOffDuty = ViewBindings.findChildViewById(rootView, id);
      if (logReportOffDuty == null) {
        break missingId;
      }

      id = R.id.log_report_sleeper_berth;
      TextView logReportSleeperBerth = ViewBindings.findChildViewById(rootView, id);
      if (logReportSleeperBerth == null) {
        break missingId;
      }

      // findChildViewById searches each child's subtree, so the ListView may sit at any depth
      // below the ScrollView, not only directly under it.
      id = R.id.lv_log;
      ListView lvLog = ViewBindings.findChildViewById(rootView, id);
      if (lvLog == null) {
        break missingId;
      }

      // The ScrollView cast runs after every lookup succeeds, so a wrong root type appears as
      // ClassCastException here rather than as a missing-view error.
      return new ChildLogReportBinding((ScrollView) rootView, hosChart, logReport,
          logReportChartBtn, logReportDriving, logReportHeaderBtn, logReportKey, logReportListBody,
          logReportListHeader, logReportListLayout, logReportLogBtn, logReportNotDriving,
          logReportOffDuty, logReportSleeperBerth, lvLog);
    }
    // Builds the message from the resource entry of the last assigned id; when only the ListView
    // is absent, the name ends in id/lv_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

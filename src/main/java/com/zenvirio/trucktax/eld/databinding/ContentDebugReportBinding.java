/*
 * Binds the content_debug_report layout, a ConstraintLayout screen of image buttons, switches,
 * radio buttons, progress bars, a ListView stream and a nested show_stream layout, to a holder
 * with one final field per view. inflate creates the tree and hands it to bind, which looks up
 * each child in a fixed order and stops at the first absent one with a NullPointerException naming
 * its resource. Lookups mix two R classes, the local one and com.eldmandate.eld.R, and each id is
 * used for both the search and the error report from the same class. debugReportFullscreenContent
 * is the root itself, so it needs no lookup.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

@SuppressWarnings("all")
public final class ContentDebugReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appRestart;

  @NonNull
  public final TextView dashDriverSSIDStat;

  @NonNull
  public final ImageView debugEldSettings;

  @NonNull
  public final TextView debugReportApiVersion;

  @NonNull
  public final ImageView debugReportAutoScroll;

  @NonNull
  public final LinearLayout debugReportButtonParent;

  @NonNull
  public final ScrollView debugReportButtonScroll;

  @NonNull
  public final ImageView debugReportClear;

  /**
   * The same object that getRoot returns, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout debugReportFullscreenContent;

  @NonNull
  public final ListView debugReportStream;

  @NonNull
  public final TextView debugReportTimeout;

  @NonNull
  public final SwitchCompat debugReportToggleGridView;

  @NonNull
  public final SwitchCompat debugReportToggleView;

  @NonNull
  public final ImageView eldConnectivityBt;

  @NonNull
  public final ImageView eldConnectivityUsb;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references, so a set
   * of controls can be shown or hidden with one call.
   */
  @NonNull
  public final Group eldSettingsGroup;

  @NonNull
  public final RadioButton eldTypeSollaria;

  @NonNull
  public final RadioButton eldTypePt;

  @NonNull
  public final RadioButton eldTypeTan;

  /**
   * The RadioGroup for the type choice; the three eldType radio buttons are bound as separate
   * fields alongside it.
   */
  @NonNull
  public final RadioGroup eldTypesChoice;

  @NonNull
  public final TextView intermediateLogPercent;

  @NonNull
  public final TextView intermediateLogText;

  @NonNull
  public final ProgressBar intermediateProgress;

  /**
   * Binding of the included show_stream layout, built from the view found under that id rather
   * than the raw View.
   */
  @NonNull
  public final ShowStreamBinding showStream;

  @NonNull
  public final ProgressBar unidentifiedAnalysisProgress;

  @NonNull
  public final TextView unidentifiedLogPercent;

  @NonNull
  public final TextView unidentifiedLogText;

  @NonNull
  public final FrameLayout virtualDashboardContainer;

  /**
   * Private, reached only from bind. Many parameters share a type (ImageView, TextView,
   * ProgressBar, SwitchCompat), so swapping two arguments in the call from bind still compiles but
   * wires the wrong views to fields; keep that call in this parameter order.
   */
  private ContentDebugReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appRestart, @NonNull TextView dashDriverSSIDStat,
      @NonNull ImageView debugEldSettings, @NonNull TextView debugReportApiVersion,
      @NonNull ImageView debugReportAutoScroll, @NonNull LinearLayout debugReportButtonParent,
      @NonNull ScrollView debugReportButtonScroll, @NonNull ImageView debugReportClear,
      @NonNull ConstraintLayout debugReportFullscreenContent, @NonNull ListView debugReportStream,
      @NonNull TextView debugReportTimeout, @NonNull SwitchCompat debugReportToggleGridView,
      @NonNull SwitchCompat debugReportToggleView, @NonNull ImageView eldConnectivityBt,
      @NonNull ImageView eldConnectivityUsb, @NonNull Group eldSettingsGroup,
      @NonNull RadioButton eldTypeSollaria, @NonNull RadioButton eldTypePt,
      @NonNull RadioButton eldTypeTan, @NonNull RadioGroup eldTypesChoice,
      @NonNull TextView intermediateLogPercent, @NonNull TextView intermediateLogText,
      @NonNull ProgressBar intermediateProgress, @NonNull ShowStreamBinding showStream,
      @NonNull ProgressBar unidentifiedAnalysisProgress, @NonNull TextView unidentifiedLogPercent,
      @NonNull TextView unidentifiedLogText, @NonNull FrameLayout virtualDashboardContainer) {
    this.rootView = rootView;
    this.appRestart = appRestart;
    this.dashDriverSSIDStat = dashDriverSSIDStat;
    this.debugEldSettings = debugEldSettings;
    this.debugReportApiVersion = debugReportApiVersion;
    this.debugReportAutoScroll = debugReportAutoScroll;
    this.debugReportButtonParent = debugReportButtonParent;
    this.debugReportButtonScroll = debugReportButtonScroll;
    this.debugReportClear = debugReportClear;
    this.debugReportFullscreenContent = debugReportFullscreenContent;
    this.debugReportStream = debugReportStream;
    this.debugReportTimeout = debugReportTimeout;
    this.debugReportToggleGridView = debugReportToggleGridView;
    this.debugReportToggleView = debugReportToggleView;
    this.eldConnectivityBt = eldConnectivityBt;
    this.eldConnectivityUsb = eldConnectivityUsb;
    this.eldSettingsGroup = eldSettingsGroup;
    this.eldTypeSollaria = eldTypeSollaria;
    this.eldTypePt = eldTypePt;
    this.eldTypeTan = eldTypeTan;
    this.eldTypesChoice = eldTypesChoice;
    this.intermediateLogPercent = intermediateLogPercent;
    this.intermediateLogText = intermediateLogText;
    this.intermediateProgress = intermediateProgress;
    this.showStream = showStream;
    this.unidentifiedAnalysisProgress = unidentifiedAnalysisProgress;
    this.unidentifiedLogPercent = unidentifiedLogPercent;
    this.unidentifiedLogText = unidentifiedLogText;
    this.virtualDashboardContainer = virtualDashboardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDebugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDebugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_debug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDebugReportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks to the throw after the block. A full pass
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // findChildViewById is generic, so its result is cast to the variable's type. A view of some
      // other class under this id would throw ClassCastException rather than take the break.
      ImageView appRestart = ViewBindings.findChildViewById(rootView, R.id.app_restart);
      if (appRestart == null) {
        id = R.id.app_restart;
        break missingId;
      }
      TextView dashDriverSSIDStat = ViewBindings.findChildViewById(rootView, R.id.dash_driver_SSID_stat);
      if (dashDriverSSIDStat == null) {
        id = R.id.dash_driver_SSID_stat;
        break missingId;
      }
      // This is the first id taken from com.eldmandate.eld.R. The check below assigns the id from
      // the same class, so the error names the view that was actually searched for.
      ImageView debugEldSettings = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.debug_eld_settings);
      if (debugEldSettings == null) {
        id = com.eldmandate.eld.R.id.debug_eld_settings;
        break missingId;
      }
      TextView debugReportApiVersion = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.debug_report_api_version);
      if (debugReportApiVersion == null) {
        id = com.eldmandate.eld.R.id.debug_report_api_version;
        break missingId;
      }
      ImageView debugReportAutoScroll = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.debug_report_auto_scroll);
      if (debugReportAutoScroll == null) {
        id = com.eldmandate.eld.R.id.debug_report_auto_scroll;
        break missingId;
      }
      // These next three lookups go back to the local R class.
      LinearLayout debugReportButtonParent = ViewBindings.findChildViewById(rootView, R.id.debug_report_button_parent);
      if (debugReportButtonParent == null) {
        id = R.id.debug_report_button_parent;
        break missingId;
      }
      ScrollView debugReportButtonScroll = ViewBindings.findChildViewById(rootView, R.id.debug_report_button_scroll);
      if (debugReportButtonScroll == null) {
        id = R.id.debug_report_button_scroll;
        break missingId;
      }
      ImageView debugReportClear = ViewBindings.findChildViewById(rootView, R.id.debug_report_clear);
      if (debugReportClear == null) {
        id = R.id.debug_report_clear;
        break missingId;
      }
      // The root view itself is the fullscreen content container
      ConstraintLayout debugReportFullscreenContent = (ConstraintLayout) rootView;
      // debugReportFullscreenContent needs no check because the root cannot be missing. Its cast,
      // like the one at the return, throws ClassCastException if the root is not a
      // ConstraintLayout.
      ListView debugReportStream = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.debug_report_stream);
      if (debugReportStream == null) {
        id = com.eldmandate.eld.R.id.debug_report_stream;
        break missingId;
      }
      TextView debugReportTimeout = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.debug_report_timeout);
      if (debugReportTimeout == null) {
        id = com.eldmandate.eld.R.id.debug_report_timeout;
        break missingId;
      }
      // The two switches have separate ids, so a layout holding only one of them fails at
      // whichever is absent.
      SwitchCompat debugReportToggleGridView = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.debug_report_toggle_grid_view);
      if (debugReportToggleGridView == null) {
        id = com.eldmandate.eld.R.id.debug_report_toggle_grid_view;
        break missingId;
      }
      SwitchCompat debugReportToggleView = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.debug_report_toggle_view);
      if (debugReportToggleView == null) {
        id = com.eldmandate.eld.R.id.debug_report_toggle_view;
        break missingId;
      }
      ImageView eldConnectivityBt = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.eld_connectivity_bt);
      if (eldConnectivityBt == null) {
        id = com.eldmandate.eld.R.id.eld_connectivity_bt;
        break missingId;
      }
      ImageView eldConnectivityUsb = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.eld_connectivity_usb);
      if (eldConnectivityUsb == null) {
        id = com.eldmandate.eld.R.id.eld_connectivity_usb;
        break missingId;
      }
      // The Group is found like any other view by its id and must be present, even though it only
      // groups other views.
      Group eldSettingsGroup = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.eld_settings_group);
      if (eldSettingsGroup == null) {
        id = com.eldmandate.eld.R.id.eld_settings_group;
        break missingId;
      }
      // eld_type_sollaria, eld_type_tan and eld_types_choice use the local R, while eld_type_pt uses
      // com.eldmandate.eld.R; keep each id with its own class.
      RadioButton eldTypeSollaria = ViewBindings.findChildViewById(rootView, R.id.eld_type_sollaria);
      if (eldTypeSollaria == null) {
        id = R.id.eld_type_sollaria;
        break missingId;
      }
      // Only this button's id comes from com.eldmandate.eld.R, so both the lookup and the
      // assignment below use that class.
      RadioButton eldTypePt = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.eld_type_pt);
      if (eldTypePt == null) {
        id = com.eldmandate.eld.R.id.eld_type_pt;
        break missingId;
      }
      RadioButton eldTypeTan = ViewBindings.findChildViewById(rootView, R.id.eld_type_tan);
      if (eldTypeTan == null) {
        id = R.id.eld_type_tan;
        break missingId;
      }
      RadioGroup eldTypesChoice = ViewBindings.findChildViewById(rootView, R.id.eld_types_choice);
      if (eldTypesChoice == null) {
        id = R.id.eld_types_choice;
        break missingId;
      }
      // The intermediate log views come before the unidentified ones, so when views from both sets
      // are missing, the intermediate one is reported.
      TextView intermediateLogPercent = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.intermediate_log_percent);
      if (intermediateLogPercent == null) {
        id = com.eldmandate.eld.R.id.intermediate_log_percent;
        break missingId;
      }
      TextView intermediateLogText = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.intermediate_log_text);
      if (intermediateLogText == null) {
        id = com.eldmandate.eld.R.id.intermediate_log_text;
        break missingId;
      }
      ProgressBar intermediateProgress = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.intermediate_progress);
      if (intermediateProgress == null) {
        id = com.eldmandate.eld.R.id.intermediate_progress;
        break missingId;
      }
      // The include root is found as a plain View and checked, then wrapped by
      // ShowStreamBinding.bind. The stored field is that binding.
      View showStream = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.show_stream);
      if (showStream == null) {
        id = com.eldmandate.eld.R.id.show_stream;
        break missingId;
      }
      ShowStreamBinding bindshowStream = ShowStreamBinding.bind(showStream);
      // The unidentified analysis progress bar and its two text views are all required, so the
      // layout must contain each of them for bind to return.
      ProgressBar unidentifiedAnalysisProgress = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.unidentified_analysis_progress);
      if (unidentifiedAnalysisProgress == null) {
        id = com.eldmandate.eld.R.id.unidentified_analysis_progress;
        break missingId;
      }
      TextView unidentifiedLogPercent = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.unidentified_log_percent);
      if (unidentifiedLogPercent == null) {
        id = com.eldmandate.eld.R.id.unidentified_log_percent;
        break missingId;
      }
      TextView unidentifiedLogText = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.unidentified_log_text);
      if (unidentifiedLogText == null) {
        id = com.eldmandate.eld.R.id.unidentified_log_text;
        break missingId;
      }
      // This is the last lookup and uses the local R. If it and an earlier view are both absent,
      // the earlier one is reported.
      FrameLayout virtualDashboardContainer = ViewBindings.findChildViewById(rootView, R.id.virtual_dashboard_container);
      if (virtualDashboardContainer == null) {
        id = R.id.virtual_dashboard_container;
        break missingId;
      }
      // The root is cast again here. debugReportFullscreenContent is the same object, so two
      // arguments refer to one view.
      return new ContentDebugReportBinding((ConstraintLayout) rootView, appRestart,
          dashDriverSSIDStat, debugEldSettings, debugReportApiVersion, debugReportAutoScroll,
          debugReportButtonParent, debugReportButtonScroll, debugReportClear,
          debugReportFullscreenContent, debugReportStream, debugReportTimeout,
          debugReportToggleGridView, debugReportToggleView, eldConnectivityBt, eldConnectivityUsb,
          eldSettingsGroup, eldTypeSollaria, eldTypePt, eldTypeTan, eldTypesChoice,
          intermediateLogPercent, intermediateLogText, intermediateProgress, bindshowStream,
          unidentifiedAnalysisProgress, unidentifiedLogPercent, unidentifiedLogText,
          virtualDashboardContainer);
    }
    // getResourceName resolves ids from either R class through the root's Resources and gives the
    // full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

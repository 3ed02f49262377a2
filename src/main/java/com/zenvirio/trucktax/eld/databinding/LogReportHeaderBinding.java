/*
 * Collects the thirty-five required views of log_report_header under a RelativeLayout root: two
 * arrow images, a HorizontalScrollView and thirty-two text views. inflate builds the tree and
 * passes its root to bind. bind resolves the ids one by one in a fixed order, keeping the current
 * id so the first absent view can be named in a NullPointerException. bind calls the private
 * constructor only when every lookup succeeds, so no partly filled instance can exist. The
 * instance holds references only; callers set the texts and wire the arrows and scroll themselves.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Binds log_report_header: the record header of the daily log, scrolled sideways with the two arrows.
 */
public final class LogReportHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the thirty-five public fields below are all
   * descendants of it found by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two arrow images and the scroll view are plain references; no click handling or scrolling
   * is set up in this class.
   */
  @NonNull
  public final ImageView logReportHeaderLeftIv;

  @NonNull
  public final ImageView logReportHeaderRightIv;

  @NonNull
  public final HorizontalScrollView logReportHeaderScroll;

  /**
   * textView26 keeps its layout id as its name and is bound like any other required view.
   */
  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvCarrierAddr;

  @NonNull
  public final TextView tvCoDvrId;

  @NonNull
  public final TextView tvCrtLoc;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDayPrdTme;

  @NonNull
  public final TextView tvDvrId;

  @NonNull
  public final TextView tvEldMalInc;

  @NonNull
  public final TextView tvExDvrSt;

  @NonNull
  public final TextView tvHmTmAddr;

  @NonNull
  public final TextView tvHomeTerminal;

  @NonNull
  public final TextView tvLogReportCoDriverName;

  @NonNull
  public final TextView tvLogReportDataDiagnosticIndicator;

  @NonNull
  public final TextView tvLogReportDate;

  @NonNull
  public final TextView tvLogReportDot;

  @NonNull
  public final TextView tvLogReportDriverName;

  @NonNull
  public final TextView tvLogReportEldId;

  @NonNull
  public final TextView tvLogReportEldManufacturer;

  @NonNull
  public final TextView tvLogReportLicenceNumber;

  @NonNull
  public final TextView tvLogReportLicenceState;

  @NonNull
  public final TextView tvLogReportShipperId;

  @NonNull
  public final TextView tvLogReportTimeZone;

  @NonNull
  public final TextView tvLogReportTrailerId;

  /**
   * tvMilesToday and tvMilesTodayText are separate required views, so removing either id from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView tvMilesToday;

  @NonNull
  public final TextView tvMilesTodayText;

  @NonNull
  public final TextView tvPntDisDt;

  @NonNull
  public final TextView tvStEndEngHr;

  @NonNull
  public final TextView tvStartEndOdo;

  @NonNull
  public final TextView tvTrkTrtId;

  @NonNull
  public final TextView tvTrkTrtVin;

  @NonNull
  public final TextView tvUnDvrRec;

  /**
   * Private so instances come only from bind, which passes every argument after checking it is
   * non-null; the arguments follow the fields, sorted by id.
   */
  private LogReportHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logReportHeaderLeftIv, @NonNull ImageView logReportHeaderRightIv, @NonNull HorizontalScrollView logReportHeaderScroll, @NonNull TextView textView26, @NonNull TextView tvCarrier, @NonNull TextView tvCarrierAddr, @NonNull TextView tvCoDvrId, @NonNull TextView tvCrtLoc, @NonNull TextView tvCycle, @NonNull TextView tvDayPrdTme, @NonNull TextView tvDvrId, @NonNull TextView tvEldMalInc, @NonNull TextView tvExDvrSt, @NonNull TextView tvHmTmAddr, @NonNull TextView tvHomeTerminal, @NonNull TextView tvLogReportCoDriverName, @NonNull TextView tvLogReportDataDiagnosticIndicator, @NonNull TextView tvLogReportDate, @NonNull TextView tvLogReportDot, @NonNull TextView tvLogReportDriverName, @NonNull TextView tvLogReportEldId, @NonNull TextView tvLogReportEldManufacturer, @NonNull TextView tvLogReportLicenceNumber, @NonNull TextView tvLogReportLicenceState, @NonNull TextView tvLogReportShipperId, @NonNull TextView tvLogReportTimeZone, @NonNull TextView tvLogReportTrailerId, @NonNull TextView tvMilesToday, @NonNull TextView tvMilesTodayText, @NonNull TextView tvPntDisDt, @NonNull TextView tvStEndEngHr, @NonNull TextView tvStartEndOdo, @NonNull TextView tvTrkTrtId, @NonNull TextView tvTrkTrtVin, @NonNull TextView tvUnDvrRec) {
    this.rootView = rootView;
    this.logReportHeaderLeftIv = logReportHeaderLeftIv;
    this.logReportHeaderRightIv = logReportHeaderRightIv;
    this.logReportHeaderScroll = logReportHeaderScroll;
    this.textView26 = textView26;
    this.tvCarrier = tvCarrier;
    this.tvCarrierAddr = tvCarrierAddr;
    this.tvCoDvrId = tvCoDvrId;
    this.tvCrtLoc = tvCrtLoc;
    this.tvCycle = tvCycle;
    this.tvDayPrdTme = tvDayPrdTme;
    this.tvDvrId = tvDvrId;
    this.tvEldMalInc = tvEldMalInc;
    this.tvExDvrSt = tvExDvrSt;
    this.tvHmTmAddr = tvHmTmAddr;
    this.tvHomeTerminal = tvHomeTerminal;
    this.tvLogReportCoDriverName = tvLogReportCoDriverName;
    this.tvLogReportDataDiagnosticIndicator = tvLogReportDataDiagnosticIndicator;
    this.tvLogReportDate = tvLogReportDate;
    this.tvLogReportDot = tvLogReportDot;
    this.tvLogReportDriverName = tvLogReportDriverName;
    this.tvLogReportEldId = tvLogReportEldId;
    this.tvLogReportEldManufacturer = tvLogReportEldManufacturer;
    this.tvLogReportLicenceNumber = tvLogReportLicenceNumber;
    this.tvLogReportLicenceState = tvLogReportLicenceState;
    this.tvLogReportShipperId = tvLogReportShipperId;
    this.tvLogReportTimeZone = tvLogReportTimeZone;
    this.tvLogReportTrailerId = tvLogReportTrailerId;
    this.tvMilesToday = tvMilesToday;
    this.tvMilesTodayText = tvMilesTodayText;
    this.tvPntDisDt = tvPntDisDt;
    this.tvStEndEngHr = tvStEndEngHr;
    this.tvStartEndOdo = tvStartEndOdo;
    this.tvTrkTrtId = tvTrkTrtId;
    this.tvTrkTrtVin = tvTrkTrtVin;
    this.tvUnDvrRec = tvUnDvrRec;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use its layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater generates no layout params for the root, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the RelativeLayout root instead of parent. The
    // parent argument only supplies layout params, and manual attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.log_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same root goes to bind, so the returned binding is the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static LogReportHeaderBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the message below.
    int id;
    // The block holds thirty-five find-and-check steps; a break from any of them skips the
    // constructor and jumps to the message code after the block.
    missingId: {
      id = R.id.log_report_header_left_iv;
      // findChildViewById searches every descendant of rootView, so a view is found even if it
      // sits inside the HorizontalScrollView or another nested group.
      ImageView logReportHeaderLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (logReportHeaderLeftIv == null) {
        break missingId;
      }

      id = R.id.log_report_header_right_iv;
      ImageView logReportHeaderRightIv = ViewBindings.findChildViewById(rootView, id);
      if (logReportHeaderRightIv == null) {
        break missingId;
      }

      id = R.id.log_report_header_scroll;
      // The cast to HorizontalScrollView happens through the generic return type, so a view with
      // this id but another class throws ClassCastException here.
      HorizontalScrollView logReportHeaderScroll = ViewBindings.findChildViewById(rootView, id);
      if (logReportHeaderScroll == null) {
        break missingId;
      }

      // A rename of this id in the layout removes R.id.textView26, so this line stops compiling
      // rather than failing at run time.
      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // This step and every later one expect a TextView, as does textView26 above; only the first
      // three steps bind other view types.
      id = R.id.tv_carrier;
      TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tv_carrier_addr;
      TextView tvCarrierAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierAddr == null) {
        break missingId;
      }

      id = R.id.tv_co_dvr_id;
      TextView tvCoDvrId = ViewBindings.findChildViewById(rootView, id);
      if (tvCoDvrId == null) {
        break missingId;
      }

      id = R.id.tv_crt_loc;
      TextView tvCrtLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvCrtLoc == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_day_prd_tme;
      TextView tvDayPrdTme = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPrdTme == null) {
        break missingId;
      }

      id = R.id.tv_dvr_id;
      TextView tvDvrId = ViewBindings.findChildViewById(rootView, id);
      if (tvDvrId == null) {
        break missingId;
      }

      id = R.id.tv_eld_mal_inc;
      TextView tvEldMalInc = ViewBindings.findChildViewById(rootView, id);
      if (tvEldMalInc == null) {
        break missingId;
      }

      id = R.id.tv_ex_dvr_st;
      TextView tvExDvrSt = ViewBindings.findChildViewById(rootView, id);
      if (tvExDvrSt == null) {
        break missingId;
      }

      id = R.id.tv_hm_tm_addr;
      TextView tvHmTmAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvHmTmAddr == null) {
        break missingId;
      }

      id = R.id.tv_home_terminal;
      TextView tvHomeTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTerminal == null) {
        break missingId;
      }

      id = R.id.tv_log_report_co_driver_name;
      TextView tvLogReportCoDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportCoDriverName == null) {
        break missingId;
      }

      id = R.id.tv_log_report_data_diagnostic_indicator;
      TextView tvLogReportDataDiagnosticIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportDataDiagnosticIndicator == null) {
        break missingId;
      }

      // Worked example: if the layout lacks tv_log_report_date but has every id before it, the
      // break leaves id equal to R.id.tv_log_report_date, and the lookups after it never run.
      id = R.id.tv_log_report_date;
      TextView tvLogReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportDate == null) {
        break missingId;
      }

      id = R.id.tv_log_report_dot;
      TextView tvLogReportDot = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportDot == null) {
        break missingId;
      }

      id = R.id.tv_log_report_driver_name;
      TextView tvLogReportDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportDriverName == null) {
        break missingId;
      }

      id = R.id.tv_log_report_eld_id;
      TextView tvLogReportEldId = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportEldId == null) {
        break missingId;
      }

      id = R.id.tv_log_report_eld_manufacturer;
      TextView tvLogReportEldManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportEldManufacturer == null) {
        break missingId;
      }

      // Each lookup pairs one id with the matching field type; changing a view's class in the
      // layout needs the field, the constructor parameter and the local here changed together.
      id = R.id.tv_log_report_licence_number;
      TextView tvLogReportLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportLicenceNumber == null) {
        break missingId;
      }

      id = R.id.tv_log_report_licence_state;
      TextView tvLogReportLicenceState = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportLicenceState == null) {
        break missingId;
      }

      id = R.id.tv_log_report_shipper_id;
      TextView tvLogReportShipperId = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportShipperId == null) {
        break missingId;
      }

      id = R.id.tv_log_report_time_zone;
      TextView tvLogReportTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_log_report_trailer_id;
      TextView tvLogReportTrailerId = ViewBindings.findChildViewById(rootView, id);
      if (tvLogReportTrailerId == null) {
        break missingId;
      }

      // tv_miles_today is looked up before tv_miles_today_text, so if both are missing only the
      // first is reported.
      id = R.id.tv_miles_today;
      TextView tvMilesToday = ViewBindings.findChildViewById(rootView, id);
      if (tvMilesToday == null) {
        break missingId;
      }

      id = R.id.tv_miles_today_text;
      TextView tvMilesTodayText = ViewBindings.findChildViewById(rootView, id);
      if (tvMilesTodayText == null) {
        break missingId;
      }

      id = R.id.tv_pnt_dis_dt;
      TextView tvPntDisDt = ViewBindings.findChildViewById(rootView, id);
      if (tvPntDisDt == null) {
        break missingId;
      }

      id = R.id.tv_st_end_eng_hr;
      TextView tvStEndEngHr = ViewBindings.findChildViewById(rootView, id);
      if (tvStEndEngHr == null) {
        break missingId;
      }

      // tv_st_end_eng_hr is checked before tv_start_end_odo because the steps follow id order,
      // where the underscore sorts before the letter a.
      id = R.id.tv_start_end_odo;
      TextView tvStartEndOdo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndOdo == null) {
        break missingId;
      }

      id = R.id.tv_trk_trt_id;
      TextView tvTrkTrtId = ViewBindings.findChildViewById(rootView, id);
      if (tvTrkTrtId == null) {
        break missingId;
      }

      id = R.id.tv_trk_trt_vin;
      TextView tvTrkTrtVin = ViewBindings.findChildViewById(rootView, id);
      if (tvTrkTrtVin == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all thirty-five views were found.
      id = R.id.tv_un_dvr_rec;
      TextView tvUnDvrRec = ViewBindings.findChildViewById(rootView, id);
      if (tvUnDvrRec == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // even though every child was found.
      return new LogReportHeaderBinding((RelativeLayout) rootView, logReportHeaderLeftIv, logReportHeaderRightIv, logReportHeaderScroll, textView26, tvCarrier, tvCarrierAddr, tvCoDvrId, tvCrtLoc, tvCycle, tvDayPrdTme, tvDvrId, tvEldMalInc, tvExDvrSt, tvHmTmAddr, tvHomeTerminal, tvLogReportCoDriverName, tvLogReportDataDiagnosticIndicator, tvLogReportDate, tvLogReportDot, tvLogReportDriverName, tvLogReportEldId, tvLogReportEldManufacturer, tvLogReportLicenceNumber, tvLogReportLicenceState, tvLogReportShipperId, tvLogReportTimeZone, tvLogReportTrailerId, tvMilesToday, tvMilesTodayText, tvPntDisDt, tvStEndEngHr, tvStartEndOdo, tvTrkTrtId, tvTrkTrtVin, tvUnDvrRec);
    }
    // getResourceName gives the full name, such as package:id/tv_log_report_date, for the id left
    // by the break; the message appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the message; the views found before the break are discarded with
    // the locals.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

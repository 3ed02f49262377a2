/*
 * Binds the log report list layout. Its HorizontalScrollView root holds a LinearLayout header, a
 * ListView and eight text views. bind looks each of these up beneath the root and throws on the
 * first absent one. The inflate overloads create the layout and hand it to bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class LogReportListBinding implements ViewBinding {
  /**
   * Typed as HorizontalScrollView, so getRoot returns that type and bind requires a root of that
   * class.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout header;

  /**
   * This binding sets no adapter on the list; it only holds the reference.
   */
  @NonNull
  public final ListView lvLog;

  @NonNull
  public final TextView tvEngHrs;

  @NonNull
  public final TextView tvEveTxt;

  @NonNull
  public final TextView tvGap;

  @NonNull
  public final TextView tvLocTxt;

  @NonNull
  public final TextView tvOdoTxt;

  @NonNull
  public final TextView tvOrgTxt;

  @NonNull
  public final TextView tvTmeTxt;

  @NonNull
  public final TextView tvUnit;

  private LogReportListBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout header, @NonNull ListView lvLog, @NonNull TextView tvEngHrs,
      @NonNull TextView tvEveTxt, @NonNull TextView tvGap, @NonNull TextView tvLocTxt,
      @NonNull TextView tvOdoTxt, @NonNull TextView tvOrgTxt, @NonNull TextView tvTmeTxt,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.header = header;
    this.lvLog = lvLog;
    this.tvEngHrs = tvEngHrs;
    this.tvEveTxt = tvEveTxt;
    this.tvGap = tvGap;
    this.tvLocTxt = tvLocTxt;
    this.tvOdoTxt = tvOdoTxt;
    this.tvOrgTxt = tvOrgTxt;
    this.tvTmeTxt = tvTmeTxt;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so root is the scroll view itself and not a parent
    // container.
    View root = inflater.inflate(R.layout.log_report_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id is searched beneath the scroll view, and the root itself is never a lookup result.
   * Unlike the row and footer bindings, no public field refers to the root; only rootView does.
   */
  @NonNull
  public static LogReportListBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lv_log;
      ListView lvLog = ViewBindings.findChildViewById(rootView, id);
      if (lvLog == null) {
        break missingId;
      }

      id = R.id.tv_eng_hrs;
      TextView tvEngHrs = ViewBindings.findChildViewById(rootView, id);
      if (tvEngHrs == null) {
        break missingId;
      }

      id = R.id.tv_eve_txt;
      TextView tvEveTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEveTxt == null) {
        break missingId;
      }

      id = R.id.tv_gap;
      TextView tvGap = ViewBindings.findChildViewById(rootView, id);
      if (tvGap == null) {
        break missingId;
      }

      id = R.id.tv_loc_txt;
      TextView tvLocTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLocTxt == null) {
        break missingId;
      }

      id = R.id.tv_odo_txt;
      TextView tvOdoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOdoTxt == null) {
        break missingId;
      }

      id = R.id.tv_org_txt;
      TextView tvOrgTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTxt == null) {
        break missingId;
      }

      id = R.id.tv_tme_txt;
      TextView tvTmeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTmeTxt == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All ten lookups passed; the cast throws ClassCastException if the root is not a
      // HorizontalScrollView.
      return new LogReportListBinding((HorizontalScrollView) rootView, header, lvLog, tvEngHrs,
          tvEveTxt, tvGap, tvLocTxt, tvOdoTxt, tvOrgTxt, tvTmeTxt, tvUnit);
    }
    // If only tv_gap is missing, four lookups pass and the fifth breaks with id on tv_gap. The
    // thrown message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

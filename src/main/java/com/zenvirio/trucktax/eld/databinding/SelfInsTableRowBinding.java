/*
 * Binds one table row layout whose nine TextView columns sit directly under a TableRow root.
 * inflate hands the new root to bind, which finds each column by id and throws, naming the first
 * id not found. The root is exposed a second time as trHeader, so getRoot() and trHeader refer to
 * the same TableRow object. A change made through either reference affects the same view.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfInsTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView selfInsColCode;

  @NonNull
  public final TextView selfInsColDate;

  @NonNull
  public final TextView selfInsColEngHrs;

  @NonNull
  public final TextView selfInsColHours;

  @NonNull
  public final TextView selfInsColId;

  @NonNull
  public final TextView selfInsColLoc;

  @NonNull
  public final TextView selfInsColOdometer;

  @NonNull
  public final TextView selfInsColOrigin;

  @NonNull
  public final TextView selfInsColTime;

  /**
   * Same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final TableRow trHeader;

  private SelfInsTableRowBinding(@NonNull TableRow rootView, @NonNull TextView selfInsColCode,
      @NonNull TextView selfInsColDate, @NonNull TextView selfInsColEngHrs,
      @NonNull TextView selfInsColHours, @NonNull TextView selfInsColId,
      @NonNull TextView selfInsColLoc, @NonNull TextView selfInsColOdometer,
      @NonNull TextView selfInsColOrigin, @NonNull TextView selfInsColTime,
      @NonNull TableRow trHeader) {
    this.rootView = rootView;
    this.selfInsColCode = selfInsColCode;
    this.selfInsColDate = selfInsColDate;
    this.selfInsColEngHrs = selfInsColEngHrs;
    this.selfInsColHours = selfInsColHours;
    this.selfInsColId = selfInsColId;
    this.selfInsColLoc = selfInsColLoc;
    this.selfInsColOdometer = selfInsColOdometer;
    this.selfInsColOrigin = selfInsColOrigin;
    this.selfInsColTime = selfInsColTime;
    this.trHeader = trHeader;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params unless attachToParent is true. In that case parent
   * must be non-null to receive the row.
   */
  @NonNull
  public static SelfInsTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_ins_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsTableRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Columns are searched in alphabetical field order. With several absent, the reported id is
    // the first in that order; for example, self_ins_col_eng_hrs is reported before
    // self_ins_col_time.
    missingId: {
      id = R.id.self_ins_col_code;
      TextView selfInsColCode = ViewBindings.findChildViewById(rootView, id);
      if (selfInsColCode == null) {
        break missingId;
      }

      id = R.id.self_ins_col_date;
      TextView selfInsColDate = ViewBindings.findChildViewById(rootView, id);
      if (selfInsColDate == null) {
        break missingId;
      }

      id = R.id.self_ins_col_eng_hrs;
      TextView selfInsColEngHrs = ViewBindings.findChildViewById(rootView, id);
      if (selfInsColEngHrs == null) {
        break missingId;
      }

      id = R.id.self_ins_col_hours;
      TextView selfInsColHours = ViewBindings.findChildViewById(rootView, id);
      if (selfInsColHours == null) {
        break missingId;
      }

      id = R.id.self_ins_col_id;
      TextView selfInsColId = ViewBindings.findChildViewById(rootView, id);
      if (selfInsColId == null) {
        break missingId;
      }

      id = R.id.self_ins_col_loc;
      TextView selfInsColLoc = ViewBindings.findChildViewById(rootView, id);
      if (selfInsColLoc == null) {
        break missingId;
      }

      id = R.id.self_ins_col_odometer;
      TextView selfInsColOdometer = ViewBindings.findChildViewById(rootView, id);
      if (selfInsColOdometer == null) {
        break missingId;
      }

      id = R.id.self_ins_col_origin;
      TextView selfInsColOrigin = ViewBindings.findChildViewById(rootView, id);
      if (selfInsColOrigin == null) {
        break missingId;
      }

      id = R.id.self_ins_col_time;
      TextView selfInsColTime = ViewBindings.findChildViewById(rootView, id);
      if (selfInsColTime == null) {
        break missingId;
      }

      // No lookup is needed for the header because it is the root. The cast throws
      // ClassCastException if the layout's root is not a TableRow.
      TableRow tr_header = (TableRow) rootView;

      return new SelfInsTableRowBinding((TableRow) rootView, selfInsColCode, selfInsColDate,
          selfInsColEngHrs, selfInsColHours, selfInsColId, selfInsColLoc, selfInsColOdometer,
          selfInsColOrigin, selfInsColTime, tr_header);
    }
    // getResourceName turns the failing numeric id into its resource name, so the exception says
    // which column is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

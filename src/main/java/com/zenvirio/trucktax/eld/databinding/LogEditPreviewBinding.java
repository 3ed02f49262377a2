/*
 * Binds the log edit preview layout. It holds a header with a back image, two hours-of-service
 * graph blocks, a NestedScrollView, a RecyclerView and several labels. bind checks each child in
 * order and wraps each found graph block in its own HoursOfServiceGraphBinding. Callers reach
 * those blocks' inner views through lytCurrentHos and lytEditedHos. The inflate overloads only
 * create the layout and hand it to bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class LogEditPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding object, not a View; it is built from the view found under lyt_current_hos.
   */
  @NonNull
  public final HoursOfServiceGraphBinding lytCurrentHos;

  @NonNull
  public final HoursOfServiceGraphBinding lytEditedHos;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvEditedEventLogs;

  @NonNull
  public final TextView tvCurrentLog;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEditedEventLog;

  @NonNull
  public final TextView tvEditedLog;

  @NonNull
  public final TextView tvNoLogs;

  private LogEditPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivBack,
      @NonNull HoursOfServiceGraphBinding lytCurrentHos,
      @NonNull HoursOfServiceGraphBinding lytEditedHos, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvEditedEventLogs, @NonNull TextView tvCurrentLog,
      @NonNull TextView tvDate, @NonNull TextView tvEditedEventLog, @NonNull TextView tvEditedLog,
      @NonNull TextView tvNoLogs) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.lytCurrentHos = lytCurrentHos;
    this.lytEditedHos = lytEditedHos;
    this.nsv = nsv;
    this.rvEditedEventLogs = rvEditedEventLogs;
    this.tvCurrentLog = tvCurrentLog;
    this.tvDate = tvDate;
    this.tvEditedEventLog = tvEditedEventLog;
    this.tvEditedLog = tvEditedLog;
    this.tvNoLogs = tvNoLogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent, so the result is detached and gets no parent-derived
   * layout parameters.
   */
  @NonNull
  public static LogEditPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is the preview layout itself and not the
    // parent, which bind needs to search the right tree.
    View root = inflater.inflate(R.layout.log_edit_preview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogEditPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.lyt_current_hos;
      View lytCurrentHos = ViewBindings.findChildViewById(rootView, id);
      if (lytCurrentHos == null) {
        break missingId;
      }
      // The nested bind runs as soon as the child is found. Any exception it throws leaves this
      // method before the later ids are checked.
      HoursOfServiceGraphBinding binding_lytCurrentHos = HoursOfServiceGraphBinding.bind(lytCurrentHos);

      id = com.eldmandate.eld.R.id.lyt_edited_hos;
      View lytEditedHos = ViewBindings.findChildViewById(rootView, id);
      if (lytEditedHos == null) {
        break missingId;
      }
      // A second, separate binding instance, built from the view found under lyt_edited_hos.
      HoursOfServiceGraphBinding binding_lytEditedHos = HoursOfServiceGraphBinding.bind(lytEditedHos);

      id = com.eldmandate.eld.R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.rv_edited_event_logs;
      RecyclerView rvEditedEventLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvEditedEventLogs == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_current_log;
      TextView tvCurrentLog = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLog == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_edited_event_log;
      TextView tvEditedEventLog = ViewBindings.findChildViewById(rootView, id);
      if (tvEditedEventLog == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_edited_log;
      TextView tvEditedLog = ViewBindings.findChildViewById(rootView, id);
      if (tvEditedLog == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_no_logs;
      TextView tvNoLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogs == null) {
        break missingId;
      }

      // Eleven lookups have passed, two of them turned into nested bindings; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LogEditPreviewBinding((ConstraintLayout) rootView, clHeader, ivBack,
          binding_lytCurrentHos, binding_lytEditedHos, nsv, rvEditedEventLogs, tvCurrentLog, tvDate,
          tvEditedEventLog, tvEditedLog, tvNoLogs);
    }
    // If only nsv is absent, both graph blocks were already bound when the break left id on the
    // nsv id. The message then carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the ten required child views of the log_report_lv layout, whose root
 * is a RelativeLayout. Both inflate methods inflate the layout and end in bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up each child by ID under the root and builds
 * the object only if all ten are found; otherwise it throws, naming the first missing ID. Fields
 * are set once, so a binding stays tied to one view tree.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class LogReportLvBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept with its concrete type so callers of getRoot need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logAccept;

  @NonNull
  public final ImageView logReject;

  @NonNull
  public final TextView tvEng;

  @NonNull
  public final TextView tvEveCom;

  @NonNull
  public final TextView tvEveTyp;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvOdo;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViolationDetails;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private LogReportLvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logAccept,
      @NonNull ImageView logReject, @NonNull TextView tvEng, @NonNull TextView tvEveCom,
      @NonNull TextView tvEveTyp, @NonNull TextView tvLoc, @NonNull TextView tvOdo,
      @NonNull TextView tvOrg, @NonNull TextView tvTime, @NonNull TextView tvViolationDetails) {
    this.rootView = rootView;
    this.logAccept = logAccept;
    this.logReject = logReject;
    this.tvEng = tvEng;
    this.tvEveCom = tvEveCom;
    this.tvEveTyp = tvEveTyp;
    this.tvLoc = tvLoc;
    this.tvOdo = tvOdo;
    this.tvOrg = tvOrg;
    this.tvTime = tvTime;
    this.tvViolationDetails = tvViolationDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogReportLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogReportLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent to build the root's layout params
    // but returns the root itself rather than parent; attaching happens below.
    View root = inflater.inflate(R.layout.log_report_lv, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogReportLvBinding bind(@NonNull View rootView) {
    // id keeps the ID of the current lookup, so after a break the code below the block knows which
    // view was missing.
    int id;
    missingId: {
      id = R.id.log_accept;
      ImageView logAccept = ViewBindings.findChildViewById(rootView, id);
      if (logAccept == null) {
        break missingId;
      }

      id = R.id.log_reject;
      ImageView logReject = ViewBindings.findChildViewById(rootView, id);
      if (logReject == null) {
        break missingId;
      }

      id = R.id.tv_eng;
      TextView tvEng = ViewBindings.findChildViewById(rootView, id);
      if (tvEng == null) {
        break missingId;
      }

      id = R.id.tv_eve_com;
      TextView tvEveCom = ViewBindings.findChildViewById(rootView, id);
      if (tvEveCom == null) {
        break missingId;
      }

      id = R.id.tv_eve_typ;
      TextView tvEveTyp = ViewBindings.findChildViewById(rootView, id);
      if (tvEveTyp == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_odo;
      TextView tvOdo = ViewBindings.findChildViewById(rootView, id);
      if (tvOdo == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_violation_details;
      TextView tvViolationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationDetails == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new LogReportLvBinding((RelativeLayout) rootView, logAccept, logReject, tvEng,
          tvEveCom, tvEveTyp, tvLoc, tvOdo, tvOrg, tvTime, tvViolationDetails);
    }
    // Lookups run in field order, so if both tv_loc and tv_time are absent, only tv_loc is named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the log report key footer, a ConstraintLayout holding label and value text pairs for
 * driving, not driving, off duty, sleeper berth and waiting, plus a Guideline and a Group. The
 * root object is exposed twice: through getRoot and through logReportKey. bind resolves each id
 * beneath the root and fails on the first missing one. The inflate overloads only create the
 * layout and pass it to bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class LogReportFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view that draws nothing; its position can be changed at run time
   * through its own setters.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group layoutWaiting;

  @NonNull
  public final TextView logReportDriving;

  @NonNull
  public final TextView logReportDrivingText;

  /**
   * Filled with the root itself in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout logReportKey;

  @NonNull
  public final TextView logReportNotDriving;

  @NonNull
  public final TextView logReportNotDrivingText;

  @NonNull
  public final TextView logReportOffDuty;

  @NonNull
  public final TextView logReportOffDutyText;

  @NonNull
  public final TextView logReportSleeperBerth;

  @NonNull
  public final TextView logReportSleeperBerthText;

  @NonNull
  public final TextView logReportWaiting;

  @NonNull
  public final TextView logReportWaitingText;

  /**
   * Private; an instance exists only after bind has found every required child.
   */
  private LogReportFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull Group layoutWaiting,
      @NonNull TextView logReportDriving, @NonNull TextView logReportDrivingText,
      @NonNull ConstraintLayout logReportKey, @NonNull TextView logReportNotDriving,
      @NonNull TextView logReportNotDrivingText, @NonNull TextView logReportOffDuty,
      @NonNull TextView logReportOffDutyText, @NonNull TextView logReportSleeperBerth,
      @NonNull TextView logReportSleeperBerthText, @NonNull TextView logReportWaiting,
      @NonNull TextView logReportWaitingText) {
    this.rootView = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.layoutWaiting = layoutWaiting;
    this.logReportDriving = logReportDriving;
    this.logReportDrivingText = logReportDrivingText;
    this.logReportKey = logReportKey;
    this.logReportNotDriving = logReportNotDriving;
    this.logReportNotDrivingText = logReportNotDrivingText;
    this.logReportOffDuty = logReportOffDuty;
    this.logReportOffDutyText = logReportOffDutyText;
    this.logReportSleeperBerth = logReportSleeperBerth;
    this.logReportSleeperBerthText = logReportSleeperBerthText;
    this.logReportWaiting = logReportWaiting;
    this.logReportWaitingText = logReportWaitingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogReportFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the footer is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogReportFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated footer itself. With true, LayoutInflater
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.log_report_footer, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogReportFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Guideline and Group are found like any other child, since both are View subclasses with an
      // id in the tree.
      id = R.id.guideline_center_vertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.layout_waiting;
      Group layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.log_report_driving;
      TextView logReportDriving = ViewBindings.findChildViewById(rootView, id);
      if (logReportDriving == null) {
        break missingId;
      }

      id = R.id.log_report_driving_text;
      TextView logReportDrivingText = ViewBindings.findChildViewById(rootView, id);
      if (logReportDrivingText == null) {
        break missingId;
      }

      // No lookup for the key container, because it is the root. This cast runs after four
      // lookups, so a root of another type throws ClassCastException here, before the later ids
      // are checked.
      ConstraintLayout logReportKey = (ConstraintLayout) rootView;

      id = R.id.log_report_not_driving;
      TextView logReportNotDriving = ViewBindings.findChildViewById(rootView, id);
      if (logReportNotDriving == null) {
        break missingId;
      }

      id = R.id.log_report_not_driving_text;
      TextView logReportNotDrivingText = ViewBindings.findChildViewById(rootView, id);
      if (logReportNotDrivingText == null) {
        break missingId;
      }

      id = R.id.log_report_off_duty;
      TextView logReportOffDuty = ViewBindings.findChildViewById(rootView, id);
      if (logReportOffDuty == null) {
        break missingId;
      }

      id = R.id.log_report_off_duty_text;
      TextView logReportOffDutyText = ViewBindings.findChildViewById(rootView, id);
      if (logReportOffDutyText == null) {
        break missingId;
      }

      id = R.id.log_report_sleeper_berth;
      TextView logReportSleeperBerth = ViewBindings.findChildViewById(rootView, id);
      if (logReportSleeperBerth == null) {
        break missingId;
      }

      id = R.id.log_report_sleeper_berth_text;
      TextView logReportSleeperBerthText = ViewBindings.findChildViewById(rootView, id);
      if (logReportSleeperBerthText == null) {
        break missingId;
      }

      id = R.id.log_report_waiting;
      TextView logReportWaiting = ViewBindings.findChildViewById(rootView, id);
      if (logReportWaiting == null) {
        break missingId;
      }

      id = R.id.log_report_waiting_text;
      TextView logReportWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (logReportWaitingText == null) {
        break missingId;
      }

      // Twelve lookups succeeded; the root is passed both as rootView and as logReportKey.
      return new LogReportFooterBinding((ConstraintLayout) rootView, guidelineCenterVertical,
          layoutWaiting, logReportDriving, logReportDrivingText, logReportKey, logReportNotDriving,
          logReportNotDrivingText, logReportOffDuty, logReportOffDutyText, logReportSleeperBerth,
          logReportSleeperBerthText, logReportWaiting, logReportWaitingText);
    }
    // If only log_report_waiting_text is missing, eleven lookups pass and the twelfth breaks with
    // id on that value. Its full resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the proactive_data_layout layout: a header, a close text view, a max text view and an
 * hours LinearLayout, plus continuous, driving, duty and weekly value views, each with a matching
 * max view. inflate builds the tree and passes its root to bind. bind looks up all twelve children
 * in a fixed order and constructs the binding only when each one exists. A missing child ends the
 * search at that point and raises a NullPointerException naming its resource.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * The constructor is private, so instances come only from bind, and each public field refers to a
 * view found under the root.
 */
public final class ProactiveDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dashViolationClose;

  @NonNull
  public final TextView dashViolationHeader;

  /**
   * The only container among the bound children; the other eleven are TextViews.
   */
  @NonNull
  public final LinearLayout dashViolationHoursLayout;

  @NonNull
  public final TextView dashViolationMax;

  /**
   * Each of the four value views (continuous, driving, duty, weekly) is declared just before its
   * companion Max view, and bind requires both views of every pair.
   */
  @NonNull
  public final TextView violationContinuous;

  @NonNull
  public final TextView violationContinuousMax;

  @NonNull
  public final TextView violationDriving;

  @NonNull
  public final TextView violationDrivingMax;

  @NonNull
  public final TextView violationDuty;

  @NonNull
  public final TextView violationDutyMax;

  @NonNull
  public final TextView violationWeekly;

  @NonNull
  public final TextView violationWeeklyMax;

  private ProactiveDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dashViolationClose, @NonNull TextView dashViolationHeader,
      @NonNull LinearLayout dashViolationHoursLayout, @NonNull TextView dashViolationMax,
      @NonNull TextView violationContinuous, @NonNull TextView violationContinuousMax,
      @NonNull TextView violationDriving, @NonNull TextView violationDrivingMax,
      @NonNull TextView violationDuty, @NonNull TextView violationDutyMax,
      @NonNull TextView violationWeekly, @NonNull TextView violationWeeklyMax) {
    this.rootView = rootView;
    this.dashViolationClose = dashViolationClose;
    this.dashViolationHeader = dashViolationHeader;
    this.dashViolationHoursLayout = dashViolationHoursLayout;
    this.dashViolationMax = dashViolationMax;
    this.violationContinuous = violationContinuous;
    this.violationContinuousMax = violationContinuousMax;
    this.violationDriving = violationDriving;
    this.violationDrivingMax = violationDrivingMax;
    this.violationDuty = violationDuty;
    this.violationDutyMax = violationDutyMax;
    this.violationWeekly = violationWeekly;
    this.violationWeeklyMax = violationWeeklyMax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProactiveDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form uses no parent, so nothing is attached and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProactiveDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching it, and the following addView attaches
    // it only on request; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.proactive_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProactiveDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the error reports. If both dash_violation_max and
    // violation_weekly are missing, the break happens at dash_violation_max and the later ids are
    // never checked.
    missingId: {
      id = R.id.dash_violation_close;
      // findChildViewById returns null when no view under rootView has this id, which sends
      // control to the error path.
      TextView dashViolationClose = ViewBindings.findChildViewById(rootView, id);
      if (dashViolationClose == null) {
        break missingId;
      }

      id = R.id.dash_violation_header;
      TextView dashViolationHeader = ViewBindings.findChildViewById(rootView, id);
      if (dashViolationHeader == null) {
        break missingId;
      }

      id = R.id.dash_violation_hours_layout;
      LinearLayout dashViolationHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashViolationHoursLayout == null) {
        break missingId;
      }

      id = R.id.dash_violation_max;
      TextView dashViolationMax = ViewBindings.findChildViewById(rootView, id);
      if (dashViolationMax == null) {
        break missingId;
      }

      id = R.id.violation_continuous;
      TextView violationContinuous = ViewBindings.findChildViewById(rootView, id);
      if (violationContinuous == null) {
        break missingId;
      }

      id = R.id.violation_continuous_max;
      TextView violationContinuousMax = ViewBindings.findChildViewById(rootView, id);
      if (violationContinuousMax == null) {
        break missingId;
      }

      id = R.id.violation_driving;
      TextView violationDriving = ViewBindings.findChildViewById(rootView, id);
      if (violationDriving == null) {
        break missingId;
      }

      id = R.id.violation_driving_max;
      TextView violationDrivingMax = ViewBindings.findChildViewById(rootView, id);
      if (violationDrivingMax == null) {
        break missingId;
      }

      id = R.id.violation_duty;
      TextView violationDuty = ViewBindings.findChildViewById(rootView, id);
      if (violationDuty == null) {
        break missingId;
      }

      id = R.id.violation_duty_max;
      TextView violationDutyMax = ViewBindings.findChildViewById(rootView, id);
      if (violationDutyMax == null) {
        break missingId;
      }

      id = R.id.violation_weekly;
      TextView violationWeekly = ViewBindings.findChildViewById(rootView, id);
      if (violationWeekly == null) {
        break missingId;
      }

      id = R.id.violation_weekly_max;
      TextView violationWeeklyMax = ViewBindings.findChildViewById(rootView, id);
      if (violationWeeklyMax == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ProactiveDataLayoutBinding((RelativeLayout) rootView, dashViolationClose,
          dashViolationHeader, dashViolationHoursLayout, dashViolationMax, violationContinuous,
          violationContinuousMax, violationDriving, violationDrivingMax, violationDuty,
          violationDutyMax, violationWeekly, violationWeeklyMax);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

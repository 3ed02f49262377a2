/*
 * Binds the hours_of_service_graph layout by inflating it and then looking up fifteen child views
 * under a ScrollView root, storing each in a final field for direct access. Both inflate methods
 * end in bind, and callers that already hold an inflated root can call bind directly. bind either
 * finds every view or throws, so a constructed binding never holds a null field.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.chart.StyledXyChartView;

public final class HoursOfServiceGraphBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is reachable only through getRoot, which returns it with its
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Barrier barrierRow1;

  @NonNull
  public final Barrier barrierRow2;

  @NonNull
  public final Guideline guidelineCenterVertical;

  /**
   * This field has a custom chart class. findChildViewById is generic, so the cast to this type is
   * unchecked; a view of another class with this ID fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final StyledXyChartView hosChart;

  /**
   * hosLogEvent, hosLogSync and hosLogViolation are ConstraintLayout Groups. Setting visibility or
   * elevation on a Group applies it to every view the Group references in the layout.
   */
  @NonNull
  public final Group hosLogEvent;

  @NonNull
  public final Group hosLogSync;

  @NonNull
  public final Group hosLogViolation;

  @NonNull
  public final TextView textSynced;

  @NonNull
  public final TextView textUnSynced;

  @NonNull
  public final TextView textViolation;

  @NonNull
  public final TextView textWarningViolation;

  @NonNull
  public final View viewSynced;

  @NonNull
  public final View viewUnSynced;

  @NonNull
  public final View viewViolation;

  @NonNull
  public final View viewWarningViolation;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found.
   */
  private HoursOfServiceGraphBinding(@NonNull ScrollView rootView, @NonNull Barrier barrierRow1,
      @NonNull Barrier barrierRow2, @NonNull Guideline guidelineCenterVertical,
      @NonNull StyledXyChartView hosChart, @NonNull Group hosLogEvent,
      @NonNull Group hosLogSync, @NonNull Group hosLogViolation, @NonNull TextView textSynced,
      @NonNull TextView textUnSynced, @NonNull TextView textViolation,
      @NonNull TextView textWarningViolation, @NonNull View viewSynced,
      @NonNull View viewUnSynced, @NonNull View viewViolation,
      @NonNull View viewWarningViolation) {
    this.rootView = rootView;
    this.barrierRow1 = barrierRow1;
    this.barrierRow2 = barrierRow2;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.hosChart = hosChart;
    this.hosLogEvent = hosLogEvent;
    this.hosLogSync = hosLogSync;
    this.hosLogViolation = hosLogViolation;
    this.textSynced = textSynced;
    this.textUnSynced = textUnSynced;
    this.textViolation = textViolation;
    this.textWarningViolation = textWarningViolation;
    this.viewSynced = viewSynced;
    this.viewUnSynced = viewUnSynced;
    this.viewViolation = viewViolation;
    this.viewWarningViolation = viewWarningViolation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout attributes from XML therefore get no container to
   * build layout params against, and the view is not attached; the caller must add it.
   */
  @NonNull
  public static HoursOfServiceGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoursOfServiceGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is done by hand just
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hours_of_service_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoursOfServiceGraphBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, it names the first view that was not
    // found.
    int id;
    // Every null lookup breaks out of this labeled block to the error path. The binding is
    // constructed only when control reaches the end of the block.
    missingId: {
      id = R.id.barrier_row_1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant carries the ID.
      Barrier barrierRow1 = ViewBindings.findChildViewById(rootView, id);
      if (barrierRow1 == null) {
        break missingId;
      }

      id = R.id.barrier_row_2;
      Barrier barrierRow2 = ViewBindings.findChildViewById(rootView, id);
      if (barrierRow2 == null) {
        break missingId;
      }

      id = R.id.guideline_center_vertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.hos_chart;
      StyledXyChartView hosChart = ViewBindings.findChildViewById(rootView, id);
      if (hosChart == null) {
        break missingId;
      }

      // Unlike the other lookups, these three group IDs are read from an R class in another
      // package. The lookup succeeds only if that ID value matches the one assigned in the
      // inflated layout.
      id = com.eldmandate.eld.R.id.hos_log_event;
      Group hosLogEvent = ViewBindings.findChildViewById(rootView, id);
      if (hosLogEvent == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.hos_log_sync;
      Group hosLogSync = ViewBindings.findChildViewById(rootView, id);
      if (hosLogSync == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.hos_log_violation;
      Group hosLogViolation = ViewBindings.findChildViewById(rootView, id);
      if (hosLogViolation == null) {
        break missingId;
      }

      id = R.id.text_synced;
      TextView textSynced = ViewBindings.findChildViewById(rootView, id);
      if (textSynced == null) {
        break missingId;
      }

      id = R.id.text_un_synced;
      TextView textUnSynced = ViewBindings.findChildViewById(rootView, id);
      if (textUnSynced == null) {
        break missingId;
      }

      id = R.id.text_violation;
      TextView textViolation = ViewBindings.findChildViewById(rootView, id);
      if (textViolation == null) {
        break missingId;
      }

      id = R.id.text_warning_violation;
      TextView textWarningViolation = ViewBindings.findChildViewById(rootView, id);
      if (textWarningViolation == null) {
        break missingId;
      }

      id = R.id.view_synced;
      View viewSynced = ViewBindings.findChildViewById(rootView, id);
      if (viewSynced == null) {
        break missingId;
      }

      id = R.id.view_un_synced;
      View viewUnSynced = ViewBindings.findChildViewById(rootView, id);
      if (viewUnSynced == null) {
        break missingId;
      }

      id = R.id.view_violation;
      View viewViolation = ViewBindings.findChildViewById(rootView, id);
      if (viewViolation == null) {
        break missingId;
      }

      id = R.id.view_warning_violation;
      View viewWarningViolation = ViewBindings.findChildViewById(rootView, id);
      if (viewWarningViolation == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ScrollView fails here with
      // ClassCastException, even after all child lookups have passed.
      return new HoursOfServiceGraphBinding((ScrollView) rootView, barrierRow1, barrierRow2,
          guidelineCenterVertical, hosChart, hosLogEvent, hosLogSync, hosLogViolation, textSynced,
          textUnSynced, textViolation, textWarningViolation, viewSynced, viewUnSynced,
          viewViolation, viewWarningViolation);
    }
    // getResourceName returns the full package:type/entry form, so a missing text_synced is
    // reported as something like package:id/text_synced rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

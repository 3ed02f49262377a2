/*
 * Wraps the time_estimate_layout view tree in an object whose final fields hold each required
 * child view, each found once by id. Both inflate methods end in bind, and callers may also call
 * bind directly on a view they already have. bind looks up the children in a fixed order and stops
 * at the first one it cannot find, then throws with that view's resource name. The day and week
 * progress-bar children are wrapped again by TimeEstimateProgressBarBinding.bind, so their inner
 * text views are reached through those nested binding fields.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class TimeEstimateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeShowOffDutyTimerLayout;

  @NonNull
  public final TextView offDutyHeader;

  @NonNull
  public final TextView offDutyHour;

  @NonNull
  public final TextView offDutyHourCountdown;

  @NonNull
  public final TextView offDutyText;

  @NonNull
  public final TextView progressBarDayLabel;

  /**
   * A nested binding rather than a plain view: its own fields expose the hour and minute views
   * inside the day progress bar.
   */
  @NonNull
  public final TimeEstimateProgressBarBinding progressBarDayLayout;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final TextView progressBarWeekLabel;

  @NonNull
  public final TimeEstimateProgressBarBinding progressBarWeekLayout;

  @NonNull
  public final LinearLayout progressHeaderLayout;

  /**
   * The same object as rootView, because the layout's root carries this id, so getRoot() and this
   * field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout timeEstimateLayout;

  private TimeEstimateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeShowOffDutyTimerLayout, @NonNull TextView offDutyHeader,
      @NonNull TextView offDutyHour, @NonNull TextView offDutyHourCountdown,
      @NonNull TextView offDutyText, @NonNull TextView progressBarDayLabel,
      @NonNull TimeEstimateProgressBarBinding progressBarDayLayout,
      @NonNull LinearLayout progressBarLayout, @NonNull TextView progressBarWeekLabel,
      @NonNull TimeEstimateProgressBarBinding progressBarWeekLayout,
      @NonNull LinearLayout progressHeaderLayout, @NonNull ConstraintLayout timeEstimateLayout) {
    this.rootView = rootView;
    this.homeShowOffDutyTimerLayout = homeShowOffDutyTimerLayout;
    this.offDutyHeader = offDutyHeader;
    this.offDutyHour = offDutyHour;
    this.offDutyHourCountdown = offDutyHourCountdown;
    this.offDutyText = offDutyText;
    this.progressBarDayLabel = progressBarDayLabel;
    this.progressBarDayLayout = progressBarDayLayout;
    this.progressBarLayout = progressBarLayout;
    this.progressBarWeekLabel = progressBarWeekLabel;
    this.progressBarWeekLayout = progressBarWeekLayout;
    this.progressHeaderLayout = progressHeaderLayout;
    this.timeEstimateLayout = timeEstimateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeEstimateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeEstimateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the layout's own root rather
    // than the parent, which bind needs; the view is added by hand afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.time_estimate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeEstimateLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // view that failed.
    int id;
    // Each failed lookup breaks out of this block past the return and lands on the throw below;
    // for example, if off_duty_hour is absent, id equals R.id.off_duty_hour at the break, the
    // message names that view, and the later children are never looked up.
    missingId: {
      id = R.id.home_show_off_duty_timer_layout;
      ConstraintLayout homeShowOffDutyTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeShowOffDutyTimerLayout == null) {
        break missingId;
      }

      id = R.id.off_duty_header;
      TextView offDutyHeader = ViewBindings.findChildViewById(rootView, id);
      if (offDutyHeader == null) {
        break missingId;
      }

      id = R.id.off_duty_hour;
      TextView offDutyHour = ViewBindings.findChildViewById(rootView, id);
      if (offDutyHour == null) {
        break missingId;
      }

      id = R.id.off_duty_hour_countdown;
      TextView offDutyHourCountdown = ViewBindings.findChildViewById(rootView, id);
      if (offDutyHourCountdown == null) {
        break missingId;
      }

      id = R.id.off_duty_text;
      TextView offDutyText = ViewBindings.findChildViewById(rootView, id);
      if (offDutyText == null) {
        break missingId;
      }

      id = R.id.progress_bar_day_label;
      TextView progressBarDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDayLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar_day_layout;
      View progressBarDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDayLayout == null) {
        break missingId;
      }
      // The inner bind runs right away, so a view missing inside the day progress bar throws from
      // there, before the remaining children of this layout are checked.
      TimeEstimateProgressBarBinding binding_progressBarDayLayout = TimeEstimateProgressBarBinding.bind(progressBarDayLayout);

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_week_label;
      TextView progressBarWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeekLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar_week_layout;
      View progressBarWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWeekLayout == null) {
        break missingId;
      }
      TimeEstimateProgressBarBinding binding_progressBarWeekLayout = TimeEstimateProgressBarBinding.bind(progressBarWeekLayout);

      id = R.id.progress_header_layout;
      LinearLayout progressHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressHeaderLayout == null) {
        break missingId;
      }

      // No lookup happens here, since the root is itself this view; the cast throws
      // ClassCastException if bind was given a root that is not a ConstraintLayout.
      ConstraintLayout timeEstimateLayout = (ConstraintLayout) rootView;

      return new TimeEstimateLayoutBinding((ConstraintLayout) rootView,
          homeShowOffDutyTimerLayout, offDutyHeader, offDutyHour, offDutyHourCountdown,
          offDutyText, progressBarDayLabel, binding_progressBarDayLayout, progressBarLayout,
          progressBarWeekLabel, binding_progressBarWeekLayout, progressHeaderLayout,
          timeEstimateLayout);
    }
    // Turns the integer id left by the failing lookup into its full resource name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

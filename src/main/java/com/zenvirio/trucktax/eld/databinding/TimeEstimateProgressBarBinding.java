/*
 * Wraps the time_estimate_progress_bar view tree, holding the hour and minute text views, their
 * labels and their containers as final fields. TimeEstimateLayoutBinding.bind calls bind here once
 * for the day bar and once for the week bar, and inflate also ends in bind. bind checks each child
 * in order and throws with the resource name of the first one missing, so a returned binding
 * always has every field set.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class TimeEstimateProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView progressBarHour;

  @NonNull
  public final TextView progressBarHourLbl;

  /**
   * Container for the hour value and its label; progressBarMinutesP plays the same role for the
   * minutes pair.
   */
  @NonNull
  public final ConstraintLayout progressBarHourP;

  @NonNull
  public final TextView progressBarMinutes;

  @NonNull
  public final TextView progressBarMinutesLbl;

  @NonNull
  public final ConstraintLayout progressBarMinutesP;

  /**
   * The root itself, carrying this id, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout progressBarTime;

  private TimeEstimateProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView progressBarHour, @NonNull TextView progressBarHourLbl,
      @NonNull ConstraintLayout progressBarHourP, @NonNull TextView progressBarMinutes,
      @NonNull TextView progressBarMinutesLbl, @NonNull ConstraintLayout progressBarMinutesP,
      @NonNull ConstraintLayout progressBarTime) {
    this.rootView = rootView;
    this.progressBarHour = progressBarHour;
    this.progressBarHourLbl = progressBarHourLbl;
    this.progressBarHourP = progressBarHourP;
    this.progressBarMinutes = progressBarMinutes;
    this.progressBarMinutesLbl = progressBarMinutesLbl;
    this.progressBarMinutesP = progressBarMinutesP;
    this.progressBarTime = progressBarTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeEstimateProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeEstimateProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards so that bind receives the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.time_estimate_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeEstimateProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to the view that was not found;
    // for example, a missing progress_bar_minutes_lbl leaves id at that value and skips
    // progress_bar_minutes_p.
    missingId: {
      id = R.id.progress_bar_hour;
      TextView progressBarHour = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHour == null) {
        break missingId;
      }

      id = R.id.progress_bar_hour_lbl;
      TextView progressBarHourLbl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHourLbl == null) {
        break missingId;
      }

      id = R.id.progress_bar_hour_p;
      ConstraintLayout progressBarHourP = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHourP == null) {
        break missingId;
      }

      id = R.id.progress_bar_minutes;
      TextView progressBarMinutes = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMinutes == null) {
        break missingId;
      }

      id = R.id.progress_bar_minutes_lbl;
      TextView progressBarMinutesLbl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMinutesLbl == null) {
        break missingId;
      }

      id = R.id.progress_bar_minutes_p;
      ConstraintLayout progressBarMinutesP = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMinutesP == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout, which also
      // happens to the constructor argument below.
      ConstraintLayout progressBarTime = (ConstraintLayout) rootView;

      return new TimeEstimateProgressBarBinding((ConstraintLayout) rootView, progressBarHour,
          progressBarHourLbl, progressBarHourP, progressBarMinutes, progressBarMinutesLbl,
          progressBarMinutesP, progressBarTime);
    }
    // Builds the message from the failing id's resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

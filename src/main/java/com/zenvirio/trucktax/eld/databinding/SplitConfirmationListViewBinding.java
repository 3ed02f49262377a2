/*
 * Binds the split_confirmation_list_view layout: a RelativeLayout root with eight TextViews for
 * comments, end time, engine hours, event, location, odometer, start time and a dummy field.
 * inflate creates the layout and passes it to bind. bind resolves every TextView by id and only
 * then builds the binding; any missing one aborts with an exception naming it.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SplitConfirmationListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCommentsValue;

  /**
   * tvDummy is required by bind like the seven value views, so the layout must keep a view with id
   * tv_dummy.
   */
  @NonNull
  public final TextView tvDummy;

  @NonNull
  public final TextView tvEndTimeValue;

  @NonNull
  public final TextView tvEngHoursValue;

  @NonNull
  public final TextView tvEventValue;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvOdometerValue;

  @NonNull
  public final TextView tvStartTimeValue;

  private SplitConfirmationListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCommentsValue, @NonNull TextView tvDummy,
      @NonNull TextView tvEndTimeValue, @NonNull TextView tvEngHoursValue,
      @NonNull TextView tvEventValue, @NonNull TextView tvLocationValue,
      @NonNull TextView tvOdometerValue, @NonNull TextView tvStartTimeValue) {
    this.rootView = rootView;
    this.tvCommentsValue = tvCommentsValue;
    this.tvDummy = tvDummy;
    this.tvEndTimeValue = tvEndTimeValue;
    this.tvEngHoursValue = tvEngHoursValue;
    this.tvEventValue = tvEventValue;
    this.tvLocationValue = tvLocationValue;
    this.tvOdometerValue = tvOdometerValue;
    this.tvStartTimeValue = tvStartTimeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitConfirmationListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitConfirmationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the RelativeLayout root that bind casts, with parent used
    // only for layout parameters. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.split_confirmation_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitConfirmationListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view about to be searched, so a null result plus break
    // leaves id naming it. Checking stops at the first gap: if tv_comments_value and tv_dummy
    // resolve but tv_end_time_value does not, the message names tv_end_time_value.
    missingId: {
      id = R.id.tv_comments_value;
      // The assigned type fixes the generic result, so a non-TextView with this id throws
      // ClassCastException here.
      TextView tvCommentsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsValue == null) {
        break missingId;
      }

      id = R.id.tv_dummy;
      TextView tvDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvDummy == null) {
        break missingId;
      }

      id = R.id.tv_end_time_value;
      TextView tvEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_eng_hours_value;
      TextView tvEngHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEngHoursValue == null) {
        break missingId;
      }

      id = R.id.tv_event_value;
      TextView tvEventValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEventValue == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      TextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_odometer_value;
      TextView tvOdometerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerValue == null) {
        break missingId;
      }

      id = R.id.tv_start_time_value;
      TextView tvStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new SplitConfirmationListViewBinding((RelativeLayout) rootView, tvCommentsValue,
          tvDummy, tvEndTimeValue, tvEngHoursValue, tvEventValue, tvLocationValue, tvOdometerValue,
          tvStartTimeValue);
    }
    // Runs only after a break. getResourceName converts the int id into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

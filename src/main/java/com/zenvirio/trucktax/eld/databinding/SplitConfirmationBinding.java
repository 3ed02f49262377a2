/*
 * Binds the split_confirmation layout: a HorizontalScrollView root holding a header LinearLayout,
 * a ListView and eight TextView labels. inflate builds the layout and hands it to bind. bind
 * resolves all ten children by id and returns a binding only after every lookup succeeds, so a
 * caller can use each public field without null checks.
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

public final class SplitConfirmationBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout header;

  /**
   * Only the view reference is held; the binding sets no adapter, so filling the list is left to
   * the caller.
   */
  @NonNull
  public final ListView lvEditedList;

  @NonNull
  public final TextView tvCommentsLabel;

  @NonNull
  public final TextView tvDummyLabel;

  @NonNull
  public final TextView tvEndTimeLabel;

  @NonNull
  public final TextView tvEngHoursLabel;

  @NonNull
  public final TextView tvEventLabel;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvOdometerLabel;

  @NonNull
  public final TextView tvStartTimeLabel;

  private SplitConfirmationBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout header, @NonNull ListView lvEditedList,
      @NonNull TextView tvCommentsLabel, @NonNull TextView tvDummyLabel,
      @NonNull TextView tvEndTimeLabel, @NonNull TextView tvEngHoursLabel,
      @NonNull TextView tvEventLabel, @NonNull TextView tvLocationLabel,
      @NonNull TextView tvOdometerLabel, @NonNull TextView tvStartTimeLabel) {
    this.rootView = rootView;
    this.header = header;
    this.lvEditedList = lvEditedList;
    this.tvCommentsLabel = tvCommentsLabel;
    this.tvDummyLabel = tvDummyLabel;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvEngHoursLabel = tvEngHoursLabel;
    this.tvEventLabel = tvEventLabel;
    this.tvLocationLabel = tvLocationLabel;
    this.tvOdometerLabel = tvOdometerLabel;
    this.tvStartTimeLabel = tvStartTimeLabel;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; with false it returns the
    // HorizontalScrollView root, which bind casts. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.split_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the ten lookups, so whichever lookup returns null leaves id
    // set to the id that was not found. Lookups stop at the first miss: with header and
    // lv_edited_list present but tv_comments_label absent, the exception names tv_comments_label
    // even if later labels are missing too.
    missingId: {
      id = R.id.header;
      // A view with this id but a different class fails the implicit cast on assignment with
      // ClassCastException rather than producing a null result.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lv_edited_list;
      ListView lvEditedList = ViewBindings.findChildViewById(rootView, id);
      if (lvEditedList == null) {
        break missingId;
      }

      id = R.id.tv_comments_label;
      TextView tvCommentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsLabel == null) {
        break missingId;
      }

      // tv_dummy_label is required like every other label; removing it from the layout makes bind
      // throw.
      id = R.id.tv_dummy_label;
      TextView tvDummyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDummyLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_time_label;
      TextView tvEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_eng_hours_label;
      TextView tvEngHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEngHoursLabel == null) {
        break missingId;
      }

      id = R.id.tv_event_label;
      TextView tvEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLabel == null) {
        break missingId;
      }

      id = R.id.tv_location_label;
      TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_odometer_label;
      TextView tvOdometerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometerLabel == null) {
        break missingId;
      }

      id = R.id.tv_start_time_label;
      TextView tvStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a
      // HorizontalScrollView.
      return new SplitConfirmationBinding((HorizontalScrollView) rootView, header, lvEditedList,
          tvCommentsLabel, tvDummyLabel, tvEndTimeLabel, tvEngHoursLabel, tvEventLabel,
          tvLocationLabel, tvOdometerLabel, tvStartTimeLabel);
    }
    // Only reached through a break. getResourceName turns the int id into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

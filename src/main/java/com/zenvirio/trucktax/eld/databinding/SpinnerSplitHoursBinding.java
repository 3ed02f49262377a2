/*
 * Inflates or wraps the spinner_split_hours layout, a ConstraintLayout root holding thirteen child
 * views: start, end and split-position TextViews, a Spinner, a separator View, and eng-hours,
 * odometer, location-description and event-comments inputs, each paired with its TextInputLayout.
 * Both inflate overloads inflate without attaching, optionally add the view to parent, then call
 * bind. bind resolves every child by id and constructs the holder only when all thirteen are
 * present; the first absent id aborts with a NullPointerException naming it.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;

public final class SpinnerSplitHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spinnerEndTime;

  /**
   * The input and its TextInputLayout are looked up under separate ids, so the layout must give
   * both views their own id for bind to succeed.
   */
  @NonNull
  public final TextInputEditText spinnerEngHours;

  @NonNull
  public final TextInputLayout spinnerEngHoursLayout;

  /**
   * MultilineEditText is a project class; bind only requires the view under spinner_event_comments
   * to be assignable to it, and any other class at that id throws ClassCastException during bind.
   */
  @NonNull
  public final MultilineEditText spinnerEventComments;

  @NonNull
  public final TextInputLayout spinnerEventCommentsLayout;

  @NonNull
  public final MultilineEditText spinnerLocDesc;

  @NonNull
  public final TextInputLayout spinnerLocDescLayout;

  @NonNull
  public final TextInputEditText spinnerOdometer;

  @NonNull
  public final TextInputLayout spinnerOdometerLayout;

  /**
   * Typed as plain View, so any view class under spinner_split_hours_separator is accepted.
   */
  @NonNull
  public final View spinnerSplitHoursSeparator;

  /**
   * The Spinner field is the only one in this binding that can take an adapter; bind only checks
   * that it exists and has this type.
   */
  @NonNull
  public final Spinner spinnerSplitHoursView;

  @NonNull
  public final TextView spinnerSplitPosition;

  @NonNull
  public final TextView spinnerStartTime;

  /**
   * The constructor is private, so bind is the only creator, and it receives thirteen positional
   * references that it stores as given.
   */
  private SpinnerSplitHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spinnerEndTime, @NonNull TextInputEditText spinnerEngHours,
      @NonNull TextInputLayout spinnerEngHoursLayout,
      @NonNull MultilineEditText spinnerEventComments,
      @NonNull TextInputLayout spinnerEventCommentsLayout,
      @NonNull MultilineEditText spinnerLocDesc, @NonNull TextInputLayout spinnerLocDescLayout,
      @NonNull TextInputEditText spinnerOdometer, @NonNull TextInputLayout spinnerOdometerLayout,
      @NonNull View spinnerSplitHoursSeparator, @NonNull Spinner spinnerSplitHoursView,
      @NonNull TextView spinnerSplitPosition, @NonNull TextView spinnerStartTime) {
    this.rootView = rootView;
    this.spinnerEndTime = spinnerEndTime;
    this.spinnerEngHours = spinnerEngHours;
    this.spinnerEngHoursLayout = spinnerEngHoursLayout;
    this.spinnerEventComments = spinnerEventComments;
    this.spinnerEventCommentsLayout = spinnerEventCommentsLayout;
    this.spinnerLocDesc = spinnerLocDesc;
    this.spinnerLocDescLayout = spinnerLocDescLayout;
    this.spinnerOdometer = spinnerOdometer;
    this.spinnerOdometerLayout = spinnerOdometerLayout;
    this.spinnerSplitHoursSeparator = spinnerSplitHoursSeparator;
    this.spinnerSplitHoursView = spinnerSplitHoursView;
    this.spinnerSplitPosition = spinnerSplitPosition;
    this.spinnerStartTime = spinnerStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSplitHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSplitHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false keeps the parent's layout params without
    // attaching; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.spinner_split_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSplitHoursBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The thirteen lookups run in field order; if spinner_end_time, spinner_eng_hours and
    // spinner_eng_hours_layout exist but spinner_event_comments does not, three lookups succeed,
    // the fourth leaves the block with id = R.id.spinner_event_comments, and later views such as
    // spinner_start_time are never searched.
    missingId: {
      id = R.id.spinner_end_time;
      TextView spinnerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEndTime == null) {
        break missingId;
      }

      id = R.id.spinner_eng_hours;
      // The lookup is generic, so a view of the wrong class at this id throws ClassCastException
      // on assignment rather than reaching the missing-view path; the same holds for each typed
      // lookup below.
      TextInputEditText spinnerEngHours = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEngHours == null) {
        break missingId;
      }

      id = R.id.spinner_eng_hours_layout;
      TextInputLayout spinnerEngHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEngHoursLayout == null) {
        break missingId;
      }

      id = R.id.spinner_event_comments;
      MultilineEditText spinnerEventComments = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEventComments == null) {
        break missingId;
      }

      id = R.id.spinner_event_comments_layout;
      TextInputLayout spinnerEventCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEventCommentsLayout == null) {
        break missingId;
      }

      id = R.id.spinner_loc_desc;
      MultilineEditText spinnerLocDesc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocDesc == null) {
        break missingId;
      }

      id = R.id.spinner_loc_desc_layout;
      TextInputLayout spinnerLocDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocDescLayout == null) {
        break missingId;
      }

      id = R.id.spinner_odometer;
      TextInputEditText spinnerOdometer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOdometer == null) {
        break missingId;
      }

      id = R.id.spinner_odometer_layout;
      TextInputLayout spinnerOdometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOdometerLayout == null) {
        break missingId;
      }

      id = R.id.spinner_split_hours_separator;
      // A null check is still needed even for a plain View, because findChildViewById returns null
      // when nothing under rootView carries this id.
      View spinnerSplitHoursSeparator = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSplitHoursSeparator == null) {
        break missingId;
      }

      id = R.id.spinner_split_hours_view;
      Spinner spinnerSplitHoursView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSplitHoursView == null) {
        break missingId;
      }

      id = R.id.spinner_split_position;
      TextView spinnerSplitPosition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSplitPosition == null) {
        break missingId;
      }

      id = R.id.spinner_start_time;
      TextView spinnerStartTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStartTime == null) {
        break missingId;
      }

      // Several parameters share a type, such as four TextInputLayouts and four TextViews, so
      // swapping two arguments here would still compile but bind the wrong views; the order must
      // match the constructor. The cast also requires a ConstraintLayout root, or it throws
      // ClassCastException.
      return new SpinnerSplitHoursBinding((ConstraintLayout) rootView, spinnerEndTime,
          spinnerEngHours, spinnerEngHoursLayout, spinnerEventComments, spinnerEventCommentsLayout,
          spinnerLocDesc, spinnerLocDescLayout, spinnerOdometer, spinnerOdometerLayout,
          spinnerSplitHoursSeparator, spinnerSplitHoursView, spinnerSplitPosition,
          spinnerStartTime);
    }
    // The resource name, for example package:id/spinner_event_comments, comes from the id last set
    // inside the block, so each id assignment must precede its lookup for the message to point at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

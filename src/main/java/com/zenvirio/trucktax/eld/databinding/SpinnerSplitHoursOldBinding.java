/*
 * Binds the spinner_split_hours_old layout: a LinearLayout root holding two time TextViews,
 * engine-hours and odometer EditTexts, two MultilineEditText fields and a Spinner. inflate builds
 * the layout and calls bind. bind looks up every child by id and constructs the binding only once
 * all seven are found, so each public field is non-null after construction.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;

public final class SpinnerSplitHoursOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerEndTime;

  @NonNull
  public final EditText spinnerEngHours;

  @NonNull
  public final MultilineEditText spinnerEventComments;

  @NonNull
  public final MultilineEditText spinnerLocDesc;

  @NonNull
  public final EditText spinnerOdometer;

  @NonNull
  public final Spinner spinnerSplitHours;

  @NonNull
  public final TextView spinnerStartTime;

  private SpinnerSplitHoursOldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerEndTime, @NonNull EditText spinnerEngHours,
      @NonNull MultilineEditText spinnerEventComments, @NonNull MultilineEditText spinnerLocDesc,
      @NonNull EditText spinnerOdometer, @NonNull Spinner spinnerSplitHours,
      @NonNull TextView spinnerStartTime) {
    this.rootView = rootView;
    this.spinnerEndTime = spinnerEndTime;
    this.spinnerEngHours = spinnerEngHours;
    this.spinnerEventComments = spinnerEventComments;
    this.spinnerLocDesc = spinnerLocDesc;
    this.spinnerOdometer = spinnerOdometer;
    this.spinnerSplitHours = spinnerSplitHours;
    this.spinnerStartTime = spinnerStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSplitHoursOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSplitHoursOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root instead of parent, while parent
    // still supplies its layout parameters. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.spinner_split_hours_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSplitHoursOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so when a lookup returns null the break leaves it
    // pointing at the missing view. Lookups run in a fixed order and stop at the first miss: if
    // spinner_end_time is found but spinner_eng_hours is not, only spinner_eng_hours is named.
    missingId: {
      id = R.id.spinner_end_time;
      TextView spinnerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEndTime == null) {
        break missingId;
      }

      id = R.id.spinner_eng_hours;
      EditText spinnerEngHours = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEngHours == null) {
        break missingId;
      }

      id = R.id.spinner_event_comments;
      // The generic lookup result takes the variable's type, so a view of another class under this
      // id fails with ClassCastException on assignment rather than giving null.
      MultilineEditText spinnerEventComments = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEventComments == null) {
        break missingId;
      }

      id = R.id.spinner_loc_desc;
      MultilineEditText spinnerLocDesc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocDesc == null) {
        break missingId;
      }

      id = R.id.spinner_odometer;
      EditText spinnerOdometer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOdometer == null) {
        break missingId;
      }

      id = R.id.spinner_split_hours;
      Spinner spinnerSplitHours = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSplitHours == null) {
        break missingId;
      }

      id = R.id.spinner_start_time;
      TextView spinnerStartTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStartTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new SpinnerSplitHoursOldBinding((LinearLayout) rootView, spinnerEndTime,
          spinnerEngHours, spinnerEventComments, spinnerLocDesc, spinnerOdometer, spinnerSplitHours,
          spinnerStartTime);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the spinner_confirm_split_hours layout under a LinearLayout root, exposing three
 * TextViews. Inflation goes through bind, which looks up each id in turn and throws
 * NullPointerException naming the first one missing.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SpinnerConfirmSplitHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventCode;

  @NonNull
  public final TextView eventEnd;

  @NonNull
  public final TextView eventStart;

  private SpinnerConfirmSplitHoursBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventCode, @NonNull TextView eventEnd, @NonNull TextView eventStart) {
    this.rootView = rootView;
    this.eventCode = eventCode;
    this.eventEnd = eventEnd;
    this.eventStart = eventStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerConfirmSplitHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerConfirmSplitHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attaching, when requested, happens through the addView
    // below.
    View root = inflater.inflate(R.layout.spinner_confirm_split_hours, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerConfirmSplitHoursBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out with id still holding its id, and success returns from inside the
    // block.
    missingId: {
      id = R.id.event_code;
      TextView eventCode = ViewBindings.findChildViewById(rootView, id);
      if (eventCode == null) {
        break missingId;
      }

      id = R.id.event_end;
      TextView eventEnd = ViewBindings.findChildViewById(rootView, id);
      if (eventEnd == null) {
        break missingId;
      }

      id = R.id.event_start;
      TextView eventStart = ViewBindings.findChildViewById(rootView, id);
      if (eventStart == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new SpinnerConfirmSplitHoursBinding((LinearLayout) rootView, eventCode, eventEnd,
          eventStart);
    }
    // Only reached after a break: with event_end absent, event_code is found, id becomes the
    // event_end id, and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

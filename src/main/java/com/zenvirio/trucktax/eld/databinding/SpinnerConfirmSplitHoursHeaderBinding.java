/*
 * Binds the spinner_confirm_split_hours_header layout under a LinearLayout root, exposing three
 * label TextViews. Both inflate overloads route the inflated root into bind, which checks each id
 * in order and stops at the first missing one.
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

public final class SpinnerConfirmSplitHoursHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView originalEventEndLabel;

  @NonNull
  public final TextView originalEventLabel1;

  @NonNull
  public final TextView originalEventStartLabel;

  /**
   * Private; bind alone creates instances, and only after every lookup has returned a view.
   */
  private SpinnerConfirmSplitHoursHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView originalEventEndLabel, @NonNull TextView originalEventLabel1,
      @NonNull TextView originalEventStartLabel) {
    this.rootView = rootView;
    this.originalEventEndLabel = originalEventEndLabel;
    this.originalEventLabel1 = originalEventLabel1;
    this.originalEventStartLabel = originalEventStartLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerConfirmSplitHoursHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no layout params from a container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerConfirmSplitHoursHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the parent, if given, only supplies layout params, and
    // the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.spinner_confirm_split_hours_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerConfirmSplitHoursHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null result breaks out with id set to the missing view, and a full success returns
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.original_event_end_label;
      TextView originalEventEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (originalEventEndLabel == null) {
        break missingId;
      }

      id = R.id.original_event_label1;
      TextView originalEventLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (originalEventLabel1 == null) {
        break missingId;
      }

      // Last lookup; the order of the three checks decides which id is reported when more than one
      // view is absent.
      id = R.id.original_event_start_label;
      TextView originalEventStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (originalEventStartLabel == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new SpinnerConfirmSplitHoursHeaderBinding((LinearLayout) rootView,
          originalEventEndLabel, originalEventLabel1, originalEventStartLabel);
    }
    // Reached only after a break: if original_event_end_label and original_event_label1 are both
    // absent, the first check breaks, so only original_event_end_label is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

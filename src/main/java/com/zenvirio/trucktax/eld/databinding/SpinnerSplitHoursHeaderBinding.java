/*
 * Holds the LinearLayout root of the spinner_split_hours_header layout and no other views. The
 * inflate overloads inflate that layout and hand the result to bind, which wraps an existing view.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class SpinnerSplitHoursHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SpinnerSplitHoursHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSplitHoursHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSplitHoursHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view itself rather than parent, so bind wraps the right
    // view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.spinner_split_hours_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSplitHoursHeaderBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerSplitHoursHeaderBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the child_log_row layout, whose LinearLayout root is the only thing bound. No child ids
 * are looked up, so bind cannot fail for a missing view.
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

public final class ChildLogRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChildLogRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildLogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildLogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout parameters, then attaches only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.child_log_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildLogRowBinding bind(@NonNull View rootView) {
    // The explicit null check stands in for the lookup failures other bindings report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout throws ClassCastException at this cast.
    return new ChildLogRowBinding((LinearLayout) rootView);
  }
}

/*
 * Inflates or wraps the spinner_linear_layout layout and holds only its LinearLayout root, with no
 * child fields, so callers reach any inner views through getRoot. The inflate overloads inflate
 * without attaching, add the view to parent only when attachToParent is true, then pass it to
 * bind.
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

public final class SpinnerLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SpinnerLinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLinearLayoutBinding bind(@NonNull View rootView) {
    // A null view fails fast with a NullPointerException whose message is rootView; a non-null
    // root that is not a LinearLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerLinearLayoutBinding((LinearLayout) rootView);
  }
}

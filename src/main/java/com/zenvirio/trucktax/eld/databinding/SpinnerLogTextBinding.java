/*
 * Inflates or wraps the spinner_log_text layout, whose root is a single TextView exposed as both
 * the root and text1. The one-argument inflate delegates with a null parent. The full inflate
 * inflates detached, attaches by hand when requested, then calls bind, which wraps the same view
 * twice instead of searching for children.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class SpinnerLogTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerLogTextBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is only allowed with attachToParent false; with true, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.spinner_log_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLogTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so setting its text changes the root view; a non-TextView root
    // throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SpinnerLogTextBinding((TextView) rootView, text1);
  }
}

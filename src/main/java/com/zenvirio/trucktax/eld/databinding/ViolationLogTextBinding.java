/*
 * Wraps the violation_log_text layout, whose root is a single TextView, and exposes it both as the
 * root and as text1.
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

public final class ViolationLogTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as rootView, since the layout is that one view.
   */
  @NonNull
  public final TextView text1;

  private ViolationLogTextBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViolationLogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViolationLogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the TextView itself; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.violation_log_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViolationLogTextBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check alone catches a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; both constructor arguments are this
    // one object.
    TextView text1 = (TextView) rootView;

    return new ViolationLogTextBinding((TextView) rootView, text1);
  }
}

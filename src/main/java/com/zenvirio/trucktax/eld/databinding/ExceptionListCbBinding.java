/*
 * Wraps a layout whose root view is itself a RadioButton, with no child views to bind. bind only
 * checks for null and casts, so getRoot returns the inflated RadioButton itself.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class ExceptionListCbBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ExceptionListCbBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ExceptionListCbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExceptionListCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so a null parent is accepted unless attachToParent is true.
    View root = inflater.inflate(R.layout.exception_list_cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExceptionListCbBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException naming rootView before the cast. A non-null root
    // that is not a RadioButton throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExceptionListCbBinding((RadioButton) rootView);
  }
}

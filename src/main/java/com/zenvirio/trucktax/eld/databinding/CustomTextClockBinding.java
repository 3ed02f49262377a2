/*
 * Wraps the custom_text_clock layout, whose root is a single TextClock, and exposes that view both
 * through getRoot and as currentTimeHt.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class CustomTextClockBinding implements ViewBinding {
  @NonNull
  private final TextClock rootView;

  /**
   * Same instance as rootView; no child lookup happens, so this field never differs from getRoot.
   */
  @NonNull
  public final TextClock currentTimeHt;

  private CustomTextClockBinding(@NonNull TextClock rootView, @NonNull TextClock currentTimeHt) {
    this.rootView = rootView;
    this.currentTimeHt = currentTimeHt;
  }

  @Override
  @NonNull
  public TextClock getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_text_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextClockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException before the binding is
    // built.
    TextClock currentTimeHt = (TextClock) rootView;

    return new CustomTextClockBinding((TextClock) rootView, currentTimeHt);
  }
}

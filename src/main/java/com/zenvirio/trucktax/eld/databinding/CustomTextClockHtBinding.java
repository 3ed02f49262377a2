/*
 * Wraps the custom_text_clock_ht layout, whose root is the app's CustomTextClock view, and exposes
 * that one view both through getRoot and as currentTimeHt.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.CustomTextClock;

public final class CustomTextClockHtBinding implements ViewBinding {
  @NonNull
  private final CustomTextClock rootView;

  /**
   * Holds the root itself, so code may use this field or getRoot interchangeably.
   */
  @NonNull
  public final CustomTextClock currentTimeHt;

  private CustomTextClockHtBinding(@NonNull CustomTextClock rootView,
      @NonNull CustomTextClock currentTimeHt) {
    this.rootView = rootView;
    this.currentTimeHt = currentTimeHt;
  }

  @Override
  @NonNull
  public CustomTextClock getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextClockHtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextClockHtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_text_clock_ht, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextClockHtBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is to CustomTextClock rather than TextClock, so a layout whose root is a plain
    // TextClock throws ClassCastException here.
    CustomTextClock currentTimeHt = (CustomTextClock) rootView;

    return new CustomTextClockHtBinding((CustomTextClock) rootView, currentTimeHt);
  }
}

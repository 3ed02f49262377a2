/*
 * Inflates or wraps the spinner_single_radio layout, whose root is one RadioButton exposed as both
 * the root and text1. The one-argument inflate passes no parent. The three-argument inflate
 * inflates without attaching, adds to parent on request, and then calls bind, which casts the root
 * rather than looking up any children.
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

public final class SpinnerSingleRadioBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton text1;

  private SpinnerSingleRadioBinding(@NonNull RadioButton rootView, @NonNull RadioButton text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSingleRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSingleRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.spinner_single_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSingleRadioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is typed RadioButton even though its name suggests text, and it is the same object as
    // rootView; any other root class throws ClassCastException.
    RadioButton text1 = (RadioButton) rootView;

    return new SpinnerSingleRadioBinding((RadioButton) rootView, text1);
  }
}

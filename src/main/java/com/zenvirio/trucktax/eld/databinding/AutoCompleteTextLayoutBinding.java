/*
 * Wraps the auto_complete_text_layout layout, whose root is itself the only bound view. text1 and
 * getRoot return the same TextView. Both inflate overloads pass the inflated root to bind.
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

public final class AutoCompleteTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private AutoCompleteTextLayoutBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoCompleteTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens via addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.auto_complete_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteTextLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so null input is the one case checked
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root that is not a TextView throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new AutoCompleteTextLayoutBinding((TextView) rootView, text1);
  }
}

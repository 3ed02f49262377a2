/*
 * Inflates or wraps the spinner_item layout, whose root is a lone TextView exposed both as the
 * root and as countryTextView. The short inflate overload passes a null parent and no attaching.
 * The long one inflates detached, optionally adds the result to parent, and finishes in bind,
 * which wraps the view without searching for children.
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

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView countryTextView;

  private SpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView countryTextView) {
    this.rootView = rootView;
    this.countryTextView = countryTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens below only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // countryTextView is the root cast to TextView, not a child, so both fields point at one view;
    // a different root type throws ClassCastException.
    TextView countryTextView = (TextView) rootView;

    return new SpinnerItemBinding((TextView) rootView, countryTextView);
  }
}

/*
 * Wraps the unidentified_log_expand layout, whose root is itself an ExpandableListView, so the
 * binding holds only that root and bind needs no child lookups.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class UnidentifiedLogExpandBinding implements ViewBinding {
  @NonNull
  private final ExpandableListView rootView;

  private UnidentifiedLogExpandBinding(@NonNull ExpandableListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExpandableListView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnidentifiedLogExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnidentifiedLogExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the list view itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.unidentified_log_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnidentifiedLogExpandBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is the only guard, so a null view fails with a
    // message naming rootView instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ExpandableListView.
    return new UnidentifiedLogExpandBinding((ExpandableListView) rootView);
  }
}

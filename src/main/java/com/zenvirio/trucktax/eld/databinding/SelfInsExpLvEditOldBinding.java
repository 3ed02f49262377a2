/*
 * Wraps the self_ins_exp_lv_edit_old layout. Its root is a LinearLayout with no child views
 * referenced here, so binding only checks and casts the root.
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

public final class SelfInsExpLvEditOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SelfInsExpLvEditOldBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsExpLvEditOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInsExpLvEditOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by hand so bind gets the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.self_ins_exp_lv_edit_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsExpLvEditOldBinding bind(@NonNull View rootView) {
    // Because there are no child lookups, this explicit check is the only null guard, and its
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new SelfInsExpLvEditOldBinding((LinearLayout) rootView);
  }
}

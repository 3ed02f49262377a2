/*
 * Inflates or wraps a header layout whose only exposed view is its root, with no child lookups.
 * bind checks for a null root and casts it to ConstraintLayout, so a root of any other class
 * throws ClassCastException.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class SelfInsHdrBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SelfInsHdrBtnBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsHdrBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInsHdrBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. The view is added to parent afterwards only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.self_ins_hdr_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsHdrBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelfInsHdrBtnBinding((ConstraintLayout) rootView);
  }
}

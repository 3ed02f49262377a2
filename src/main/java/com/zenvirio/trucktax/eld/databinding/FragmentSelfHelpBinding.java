/*
 * Wraps the fragment_self_help layout, whose root is a LinearLayout with no child views bound, so
 * bind only checks and casts the root that inflate produced.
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

public final class FragmentSelfHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentSelfHelpBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentSelfHelpBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelfHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_self_help, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentSelfHelpBinding bind(@NonNull View rootView) {
      // With no child lookups there is no missing-id path, so an explicit null check guards the
      // root instead; a non-null root of another type fails at the cast with ClassCastException.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      return new FragmentSelfHelpBinding((LinearLayout) rootView);
    }
}

/*
 * Wraps the fragment_tab_view layout, whose only bound view is its RelativeLayout root, exposed
 * both through getRoot and as fragmentTabView.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class FragmentTabViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, because the root carries this id and is taken directly
     * instead of being looked up.
     */
    @NonNull
    public final RelativeLayout fragmentTabView;

    private FragmentTabViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout fragmentTabView) {
      this.rootView = rootView;
      this.fragmentTabView = fragmentTabView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentTabViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_tab_view, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentTabViewBinding bind(@NonNull View rootView) {
      // With no child lookups there is no missing-id message, so a null root is rejected here with
      // the plain name rootView.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout fragmentTabView = (RelativeLayout) rootView;

      return new FragmentTabViewBinding((RelativeLayout) rootView, fragmentTabView);
    }
}

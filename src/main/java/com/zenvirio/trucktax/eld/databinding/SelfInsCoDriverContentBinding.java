/*
 * Wraps the self_ins_co_driver_content layout, a LinearLayout root whose single required child is
 * an ExpandableListView. inflate inflates the layout and hands it to bind, or callers pass an
 * existing view to bind. bind either returns a binding holding the list or throws a
 * NullPointerException that names co_driver_ex_list.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfInsCoDriverContentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView coDriverExList;

  private SelfInsCoDriverContentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView coDriverExList) {
    this.rootView = rootView;
    this.coDriverExList = coDriverExList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsCoDriverContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInsCoDriverContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.self_ins_co_driver_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsCoDriverContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.co_driver_ex_list;
      ExpandableListView coDriverExList = ViewBindings.findChildViewById(rootView, id);
      if (coDriverExList == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a wrong root type surfaces as
      // ClassCastException after the missing-view check.
      return new SelfInsCoDriverContentBinding((LinearLayout) rootView, coDriverExList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

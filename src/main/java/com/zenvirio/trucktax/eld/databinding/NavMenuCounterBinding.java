/*
 * Binds the nav_menu_counter layout, a FrameLayout root with a single required TextView whose ID
 * is counter. Both inflate overloads pass the inflated root to bind, which fails with a
 * NullPointerException naming counter if that view is absent.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class NavMenuCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView counter;

  private NavMenuCounterBinding(@NonNull FrameLayout rootView, @NonNull TextView counter) {
    this.rootView = rootView;
    this.counter = counter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavMenuCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the root itself; parent still supplies layout
    // params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.nav_menu_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavMenuCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a FrameLayout.
      return new NavMenuCounterBinding((FrameLayout) rootView, counter);
    }
    // Only one ID is looked up, so the name reported here is always that of counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

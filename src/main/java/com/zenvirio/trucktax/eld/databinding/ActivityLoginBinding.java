/*
 * Binds the login layout R.layout.activity_login, whose only bound view is its DrawerLayout root.
 * Unlike lookup-based binds, bind here searches for no children, so it cannot fail on a missing
 * id. It only rejects a null view and a root of another type.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView; both are the cast root.
   */
  @NonNull
  public final DrawerLayout activityDashboard;

  private ActivityLoginBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout activityDashboard) {
    this.rootView = rootView;
    this.activityDashboard = activityDashboard;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException whose message names the parameter, before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a DrawerLayout.
    DrawerLayout activityDashboard = (DrawerLayout) rootView;

    return new ActivityLoginBinding((DrawerLayout) rootView, activityDashboard);
  }
}

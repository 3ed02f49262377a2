/*
 * Binds the app_bar_view_data layout to typed fields. The inflate overloads produce its root and
 * pass it to bind. bind finds four children by id, wraps the content_view_data child in a
 * ContentViewDataBinding, and returns a binding only when all four exist. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the id that failed.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvirio.trucktax.eld.R;

public final class AppBarViewDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentViewDataBinding contentViewData;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final Toolbar toolbar;

  private AppBarViewDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentViewDataBinding contentViewData, @NonNull AppBarLayout header,
      @NonNull RelativeLayout prgBarDashboard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentViewData = contentViewData;
    this.header = header;
    this.prgBarDashboard = prgBarDashboard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets it shape the root's layout parameters without
   * attaching it; the root is added afterwards only if attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static AppBarViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_view_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarViewDataBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run content_view_data, header, prg_bar_dashboard, toolbar; a break jumps past the
    // return to the throw, and id still holds the failing lookup's value.
    missingId: {
      id = R.id.content_view_data;
      View contentViewData = ViewBindings.findChildViewById(rootView, id);
      if (contentViewData == null) {
        break missingId;
      }
      // ContentViewDataBinding.bind runs before the remaining three lookups, so its work happens
      // even when a later view turns out to be missing.
      ContentViewDataBinding binding_contentViewData = ContentViewDataBinding.bind(contentViewData);

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.prg_bar_dashboard;
      RelativeLayout prgBarDashboard = ViewBindings.findChildViewById(rootView, id);
      if (prgBarDashboard == null) {
        break missingId;
      }

      // Unlike the other three ids, toolbar comes from the com.eldmandate.eld R class.
      id = com.eldmandate.eld.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarViewDataBinding((RelativeLayout) rootView, binding_contentViewData, header,
          prgBarDashboard, toolbar);
    }
    // Reached only through a break: getResourceName gives a package:type/entry string, so a
    // missing header yields a message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

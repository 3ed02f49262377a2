/*
 * Binds the app_bar_notifications layout into final fields: the RelativeLayout root, a nested
 * ContentNotificationsBinding found under the content_set id, the header AppBarLayout, a progress
 * RelativeLayout and a Toolbar. Both inflate overloads end in bind, which searches for each child
 * in order and builds the binding only when none is missing. Otherwise the first absent id is
 * named in a NullPointerException.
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

public final class AppBarNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested notifications content binding; the view it wraps is looked up with the id
   * content_set.
   */
  @NonNull
  public final ContentNotificationsBinding contentSet;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final Toolbar toolbar;

  private AppBarNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentNotificationsBinding contentSet, @NonNull AppBarLayout header,
      @NonNull RelativeLayout prgBarDashboard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentSet = contentSet;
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
  public static AppBarNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params fit it; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.app_bar_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      View contentSet;
      // If content_set is absent, id is set to it and the later lookups are skipped.
      contentSet = ViewBindings.findChildViewById(rootView, R.id.content_set);
      if (contentSet == null) {
        id = R.id.content_set;
        break missingId;
      }
      // Nested binding is created before the header is checked, so errors inside it come first.
      ContentNotificationsBinding binding_contentSet = ContentNotificationsBinding.bind(contentSet);

      AppBarLayout header;
      header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      RelativeLayout prgBarDashboard;
      prgBarDashboard = ViewBindings.findChildViewById(rootView, R.id.prg_bar_dashboard);
      if (prgBarDashboard == null) {
        id = R.id.prg_bar_dashboard;
        break missingId;
      }

      Toolbar toolbar;
      // Resolved through com.eldmandate.eld.R rather than this package's R.
      toolbar = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.toolbar);
      if (toolbar == null) {
        id = com.eldmandate.eld.R.id.toolbar;
        break missingId;
      }

      return new AppBarNotificationsBinding((RelativeLayout) rootView, binding_contentSet, header,
          prgBarDashboard, toolbar);
    }
    // The id is turned into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

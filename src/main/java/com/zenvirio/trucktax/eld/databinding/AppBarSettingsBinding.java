/*
 * Binds the app_bar_settings layout into final fields for its RelativeLayout root, a nested
 * ContentSettingsBinding under the content_set id, the header AppBarLayout, a progress
 * RelativeLayout and a Toolbar. inflate creates the view tree and passes it to bind. bind checks
 * the four children in a fixed order, returns a binding when all exist and otherwise throws a
 * NullPointerException naming the first one missing.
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

public final class AppBarSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the nested settings content, found with the id content_set.
   */
  @NonNull
  public final ContentSettingsBinding contentSet;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final Toolbar toolbar;

  private AppBarSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentSettingsBinding contentSet, @NonNull AppBarLayout header,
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
  public static AppBarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching, if requested, happens in
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A null lookup records its id and exits this block; success falls through to the constructor
    // call.
    missingId: {
      View contentSet;
      contentSet = ViewBindings.findChildViewById(rootView, R.id.content_set);
      if (contentSet == null) {
        id = R.id.content_set;
        break missingId;
      }
      // The nested bind runs before the header lookup, so a view missing inside content_set is
      // reported first.
      ContentSettingsBinding binding_contentSet = ContentSettingsBinding.bind(contentSet);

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
      // The toolbar id is drawn from com.eldmandate.eld.R, not this package's R.
      toolbar = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.toolbar);
      if (toolbar == null) {
        id = com.eldmandate.eld.R.id.toolbar;
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new AppBarSettingsBinding((RelativeLayout) rootView, binding_contentSet, header,
          prgBarDashboard, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

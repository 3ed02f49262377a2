/*
 * Binds the app_bar_dashboard layout to eight typed fields plus its root. inflate builds the view
 * tree and passes the root to bind, which resolves the content_dashboard include into a
 * ContentDashboardBinding and then looks up seven more views in a fixed order. The local id
 * variable is updated before each lookup, so when one comes back null the exception reports that
 * exact view and none after it is checked. A binding is only constructed when every view exists.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvirio.trucktax.eld.R;

public final class AppBarDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentDashboardBinding contentDashboard;

  @NonNull
  public final ConstraintLayout fullscreenFragment;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RelativeLayout layoutPrgBar;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final ProgressBar prgBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrgTxt;

  private AppBarDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentDashboardBinding contentDashboard,
      @NonNull ConstraintLayout fullscreenFragment, @NonNull AppBarLayout header,
      @NonNull RelativeLayout layoutPrgBar, @NonNull RelativeLayout prgBarDashboard,
      @NonNull ProgressBar prgBarLayout, @NonNull Toolbar toolbar, @NonNull TextView tvPrgTxt) {
    this.rootView = rootView;
    this.contentDashboard = contentDashboard;
    this.fullscreenFragment = fullscreenFragment;
    this.header = header;
    this.layoutPrgBar = layoutPrgBar;
    this.prgBarDashboard = prgBarDashboard;
    this.prgBarLayout = prgBarLayout;
    this.toolbar = toolbar;
    this.tvPrgTxt = tvPrgTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation and, when attachToParent is true,
   * as the target of addView, so in that case it must be non-null.
   */
  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_dashboard;
      View contentDashboard = ViewBindings.findChildViewById(rootView, id);
      if (contentDashboard == null) {
        break missingId;
      }
      ContentDashboardBinding binding_contentDashboard = ContentDashboardBinding.bind(contentDashboard);

      // fullscreen_fragment, like toolbar further down, is resolved through the com.eldmandate.eld
      // R class rather than this package's R.
      id = com.eldmandate.eld.R.id.fullscreen_fragment;
      ConstraintLayout fullscreenFragment = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFragment == null) {
        break missingId;
      }

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_prg_bar;
      RelativeLayout layoutPrgBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrgBar == null) {
        break missingId;
      }

      id = R.id.prg_bar_dashboard;
      RelativeLayout prgBarDashboard = ViewBindings.findChildViewById(rootView, id);
      if (prgBarDashboard == null) {
        break missingId;
      }

      // prg_bar_layout is the ProgressBar itself, while layout_prg_bar and prg_bar_dashboard are
      // RelativeLayout containers. Keep these declared types in step with the layout, or the
      // assignment fails with a ClassCastException.
      id = R.id.prg_bar_layout;
      ProgressBar prgBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (prgBarLayout == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tv_prg_txt is checked last, so a layout missing both it and an earlier view reports only
      // the earlier one.
      id = R.id.tv_prg_txt;
      TextView tvPrgTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrgTxt == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast demands a RelativeLayout root.
      return new AppBarDashboardBinding((RelativeLayout) rootView, binding_contentDashboard,
          fullscreenFragment, header, layoutPrgBar, prgBarDashboard, prgBarLayout, toolbar, tvPrgTxt
          );
    }
    // Example: if header is absent, id holds R.id.header at the break, and getResourceName yields
    // a name of the form package:id/header for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app_bar_log_report layout into final view references: a RelativeLayout root, a header
 * AppBarLayout, a progress RelativeLayout, a Toolbar and a nested ContentLogReportBinding. Callers
 * use either inflate overload, and both end in bind. bind resolves children one at a time and
 * returns a binding only if all four are present; otherwise it reports the first missing id
 * through a NullPointerException.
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

public final class AppBarLogReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLogReportBinding contentLogReport;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final Toolbar toolbar;

  private AppBarLogReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLogReportBinding contentLogReport, @NonNull AppBarLayout header,
      @NonNull RelativeLayout prgBarDashboard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLogReport = contentLogReport;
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
  public static AppBarLogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here and done by addView below, so inflation itself never adds
    // the view to parent.
    View root = inflater.inflate(R.layout.app_bar_log_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLogReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      View contentLogReport;
      // Lookup order decides which id is reported: if both content_log_report and header were
      // absent, only content_log_report would be named.
      contentLogReport = ViewBindings.findChildViewById(rootView, R.id.content_log_report);
      if (contentLogReport == null) {
        id = R.id.content_log_report;
        break missingId;
      }
      // Binding the nested layout here means its own required views are checked before the
      // remaining ones in this layout.
      ContentLogReportBinding binding_contentLogReport = ContentLogReportBinding.bind(contentLogReport);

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
      // Toolbar id is taken from com.eldmandate.eld.R, not from this package's R.
      toolbar = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.toolbar);
      if (toolbar == null) {
        id = com.eldmandate.eld.R.id.toolbar;
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed view is not a RelativeLayout.
      return new AppBarLogReportBinding((RelativeLayout) rootView, binding_contentLogReport, header,
          prgBarDashboard, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

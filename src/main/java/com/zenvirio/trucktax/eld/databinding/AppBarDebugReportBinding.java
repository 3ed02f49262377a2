/*
 * Binds the app_bar_debug_report layout. inflate creates the views, and bind resolves four
 * required children, turning the content_debug_report include into a nested
 * ContentDebugReportBinding before checking header, prg_bar_dashboard and toolbar. The first
 * missing child stops the lookups and produces a NullPointerException naming its resource, so a
 * returned binding always has all fields set.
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

public final class AppBarDebugReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentDebugReportBinding contentDebugReport;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final Toolbar toolbar;

  private AppBarDebugReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentDebugReportBinding contentDebugReport, @NonNull AppBarLayout header,
      @NonNull RelativeLayout prgBarDashboard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentDebugReport = contentDebugReport;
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
  public static AppBarDebugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The view is inflated unattached and then added
   * with addView, so it is added to parent at most once here.
   */
  @NonNull
  public static AppBarDebugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_debug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDebugReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_debug_report;
      View contentDebugReport = ViewBindings.findChildViewById(rootView, id);
      if (contentDebugReport == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include is found, before the remaining views
      // are looked up.
      ContentDebugReportBinding binding_contentDebugReport = ContentDebugReportBinding.bind(contentDebugReport);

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

      // The toolbar id comes from the com.eldmandate.eld R class, not this package's R.
      id = com.eldmandate.eld.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new AppBarDebugReportBinding((RelativeLayout) rootView, binding_contentDebugReport,
          header, prgBarDashboard, toolbar);
    }
    // Example: with every view present except toolbar, id equals that toolbar id when the block is
    // left, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

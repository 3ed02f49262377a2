/*
 * Binds the app_bar_send_analysis_data layout into final view references so code using this screen
 * reads the header, toolbar, progress RelativeLayout and a nested ContentSendAnalysisDataBinding
 * directly. Each inflate overload creates the tree and calls bind, which looks up four required
 * children in order and constructs the binding only when all are present. If any lookup returns
 * null, bind stops there and throws a NullPointerException carrying that view's resource name.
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

public final class AppBarSendAnalysisDataBinding implements ViewBinding {
  /**
   * The root RelativeLayout handed to bind; getRoot returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentSendAnalysisDataBinding contentSendAnalysisData;

  @NonNull
  public final AppBarLayout header;

  /**
   * Bound from prg_bar_dashboard; like the other fields it is non-null once the binding exists.
   */
  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final Toolbar toolbar;

  private AppBarSendAnalysisDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentSendAnalysisDataBinding contentSendAnalysisData,
      @NonNull AppBarLayout header, @NonNull RelativeLayout prgBarDashboard,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentSendAnalysisData = contentSendAnalysisData;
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
  public static AppBarSendAnalysisDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent means no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarSendAnalysisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView below adds the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_send_analysis_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarSendAnalysisDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup leave with id set, so exactly one id reaches the
    // throw below.
    missingId: {
      View contentSendAnalysisData;
      contentSendAnalysisData = ViewBindings.findChildViewById(rootView, R.id.content_send_analysis_data);
      if (contentSendAnalysisData == null) {
        id = R.id.content_send_analysis_data;
        break missingId;
      }
      // Nested content is bound immediately, so its own required views are checked before header,
      // progress bar and toolbar.
      ContentSendAnalysisDataBinding binding_contentSendAnalysisData = ContentSendAnalysisDataBinding.bind(contentSendAnalysisData);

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
      // Toolbar id lives in com.eldmandate.eld.R instead of this package's R.
      toolbar = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.toolbar);
      if (toolbar == null) {
        id = com.eldmandate.eld.R.id.toolbar;
        break missingId;
      }

      return new AppBarSendAnalysisDataBinding((RelativeLayout) rootView,
          binding_contentSendAnalysisData, header, prgBarDashboard, toolbar);
    }
    // getResourceName expands the id to package:type/entry for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

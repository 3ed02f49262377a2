/*
 * Binds the app_bar_fault_code layout. inflate creates the views, and bind resolves
 * content_fault_code into a ContentFaultCodeBinding, then looks up header, prg_bar_dashboard and
 * toolbar. A binding is built only when all four are present; otherwise a NullPointerException
 * naming the first missing id is thrown.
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

public final class AppBarFaultCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentFaultCodeBinding contentFaultCode;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final Toolbar toolbar;

  private AppBarFaultCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentFaultCodeBinding contentFaultCode, @NonNull AppBarLayout header,
      @NonNull RelativeLayout prgBarDashboard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFaultCode = contentFaultCode;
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
  public static AppBarFaultCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attaching is done by addView, which requires a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static AppBarFaultCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_fault_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarFaultCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so id always names the view whose lookup just ran.
    missingId: {
      id = R.id.content_fault_code;
      View contentFaultCode = ViewBindings.findChildViewById(rootView, id);
      if (contentFaultCode == null) {
        break missingId;
      }
      ContentFaultCodeBinding binding_contentFaultCode = ContentFaultCodeBinding.bind(contentFaultCode);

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

      // This id is taken from the com.eldmandate.eld R class, not this package's R, so the toolbar
      // in the layout must use that id.
      id = com.eldmandate.eld.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new AppBarFaultCodeBinding((RelativeLayout) rootView, binding_contentFaultCode, header,
          prgBarDashboard, toolbar);
    }
    // Example: if prg_bar_dashboard is missing, id is R.id.prg_bar_dashboard at the break, and the
    // message ends with its resource name, of the form package:id/prg_bar_dashboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

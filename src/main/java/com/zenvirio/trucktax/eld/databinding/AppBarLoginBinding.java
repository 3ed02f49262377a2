/*
 * Binds the app_bar_login layout into final fields for its RelativeLayout root, header, toolbar, a
 * nested ContentLoginBinding and a group of progress views: two RelativeLayouts, a ProgressBar and
 * a TextView. Inflation through either overload hands the new tree to bind, which checks seven
 * required children in declaration order. Only when all are found does the private constructor
 * run; the first missing one is reported by resource name in a NullPointerException. The binding
 * holds plain references and does no further work once built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvirio.trucktax.eld.R;

public final class AppBarLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLoginBinding contentLogin;

  @NonNull
  public final AppBarLayout header;

  /**
   * Bound from layout_prg_bar; together with prgBarLayout and tvPrgTxt these are the progress
   * views in this layout.
   */
  @NonNull
  public final RelativeLayout layoutPrgBar;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  /**
   * A ProgressBar, unlike the other app bar bindings, where the progress field is a
   * RelativeLayout.
   */
  @NonNull
  public final ProgressBar prgBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrgTxt;

  private AppBarLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoginBinding contentLogin, @NonNull AppBarLayout header,
      @NonNull RelativeLayout layoutPrgBar, @NonNull RelativeLayout prgBarDashboard,
      @NonNull ProgressBar prgBarLayout, @NonNull Toolbar toolbar, @NonNull TextView tvPrgTxt) {
    this.rootView = rootView;
    this.contentLogin = contentLogin;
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
  public static AppBarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_login, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each block below assigns id and breaks out of this label on the first null lookup, so later
    // views are never searched once one is missing.
    missingId: {
      View contentLogin;
      contentLogin = ViewBindings.findChildViewById(rootView, R.id.content_login);
      if (contentLogin == null) {
        id = R.id.content_login;
        break missingId;
      }
      // Binding the nested content runs its own checks, so a failure inside content_login surfaces
      // before header or the progress views are looked up.
      ContentLoginBinding binding_contentLogin = ContentLoginBinding.bind(contentLogin);

      AppBarLayout header;
      header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      RelativeLayout layoutPrgBar;
      layoutPrgBar = ViewBindings.findChildViewById(rootView, R.id.layout_prg_bar);
      if (layoutPrgBar == null) {
        id = R.id.layout_prg_bar;
        break missingId;
      }

      RelativeLayout prgBarDashboard;
      prgBarDashboard = ViewBindings.findChildViewById(rootView, R.id.prg_bar_dashboard);
      if (prgBarDashboard == null) {
        id = R.id.prg_bar_dashboard;
        break missingId;
      }

      ProgressBar prgBarLayout;
      prgBarLayout = ViewBindings.findChildViewById(rootView, R.id.prg_bar_layout);
      if (prgBarLayout == null) {
        id = R.id.prg_bar_layout;
        break missingId;
      }

      Toolbar toolbar;
      // Only this id is read from com.eldmandate.eld.R; the other six come from this package's R.
      toolbar = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.toolbar);
      if (toolbar == null) {
        id = com.eldmandate.eld.R.id.toolbar;
        break missingId;
      }

      TextView tvPrgTxt;
      tvPrgTxt = ViewBindings.findChildViewById(rootView, R.id.tv_prg_txt);
      if (tvPrgTxt == null) {
        id = R.id.tv_prg_txt;
        break missingId;
      }

      // The order of arguments must match the constructor: layoutPrgBar before prgBarDashboard,
      // then prgBarLayout, toolbar and tvPrgTxt.
      return new AppBarLoginBinding((RelativeLayout) rootView, binding_contentLogin, header,
          layoutPrgBar, prgBarDashboard, prgBarLayout, toolbar, tvPrgTxt);
    }
    // Converts the numeric id into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

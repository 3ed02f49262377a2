/*
 * Binds the app_bar_malfunction_log layout into three final view references plus its
 * RelativeLayout root: a nested ContentMalfunctionLogBinding, the header AppBarLayout and a
 * Toolbar. Unlike most sibling app bar bindings it has no progress container. inflate builds the
 * tree and defers to bind, which returns a binding only when all three children exist and
 * otherwise throws a NullPointerException with the first missing id.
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

public final class AppBarMalfunctionLogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentMalfunctionLogBinding contentMalfunctionLog;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMalfunctionLogBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentMalfunctionLogBinding contentMalfunctionLog, @NonNull AppBarLayout header,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentMalfunctionLog = contentMalfunctionLog;
    this.header = header;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMalfunctionLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMalfunctionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here and handled below, so the root is added at most once.
    View root = inflater.inflate(R.layout.app_bar_malfunction_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMalfunctionLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A missing child breaks out with id set; reaching the end of the block means all three were
    // found.
    missingId: {
      View contentMalfunctionLog;
      contentMalfunctionLog = ViewBindings.findChildViewById(rootView, R.id.content_malfunction_log);
      if (contentMalfunctionLog == null) {
        id = R.id.content_malfunction_log;
        break missingId;
      }
      // The nested bind may throw on its own missing views before header and toolbar are checked.
      ContentMalfunctionLogBinding binding_contentMalfunctionLog = ContentMalfunctionLogBinding.bind(contentMalfunctionLog);

      AppBarLayout header;
      header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      Toolbar toolbar;
      // Toolbar id comes from com.eldmandate.eld.R, not this package's R.
      toolbar = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.toolbar);
      if (toolbar == null) {
        id = com.eldmandate.eld.R.id.toolbar;
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AppBarMalfunctionLogBinding((RelativeLayout) rootView,
          binding_contentMalfunctionLog, header, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

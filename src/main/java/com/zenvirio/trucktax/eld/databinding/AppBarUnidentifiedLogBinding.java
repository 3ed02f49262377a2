/*
 * Binds the app_bar_unidentified_log layout into three final view references plus its
 * RelativeLayout root: a nested ContentUnidentifiedLogBinding, the header AppBarLayout and a
 * Toolbar. As in the malfunction log app bar, there is no progress view here. Both inflate
 * overloads end in bind, which builds the binding only when all three children are found and
 * otherwise throws a NullPointerException with the first missing id's name.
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

public final class AppBarUnidentifiedLogBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentUnidentifiedLogBinding contentUnidentifiedLog;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final Toolbar toolbar;

  private AppBarUnidentifiedLogBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentUnidentifiedLogBinding contentUnidentifiedLog, @NonNull AppBarLayout header,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentUnidentifiedLog = contentUnidentifiedLog;
    this.header = header;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarUnidentifiedLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarUnidentifiedLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_unidentified_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarUnidentifiedLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      View contentUnidentifiedLog;
      // Both the content id and the toolbar id come from com.eldmandate.eld.R; only header uses
      // this package's R.
      contentUnidentifiedLog = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.content_unidentified_log);
      if (contentUnidentifiedLog == null) {
        id = com.eldmandate.eld.R.id.content_unidentified_log;
        break missingId;
      }
      // Built right after lookup, so a missing view inside the nested layout throws before header
      // and toolbar are checked.
      ContentUnidentifiedLogBinding binding_contentUnidentifiedLog = ContentUnidentifiedLogBinding.bind(contentUnidentifiedLog);

      AppBarLayout header;
      header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      Toolbar toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.toolbar);
      if (toolbar == null) {
        id = com.eldmandate.eld.R.id.toolbar;
        break missingId;
      }

      // Argument order must match the private constructor: content binding, header, then toolbar.
      return new AppBarUnidentifiedLogBinding((RelativeLayout) rootView,
          binding_contentUnidentifiedLog, header, toolbar);
    }
    // The numeric id becomes its package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

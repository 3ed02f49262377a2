/*
 * Binds the views of the app_bar_load_sheet layout, whose root is a RelativeLayout, into final
 * fields so callers reach the header, toolbar, progress container and a nested
 * ContentLoadSheetBinding without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind, which looks up each required child in a fixed order and calls the private
 * constructor only when every lookup succeeds. A missing child ends binding with a
 * NullPointerException naming the first absent id.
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

public final class AppBarLoadSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLoadSheetBinding contentLoadSheet;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final Toolbar toolbar;

  private AppBarLoadSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadSheetBinding contentLoadSheet, @NonNull AppBarLayout header,
      @NonNull RelativeLayout prgBarDashboard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLoadSheet = contentLoadSheet;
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
  public static AppBarLoadSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from XML are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarLoadSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater fit layout params to that parent without
    // attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_bar_load_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarLoadSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      View contentLoadSheet;
      contentLoadSheet = ViewBindings.findChildViewById(rootView, R.id.content_load_sheet);
      if (contentLoadSheet == null) {
        id = R.id.content_load_sheet;
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so a view missing inside the
      // content layout throws from there before header or toolbar are checked.
      ContentLoadSheetBinding binding_contentLoadSheet = ContentLoadSheetBinding.bind(contentLoadSheet);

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
      // This id comes from the com.eldmandate.eld R class rather than this package's R.
      toolbar = ViewBindings.findChildViewById(rootView, com.eldmandate.eld.R.id.toolbar);
      if (toolbar == null) {
        id = com.eldmandate.eld.R.id.toolbar;
        break missingId;
      }

      return new AppBarLoadSheetBinding((RelativeLayout) rootView, binding_contentLoadSheet, header,
          prgBarDashboard, toolbar);
    }
    // getResourceName yields the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the app_bar_dvir layout. inflate builds the view tree, and bind checks for the
 * content_dvir include, header, prg_bar_dashboard and toolbar in that order. The include is
 * wrapped in a ContentDvirLocalBinding held by contentDvir. A missing view ends the lookups with a
 * NullPointerException naming it, so no instance is built with null fields.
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

public final class AppBarDvirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentDvirLocalBinding contentDvir;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final Toolbar toolbar;

  private AppBarDvirBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentDvirLocalBinding contentDvir, @NonNull AppBarLayout header,
      @NonNull RelativeLayout prgBarDashboard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentDvir = contentDvir;
    this.header = header;
    this.prgBarDashboard = prgBarDashboard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static AppBarDvirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static AppBarDvirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_dvir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDvirBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_dvir;
      View contentDvir = ViewBindings.findChildViewById(rootView, id);
      if (contentDvir == null) {
        break missingId;
      }
      ContentDvirLocalBinding binding_contentDvir = ContentDvirLocalBinding.bind(contentDvir);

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

      // toolbar is looked up with the id from the com.eldmandate.eld R class instead of this
      // package's R.
      id = com.eldmandate.eld.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four lookups have succeeded here; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new AppBarDvirBinding((RelativeLayout) rootView, binding_contentDvir, header,
          prgBarDashboard, toolbar);
    }
    // id still holds the id of the failed lookup, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

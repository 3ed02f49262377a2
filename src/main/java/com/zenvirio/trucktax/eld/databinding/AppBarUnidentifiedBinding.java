/*
 * Holds typed references to the views of the app_bar_unidentified layout, obtained either by
 * inflating that layout or by binding a view tree that already exists. Both inflate overloads lead
 * to bind. bind looks up four children by ID in a fixed order and wraps the content_unidentified
 * child in its own ContentUnidentifiedBinding. It throws on the first view it cannot find, so any
 * instance it returns has all four fields non-null.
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

import com.google.android.material.appbar.AppBarLayout;
import com.zenvirio.trucktax.eld.R;

public final class AppBarUnidentifiedBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which casts it to RelativeLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This nested binding is rooted at the content_unidentified child, so that layout's views are
   * reached through it rather than through fields on this class.
   */
  @NonNull
  public final ContentUnidentifiedBinding contentUnidentified;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final Toolbar toolbar;

  private AppBarUnidentifiedBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentUnidentifiedBinding contentUnidentified, @NonNull AppBarLayout header,
      @NonNull RelativeLayout prgBarDashboard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentUnidentified = contentUnidentified;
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
  public static AppBarUnidentifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarUnidentifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself. Attaching
    // is done by hand below, and a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.app_bar_unidentified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarUnidentifiedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: the first failed lookup records its ID and breaks
    // to the throw below, so only that one ID is reported.
    missingId: {
      View contentUnidentified = rootView.findViewById(R.id.content_unidentified);
      if (contentUnidentified == null) {
        id = R.id.content_unidentified;
        break missingId;
      }
      // The nested bind runs before the header lookup, so a view missing inside the content
      // subtree raises that class's exception first.
      ContentUnidentifiedBinding binding_contentUnidentified = ContentUnidentifiedBinding.bind(contentUnidentified);

      AppBarLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      RelativeLayout prgBarDashboard = rootView.findViewById(R.id.prg_bar_dashboard);
      if (prgBarDashboard == null) {
        id = R.id.prg_bar_dashboard;
        break missingId;
      }

      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      return new AppBarUnidentifiedBinding((RelativeLayout) rootView, binding_contentUnidentified,
          header, prgBarDashboard, toolbar);
    }
    // Turns the numeric ID into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

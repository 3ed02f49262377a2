/*
 * Binds the app_bar_fuel_purchase layout. inflate creates the view tree, and bind checks four
 * children in order, wrapping the content_fuel_purchase include in a ContentFuelPurchaseBinding
 * and then finding header, prg_bar_dashboard and toolbar. If one is missing, the lookups stop and
 * a NullPointerException with its resource name is thrown, so every field of a returned binding is
 * set.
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

public final class AppBarFuelPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentFuelPurchaseBinding contentFuelPurchase;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final RelativeLayout prgBarDashboard;

  @NonNull
  public final Toolbar toolbar;

  private AppBarFuelPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentFuelPurchaseBinding contentFuelPurchase, @NonNull AppBarLayout header,
      @NonNull RelativeLayout prgBarDashboard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFuelPurchase = contentFuelPurchase;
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
   * Uses a null parent and no attach, so the root is returned detached and without container
   * layout parameters.
   */
  @NonNull
  public static AppBarFuelPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflating
   * unattached.
   */
  @NonNull
  public static AppBarFuelPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_fuel_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarFuelPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_fuel_purchase;
      View contentFuelPurchase = ViewBindings.findChildViewById(rootView, id);
      if (contentFuelPurchase == null) {
        break missingId;
      }
      // The nested binding is built as soon as its include is found, before header and the rest
      // are searched.
      ContentFuelPurchaseBinding binding_contentFuelPurchase = ContentFuelPurchaseBinding.bind(contentFuelPurchase);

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

      // toolbar is resolved with the id from the com.eldmandate.eld R class rather than this
      // package's R.
      id = com.eldmandate.eld.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast requires a RelativeLayout root.
      return new AppBarFuelPurchaseBinding((RelativeLayout) rootView, binding_contentFuelPurchase,
          header, prgBarDashboard, toolbar);
    }
    // id holds the id of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

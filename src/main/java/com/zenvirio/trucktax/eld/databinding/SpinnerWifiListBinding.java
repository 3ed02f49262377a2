/*
 * Binds the spinner_wifi_list layout: a RelativeLayout root with two TextViews and an ImageView.
 * inflate creates the layout and passes it to bind. bind finds the three children by id and builds
 * the binding only when all are present; otherwise it throws.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SpinnerWifiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseWifiId;

  @NonNull
  public final TextView chooseWifiName;

  @NonNull
  public final ImageView specialCategoryLogo;

  private SpinnerWifiListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseWifiId, @NonNull TextView chooseWifiName,
      @NonNull ImageView specialCategoryLogo) {
    this.rootView = rootView;
    this.chooseWifiId = chooseWifiId;
    this.chooseWifiName = chooseWifiName;
    this.specialCategoryLogo = specialCategoryLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent matters because bind expects the layout root.
    // A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.spinner_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerWifiListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so on a null result the break leaves id naming
    // that view. The order is choose_wifi_id, choose_wifi_name, then special_category_logo, and
    // only the first missing one is reported.
    missingId: {
      id = R.id.choose_wifi_id;
      TextView chooseWifiId = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiId == null) {
        break missingId;
      }

      id = R.id.choose_wifi_name;
      TextView chooseWifiName = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiName == null) {
        break missingId;
      }

      id = R.id.special_category_logo;
      ImageView specialCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (specialCategoryLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SpinnerWifiListBinding((RelativeLayout) rootView, chooseWifiId, chooseWifiName,
          specialCategoryLogo);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_my_shipper_list layout: two buttons and a LinearLayout under a
 * RelativeLayout root. inflate builds the tree and calls bind, which finds all three views by id
 * before the private constructor stores them as final, non-null fields.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogMyShipperListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button delBtn;

  /**
   * Bound as a LinearLayout container. bind only requires that a view with this id exists and has
   * this type.
   */
  @NonNull
  public final LinearLayout dlgLytOne;

  @NonNull
  public final Button edtBtn;

  private DialogMyShipperListBinding(@NonNull RelativeLayout rootView, @NonNull Button delBtn,
      @NonNull LinearLayout dlgLytOne, @NonNull Button edtBtn) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.dlgLytOne = dlgLytOne;
    this.edtBtn = edtBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyShipperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyShipperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root. A true attachToParent then adds
    // it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_shipper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyShipperListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run del_btn, dlg_lyt_one, edt_btn, and id holds the one just tried, so a break
    // reports the first missing view.
    missingId: {
      id = R.id.del_btn;
      Button delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.dlg_lyt_one;
      LinearLayout dlgLytOne = ViewBindings.findChildViewById(rootView, id);
      if (dlgLytOne == null) {
        break missingId;
      }

      id = R.id.edt_btn;
      Button edtBtn = ViewBindings.findChildViewById(rootView, id);
      if (edtBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogMyShipperListBinding((RelativeLayout) rootView, delBtn, dlgLytOne, edtBtn);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

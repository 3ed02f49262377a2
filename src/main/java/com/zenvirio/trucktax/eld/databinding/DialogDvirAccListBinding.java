/*
 * Binds the dialog_dvir_acc_list layout, looking up two LinearLayouts and a Button by id under a
 * RelativeLayout root. The inflate overloads build the tree from the layout and pass it to bind,
 * which throws on the first absent id. Callers then reach the views through the public fields and
 * the root through getRoot.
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

public final class DialogDvirAccListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * clickOk and okBtn are separate views under separate ids, a LinearLayout and a Button, and bind
   * requires both.
   */
  @NonNull
  public final LinearLayout clickOk;

  @NonNull
  public final LinearLayout dlgLytOne;

  @NonNull
  public final Button okBtn;

  private DialogDvirAccListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clickOk,
      @NonNull LinearLayout dlgLytOne, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.clickOk = clickOk;
    this.dlgLytOne = dlgLytOne;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDvirAccListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDvirAccListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, so bind receives
    // the layout's root, and passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_dvir_acc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDvirAccListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.click_ok;
      LinearLayout clickOk = ViewBindings.findChildViewById(rootView, id);
      if (clickOk == null) {
        break missingId;
      }

      id = R.id.dlg_lyt_one;
      LinearLayout dlgLytOne = ViewBindings.findChildViewById(rootView, id);
      if (dlgLytOne == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new DialogDvirAccListBinding((RelativeLayout) rootView, clickOk, dlgLytOne, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

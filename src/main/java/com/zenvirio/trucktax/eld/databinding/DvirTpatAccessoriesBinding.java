/*
 * Binds a small row layout holding a checkbox and a text label under a ConstraintLayout root.
 * inflate produces the row and bind looks up both children. If either is absent, bind throws with
 * that id's resource name. The holder cannot be changed once built.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DvirTpatAccessoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAccessory;

  @NonNull
  public final TextView tvType;

  private DvirTpatAccessoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAccessory, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbAccessory = cbAccessory;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirTpatAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirTpatAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dvir_tpat_accessories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirTpatAccessoriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // cb_accessory is checked first, so when both children are missing the error names it.
      id = R.id.cb_accessory;
      CheckBox cbAccessory = ViewBindings.findChildViewById(rootView, id);
      if (cbAccessory == null) {
        break missingId;
      }

      // This id constant comes from a different R class than the others. The lookup and the error
      // path handle it the same way.
      id = com.eldmandate.eld.R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after both lookups succeed.
      return new DvirTpatAccessoriesBinding((ConstraintLayout) rootView, cbAccessory, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

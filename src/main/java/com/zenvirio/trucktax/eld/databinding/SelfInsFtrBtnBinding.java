/*
 * Inflates or wraps a footer layout with back, cancel and save buttons and exposes each as a typed
 * field. Both inflate overloads end in bind, which looks up each button under the root and either
 * builds the holder or throws, naming the first id it could not find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfInsFtrBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  private SelfInsFtrBtnBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnCancel, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent, so the caller must add it to a view hierarchy.
   */
  @NonNull
  public static SelfInsFtrBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInsFtrBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while still returning the inflated root. If attachToParent is true, parent must be
    // non-null, or the addView call below fails.
    View root = inflater.inflate(R.layout.self_ins_ftr_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsFtrBtnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      return new SelfInsFtrBtnBinding((ConstraintLayout) rootView, btnBack, btnCancel, btnSave);
    }
    // id still holds whichever lookup failed first, in the order back, cancel, save.
    // getResourceName turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

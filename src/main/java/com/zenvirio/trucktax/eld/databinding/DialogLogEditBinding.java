/*
 * Gives typed access to the dialog_log_edit layout: three buttons and one text view under a
 * RelativeLayout root. The inflate overloads build the tree and call bind, which finds each view
 * by id and only then calls the private constructor. As a result, every public field is non-null
 * once a binding exists.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogLogEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDutyStatus;

  @NonNull
  public final Button btnSplitHours;

  @NonNull
  public final TextView tvEditOption;

  private DialogLogEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDutyStatus, @NonNull Button btnSplitHours, @NonNull TextView tvEditOption) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDutyStatus = btnDutyStatus;
    this.btnSplitHours = btnSplitHours;
    this.tvEditOption = tvEditOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no parent-specific layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent. Attaching, when asked
    // for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_log_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_cancel, btn_duty_status, btn_split_hours, tv_edit_option. id keeps the last
    // one tried, so a break reports the first view absent from the layout.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_duty_status;
      Button btnDutyStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnDutyStatus == null) {
        break missingId;
      }

      id = R.id.btn_split_hours;
      Button btnSplitHours = ViewBindings.findChildViewById(rootView, id);
      if (btnSplitHours == null) {
        break missingId;
      }

      id = R.id.tv_edit_option;
      TextView tvEditOption = ViewBindings.findChildViewById(rootView, id);
      if (tvEditOption == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogLogEditBinding((RelativeLayout) rootView, btnCancel, btnDutyStatus,
          btnSplitHours, tvEditOption);
    }
    // The resource name of the failing id goes into the exception message, so a layout change that
    // drops one of these views is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

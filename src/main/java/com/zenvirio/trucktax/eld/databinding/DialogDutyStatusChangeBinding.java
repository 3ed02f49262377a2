/*
 * Binds the two required children of dialog_duty_status_change, a ListView and a TextView, to
 * fields. inflate builds the tree from the layout, and bind looks up each child by id and throws
 * if one is absent, so both fields are non-null in any instance.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogDutyStatusChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView dutyStatusList;

  @NonNull
  public final TextView dutyStatusText;

  private DialogDutyStatusChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView dutyStatusList, @NonNull TextView dutyStatusText) {
    this.rootView = rootView;
    this.dutyStatusList = dutyStatusList;
    this.dutyStatusText = dutyStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDutyStatusChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDutyStatusChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_duty_status_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDutyStatusChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The list is looked up before the text; if only duty_status_text is missing, id still holds
    // R.id.duty_status_text when the block is left, and the exception names that id.
    missingId: {
      id = R.id.duty_status_list;
      ListView dutyStatusList = ViewBindings.findChildViewById(rootView, id);
      if (dutyStatusList == null) {
        break missingId;
      }

      id = R.id.duty_status_text;
      TextView dutyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (dutyStatusText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise the call ends in
      // ClassCastException rather than the missing-view error.
      return new DialogDutyStatusChangeBinding((RelativeLayout) rootView, dutyStatusList,
          dutyStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

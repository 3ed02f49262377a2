/*
 * Inflates or wraps the dialog_exit_pending_actions layout and holds its five required child
 * views, three TextViews and two Buttons, as public final fields. Every path ends in bind, which
 * finds each view by id beneath the root and throws a NullPointerException naming the first one
 * missing. Callers of the returned object can therefore use every field without null checks.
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

public final class DialogExitPendingActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coDriverInfo;

  @NonNull
  public final Button continueExit;

  @NonNull
  public final TextView pendingActionList;

  @NonNull
  public final Button pendingActionOk;

  @NonNull
  public final TextView pendingActionText;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private DialogExitPendingActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coDriverInfo, @NonNull Button continueExit,
      @NonNull TextView pendingActionList, @NonNull Button pendingActionOk,
      @NonNull TextView pendingActionText) {
    this.rootView = rootView;
    this.coDriverInfo = coDriverInfo;
    this.continueExit = continueExit;
    this.pendingActionList = pendingActionList;
    this.pendingActionOk = pendingActionOk;
    this.pendingActionText = pendingActionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitPendingActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no container to derive layout params from and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitPendingActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_pending_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitPendingActionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Views are checked in this order; a tree with co_driver_info and continue_exit but no
      // pending_action_list breaks with id set to R.id.pending_action_list.
      id = R.id.co_driver_info;
      TextView coDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (coDriverInfo == null) {
        break missingId;
      }

      id = R.id.continue_exit;
      Button continueExit = ViewBindings.findChildViewById(rootView, id);
      if (continueExit == null) {
        break missingId;
      }

      id = R.id.pending_action_list;
      TextView pendingActionList = ViewBindings.findChildViewById(rootView, id);
      if (pendingActionList == null) {
        break missingId;
      }

      id = R.id.pending_action_ok;
      Button pendingActionOk = ViewBindings.findChildViewById(rootView, id);
      if (pendingActionOk == null) {
        break missingId;
      }

      id = R.id.pending_action_text;
      TextView pendingActionText = ViewBindings.findChildViewById(rootView, id);
      if (pendingActionText == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other type throws ClassCastException here,
      // and only after all five lookups have passed.
      return new DialogExitPendingActionsBinding((RelativeLayout) rootView, coDriverInfo,
          continueExit, pendingActionList, pendingActionOk, pendingActionText);
    }
    // The resource name gives the message the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

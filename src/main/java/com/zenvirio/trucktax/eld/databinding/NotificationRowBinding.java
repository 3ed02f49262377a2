/*
 * Holds typed references to the views of the notification_row layout: a header and a content text,
 * and accept, reject, update and close buttons, each paired with a wrapping LinearLayout inside a
 * footer. The inflate overloads build the layout and pass the new root to bind. bind looks up
 * every child by id and builds the object only if all eleven are found. Callers either inflate a
 * fresh row or bind a row view that already exists, then read the public fields and getRoot.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * The constructor is private, so an instance can only come from bind, and each field holds a view
 * that bind actually found in the tree.
 */
public final class NotificationRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button notificationRowAccept;

  @NonNull
  public final LinearLayout notificationRowAcceptLayout;

  @NonNull
  public final Button notificationRowClose;

  @NonNull
  public final LinearLayout notificationRowCloseLayout;

  @NonNull
  public final TextView notificationRowContent;

  @NonNull
  public final LinearLayout notificationRowFooter;

  @NonNull
  public final TextView notificationRowHeader;

  @NonNull
  public final Button notificationRowReject;

  @NonNull
  public final LinearLayout notificationRowRejectLayout;

  @NonNull
  public final Button notificationRowUpdate;

  @NonNull
  public final LinearLayout notificationRowUpdateLayout;

  private NotificationRowBinding(@NonNull RelativeLayout rootView,
      @NonNull Button notificationRowAccept, @NonNull LinearLayout notificationRowAcceptLayout,
      @NonNull Button notificationRowClose, @NonNull LinearLayout notificationRowCloseLayout,
      @NonNull TextView notificationRowContent, @NonNull LinearLayout notificationRowFooter,
      @NonNull TextView notificationRowHeader, @NonNull Button notificationRowReject,
      @NonNull LinearLayout notificationRowRejectLayout, @NonNull Button notificationRowUpdate,
      @NonNull LinearLayout notificationRowUpdateLayout) {
    this.rootView = rootView;
    this.notificationRowAccept = notificationRowAccept;
    this.notificationRowAcceptLayout = notificationRowAcceptLayout;
    this.notificationRowClose = notificationRowClose;
    this.notificationRowCloseLayout = notificationRowCloseLayout;
    this.notificationRowContent = notificationRowContent;
    this.notificationRowFooter = notificationRowFooter;
    this.notificationRowHeader = notificationRowHeader;
    this.notificationRowReject = notificationRowReject;
    this.notificationRowRejectLayout = notificationRowRejectLayout;
    this.notificationRowUpdate = notificationRowUpdate;
    this.notificationRowUpdateLayout = notificationRowUpdateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, and the next step attaches it only if asked. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.notification_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRowBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, and id is left
    // holding the id that failed.
    missingId: {
      id = R.id.notification_row_accept;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id, which is what triggers the break.
      Button notificationRowAccept = ViewBindings.findChildViewById(rootView, id);
      if (notificationRowAccept == null) {
        break missingId;
      }

      id = R.id.notification_row_accept_layout;
      LinearLayout notificationRowAcceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationRowAcceptLayout == null) {
        break missingId;
      }

      id = R.id.notification_row_close;
      Button notificationRowClose = ViewBindings.findChildViewById(rootView, id);
      if (notificationRowClose == null) {
        break missingId;
      }

      id = R.id.notification_row_close_layout;
      LinearLayout notificationRowCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationRowCloseLayout == null) {
        break missingId;
      }

      id = R.id.notification_row_content;
      TextView notificationRowContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationRowContent == null) {
        break missingId;
      }

      id = R.id.notification_row_footer;
      LinearLayout notificationRowFooter = ViewBindings.findChildViewById(rootView, id);
      if (notificationRowFooter == null) {
        break missingId;
      }

      id = R.id.notification_row_header;
      TextView notificationRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationRowHeader == null) {
        break missingId;
      }

      id = R.id.notification_row_reject;
      Button notificationRowReject = ViewBindings.findChildViewById(rootView, id);
      if (notificationRowReject == null) {
        break missingId;
      }

      id = R.id.notification_row_reject_layout;
      LinearLayout notificationRowRejectLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationRowRejectLayout == null) {
        break missingId;
      }

      id = R.id.notification_row_update;
      Button notificationRowUpdate = ViewBindings.findChildViewById(rootView, id);
      if (notificationRowUpdate == null) {
        break missingId;
      }

      id = R.id.notification_row_update_layout;
      LinearLayout notificationRowUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationRowUpdateLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException here, not the missing-view error.
      return new NotificationRowBinding((RelativeLayout) rootView, notificationRowAccept,
          notificationRowAcceptLayout, notificationRowClose, notificationRowCloseLayout,
          notificationRowContent, notificationRowFooter, notificationRowHeader, notificationRowReject,
          notificationRowRejectLayout, notificationRowUpdate, notificationRowUpdateLayout);
    }
    // This is reached only through a break. getResourceName turns the failing id into its full
    // name, for example package:id/notification_row_close when the close button is absent, so the
    // message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

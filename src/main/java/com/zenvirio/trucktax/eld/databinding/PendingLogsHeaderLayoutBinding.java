/*
 * Binds the pending_logs_header_layout layout: a select-all CheckBox and a header TextView inside
 * a ConstraintLayout root. bind checks the check box first, then the text view, and throws a
 * NullPointerException naming the first one missing. The header-layout field is the root itself
 * rather than a looked-up child.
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

public final class PendingLogsHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * Refers to the same ConstraintLayout as rootView; bind makes no separate lookup for it.
   */
  @NonNull
  public final ConstraintLayout lLayoutHeaderPending;

  @NonNull
  public final TextView tvRegularHeader;

  private PendingLogsHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull ConstraintLayout lLayoutHeaderPending,
      @NonNull TextView tvRegularHeader) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.lLayoutHeaderPending = lLayoutHeaderPending;
    this.tvRegularHeader = tvRegularHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingLogsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingLogsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pending_logs_header_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingLogsHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a ConstraintLayout fails only
      // after cb_select_all has been found.
      ConstraintLayout lLayoutHeaderPending = (ConstraintLayout) rootView;

      id = R.id.tv_regular_header;
      TextView tvRegularHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularHeader == null) {
        break missingId;
      }

      return new PendingLogsHeaderLayoutBinding((ConstraintLayout) rootView, cbSelectAll,
          lLayoutHeaderPending, tvRegularHeader);
    }
    // id still holds whichever of cb_select_all or tv_regular_header was not found, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

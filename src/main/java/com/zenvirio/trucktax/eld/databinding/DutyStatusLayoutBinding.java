/*
 * Binds the duty_status_layout tree, a LinearLayout root holding the duty_status_dos_layout and
 * duty_status_mod_layout strips, reached through final fields. bind finds each strip by id below
 * the root and throws naming the first one missing. The inflate overloads only create the tree and
 * pass its root along. Nothing is added to the strips here, so they stay as the layout defines
 * them until a caller fills them.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Binds duty_status_layout: the strips that the dashboard fills with duty status and special mode buttons.
 */
public final class DutyStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dutyStatusDosLayout;

  @NonNull
  public final LinearLayout dutyStatusModLayout;

  private DutyStatusLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dutyStatusDosLayout, @NonNull LinearLayout dutyStatusModLayout) {
    this.rootView = rootView;
    this.dutyStatusDosLayout = dutyStatusDosLayout;
    this.dutyStatusModLayout = dutyStatusModLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutyStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the root LinearLayout itself; attaching is manual and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.duty_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyStatusLayoutBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the message below.
    int id;
    missingId: {
      id = R.id.duty_status_dos_layout;
      LinearLayout dutyStatusDosLayout = ViewBindings.findChildViewById(rootView, id);
      if (dutyStatusDosLayout == null) {
        break missingId;
      }

      id = R.id.duty_status_mod_layout;
      LinearLayout dutyStatusModLayout = ViewBindings.findChildViewById(rootView, id);
      if (dutyStatusModLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type fails here with
      // ClassCastException.
      return new DutyStatusLayoutBinding((LinearLayout) rootView, dutyStatusDosLayout, dutyStatusModLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the self_ins_co_driver_child layout, a LinearLayout root with two nested LinearLayouts and
 * four TextViews for date, duty status, origin and status values. inflate inflates the layout and
 * passes it to bind; bind can also be called directly on an existing view. bind fills all seven
 * view fields, reusing the root as one of them. It stops at the first child id it cannot find and
 * throws a NullPointerException naming that id, so a returned binding never holds a missing view.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfInsCoDriverChildBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(), since bind takes it from the root by cast rather than
   * by id.
   */
  @NonNull
  public final LinearLayout lLayoutChild;

  @NonNull
  public final LinearLayout lLayoutChild1;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView tvDateVal;

  @NonNull
  public final TextView tvDutyStatusVal;

  @NonNull
  public final TextView tvOriginVal;

  @NonNull
  public final TextView tvStatusVal;

  private SelfInsCoDriverChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutChild, @NonNull LinearLayout lLayoutChild1,
      @NonNull LinearLayout layoutStatus, @NonNull TextView tvDateVal,
      @NonNull TextView tvDutyStatusVal, @NonNull TextView tvOriginVal,
      @NonNull TextView tvStatusVal) {
    this.rootView = rootView;
    this.lLayoutChild = lLayoutChild;
    this.lLayoutChild1 = lLayoutChild1;
    this.layoutStatus = layoutStatus;
    this.tvDateVal = tvDateVal;
    this.tvDutyStatusVal = tvDutyStatusVal;
    this.tvOriginVal = tvOriginVal;
    this.tvStatusVal = tvStatusVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsCoDriverChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInsCoDriverChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and attaches by addView when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.self_ins_co_driver_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsCoDriverChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in order and id is reassigned before each; if the first three succeed and
    // tv_duty_status_val is absent, id holds that value at the break and the message names it.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout lLayoutChild = (LinearLayout) rootView;

      id = R.id.lLayout_child_1;
      LinearLayout lLayoutChild1 = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutChild1 == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_date_val;
      TextView tvDateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDateVal == null) {
        break missingId;
      }

      // This id is read from com.eldmandate.eld.R rather than this module's R; the lookup only
      // succeeds when that int equals the id of a view in this layout.
      id = com.eldmandate.eld.R.id.tv_duty_status_val;
      TextView tvDutyStatusVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyStatusVal == null) {
        break missingId;
      }

      id = R.id.tv_origin_val;
      TextView tvOriginVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginVal == null) {
        break missingId;
      }

      id = R.id.tv_status_val;
      TextView tvStatusVal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusVal == null) {
        break missingId;
      }

      return new SelfInsCoDriverChildBinding((LinearLayout) rootView, lLayoutChild, lLayoutChild1,
          layoutStatus, tvDateVal, tvDutyStatusVal, tvOriginVal, tvStatusVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

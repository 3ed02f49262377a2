/*
 * Binds the self_ins_exp_lv_parent layout: a ConstraintLayout holding two barriers, a guideline,
 * an edit icon and six pairs of label and value TextViews for date, event description, hours,
 * location description, origin and status. bind looks up each required child by id in a fixed
 * order. The root itself is exposed twice, as getRoot and as lLayoutParent. The private
 * constructor then receives every reference, and the first absent id raises a NullPointerException
 * with that id's resource name.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfInsExpLvParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views; they are bound like ordinary children
   * so callers can read or adjust them.
   */
  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Barrier barrier6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivEdit;

  /**
   * The same object as rootView, taken by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout lLayoutParent;

  @NonNull
  public final TextView tvDateTxt;

  @NonNull
  public final TextView tvDateVal;

  @NonNull
  public final TextView tvEventDescTxt;

  @NonNull
  public final TextView tvEventDescVal;

  @NonNull
  public final TextView tvHoursTxt;

  @NonNull
  public final TextView tvHoursVal;

  @NonNull
  public final TextView tvLocDescTxt;

  @NonNull
  public final TextView tvLocDescVal;

  @NonNull
  public final TextView tvOriginTxt;

  @NonNull
  public final TextView tvOriginVal;

  @NonNull
  public final TextView tvStatusTxt;

  @NonNull
  public final TextView tvStatusVal;

  /**
   * Only bind calls this, so each field is set once, to a non-null view.
   */
  private SelfInsExpLvParentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier5,
      @NonNull Barrier barrier6, @NonNull Guideline guideline7, @NonNull ImageView ivEdit,
      @NonNull ConstraintLayout lLayoutParent, @NonNull TextView tvDateTxt,
      @NonNull TextView tvDateVal, @NonNull TextView tvEventDescTxt,
      @NonNull TextView tvEventDescVal, @NonNull TextView tvHoursTxt, @NonNull TextView tvHoursVal,
      @NonNull TextView tvLocDescTxt, @NonNull TextView tvLocDescVal,
      @NonNull TextView tvOriginTxt, @NonNull TextView tvOriginVal, @NonNull TextView tvStatusTxt,
      @NonNull TextView tvStatusVal) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.barrier6 = barrier6;
    this.guideline7 = guideline7;
    this.ivEdit = ivEdit;
    this.lLayoutParent = lLayoutParent;
    this.tvDateTxt = tvDateTxt;
    this.tvDateVal = tvDateVal;
    this.tvEventDescTxt = tvEventDescTxt;
    this.tvEventDescVal = tvEventDescVal;
    this.tvHoursTxt = tvHoursTxt;
    this.tvHoursVal = tvHoursVal;
    this.tvLocDescTxt = tvLocDescTxt;
    this.tvLocDescVal = tvLocDescVal;
    this.tvOriginTxt = tvOriginTxt;
    this.tvOriginVal = tvOriginVal;
    this.tvStatusTxt = tvStatusTxt;
    this.tvStatusVal = tvStatusVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsExpLvParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree for a caller that adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInsExpLvParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // expects; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.self_ins_exp_lv_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsExpLvParentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labeled block with id set to the first missing view. For example, if
    // tv_hours_val is absent, the lookups before it pass and the message names tv_hours_val.
    missingId: {
      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the view that carries this id, the root itself, is
      // taken by cast; no null check applies because rootView is required.
      ConstraintLayout lLayoutParent = (ConstraintLayout) rootView;

      id = R.id.tv_date_txt;
      TextView tvDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTxt == null) {
        break missingId;
      }

      id = R.id.tv_date_val;
      TextView tvDateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDateVal == null) {
        break missingId;
      }

      id = R.id.tv_event_desc_txt;
      TextView tvEventDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescTxt == null) {
        break missingId;
      }

      id = R.id.tv_event_desc_val;
      TextView tvEventDescVal = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescVal == null) {
        break missingId;
      }

      id = R.id.tv_hours_txt;
      TextView tvHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursTxt == null) {
        break missingId;
      }

      id = R.id.tv_hours_val;
      TextView tvHoursVal = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursVal == null) {
        break missingId;
      }

      id = R.id.tv_loc_desc_txt;
      TextView tvLocDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLocDescTxt == null) {
        break missingId;
      }

      id = R.id.tv_loc_desc_val;
      TextView tvLocDescVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocDescVal == null) {
        break missingId;
      }

      id = R.id.tv_origin_txt;
      TextView tvOriginTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginTxt == null) {
        break missingId;
      }

      id = R.id.tv_origin_val;
      TextView tvOriginVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginVal == null) {
        break missingId;
      }

      id = R.id.tv_status_txt;
      TextView tvStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      // Last required lookup; every view before it has already been confirmed.
      id = R.id.tv_status_val;
      TextView tvStatusVal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusVal == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, with lLayoutParent and rootView being the same
      // object.
      return new SelfInsExpLvParentBinding((ConstraintLayout) rootView, barrier5, barrier6,
          guideline7, ivEdit, lLayoutParent, tvDateTxt, tvDateVal, tvEventDescTxt, tvEventDescVal,
          tvHoursTxt, tvHoursVal, tvLocDescTxt, tvLocDescVal, tvOriginTxt, tvOriginVal, tvStatusTxt,
          tvStatusVal);
    }
    // Only a break reaches this point. getResourceName resolves the stored id to its full name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

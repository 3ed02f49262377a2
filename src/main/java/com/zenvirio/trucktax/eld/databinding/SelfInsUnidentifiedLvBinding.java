/*
 * Binds a list item layout made of a CheckBox and eight TextViews in label and value pairs under a
 * ConstraintLayout root. inflate hands the root to bind, which resolves each child by id in order.
 * bind returns a holder only when every child is found; otherwise it throws NullPointerException
 * with the name of the first missing id. lLayoutParent is not looked up but is the root itself, so
 * it and getRoot() return the same object.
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

public final class SelfInsUnidentifiedLvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLvUn;

  /**
   * Same object as getRoot(), exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout lLayoutParent;

  @NonNull
  public final TextView tvDateTxtUn;

  @NonNull
  public final TextView tvDateValUn;

  @NonNull
  public final TextView tvLocDescTxtUn;

  @NonNull
  public final TextView tvLocDescValUn;

  @NonNull
  public final TextView tvOriginTxtUn;

  @NonNull
  public final TextView tvOriginValUn;

  @NonNull
  public final TextView tvStatusTxtUn;

  @NonNull
  public final TextView tvStatusValUn;

  private SelfInsUnidentifiedLvBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbLvUn,
      @NonNull ConstraintLayout lLayoutParent, @NonNull TextView tvDateTxtUn,
      @NonNull TextView tvDateValUn, @NonNull TextView tvLocDescTxtUn,
      @NonNull TextView tvLocDescValUn, @NonNull TextView tvOriginTxtUn,
      @NonNull TextView tvOriginValUn, @NonNull TextView tvStatusTxtUn,
      @NonNull TextView tvStatusValUn) {
    this.rootView = rootView;
    this.cbLvUn = cbLvUn;
    this.lLayoutParent = lLayoutParent;
    this.tvDateTxtUn = tvDateTxtUn;
    this.tvDateValUn = tvDateValUn;
    this.tvLocDescTxtUn = tvLocDescTxtUn;
    this.tvLocDescValUn = tvLocDescValUn;
    this.tvOriginTxtUn = tvOriginTxtUn;
    this.tvOriginValUn = tvOriginValUn;
    this.tvStatusTxtUn = tvStatusTxtUn;
    this.tvStatusValUn = tvStatusValUn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsUnidentifiedLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Otherwise parent only informs the layout params
   * of the detached root.
   */
  @NonNull
  public static SelfInsUnidentifiedLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_ins_unidentified_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsUnidentifiedLvBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each label TextView is checked before its value TextView. If a whole pair is absent, the
    // label's id, such as tv_date_txt_un, is the one reported.
    missingId: {
      id = R.id.cb_lv_un;
      CheckBox cbLvUn = ViewBindings.findChildViewById(rootView, id);
      if (cbLvUn == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it can never be the missing id. A
      // root that is not a ConstraintLayout throws ClassCastException here, after the checkbox was
      // found.
      ConstraintLayout lLayoutParent = (ConstraintLayout) rootView;

      id = R.id.tv_date_txt_un;
      TextView tvDateTxtUn = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTxtUn == null) {
        break missingId;
      }

      id = R.id.tv_date_val_un;
      TextView tvDateValUn = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValUn == null) {
        break missingId;
      }

      id = R.id.tv_loc_desc_txt_un;
      TextView tvLocDescTxtUn = ViewBindings.findChildViewById(rootView, id);
      if (tvLocDescTxtUn == null) {
        break missingId;
      }

      id = R.id.tv_loc_desc_val_un;
      TextView tvLocDescValUn = ViewBindings.findChildViewById(rootView, id);
      if (tvLocDescValUn == null) {
        break missingId;
      }

      id = R.id.tv_origin_txt_un;
      TextView tvOriginTxtUn = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginTxtUn == null) {
        break missingId;
      }

      id = R.id.tv_origin_val_un;
      TextView tvOriginValUn = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginValUn == null) {
        break missingId;
      }

      id = R.id.tv_status_txt_un;
      TextView tvStatusTxtUn = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTxtUn == null) {
        break missingId;
      }

      id = R.id.tv_status_val_un;
      TextView tvStatusValUn = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValUn == null) {
        break missingId;
      }

      return new SelfInsUnidentifiedLvBinding((ConstraintLayout) rootView, cbLvUn, lLayoutParent,
          tvDateTxtUn, tvDateValUn, tvLocDescTxtUn, tvLocDescValUn, tvOriginTxtUn, tvOriginValUn,
          tvStatusTxtUn, tvStatusValUn);
    }
    // id keeps the value set just before the failing lookup, for example tv_origin_val_un when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the self_ins_edit_content layout so callers avoid
 * repeated findViewById calls. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind looks up each required child by id and wraps three included sub-layouts in
 * their own binding objects. It then passes everything to a private constructor, so an instance
 * exists only when every view was found. A missing view stops binding with a NullPointerException
 * that names the absent id.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfInsEditContentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires; the caller
   * adds this view to the screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDutyStatus;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnLocDesc;

  @NonNull
  public final Button btnSplitHours;

  /**
   * Holds a binding rather than a raw view: the include's root is located by id and then bound by
   * SelfInsDutyStatusBinding.bind.
   */
  @NonNull
  public final SelfInsDutyStatusBinding lLayoutDutyStatus;

  @NonNull
  public final SelfInsSplitBaseLayoutBinding lLayoutSplitHours;

  @NonNull
  public final LinearLayout lLayoutSplitTime;

  @NonNull
  public final SelfInsFtrBtnBinding layoutBtn;

  @NonNull
  public final TextView tvDrivingEventIsAnnotated;

  @NonNull
  public final TextView tvEditError;

  /**
   * Private, so every instance comes from bind after each argument has been checked for null.
   */
  private SelfInsEditContentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnDutyStatus, @NonNull Button btnEdit, @NonNull Button btnLocDesc,
      @NonNull Button btnSplitHours, @NonNull SelfInsDutyStatusBinding lLayoutDutyStatus,
      @NonNull SelfInsSplitBaseLayoutBinding lLayoutSplitHours,
      @NonNull LinearLayout lLayoutSplitTime, @NonNull SelfInsFtrBtnBinding layoutBtn,
      @NonNull TextView tvDrivingEventIsAnnotated, @NonNull TextView tvEditError) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDutyStatus = btnDutyStatus;
    this.btnEdit = btnEdit;
    this.btnLocDesc = btnLocDesc;
    this.btnSplitHours = btnSplitHours;
    this.lLayoutDutyStatus = lLayoutDutyStatus;
    this.lLayoutSplitHours = lLayoutSplitHours;
    this.lLayoutSplitTime = lLayoutSplitTime;
    this.layoutBtn = layoutBtn;
    this.tvDrivingEventIsAnnotated = tvDrivingEventIsAnnotated;
    this.tvEditError = tvEditError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInsEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams. Attach is kept false here because inflating
    // with true would return the parent instead of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.self_ins_edit_content, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsEditContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the first view not found. For example, if btn_edit is absent, the two lookups before
    // it succeed and the message names btn_edit.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_duty_status;
      Button btnDutyStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnDutyStatus == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_loc_desc;
      Button btnLocDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnLocDesc == null) {
        break missingId;
      }

      id = R.id.btn_split_hours;
      Button btnSplitHours = ViewBindings.findChildViewById(rootView, id);
      if (btnSplitHours == null) {
        break missingId;
      }

      id = R.id.lLayout_duty_status;
      View lLayoutDutyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutDutyStatus == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children, so it may throw its own
      // missing-id exception before the lookups below run.
      SelfInsDutyStatusBinding binding_lLayoutDutyStatus = SelfInsDutyStatusBinding.bind(lLayoutDutyStatus);

      id = R.id.lLayout_split_hours;
      View lLayoutSplitHours = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutSplitHours == null) {
        break missingId;
      }
      SelfInsSplitBaseLayoutBinding binding_lLayoutSplitHours = SelfInsSplitBaseLayoutBinding.bind(lLayoutSplitHours);

      id = R.id.lLayout_split_time;
      LinearLayout lLayoutSplitTime = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutSplitTime == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      View layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }
      SelfInsFtrBtnBinding binding_layoutBtn = SelfInsFtrBtnBinding.bind(layoutBtn);

      id = R.id.tv_driving_event_is_annotated;
      TextView tvDrivingEventIsAnnotated = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingEventIsAnnotated == null) {
        break missingId;
      }

      id = R.id.tv_edit_error;
      TextView tvEditError = ViewBindings.findChildViewById(rootView, id);
      if (tvEditError == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new SelfInsEditContentBinding((ConstraintLayout) rootView, btnDelete, btnDutyStatus,
          btnEdit, btnLocDesc, btnSplitHours, binding_lLayoutDutyStatus, binding_lLayoutSplitHours,
          lLayoutSplitTime, binding_layoutBtn, tvDrivingEventIsAnnotated, tvEditError);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

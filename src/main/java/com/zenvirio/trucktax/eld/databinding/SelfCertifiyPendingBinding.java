/*
 * Binds the self_certifiy_pending layout to typed fields: a CheckBox, an ImageView, a TextView and
 * the ConstraintLayout root. bind finds the three children by id in order and stops at the first
 * missing one, throwing with its resource name. Otherwise it returns a binding holding all of
 * them.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfCertifiyPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLvPending;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ConstraintLayout lLayoutParent;

  @NonNull
  public final TextView tvPendingDate;

  private SelfCertifiyPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLvPending, @NonNull ImageView ivForward,
      @NonNull ConstraintLayout lLayoutParent, @NonNull TextView tvPendingDate) {
    this.rootView = rootView;
    this.cbLvPending = cbLvPending;
    this.ivForward = ivForward;
    this.lLayoutParent = lLayoutParent;
    this.tvPendingDate = tvPendingDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfCertifiyPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfCertifiyPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the view handed to bind is the layout root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.self_certifiy_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfCertifiyPendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run cb_lv_pending, ivForward, tv_pending_date; if the checkbox is found but
      // ivForward is not, the message names ivForward and tv_pending_date is never searched.
      id = R.id.cb_lv_pending;
      CheckBox cbLvPending = ViewBindings.findChildViewById(rootView, id);
      if (cbLvPending == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      // Uses the root itself, which findChildViewById cannot return, so lLayoutParent needs no
      // null check and is the same object as getRoot().
      ConstraintLayout lLayoutParent = (ConstraintLayout) rootView;

      id = R.id.tv_pending_date;
      TextView tvPendingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingDate == null) {
        break missingId;
      }

      return new SelfCertifiyPendingBinding((ConstraintLayout) rootView, cbLvPending, ivForward,
          lLayoutParent, tvPendingDate);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the three text views of duty_status_edit_value under a ConstraintLayout root and
 * exposes them as final fields. inflate creates the row and passes its root to bind. bind looks up
 * tv_edited_value, tv_header and tv_org_value in that order and throws naming the first absent
 * one. Text is not set here; the caller writes the heading and both values after binding.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Binds duty_status_edit_value: one row of the edit confirmation, a heading with the original and the edited value.
 */
public final class DutyStatusEditValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEditedValue;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOrgValue;

  private DutyStatusEditValueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEditedValue, @NonNull TextView tvHeader, @NonNull TextView tvOrgValue) {
    this.rootView = rootView;
    this.tvEditedValue = tvEditedValue;
    this.tvHeader = tvHeader;
    this.tvOrgValue = tvOrgValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyStatusEditValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutyStatusEditValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is asked not to attach, the returned view is the row itself, which bind
    // requires; adding it to parent afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.duty_status_edit_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyStatusEditValueBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the message below.
    int id;
    missingId: {
      // Order matters only for the error: if both tv_edited_value and tv_header are absent, the
      // message names tv_edited_value.
      id = R.id.tv_edited_value;
      TextView tvEditedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEditedValue == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_org_value;
      TextView tvOrgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's top view is not a ConstraintLayout.
      return new DutyStatusEditValueBinding((ConstraintLayout) rootView, tvEditedValue, tvHeader, tvOrgValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

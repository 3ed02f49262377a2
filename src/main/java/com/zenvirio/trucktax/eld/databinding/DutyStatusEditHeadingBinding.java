/*
 * Binds the duty_status_edit_heading layout to typed fields: two Guidelines and three text views
 * under a ConstraintLayout root. inflate builds the root and passes it to bind, which checks all
 * five ids in order. bind either returns a full instance or throws a NullPointerException naming
 * the first missing view.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DutyStatusEditHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every field here, so bind fails if the layout lacks gl_one, even though a
   * guideline only positions other views.
   */
  @NonNull
  public final Guideline glOne;

  @NonNull
  public final Guideline glTwo;

  @NonNull
  public final TextView tvDummyHeader;

  @NonNull
  public final TextView tvEditedHeader;

  @NonNull
  public final TextView tvOrgHeader;

  private DutyStatusEditHeadingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glOne,
      @NonNull Guideline glTwo, @NonNull TextView tvDummyHeader, @NonNull TextView tvEditedHeader,
      @NonNull TextView tvOrgHeader) {
    this.rootView = rootView;
    this.glOne = glOne;
    this.glTwo = glTwo;
    this.tvDummyHeader = tvDummyHeader;
    this.tvEditedHeader = tvEditedHeader;
    this.tvOrgHeader = tvOrgHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyStatusEditHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutyStatusEditHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned root is the inflated layout itself; a parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.duty_status_edit_heading, parent, false);
    // parent must be non-null when attachToParent is true, and it is attached before bind checks
    // the views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyStatusEditHeadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves it naming the first missing view; a return
    // inside the block skips the throw.
    missingId: {
      id = R.id.gl_one;
      Guideline glOne = ViewBindings.findChildViewById(rootView, id);
      if (glOne == null) {
        break missingId;
      }

      id = R.id.gl_two;
      Guideline glTwo = ViewBindings.findChildViewById(rootView, id);
      if (glTwo == null) {
        break missingId;
      }

      id = R.id.tv_dummy_header;
      TextView tvDummyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDummyHeader == null) {
        break missingId;
      }

      id = R.id.tv_edited_header;
      TextView tvEditedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEditedHeader == null) {
        break missingId;
      }

      id = R.id.tv_org_header;
      TextView tvOrgHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgHeader == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast to ConstraintLayout here fails with
      // ClassCastException if the root is of another type.
      return new DutyStatusEditHeadingBinding((ConstraintLayout) rootView, glOne, glTwo,
          tvDummyHeader, tvEditedHeader, tvOrgHeader);
    }
    // For a missing tv_org_header the message reads "Missing required view with ID:
    // <package>:id/tv_org_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the violation-description dialog: a ConstraintLayout root, two
 * barriers, several plain border and background views, and four included detail layouts. Either
 * inflate overload builds the layout and passes it to bind. bind finds each child in a fixed order
 * and wraps each included layout in its own DialogViolationDetailsBinding, so callers reach the
 * inner views through those nested bindings. Any missing child stops the lookups and throws,
 * naming that child's ID. The binding keeps the root twice, as rootView and as
 * dashViolationDescription.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogViolationDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers position constrained views against the farthest edge of their referenced views. They
   * are kept here so callers can read or adjust them like any other child.
   */
  @NonNull
  public final Barrier barrierLayout12;

  @NonNull
  public final Barrier barrierLayout34;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final View centerHorizontalBorder;

  @NonNull
  public final View centerVerticalBorder;

  /**
   * Set to the same object as rootView. bind casts the root for this field rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout dashViolationDescription;

  @NonNull
  public final View endBorder;

  @NonNull
  public final View layoutBackground;

  @NonNull
  public final View startBorder;

  @NonNull
  public final View topBorder;

  /**
   * Each of the four included layouts is stored as a nested binding rather than a raw View, so its
   * inner views come from that binding's fields.
   */
  @NonNull
  public final DialogViolationDetailsBinding violationDetailsLayout1;

  @NonNull
  public final DialogViolationDetailsBinding violationDetailsLayout2;

  @NonNull
  public final DialogViolationDetailsBinding violationDetailsLayout3;

  @NonNull
  public final DialogViolationDetailsBinding violationDetailsLayout4;

  /**
   * Private, so instances come only from bind, with the root passed twice: once as rootView and
   * once as dashViolationDescription.
   */
  private DialogViolationDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLayout12, @NonNull Barrier barrierLayout34,
      @NonNull View bottomBorder, @NonNull View centerHorizontalBorder,
      @NonNull View centerVerticalBorder, @NonNull ConstraintLayout dashViolationDescription,
      @NonNull View endBorder, @NonNull View layoutBackground, @NonNull View startBorder,
      @NonNull View topBorder, @NonNull DialogViolationDetailsBinding violationDetailsLayout1,
      @NonNull DialogViolationDetailsBinding violationDetailsLayout2,
      @NonNull DialogViolationDetailsBinding violationDetailsLayout3,
      @NonNull DialogViolationDetailsBinding violationDetailsLayout4) {
    this.rootView = rootView;
    this.barrierLayout12 = barrierLayout12;
    this.barrierLayout34 = barrierLayout34;
    this.bottomBorder = bottomBorder;
    this.centerHorizontalBorder = centerHorizontalBorder;
    this.centerVerticalBorder = centerVerticalBorder;
    this.dashViolationDescription = dashViolationDescription;
    this.endBorder = endBorder;
    this.layoutBackground = layoutBackground;
    this.startBorder = startBorder;
    this.topBorder = topBorder;
    this.violationDetailsLayout1 = violationDetailsLayout1;
    this.violationDetailsLayout2 = violationDetailsLayout2;
    this.violationDetailsLayout3 = violationDetailsLayout3;
    this.violationDetailsLayout4 = violationDetailsLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViolationDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller sets its layout
    // parameters when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViolationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. A true attachToParent adds the root
    // afterwards and needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_violation_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViolationDescriptionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.barrier_layout_1_2;
      Barrier barrierLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (barrierLayout12 == null) {
        break missingId;
      }

      id = R.id.barrier_layout_3_4;
      Barrier barrierLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (barrierLayout34 == null) {
        break missingId;
      }

      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.center_horizontal_border;
      View centerHorizontalBorder = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizontalBorder == null) {
        break missingId;
      }

      id = R.id.center_vertical_border;
      View centerVerticalBorder = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalBorder == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own ID cannot be found that
      // way. The root is cast and reused instead. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any of the later lookups run.
      ConstraintLayout dashViolationDescription = (ConstraintLayout) rootView;

      id = R.id.end_border;
      View endBorder = ViewBindings.findChildViewById(rootView, id);
      if (endBorder == null) {
        break missingId;
      }

      id = R.id.layout_background;
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.start_border;
      View startBorder = ViewBindings.findChildViewById(rootView, id);
      if (startBorder == null) {
        break missingId;
      }

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.violation_details_layout_1;
      // Only the include's top view is found here. Its inner views are resolved by the nested bind
      // call on the next line.
      View violationDetailsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (violationDetailsLayout1 == null) {
        break missingId;
      }
      // Runs right after this include is found, so the nested binding for layout 1 exists before
      // layout 2 is searched. Any exception from this call stops the remaining lookups.
      DialogViolationDetailsBinding binding_violationDetailsLayout1 = DialogViolationDetailsBinding.bind(violationDetailsLayout1);

      id = R.id.violation_details_layout_2;
      View violationDetailsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (violationDetailsLayout2 == null) {
        break missingId;
      }
      DialogViolationDetailsBinding binding_violationDetailsLayout2 = DialogViolationDetailsBinding.bind(violationDetailsLayout2);

      id = R.id.violation_details_layout_3;
      View violationDetailsLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (violationDetailsLayout3 == null) {
        break missingId;
      }
      DialogViolationDetailsBinding binding_violationDetailsLayout3 = DialogViolationDetailsBinding.bind(violationDetailsLayout3);

      id = R.id.violation_details_layout_4;
      View violationDetailsLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (violationDetailsLayout4 == null) {
        break missingId;
      }
      DialogViolationDetailsBinding binding_violationDetailsLayout4 = DialogViolationDetailsBinding.bind(violationDetailsLayout4);

      // The same root object fills both the rootView and dashViolationDescription parameters, so
      // the two fields always refer to one view.
      return new DialogViolationDescriptionBinding(dashViolationDescription, barrierLayout12,
          barrierLayout34, bottomBorder, centerHorizontalBorder, centerVerticalBorder,
          dashViolationDescription, endBorder, layoutBackground, startBorder, topBorder,
          binding_violationDetailsLayout1, binding_violationDetailsLayout2,
          binding_violationDetailsLayout3, binding_violationDetailsLayout4);
    }
    // For example, if layouts 1 and 2 are found but violation_details_layout_3 is missing, id
    // holds that ID at the break. The message names it, and layout 4 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

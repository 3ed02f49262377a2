/*
 * Binds the views of the dialog_driving_mode_status layout to typed fields, so callers can reach
 * them without their own lookups. Callers get an instance from an inflate method, which builds the
 * tree from the layout and hands its root to bind, or they call bind directly on a tree inflated
 * elsewhere. bind looks up thirty required children by id in a fixed order. It either builds the
 * object through the private constructor or throws when any child is absent, so every public field
 * is non-null once an instance exists. The root must be a RelativeLayout, because bind casts it to
 * one.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;

public final class DialogDrivingModeStatusBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and exposed only through getRoot; it is the same object bind
   * received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fifteen CheckBox fields from here through cbUnloading are each filled from the child whose
   * id is the field name in snake case, for example cbBobtail from cb_bobtail; bind requires all
   * fifteen, so a layout that drops one fails to bind rather than leaving a null field.
   */
  @NonNull
  public final CheckBox cbBobtail;

  @NonNull
  public final CheckBox cbBorderCrossing;

  @NonNull
  public final CheckBox cbDotInspection;

  @NonNull
  public final CheckBox cbDropping;

  @NonNull
  public final CheckBox cbFueling;

  @NonNull
  public final CheckBox cbHome;

  @NonNull
  public final CheckBox cbHooking;

  @NonNull
  public final CheckBox cbLoading;

  @NonNull
  public final CheckBox cbPostTrip;

  @NonNull
  public final CheckBox cbPreTrip;

  @NonNull
  public final CheckBox cbRepairing;

  @NonNull
  public final CheckBox cbReportingLoc;

  @NonNull
  public final CheckBox cbRestArea;

  @NonNull
  public final CheckBox cbRestaurant;

  @NonNull
  public final CheckBox cbUnloading;

  /**
   * bind finds the checkboxes by searching from the root, not from this container, so a checkbox
   * moved out of it still binds as long as its id stays under the root.
   */
  @NonNull
  public final ConstraintLayout clCheckBox;

  /**
   * etOdometer and etOdometerLayout come from two separate ids, et_odometer and
   * et_odometer_layout, and each is checked on its own, so both must be present in the layout.
   */
  @NonNull
  public final TextInputEditText etOdometer;

  @NonNull
  public final TextInputLayout etOdometerLayout;

  /**
   * A Guideline only positions other views, yet it is still a required lookup here: removing the
   * guideline id from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button splCategoryCancel;

  @NonNull
  public final TextView splCategoryLabel;

  /**
   * bind's generic lookup casts to this MultilineEditText type on assignment, so a view of another
   * class under spl_category_location_comment raises ClassCastException instead of the
   * missing-view error; splCategoryStatus follows the same rule.
   */
  @NonNull
  public final MultilineEditText splCategoryLocationComment;

  @NonNull
  public final TextInputLayout splCategoryLocationCommentLayout;

  @NonNull
  public final TextView splCategoryLocationCommentText;

  @NonNull
  public final Button splCategorySkip;

  @NonNull
  public final MultilineEditText splCategoryStatus;

  @NonNull
  public final TextInputLayout splCategoryStatusLayout;

  @NonNull
  public final TextView splCategoryStatusText;

  @NonNull
  public final Button splCategorySubmit;

  @NonNull
  public final TextView tvOdometer;

  /**
   * Only bind calls this, after every argument has passed its null check, so the references are
   * stored without further checks; the parameter order must match the argument order in bind.
   */
  private DialogDrivingModeStatusBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbBobtail,
      @NonNull CheckBox cbBorderCrossing, @NonNull CheckBox cbDotInspection,
      @NonNull CheckBox cbDropping, @NonNull CheckBox cbFueling, @NonNull CheckBox cbHome,
      @NonNull CheckBox cbHooking, @NonNull CheckBox cbLoading, @NonNull CheckBox cbPostTrip,
      @NonNull CheckBox cbPreTrip, @NonNull CheckBox cbRepairing, @NonNull CheckBox cbReportingLoc,
      @NonNull CheckBox cbRestArea, @NonNull CheckBox cbRestaurant, @NonNull CheckBox cbUnloading,
      @NonNull ConstraintLayout clCheckBox, @NonNull TextInputEditText etOdometer,
      @NonNull TextInputLayout etOdometerLayout, @NonNull Guideline guideline,
      @NonNull Button splCategoryCancel, @NonNull TextView splCategoryLabel,
      @NonNull MultilineEditText splCategoryLocationComment,
      @NonNull TextInputLayout splCategoryLocationCommentLayout,
      @NonNull TextView splCategoryLocationCommentText, @NonNull Button splCategorySkip,
      @NonNull MultilineEditText splCategoryStatus,
      @NonNull TextInputLayout splCategoryStatusLayout, @NonNull TextView splCategoryStatusText,
      @NonNull Button splCategorySubmit, @NonNull TextView tvOdometer) {
    this.rootView = rootView;
    this.cbBobtail = cbBobtail;
    this.cbBorderCrossing = cbBorderCrossing;
    this.cbDotInspection = cbDotInspection;
    this.cbDropping = cbDropping;
    this.cbFueling = cbFueling;
    this.cbHome = cbHome;
    this.cbHooking = cbHooking;
    this.cbLoading = cbLoading;
    this.cbPostTrip = cbPostTrip;
    this.cbPreTrip = cbPreTrip;
    this.cbRepairing = cbRepairing;
    this.cbReportingLoc = cbReportingLoc;
    this.cbRestArea = cbRestArea;
    this.cbRestaurant = cbRestaurant;
    this.cbUnloading = cbUnloading;
    this.clCheckBox = clCheckBox;
    this.etOdometer = etOdometer;
    this.etOdometerLayout = etOdometerLayout;
    this.guideline = guideline;
    this.splCategoryCancel = splCategoryCancel;
    this.splCategoryLabel = splCategoryLabel;
    this.splCategoryLocationComment = splCategoryLocationComment;
    this.splCategoryLocationCommentLayout = splCategoryLocationCommentLayout;
    this.splCategoryLocationCommentText = splCategoryLocationCommentText;
    this.splCategorySkip = splCategorySkip;
    this.splCategoryStatus = splCategoryStatus;
    this.splCategoryStatusLayout = splCategoryStatusLayout;
    this.splCategoryStatusText = splCategoryStatusText;
    this.splCategorySubmit = splCategorySubmit;
    this.tvOdometer = tvOdometer;
  }

  /**
   * Returns the root that was handed to bind; bind casts it to RelativeLayout, which is why the
   * return type is narrowed from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a container the inflater has nothing to build
   * layout params from, so the root's layout_ attributes apply only once the caller adds it to a
   * parent.
   */
  @NonNull
  public static DialogDrivingModeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrivingModeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to generate the root's layout params
    // and returns the layout's own root, not the parent; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_driving_mode_status, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so callers that pass true must supply a container.
      parent.addView(root);
    }
    // bind runs after addView, so a missing required view throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogDrivingModeStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block stands in for a separate error branch per lookup: a null result breaks out
    // with id still set, and only a complete pass reaches the return inside the block.
    missingId: {
      // Lookups run in alphabetical id order, and each assigns id before searching so a break
      // carries the failing id out; with cb_home and tv_odometer both absent, the search stops at
      // cb_home and the message names only that one.
      id = R.id.cb_bobtail;
      CheckBox cbBobtail = ViewBindings.findChildViewById(rootView, id);
      if (cbBobtail == null) {
        break missingId;
      }

      id = R.id.cb_border_crossing;
      CheckBox cbBorderCrossing = ViewBindings.findChildViewById(rootView, id);
      if (cbBorderCrossing == null) {
        break missingId;
      }

      id = R.id.cb_dot_inspection;
      CheckBox cbDotInspection = ViewBindings.findChildViewById(rootView, id);
      if (cbDotInspection == null) {
        break missingId;
      }

      id = R.id.cb_dropping;
      CheckBox cbDropping = ViewBindings.findChildViewById(rootView, id);
      if (cbDropping == null) {
        break missingId;
      }

      id = R.id.cb_fueling;
      CheckBox cbFueling = ViewBindings.findChildViewById(rootView, id);
      if (cbFueling == null) {
        break missingId;
      }

      id = R.id.cb_home;
      CheckBox cbHome = ViewBindings.findChildViewById(rootView, id);
      if (cbHome == null) {
        break missingId;
      }

      id = R.id.cb_hooking;
      CheckBox cbHooking = ViewBindings.findChildViewById(rootView, id);
      if (cbHooking == null) {
        break missingId;
      }

      id = R.id.cb_loading;
      CheckBox cbLoading = ViewBindings.findChildViewById(rootView, id);
      if (cbLoading == null) {
        break missingId;
      }

      id = R.id.cb_post_trip;
      CheckBox cbPostTrip = ViewBindings.findChildViewById(rootView, id);
      if (cbPostTrip == null) {
        break missingId;
      }

      id = R.id.cb_pre_trip;
      CheckBox cbPreTrip = ViewBindings.findChildViewById(rootView, id);
      if (cbPreTrip == null) {
        break missingId;
      }

      id = R.id.cb_repairing;
      CheckBox cbRepairing = ViewBindings.findChildViewById(rootView, id);
      if (cbRepairing == null) {
        break missingId;
      }

      id = R.id.cb_reporting_loc;
      CheckBox cbReportingLoc = ViewBindings.findChildViewById(rootView, id);
      if (cbReportingLoc == null) {
        break missingId;
      }

      id = R.id.cb_rest_area;
      CheckBox cbRestArea = ViewBindings.findChildViewById(rootView, id);
      if (cbRestArea == null) {
        break missingId;
      }

      id = R.id.cb_restaurant;
      CheckBox cbRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (cbRestaurant == null) {
        break missingId;
      }

      id = R.id.cb_unloading;
      CheckBox cbUnloading = ViewBindings.findChildViewById(rootView, id);
      if (cbUnloading == null) {
        break missingId;
      }

      id = R.id.cl_check_box;
      ConstraintLayout clCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (clCheckBox == null) {
        break missingId;
      }

      id = R.id.et_odometer;
      TextInputEditText etOdometer = ViewBindings.findChildViewById(rootView, id);
      if (etOdometer == null) {
        break missingId;
      }

      id = R.id.et_odometer_layout;
      TextInputLayout etOdometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (etOdometerLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.spl_category_cancel;
      Button splCategoryCancel = ViewBindings.findChildViewById(rootView, id);
      if (splCategoryCancel == null) {
        break missingId;
      }

      id = R.id.spl_category_label;
      TextView splCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (splCategoryLabel == null) {
        break missingId;
      }

      id = R.id.spl_category_location_comment;
      MultilineEditText splCategoryLocationComment = ViewBindings.findChildViewById(rootView, id);
      if (splCategoryLocationComment == null) {
        break missingId;
      }

      id = R.id.spl_category_location_comment_layout;
      TextInputLayout splCategoryLocationCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (splCategoryLocationCommentLayout == null) {
        break missingId;
      }

      id = R.id.spl_category_location_comment_text;
      TextView splCategoryLocationCommentText = ViewBindings.findChildViewById(rootView, id);
      if (splCategoryLocationCommentText == null) {
        break missingId;
      }

      id = R.id.spl_category_skip;
      Button splCategorySkip = ViewBindings.findChildViewById(rootView, id);
      if (splCategorySkip == null) {
        break missingId;
      }

      id = R.id.spl_category_status;
      MultilineEditText splCategoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (splCategoryStatus == null) {
        break missingId;
      }

      id = R.id.spl_category_status_layout;
      TextInputLayout splCategoryStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (splCategoryStatusLayout == null) {
        break missingId;
      }

      id = R.id.spl_category_status_text;
      TextView splCategoryStatusText = ViewBindings.findChildViewById(rootView, id);
      if (splCategoryStatusText == null) {
        break missingId;
      }

      id = R.id.spl_category_submit;
      Button splCategorySubmit = ViewBindings.findChildViewById(rootView, id);
      if (splCategorySubmit == null) {
        break missingId;
      }

      // The last lookup; if only tv_odometer is absent, all twenty-nine earlier searches succeed
      // before bind throws.
      id = R.id.tv_odometer;
      TextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogDrivingModeStatusBinding((RelativeLayout) rootView, cbBobtail,
          cbBorderCrossing, cbDotInspection, cbDropping, cbFueling, cbHome, cbHooking, cbLoading,
          cbPostTrip, cbPreTrip, cbRepairing, cbReportingLoc, cbRestArea, cbRestaurant,
          cbUnloading, clCheckBox, etOdometer, etOdometerLayout, guideline, splCategoryCancel,
          splCategoryLabel, splCategoryLocationComment, splCategoryLocationCommentLayout,
          splCategoryLocationCommentText, splCategorySkip, splCategoryStatus,
          splCategoryStatusLayout, splCategoryStatusText, splCategorySubmit, tvOdometer);
    }
    // Turns the numeric id into its full resource name in package:id/entry form, such as the
    // id/cb_home entry in the case above, so the message shows a readable name instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, and no partly filled
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

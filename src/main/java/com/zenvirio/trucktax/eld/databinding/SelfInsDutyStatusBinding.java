/*
 * Wraps the self_ins_duty_status layout, a ConstraintLayout root with nineteen child views: a
 * CheckBox, an EditText, TextViews, two Spinners, a RadioGroup with two RadioButtons, three
 * Material TextInputLayouts, a LinearLayout and a plain View. inflate inflates the layout and
 * hands the root to bind; bind also accepts a view inflated elsewhere. bind looks up every child
 * by id in declaration order and returns a binding only when all nineteen are present. Otherwise
 * it throws a NullPointerException naming the first missing id. The root itself is not one of the
 * fields and is reached through getRoot().
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public final class SelfInsDutyStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbIgnoreDriveTime;

  @NonNull
  public final EditText editTextOtherComments;

  @NonNull
  public final TextView ignoreDescription;

  /**
   * Looked up separately from tilOdometer; the binding does not check how the two are nested in
   * the layout.
   */
  @NonNull
  public final LinearLayout llTilOdometer;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Found by id on their own, not through radioGroup, so the binding does not confirm these
   * buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbKm;

  @NonNull
  public final RadioButton rbMiles;

  @NonNull
  public final Spinner spinnerAnnotationComments;

  @NonNull
  public final Spinner spinnerDs;

  /**
   * Typed as plain View, so any widget at this id passes the lookup.
   */
  @NonNull
  public final View spinnerDsSeparator;

  /**
   * These three fields are TextInputLayout containers, not text fields; the text field inside each
   * is reached through the Material API, for example getEditText(), unlike editTextOtherComments,
   * which is bound directly.
   */
  @NonNull
  public final TextInputLayout tilDsComments;

  @NonNull
  public final TextInputLayout tilLdComments;

  @NonNull
  public final TextInputLayout tilOdometer;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView tvAnnotationCommentsHeading;

  @NonNull
  public final TextView tvDutyStatusHeading;

  @NonNull
  public final TextView tvOtherCommentsHint;

  @NonNull
  public final TextView tvTimeStatusHeading;

  /**
   * Private, so bind is the only way to build an instance; arguments come in the same order as the
   * fields and the lookups.
   */
  private SelfInsDutyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbIgnoreDriveTime, @NonNull EditText editTextOtherComments,
      @NonNull TextView ignoreDescription, @NonNull LinearLayout llTilOdometer,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbKm, @NonNull RadioButton rbMiles,
      @NonNull Spinner spinnerAnnotationComments, @NonNull Spinner spinnerDs,
      @NonNull View spinnerDsSeparator, @NonNull TextInputLayout tilDsComments,
      @NonNull TextInputLayout tilLdComments, @NonNull TextInputLayout tilOdometer,
      @NonNull TextView timeEnd, @NonNull TextView timeStart,
      @NonNull TextView tvAnnotationCommentsHeading, @NonNull TextView tvDutyStatusHeading,
      @NonNull TextView tvOtherCommentsHint, @NonNull TextView tvTimeStatusHeading) {
    this.rootView = rootView;
    this.cbIgnoreDriveTime = cbIgnoreDriveTime;
    this.editTextOtherComments = editTextOtherComments;
    this.ignoreDescription = ignoreDescription;
    this.llTilOdometer = llTilOdometer;
    this.radioGroup = radioGroup;
    this.rbKm = rbKm;
    this.rbMiles = rbMiles;
    this.spinnerAnnotationComments = spinnerAnnotationComments;
    this.spinnerDs = spinnerDs;
    this.spinnerDsSeparator = spinnerDsSeparator;
    this.tilDsComments = tilDsComments;
    this.tilLdComments = tilLdComments;
    this.tilOdometer = tilOdometer;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.tvAnnotationCommentsHeading = tvAnnotationCommentsHeading;
    this.tvDutyStatusHeading = tvDutyStatusHeading;
    this.tvOtherCommentsHint = tvOtherCommentsHint;
    this.tvTimeStatusHeading = tvTimeStatusHeading;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsDutyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInsDutyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens by addView below, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.self_ins_duty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsDutyStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each of the nineteen lookups, so at a break it holds the failing id;
    // if only rb_miles is absent, six lookups succeed, the seventh breaks with id equal to
    // R.id.rb_miles, and the message names rb_miles.
    missingId: {
      id = R.id.cb_ignore_drive_time;
      // findChildViewById is generic and the result is cast to the declared type here, so a view
      // of the wrong class at this id throws ClassCastException rather than taking the
      // missing-view path; the same holds for every lookup below.
      CheckBox cbIgnoreDriveTime = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnoreDriveTime == null) {
        break missingId;
      }

      id = R.id.edit_text_other_comments;
      EditText editTextOtherComments = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtherComments == null) {
        break missingId;
      }

      id = R.id.ignore_description;
      TextView ignoreDescription = ViewBindings.findChildViewById(rootView, id);
      if (ignoreDescription == null) {
        break missingId;
      }

      id = R.id.ll_til_odometer;
      LinearLayout llTilOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llTilOdometer == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_km;
      RadioButton rbKm = ViewBindings.findChildViewById(rootView, id);
      if (rbKm == null) {
        break missingId;
      }

      id = R.id.rb_miles;
      RadioButton rbMiles = ViewBindings.findChildViewById(rootView, id);
      if (rbMiles == null) {
        break missingId;
      }

      id = R.id.spinner_annotation_comments;
      Spinner spinnerAnnotationComments = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAnnotationComments == null) {
        break missingId;
      }

      id = R.id.spinner_ds;
      Spinner spinnerDs = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDs == null) {
        break missingId;
      }

      id = R.id.spinner_ds_separator;
      View spinnerDsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDsSeparator == null) {
        break missingId;
      }

      id = R.id.til_ds_comments;
      TextInputLayout tilDsComments = ViewBindings.findChildViewById(rootView, id);
      if (tilDsComments == null) {
        break missingId;
      }

      id = R.id.til_ld_comments;
      TextInputLayout tilLdComments = ViewBindings.findChildViewById(rootView, id);
      if (tilLdComments == null) {
        break missingId;
      }

      id = R.id.til_odometer;
      TextInputLayout tilOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tilOdometer == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.tv_annotation_comments_heading;
      TextView tvAnnotationCommentsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotationCommentsHeading == null) {
        break missingId;
      }

      id = R.id.tv_duty_status_heading;
      TextView tvDutyStatusHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyStatusHeading == null) {
        break missingId;
      }

      id = R.id.tv_other_comments_hint;
      TextView tvOtherCommentsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCommentsHint == null) {
        break missingId;
      }

      id = R.id.tv_time_status_heading;
      TextView tvTimeStatusHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStatusHeading == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // is reported only when no child is missing.
      return new SelfInsDutyStatusBinding((ConstraintLayout) rootView, cbIgnoreDriveTime,
          editTextOtherComments, ignoreDescription, llTilOdometer, radioGroup, rbKm, rbMiles,
          spinnerAnnotationComments, spinnerDs, spinnerDsSeparator, tilDsComments, tilLdComments,
          tilOdometer, timeEnd, timeStart, tvAnnotationCommentsHeading, tvDutyStatusHeading,
          tvOtherCommentsHint, tvTimeStatusHeading);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the violation-details dialog layout and keeps direct references to its header, icon, date,
 * hour labels, extra text, barrier and group, so callers can fill them in without repeated id
 * lookups. A caller either inflates the layout through one of the two inflate overloads, which
 * both end in bind, or hands an already inflated view straight to bind. bind looks each child up
 * by id in a fixed order and builds the instance only when every one is found. Otherwise it throws
 * an exception naming the first id that was absent. The root layout is also exposed as
 * dashViolationDescription, so those two references point at one object.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogViolationDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same ConstraintLayout object in dashViolationDescription
   * too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier5;

  /**
   * Not looked up by id: bind casts the root view into this field, so padding or visibility set
   * here changes the whole dialog view.
   */
  @NonNull
  public final ConstraintLayout dashViolationDescription;

  @NonNull
  public final TextView tvContinuousHoursTxt;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvViolatedHoursTxt;

  @NonNull
  public final TextView violationDescriptionHeader;

  @NonNull
  public final ImageView violationDescriptionHeaderIcon;

  @NonNull
  public final TextView violationDetailsContinuous;

  @NonNull
  public final TextView violationDetailsExtra;

  /**
   * As a ConstraintLayout Group, a visibility change on this object is applied to every view the
   * layout lists as its members.
   */
  @NonNull
  public final Group violationDetailsHoursGroup;

  @NonNull
  public final TextView violationDetailsMax;

  @NonNull
  public final TextView violationDetailsMaxText;

  @NonNull
  public final TextView violationDetailsViolated;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup has returned a non-null view.
   */
  private DialogViolationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier5, @NonNull ConstraintLayout dashViolationDescription,
      @NonNull TextView tvContinuousHoursTxt, @NonNull TextView tvStartDate,
      @NonNull TextView tvViolatedHoursTxt, @NonNull TextView violationDescriptionHeader,
      @NonNull ImageView violationDescriptionHeaderIcon,
      @NonNull TextView violationDetailsContinuous, @NonNull TextView violationDetailsExtra,
      @NonNull Group violationDetailsHoursGroup, @NonNull TextView violationDetailsMax,
      @NonNull TextView violationDetailsMaxText, @NonNull TextView violationDetailsViolated) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.dashViolationDescription = dashViolationDescription;
    this.tvContinuousHoursTxt = tvContinuousHoursTxt;
    this.tvStartDate = tvStartDate;
    this.tvViolatedHoursTxt = tvViolatedHoursTxt;
    this.violationDescriptionHeader = violationDescriptionHeader;
    this.violationDescriptionHeaderIcon = violationDescriptionHeaderIcon;
    this.violationDetailsContinuous = violationDetailsContinuous;
    this.violationDetailsExtra = violationDetailsExtra;
    this.violationDetailsHoursGroup = violationDetailsHoursGroup;
    this.violationDetailsMax = violationDetailsMax;
    this.violationDetailsMaxText = violationDetailsMaxText;
    this.violationDetailsViolated = violationDetailsViolated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against any container, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static DialogViolationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViolationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attachment is done by
    // hand below so that bind runs on the same root view in both cases.
    View root = inflater.inflate(R.layout.dialog_violation_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViolationDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id still holds the id
    // that failed. For example, if tv_start_date is absent, barrier5 and tv_continuous_hours_txt
    // are found first and the message then names tv_start_date.
    missingId: {
      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      // Taken from the root rather than found by id. This cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      ConstraintLayout dashViolationDescription = (ConstraintLayout) rootView;

      id = R.id.tv_continuous_hours_txt;
      TextView tvContinuousHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousHoursTxt == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_violated_hours_txt;
      TextView tvViolatedHoursTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvViolatedHoursTxt == null) {
        break missingId;
      }

      id = R.id.violation_description_header;
      TextView violationDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (violationDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.violation_description_header_icon;
      ImageView violationDescriptionHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (violationDescriptionHeaderIcon == null) {
        break missingId;
      }

      id = R.id.violation_details_continuous;
      TextView violationDetailsContinuous = ViewBindings.findChildViewById(rootView, id);
      if (violationDetailsContinuous == null) {
        break missingId;
      }

      id = R.id.violation_details_extra;
      TextView violationDetailsExtra = ViewBindings.findChildViewById(rootView, id);
      if (violationDetailsExtra == null) {
        break missingId;
      }

      id = R.id.violation_details_hours_group;
      // A Group is a View inside the ConstraintLayout, so it is found by id the same way as the
      // text views.
      Group violationDetailsHoursGroup = ViewBindings.findChildViewById(rootView, id);
      if (violationDetailsHoursGroup == null) {
        break missingId;
      }

      id = R.id.violation_details_max;
      TextView violationDetailsMax = ViewBindings.findChildViewById(rootView, id);
      if (violationDetailsMax == null) {
        break missingId;
      }

      id = R.id.violation_details_max_text;
      TextView violationDetailsMaxText = ViewBindings.findChildViewById(rootView, id);
      if (violationDetailsMaxText == null) {
        break missingId;
      }

      id = R.id.violation_details_violated;
      TextView violationDetailsViolated = ViewBindings.findChildViewById(rootView, id);
      if (violationDetailsViolated == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is passed twice, as rootView and
      // as dashViolationDescription.
      return new DialogViolationDetailsBinding((ConstraintLayout) rootView, barrier5,
          dashViolationDescription, tvContinuousHoursTxt, tvStartDate, tvViolatedHoursTxt,
          violationDescriptionHeader, violationDescriptionHeaderIcon, violationDetailsContinuous,
          violationDetailsExtra, violationDetailsHoursGroup, violationDetailsMax,
          violationDetailsMaxText, violationDetailsViolated);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cv_admin_event_edit_logs card layout to typed fields: accept and deny buttons, a main
 * ConstraintLayout, delete and original labels, and seven included sections, each wrapped in its
 * own binding. inflate creates the card and passes its root to bind. bind looks up all twelve
 * children in a fixed order and returns a binding only if every one is present. An included
 * section is bound by calling the matching binding class's bind on the view found for it. Callers
 * therefore reach inner views through fields such as inclTime rather than through raw views.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class CvAdminEventEditLogsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDeny;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * One of five fields typed AdminEditValueBinding (comments, duty status, location, odometer and
   * time). Each is a separate instance bound from its own included view, so inner views with the
   * same field name are distinct objects.
   */
  @NonNull
  public final AdminEditValueBinding inclComments;

  @NonNull
  public final AdminEditValueBinding inclDutyStatus;

  @NonNull
  public final AdminEditHeadingBinding inclHeading;

  @NonNull
  public final AdminEditValueBinding inclLocation;

  @NonNull
  public final AdminEditNewLogBinding inclNewLog;

  @NonNull
  public final AdminEditValueBinding inclOdometer;

  @NonNull
  public final AdminEditValueBinding inclTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOriginal;

  private CvAdminEventEditLogsBinding(@NonNull CardView rootView, @NonNull Button btnAccept,
      @NonNull Button btnDeny, @NonNull ConstraintLayout clMain,
      @NonNull AdminEditValueBinding inclComments, @NonNull AdminEditValueBinding inclDutyStatus,
      @NonNull AdminEditHeadingBinding inclHeading, @NonNull AdminEditValueBinding inclLocation,
      @NonNull AdminEditNewLogBinding inclNewLog, @NonNull AdminEditValueBinding inclOdometer,
      @NonNull AdminEditValueBinding inclTime, @NonNull TextView tvDelete,
      @NonNull TextView tvOriginal) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDeny = btnDeny;
    this.clMain = clMain;
    this.inclComments = inclComments;
    this.inclDutyStatus = inclDutyStatus;
    this.inclHeading = inclHeading;
    this.inclLocation = inclLocation;
    this.inclNewLog = inclNewLog;
    this.inclOdometer = inclOdometer;
    this.inclTime = inclTime;
    this.tvDelete = tvDelete;
    this.tvOriginal = tvOriginal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CvAdminEventEditLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvAdminEventEditLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; only the addView call below attaches,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cv_admin_event_edit_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvAdminEventEditLogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent ID. Because id is set before each
    // search, the thrown message names that view; for example, it names incl_heading if both
    // incl_heading and tv_delete were missing.
    missingId: {
      id = com.eldmandate.eld.R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.btn_deny;
      Button btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.incl_comments;
      View inclComments = ViewBindings.findChildViewById(rootView, id);
      if (inclComments == null) {
        break missingId;
      }
      // The null check above runs first, so a nested bind is only attempted on a view that exists.
      // An exception thrown by that nested bind propagates out of this method unchanged and
      // bypasses the message below.
      AdminEditValueBinding binding_inclComments = AdminEditValueBinding.bind(inclComments);

      id = com.eldmandate.eld.R.id.incl_duty_status;
      View inclDutyStatus = ViewBindings.findChildViewById(rootView, id);
      if (inclDutyStatus == null) {
        break missingId;
      }
      AdminEditValueBinding binding_inclDutyStatus = AdminEditValueBinding.bind(inclDutyStatus);

      id = com.eldmandate.eld.R.id.incl_heading;
      View inclHeading = ViewBindings.findChildViewById(rootView, id);
      if (inclHeading == null) {
        break missingId;
      }
      // The heading section uses AdminEditHeadingBinding and the new-log section
      // AdminEditNewLogBinding, so these two expose different fields from the five value sections.
      AdminEditHeadingBinding binding_inclHeading = AdminEditHeadingBinding.bind(inclHeading);

      id = com.eldmandate.eld.R.id.incl_location;
      View inclLocation = ViewBindings.findChildViewById(rootView, id);
      if (inclLocation == null) {
        break missingId;
      }
      AdminEditValueBinding binding_inclLocation = AdminEditValueBinding.bind(inclLocation);

      id = com.eldmandate.eld.R.id.incl_new_log;
      View inclNewLog = ViewBindings.findChildViewById(rootView, id);
      if (inclNewLog == null) {
        break missingId;
      }
      AdminEditNewLogBinding binding_inclNewLog = AdminEditNewLogBinding.bind(inclNewLog);

      id = com.eldmandate.eld.R.id.incl_odometer;
      View inclOdometer = ViewBindings.findChildViewById(rootView, id);
      if (inclOdometer == null) {
        break missingId;
      }
      AdminEditValueBinding binding_inclOdometer = AdminEditValueBinding.bind(inclOdometer);

      id = com.eldmandate.eld.R.id.incl_time;
      View inclTime = ViewBindings.findChildViewById(rootView, id);
      if (inclTime == null) {
        break missingId;
      }
      AdminEditValueBinding binding_inclTime = AdminEditValueBinding.bind(inclTime);

      id = com.eldmandate.eld.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // The root is cast to CardView only at the end, so a root of another type fails with
      // ClassCastException after every child lookup has already succeeded.
      return new CvAdminEventEditLogsBinding((CardView) rootView, btnAccept, btnDeny, clMain,
          binding_inclComments, binding_inclDutyStatus, binding_inclHeading, binding_inclLocation,
          binding_inclNewLog, binding_inclOdometer, binding_inclTime, tvDelete, tvOriginal);
    }
    // Reached only through a break; getResourceName converts the last assigned id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

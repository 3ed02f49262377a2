/*
 * Binds seventeen views of the dialog_split_edit layout under a RelativeLayout root. The views are
 * cancel and save buttons, text inputs for engine hours, odometer, location and comments with
 * their TextInputLayouts, a duty status spinner, a plain view, an input container, and start and
 * end time labels with values. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks each child up in declaration order and constructs the binding only if every
 * lookup succeeds. A missing child leaves the lookups early and raises a NullPointerException
 * naming that id. The binding stores final references and no other state.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;

public final class DialogSplitEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEngineHours;

  /**
   * etEventComments and etLocationDesc use the custom MultilineEditText class. The views at their
   * ids must be that class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MultilineEditText etEventComments;

  @NonNull
  public final MultilineEditText etLocationDesc;

  @NonNull
  public final EditText etOdometer;

  @NonNull
  public final LinearLayout lytInputFields;

  @NonNull
  public final Spinner spDutyStatus;

  /**
   * spView is typed as a plain View, so bind accepts any view class at sp_view, but callers get
   * only View methods without casting.
   */
  @NonNull
  public final View spView;

  /**
   * Each TextInputLayout is bound as its own field beside the EditText fields. Callers can
   * therefore reach the Material wrapper, for example for hint or error text, separately from the
   * text input.
   */
  @NonNull
  public final TextInputLayout tilEngHours;

  @NonNull
  public final TextInputLayout tilEventComments;

  @NonNull
  public final TextInputLayout tilLocationDesc;

  @NonNull
  public final TextInputLayout tilOdometer;

  @NonNull
  public final TextView tvEndTimeLbl;

  @NonNull
  public final TextView tvEndTimeVal;

  @NonNull
  public final TextView tvStartTimeLbl;

  @NonNull
  public final TextView tvStartTimeVal;

  private DialogSplitEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText etEngineHours,
      @NonNull MultilineEditText etEventComments, @NonNull MultilineEditText etLocationDesc,
      @NonNull EditText etOdometer, @NonNull LinearLayout lytInputFields,
      @NonNull Spinner spDutyStatus, @NonNull View spView, @NonNull TextInputLayout tilEngHours,
      @NonNull TextInputLayout tilEventComments, @NonNull TextInputLayout tilLocationDesc,
      @NonNull TextInputLayout tilOdometer, @NonNull TextView tvEndTimeLbl,
      @NonNull TextView tvEndTimeVal, @NonNull TextView tvStartTimeLbl,
      @NonNull TextView tvStartTimeVal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etEngineHours = etEngineHours;
    this.etEventComments = etEventComments;
    this.etLocationDesc = etLocationDesc;
    this.etOdometer = etOdometer;
    this.lytInputFields = lytInputFields;
    this.spDutyStatus = spDutyStatus;
    this.spView = spView;
    this.tilEngHours = tilEngHours;
    this.tilEventComments = tilEventComments;
    this.tilLocationDesc = tilLocationDesc;
    this.tilOdometer = tilOdometer;
    this.tvEndTimeLbl = tvEndTimeLbl;
    this.tvEndTimeVal = tvEndTimeVal;
    this.tvStartTimeLbl = tvStartTimeLbl;
    this.tvStartTimeVal = tvStartTimeVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplitEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no container layout params, and the caller is responsible
    // for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplitEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view handed to bind is always the layout root.
    // The explicit addView that follows requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_split_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplitEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is fixed by these steps: if both et_odometer and sp_view are absent,
    // et_odometer is reported, since the first null breaks out of the block.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_engine_hours;
      EditText etEngineHours = ViewBindings.findChildViewById(rootView, id);
      if (etEngineHours == null) {
        break missingId;
      }

      id = R.id.et_event_comments;
      MultilineEditText etEventComments = ViewBindings.findChildViewById(rootView, id);
      if (etEventComments == null) {
        break missingId;
      }

      id = R.id.et_location_desc;
      MultilineEditText etLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (etLocationDesc == null) {
        break missingId;
      }

      id = R.id.et_odometer;
      EditText etOdometer = ViewBindings.findChildViewById(rootView, id);
      if (etOdometer == null) {
        break missingId;
      }

      id = R.id.lyt_input_fields;
      LinearLayout lytInputFields = ViewBindings.findChildViewById(rootView, id);
      if (lytInputFields == null) {
        break missingId;
      }

      id = R.id.sp_duty_status;
      Spinner spDutyStatus = ViewBindings.findChildViewById(rootView, id);
      if (spDutyStatus == null) {
        break missingId;
      }

      id = R.id.sp_view;
      View spView = ViewBindings.findChildViewById(rootView, id);
      if (spView == null) {
        break missingId;
      }

      id = R.id.til_eng_hours;
      TextInputLayout tilEngHours = ViewBindings.findChildViewById(rootView, id);
      if (tilEngHours == null) {
        break missingId;
      }

      id = R.id.til_event_comments;
      TextInputLayout tilEventComments = ViewBindings.findChildViewById(rootView, id);
      if (tilEventComments == null) {
        break missingId;
      }

      id = R.id.til_location_desc;
      TextInputLayout tilLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tilLocationDesc == null) {
        break missingId;
      }

      id = R.id.til_odometer;
      TextInputLayout tilOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tilOdometer == null) {
        break missingId;
      }

      id = R.id.tv_end_time_lbl;
      TextView tvEndTimeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLbl == null) {
        break missingId;
      }

      id = R.id.tv_end_time_val;
      TextView tvEndTimeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeVal == null) {
        break missingId;
      }

      id = R.id.tv_start_time_lbl;
      TextView tvStartTimeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeLbl == null) {
        break missingId;
      }

      id = R.id.tv_start_time_val;
      TextView tvStartTimeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeVal == null) {
        break missingId;
      }

      // Several neighbouring arguments share a type, TextInputLayout or TextView, so their order
      // against the constructor's parameters alone keeps each field bound to the right view. A
      // swap would compile without error.
      return new DialogSplitEditBinding((RelativeLayout) rootView, btnCancel, btnSave,
          etEngineHours, etEventComments, etLocationDesc, etOdometer, lytInputFields, spDutyStatus,
          spView, tilEngHours, tilEventComments, tilLocationDesc, tilOdometer, tvEndTimeLbl,
          tvEndTimeVal, tvStartTimeLbl, tvStartTimeVal);
    }
    // id holds the value from the lookup that returned null, and getResourceName expands it to
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

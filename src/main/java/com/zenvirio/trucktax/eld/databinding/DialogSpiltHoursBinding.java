/*
 * Binds eighteen views of the dialog_spilt_hours layout under a RelativeLayout root. The views are
 * a spinner, date and time value fields, a TimePicker with its own pair of buttons, a location
 * text field, an agreement checkbox, and save and cancel buttons. Either inflate overload inflates
 * the layout and delegates to bind. bind resolves each child in the order the fields are declared
 * and builds the binding only when all eighteen are present. A missing view stops the lookups and
 * raises a NullPointerException that names its id. The instance keeps only final references, so it
 * stays tied to the single tree it was bound to.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;

public final class DialogSpiltHoursBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTimePicker;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * MultilineEditText is a custom view class from customResources. The generic lookup in bind is
   * cast on assignment, so the view at et_loc_desc must really be that class or binding fails with
   * a ClassCastException.
   */
  @NonNull
  public final MultilineEditText etLocDesc;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TimePicker timePicker;

  /**
   * tpBtnCancel and tpBtnSave are Button views distinct from btnCancel and btnSave, each bound
   * from its own id. Listeners set on one pair do not affect the other.
   */
  @NonNull
  public final Button tpBtnCancel;

  @NonNull
  public final Button tpBtnSave;

  @NonNull
  public final TextView tvDateTxt;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvTimeFromValue;

  @NonNull
  public final TextView tvTimeOne;

  @NonNull
  public final TextView tvTimeToTxt;

  @NonNull
  public final TextView tvTimeToValue;

  private DialogSpiltHoursBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull Button btnTimePicker, @NonNull CheckBox cbAgree,
      @NonNull MultilineEditText etLocDesc, @NonNull EditText etTime,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutTime, @NonNull Spinner spinner,
      @NonNull TimePicker timePicker, @NonNull Button tpBtnCancel, @NonNull Button tpBtnSave,
      @NonNull TextView tvDateTxt, @NonNull TextView tvDateValue, @NonNull TextView tvTimeFromValue,
      @NonNull TextView tvTimeOne, @NonNull TextView tvTimeToTxt, @NonNull TextView tvTimeToValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnTimePicker = btnTimePicker;
    this.cbAgree = cbAgree;
    this.etLocDesc = etLocDesc;
    this.etTime = etTime;
    this.layoutDate = layoutDate;
    this.layoutTime = layoutTime;
    this.spinner = spinner;
    this.timePicker = timePicker;
    this.tpBtnCancel = tpBtnCancel;
    this.tpBtnSave = tpBtnSave;
    this.tvDateTxt = tvDateTxt;
    this.tvDateValue = tvDateValue;
    this.tvTimeFromValue = tvTimeFromValue;
    this.tvTimeOne = tvTimeOne;
    this.tvTimeToTxt = tvTimeToTxt;
    this.tvTimeToValue = tvTimeToValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpiltHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated this way is detached and has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpiltHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so bind always receives the layout's own root. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_spilt_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpiltHoursBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With eighteen lookups, renaming or removing any of these ids in the layout breaks binding at
    // run time, not at build time. Only the first absent id in lookup order is reported: if
    // et_time and spinner are both missing, the message names et_time.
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

      id = R.id.btn_time_picker;
      Button btnTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTimePicker == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_loc_desc;
      MultilineEditText etLocDesc = ViewBindings.findChildViewById(rootView, id);
      if (etLocDesc == null) {
        break missingId;
      }

      id = R.id.et_time;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tp_btn_cancel;
      Button tpBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tpBtnCancel == null) {
        break missingId;
      }

      id = R.id.tp_btn_save;
      Button tpBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tpBtnSave == null) {
        break missingId;
      }

      id = R.id.tv_date_txt;
      TextView tvDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTxt == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_time_from_value;
      TextView tvTimeFromValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFromValue == null) {
        break missingId;
      }

      id = R.id.tv_time_one;
      TextView tvTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOne == null) {
        break missingId;
      }

      id = R.id.tv_time_to_txt;
      TextView tvTimeToTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToTxt == null) {
        break missingId;
      }

      id = R.id.tv_time_to_value;
      TextView tvTimeToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToValue == null) {
        break missingId;
      }

      // The last six arguments are all TextViews, so only their order against the constructor's
      // parameters keeps each field on the view it was looked up for. Reordering either list
      // silently swaps fields.
      return new DialogSpiltHoursBinding((RelativeLayout) rootView, btnCancel, btnSave, btnTimePicker,
          cbAgree, etLocDesc, etTime, layoutDate, layoutTime, spinner, timePicker, tpBtnCancel,
          tpBtnSave, tvDateTxt, tvDateValue, tvTimeFromValue, tvTimeOne, tvTimeToTxt,
          tvTimeToValue);
    }
    // id still holds the value whose lookup returned null, and getResourceName turns it into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the thirteen views of the add_trailer_layout layout, whose root must
 * be a ConstraintLayout. Both inflate overloads end in bind, which looks up every child view by id
 * in a fixed order. bind builds the binding only when all of those views exist. The first missing
 * id stops the lookup and is reported by name in a NullPointerException. Nothing is cached, so
 * each bind call creates a new binding object over the views it finds.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public final class AddTrailerLayoutBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so callers receive the root already typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etTrailerNo;

  @NonNull
  public final EditText etTrailerPlateNo;

  @NonNull
  public final EditText etVin;

  @NonNull
  public final TextInputLayout layoutEtTrailerNo;

  @NonNull
  public final TextInputLayout layoutPlateNo;

  @NonNull
  public final TextInputLayout layoutVin;

  @NonNull
  public final Spinner spinCountry;

  @NonNull
  public final Spinner spinState;

  @NonNull
  public final TextView tvCountryLabel;

  @NonNull
  public final TextView tvPlateJurisdiction;

  @NonNull
  public final TextView tvStateLabel;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private AddTrailerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText etTrailerNo, @NonNull EditText etTrailerPlateNo,
      @NonNull EditText etVin, @NonNull TextInputLayout layoutEtTrailerNo,
      @NonNull TextInputLayout layoutPlateNo, @NonNull TextInputLayout layoutVin,
      @NonNull Spinner spinCountry, @NonNull Spinner spinState, @NonNull TextView tvCountryLabel,
      @NonNull TextView tvPlateJurisdiction, @NonNull TextView tvStateLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etTrailerNo = etTrailerNo;
    this.etTrailerPlateNo = etTrailerPlateNo;
    this.etVin = etVin;
    this.layoutEtTrailerNo = layoutEtTrailerNo;
    this.layoutPlateNo = layoutPlateNo;
    this.layoutVin = layoutVin;
    this.spinCountry = spinCountry;
    this.spinState = spinState;
    this.tvCountryLabel = tvCountryLabel;
    this.tvPlateJurisdiction = tvPlateJurisdiction;
    this.tvStateLabel = tvStateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTrailerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTrailerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose. With true, LayoutInflater returns the parent instead of the
    // inflated layout, and bind would then search from the wrong root. The view is added by hand
    // below instead.
    View root = inflater.inflate(R.layout.add_trailer_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTrailerLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each break leaves this labelled block and falls through to the error path. Reaching the
    // return means all thirteen lookups succeeded. For example, if both et_vin and spin_state were
    // absent, the message would name et_vin, because it is checked first.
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

      id = R.id.et_trailer_no;
      EditText etTrailerNo = ViewBindings.findChildViewById(rootView, id);
      if (etTrailerNo == null) {
        break missingId;
      }

      id = R.id.et_trailer_plate_no;
      EditText etTrailerPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (etTrailerPlateNo == null) {
        break missingId;
      }

      id = R.id.et_vin;
      EditText etVin = ViewBindings.findChildViewById(rootView, id);
      if (etVin == null) {
        break missingId;
      }

      id = R.id.layout_et_trailer_no;
      TextInputLayout layoutEtTrailerNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtTrailerNo == null) {
        break missingId;
      }

      id = R.id.layout_plate_no;
      TextInputLayout layoutPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlateNo == null) {
        break missingId;
      }

      id = R.id.layout_vin;
      TextInputLayout layoutVin = ViewBindings.findChildViewById(rootView, id);
      if (layoutVin == null) {
        break missingId;
      }

      id = R.id.spin_country;
      Spinner spinCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinCountry == null) {
        break missingId;
      }

      id = R.id.spin_state;
      Spinner spinState = ViewBindings.findChildViewById(rootView, id);
      if (spinState == null) {
        break missingId;
      }

      id = R.id.tv_country_label;
      TextView tvCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryLabel == null) {
        break missingId;
      }

      id = R.id.tv_plate_jurisdiction;
      TextView tvPlateJurisdiction = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateJurisdiction == null) {
        break missingId;
      }

      id = R.id.tv_state_label;
      TextView tvStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new AddTrailerLayoutBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          etTrailerNo, etTrailerPlateNo, etVin, layoutEtTrailerNo, layoutPlateNo, layoutVin,
          spinCountry, spinState, tvCountryLabel, tvPlateJurisdiction, tvStateLabel);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

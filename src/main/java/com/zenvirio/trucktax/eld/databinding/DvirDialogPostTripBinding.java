/*
 * Wraps the dvir_dialog_post_trip layout: a RelativeLayout root with cancel and continue buttons,
 * two LinearLayout sections, a date text and a trip type text. bind resolves all six children by
 * id before it builds the holder, so a returned binding has every field set, and a layout missing
 * any of them makes bind throw instead. The constructor is private, so inflate and bind are the
 * only ways to get an instance.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DvirDialogPostTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  /**
   * The container found under R.id.layout_txt_one. The binding exposes only this container, not
   * any of its children.
   */
  @NonNull
  public final LinearLayout layoutTxtOne;

  @NonNull
  public final LinearLayout layoutTxtTwo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTripType;

  private DvirDialogPostTripBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull LinearLayout layoutTxtOne,
      @NonNull LinearLayout layoutTxtTwo, @NonNull TextView tvDate, @NonNull TextView tvTripType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.layoutTxtOne = layoutTxtOne;
    this.layoutTxtTwo = layoutTxtTwo;
    this.tvDate = tvDate;
    this.tvTripType = tvTripType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirDialogPostTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirDialogPostTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dvir_dialog_post_trip, parent, false);
    // Attaching happens after inflation, so addView puts the root at the end of parent's children.
    // The returned binding is the same whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirDialogPostTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants but not the root itself, so a view with
      // this id nested inside one of the LinearLayout sections is still found.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layout_txt_one;
      LinearLayout layoutTxtOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtOne == null) {
        break missingId;
      }

      id = R.id.layout_txt_two;
      LinearLayout layoutTxtTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtTwo == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_trip_type;
      TextView tvTripType = ViewBindings.findChildViewById(rootView, id);
      if (tvTripType == null) {
        break missingId;
      }

      return new DvirDialogPostTripBinding((RelativeLayout) rootView, btnCancel, btnContinue,
          layoutTxtOne, layoutTxtTwo, tvDate, tvTripType);
    }
    // Reached only through a break, because the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

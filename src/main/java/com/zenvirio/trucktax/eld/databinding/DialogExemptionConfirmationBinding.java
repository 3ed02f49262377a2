/*
 * Builds or binds the view tree of the dialog_exemption_confirmation layout and exposes its eight
 * required child views as public final fields. Both inflate methods end in bind, which looks up
 * each view by id beneath the root. If any view is missing, bind throws a NullPointerException
 * naming the first id it cannot find, so a layout without one of these views fails when it is
 * bound instead of when the view is first used.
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

public final class DialogExemptionConfirmationBinding implements ViewBinding {
  /**
   * Root of the tree that bind received, returned by getRoot as a RelativeLayout so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCxl;

  @NonNull
  public final Button btnDisable;

  @NonNull
  public final Button btnEnable;

  @NonNull
  public final LinearLayout lytCal;

  @NonNull
  public final TextView tvExemptHours;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMaxHours;

  @NonNull
  public final TextView tvTotalHours;

  private DialogExemptionConfirmationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCxl,
      @NonNull Button btnDisable, @NonNull Button btnEnable, @NonNull LinearLayout lytCal,
      @NonNull TextView tvExemptHours, @NonNull TextView tvInfo, @NonNull TextView tvMaxHours,
      @NonNull TextView tvTotalHours) {
    this.rootView = rootView;
    this.btnCxl = btnCxl;
    this.btnDisable = btnDisable;
    this.btnEnable = btnEnable;
    this.lytCal = lytCal;
    this.tvExemptHours = tvExemptHours;
    this.tvInfo = tvInfo;
    this.tvMaxHours = tvMaxHours;
    this.tvTotalHours = tvTotalHours;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExemptionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExemptionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params while
    // the root itself is returned; attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exemption_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExemptionConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Views are checked in this order; if btn_cxl and btn_disable are found but btn_enable is
      // not, id holds R.id.btn_enable at the break and the error names it.
      id = R.id.btn_cxl;
      Button btnCxl = ViewBindings.findChildViewById(rootView, id);
      if (btnCxl == null) {
        break missingId;
      }

      id = R.id.btn_disable;
      Button btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      id = R.id.btn_enable;
      Button btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.lyt_cal;
      LinearLayout lytCal = ViewBindings.findChildViewById(rootView, id);
      if (lytCal == null) {
        break missingId;
      }

      id = R.id.tv_exempt_hours;
      TextView tvExemptHours = ViewBindings.findChildViewById(rootView, id);
      if (tvExemptHours == null) {
        break missingId;
      }

      // This id is read from a different R class than the others, so the lookup succeeds only if
      // the inflated view carries that same integer.
      id = com.eldmandate.eld.R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_max_hours;
      TextView tvMaxHours = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHours == null) {
        break missingId;
      }

      id = R.id.tv_total_hours;
      TextView tvTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHours == null) {
        break missingId;
      }

      return new DialogExemptionConfirmationBinding((RelativeLayout) rootView, btnCxl, btnDisable,
          btnEnable, lytCal, tvExemptHours, tvInfo, tvMaxHours, tvTotalHours);
    }
    // getResourceName returns the full package:type/entry name, so the case traced above gives a
    // message ending in id/btn_enable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

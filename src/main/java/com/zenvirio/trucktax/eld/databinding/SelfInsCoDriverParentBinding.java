/*
 * Wraps the self_ins_co_driver_parent layout, a LinearLayout root with TextViews for start date,
 * end date, load number and a no-co-driver value. inflate inflates the layout and delegates to
 * bind; bind also accepts a view inflated elsewhere. bind reuses the root as one field and finds
 * the four TextViews by id, checking them in a fixed order. It either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfInsCoDriverParentBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind casts the root into this field, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout lLayoutParent;

  @NonNull
  public final TextView tvEndDateVal;

  @NonNull
  public final TextView tvLoadNumberVal;

  @NonNull
  public final TextView tvNoCoDriverVal;

  @NonNull
  public final TextView tvStartDateVal;

  private SelfInsCoDriverParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lLayoutParent, @NonNull TextView tvEndDateVal,
      @NonNull TextView tvLoadNumberVal, @NonNull TextView tvNoCoDriverVal,
      @NonNull TextView tvStartDateVal) {
    this.rootView = rootView;
    this.lLayoutParent = lLayoutParent;
    this.tvEndDateVal = tvEndDateVal;
    this.tvLoadNumberVal = tvLoadNumberVal;
    this.tvNoCoDriverVal = tvNoCoDriverVal;
    this.tvStartDateVal = tvStartDateVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsCoDriverParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInsCoDriverParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the view is attached by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.self_ins_co_driver_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsCoDriverParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run end date, load number, no co-driver, start date; with only tv_no_co_driver_val
    // missing, the first two succeed, id is left at R.id.tv_no_co_driver_val, and the message
    // names it.
    missingId: {
      // The cast comes first, so a non-LinearLayout root throws ClassCastException before any
      // child is checked.
      LinearLayout lLayoutParent = (LinearLayout) rootView;

      id = R.id.tv_end_date_val;
      TextView tvEndDateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateVal == null) {
        break missingId;
      }

      id = R.id.tv_load_number_val;
      TextView tvLoadNumberVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadNumberVal == null) {
        break missingId;
      }

      id = R.id.tv_no_co_driver_val;
      TextView tvNoCoDriverVal = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCoDriverVal == null) {
        break missingId;
      }

      id = R.id.tv_start_date_val;
      TextView tvStartDateVal = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateVal == null) {
        break missingId;
      }

      return new SelfInsCoDriverParentBinding((LinearLayout) rootView, lLayoutParent, tvEndDateVal,
          tvLoadNumberVal, tvNoCoDriverVal, tvStartDateVal);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

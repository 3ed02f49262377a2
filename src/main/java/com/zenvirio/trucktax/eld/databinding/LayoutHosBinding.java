/*
 * Binds the layout_hos layout, a LinearLayout root holding four DonutProgressView charts, four
 * timer text views and a RelativeLayout. bind looks up nine children in a fixed order, uses the
 * root itself for parentLayout, and throws on the first child that is absent. Every binding is
 * therefore complete, and callers reach it through inflate or bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.futured.donut.DonutProgressView;

import com.zenvirio.trucktax.eld.R;

public final class LayoutHosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four dp fields use DonutProgressView from an external donut chart library. Their casts are
   * unchecked, so a view of another class under one of these IDs fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final DonutProgressView dpBreak;

  @NonNull
  public final DonutProgressView dpCycle;

  @NonNull
  public final DonutProgressView dpDrive;

  @NonNull
  public final DonutProgressView dpShift;

  /**
   * The same object as rootView, exposed as a public field, so both names refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * The one RelativeLayout child. bind requires it to be present like every other child.
   */
  @NonNull
  public final RelativeLayout rlDpBreak;

  @NonNull
  public final TextView tvTimerBreak;

  @NonNull
  public final TextView tvTimerCycle;

  @NonNull
  public final TextView tvTimerDrive;

  @NonNull
  public final TextView tvTimerShift;

  /**
   * The constructor is private; every instance comes from bind with all eleven views already
   * found.
   */
  private LayoutHosBinding(@NonNull LinearLayout rootView, @NonNull DonutProgressView dpBreak,
      @NonNull DonutProgressView dpCycle, @NonNull DonutProgressView dpDrive,
      @NonNull DonutProgressView dpShift, @NonNull LinearLayout parentLayout,
      @NonNull RelativeLayout rlDpBreak, @NonNull TextView tvTimerBreak,
      @NonNull TextView tvTimerCycle, @NonNull TextView tvTimerDrive,
      @NonNull TextView tvTimerShift) {
    this.rootView = rootView;
    this.dpBreak = dpBreak;
    this.dpCycle = dpCycle;
    this.dpDrive = dpDrive;
    this.dpShift = dpShift;
    this.parentLayout = parentLayout;
    this.rlDpBreak = rlDpBreak;
    this.tvTimerBreak = tvTimerBreak;
    this.tvTimerCycle = tvTimerCycle;
    this.tvTimerDrive = tvTimerDrive;
    this.tvTimerShift = tvTimerShift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the LinearLayout root as the return value. Attaching is done by hand and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHosBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which ID failed.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView and returns null if none has
      // this ID, which breaks out of the labeled block.
      id = R.id.dp_break;
      DonutProgressView dpBreak = ViewBindings.findChildViewById(rootView, id);
      if (dpBreak == null) {
        break missingId;
      }

      id = R.id.dp_cycle;
      DonutProgressView dpCycle = ViewBindings.findChildViewById(rootView, id);
      if (dpCycle == null) {
        break missingId;
      }

      id = R.id.dp_drive;
      DonutProgressView dpDrive = ViewBindings.findChildViewById(rootView, id);
      if (dpDrive == null) {
        break missingId;
      }

      id = R.id.dp_shift;
      DonutProgressView dpShift = ViewBindings.findChildViewById(rootView, id);
      if (dpShift == null) {
        break missingId;
      }

      // Obtained by cast instead of lookup, because the root is never among the descendants that
      // findChildViewById searches. A non-LinearLayout root fails here with ClassCastException
      // before the remaining lookups run.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.rl_dp_break;
      RelativeLayout rlDpBreak = ViewBindings.findChildViewById(rootView, id);
      if (rlDpBreak == null) {
        break missingId;
      }

      id = R.id.tv_timer_break;
      TextView tvTimerBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerBreak == null) {
        break missingId;
      }

      id = R.id.tv_timer_cycle;
      TextView tvTimerCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerCycle == null) {
        break missingId;
      }

      id = R.id.tv_timer_drive;
      TextView tvTimerDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerDrive == null) {
        break missingId;
      }

      id = R.id.tv_timer_shift;
      TextView tvTimerShift = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerShift == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. rootView and parentLayout therefore hold
      // the same reference.
      return new LayoutHosBinding((LinearLayout) rootView, dpBreak, dpCycle, dpDrive, dpShift,
          parentLayout, rlDpBreak, tvTimerBreak, tvTimerCycle, tvTimerDrive, tvTimerShift);
    }
    // Reached only by a break, and it reports a single name. For example, if both tv_timer_cycle
    // and tv_timer_shift are absent, only tv_timer_cycle appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

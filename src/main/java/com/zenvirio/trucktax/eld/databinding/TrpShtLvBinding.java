/*
 * Wraps the trp_sht_lv view tree, a LinearLayout holding three text rows, two of them inside
 * RelativeLayout containers, each row with a text view and a second view whose name ends in Dft.
 * Callers get a binding either from inflate, which ends in bind, or by calling bind on an existing
 * root. bind checks each required child in order and throws with the resource name of the first
 * one that is missing.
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

import com.zenvirio.trucktax.eld.R;

public final class TrpShtLvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dtDft;

  @NonNull
  public final RelativeLayout dtLyt;

  @NonNull
  public final TextView dtTv;

  @NonNull
  public final TextView ldTypDft;

  @NonNull
  public final TextView ldTypTv;

  /**
   * Same object as rootView, because the root carries the main_layout id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView trpNoDft;

  @NonNull
  public final RelativeLayout trpNoLyt;

  @NonNull
  public final TextView trpNoTv;

  private TrpShtLvBinding(@NonNull LinearLayout rootView, @NonNull TextView dtDft,
      @NonNull RelativeLayout dtLyt, @NonNull TextView dtTv, @NonNull TextView ldTypDft,
      @NonNull TextView ldTypTv, @NonNull LinearLayout mainLayout, @NonNull TextView trpNoDft,
      @NonNull RelativeLayout trpNoLyt, @NonNull TextView trpNoTv) {
    this.rootView = rootView;
    this.dtDft = dtDft;
    this.dtLyt = dtLyt;
    this.dtTv = dtTv;
    this.ldTypDft = ldTypDft;
    this.ldTypTv = ldTypTv;
    this.mainLayout = mainLayout;
    this.trpNoDft = trpNoDft;
    this.trpNoLyt = trpNoLyt;
    this.trpNoTv = trpNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrpShtLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrpShtLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; parent must be non-null when
    // attachToParent is true, since it is added by hand.
    View root = inflater.inflate(R.layout.trp_sht_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrpShtLvBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw with id holding the failed
    // lookup's value.
    missingId: {
      id = R.id.dt_dft;
      TextView dtDft = ViewBindings.findChildViewById(rootView, id);
      if (dtDft == null) {
        break missingId;
      }

      id = R.id.dt_lyt;
      RelativeLayout dtLyt = ViewBindings.findChildViewById(rootView, id);
      if (dtLyt == null) {
        break missingId;
      }

      id = R.id.dt_tv;
      TextView dtTv = ViewBindings.findChildViewById(rootView, id);
      if (dtTv == null) {
        break missingId;
      }

      id = R.id.ld_typ_dft;
      TextView ldTypDft = ViewBindings.findChildViewById(rootView, id);
      if (ldTypDft == null) {
        break missingId;
      }

      id = R.id.ld_typ_tv;
      TextView ldTypTv = ViewBindings.findChildViewById(rootView, id);
      if (ldTypTv == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it cannot trigger the missing-view
      // path; id still holds R.id.ld_typ_tv at this point but is overwritten before the next
      // check.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.trp_no_dft;
      TextView trpNoDft = ViewBindings.findChildViewById(rootView, id);
      if (trpNoDft == null) {
        break missingId;
      }

      id = R.id.trp_no_lyt;
      RelativeLayout trpNoLyt = ViewBindings.findChildViewById(rootView, id);
      if (trpNoLyt == null) {
        break missingId;
      }

      id = R.id.trp_no_tv;
      TextView trpNoTv = ViewBindings.findChildViewById(rootView, id);
      if (trpNoTv == null) {
        break missingId;
      }

      return new TrpShtLvBinding((LinearLayout) rootView, dtDft, dtLyt, dtTv, ldTypDft, ldTypTv,
          mainLayout, trpNoDft, trpNoLyt, trpNoTv);
    }
    // Reports the first missing child by its resource name; the remaining children after it are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

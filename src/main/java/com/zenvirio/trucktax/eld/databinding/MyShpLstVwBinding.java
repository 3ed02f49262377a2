/*
 * Holds typed references to thirteen required views of the my_shp_lst_vw layout, nine TextViews
 * and four RelativeLayouts, under a LinearLayout root. inflate builds the view tree and hands it
 * to bind, and bind may also be given a tree inflated elsewhere. bind looks up every view by ID
 * beneath the root in a fixed order and creates the object only when all thirteen are found. A
 * missing view ends the lookup at once and raises a NullPointerException carrying that view's
 * resource name.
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

public final class MyShpLstVwBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; it is not itself one of the thirteen looked-up views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ctyDft;

  @NonNull
  public final RelativeLayout ctyLyt;

  @NonNull
  public final TextView ctyTv;

  @NonNull
  public final TextView ldTypTv;

  @NonNull
  public final TextView shpIdTv;

  @NonNull
  public final TextView shpNomDft;

  @NonNull
  public final RelativeLayout shpNomLyt;

  @NonNull
  public final TextView shpNomTv;

  @NonNull
  public final TextView stDft;

  @NonNull
  public final RelativeLayout stLyt;

  @NonNull
  public final TextView zipDft;

  @NonNull
  public final RelativeLayout zipLyt;

  @NonNull
  public final TextView zipTv;

  /**
   * Private; the only caller is bind, which passes views already checked for null.
   */
  private MyShpLstVwBinding(@NonNull LinearLayout rootView, @NonNull TextView ctyDft,
      @NonNull RelativeLayout ctyLyt, @NonNull TextView ctyTv, @NonNull TextView ldTypTv,
      @NonNull TextView shpIdTv, @NonNull TextView shpNomDft, @NonNull RelativeLayout shpNomLyt,
      @NonNull TextView shpNomTv, @NonNull TextView stDft, @NonNull RelativeLayout stLyt,
      @NonNull TextView zipDft, @NonNull RelativeLayout zipLyt, @NonNull TextView zipTv) {
    this.rootView = rootView;
    this.ctyDft = ctyDft;
    this.ctyLyt = ctyLyt;
    this.ctyTv = ctyTv;
    this.ldTypTv = ldTypTv;
    this.shpIdTv = shpIdTv;
    this.shpNomDft = shpNomDft;
    this.shpNomLyt = shpNomLyt;
    this.shpNomTv = shpNomTv;
    this.stDft = stDft;
    this.stLyt = stLyt;
    this.zipDft = zipDft;
    this.zipLyt = zipLyt;
    this.zipTv = zipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyShpLstVwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyShpLstVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which is
    // what bind needs; attaching is done separately.
    View root = inflater.inflate(R.layout.my_shp_lst_vw, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyShpLstVwBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cty_dft;
      TextView ctyDft = ViewBindings.findChildViewById(rootView, id);
      if (ctyDft == null) {
        break missingId;
      }

      // Layout containers are looked up the same way as text views; the result is assigned as a
      // RelativeLayout, so a view of another class under this ID would fail with
      // ClassCastException.
      id = R.id.cty_lyt;
      RelativeLayout ctyLyt = ViewBindings.findChildViewById(rootView, id);
      if (ctyLyt == null) {
        break missingId;
      }

      id = R.id.cty_tv;
      TextView ctyTv = ViewBindings.findChildViewById(rootView, id);
      if (ctyTv == null) {
        break missingId;
      }

      id = R.id.ld_typ_tv;
      TextView ldTypTv = ViewBindings.findChildViewById(rootView, id);
      if (ldTypTv == null) {
        break missingId;
      }

      id = R.id.shp_id_tv;
      TextView shpIdTv = ViewBindings.findChildViewById(rootView, id);
      if (shpIdTv == null) {
        break missingId;
      }

      id = R.id.shp_nom_dft;
      TextView shpNomDft = ViewBindings.findChildViewById(rootView, id);
      if (shpNomDft == null) {
        break missingId;
      }

      id = R.id.shp_nom_lyt;
      RelativeLayout shpNomLyt = ViewBindings.findChildViewById(rootView, id);
      if (shpNomLyt == null) {
        break missingId;
      }

      id = R.id.shp_nom_tv;
      TextView shpNomTv = ViewBindings.findChildViewById(rootView, id);
      if (shpNomTv == null) {
        break missingId;
      }

      id = R.id.st_dft;
      TextView stDft = ViewBindings.findChildViewById(rootView, id);
      if (stDft == null) {
        break missingId;
      }

      id = R.id.st_lyt;
      RelativeLayout stLyt = ViewBindings.findChildViewById(rootView, id);
      if (stLyt == null) {
        break missingId;
      }

      id = R.id.zip_dft;
      TextView zipDft = ViewBindings.findChildViewById(rootView, id);
      if (zipDft == null) {
        break missingId;
      }

      id = R.id.zip_lyt;
      RelativeLayout zipLyt = ViewBindings.findChildViewById(rootView, id);
      if (zipLyt == null) {
        break missingId;
      }

      id = R.id.zip_tv;
      TextView zipTv = ViewBindings.findChildViewById(rootView, id);
      if (zipTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new MyShpLstVwBinding((LinearLayout) rootView, ctyDft, ctyLyt, ctyTv, ldTypTv, shpIdTv,
          shpNomDft, shpNomLyt, shpNomTv, stDft, stLyt, zipDft, zipLyt, zipTv);
    }
    // Lookups stop at the first missing ID, so if cty_lyt and zip_tv are both absent, only cty_lyt
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to the views of the fragment_my_shipper layout, so callers
 * never look views up by id themselves. The usual path is inflate, which inflates the layout,
 * attaches it to a parent only if asked, and passes the root to bind. bind can also be called
 * directly on a root that is already inflated. It searches for each required id in a fixed order
 * and stops at the first one that is absent, throwing an exception that names it. Otherwise it
 * passes all the views to the private constructor, and the instance only holds these final
 * references afterwards.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public final class FragmentMyShipperBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and mainLayout holds the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and are set once in the constructor to the views bind found under
   * the matching R.id values, so none of them is null while the binding exists. They point into
   * the live inflated tree, so a change made through a field acts on the view shown on screen.
   */
  @NonNull
  public final TextView addShpAddErrTv;

  @NonNull
  public final EditText addShpAddEt;

  /**
   * The TextInputLayout and the EditText it wraps are bound as two separate fields, each found
   * under its own id, so code can reach either one without calling getEditText.
   */
  @NonNull
  public final TextInputLayout addShpAddEtLyt;

  @NonNull
  public final Button addShpBtn;

  @NonNull
  public final LinearLayout addShpBtnLyt;

  @NonNull
  public final ImageView addShpClsIv;

  @NonNull
  public final TextView addShpCtyErrTv;

  @NonNull
  public final EditText addShpCtyEt;

  @NonNull
  public final TextInputLayout addShpCtyEtLyt;

  @NonNull
  public final Button addShpCxlBtn;

  @NonNull
  public final LinearLayout addShpLyt;

  @NonNull
  public final TextView addShpNomErrTv;

  @NonNull
  public final EditText addShpNomEt;

  @NonNull
  public final TextInputLayout addShpNomEtLyt;

  @NonNull
  public final TextView addShpStHntTv;

  @NonNull
  public final TextView addShpStTv;

  @NonNull
  public final Button addShpSvBtn;

  @NonNull
  public final TextView addShpZipErrTv;

  @NonNull
  public final EditText addShpZipEt;

  @NonNull
  public final TextInputLayout addShpZipEtLyt;

  @NonNull
  public final TextView hdgTv;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout shpDtlLvLyt;

  @NonNull
  public final TextView shpDtlTv;

  @NonNull
  public final TextView shpIdHdnTv;

  /**
   * This class sets no adapter or rows on the ListView; the caller has to supply them.
   */
  @NonNull
  public final ListView shpLstVw;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * the call.
   */
  private FragmentMyShipperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addShpAddErrTv, @NonNull EditText addShpAddEt,
      @NonNull TextInputLayout addShpAddEtLyt, @NonNull Button addShpBtn,
      @NonNull LinearLayout addShpBtnLyt, @NonNull ImageView addShpClsIv,
      @NonNull TextView addShpCtyErrTv, @NonNull EditText addShpCtyEt,
      @NonNull TextInputLayout addShpCtyEtLyt, @NonNull Button addShpCxlBtn,
      @NonNull LinearLayout addShpLyt, @NonNull TextView addShpNomErrTv,
      @NonNull EditText addShpNomEt, @NonNull TextInputLayout addShpNomEtLyt,
      @NonNull TextView addShpStHntTv, @NonNull TextView addShpStTv, @NonNull Button addShpSvBtn,
      @NonNull TextView addShpZipErrTv, @NonNull EditText addShpZipEt,
      @NonNull TextInputLayout addShpZipEtLyt, @NonNull TextView hdgTv,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout shpDtlLvLyt,
      @NonNull TextView shpDtlTv, @NonNull TextView shpIdHdnTv, @NonNull ListView shpLstVw) {
    this.rootView = rootView;
    this.addShpAddErrTv = addShpAddErrTv;
    this.addShpAddEt = addShpAddEt;
    this.addShpAddEtLyt = addShpAddEtLyt;
    this.addShpBtn = addShpBtn;
    this.addShpBtnLyt = addShpBtnLyt;
    this.addShpClsIv = addShpClsIv;
    this.addShpCtyErrTv = addShpCtyErrTv;
    this.addShpCtyEt = addShpCtyEt;
    this.addShpCtyEtLyt = addShpCtyEtLyt;
    this.addShpCxlBtn = addShpCxlBtn;
    this.addShpLyt = addShpLyt;
    this.addShpNomErrTv = addShpNomErrTv;
    this.addShpNomEt = addShpNomEt;
    this.addShpNomEtLyt = addShpNomEtLyt;
    this.addShpStHntTv = addShpStHntTv;
    this.addShpStTv = addShpStTv;
    this.addShpSvBtn = addShpSvBtn;
    this.addShpZipErrTv = addShpZipErrTv;
    this.addShpZipEt = addShpZipEt;
    this.addShpZipEtLyt = addShpZipEtLyt;
    this.hdgTv = hdgTv;
    this.mainLayout = mainLayout;
    this.shpDtlLvLyt = shpDtlLvLyt;
    this.shpDtlTv = shpDtlTv;
    this.shpIdHdnTv = shpIdHdnTv;
    this.shpLstVw = shpLstVw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyShipperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater ignores the layout_* attributes of the root,
    // and whoever adds the root to a container later must give it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyShipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A given parent is only used to build LayoutParams
    // for the root, and bind receives the layout's own root rather than the parent, which an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_my_shipper, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyShipperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before it searches, so a break leaves id holding the first
    // id not found, in the order below. For example, if only shp_lst_vw is absent, every earlier
    // lookup succeeds and that id is reported. Reaching the return means every view was found.
    missingId: {
      id = R.id.add_shp_add_err_tv;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // type, so a view of some other class under this id throws ClassCastException here instead
      // of breaking out with null.
      TextView addShpAddErrTv = ViewBindings.findChildViewById(rootView, id);
      if (addShpAddErrTv == null) {
        break missingId;
      }

      id = R.id.add_shp_add_et;
      EditText addShpAddEt = ViewBindings.findChildViewById(rootView, id);
      if (addShpAddEt == null) {
        break missingId;
      }

      id = R.id.add_shp_add_et_lyt;
      TextInputLayout addShpAddEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (addShpAddEtLyt == null) {
        break missingId;
      }

      id = R.id.add_shp_btn;
      Button addShpBtn = ViewBindings.findChildViewById(rootView, id);
      if (addShpBtn == null) {
        break missingId;
      }

      id = R.id.add_shp_btn_lyt;
      LinearLayout addShpBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (addShpBtnLyt == null) {
        break missingId;
      }

      id = R.id.add_shp_cls_iv;
      ImageView addShpClsIv = ViewBindings.findChildViewById(rootView, id);
      if (addShpClsIv == null) {
        break missingId;
      }

      id = R.id.add_shp_cty_err_tv;
      TextView addShpCtyErrTv = ViewBindings.findChildViewById(rootView, id);
      if (addShpCtyErrTv == null) {
        break missingId;
      }

      id = R.id.add_shp_cty_et;
      EditText addShpCtyEt = ViewBindings.findChildViewById(rootView, id);
      if (addShpCtyEt == null) {
        break missingId;
      }

      id = R.id.add_shp_cty_et_lyt;
      TextInputLayout addShpCtyEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (addShpCtyEtLyt == null) {
        break missingId;
      }

      id = R.id.add_shp_cxl_btn;
      Button addShpCxlBtn = ViewBindings.findChildViewById(rootView, id);
      if (addShpCxlBtn == null) {
        break missingId;
      }

      id = R.id.add_shp_lyt;
      LinearLayout addShpLyt = ViewBindings.findChildViewById(rootView, id);
      if (addShpLyt == null) {
        break missingId;
      }

      id = R.id.add_shp_nom_err_tv;
      TextView addShpNomErrTv = ViewBindings.findChildViewById(rootView, id);
      if (addShpNomErrTv == null) {
        break missingId;
      }

      id = R.id.add_shp_nom_et;
      EditText addShpNomEt = ViewBindings.findChildViewById(rootView, id);
      if (addShpNomEt == null) {
        break missingId;
      }

      id = R.id.add_shp_nom_et_lyt;
      TextInputLayout addShpNomEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (addShpNomEtLyt == null) {
        break missingId;
      }

      id = R.id.add_shp_st_hnt_tv;
      TextView addShpStHntTv = ViewBindings.findChildViewById(rootView, id);
      if (addShpStHntTv == null) {
        break missingId;
      }

      id = R.id.add_shp_st_tv;
      TextView addShpStTv = ViewBindings.findChildViewById(rootView, id);
      if (addShpStTv == null) {
        break missingId;
      }

      id = R.id.add_shp_sv_btn;
      Button addShpSvBtn = ViewBindings.findChildViewById(rootView, id);
      if (addShpSvBtn == null) {
        break missingId;
      }

      id = R.id.add_shp_zip_err_tv;
      TextView addShpZipErrTv = ViewBindings.findChildViewById(rootView, id);
      if (addShpZipErrTv == null) {
        break missingId;
      }

      id = R.id.add_shp_zip_et;
      EditText addShpZipEt = ViewBindings.findChildViewById(rootView, id);
      if (addShpZipEt == null) {
        break missingId;
      }

      id = R.id.add_shp_zip_et_lyt;
      TextInputLayout addShpZipEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (addShpZipEtLyt == null) {
        break missingId;
      }

      id = R.id.hdg_tv;
      TextView hdgTv = ViewBindings.findChildViewById(rootView, id);
      if (hdgTv == null) {
        break missingId;
      }

      // The root is the layout's top view, so no id is searched for it; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.shp_dtl_lv_lyt;
      LinearLayout shpDtlLvLyt = ViewBindings.findChildViewById(rootView, id);
      if (shpDtlLvLyt == null) {
        break missingId;
      }

      id = R.id.shp_dtl_tv;
      TextView shpDtlTv = ViewBindings.findChildViewById(rootView, id);
      if (shpDtlTv == null) {
        break missingId;
      }

      id = R.id.shp_id_hdn_tv;
      TextView shpIdHdnTv = ViewBindings.findChildViewById(rootView, id);
      if (shpIdHdnTv == null) {
        break missingId;
      }

      id = R.id.shp_lst_vw;
      ListView shpLstVw = ViewBindings.findChildViewById(rootView, id);
      if (shpLstVw == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and mainLayout end up referring
      // to the same object.
      return new FragmentMyShipperBinding((LinearLayout) rootView, addShpAddErrTv, addShpAddEt,
          addShpAddEtLyt, addShpBtn, addShpBtnLyt, addShpClsIv, addShpCtyErrTv, addShpCtyEt,
          addShpCtyEtLyt, addShpCxlBtn, addShpLyt, addShpNomErrTv, addShpNomEt, addShpNomEtLyt,
          addShpStHntTv, addShpStTv, addShpSvBtn, addShpZipErrTv, addShpZipEt, addShpZipEtLyt,
          hdgTv, mainLayout, shpDtlLvLyt, shpDtlTv, shpIdHdnTv, shpLstVw);
    }
    // Only reached by a break. getResourceName turns the numeric id into its full resource name,
    // for example one ending in id/hdg_tv when the heading view is absent, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

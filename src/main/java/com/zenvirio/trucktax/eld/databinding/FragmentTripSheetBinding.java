/*
 * Binds the views of the fragment_trip_sheet layout to typed final fields, so a fragment can reach
 * its buttons, text fields, lists and containers without its own findViewById calls. Control
 * enters through inflate, which inflates the layout and passes the root to bind, or directly
 * through bind for a root that is already inflated. bind resolves the child ids one after another
 * and calls the private constructor only when none is missing. Otherwise it stops at the first
 * missing id and throws with that id's resource name. Every field is final, so an instance's view
 * references are fixed once built, and getRoot hands back the LinearLayout root that the caller
 * places on screen.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;

/**
 * Implements ViewBinding, whose single contract method is getRoot, so generic code that holds any
 * ViewBinding can still reach the inflated hierarchy. The class is final and its constructor
 * private, which leaves the static inflate and bind methods as the only ways to obtain an
 * instance.
 */
public final class FragmentTripSheetBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot. It holds the same object as mainLayout,
   * because bind passes the one root reference into both constructor slots.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from id add_con_btn, which is a different id from add_cons_btn behind addConsBtn; bind
   * requires both to exist, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Button addConBtn;

  /**
   * A LinearLayout found by id add_con_lyt under the root; the binding only holds the reference
   * and sets no visibility or children on it.
   */
  @NonNull
  public final LinearLayout addConLyt;

  /**
   * Comes from id add_cons_btn. Its name differs from addConBtn by one letter, so check which of
   * the two a listener is meant for before wiring it.
   */
  @NonNull
  public final Button addConsBtn;

  @NonNull
  public final Button addDvrBtn;

  /**
   * One of three ListView fields, with conLv and ldLstVw. The binding attaches no adapter to any
   * of them, so each list stays empty until the calling code sets one.
   */
  @NonNull
  public final ListView addDvrLv;

  @NonNull
  public final Button addLdShtBtn;

  @NonNull
  public final LinearLayout addLsBtnLyt;

  /**
   * A TextView from id add_shp_add_err_tv. It is resolved like any other child and carries no link
   * to addShpAddEt beyond both lying under the same root.
   */
  @NonNull
  public final TextView addShpAddErrTv;

  /**
   * This EditText and addShpAddEtLyt below come from two separate ids, add_shp_add_et and
   * add_shp_add_et_lyt. bind fetches each from the root on its own, so neither reference is
   * derived from the other.
   */
  @NonNull
  public final EditText addShpAddEt;

  /**
   * The TextInputLayout half of the pair with addShpAddEt. The same EditText-plus-TextInputLayout
   * pattern repeats for the other *Et and *EtLyt fields below, each pair built from two
   * independent lookups.
   */
  @NonNull
  public final TextInputLayout addShpAddEtLyt;

  @NonNull
  public final Button addShpBtn;

  /**
   * One of three separate ImageView fields, with clsIv and ldDtlClsIv, each from its own id
   * (add_shp_cls_iv, cls_iv, ld_dtl_cls_iv). A click handler set on one has no effect on the
   * others.
   */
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
  public final Button bckLdShtBtn;

  @NonNull
  public final LinearLayout bckSveAddLyt;

  @NonNull
  public final TextView blHntTv;

  @NonNull
  public final EditText blLdNoEt;

  @NonNull
  public final TextInputLayout blLdNoEtLyt;

  /**
   * Found by id cls_iv. This is a different view from addShpClsIv and ldDtlClsIv even though the
   * three share a suffix.
   */
  @NonNull
  public final ImageView clsIv;

  @NonNull
  public final TextView coDvrTv;

  @NonNull
  public final EditText conAddEt;

  @NonNull
  public final TextInputLayout conAddEtLyt;

  @NonNull
  public final TextView conAddHntTv;

  @NonNull
  public final EditText conCtyEt;

  @NonNull
  public final TextInputLayout conCtyEtLyt;

  @NonNull
  public final TextView conCtyHntTv;

  @NonNull
  public final EditText conDtEt;

  @NonNull
  public final TextInputLayout conDtEtLyt;

  /**
   * ListView from id con_lv. Like the other lists it is only looked up here; item layout, adapter
   * and click handling are left to the caller.
   */
  @NonNull
  public final ListView conLv;

  @NonNull
  public final EditText conNomEt;

  @NonNull
  public final TextInputLayout conNomEtLyt;

  @NonNull
  public final TextView conNomHntTv;

  @NonNull
  public final EditText conZipEt;

  @NonNull
  public final TextInputLayout conZipEtLyt;

  @NonNull
  public final TextView conZipHntTv;

  @NonNull
  public final LinearLayout consignDtlLyt;

  @NonNull
  public final Button cxlConBtn;

  /**
   * Typed as MultilineEditText rather than EditText. The lookup in bind casts to this type, so a
   * layout that puts a plain EditText at desc_et fails in bind with a ClassCastException rather
   * than returning null.
   */
  @NonNull
  public final MultilineEditText descEt;

  @NonNull
  public final TextInputLayout descEtLyt;

  @NonNull
  public final TextView descHntTv;

  @NonNull
  public final TextView destHntTv;

  @NonNull
  public final TextView destTv;

  @NonNull
  public final EditText dtEt;

  @NonNull
  public final TextInputLayout dtEtLyt;

  @NonNull
  public final TextView dtHntTv;

  /**
   * Comes from id dvr_hdn_id_tv, which is distinct from dvr_id_hdn_tv behind dvrIdHdnTv. The two
   * names hold the same words in a different order, yet bind looks both up and needs both present.
   */
  @NonNull
  public final TextView dvrHdnIdTv;

  @NonNull
  public final TextView dvrHntTv;

  /**
   * The second of the two near-identical fields; it is bound from dvr_id_hdn_tv. Changing one of
   * these ids in the layout affects only the field tied to it.
   */
  @NonNull
  public final TextView dvrIdHdnTv;

  /**
   * dvrTv, dvrTxtVw and usrDvrTv are three separate TextViews from three ids, so text written to
   * one is not mirrored in the others.
   */
  @NonNull
  public final TextView dvrTv;

  @NonNull
  public final TextView dvrTxtVw;

  @NonNull
  public final TextView dvyHntTv;

  @NonNull
  public final EditText dvyNtEt;

  @NonNull
  public final TextInputLayout dvyNtEtLyt;

  @NonNull
  public final Button ldBckBtn;

  @NonNull
  public final ImageView ldDtlClsIv;

  @NonNull
  public final TextView ldDtlTv;

  /**
   * ListView from id ld_lst_vw, the third list in this binding beside addDvrLv and conLv.
   */
  @NonNull
  public final ListView ldLstVw;

  @NonNull
  public final EditText ldNoEt;

  @NonNull
  public final TextInputLayout ldNoEtLyt;

  @NonNull
  public final TextView ldNoHntTv;

  @NonNull
  public final TextView ldNoTv;

  @NonNull
  public final LinearLayout ldShtDtlLyt;

  @NonNull
  public final LinearLayout ldShtLvLyt;

  @NonNull
  public final Button ldSvBtn;

  @NonNull
  public final TextView ldTypHntTv;

  @NonNull
  public final TextView ldTypTv;

  /**
   * Not looked up by id like the other fields: bind sets it by casting the root view itself. It
   * therefore refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView orgHntTv;

  @NonNull
  public final TextView orgTv;

  @NonNull
  public final TextView pkgTypHntTv;

  @NonNull
  public final TextView poHntTv;

  @NonNull
  public final EditText poNoEt;

  @NonNull
  public final TextInputLayout poNoEtLyt;

  @NonNull
  public final EditText qnEt;

  @NonNull
  public final TextInputLayout qnEtLyt;

  @NonNull
  public final TextView qnHntTv;

  /**
   * ScrollView from id scl_vw. It is a child found beneath the root, not the root itself, which
   * stays the LinearLayout held in rootView.
   */
  @NonNull
  public final ScrollView sclVw;

  @NonNull
  public final TextView shpAddHntTv;

  @NonNull
  public final TextView shpAddTv;

  @NonNull
  public final TextView shpCtyHntTv;

  @NonNull
  public final TextView shpCtyTv;

  @NonNull
  public final TextView shpHntTv;

  @NonNull
  public final TextView shpIdTv;

  @NonNull
  public final TextView shpStHntTv;

  @NonNull
  public final TextView shpStTv;

  @NonNull
  public final TextView shpTv;

  @NonNull
  public final TextView shpZipCdHntTv;

  @NonNull
  public final TextView shpZipCdTv;

  @NonNull
  public final TextView stErrTv;

  @NonNull
  public final TextView stHntTv;

  @NonNull
  public final TextView stTv;

  @NonNull
  public final Button svConBtn;

  @NonNull
  public final Button sveLdDtlOnlyBtn;

  @NonNull
  public final EditText trNoEt;

  @NonNull
  public final TextInputLayout trNoEtLyt;

  @NonNull
  public final TextView trlNoHntTv;

  @NonNull
  public final EditText typEt;

  @NonNull
  public final TextInputLayout typEtLyt;

  @NonNull
  public final TextView usrDvrTv;

  @NonNull
  public final TextView vehTypHntTv;

  @NonNull
  public final TextView vehTypTv;

  @NonNull
  public final EditText wghEt;

  @NonNull
  public final TextInputLayout wghEtLyt;

  @NonNull
  public final TextView wghHntTv;

  /**
   * Private, so only bind creates instances. It takes the root first and then one view per field
   * in field order, and performs no null checks of its own; the non-null guarantee rests on bind
   * having checked each lookup before calling it.
   */
  private FragmentTripSheetBinding(@NonNull LinearLayout rootView, @NonNull Button addConBtn,
      @NonNull LinearLayout addConLyt, @NonNull Button addConsBtn, @NonNull Button addDvrBtn,
      @NonNull ListView addDvrLv, @NonNull Button addLdShtBtn, @NonNull LinearLayout addLsBtnLyt,
      @NonNull TextView addShpAddErrTv, @NonNull EditText addShpAddEt,
      @NonNull TextInputLayout addShpAddEtLyt, @NonNull Button addShpBtn,
      @NonNull ImageView addShpClsIv, @NonNull TextView addShpCtyErrTv,
      @NonNull EditText addShpCtyEt, @NonNull TextInputLayout addShpCtyEtLyt,
      @NonNull Button addShpCxlBtn, @NonNull LinearLayout addShpLyt,
      @NonNull TextView addShpNomErrTv, @NonNull EditText addShpNomEt,
      @NonNull TextInputLayout addShpNomEtLyt, @NonNull TextView addShpStHntTv,
      @NonNull TextView addShpStTv, @NonNull Button addShpSvBtn, @NonNull TextView addShpZipErrTv,
      @NonNull EditText addShpZipEt, @NonNull TextInputLayout addShpZipEtLyt,
      @NonNull Button bckLdShtBtn, @NonNull LinearLayout bckSveAddLyt, @NonNull TextView blHntTv,
      @NonNull EditText blLdNoEt, @NonNull TextInputLayout blLdNoEtLyt, @NonNull ImageView clsIv,
      @NonNull TextView coDvrTv, @NonNull EditText conAddEt,
      @NonNull TextInputLayout conAddEtLyt, @NonNull TextView conAddHntTv,
      @NonNull EditText conCtyEt, @NonNull TextInputLayout conCtyEtLyt,
      @NonNull TextView conCtyHntTv, @NonNull EditText conDtEt, @NonNull TextInputLayout conDtEtLyt,
      @NonNull ListView conLv, @NonNull EditText conNomEt, @NonNull TextInputLayout conNomEtLyt,
      @NonNull TextView conNomHntTv, @NonNull EditText conZipEt,
      @NonNull TextInputLayout conZipEtLyt, @NonNull TextView conZipHntTv,
      @NonNull LinearLayout consignDtlLyt, @NonNull Button cxlConBtn,
      @NonNull MultilineEditText descEt, @NonNull TextInputLayout descEtLyt,
      @NonNull TextView descHntTv, @NonNull TextView destHntTv, @NonNull TextView destTv,
      @NonNull EditText dtEt, @NonNull TextInputLayout dtEtLyt, @NonNull TextView dtHntTv,
      @NonNull TextView dvrHdnIdTv, @NonNull TextView dvrHntTv, @NonNull TextView dvrIdHdnTv,
      @NonNull TextView dvrTv, @NonNull TextView dvrTxtVw, @NonNull TextView dvyHntTv,
      @NonNull EditText dvyNtEt, @NonNull TextInputLayout dvyNtEtLyt, @NonNull Button ldBckBtn,
      @NonNull ImageView ldDtlClsIv, @NonNull TextView ldDtlTv, @NonNull ListView ldLstVw,
      @NonNull EditText ldNoEt, @NonNull TextInputLayout ldNoEtLyt, @NonNull TextView ldNoHntTv,
      @NonNull TextView ldNoTv, @NonNull LinearLayout ldShtDtlLyt,
      @NonNull LinearLayout ldShtLvLyt, @NonNull Button ldSvBtn, @NonNull TextView ldTypHntTv,
      @NonNull TextView ldTypTv, @NonNull LinearLayout mainLayout, @NonNull TextView orgHntTv,
      @NonNull TextView orgTv, @NonNull TextView pkgTypHntTv, @NonNull TextView poHntTv,
      @NonNull EditText poNoEt, @NonNull TextInputLayout poNoEtLyt, @NonNull EditText qnEt,
      @NonNull TextInputLayout qnEtLyt, @NonNull TextView qnHntTv, @NonNull ScrollView sclVw,
      @NonNull TextView shpAddHntTv, @NonNull TextView shpAddTv, @NonNull TextView shpCtyHntTv,
      @NonNull TextView shpCtyTv, @NonNull TextView shpHntTv, @NonNull TextView shpIdTv,
      @NonNull TextView shpStHntTv, @NonNull TextView shpStTv, @NonNull TextView shpTv,
      @NonNull TextView shpZipCdHntTv, @NonNull TextView shpZipCdTv, @NonNull TextView stErrTv,
      @NonNull TextView stHntTv, @NonNull TextView stTv, @NonNull Button svConBtn,
      @NonNull Button sveLdDtlOnlyBtn, @NonNull EditText trNoEt,
      @NonNull TextInputLayout trNoEtLyt, @NonNull TextView trlNoHntTv, @NonNull EditText typEt,
      @NonNull TextInputLayout typEtLyt, @NonNull TextView usrDvrTv,
      @NonNull TextView vehTypHntTv, @NonNull TextView vehTypTv, @NonNull EditText wghEt,
      @NonNull TextInputLayout wghEtLyt, @NonNull TextView wghHntTv) {
    // Plain assignments from here to the end of the constructor. The parameter list and this
    // sequence must stay in the same order as the argument list in bind, because many neighbouring
    // parameters share a type and a swap would compile while binding the wrong view.
    this.rootView = rootView;
    this.addConBtn = addConBtn;
    this.addConLyt = addConLyt;
    this.addConsBtn = addConsBtn;
    this.addDvrBtn = addDvrBtn;
    this.addDvrLv = addDvrLv;
    this.addLdShtBtn = addLdShtBtn;
    this.addLsBtnLyt = addLsBtnLyt;
    this.addShpAddErrTv = addShpAddErrTv;
    this.addShpAddEt = addShpAddEt;
    this.addShpAddEtLyt = addShpAddEtLyt;
    this.addShpBtn = addShpBtn;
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
    this.bckLdShtBtn = bckLdShtBtn;
    this.bckSveAddLyt = bckSveAddLyt;
    this.blHntTv = blHntTv;
    this.blLdNoEt = blLdNoEt;
    this.blLdNoEtLyt = blLdNoEtLyt;
    this.clsIv = clsIv;
    this.coDvrTv = coDvrTv;
    this.conAddEt = conAddEt;
    this.conAddEtLyt = conAddEtLyt;
    this.conAddHntTv = conAddHntTv;
    this.conCtyEt = conCtyEt;
    this.conCtyEtLyt = conCtyEtLyt;
    this.conCtyHntTv = conCtyHntTv;
    this.conDtEt = conDtEt;
    this.conDtEtLyt = conDtEtLyt;
    this.conLv = conLv;
    this.conNomEt = conNomEt;
    this.conNomEtLyt = conNomEtLyt;
    this.conNomHntTv = conNomHntTv;
    this.conZipEt = conZipEt;
    this.conZipEtLyt = conZipEtLyt;
    this.conZipHntTv = conZipHntTv;
    this.consignDtlLyt = consignDtlLyt;
    this.cxlConBtn = cxlConBtn;
    this.descEt = descEt;
    this.descEtLyt = descEtLyt;
    this.descHntTv = descHntTv;
    this.destHntTv = destHntTv;
    this.destTv = destTv;
    this.dtEt = dtEt;
    this.dtEtLyt = dtEtLyt;
    this.dtHntTv = dtHntTv;
    this.dvrHdnIdTv = dvrHdnIdTv;
    this.dvrHntTv = dvrHntTv;
    this.dvrIdHdnTv = dvrIdHdnTv;
    this.dvrTv = dvrTv;
    this.dvrTxtVw = dvrTxtVw;
    this.dvyHntTv = dvyHntTv;
    this.dvyNtEt = dvyNtEt;
    this.dvyNtEtLyt = dvyNtEtLyt;
    this.ldBckBtn = ldBckBtn;
    this.ldDtlClsIv = ldDtlClsIv;
    this.ldDtlTv = ldDtlTv;
    this.ldLstVw = ldLstVw;
    this.ldNoEt = ldNoEt;
    this.ldNoEtLyt = ldNoEtLyt;
    this.ldNoHntTv = ldNoHntTv;
    this.ldNoTv = ldNoTv;
    this.ldShtDtlLyt = ldShtDtlLyt;
    this.ldShtLvLyt = ldShtLvLyt;
    this.ldSvBtn = ldSvBtn;
    this.ldTypHntTv = ldTypHntTv;
    this.ldTypTv = ldTypTv;
    // Receives the same reference as rootView, so mainLayout and getRoot return one object.
    this.mainLayout = mainLayout;
    this.orgHntTv = orgHntTv;
    this.orgTv = orgTv;
    this.pkgTypHntTv = pkgTypHntTv;
    this.poHntTv = poHntTv;
    this.poNoEt = poNoEt;
    this.poNoEtLyt = poNoEtLyt;
    this.qnEt = qnEt;
    this.qnEtLyt = qnEtLyt;
    this.qnHntTv = qnHntTv;
    this.sclVw = sclVw;
    this.shpAddHntTv = shpAddHntTv;
    this.shpAddTv = shpAddTv;
    this.shpCtyHntTv = shpCtyHntTv;
    this.shpCtyTv = shpCtyTv;
    this.shpHntTv = shpHntTv;
    this.shpIdTv = shpIdTv;
    this.shpStHntTv = shpStHntTv;
    this.shpStTv = shpStTv;
    this.shpTv = shpTv;
    this.shpZipCdHntTv = shpZipCdHntTv;
    this.shpZipCdTv = shpZipCdTv;
    this.stErrTv = stErrTv;
    this.stHntTv = stHntTv;
    this.stTv = stTv;
    this.svConBtn = svConBtn;
    this.sveLdDtlOnlyBtn = sveLdDtlOnlyBtn;
    this.trNoEt = trNoEt;
    this.trNoEtLyt = trNoEtLyt;
    this.trlNoHntTv = trlNoHntTv;
    this.typEt = typEt;
    this.typEtLyt = typEtLyt;
    this.usrDvrTv = usrDvrTv;
    this.vehTypHntTv = vehTypHntTv;
    this.vehTypTv = vehTypTv;
    this.wghEt = wghEt;
    this.wghEtLyt = wghEtLyt;
    this.wghHntTv = wghHntTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup; the hierarchy is the one bind received.
    return rootView;
  }

  /**
   * Convenience form that passes a null parent. With no parent the inflater has nothing to build
   * layout params from, so the root's layout_width and layout_height from XML are not applied
   * until the view is added to some container.
   */
  @NonNull
  public static FragmentTripSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the returned root is not added anywhere and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  /**
   * Main inflate path: inflate the layout, optionally add it to parent, then resolve the child
   * views through bind. A caller that passes true for attachToParent must also pass a non-null
   * parent.
   */
  @NonNull
  public static FragmentTripSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the layout's own root rather than the parent. Passing parent here still lets the inflater
    // create layout params suited to that parent for the root.
    View root = inflater.inflate(R.layout.fragment_trip_sheet, parent, false);
    // Attaching is done by hand after inflation so that root, not parent, is what bind receives.
    // With a null parent and true here, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot is this same root, whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Validates and collects the children of an inflated root. The root must be a LinearLayout,
   * because it is cast to that type for mainLayout and for the constructor; otherwise a
   * ClassCastException follows once the lookups before that cast succeed.
   */
  @NonNull
  public static FragmentTripSheetBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labelled block used as a forward jump: any break leaves the block, skips the return, and
    // falls through to the error code after it, where id still holds the value set just before the
    // failed lookup.
    missingId: {
      // id is set before each lookup so it always names the view that failed when a break happens.
      // For example, if add_con_btn exists but add_con_lyt does not, id equals R.id.add_con_lyt at
      // the break and that name appears in the exception message.
      id = R.id.add_con_btn;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when no view has the id. The generic result is cast to the
      // declared type on assignment.
      Button addConBtn = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole bind at once; the remaining ids are not checked, so a layout
      // missing several views reports only the first one in this order.
      if (addConBtn == null) {
        break missingId;
      }

      id = R.id.add_con_lyt;
      LinearLayout addConLyt = ViewBindings.findChildViewById(rootView, id);
      if (addConLyt == null) {
        break missingId;
      }

      id = R.id.add_cons_btn;
      Button addConsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addConsBtn == null) {
        break missingId;
      }

      id = R.id.add_dvr_btn;
      Button addDvrBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDvrBtn == null) {
        break missingId;
      }

      id = R.id.add_dvr_lv;
      ListView addDvrLv = ViewBindings.findChildViewById(rootView, id);
      if (addDvrLv == null) {
        break missingId;
      }

      id = R.id.add_ld_sht_btn;
      Button addLdShtBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLdShtBtn == null) {
        break missingId;
      }

      id = R.id.add_ls_btn_lyt;
      LinearLayout addLsBtnLyt = ViewBindings.findChildViewById(rootView, id);
      if (addLsBtnLyt == null) {
        break missingId;
      }

      id = R.id.add_shp_add_err_tv;
      TextView addShpAddErrTv = ViewBindings.findChildViewById(rootView, id);
      if (addShpAddErrTv == null) {
        break missingId;
      }

      // This lookup and the next fetch the EditText and its TextInputLayout by separate ids, so
      // the layout must keep both ids; renaming only one of them fails here or at the following
      // step.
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

      id = R.id.bck_ld_sht_btn;
      Button bckLdShtBtn = ViewBindings.findChildViewById(rootView, id);
      if (bckLdShtBtn == null) {
        break missingId;
      }

      id = R.id.bck_sve_add_lyt;
      LinearLayout bckSveAddLyt = ViewBindings.findChildViewById(rootView, id);
      if (bckSveAddLyt == null) {
        break missingId;
      }

      id = R.id.bl_hnt_tv;
      TextView blHntTv = ViewBindings.findChildViewById(rootView, id);
      if (blHntTv == null) {
        break missingId;
      }

      id = R.id.bl_ld_no_et;
      EditText blLdNoEt = ViewBindings.findChildViewById(rootView, id);
      if (blLdNoEt == null) {
        break missingId;
      }

      id = R.id.bl_ld_no_et_lyt;
      TextInputLayout blLdNoEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (blLdNoEtLyt == null) {
        break missingId;
      }

      id = R.id.cls_iv;
      ImageView clsIv = ViewBindings.findChildViewById(rootView, id);
      if (clsIv == null) {
        break missingId;
      }

      id = R.id.co_dvr_tv;
      TextView coDvrTv = ViewBindings.findChildViewById(rootView, id);
      if (coDvrTv == null) {
        break missingId;
      }

      id = R.id.con_add_et;
      EditText conAddEt = ViewBindings.findChildViewById(rootView, id);
      if (conAddEt == null) {
        break missingId;
      }

      id = R.id.con_add_et_lyt;
      TextInputLayout conAddEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (conAddEtLyt == null) {
        break missingId;
      }

      id = R.id.con_add_hnt_tv;
      TextView conAddHntTv = ViewBindings.findChildViewById(rootView, id);
      if (conAddHntTv == null) {
        break missingId;
      }

      id = R.id.con_cty_et;
      EditText conCtyEt = ViewBindings.findChildViewById(rootView, id);
      if (conCtyEt == null) {
        break missingId;
      }

      id = R.id.con_cty_et_lyt;
      TextInputLayout conCtyEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (conCtyEtLyt == null) {
        break missingId;
      }

      id = R.id.con_cty_hnt_tv;
      TextView conCtyHntTv = ViewBindings.findChildViewById(rootView, id);
      if (conCtyHntTv == null) {
        break missingId;
      }

      id = R.id.con_dt_et;
      EditText conDtEt = ViewBindings.findChildViewById(rootView, id);
      if (conDtEt == null) {
        break missingId;
      }

      id = R.id.con_dt_et_lyt;
      TextInputLayout conDtEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (conDtEtLyt == null) {
        break missingId;
      }

      id = R.id.con_lv;
      ListView conLv = ViewBindings.findChildViewById(rootView, id);
      if (conLv == null) {
        break missingId;
      }

      id = R.id.con_nom_et;
      EditText conNomEt = ViewBindings.findChildViewById(rootView, id);
      if (conNomEt == null) {
        break missingId;
      }

      id = R.id.con_nom_et_lyt;
      TextInputLayout conNomEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (conNomEtLyt == null) {
        break missingId;
      }

      id = R.id.con_nom_hnt_tv;
      TextView conNomHntTv = ViewBindings.findChildViewById(rootView, id);
      if (conNomHntTv == null) {
        break missingId;
      }

      id = R.id.con_zip_et;
      EditText conZipEt = ViewBindings.findChildViewById(rootView, id);
      if (conZipEt == null) {
        break missingId;
      }

      id = R.id.con_zip_et_lyt;
      TextInputLayout conZipEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (conZipEtLyt == null) {
        break missingId;
      }

      id = R.id.con_zip_hnt_tv;
      TextView conZipHntTv = ViewBindings.findChildViewById(rootView, id);
      if (conZipHntTv == null) {
        break missingId;
      }

      id = R.id.consign_dtl_lyt;
      LinearLayout consignDtlLyt = ViewBindings.findChildViewById(rootView, id);
      if (consignDtlLyt == null) {
        break missingId;
      }

      id = R.id.cxl_con_btn;
      Button cxlConBtn = ViewBindings.findChildViewById(rootView, id);
      if (cxlConBtn == null) {
        break missingId;
      }

      // The one lookup whose target type is the custom MultilineEditText; if the view found at
      // desc_et is another class, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      id = R.id.desc_et;
      // The explicit type on the left supplies the generic type argument, which is what produces
      // the cast mentioned above.
      MultilineEditText descEt = ViewBindings.findChildViewById(rootView, id);
      if (descEt == null) {
        break missingId;
      }

      id = R.id.desc_et_lyt;
      TextInputLayout descEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (descEtLyt == null) {
        break missingId;
      }

      id = R.id.desc_hnt_tv;
      TextView descHntTv = ViewBindings.findChildViewById(rootView, id);
      if (descHntTv == null) {
        break missingId;
      }

      id = R.id.dest_hnt_tv;
      TextView destHntTv = ViewBindings.findChildViewById(rootView, id);
      if (destHntTv == null) {
        break missingId;
      }

      id = R.id.dest_tv;
      TextView destTv = ViewBindings.findChildViewById(rootView, id);
      if (destTv == null) {
        break missingId;
      }

      id = R.id.dt_et;
      EditText dtEt = ViewBindings.findChildViewById(rootView, id);
      if (dtEt == null) {
        break missingId;
      }

      id = R.id.dt_et_lyt;
      TextInputLayout dtEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (dtEtLyt == null) {
        break missingId;
      }

      id = R.id.dt_hnt_tv;
      TextView dtHntTv = ViewBindings.findChildViewById(rootView, id);
      if (dtHntTv == null) {
        break missingId;
      }

      // The next two lookups among these, dvr_hdn_id_tv and dvr_id_hdn_tv, are separate ids, and
      // both are required.
      id = R.id.dvr_hdn_id_tv;
      TextView dvrHdnIdTv = ViewBindings.findChildViewById(rootView, id);
      if (dvrHdnIdTv == null) {
        break missingId;
      }

      id = R.id.dvr_hnt_tv;
      TextView dvrHntTv = ViewBindings.findChildViewById(rootView, id);
      if (dvrHntTv == null) {
        break missingId;
      }

      id = R.id.dvr_id_hdn_tv;
      TextView dvrIdHdnTv = ViewBindings.findChildViewById(rootView, id);
      if (dvrIdHdnTv == null) {
        break missingId;
      }

      id = R.id.dvr_tv;
      TextView dvrTv = ViewBindings.findChildViewById(rootView, id);
      if (dvrTv == null) {
        break missingId;
      }

      id = R.id.dvr_txt_vw;
      TextView dvrTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (dvrTxtVw == null) {
        break missingId;
      }

      id = R.id.dvy_hnt_tv;
      TextView dvyHntTv = ViewBindings.findChildViewById(rootView, id);
      if (dvyHntTv == null) {
        break missingId;
      }

      id = R.id.dvy_nt_et;
      EditText dvyNtEt = ViewBindings.findChildViewById(rootView, id);
      if (dvyNtEt == null) {
        break missingId;
      }

      id = R.id.dvy_nt_et_lyt;
      TextInputLayout dvyNtEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (dvyNtEtLyt == null) {
        break missingId;
      }

      id = R.id.ld_bck_btn;
      Button ldBckBtn = ViewBindings.findChildViewById(rootView, id);
      if (ldBckBtn == null) {
        break missingId;
      }

      id = R.id.ld_dtl_cls_iv;
      ImageView ldDtlClsIv = ViewBindings.findChildViewById(rootView, id);
      if (ldDtlClsIv == null) {
        break missingId;
      }

      id = R.id.ld_dtl_tv;
      TextView ldDtlTv = ViewBindings.findChildViewById(rootView, id);
      if (ldDtlTv == null) {
        break missingId;
      }

      id = R.id.ld_lst_vw;
      ListView ldLstVw = ViewBindings.findChildViewById(rootView, id);
      if (ldLstVw == null) {
        break missingId;
      }

      id = R.id.ld_no_et;
      EditText ldNoEt = ViewBindings.findChildViewById(rootView, id);
      if (ldNoEt == null) {
        break missingId;
      }

      id = R.id.ld_no_et_lyt;
      TextInputLayout ldNoEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (ldNoEtLyt == null) {
        break missingId;
      }

      id = R.id.ld_no_hnt_tv;
      TextView ldNoHntTv = ViewBindings.findChildViewById(rootView, id);
      if (ldNoHntTv == null) {
        break missingId;
      }

      id = R.id.ld_no_tv;
      TextView ldNoTv = ViewBindings.findChildViewById(rootView, id);
      if (ldNoTv == null) {
        break missingId;
      }

      id = R.id.ld_sht_dtl_lyt;
      LinearLayout ldShtDtlLyt = ViewBindings.findChildViewById(rootView, id);
      if (ldShtDtlLyt == null) {
        break missingId;
      }

      id = R.id.ld_sht_lv_lyt;
      LinearLayout ldShtLvLyt = ViewBindings.findChildViewById(rootView, id);
      if (ldShtLvLyt == null) {
        break missingId;
      }

      id = R.id.ld_sv_btn;
      Button ldSvBtn = ViewBindings.findChildViewById(rootView, id);
      if (ldSvBtn == null) {
        break missingId;
      }

      id = R.id.ld_typ_hnt_tv;
      TextView ldTypHntTv = ViewBindings.findChildViewById(rootView, id);
      if (ldTypHntTv == null) {
        break missingId;
      }

      id = R.id.ld_typ_tv;
      TextView ldTypTv = ViewBindings.findChildViewById(rootView, id);
      if (ldTypTv == null) {
        break missingId;
      }

      // Unlike the other fields this takes the root itself, since findChildViewById would not find
      // a view that is the root. No null check is needed because rootView is non-null, but a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.org_hnt_tv;
      TextView orgHntTv = ViewBindings.findChildViewById(rootView, id);
      if (orgHntTv == null) {
        break missingId;
      }

      id = R.id.org_tv;
      TextView orgTv = ViewBindings.findChildViewById(rootView, id);
      if (orgTv == null) {
        break missingId;
      }

      id = R.id.pkg_typ_hnt_tv;
      TextView pkgTypHntTv = ViewBindings.findChildViewById(rootView, id);
      if (pkgTypHntTv == null) {
        break missingId;
      }

      id = R.id.po_hnt_tv;
      TextView poHntTv = ViewBindings.findChildViewById(rootView, id);
      if (poHntTv == null) {
        break missingId;
      }

      id = R.id.po_no_et;
      EditText poNoEt = ViewBindings.findChildViewById(rootView, id);
      if (poNoEt == null) {
        break missingId;
      }

      id = R.id.po_no_et_lyt;
      TextInputLayout poNoEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (poNoEtLyt == null) {
        break missingId;
      }

      id = R.id.qn_et;
      EditText qnEt = ViewBindings.findChildViewById(rootView, id);
      if (qnEt == null) {
        break missingId;
      }

      id = R.id.qn_et_lyt;
      TextInputLayout qnEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (qnEtLyt == null) {
        break missingId;
      }

      id = R.id.qn_hnt_tv;
      TextView qnHntTv = ViewBindings.findChildViewById(rootView, id);
      if (qnHntTv == null) {
        break missingId;
      }

      // A ScrollView lookup works like the rest; finding it does not depend on whether its own
      // content has been laid out yet.
      id = R.id.scl_vw;
      ScrollView sclVw = ViewBindings.findChildViewById(rootView, id);
      if (sclVw == null) {
        break missingId;
      }

      id = R.id.shp_add_hnt_tv;
      TextView shpAddHntTv = ViewBindings.findChildViewById(rootView, id);
      if (shpAddHntTv == null) {
        break missingId;
      }

      id = R.id.shp_add_tv;
      TextView shpAddTv = ViewBindings.findChildViewById(rootView, id);
      if (shpAddTv == null) {
        break missingId;
      }

      id = R.id.shp_cty_hnt_tv;
      TextView shpCtyHntTv = ViewBindings.findChildViewById(rootView, id);
      if (shpCtyHntTv == null) {
        break missingId;
      }

      id = R.id.shp_cty_tv;
      TextView shpCtyTv = ViewBindings.findChildViewById(rootView, id);
      if (shpCtyTv == null) {
        break missingId;
      }

      id = R.id.shp_hnt_tv;
      TextView shpHntTv = ViewBindings.findChildViewById(rootView, id);
      if (shpHntTv == null) {
        break missingId;
      }

      id = R.id.shp_id_tv;
      TextView shpIdTv = ViewBindings.findChildViewById(rootView, id);
      if (shpIdTv == null) {
        break missingId;
      }

      id = R.id.shp_st_hnt_tv;
      TextView shpStHntTv = ViewBindings.findChildViewById(rootView, id);
      if (shpStHntTv == null) {
        break missingId;
      }

      id = R.id.shp_st_tv;
      TextView shpStTv = ViewBindings.findChildViewById(rootView, id);
      if (shpStTv == null) {
        break missingId;
      }

      id = R.id.shp_tv;
      TextView shpTv = ViewBindings.findChildViewById(rootView, id);
      if (shpTv == null) {
        break missingId;
      }

      id = R.id.shp_zip_cd_hnt_tv;
      TextView shpZipCdHntTv = ViewBindings.findChildViewById(rootView, id);
      if (shpZipCdHntTv == null) {
        break missingId;
      }

      id = R.id.shp_zip_cd_tv;
      TextView shpZipCdTv = ViewBindings.findChildViewById(rootView, id);
      if (shpZipCdTv == null) {
        break missingId;
      }

      id = R.id.st_err_tv;
      TextView stErrTv = ViewBindings.findChildViewById(rootView, id);
      if (stErrTv == null) {
        break missingId;
      }

      id = R.id.st_hnt_tv;
      TextView stHntTv = ViewBindings.findChildViewById(rootView, id);
      if (stHntTv == null) {
        break missingId;
      }

      id = R.id.st_tv;
      TextView stTv = ViewBindings.findChildViewById(rootView, id);
      if (stTv == null) {
        break missingId;
      }

      id = R.id.sv_con_btn;
      Button svConBtn = ViewBindings.findChildViewById(rootView, id);
      if (svConBtn == null) {
        break missingId;
      }

      id = R.id.sve_ld_dtl_only_btn;
      Button sveLdDtlOnlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (sveLdDtlOnlyBtn == null) {
        break missingId;
      }

      id = R.id.tr_no_et;
      EditText trNoEt = ViewBindings.findChildViewById(rootView, id);
      if (trNoEt == null) {
        break missingId;
      }

      id = R.id.tr_no_et_lyt;
      TextInputLayout trNoEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (trNoEtLyt == null) {
        break missingId;
      }

      id = R.id.trl_no_hnt_tv;
      TextView trlNoHntTv = ViewBindings.findChildViewById(rootView, id);
      if (trlNoHntTv == null) {
        break missingId;
      }

      id = R.id.typ_et;
      EditText typEt = ViewBindings.findChildViewById(rootView, id);
      if (typEt == null) {
        break missingId;
      }

      id = R.id.typ_et_lyt;
      TextInputLayout typEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (typEtLyt == null) {
        break missingId;
      }

      id = R.id.usr_dvr_tv;
      TextView usrDvrTv = ViewBindings.findChildViewById(rootView, id);
      if (usrDvrTv == null) {
        break missingId;
      }

      id = R.id.veh_typ_hnt_tv;
      TextView vehTypHntTv = ViewBindings.findChildViewById(rootView, id);
      if (vehTypHntTv == null) {
        break missingId;
      }

      id = R.id.veh_typ_tv;
      TextView vehTypTv = ViewBindings.findChildViewById(rootView, id);
      if (vehTypTv == null) {
        break missingId;
      }

      id = R.id.wgh_et;
      EditText wghEt = ViewBindings.findChildViewById(rootView, id);
      if (wghEt == null) {
        break missingId;
      }

      id = R.id.wgh_et_lyt;
      TextInputLayout wghEtLyt = ViewBindings.findChildViewById(rootView, id);
      if (wghEtLyt == null) {
        break missingId;
      }

      // Last required lookup; reaching the line after this check means every id above resolved to
      // a non-null view.
      id = R.id.wgh_hnt_tv;
      TextView wghHntTv = ViewBindings.findChildViewById(rootView, id);
      if (wghHntTv == null) {
        break missingId;
      }

      // Passes the same root reference for both rootView and mainLayout, then each resolved view
      // in the constructor's parameter order.
      return new FragmentTripSheetBinding((LinearLayout) rootView, addConBtn, addConLyt,
          addConsBtn, addDvrBtn, addDvrLv, addLdShtBtn, addLsBtnLyt, addShpAddErrTv, addShpAddEt,
          addShpAddEtLyt, addShpBtn, addShpClsIv, addShpCtyErrTv, addShpCtyEt, addShpCtyEtLyt,
          addShpCxlBtn, addShpLyt, addShpNomErrTv, addShpNomEt, addShpNomEtLyt, addShpStHntTv,
          addShpStTv, addShpSvBtn, addShpZipErrTv, addShpZipEt, addShpZipEtLyt, bckLdShtBtn,
          bckSveAddLyt, blHntTv, blLdNoEt, blLdNoEtLyt, clsIv, coDvrTv, conAddEt, conAddEtLyt,
          conAddHntTv, conCtyEt, conCtyEtLyt, conCtyHntTv, conDtEt, conDtEtLyt, conLv, conNomEt,
          conNomEtLyt, conNomHntTv, conZipEt, conZipEtLyt, conZipHntTv, consignDtlLyt, cxlConBtn,
          descEt, descEtLyt, descHntTv, destHntTv, destTv, dtEt, dtEtLyt, dtHntTv, dvrHdnIdTv,
          dvrHntTv, dvrIdHdnTv, dvrTv, dvrTxtVw, dvyHntTv, dvyNtEt, dvyNtEtLyt, ldBckBtn,
          ldDtlClsIv, ldDtlTv, ldLstVw, ldNoEt, ldNoEtLyt, ldNoHntTv, ldNoTv, ldShtDtlLyt,
          ldShtLvLyt, ldSvBtn, ldTypHntTv, ldTypTv, mainLayout, orgHntTv, orgTv, pkgTypHntTv,
          poHntTv, poNoEt, poNoEtLyt, qnEt, qnEtLyt, qnHntTv, sclVw, shpAddHntTv, shpAddTv,
          shpCtyHntTv, shpCtyTv, shpHntTv, shpIdTv, shpStHntTv, shpStTv, shpTv, shpZipCdHntTv,
          shpZipCdTv, stErrTv, stHntTv, stTv, svConBtn, sveLdDtlOnlyBtn, trNoEt, trNoEtLyt,
          trlNoHntTv, typEt, typEtLyt, usrDvrTv, vehTypHntTv, vehTypTv, wghEt, wghEtLyt, wghHntTv);
    }
    // Runs only after a break. getResourceName turns the numeric id into a package:type/entry
    // string, for example a missing add_con_lyt yields a name ending in id/add_con_lyt, which is
    // easier to match against the layout than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches that type around inflate or bind
    // will also catch a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

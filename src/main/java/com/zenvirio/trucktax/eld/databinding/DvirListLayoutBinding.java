/*
 * Holds the views of one inflated dvir_list_layout tree as final fields, so callers do not need
 * repeated findViewById lookups. Both inflate overloads lead into bind. bind resolves every child
 * id once under the root and then either builds the holder or throws, naming the first id it could
 * not find. Fields are assigned only in the private constructor, so a holder that exists has all
 * nine child views.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public final class DvirListLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetList;

  @NonNull
  public final Button btnPrePost;

  @NonNull
  public final AutoCompleteTextView etTruckNo;

  @NonNull
  public final TextInputLayout etTruckNoLayout;

  @NonNull
  public final ListView listViewDvir;

  @NonNull
  public final ProgressBar prgBarDvir;

  @NonNull
  public final ProgressBar prgBarLv;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final View viewSeparator;

  private DvirListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetList,
      @NonNull Button btnPrePost, @NonNull AutoCompleteTextView etTruckNo,
      @NonNull TextInputLayout etTruckNoLayout, @NonNull ListView listViewDvir,
      @NonNull ProgressBar prgBarDvir, @NonNull ProgressBar prgBarLv, @NonNull TextView tvNoRecord,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnGetList = btnGetList;
    this.btnPrePost = btnPrePost;
    this.etTruckNo = etTruckNo;
    this.etTruckNoLayout = etTruckNoLayout;
    this.listViewDvir = listViewDvir;
    this.prgBarDvir = prgBarDvir;
    this.prgBarLv = prgBarLv;
    this.tvNoRecord = tvNoRecord;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it, and attaching is done separately below. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dvir_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach and searches under the inflated root, not under the parent.
    return bind(root);
  }

  @NonNull
  public static DvirListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block holds the success path. Each break leaves id set to the view that was not
    // found. For example, if btn_get_list resolves but btn_pre_post does not, id equals
    // R.id.btn_pre_post when control reaches the throw.
    missingId: {
      id = R.id.btn_get_list;
      // findChildViewById searches beneath rootView for the id. The order of these checks decides
      // which id is reported when several are absent.
      Button btnGetList = ViewBindings.findChildViewById(rootView, id);
      if (btnGetList == null) {
        break missingId;
      }

      id = R.id.btn_pre_post;
      Button btnPrePost = ViewBindings.findChildViewById(rootView, id);
      if (btnPrePost == null) {
        break missingId;
      }

      id = R.id.et_truck_no;
      AutoCompleteTextView etTruckNo = ViewBindings.findChildViewById(rootView, id);
      if (etTruckNo == null) {
        break missingId;
      }

      id = R.id.et_truck_no_layout;
      TextInputLayout etTruckNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (etTruckNoLayout == null) {
        break missingId;
      }

      id = R.id.list_view_dvir;
      ListView listViewDvir = ViewBindings.findChildViewById(rootView, id);
      if (listViewDvir == null) {
        break missingId;
      }

      id = R.id.prg_bar_dvir;
      ProgressBar prgBarDvir = ViewBindings.findChildViewById(rootView, id);
      if (prgBarDvir == null) {
        break missingId;
      }

      id = R.id.prg_bar_lv;
      ProgressBar prgBarLv = ViewBindings.findChildViewById(rootView, id);
      if (prgBarLv == null) {
        break missingId;
      }

      id = R.id.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine lookups succeed, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new DvirListLayoutBinding((ConstraintLayout) rootView, btnGetList, btnPrePost,
          etTruckNo, etTruckNoLayout, listViewDvir, prgBarDvir, prgBarLv, tvNoRecord,
          viewSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

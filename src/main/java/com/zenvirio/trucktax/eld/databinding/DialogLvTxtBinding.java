/*
 * Gives typed access to the dialog_lv_txt layout: one ImageView and three TextViews under a
 * RelativeLayout root. Inflating goes through bind, which resolves every view by id before the
 * private constructor stores them. Because of that, no public field is ever null on a constructed
 * binding.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogLvTxtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteData;

  @NonNull
  public final TextView idHdnTv;

  @NonNull
  public final TextView idSeqTv;

  @NonNull
  public final TextView lvTv;

  private DialogLvTxtBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteData,
      @NonNull TextView idHdnTv, @NonNull TextView idSeqTv, @NonNull TextView lvTv) {
    this.rootView = rootView;
    this.deleteData = deleteData;
    this.idHdnTv = idHdnTv;
    this.idSeqTv = idSeqTv;
    this.lvTv = lvTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLvTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLvTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the inflated root itself. A true attachToParent then
    // adds it below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_lv_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLvTxtBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order delete_data, id_hdn_tv, id_seq_tv, lv_tv, and id records the
    // one being checked, so a break reports the first missing view.
    missingId: {
      id = R.id.delete_data;
      ImageView deleteData = ViewBindings.findChildViewById(rootView, id);
      if (deleteData == null) {
        break missingId;
      }

      id = R.id.id_hdn_tv;
      TextView idHdnTv = ViewBindings.findChildViewById(rootView, id);
      if (idHdnTv == null) {
        break missingId;
      }

      id = R.id.id_seq_tv;
      TextView idSeqTv = ViewBindings.findChildViewById(rootView, id);
      if (idSeqTv == null) {
        break missingId;
      }

      id = R.id.lv_tv;
      TextView lvTv = ViewBindings.findChildViewById(rootView, id);
      if (lvTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogLvTxtBinding((RelativeLayout) rootView, deleteData, idHdnTv, idSeqTv, lvTv);
    }
    // Converts the failing id to its resource name for the message, then fails with
    // NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

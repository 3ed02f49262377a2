/*
 * Binds the saved_driver_lv layout, whose LinearLayout root holds an ImageView and three
 * TextViews, to typed fields. inflate creates the root and passes it to bind, which finds each
 * child by id and returns a binding only when all four are present, throwing otherwise.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Every field is final and set once through bind, so a binding always points at the same four
 * children of one root.
 */
public final class SavedDriverLvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dvrDelIv;

  @NonNull
  public final TextView dvrIdTv;

  @NonNull
  public final TextView dvrSeqIdTv;

  @NonNull
  public final TextView svdDvrNomTv;

  private SavedDriverLvBinding(@NonNull LinearLayout rootView, @NonNull ImageView dvrDelIv,
      @NonNull TextView dvrIdTv, @NonNull TextView dvrSeqIdTv, @NonNull TextView svdDvrNomTv) {
    this.rootView = rootView;
    this.dvrDelIv = dvrDelIv;
    this.dvrIdTv = dvrIdTv;
    this.dvrSeqIdTv = dvrSeqIdTv;
    this.svdDvrNomTv = svdDvrNomTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedDriverLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedDriverLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout's root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.saved_driver_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedDriverLvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in this order; if dvr_del_iv is present but dvr_id_tv is not, id stays at
      // R.id.dvr_id_tv and the exception names that view.
      id = R.id.dvr_del_iv;
      ImageView dvrDelIv = ViewBindings.findChildViewById(rootView, id);
      if (dvrDelIv == null) {
        break missingId;
      }

      id = R.id.dvr_id_tv;
      TextView dvrIdTv = ViewBindings.findChildViewById(rootView, id);
      if (dvrIdTv == null) {
        break missingId;
      }

      id = R.id.dvr_seq_id_tv;
      TextView dvrSeqIdTv = ViewBindings.findChildViewById(rootView, id);
      if (dvrSeqIdTv == null) {
        break missingId;
      }

      id = R.id.svd_dvr_nom_tv;
      TextView svdDvrNomTv = ViewBindings.findChildViewById(rootView, id);
      if (svdDvrNomTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given this layout's root and not one of
      // its children.
      return new SavedDriverLvBinding((LinearLayout) rootView, dvrDelIv, dvrIdTv, dvrSeqIdTv,
          svdDvrNomTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the driver_lst_vw layout, three text views and one image view under a LinearLayout root,
 * to typed fields. inflate builds the root and hands it to bind, which checks each id in order and
 * either returns a full instance or throws naming the first missing view.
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

public final class DriverLstVwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adDvrIdTv;

  @NonNull
  public final TextView adDvrSeqIdTv;

  @NonNull
  public final TextView addedDvrNomTv;

  @NonNull
  public final ImageView dvrDelIv;

  private DriverLstVwBinding(@NonNull LinearLayout rootView, @NonNull TextView adDvrIdTv,
      @NonNull TextView adDvrSeqIdTv, @NonNull TextView addedDvrNomTv,
      @NonNull ImageView dvrDelIv) {
    this.rootView = rootView;
    this.adDvrIdTv = adDvrIdTv;
    this.adDvrSeqIdTv = adDvrSeqIdTv;
    this.addedDvrNomTv = addedDvrNomTv;
    this.dvrDelIv = dvrDelIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverLstVwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverLstVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the layout root; a parent, if given, only supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.driver_lst_vw, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverLstVwBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the first missing view's id; returning inside the block skips the
    // throw.
    missingId: {
      id = R.id.ad_dvr_id_tv;
      TextView adDvrIdTv = ViewBindings.findChildViewById(rootView, id);
      if (adDvrIdTv == null) {
        break missingId;
      }

      id = R.id.ad_dvr_seq_id_tv;
      TextView adDvrSeqIdTv = ViewBindings.findChildViewById(rootView, id);
      if (adDvrSeqIdTv == null) {
        break missingId;
      }

      id = R.id.added_dvr_nom_tv;
      TextView addedDvrNomTv = ViewBindings.findChildViewById(rootView, id);
      if (addedDvrNomTv == null) {
        break missingId;
      }

      id = R.id.dvr_del_iv;
      ImageView dvrDelIv = ViewBindings.findChildViewById(rootView, id);
      if (dvrDelIv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root is cast to LinearLayout here, so a
      // root of another type fails with ClassCastException.
      return new DriverLstVwBinding((LinearLayout) rootView, adDvrIdTv, adDvrSeqIdTv,
          addedDvrNomTv, dvrDelIv);
    }
    // For a missing dvr_del_iv the message reads "Missing required view with ID:
    // <package>:id/dvr_del_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

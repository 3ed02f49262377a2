/*
 * Holds typed references to the views of one co-driver row layout, whose root is a LinearLayout.
 * inflate creates the layout through a LayoutInflater and hands the root to bind, which looks up
 * the four required children by id and either builds the holder or throws naming the first absent
 * view. Callers reach the row through getRoot and the public final fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class RowCodriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCodriver;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private RowCodriverBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCodriver,
      @NonNull ImageView ivSelected, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvCodriver = cvCodriver;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCodriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCodriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout parameters; attaching
    // happens separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_codriver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCodriverBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the code after the block can name it.
    missingId: {
      id = R.id.cv_codriver;
      CardView cvCodriver = ViewBindings.findChildViewById(rootView, id);
      if (cvCodriver == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RowCodriverBinding((LinearLayout) rootView, cvCodriver, ivSelected, tvName,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so a layout lacking only tv_status reports that id, after
    // the other three were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

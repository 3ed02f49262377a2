/*
 * Holds typed references to the three text views of one malfunction row, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind, which looks up tv_code,
 * tv_date_time and tv_desc in that order and either builds the holder or throws naming the first
 * one absent.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class RowMalfunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDesc;

  private RowMalfunctionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvDateTime, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvDateTime = tvDateTime;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMalfunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMalfunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when requested, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_malfunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMalfunctionBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks here with id still set to that view's id, which the code after the
    // block turns into a resource name.
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new RowMalfunctionBinding((LinearLayout) rootView, tvCode, tvDateTime, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout with tv_code but no tv_date_time, the message names tv_date_time and tv_desc is
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

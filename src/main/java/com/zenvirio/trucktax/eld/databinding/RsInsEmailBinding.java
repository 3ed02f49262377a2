/*
 * Holds a typed reference to the one text view of a layout whose root is a RelativeLayout. inflate
 * creates the layout and passes the root to bind, which looks up tv_temp_txt and either builds the
 * holder or throws naming that id.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class RsInsEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTempTxt;

  private RsInsEmailBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTempTxt) {
    this.rootView = rootView;
    this.tvTempTxt = tvTempTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RsInsEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RsInsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added to parent only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rs_ins_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RsInsEmailBinding bind(@NonNull View rootView) {
    // Looks up the child view; if it is missing, its id is reported.
    int id;
    missingId: {
      id = R.id.tv_temp_txt;
      TextView tvTempTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RsInsEmailBinding((RelativeLayout) rootView, tvTempTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_malfunction_info, whose only required child is the data_diagnostic_info_close image
 * under a ConstraintLayout root. inflate creates the panel and passes its root to bind, which
 * returns the binding or throws naming the close id if it is absent.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Binds layout_malfunction_info, the info panel over the malfunction log; its close control hides it.
 */
public final class LayoutMalfunctionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; any tap handling is attached by the caller, since nothing here sets
   * a listener.
   */
  @NonNull
  public final ImageView dataDiagnosticInfoClose;

  private LayoutMalfunctionInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dataDiagnosticInfoClose) {
    this.rootView = rootView;
    this.dataDiagnosticInfoClose = dataDiagnosticInfoClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMalfunctionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMalfunctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the panel root that bind casts; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_malfunction_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMalfunctionInfoBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the message below.
    int id;
    missingId: {
      id = R.id.data_diagnostic_info_close;
      ImageView dataDiagnosticInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (dataDiagnosticInfoClose == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new LayoutMalfunctionInfoBinding((ConstraintLayout) rootView, dataDiagnosticInfoClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

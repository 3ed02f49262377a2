/*
 * Inflates or wraps the spinner_default layout, a RelativeLayout root holding two TextViews and an
 * ImageView, and exposes those children as final fields. Both inflate overloads end in bind. bind
 * looks up every child by id and builds the holder only when all three are found, so a constructed
 * instance never has a null child field.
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

public final class SpinnerDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView spinnerHidden;

  @NonNull
  public final ImageView spinnerLogo;

  @NonNull
  public final TextView spinnerText;

  private SpinnerDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView spinnerHidden, @NonNull ImageView spinnerLogo,
      @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.spinnerHidden = spinnerHidden;
    this.spinnerLogo = spinnerLogo;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets a non-null parent supply layout
    // params, and the view is then attached by hand; parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.spinner_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in the order hidden, logo, text; if spinner_hidden exists but
    // spinner_logo does not, id still holds R.id.spinner_logo when the block is left, and
    // spinner_text is never searched.
    missingId: {
      id = R.id.spinner_hidden;
      TextView spinnerHidden = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHidden == null) {
        break missingId;
      }

      id = R.id.spinner_logo;
      ImageView spinnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLogo == null) {
        break missingId;
      }

      id = R.id.spinner_text;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SpinnerDefaultBinding((RelativeLayout) rootView, spinnerHidden, spinnerLogo,
          spinnerText);
    }
    // getResourceName gives a name such as package:id/spinner_logo for the id last assigned, so
    // each assignment must stay ahead of its lookup for the message to name the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

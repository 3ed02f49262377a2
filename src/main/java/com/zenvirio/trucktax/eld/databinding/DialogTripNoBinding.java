/*
 * Binds the dialog_trip_no layout, a RelativeLayout containing an OK button and a text view, to
 * typed fields. Both inflate overloads finish in bind. bind casts the root, then finds the button
 * and then the text view by id, and throws a NullPointerException that names the first one
 * missing. rlCustomLayout and the root are the same view.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogTripNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCustomLayout;

  @NonNull
  public final Button tripNoOkButton;

  @NonNull
  public final TextView tv;

  private DialogTripNoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCustomLayout, @NonNull Button tripNoOkButton,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.rlCustomLayout = rlCustomLayout;
    this.tripNoOkButton = tripNoOkButton;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. The root is added to it afterwards, so the
    // returned binding always wraps the inflated root. Passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_trip_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlCustomLayout is the root itself. It is cast rather than searched for, because
      // findChildViewById does not match the view it starts from.
      RelativeLayout rlCustomLayout = (RelativeLayout) rootView;

      id = R.id.trip_no_ok_button;
      Button tripNoOkButton = ViewBindings.findChildViewById(rootView, id);
      if (tripNoOkButton == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new DialogTripNoBinding((RelativeLayout) rootView, rlCustomLayout, tripNoOkButton,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the dialog_fuel_type layout and exposes its ListView and error TextView. bind
 * checks both ids beneath the root and throws a NullPointerException for the first one that is
 * missing.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogFuelTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView fuelTypeListView;

  @NonNull
  public final TextView tvErr;

  private DialogFuelTypeBinding(@NonNull LinearLayout rootView, @NonNull ListView fuelTypeListView,
      @NonNull TextView tvErr) {
    this.rootView = rootView;
    this.fuelTypeListView = fuelTypeListView;
    this.tvErr = tvErr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the separate addView keeps the returned view as the
    // layout's root, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fuel_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuelTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.fuel_type_list_view;
      ListView fuelTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeListView == null) {
        break missingId;
      }

      // This lookup runs only once the list view is found, so a tree missing both views reports
      // fuel_type_list_view, not tv_err.
      id = R.id.tv_err;
      TextView tvErr = ViewBindings.findChildViewById(rootView, id);
      if (tvErr == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new DialogFuelTypeBinding((LinearLayout) rootView, fuelTypeListView, tvErr);
    }
    // Resolves the stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

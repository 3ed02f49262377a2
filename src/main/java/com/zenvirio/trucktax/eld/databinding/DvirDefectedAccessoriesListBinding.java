/*
 * Binds the dvir_defected_accessories_list layout, a LinearLayout root holding two TextViews, into
 * one holder object. Callers either inflate the layout through inflate, which then hands the root
 * to bind, or pass an already inflated view straight to bind. bind looks up each child by id and
 * then either builds the holder or throws an exception naming the first id it could not find.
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

public final class DvirDefectedAccessoriesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dvirAdapterDefectedAccessoriesName;

  @NonNull
  public final TextView dvirAdpaterDefectedAccessoriesDate;

  private DvirDefectedAccessoriesListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dvirAdapterDefectedAccessoriesName,
      @NonNull TextView dvirAdpaterDefectedAccessoriesDate) {
    this.rootView = rootView;
    this.dvirAdapterDefectedAccessoriesName = dvirAdapterDefectedAccessoriesName;
    this.dvirAdpaterDefectedAccessoriesDate = dvirAdpaterDefectedAccessoriesDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirDefectedAccessoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirDefectedAccessoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build layout params for the
    // root, and attaching is done below. When attachToParent is true, parent must not be null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.dvir_defected_accessories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirDefectedAccessoriesListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // holding the first missing one.
    missingId: {
      id = R.id.dvir_adapter_defected_accessories_name;
      TextView dvirAdapterDefectedAccessoriesName = ViewBindings.findChildViewById(rootView, id);
      if (dvirAdapterDefectedAccessoriesName == null) {
        break missingId;
      }

      id = R.id.dvir_adpater_defected_accessories_date;
      TextView dvirAdpaterDefectedAccessoriesDate = ViewBindings.findChildViewById(rootView, id);
      if (dvirAdpaterDefectedAccessoriesDate == null) {
        break missingId;
      }

      return new DvirDefectedAccessoriesListBinding((LinearLayout) rootView,
          dvirAdapterDefectedAccessoriesName, dvirAdpaterDefectedAccessoriesDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

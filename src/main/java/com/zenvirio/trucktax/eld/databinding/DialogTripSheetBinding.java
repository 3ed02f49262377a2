/*
 * Binds the dialog_trip_sheet layout, a LinearLayout root holding one ListView, to a typed field.
 * Both inflate overloads end in bind. bind looks up the list by id and returns a binding only if
 * the list exists; otherwise it throws a NullPointerException carrying the resource name of
 * trp_sht_lv.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogTripSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView trpShtLv;

  private DialogTripSheetBinding(@NonNull LinearLayout rootView, @NonNull ListView trpShtLv) {
    this.rootView = rootView;
    this.trpShtLv = trpShtLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trip_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.trp_sht_lv;
      ListView trpShtLv = ViewBindings.findChildViewById(rootView, id);
      if (trpShtLv == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this line throws a ClassCastException even though the
      // list was found.
      return new DialogTripSheetBinding((LinearLayout) rootView, trpShtLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

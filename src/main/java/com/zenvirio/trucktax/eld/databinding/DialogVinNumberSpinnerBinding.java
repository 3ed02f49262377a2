/*
 * Holds typed references to a ConstraintLayout with three text views, used for the VIN number and
 * two truck-number texts. Either inflate overload inflates the layout and passes it to bind, and
 * callers that already hold the inflated view can call bind directly. bind finds the three
 * children in a fixed order, then either builds the binding or throws with the first missing ID.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogVinNumberSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vinNumber;

  @NonNull
  public final TextView vinTruckNo;

  @NonNull
  public final TextView vinTruckNoBigger;

  private DialogVinNumberSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vinNumber, @NonNull TextView vinTruckNo,
      @NonNull TextView vinTruckNoBigger) {
    this.rootView = rootView;
    this.vinNumber = vinNumber;
    this.vinTruckNo = vinTruckNo;
    this.vinTruckNoBigger = vinTruckNoBigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVinNumberSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout parameters until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVinNumberSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. A true attachToParent adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_vin_number_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVinNumberSpinnerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.vin_number;
      TextView vinNumber = ViewBindings.findChildViewById(rootView, id);
      if (vinNumber == null) {
        break missingId;
      }

      id = R.id.vin_truck_no;
      TextView vinTruckNo = ViewBindings.findChildViewById(rootView, id);
      if (vinTruckNo == null) {
        break missingId;
      }

      id = R.id.vin_truck_no_bigger;
      TextView vinTruckNoBigger = ViewBindings.findChildViewById(rootView, id);
      if (vinTruckNoBigger == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // even when all three texts are found.
      return new DialogVinNumberSpinnerBinding((ConstraintLayout) rootView, vinNumber, vinTruckNo,
          vinTruckNoBigger);
    }
    // For example, if vin_number exists but vin_truck_no does not, the message names vin_truck_no
    // and vin_truck_no_bigger is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

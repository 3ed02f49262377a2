/*
 * Holds typed references to the VIN-selection dialog's views: a ConstraintLayout root, an OK
 * button, two texts, two ConstraintLayout Group helpers, a list, and a search field with its
 * TextInputLayout. Either inflate overload inflates the layout and passes it to bind, or bind can
 * be used directly on an existing view. bind checks all eight children in a fixed order and builds
 * the binding only when each one exists. Otherwise it reports the first ID that is absent.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public final class DialogVinNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chooseVinOk;

  @NonNull
  public final TextView chooseVinText;

  /**
   * A Group changes the visibility of all the views it references at once. This one and
   * noRecordGroup let callers switch between two sets of views without touching each view.
   */
  @NonNull
  public final Group hasRecordGroup;

  @NonNull
  public final Group noRecordGroup;

  @NonNull
  public final ListView truckPlateNumberList;

  @NonNull
  public final TextView truckPlateNumberText;

  @NonNull
  public final EditText truckPlateSearch;

  @NonNull
  public final TextInputLayout truckPlateSearchL;

  /**
   * Private, so only bind creates instances, after every argument has been checked for null.
   */
  private DialogVinNumberBinding(@NonNull ConstraintLayout rootView, @NonNull Button chooseVinOk,
      @NonNull TextView chooseVinText, @NonNull Group hasRecordGroup, @NonNull Group noRecordGroup,
      @NonNull ListView truckPlateNumberList, @NonNull TextView truckPlateNumberText,
      @NonNull EditText truckPlateSearch, @NonNull TextInputLayout truckPlateSearchL) {
    this.rootView = rootView;
    this.chooseVinOk = chooseVinOk;
    this.chooseVinText = chooseVinText;
    this.hasRecordGroup = hasRecordGroup;
    this.noRecordGroup = noRecordGroup;
    this.truckPlateNumberList = truckPlateNumberList;
    this.truckPlateNumberText = truckPlateNumberText;
    this.truckPlateSearch = truckPlateSearch;
    this.truckPlateSearchL = truckPlateSearchL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVinNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVinNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters. Attaching happens below, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_vin_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVinNumberBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    // The lookups run in constructor-argument order, and each one writes its ID to id before
    // searching. When the block exits early, id therefore identifies the view that failed.
    missingId: {
      id = R.id.choose_vin_ok;
      Button chooseVinOk = ViewBindings.findChildViewById(rootView, id);
      if (chooseVinOk == null) {
        break missingId;
      }

      id = R.id.choose_vin_text;
      TextView chooseVinText = ViewBindings.findChildViewById(rootView, id);
      if (chooseVinText == null) {
        break missingId;
      }

      id = R.id.has_record_group;
      Group hasRecordGroup = ViewBindings.findChildViewById(rootView, id);
      if (hasRecordGroup == null) {
        break missingId;
      }

      id = R.id.no_record_group;
      Group noRecordGroup = ViewBindings.findChildViewById(rootView, id);
      if (noRecordGroup == null) {
        break missingId;
      }

      id = R.id.truck_plate_number_list;
      ListView truckPlateNumberList = ViewBindings.findChildViewById(rootView, id);
      if (truckPlateNumberList == null) {
        break missingId;
      }

      id = R.id.truck_plate_number_text;
      TextView truckPlateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (truckPlateNumberText == null) {
        break missingId;
      }

      id = R.id.truck_plate_search;
      EditText truckPlateSearch = ViewBindings.findChildViewById(rootView, id);
      if (truckPlateSearch == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.truck_plate_search_l;
      TextInputLayout truckPlateSearchL = ViewBindings.findChildViewById(rootView, id);
      if (truckPlateSearchL == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException after all eight lookups succeed.
      return new DialogVinNumberBinding((ConstraintLayout) rootView, chooseVinOk, chooseVinText,
          hasRecordGroup, noRecordGroup, truckPlateNumberList, truckPlateNumberText,
          truckPlateSearch, truckPlateSearchL);
    }
    // For example, if the list view is missing but the four views before it are present, the
    // message names truck_plate_number_list and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

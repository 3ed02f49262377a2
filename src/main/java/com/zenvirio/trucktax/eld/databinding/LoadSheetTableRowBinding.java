/*
 * Holds typed references to every view in one load sheet table row, so callers can fill the row
 * without repeated id lookups. An instance comes only from bind. bind can run on an existing view
 * or after one of the inflate overloads has created the layout. It checks each required child in
 * turn and throws before any instance exists if one is absent. All references are final and set
 * once in the constructor, so an instance stays tied to one view tree for its whole life.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class LoadSheetTableRowBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind passes the same cast root object for both this
   * field and loadSheetTableRow.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coDriver;

  @NonNull
  public final TextView coDriverText;

  @NonNull
  public final ImageView loadActionImageView;

  @NonNull
  public final TextView loadConsignment;

  @NonNull
  public final TextView loadConsignmentText;

  @NonNull
  public final TextView loadDate;

  @NonNull
  public final TextView loadDestination;

  @NonNull
  public final TextView loadDestinationText;

  @NonNull
  public final TextView loadOrigin;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so changes made
   * through it apply to the whole row.
   */
  @NonNull
  public final ConstraintLayout loadSheetTableRow;

  @NonNull
  public final View mainBackgroundView;

  @NonNull
  public final View syncIndicator;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View tripIndicator;

  @NonNull
  public final TextView tripNumber;

  @NonNull
  public final TextView tripNumberText;

  /**
   * Private so that an instance can only come from bind, which has already checked every argument
   * for null.
   */
  private LoadSheetTableRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coDriver,
      @NonNull TextView coDriverText, @NonNull ImageView loadActionImageView,
      @NonNull TextView loadConsignment, @NonNull TextView loadConsignmentText,
      @NonNull TextView loadDate, @NonNull TextView loadDestination,
      @NonNull TextView loadDestinationText, @NonNull TextView loadOrigin,
      @NonNull ConstraintLayout loadSheetTableRow, @NonNull View mainBackgroundView,
      @NonNull View syncIndicator, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull View tripIndicator, @NonNull TextView tripNumber, @NonNull TextView tripNumberText) {
    this.rootView = rootView;
    this.coDriver = coDriver;
    this.coDriverText = coDriverText;
    this.loadActionImageView = loadActionImageView;
    this.loadConsignment = loadConsignment;
    this.loadConsignmentText = loadConsignmentText;
    this.loadDate = loadDate;
    this.loadDestination = loadDestination;
    this.loadDestinationText = loadDestinationText;
    this.loadOrigin = loadOrigin;
    this.loadSheetTableRow = loadSheetTableRow;
    this.mainBackgroundView = mainBackgroundView;
    this.syncIndicator = syncIndicator;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tripIndicator = tripIndicator;
    this.tripNumber = tripNumber;
    this.tripNumberText = tripNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned row is detached and the caller must
   * add it to a container.
   */
  @NonNull
  public static LoadSheetTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadSheetTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so LayoutInflater returns the inflated row rather than the parent; a
    // non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.load_sheet_table_row, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root with every id below somewhere beneath it; the casts throw
   * ClassCastException for any other root type.
   */
  @NonNull
  public static LoadSheetTableRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break the id variable names
      // exactly the view that was not found.
      id = R.id.co_driver;
      TextView coDriver = ViewBindings.findChildViewById(rootView, id);
      if (coDriver == null) {
        break missingId;
      }

      id = R.id.co_driver_text;
      TextView coDriverText = ViewBindings.findChildViewById(rootView, id);
      if (coDriverText == null) {
        break missingId;
      }

      id = R.id.load_action_image_view;
      ImageView loadActionImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadActionImageView == null) {
        break missingId;
      }

      id = R.id.load_consignment;
      TextView loadConsignment = ViewBindings.findChildViewById(rootView, id);
      if (loadConsignment == null) {
        break missingId;
      }

      id = R.id.load_consignment_text;
      TextView loadConsignmentText = ViewBindings.findChildViewById(rootView, id);
      if (loadConsignmentText == null) {
        break missingId;
      }

      id = R.id.load_date;
      TextView loadDate = ViewBindings.findChildViewById(rootView, id);
      if (loadDate == null) {
        break missingId;
      }

      id = R.id.load_destination;
      TextView loadDestination = ViewBindings.findChildViewById(rootView, id);
      if (loadDestination == null) {
        break missingId;
      }

      id = R.id.load_destination_text;
      TextView loadDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (loadDestinationText == null) {
        break missingId;
      }

      id = R.id.load_origin;
      TextView loadOrigin = ViewBindings.findChildViewById(rootView, id);
      if (loadOrigin == null) {
        break missingId;
      }

      // The row container is the root itself, taken by cast rather than by search, so it has no
      // missing-id check.
      ConstraintLayout loadSheetTableRow = (ConstraintLayout) rootView;

      id = R.id.main_background_view;
      View mainBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (mainBackgroundView == null) {
        break missingId;
      }

      id = R.id.sync_indicator;
      View syncIndicator = ViewBindings.findChildViewById(rootView, id);
      if (syncIndicator == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.trip_indicator;
      View tripIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tripIndicator == null) {
        break missingId;
      }

      id = R.id.trip_number;
      TextView tripNumber = ViewBindings.findChildViewById(rootView, id);
      if (tripNumber == null) {
        break missingId;
      }

      id = R.id.trip_number_text;
      TextView tripNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tripNumberText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is passed twice, as rootView and
      // as loadSheetTableRow.
      return new LoadSheetTableRowBinding((ConstraintLayout) rootView, coDriver, coDriverText,
          loadActionImageView, loadConsignment, loadConsignmentText, loadDate, loadDestination,
          loadDestinationText, loadOrigin, loadSheetTableRow, mainBackgroundView, syncIndicator,
          textView6, textView7, tripIndicator, tripNumber, tripNumberText);
    }
    // Reached only through a break. If only load_origin is absent, eight lookups pass and the
    // ninth breaks with id still set to R.id.load_origin. That resource's full name then goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

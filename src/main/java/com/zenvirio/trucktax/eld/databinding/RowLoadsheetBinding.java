/*
 * Holds typed references to the views of one load sheet row, whose root is a CardView. inflate
 * builds the layout and passes its root to bind, which checks for the eight required children in a
 * fixed order and either builds the holder or throws naming the first absent one.
 * loadSheetTableRow is not looked up: it is the root view itself, so it and getRoot refer to the
 * same object.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class RowLoadsheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView loadSheetTableRow;

  @NonNull
  public final LinearLayout markAsDone;

  @NonNull
  public final View syncIndicator;

  @NonNull
  public final TextView tvBl;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvEnddDate;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvShipper;

  @NonNull
  public final TextView tvStartDate;

  private RowLoadsheetBinding(@NonNull CardView rootView, @NonNull CardView loadSheetTableRow,
      @NonNull LinearLayout markAsDone, @NonNull View syncIndicator, @NonNull TextView tvBl,
      @NonNull TextView tvDestination, @NonNull TextView tvEnddDate, @NonNull TextView tvOrigin,
      @NonNull TextView tvShipper, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.loadSheetTableRow = loadSheetTableRow;
    this.markAsDone = markAsDone;
    this.syncIndicator = syncIndicator;
    this.tvBl = tvBl;
    this.tvDestination = tvDestination;
    this.tvEnddDate = tvEnddDate;
    this.tvOrigin = tvOrigin;
    this.tvShipper = tvShipper;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoadsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoadsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the two steps
    // separate; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_loadsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoadsheetBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    CardView loadSheetTableRow = (CardView) rootView;

    int id;
    // A missing child exits this block with id set to that child's id; lookups run in the order
    // markAsDone, sync_indicator, tv_bl, tv_destination, tv_enddDate, tv_origin, tv_shipper,
    // tv_startDate, so only the first gap is reported.
    missingId: {
      id = R.id.markAsDone;
      LinearLayout markAsDone = ViewBindings.findChildViewById(rootView, id);
      if (markAsDone == null) {
        break missingId;
      }

      id = R.id.sync_indicator;
      // syncIndicator is held as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View syncIndicator = ViewBindings.findChildViewById(rootView, id);
      if (syncIndicator == null) {
        break missingId;
      }

      id = R.id.tv_bl;
      TextView tvBl = ViewBindings.findChildViewById(rootView, id);
      if (tvBl == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_enddDate;
      TextView tvEnddDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnddDate == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_shipper;
      TextView tvShipper = ViewBindings.findChildViewById(rootView, id);
      if (tvShipper == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      return new RowLoadsheetBinding((CardView) rootView, loadSheetTableRow, markAsDone,
          syncIndicator, tvBl, tvDestination, tvEnddDate, tvOrigin, tvShipper, tvStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the id's resource name; for a layout missing only
    // tv_shipper, the five lookups before it succeed and that id is the one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

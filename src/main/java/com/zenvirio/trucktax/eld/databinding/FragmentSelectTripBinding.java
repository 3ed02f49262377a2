/*
 * Binds the fragment_select_trip layout: a RelativeLayout root holding two text views and two
 * buttons. inflate inflates without attaching, calls addView only if asked, and hands the root to
 * bind. bind checks the ids in a fixed order, uses the root itself as tripSheetSelectLayout, and
 * either builds the instance or throws a NullPointerException naming the first id it could not
 * find.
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

public final class FragmentSelectTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tripSelectId;

  /**
   * Holds the root itself, not a child, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout tripSheetSelectLayout;

  @NonNull
  public final Button tripSheetSelectNo;

  @NonNull
  public final TextView tripSheetSelectText;

  @NonNull
  public final Button tripSheetSelectYes;

  private FragmentSelectTripBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tripSelectId, @NonNull RelativeLayout tripSheetSelectLayout,
      @NonNull Button tripSheetSelectNo, @NonNull TextView tripSheetSelectText,
      @NonNull Button tripSheetSelectYes) {
    this.rootView = rootView;
    this.tripSelectId = tripSelectId;
    this.tripSheetSelectLayout = tripSheetSelectLayout;
    this.tripSheetSelectNo = tripSheetSelectNo;
    this.tripSheetSelectText = tripSheetSelectText;
    this.tripSheetSelectYes = tripSheetSelectYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so bind always receives the
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_select_trip, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break id names the view that was missing. For example,
    // if only trip_sheet_select_yes is absent, the three earlier steps succeed and that id is
    // reported.
    missingId: {
      id = R.id.trip_select_id;
      TextView tripSelectId = ViewBindings.findChildViewById(rootView, id);
      if (tripSelectId == null) {
        break missingId;
      }

      // This cast runs after trip_select_id is found, so a missing trip_select_id is reported
      // before a root of the wrong type could throw ClassCastException.
      RelativeLayout tripSheetSelectLayout = (RelativeLayout) rootView;

      id = R.id.trip_sheet_select_no;
      Button tripSheetSelectNo = ViewBindings.findChildViewById(rootView, id);
      if (tripSheetSelectNo == null) {
        break missingId;
      }

      id = R.id.trip_sheet_select_text;
      TextView tripSheetSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tripSheetSelectText == null) {
        break missingId;
      }

      id = R.id.trip_sheet_select_yes;
      Button tripSheetSelectYes = ViewBindings.findChildViewById(rootView, id);
      if (tripSheetSelectYes == null) {
        break missingId;
      }

      // All four children were found; the root is cast again for the rootView field, so it and
      // tripSheetSelectLayout are one object.
      return new FragmentSelectTripBinding((RelativeLayout) rootView, tripSelectId,
          tripSheetSelectLayout, tripSheetSelectNo, tripSheetSelectText, tripSheetSelectYes);
    }
    // getResourceName gives the readable resource name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

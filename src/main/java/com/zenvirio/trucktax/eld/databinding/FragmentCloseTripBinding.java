/*
 * Binds the fragment_close_trip layout, a RelativeLayout root holding two buttons and two text
 * views, to typed non-null fields. Both inflate overloads inflate the layout and call bind, which
 * checks the four children by id in a fixed order and throws a NullPointerException naming the
 * first one missing. The root appears twice, as the private rootView returned by getRoot and as
 * the public loadSheetCloseLayout, and both hold the same object.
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

public final class FragmentCloseTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root directly because the child lookup only
   * searches the root's descendants.
   */
  @NonNull
  public final RelativeLayout loadSheetCloseLayout;

  @NonNull
  public final Button loadSheetCloseNo;

  @NonNull
  public final Button loadSheetCloseYes;

  @NonNull
  public final TextView tripCloseHiddenId;

  @NonNull
  public final TextView tripSheetCloseText;

  /**
   * Parameter order must match the argument order in bind. The two Button and two TextView
   * parameters could be swapped without a compile error.
   */
  private FragmentCloseTripBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadSheetCloseLayout, @NonNull Button loadSheetCloseNo,
      @NonNull Button loadSheetCloseYes, @NonNull TextView tripCloseHiddenId,
      @NonNull TextView tripSheetCloseText) {
    this.rootView = rootView;
    this.loadSheetCloseLayout = loadSheetCloseLayout;
    this.loadSheetCloseNo = loadSheetCloseNo;
    this.loadSheetCloseYes = loadSheetCloseYes;
    this.tripCloseHiddenId = tripCloseHiddenId;
    this.tripSheetCloseText = tripSheetCloseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the returned root is detached and has no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentCloseTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so that the explicit addView below attaches it
    // exactly once when requested.
    View root = inflater.inflate(R.layout.fragment_close_trip, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseTripBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // No null check is needed here; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout loadSheetCloseLayout = (RelativeLayout) rootView;

      id = R.id.load_sheet_close_no;
      Button loadSheetCloseNo = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetCloseNo == null) {
        break missingId;
      }

      id = R.id.load_sheet_close_yes;
      Button loadSheetCloseYes = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetCloseYes == null) {
        break missingId;
      }

      id = R.id.trip_close_hidden_id;
      TextView tripCloseHiddenId = ViewBindings.findChildViewById(rootView, id);
      if (tripCloseHiddenId == null) {
        break missingId;
      }

      id = R.id.trip_sheet_close_text;
      TextView tripSheetCloseText = ViewBindings.findChildViewById(rootView, id);
      if (tripSheetCloseText == null) {
        break missingId;
      }

      return new FragmentCloseTripBinding((RelativeLayout) rootView, loadSheetCloseLayout,
          loadSheetCloseNo, loadSheetCloseYes, tripCloseHiddenId, tripSheetCloseText);
    }
    // id holds the last id tried, which is the one that failed. For example, if both buttons
    // resolve but trip_close_hidden_id does not, the message names trip_close_hidden_id and the
    // later trip_sheet_close_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

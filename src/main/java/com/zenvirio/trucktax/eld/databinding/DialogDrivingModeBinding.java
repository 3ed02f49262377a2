/*
 * Inflates the driving-mode dialog layout and exposes its text view and special-category ListView
 * below a RelativeLayout root. Callers use either inflate overload or call bind on an already
 * inflated view. bind resolves the text view before the list and throws a NullPointerException
 * carrying the resource name of the first missing id, so a binding exists only when both children
 * are present.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

@Keep
@SuppressWarnings("all")
public final class DialogDrivingModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView motionDrivingText;

  @NonNull
  public final ListView specialCategoryList;

  private DialogDrivingModeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView motionDrivingText, @NonNull ListView specialCategoryList) {
    this.rootView = rootView;
    this.motionDrivingText = motionDrivingText;
    this.specialCategoryList = specialCategoryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrivingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root keeps no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrivingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, with any attaching done by addView below, so the returned root is
    // always the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_driving_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrivingModeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.motion_driving_text;
      TextView motionDrivingText = ViewBindings.findChildViewById(rootView, id);
      if (motionDrivingText == null) {
        break missingId;
      }

      // Reached only after motion_driving_text was found; id is reassigned before each lookup so
      // the throw below reports the right one.
      id = R.id.special_category_list;
      ListView specialCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (specialCategoryList == null) {
        break missingId;
      }

      return new DialogDrivingModeBinding((RelativeLayout) rootView, motionDrivingText,
          specialCategoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

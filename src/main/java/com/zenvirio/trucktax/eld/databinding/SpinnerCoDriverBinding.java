/*
 * Binds the spinner_co_driver layout under a RelativeLayout root, exposing three TextViews and two
 * ImageViews. Both inflate paths end in bind, which checks five ids in order and fails on the
 * first missing one.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SpinnerCoDriverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coDriverId;

  @NonNull
  public final ImageView coDriverLogo;

  @NonNull
  public final TextView coDriverName;

  @NonNull
  public final TextView coDriverStatus;

  @NonNull
  public final ImageView coDriverStatusIcon;

  /**
   * Private; bind is the only caller, and it passes all five children only once each has been
   * found.
   */
  private SpinnerCoDriverBinding(@NonNull RelativeLayout rootView, @NonNull TextView coDriverId,
      @NonNull ImageView coDriverLogo, @NonNull TextView coDriverName,
      @NonNull TextView coDriverStatus, @NonNull ImageView coDriverStatusIcon) {
    this.rootView = rootView;
    this.coDriverId = coDriverId;
    this.coDriverLogo = coDriverLogo;
    this.coDriverName = coDriverName;
    this.coDriverStatus = coDriverStatus;
    this.coDriverStatusIcon = coDriverStatusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCoDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCoDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is set; the addView below does the attaching,
    // so the parent only provides layout params at this point.
    View root = inflater.inflate(R.layout.spinner_co_driver, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCoDriverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: a failed lookup breaks out with id naming the missing view, and a full
    // success returns inside, so the code after the block handles failure only.
    missingId: {
      id = R.id.co_driver_id;
      TextView coDriverId = ViewBindings.findChildViewById(rootView, id);
      if (coDriverId == null) {
        break missingId;
      }

      // The lookup result is cast to ImageView on assignment; a view of another type with this id
      // throws ClassCastException.
      id = R.id.co_driver_logo;
      ImageView coDriverLogo = ViewBindings.findChildViewById(rootView, id);
      if (coDriverLogo == null) {
        break missingId;
      }

      id = R.id.co_driver_name;
      TextView coDriverName = ViewBindings.findChildViewById(rootView, id);
      if (coDriverName == null) {
        break missingId;
      }

      id = R.id.co_driver_status;
      TextView coDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (coDriverStatus == null) {
        break missingId;
      }

      // Fifth and last lookup; the earlier four have already been checked by the time this runs.
      id = R.id.co_driver_status_icon;
      ImageView coDriverStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (coDriverStatusIcon == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives a view that is not a
      // RelativeLayout.
      return new SpinnerCoDriverBinding((RelativeLayout) rootView, coDriverId, coDriverLogo,
          coDriverName, coDriverStatus, coDriverStatusIcon);
    }
    // Only reached by a break: if co_driver_status is absent, the first three lookups succeed, id
    // holds the co_driver_status id, and its full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

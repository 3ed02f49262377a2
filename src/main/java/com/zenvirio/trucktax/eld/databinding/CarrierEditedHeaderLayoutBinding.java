/*
 * Binds carrier_edited_header_layout: a ConstraintLayout root plus two TextViews found by id. The
 * lLayoutHeaderCarrier field is the root itself. The inflate overloads pass their root to bind.
 * bind fails with a NullPointerException naming the first missing id.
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

public final class CarrierEditedHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout lLayoutHeaderCarrier;

  @NonNull
  public final TextView tvBubbleCount;

  @NonNull
  public final TextView tvCarrierHeader;

  private CarrierEditedHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lLayoutHeaderCarrier, @NonNull TextView tvBubbleCount,
      @NonNull TextView tvCarrierHeader) {
    this.rootView = rootView;
    this.lLayoutHeaderCarrier = lLayoutHeaderCarrier;
    this.tvBubbleCount = tvBubbleCount;
    this.tvCarrierHeader = tvCarrierHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarrierEditedHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrierEditedHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout parameters; it is
    // added manually only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.carrier_edited_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrierEditedHeaderLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout lLayoutHeaderCarrier = (ConstraintLayout) rootView;

      // tv_bubble_count is checked before tv_carrier_header, so if both are absent the error names
      // tv_bubble_count.
      id = R.id.tv_bubble_count;
      TextView tvBubbleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleCount == null) {
        break missingId;
      }

      id = R.id.tv_carrier_header;
      TextView tvCarrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierHeader == null) {
        break missingId;
      }

      return new CarrierEditedHeaderLayoutBinding((ConstraintLayout) rootView,
          lLayoutHeaderCarrier, tvBubbleCount, tvCarrierHeader);
    }
    // Reached only through a break; getResourceName turns the last assigned id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

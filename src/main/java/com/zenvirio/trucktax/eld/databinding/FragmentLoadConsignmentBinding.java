/*
 * Binds the load consignment form layout to typed fields: two Buttons, a ScrollView, and three
 * sub-bindings for the consignee, consignment and shipper sections. inflate creates the tree and
 * hands its root to bind. bind checks the six ids in order and throws if any is missing, so no
 * field is null in a returned instance.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class FragmentLoadConsignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConsigneeInfoBinding consigneeInfoLayout;

  @NonNull
  public final Button consignmentFormCancel;

  @NonNull
  public final Button consignmentFormSave;

  @NonNull
  public final ScrollView consignmentFormScrollView;

  @NonNull
  public final ConsignmentInfoBinding consignmentInfoLayout;

  @NonNull
  public final ShipperInfoBinding shipperInfoLayout;

  /**
   * Called only from bind; two adjacent Button parameters make an argument swap compile silently,
   * so the order must match that call.
   */
  private FragmentLoadConsignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConsigneeInfoBinding consigneeInfoLayout, @NonNull Button consignmentFormCancel,
      @NonNull Button consignmentFormSave, @NonNull ScrollView consignmentFormScrollView,
      @NonNull ConsignmentInfoBinding consignmentInfoLayout,
      @NonNull ShipperInfoBinding shipperInfoLayout) {
    this.rootView = rootView;
    this.consigneeInfoLayout = consigneeInfoLayout;
    this.consignmentFormCancel = consignmentFormCancel;
    this.consignmentFormSave = consignmentFormSave;
    this.consignmentFormScrollView = consignmentFormScrollView;
    this.consignmentInfoLayout = consignmentInfoLayout;
    this.shipperInfoLayout = shipperInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadConsignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadConsignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false; addView attaches
    // it separately when asked.
    View root = inflater.inflate(R.layout.fragment_load_consignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadConsignmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in "id".
    int id;
    // The first absent id among these six is the one the exception reports.
    missingId: {
      id = R.id.consignee_info_layout;
      View consigneeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (consigneeInfoLayout == null) {
        break missingId;
      }
      ConsigneeInfoBinding binding_consigneeInfoLayout = ConsigneeInfoBinding.bind(consigneeInfoLayout);

      // This id and the save button's id come from a different R class than the other lookups. The
      // search matches whatever integer that constant holds against the ids in this tree.
      id = com.eldmandate.eld.R.id.consignment_form_cancel;
      Button consignmentFormCancel = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormCancel == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.consignment_form_save;
      Button consignmentFormSave = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormSave == null) {
        break missingId;
      }

      id = R.id.consignment_form_scroll_view;
      ScrollView consignmentFormScrollView = ViewBindings.findChildViewById(rootView, id);
      if (consignmentFormScrollView == null) {
        break missingId;
      }

      id = R.id.consignment_info_layout;
      View consignmentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (consignmentInfoLayout == null) {
        break missingId;
      }
      ConsignmentInfoBinding binding_consignmentInfoLayout = ConsignmentInfoBinding.bind(consignmentInfoLayout);

      id = R.id.shipper_info_layout;
      View shipperInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shipperInfoLayout == null) {
        break missingId;
      }
      ShipperInfoBinding binding_shipperInfoLayout = ShipperInfoBinding.bind(shipperInfoLayout);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLoadConsignmentBinding((ConstraintLayout) rootView,
          binding_consigneeInfoLayout, consignmentFormCancel, consignmentFormSave,
          consignmentFormScrollView, binding_consignmentInfoLayout, binding_shipperInfoLayout);
    }
    // Reached only through a break; id still holds the missing view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

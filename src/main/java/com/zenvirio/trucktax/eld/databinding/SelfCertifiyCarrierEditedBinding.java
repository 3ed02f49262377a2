/*
 * Binds the self_certifiy_carrier_edited layout to typed fields: an ImageView, a TextView and the
 * ConstraintLayout root. bind looks up the two children by id and throws naming the first one
 * missing; the third field is the root itself.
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

public final class SelfCertifiyCarrierEditedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivForwardCarrierEdited;

  @NonNull
  public final ConstraintLayout lLayoutParentCarrierEdited;

  @NonNull
  public final TextView tvCarrierEditedDate;

  private SelfCertifiyCarrierEditedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivForwardCarrierEdited,
      @NonNull ConstraintLayout lLayoutParentCarrierEdited,
      @NonNull TextView tvCarrierEditedDate) {
    this.rootView = rootView;
    this.ivForwardCarrierEdited = ivForwardCarrierEdited;
    this.lLayoutParentCarrierEdited = lLayoutParentCarrierEdited;
    this.tvCarrierEditedDate = tvCarrierEditedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfCertifiyCarrierEditedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfCertifiyCarrierEditedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned unattached so bind can cast it; parent, if given, only
    // supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.self_certifiy_carrier_edited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfCertifiyCarrierEditedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If this lookup fails, id still holds R.id.ivForward_carrier_edited, which the exception
      // message then names.
      id = R.id.ivForward_carrier_edited;
      ImageView ivForwardCarrierEdited = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardCarrierEdited == null) {
        break missingId;
      }

      // The root is bound as this field instead of being looked up, since findChildViewById
      // searches only below rootView and would never return the root; this field therefore cannot
      // be missing.
      ConstraintLayout lLayoutParentCarrierEdited = (ConstraintLayout) rootView;

      id = R.id.tv_carrier_edited_date;
      TextView tvCarrierEditedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrierEditedDate == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as lLayoutParentCarrierEdited,
      // so getRoot() and that field are the same object.
      return new SelfCertifiyCarrierEditedBinding((ConstraintLayout) rootView,
          ivForwardCarrierEdited, lLayoutParentCarrierEdited, tvCarrierEditedDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of one dvir_signature_window tree: two buttons, an image and several
 * LinearLayouts, all fixed at construction. inflate creates the tree and passes it to bind. bind
 * checks five children in a fixed order and throws, naming the first one that is absent. The
 * outermost LinearLayout is stored twice, as the root and as the surface-layout field, so both
 * references point to the same view.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DvirSignatureWindowBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so bind requires the inflated root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dvirDrawSignatureLinearLayout;

  @NonNull
  public final LinearLayout dvirSignatureButtonsLinearLayout;

  @NonNull
  public final Button dvirSignatureClearButton;

  @NonNull
  public final ImageView dvirSignatureImage;

  @NonNull
  public final Button dvirSignatureSaveButton;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout dvirSignatureSurfaceLinearLayout;

  private DvirSignatureWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dvirDrawSignatureLinearLayout,
      @NonNull LinearLayout dvirSignatureButtonsLinearLayout, @NonNull Button dvirSignatureClearButton,
      @NonNull ImageView dvirSignatureImage, @NonNull Button dvirSignatureSaveButton,
      @NonNull LinearLayout dvirSignatureSurfaceLinearLayout) {
    this.rootView = rootView;
    this.dvirDrawSignatureLinearLayout = dvirDrawSignatureLinearLayout;
    this.dvirSignatureButtonsLinearLayout = dvirSignatureButtonsLinearLayout;
    this.dvirSignatureClearButton = dvirSignatureClearButton;
    this.dvirSignatureImage = dvirSignatureImage;
    this.dvirSignatureSaveButton = dvirSignatureSaveButton;
    this.dvirSignatureSurfaceLinearLayout = dvirSignatureSurfaceLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirSignatureWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirSignatureWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from the parent, and attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.dvir_signature_window, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirSignatureWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break exits with id holding the lookup that failed. For example, if both layouts and
    // the clear button resolve but dvir_signature_image does not, the thrown message names
    // dvir_signature_image.
    missingId: {
      id = R.id.dvir_draw_signature_linear_layout;
      LinearLayout dvirDrawSignatureLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirDrawSignatureLinearLayout == null) {
        break missingId;
      }

      id = R.id.dvir_signature_buttons_linear_layout;
      LinearLayout dvirSignatureButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirSignatureButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.dvir_signature_clear_button;
      Button dvirSignatureClearButton = ViewBindings.findChildViewById(rootView, id);
      if (dvirSignatureClearButton == null) {
        break missingId;
      }

      id = R.id.dvir_signature_image;
      ImageView dvirSignatureImage = ViewBindings.findChildViewById(rootView, id);
      if (dvirSignatureImage == null) {
        break missingId;
      }

      id = R.id.dvir_signature_save_button;
      Button dvirSignatureSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (dvirSignatureSaveButton == null) {
        break missingId;
      }

      // The root doubles as the surface layout, so no lookup can fail at this step. A root that is
      // not a LinearLayout throws ClassCastException on this cast.
      LinearLayout dvirSignatureSurfaceLinearLayout = (LinearLayout) rootView;

      return new DvirSignatureWindowBinding((LinearLayout) rootView, dvirDrawSignatureLinearLayout,
          dvirSignatureButtonsLinearLayout, dvirSignatureClearButton, dvirSignatureImage,
          dvirSignatureSaveButton, dvirSignatureSurfaceLinearLayout);
    }
    // Converts the failed id to its resource name so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one trailer image row, whose root is a CardView. bind
 * takes the root itself as card, then looks up the inner card and the image by id, building the
 * holder or throwing with the first missing id; inflate creates the layout and routes through
 * bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class RowTrailerImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cvInnercard;

  @NonNull
  public final ImageView ivTrailer;

  private RowTrailerImageBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull CardView cvInnercard, @NonNull ImageView ivTrailer) {
    this.rootView = rootView;
    this.card = card;
    this.cvInnercard = cvInnercard;
    this.ivTrailer = ivTrailer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrailerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrailerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_trailer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrailerImageBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // card is the root view cast, not a lookup, so card and getRoot return the same object and a
      // root that is not a CardView throws ClassCastException here.
      CardView card = (CardView) rootView;

      id = R.id.cv_innercard;
      CardView cvInnercard = ViewBindings.findChildViewById(rootView, id);
      if (cvInnercard == null) {
        break missingId;
      }

      id = R.id.iv_trailer;
      ImageView ivTrailer = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailer == null) {
        break missingId;
      }

      return new RowTrailerImageBinding((CardView) rootView, card, cvInnercard, ivTrailer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only cv_innercard or iv_trailer can be named here, since card never goes through a lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image_thumbnail_horizontal layout, a lone ImageView root. Inflating and binding both
 * end in a cast of that root, with no child lookups.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class ImageThumbnailHorizontalBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ImageThumbnailHorizontalBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageThumbnailHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageThumbnailHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ImageView rather than the parent. Attachment is then
    // done by hand and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.image_thumbnail_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageThumbnailHorizontalBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the cast below would let null through and store it as the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    return new ImageThumbnailHorizontalBinding((ImageView) rootView);
  }
}

/*
 * Binds the image_preview_56dp layout, whose root is itself a single ImageView with no child views
 * to look up. Both inflate variants end in bind, which only checks the root for null and casts it.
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

public final class ImagePreview56dpBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ImagePreview56dpBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreview56dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreview56dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the ImageView itself is returned. Attaching by hand below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_preview_56dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreview56dpBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with a null root could be built.
    // Here it fails at once, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImagePreview56dpBinding((ImageView) rootView);
  }
}

/*
 * Binds the content_about layout to a typed holder. inflate builds the view tree, then bind finds
 * the one required child, about_fullscreen_content, and wraps it together with the
 * ConstraintLayout root. If that child is missing, bind stops with a NullPointerException naming
 * its resource.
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

@SuppressWarnings("all")
public final class ContentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutFullscreenContent;

  private ContentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutFullscreenContent) {
    this.rootView = rootView;
    this.aboutFullscreenContent = aboutFullscreenContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params. Attachment happens on
    // the next lines, so calling with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the success path. A failed lookup sets id and breaks to the throw
    // below, while a full pass returns from inside the block.
    missingId: {
      TextView aboutFullscreenContent = ViewBindings.findChildViewById(rootView, R.id.about_fullscreen_content);
      if (aboutFullscreenContent == null) {
        id = R.id.about_fullscreen_content;
        break missingId;
      }
      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ContentAboutBinding((ConstraintLayout) rootView, aboutFullscreenContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_synch_event layout: a progress bar and four
 * text views, one of them a dismiss control, under a ConstraintLayout root. Callers either inflate
 * the layout through one of the inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Otherwise it hands all
 * five to the private constructor, so every public field is set once and is never null.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogSynchEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final TextView maximumProgress;

  @NonNull
  public final ProgressBar myProgressBar;

  @NonNull
  public final TextView progressNumber;

  @NonNull
  public final TextView separator;

  private DialogSynchEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dismiss,
      @NonNull TextView maximumProgress, @NonNull ProgressBar myProgressBar,
      @NonNull TextView progressNumber, @NonNull TextView separator) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.maximumProgress = maximumProgress;
    this.myProgressBar = myProgressBar;
    this.progressNumber = progressNumber;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSynchEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSynchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view the layout's own root rather than the
    // parent, while a given parent still supplies layout params. Attaching is done by hand below,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_synch_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSynchEventBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being searched for,
    // so the message below names the first missing view. For example, a layout without
    // my_progressBar stops after two successful lookups and the message names my_progressBar.
    missingId: {
      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.maximumProgress;
      TextView maximumProgress = ViewBindings.findChildViewById(rootView, id);
      if (maximumProgress == null) {
        break missingId;
      }

      id = R.id.my_progressBar;
      ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.progressNumber;
      TextView progressNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressNumber == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new DialogSynchEventBinding((ConstraintLayout) rootView, dismiss, maximumProgress,
          myProgressBar, progressNumber, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_mod_change layout: four TextViews under a RelativeLayout root.
 * inflate builds the view tree and calls bind, which finds each TextView by id and constructs the
 * binding only when none is missing. The binding holds just these final references.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogModChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView modChange;

  @NonNull
  public final TextView modChangeCountdownText;

  @NonNull
  public final TextView modChangeText;

  @NonNull
  public final TextView modContinue;

  private DialogModChangeBinding(@NonNull RelativeLayout rootView, @NonNull TextView modChange,
      @NonNull TextView modChangeCountdownText, @NonNull TextView modChangeText,
      @NonNull TextView modContinue) {
    this.rootView = rootView;
    this.modChange = modChange;
    this.modChangeCountdownText = modChangeCountdownText;
    this.modChangeText = modChangeText;
    this.modContinue = modContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the root view, which bind needs. Attaching is then
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mod_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModChangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run mod_change, mod_change_countdown_text, mod_change_text, mod_continue. A null
    // result breaks out with id still naming that view.
    missingId: {
      id = R.id.mod_change;
      TextView modChange = ViewBindings.findChildViewById(rootView, id);
      if (modChange == null) {
        break missingId;
      }

      id = R.id.mod_change_countdown_text;
      TextView modChangeCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (modChangeCountdownText == null) {
        break missingId;
      }

      id = R.id.mod_change_text;
      TextView modChangeText = ViewBindings.findChildViewById(rootView, id);
      if (modChangeText == null) {
        break missingId;
      }

      id = R.id.mod_continue;
      TextView modContinue = ViewBindings.findChildViewById(rootView, id);
      if (modContinue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogModChangeBinding((RelativeLayout) rootView, modChange, modChangeCountdownText,
          modChangeText, modContinue);
    }
    // Looks up the resource name of the failing id so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

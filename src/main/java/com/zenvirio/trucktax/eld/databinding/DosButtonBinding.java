/*
 * Binds a layout whose root is itself a Button, so there are no children to look up. rootView and
 * dosButton are the same object. bind only checks for null and casts the view.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class DosButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button dosButton;

  /**
   * Private, so instances come only from bind, which passes the same button twice.
   */
  private DosButtonBinding(@NonNull Button rootView, @NonNull Button dosButton) {
    this.rootView = rootView;
    this.dosButton = dosButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static DosButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DosButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the button. A true attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.dos_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DosButtonBinding bind(@NonNull View rootView) {
    // With no id lookup to fail, this null check is the only guard on the input before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the button. The cast throws ClassCastException if the view passed in is
    // not a Button.
    Button dosButton = (Button) rootView;

    return new DosButtonBinding((Button) rootView, dosButton);
  }
}

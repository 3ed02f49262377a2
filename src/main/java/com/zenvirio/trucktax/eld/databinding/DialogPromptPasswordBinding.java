/*
 * Gives typed access to the password prompt dialog's views: a Material TextInputLayout, four text
 * views, the unlock button, the entry field and a visibility image. inflate always routes through
 * bind. bind tries eight ids in a fixed order and either returns a fully populated binding or
 * throws naming the first absent id. The instance holds no state beyond these final references, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public final class DialogPromptPasswordBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout, so the layout's top element must be that
   * class or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout passwordPromptL;

  @NonNull
  public final TextView passwordPromptLoginText;

  @NonNull
  public final TextView passwordPromptLoginValue;

  @NonNull
  public final TextView passwordPromptStatus;

  @NonNull
  public final TextView passwordPromptText;

  @NonNull
  public final Button passwordPromptUnlock;

  /**
   * Declared as a plain EditText, so callers reading the typed password get only the EditText API
   * from this field.
   */
  @NonNull
  public final EditText passwordPromptValue;

  @NonNull
  public final ImageView passwordPromptVisible;

  /**
   * Private, so every instance comes from bind once all eight lookups have succeeded. No field can
   * be left null.
   */
  private DialogPromptPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout passwordPromptL, @NonNull TextView passwordPromptLoginText,
      @NonNull TextView passwordPromptLoginValue, @NonNull TextView passwordPromptStatus,
      @NonNull TextView passwordPromptText, @NonNull Button passwordPromptUnlock,
      @NonNull EditText passwordPromptValue, @NonNull ImageView passwordPromptVisible) {
    this.rootView = rootView;
    this.passwordPromptL = passwordPromptL;
    this.passwordPromptLoginText = passwordPromptLoginText;
    this.passwordPromptLoginValue = passwordPromptLoginValue;
    this.passwordPromptStatus = passwordPromptStatus;
    this.passwordPromptText = passwordPromptText;
    this.passwordPromptUnlock = passwordPromptUnlock;
    this.passwordPromptValue = passwordPromptValue;
    this.passwordPromptVisible = passwordPromptVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView separately means the returned root
    // is always the layout's own top view, not the parent. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_prompt_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptPasswordBinding bind(@NonNull View rootView) {
    // id records the id being tried, so after a break it still identifies the failing view. If the
    // first four views exist but password_prompt_text is absent, id holds that value and the
    // message names it. Views later in the order are never checked.
    int id;
    missingId: {
      id = R.id.password_prompt_l;
      // The generic result is cast to the declared type. A view with this id but of another class
      // therefore raises ClassCastException, not the missing-view message.
      TextInputLayout passwordPromptL = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptL == null) {
        break missingId;
      }

      id = R.id.password_prompt_login_text;
      TextView passwordPromptLoginText = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptLoginText == null) {
        break missingId;
      }

      id = R.id.password_prompt_login_value;
      TextView passwordPromptLoginValue = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptLoginValue == null) {
        break missingId;
      }

      id = R.id.password_prompt_status;
      TextView passwordPromptStatus = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptStatus == null) {
        break missingId;
      }

      id = R.id.password_prompt_text;
      TextView passwordPromptText = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptText == null) {
        break missingId;
      }

      id = R.id.password_prompt_unlock;
      Button passwordPromptUnlock = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptUnlock == null) {
        break missingId;
      }

      id = R.id.password_prompt_value;
      EditText passwordPromptValue = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptValue == null) {
        break missingId;
      }

      id = R.id.password_prompt_visible;
      ImageView passwordPromptVisible = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptVisible == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. This is the single success exit of the
      // labeled block.
      return new DialogPromptPasswordBinding((ConstraintLayout) rootView, passwordPromptL,
          passwordPromptLoginText, passwordPromptLoginValue, passwordPromptStatus,
          passwordPromptText, passwordPromptUnlock, passwordPromptValue, passwordPromptVisible);
    }
    // Only the break path arrives here. getResourceName expands the numeric id into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_forgot_password layout, a LinearLayout root holding nineteen input, button,
 * label and icon views, to typed non-null fields. Both inflate overloads inflate the layout and
 * pass the root to bind, which resolves every child by id in a fixed order. bind stops at the
 * first id it cannot find and throws NullPointerException naming it; otherwise it builds the
 * instance. Each TextInputLayout field is looked up by its own id, separately from the EditText
 * field with the similar name, so both ids must be present in the layout.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirmPasswordVisible;

  @NonNull
  public final Button forgotPassBack;

  @NonNull
  public final Button forgotPassClear;

  /**
   * Declared as a plain EditText. The declared type is what bind casts the found view to, so the
   * view in the layout must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText forgotPassConfirmPassword;

  /**
   * Found by its own id, independently of forgotPassConfirmPassword, so removing either id from
   * the layout makes bind fail.
   */
  @NonNull
  public final TextInputLayout forgotPassConfirmPasswordLayout;

  /**
   * Declared with the narrower TextInputEditText type, unlike the other three EditText fields; a
   * plain EditText carrying this id fails bind with ClassCastException.
   */
  @NonNull
  public final TextInputEditText forgotPassEmail;

  @NonNull
  public final TextInputLayout forgotPassEmailLayout;

  @NonNull
  public final TextView forgotPassError;

  @NonNull
  public final EditText forgotPassLicence;

  @NonNull
  public final TextInputLayout forgotPassLicenceLayout;

  @NonNull
  public final TextView forgotPassLisExpiryDate;

  @NonNull
  public final TextView forgotPassLisExpiryLbl;

  @NonNull
  public final EditText forgotPassNewPassword;

  @NonNull
  public final TextInputLayout forgotPassNewPasswordLayout;

  @NonNull
  public final Button forgotPassNext;

  @NonNull
  public final LinearLayout forgotPassPassLayout;

  @NonNull
  public final Button forgotPassReset;

  @NonNull
  public final TextView forgotPassSuccess;

  @NonNull
  public final ImageView newPasswordVisible;

  /**
   * Parameter order must match the argument order in bind. Many parameters share a type, such as
   * the four TextInputLayouts and the four Buttons, so a swap would compile and bind the wrong
   * views to fields.
   */
  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView confirmPasswordVisible, @NonNull Button forgotPassBack,
      @NonNull Button forgotPassClear, @NonNull EditText forgotPassConfirmPassword,
      @NonNull TextInputLayout forgotPassConfirmPasswordLayout,
      @NonNull TextInputEditText forgotPassEmail,
      @NonNull TextInputLayout forgotPassEmailLayout, @NonNull TextView forgotPassError,
      @NonNull EditText forgotPassLicence, @NonNull TextInputLayout forgotPassLicenceLayout,
      @NonNull TextView forgotPassLisExpiryDate, @NonNull TextView forgotPassLisExpiryLbl,
      @NonNull EditText forgotPassNewPassword,
      @NonNull TextInputLayout forgotPassNewPasswordLayout, @NonNull Button forgotPassNext,
      @NonNull LinearLayout forgotPassPassLayout, @NonNull Button forgotPassReset,
      @NonNull TextView forgotPassSuccess, @NonNull ImageView newPasswordVisible) {
    this.rootView = rootView;
    this.confirmPasswordVisible = confirmPasswordVisible;
    this.forgotPassBack = forgotPassBack;
    this.forgotPassClear = forgotPassClear;
    this.forgotPassConfirmPassword = forgotPassConfirmPassword;
    this.forgotPassConfirmPasswordLayout = forgotPassConfirmPasswordLayout;
    this.forgotPassEmail = forgotPassEmail;
    this.forgotPassEmailLayout = forgotPassEmailLayout;
    this.forgotPassError = forgotPassError;
    this.forgotPassLicence = forgotPassLicence;
    this.forgotPassLicenceLayout = forgotPassLicenceLayout;
    this.forgotPassLisExpiryDate = forgotPassLisExpiryDate;
    this.forgotPassLisExpiryLbl = forgotPassLisExpiryLbl;
    this.forgotPassNewPassword = forgotPassNewPassword;
    this.forgotPassNewPasswordLayout = forgotPassNewPasswordLayout;
    this.forgotPassNext = forgotPassNext;
    this.forgotPassPassLayout = forgotPassPassLayout;
    this.forgotPassReset = forgotPassReset;
    this.forgotPassSuccess = forgotPassSuccess;
    this.newPasswordVisible = newPasswordVisible;
  }

  /**
   * Returns the root with the narrower LinearLayout type; it is the same view passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root's layout_ attributes are ignored, and
   * the returned view is detached.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters, and false defers
    // attachment to the addView below so the view is attached at most once.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the view has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block funnels all nineteen failed lookups to one error path. id lives outside
    // the block so it survives the break, while the found views go out of scope.
    missingId: {
      id = R.id.confirm_password_visible;
      // findChildViewById searches only descendants of rootView. A view with this id but of
      // another type throws ClassCastException here rather than returning null.
      ImageView confirmPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordVisible == null) {
        break missingId;
      }

      id = R.id.forgot_pass_back;
      Button forgotPassBack = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassBack == null) {
        break missingId;
      }

      id = R.id.forgot_pass_clear;
      Button forgotPassClear = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassClear == null) {
        break missingId;
      }

      id = R.id.forgot_pass_confirm_password;
      EditText forgotPassConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassConfirmPassword == null) {
        break missingId;
      }

      id = R.id.forgot_pass_confirm_password_layout;
      TextInputLayout forgotPassConfirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassConfirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forgot_pass_email;
      // Assigned to TextInputEditText, so the view found must be of that type or a subclass.
      TextInputEditText forgotPassEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassEmail == null) {
        break missingId;
      }

      id = R.id.forgot_pass_email_layout;
      TextInputLayout forgotPassEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassEmailLayout == null) {
        break missingId;
      }

      id = R.id.forgot_pass_error;
      TextView forgotPassError = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassError == null) {
        break missingId;
      }

      id = R.id.forgot_pass_licence;
      EditText forgotPassLicence = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassLicence == null) {
        break missingId;
      }

      id = R.id.forgot_pass_licence_layout;
      TextInputLayout forgotPassLicenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassLicenceLayout == null) {
        break missingId;
      }

      id = R.id.forgot_pass_lis_expiry_date;
      TextView forgotPassLisExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassLisExpiryDate == null) {
        break missingId;
      }

      id = R.id.forgot_pass_lis_expiry_lbl;
      TextView forgotPassLisExpiryLbl = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassLisExpiryLbl == null) {
        break missingId;
      }

      id = R.id.forgot_pass_new_password;
      EditText forgotPassNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassNewPassword == null) {
        break missingId;
      }

      id = R.id.forgot_pass_new_password_layout;
      TextInputLayout forgotPassNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forgot_pass_next;
      Button forgotPassNext = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassNext == null) {
        break missingId;
      }

      id = R.id.forgot_pass_pass_layout;
      LinearLayout forgotPassPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassPassLayout == null) {
        break missingId;
      }

      id = R.id.forgot_pass_reset;
      Button forgotPassReset = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassReset == null) {
        break missingId;
      }

      id = R.id.forgot_pass_success;
      TextView forgotPassSuccess = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassSuccess == null) {
        break missingId;
      }

      id = R.id.new_password_visible;
      ImageView newPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordVisible == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups return non-null views; the cast requires the root
      // to be a LinearLayout.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, confirmPasswordVisible,
          forgotPassBack, forgotPassClear, forgotPassConfirmPassword,
          forgotPassConfirmPasswordLayout, forgotPassEmail, forgotPassEmailLayout, forgotPassError,
          forgotPassLicence, forgotPassLicenceLayout, forgotPassLisExpiryDate,
          forgotPassLisExpiryLbl, forgotPassNewPassword, forgotPassNewPasswordLayout,
          forgotPassNext, forgotPassPassLayout, forgotPassReset, forgotPassSuccess,
          newPasswordVisible);
    }
    // id holds the first id whose lookup failed. For example, if every lookup through
    // forgot_pass_next succeeds but forgot_pass_pass_layout is absent, id is left at
    // R.id.forgot_pass_pass_layout, and that entry is named in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, and the later lookups for forgot_pass_reset,
    // forgot_pass_success and new_password_visible are never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

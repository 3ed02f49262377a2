/*
 * Binds the views of the fragment_login layout to typed fields, covering id and password inputs
 * with their layouts, a password-visibility image, a remember checkbox, login and forgot-password
 * buttons, an error text and a separate vin input. inflate creates the layout and passes the root
 * to bind, or a caller can bind a root it already has. bind requires all twelve children and
 * builds the binding from them, or throws naming the first id it could not find. The root must be
 * a LinearLayout.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Immutable holder: the constructor is private and every field is final, so instances come only
 * from bind.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root by its own id. It is a separate view from rootView,
   * because the lookup searches only descendants of the root.
   */
  @NonNull
  public final LinearLayout fragmentLogin;

  @NonNull
  public final TextInputLayout loginEmailLayout;

  @NonNull
  public final TextView loginError;

  @NonNull
  public final Button loginForgotPassword;

  @NonNull
  public final TextInputEditText loginId;

  @NonNull
  public final Button loginLogin;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputLayout loginPasswordLayout;

  @NonNull
  public final ImageView loginPasswordVisible;

  @NonNull
  public final CheckBox loginRememberCheck;

  /**
   * Declared as a plain EditText, unlike the two TextInputEditText fields, so only EditText
   * members are available through it without a cast.
   */
  @NonNull
  public final EditText vinId;

  @NonNull
  public final TextInputLayout vinTestLayout;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentLogin, @NonNull TextInputLayout loginEmailLayout,
      @NonNull TextView loginError, @NonNull Button loginForgotPassword,
      @NonNull TextInputEditText loginId, @NonNull Button loginLogin,
      @NonNull TextInputEditText loginPassword, @NonNull TextInputLayout loginPasswordLayout,
      @NonNull ImageView loginPasswordVisible, @NonNull CheckBox loginRememberCheck,
      @NonNull EditText vinId, @NonNull TextInputLayout vinTestLayout) {
    this.rootView = rootView;
    this.fragmentLogin = fragmentLogin;
    this.loginEmailLayout = loginEmailLayout;
    this.loginError = loginError;
    this.loginForgotPassword = loginForgotPassword;
    this.loginId = loginId;
    this.loginLogin = loginLogin;
    this.loginPassword = loginPassword;
    this.loginPasswordLayout = loginPasswordLayout;
    this.loginPasswordVisible = loginPasswordVisible;
    this.loginRememberCheck = loginRememberCheck;
    this.vinId = vinId;
    this.vinTestLayout = vinTestLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in this order, and each one updates id first. The first null breaks out with
    // that id, so if login_id is missing the error names login_id even when later views are also
    // absent.
    missingId: {
      id = R.id.fragment_login;
      LinearLayout fragmentLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogin == null) {
        break missingId;
      }

      id = R.id.login_email_layout;
      TextInputLayout loginEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailLayout == null) {
        break missingId;
      }

      id = R.id.login_error;
      TextView loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }

      id = R.id.login_forgot_password;
      Button loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_id;
      TextInputEditText loginId = ViewBindings.findChildViewById(rootView, id);
      if (loginId == null) {
        break missingId;
      }

      id = R.id.login_login;
      Button loginLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginLogin == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_layout;
      TextInputLayout loginPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.login_password_visible;
      ImageView loginPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordVisible == null) {
        break missingId;
      }

      id = R.id.login_remember_check;
      CheckBox loginRememberCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginRememberCheck == null) {
        break missingId;
      }

      id = R.id.vin_id;
      EditText vinId = ViewBindings.findChildViewById(rootView, id);
      if (vinId == null) {
        break missingId;
      }

      id = R.id.vin_test_layout;
      TextInputLayout vinTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinTestLayout == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, fragmentLogin, loginEmailLayout,
          loginError, loginForgotPassword, loginId, loginLogin, loginPassword, loginPasswordLayout,
          loginPasswordVisible, loginRememberCheck, vinId, vinTestLayout);
    }
    // Resolves the failed id to its full resource name for the exception message. Callers see a
    // NullPointerException rather than a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

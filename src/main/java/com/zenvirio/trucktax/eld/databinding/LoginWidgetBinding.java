/*
 * Holds typed references to the two text views and the button of the login_widget layout, whose
 * root is a LinearLayout. The inflate methods inflate the layout and pass the result to bind,
 * which finds each child by ID and throws, naming the first ID it cannot find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class LoginWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginWidgetLogin;

  @NonNull
  public final TextView loginWidgetLoginText;

  @NonNull
  public final Button loginWidgetSignIn;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private LoginWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView loginWidgetLogin,
      @NonNull TextView loginWidgetLoginText, @NonNull Button loginWidgetSignIn) {
    this.rootView = rootView;
    this.loginWidgetLogin = loginWidgetLogin;
    this.loginWidgetLoginText = loginWidgetLoginText;
    this.loginWidgetSignIn = loginWidgetSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, the inflated root is
    // attached below by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.login_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block, with id still holding the ID that
    // failed, for example login_widget_sign_in when only the button is absent.
    missingId: {
      id = R.id.login_widget_login;
      TextView loginWidgetLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginWidgetLogin == null) {
        break missingId;
      }

      id = R.id.login_widget_login_text;
      TextView loginWidgetLoginText = ViewBindings.findChildViewById(rootView, id);
      if (loginWidgetLoginText == null) {
        break missingId;
      }

      id = R.id.login_widget_sign_in;
      Button loginWidgetSignIn = ViewBindings.findChildViewById(rootView, id);
      if (loginWidgetSignIn == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed.
      return new LoginWidgetBinding((LinearLayout) rootView, loginWidgetLogin, loginWidgetLoginText,
          loginWidgetSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

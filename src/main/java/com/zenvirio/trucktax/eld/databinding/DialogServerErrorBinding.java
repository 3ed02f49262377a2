/*
 * Gives typed access to the server-error dialog's views: an ok button and a message text. inflate
 * builds the layout and passes its root to bind. bind finds both children by id, throws naming the
 * first one absent, and otherwise wraps them with the RelativeLayout root returned by getRoot.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogServerErrorBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnServerErrOk;

  @NonNull
  public final TextView tvServerErrTxt;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private DialogServerErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnServerErrOk, @NonNull TextView tvServerErrTxt) {
    this.rootView = rootView;
    this.btnServerErrOk = btnServerErrOk;
    this.tvServerErrTxt = tvServerErrTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView does when requested, and it needs parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerErrorBinding bind(@NonNull View rootView) {
    // id keeps the id being tried. If btn_server_err_ok exists but tv_server_err_txt does not, the
    // exception names tv_server_err_txt.
    int id;
    missingId: {
      id = R.id.btn_server_err_ok;
      Button btnServerErrOk = ViewBindings.findChildViewById(rootView, id);
      if (btnServerErrOk == null) {
        break missingId;
      }

      id = R.id.tv_server_err_txt;
      TextView tvServerErrTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvServerErrTxt == null) {
        break missingId;
      }

      return new DialogServerErrorBinding((RelativeLayout) rootView, btnServerErrOk,
          tvServerErrTxt);
    }
    // Reached only through a break. The resource name gives the message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

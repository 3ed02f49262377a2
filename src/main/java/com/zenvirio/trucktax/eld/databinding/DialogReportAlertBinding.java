/*
 * Gives typed access to the report-alert dialog's views: cancel and open-app buttons plus an alert
 * text. inflate creates the layout and delegates to bind. bind finds the three children by id,
 * throws on the first one absent, and otherwise wraps them with the RelativeLayout root that
 * getRoot returns.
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

public final class DialogReportAlertBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button openAppBtn;

  @NonNull
  public final TextView reportAlertText;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private DialogReportAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button openAppBtn,
      @NonNull TextView reportAlertText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.openAppBtn = openAppBtn;
    this.reportAlertText = reportAlertText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by addView only on request, so bind always
    // receives the layout's own root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_report_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportAlertBinding bind(@NonNull View rootView) {
    // id holds the id being tried when a break happens. If both buttons exist but
    // report_alert_text does not, that id ends up in the message.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // Same id name as the cancel button in the refresh/sync binding, but the search covers only
      // this root's tree.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.open_app_btn;
      Button openAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAppBtn == null) {
        break missingId;
      }

      id = R.id.report_alert_text;
      TextView reportAlertText = ViewBindings.findChildViewById(rootView, id);
      if (reportAlertText == null) {
        break missingId;
      }

      return new DialogReportAlertBinding((RelativeLayout) rootView, cancelButton, openAppBtn,
          reportAlertText);
    }
    // Reached only through a break. getResourceName gives the missing id a readable form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ten buttons of the debug report action layout to typed fields, so callers don't repeat
 * view lookups. inflate adds the layout's views straight into a given parent and then hands that
 * parent to bind, so the parent becomes the binding's root. bind looks up each button by id in a
 * fixed order and builds the binding only when all ten are found. Otherwise it throws with the
 * name of the first missing id.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

import java.util.Objects;

public final class DebugReportActionsBinding implements ViewBinding {
  /**
   * The view the buttons were found under; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  private final View rootView;

  public final Button btnVirtualDashboard;

  public final Button debugReportConnect;

  public final Button debugReportDebug;

  public final Button debugReportDisconnect;

  public final Button debugReportFirmware;

  public final Button debugReportFirmwareChk;

  public final Button debugReportRst;

  public final Button debugReportSend;

  public final Button debugReportStop;

  public final Button debugReportUlStart;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private DebugReportActionsBinding(@NonNull View rootView,
      @NonNull Button btnVirtualDashboard, @NonNull Button debugReportConnect,
      @NonNull Button debugReportDebug, @NonNull Button debugReportDisconnect,
      @NonNull Button debugReportFirmware, @NonNull Button debugReportFirmwareChk,
      @NonNull Button debugReportRst, @NonNull Button debugReportSend,
      @NonNull Button debugReportStop, @NonNull Button debugReportUlStart) {
    this.rootView = rootView;
    this.btnVirtualDashboard = btnVirtualDashboard;
    this.debugReportConnect = debugReportConnect;
    this.debugReportDebug = debugReportDebug;
    this.debugReportDisconnect = debugReportDisconnect;
    this.debugReportFirmware = debugReportFirmware;
    this.debugReportFirmwareChk = debugReportFirmwareChk;
    this.debugReportRst = debugReportRst;
    this.debugReportSend = debugReportSend;
    this.debugReportStop = debugReportStop;
    this.debugReportUlStart = debugReportUlStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugReportActionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout goes directly into parent and parent is then bound, so a null parent is rejected
    // here, with the message "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent. Its return value is therefore not
    // needed, and parent itself is bound next.
    inflater.inflate(R.layout.debug_report_actions, parent);
    return bind(parent);
  }

  @NonNull
  public static DebugReportActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id. A miss breaks out of this block so the code after it
    // can report which id failed, and only a full set of ten buttons reaches the constructor.
    missingId: {
      id = R.id.btn_virtual_dashboard;
      Button btnVirtualDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnVirtualDashboard == null) {
        break missingId;
      }

      // This id and several below come from another package's R class rather than the one used for
      // the layout id, so bind depends on both classes resolving to ids present under the root.
      id = com.eldmandate.eld.R.id.debug_report_connect;
      Button debugReportConnect = ViewBindings.findChildViewById(rootView, id);
      if (debugReportConnect == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.debug_report_debug;
      Button debugReportDebug = ViewBindings.findChildViewById(rootView, id);
      if (debugReportDebug == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.debug_report_disconnect;
      Button debugReportDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (debugReportDisconnect == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.debug_report_firmware;
      Button debugReportFirmware = ViewBindings.findChildViewById(rootView, id);
      if (debugReportFirmware == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.debug_report_firmware_chk;
      Button debugReportFirmwareChk = ViewBindings.findChildViewById(rootView, id);
      if (debugReportFirmwareChk == null) {
        break missingId;
      }

      id = R.id.debug_report_rst;
      Button debugReportRst = ViewBindings.findChildViewById(rootView, id);
      if (debugReportRst == null) {
        break missingId;
      }

      id = R.id.debug_report_send;
      Button debugReportSend = ViewBindings.findChildViewById(rootView, id);
      if (debugReportSend == null) {
        break missingId;
      }

      id = R.id.debug_report_stop;
      Button debugReportStop = ViewBindings.findChildViewById(rootView, id);
      if (debugReportStop == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.debug_report_ul_start;
      Button debugReportUlStart = ViewBindings.findChildViewById(rootView, id);
      if (debugReportUlStart == null) {
        break missingId;
      }

      return new DebugReportActionsBinding(rootView, btnVirtualDashboard, debugReportConnect,
          debugReportDebug, debugReportDisconnect, debugReportFirmware, debugReportFirmwareChk,
          debugReportRst, debugReportSend, debugReportStop, debugReportUlStart);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // "package:id/name" string; for example, a missing debug_report_send gives a message ending in
    // id/debug_report_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

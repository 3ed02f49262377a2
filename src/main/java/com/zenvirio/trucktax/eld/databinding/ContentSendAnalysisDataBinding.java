/*
 * Binds the send-analysis layout, whose root is a ConstraintLayout, to typed references for its
 * three buttons, one text view and one list view. Both inflate overloads end in bind. bind looks
 * up each child by id in a fixed order and builds the binding only when every lookup succeeds. The
 * first id not found ends the search and is reported by resource name in a NullPointerException.
 * Callers keep the returned binding and reach the layout root through getRoot.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ContentSendAnalysisDataBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view handed to bind, cast to ConstraintLayout only after
   * all five children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDirectSend;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnSendSp;

  @NonNull
  public final TextView sendAnalysisFullscreenContent;

  @NonNull
  public final ListView tvMsg;

  private ContentSendAnalysisDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDirectSend, @NonNull Button btnExport, @NonNull Button btnSendSp,
      @NonNull TextView sendAnalysisFullscreenContent, @NonNull ListView tvMsg) {
    this.rootView = rootView;
    this.btnDirectSend = btnDirectSend;
    this.btnExport = btnExport;
    this.btnSendSp = btnSendSp;
    this.sendAnalysisFullscreenContent = sendAnalysisFullscreenContent;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSendAnalysisDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSendAnalysisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind always receives the layout root itself;
    // the root is added afterwards when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.content_send_analysis_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSendAnalysisDataBinding bind(@NonNull View rootView) {
    ListView tvMsg;
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it tried.
    // For example, if btn_export is absent, id equals R.id.btn_export and the exception below
    // names that resource.
    missingId: {
      id = R.id.btn_direct_send;
      Button btnDirectSend = ViewBindings.findChildViewById(rootView, id);
      if (btnDirectSend == null) {
        break missingId;
      }

      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_send_sp;
      Button btnSendSp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSp == null) {
        break missingId;
      }

      id = R.id.send_analysis_fullscreen_content;
      TextView sendAnalysisFullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (sendAnalysisFullscreenContent == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ContentSendAnalysisDataBinding((ConstraintLayout) rootView, btnDirectSend,
          btnExport, btnSendSp, sendAnalysisFullscreenContent, tvMsg);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

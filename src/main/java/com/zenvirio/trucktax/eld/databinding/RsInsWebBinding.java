/*
 * Gives typed, ready-made references to the views of the rs_ins_web layout so callers can use them
 * without their own lookups. Callers either call an inflate method, which inflates the layout and
 * hands its root to bind, or call bind on a root they already inflated. bind looks up each
 * required child by id in a fixed order. It then builds the instance from the views it found, or
 * throws naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding never changes after it is created.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;
import com.zenvirio.trucktax.eld.customResources.TextLocation;

/**
 * Instances come only from bind, so each public field refers to a view found under the same root
 * and none of them is null.
 */
public final class RsInsWebBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which ties bind to a layout whose root is a RelativeLayout; callers
   * reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final MultilineEditText etComments;

  @NonNull
  public final MultilineEditText etLocationDesc;

  @NonNull
  public final ImageView ivSubmissionStatusDone;

  @NonNull
  public final ImageView ivSubmissionStatusError;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final TextInputLayout layoutLocationDesc;

  @NonNull
  public final RelativeLayout layoutRepFrgPrgBar;

  @NonNull
  public final TextInputLayout layoutTi;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final ProgressBar progressSubmissionStatus;

  @NonNull
  public final TextView tvDateTxt;

  @NonNull
  public final TextView tvErrMsg;

  @NonNull
  public final TextView tvLatTxt;

  @NonNull
  public final TextLocation tvLatVal;

  @NonNull
  public final TextLocation tvLocationAddress;

  @NonNull
  public final TextView tvSubmissionMessage;

  @NonNull
  public final TextView tvSubmissionMessageVal;

  @NonNull
  public final TextView tvSubmissionRequestMessage;

  @NonNull
  public final TextView tvSubmissionRequestMessageVal;

  @NonNull
  public final TextView tvSubmissionStatus;

  @NonNull
  public final TextView tvSubmissionStatusVal;

  /**
   * Private so that bind is the only way to create a binding; it stores the views as given and
   * relies on bind having already rejected any null.
   */
  private RsInsWebBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull MultilineEditText etComments, @NonNull MultilineEditText etLocationDesc,
      @NonNull ImageView ivSubmissionStatusDone, @NonNull ImageView ivSubmissionStatusError,
      @NonNull LinearLayout layoutForm, @NonNull TextInputLayout layoutLocationDesc,
      @NonNull RelativeLayout layoutRepFrgPrgBar, @NonNull TextInputLayout layoutTi,
      @NonNull ProgressBar prgBar, @NonNull ProgressBar progressSubmissionStatus,
      @NonNull TextView tvDateTxt, @NonNull TextView tvErrMsg, @NonNull TextView tvLatTxt,
      @NonNull TextLocation tvLatVal, @NonNull TextLocation tvLocationAddress,
      @NonNull TextView tvSubmissionMessage, @NonNull TextView tvSubmissionMessageVal,
      @NonNull TextView tvSubmissionRequestMessage,
      @NonNull TextView tvSubmissionRequestMessageVal, @NonNull TextView tvSubmissionStatus,
      @NonNull TextView tvSubmissionStatusVal) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etComments = etComments;
    this.etLocationDesc = etLocationDesc;
    this.ivSubmissionStatusDone = ivSubmissionStatusDone;
    this.ivSubmissionStatusError = ivSubmissionStatusError;
    this.layoutForm = layoutForm;
    this.layoutLocationDesc = layoutLocationDesc;
    this.layoutRepFrgPrgBar = layoutRepFrgPrgBar;
    this.layoutTi = layoutTi;
    this.prgBar = prgBar;
    this.progressSubmissionStatus = progressSubmissionStatus;
    this.tvDateTxt = tvDateTxt;
    this.tvErrMsg = tvErrMsg;
    this.tvLatTxt = tvLatTxt;
    this.tvLatVal = tvLatVal;
    this.tvLocationAddress = tvLocationAddress;
    this.tvSubmissionMessage = tvSubmissionMessage;
    this.tvSubmissionMessageVal = tvSubmissionMessageVal;
    this.tvSubmissionRequestMessage = tvSubmissionRequestMessage;
    this.tvSubmissionRequestMessageVal = tvSubmissionRequestMessageVal;
    this.tvSubmissionStatus = tvSubmissionStatus;
    this.tvSubmissionStatusVal = tvSubmissionStatusVal;
  }

  /**
   * Returns the root given to bind; the narrowed RelativeLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes cannot be turned into layout params, and the
   * view stays detached for the caller to place.
   */
  @NonNull
  public static RsInsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RsInsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which is what bind expects; the parent is still passed so the root gets layout params from
    // it.
    View root = inflater.inflate(R.layout.rs_ins_web, parent, false);
    // Attaching happens here by hand instead, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RsInsWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw with id still holding the id that failed.
    missingId: {
      // Lookups stop at the first miss, so only one missing view is reported per call; for
      // example, if btn_send is found but et_comments is absent, id is left at R.id.et_comments
      // and the message names that view.
      id = R.id.btn_send;
      // findChildViewById searches the children under rootView, not rootView itself, and returns
      // null instead of throwing when no view has the id.
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_comments;
      MultilineEditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.et_location_desc;
      MultilineEditText etLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (etLocationDesc == null) {
        break missingId;
      }

      id = R.id.iv_submission_status_done;
      ImageView ivSubmissionStatusDone = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmissionStatusDone == null) {
        break missingId;
      }

      id = R.id.iv_submission_status_error;
      ImageView ivSubmissionStatusError = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmissionStatusError == null) {
        break missingId;
      }

      id = R.id.layout_form;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.layout_location_desc;
      TextInputLayout layoutLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationDesc == null) {
        break missingId;
      }

      id = R.id.layout_rep_frg_prg_bar;
      RelativeLayout layoutRepFrgPrgBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepFrgPrgBar == null) {
        break missingId;
      }

      id = R.id.layout_ti;
      TextInputLayout layoutTi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTi == null) {
        break missingId;
      }

      id = R.id.prg_bar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.progress_submission_status;
      ProgressBar progressSubmissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmissionStatus == null) {
        break missingId;
      }

      id = R.id.tv_date_txt;
      TextView tvDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTxt == null) {
        break missingId;
      }

      id = R.id.tv_err_msg;
      TextView tvErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_lat_txt;
      TextView tvLatTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLatTxt == null) {
        break missingId;
      }

      id = R.id.tv_lat_val;
      // The result is cast to the declared type on assignment, so a view with this id of a class
      // other than TextLocation fails with a ClassCastException rather than a null.
      TextLocation tvLatVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLatVal == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextLocation tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_submission_message;
      TextView tvSubmissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionMessage == null) {
        break missingId;
      }

      id = R.id.tv_submission_message_val;
      TextView tvSubmissionMessageVal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionMessageVal == null) {
        break missingId;
      }

      id = R.id.tv_submission_request_message;
      TextView tvSubmissionRequestMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionRequestMessage == null) {
        break missingId;
      }

      id = R.id.tv_submission_request_message_val;
      TextView tvSubmissionRequestMessageVal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionRequestMessageVal == null) {
        break missingId;
      }

      id = R.id.tv_submission_status;
      TextView tvSubmissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionStatus == null) {
        break missingId;
      }

      id = R.id.tv_submission_status_val;
      TextView tvSubmissionStatusVal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionStatusVal == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast assumes the inflated root is a
      // RelativeLayout.
      return new RsInsWebBinding((RelativeLayout) rootView, btnSend, etComments, etLocationDesc,
          ivSubmissionStatusDone, ivSubmissionStatusError, layoutForm, layoutLocationDesc,
          layoutRepFrgPrgBar, layoutTi, prgBar, progressSubmissionStatus, tvDateTxt, tvErrMsg,
          tvLatTxt, tvLatVal, tvLocationAddress, tvSubmissionMessage, tvSubmissionMessageVal,
          tvSubmissionRequestMessage, tvSubmissionRequestMessageVal, tvSubmissionStatus,
          tvSubmissionStatusVal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, giving a
    // readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind; the message carries
    // the name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

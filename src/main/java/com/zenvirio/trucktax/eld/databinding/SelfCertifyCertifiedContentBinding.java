/*
 * Binds the self_certify_certified_content layout, rooted in a ScrollView, to typed fields for its
 * two Buttons, CheckBox, MultilineEditText, RelativeLayout, two ListViews and three TextViews.
 * Callers inflate it or pass an existing root to bind, which finds the ten children by id in a
 * fixed order. bind returns a binding only when all ten are found and otherwise throws with the
 * name of the first missing id, so code using the fields never needs null checks.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.MultilineEditText;

public final class SelfCertifyCertifiedContentBinding implements ViewBinding {
  /**
   * A ScrollView root; bind casts the view it is given to this type, so it must be called with the
   * layout's root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnNotReady;

  @NonNull
  public final CheckBox cbConf;

  @NonNull
  public final MultilineEditText etComments;

  @NonNull
  public final RelativeLayout layoutPrompt;

  @NonNull
  public final ListView lvCertified;

  @NonNull
  public final ListView lvCertifiedCount;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvDotErrMsg;

  @NonNull
  public final TextView tvResubmissionCount;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private SelfCertifyCertifiedContentBinding(@NonNull ScrollView rootView, @NonNull Button btnAgree,
      @NonNull Button btnNotReady, @NonNull CheckBox cbConf, @NonNull MultilineEditText etComments,
      @NonNull RelativeLayout layoutPrompt, @NonNull ListView lvCertified,
      @NonNull ListView lvCertifiedCount, @NonNull TextView tvCommentDate,
      @NonNull TextView tvDotErrMsg, @NonNull TextView tvResubmissionCount) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnNotReady = btnNotReady;
    this.cbConf = cbConf;
    this.etComments = etComments;
    this.layoutPrompt = layoutPrompt;
    this.lvCertified = lvCertified;
    this.lvCertifiedCount = lvCertifiedCount;
    this.tvCommentDate = tvCommentDate;
    this.tvDotErrMsg = tvDotErrMsg;
    this.tvResubmissionCount = tvResubmissionCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfCertifyCertifiedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfCertifyCertifiedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root rather than the parent because attachToRoot is false;
    // attachment, if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.self_certify_certified_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfCertifyCertifiedContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below jumps past the return to the throw, carrying the id of the
    // failed lookup.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_not_ready;
      Button btnNotReady = ViewBindings.findChildViewById(rootView, id);
      if (btnNotReady == null) {
        break missingId;
      }

      id = R.id.cb_conf;
      CheckBox cbConf = ViewBindings.findChildViewById(rootView, id);
      if (cbConf == null) {
        break missingId;
      }

      // The same id name is used in RsInsWebBinding; each bind searches only under its own root,
      // so the two lookups do not clash when both layouts are present.
      id = R.id.et_comments;
      MultilineEditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.layout_prompt;
      RelativeLayout layoutPrompt = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrompt == null) {
        break missingId;
      }

      id = R.id.lv_certified;
      ListView lvCertified = ViewBindings.findChildViewById(rootView, id);
      if (lvCertified == null) {
        break missingId;
      }

      id = R.id.lv_certified_count;
      // The two ListViews are looked up separately; a missing lv_certified_count still fails even
      // when lv_certified is present, and the message then names lv_certified_count.
      ListView lvCertifiedCount = ViewBindings.findChildViewById(rootView, id);
      if (lvCertifiedCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_dot_err_msg;
      TextView tvDotErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDotErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_resubmission_count;
      TextView tvResubmissionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResubmissionCount == null) {
        break missingId;
      }

      // All ten lookups succeeded here; the ScrollView cast throws ClassCastException if bind was
      // given a view of another type.
      return new SelfCertifyCertifiedContentBinding((ScrollView) rootView, btnAgree, btnNotReady,
          cbConf, etComments, layoutPrompt, lvCertified, lvCertifiedCount, tvCommentDate,
          tvDotErrMsg, tvResubmissionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_self_certification layout to typed fields, so callers can reach
 * them without repeated id lookups. inflate builds the view tree and passes its root to bind. bind
 * finds each required child by id and wraps the two included sections in their own binding
 * objects. Only when every lookup has succeeded does it call the private constructor. The result
 * holds the RelativeLayout root plus twelve final child references that never change after
 * construction.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvirio.trucktax.eld.R;

public final class FragmentSelfCertificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCertified;

    @NonNull
    public final Button btnPending;

    @NonNull
    public final FloatingActionButton fabPending;

    @NonNull
    public final ImageView ivSub;

    @NonNull
    public final LinearLayout layoutBtn;

    @NonNull
    public final LinearLayout layoutHeading;

    @NonNull
    public final ProgressBar prgBarSelfCertify;

    @NonNull
    public final LinearLayout reviewCarrierEditBanner;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvSubTxt;

    /**
     * Wraps the included view with id v_certified_content, so its inner views are reached through
     * this nested binding rather than as fields of this class.
     */
    @NonNull
    public final SelfCertifyCertifiedContentBinding vCertifiedContent;

    @NonNull
    public final SelfCertifyPendingContentBinding vPendingContent;

    private FragmentSelfCertificationBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCertified, @NonNull Button btnPending,
            @NonNull FloatingActionButton fabPending, @NonNull ImageView ivSub,
            @NonNull LinearLayout layoutBtn, @NonNull LinearLayout layoutHeading,
            @NonNull ProgressBar prgBarSelfCertify, @NonNull LinearLayout reviewCarrierEditBanner,
            @NonNull TextView tvNoData, @NonNull TextView tvSubTxt,
            @NonNull SelfCertifyCertifiedContentBinding vCertifiedContent,
            @NonNull SelfCertifyPendingContentBinding vPendingContent) {
      this.rootView = rootView;
      this.btnCertified = btnCertified;
      this.btnPending = btnPending;
      this.fabPending = fabPending;
      this.ivSub = ivSub;
      this.layoutBtn = layoutBtn;
      this.layoutHeading = layoutHeading;
      this.prgBarSelfCertify = prgBarSelfCertify;
      this.reviewCarrierEditBanner = reviewCarrierEditBanner;
      this.tvNoData = tvNoData;
      this.tvSubTxt = tvSubTxt;
      this.vCertifiedContent = vCertifiedContent;
      this.vPendingContent = vPendingContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentSelfCertificationBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attaching, so the root gets no parent-derived layout params
      // and the caller must add it to a container.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelfCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build matching layout params for the root;
      // attachToRoot is false here so the root is never added twice, and attaching is done by hand
      // below.
      View root = inflater.inflate(R.layout.fragment_self_certification, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentSelfCertificationBinding bind(@NonNull View rootView) {
      // id always holds the id of the latest lookup, so leaving the labeled block early leaves it
      // naming the view that was not found; lookups run in field order and only the first missing
      // view is reported.
      int id;
      missingId: {
        id = R.id.btn_certified;
        Button btnCertified = ViewBindings.findChildViewById(rootView, id);
        if (btnCertified == null) {
          break missingId;
        }

        id = R.id.btn_pending;
        Button btnPending = ViewBindings.findChildViewById(rootView, id);
        if (btnPending == null) {
          break missingId;
        }

        id = R.id.fab_pending;
        FloatingActionButton fabPending = ViewBindings.findChildViewById(rootView, id);
        if (fabPending == null) {
          break missingId;
        }

        id = R.id.iv_sub;
        ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
        if (ivSub == null) {
          break missingId;
        }

        id = R.id.layout_btn;
        LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
        if (layoutBtn == null) {
          break missingId;
        }

        id = R.id.layout_heading;
        LinearLayout layoutHeading = ViewBindings.findChildViewById(rootView, id);
        if (layoutHeading == null) {
          break missingId;
        }

        id = R.id.prg_bar_self_certify;
        ProgressBar prgBarSelfCertify = ViewBindings.findChildViewById(rootView, id);
        if (prgBarSelfCertify == null) {
          break missingId;
        }

        id = R.id.review_carrier_edit_banner;
        LinearLayout reviewCarrierEditBanner = ViewBindings.findChildViewById(rootView, id);
        if (reviewCarrierEditBanner == null) {
          break missingId;
        }

        id = R.id.tv_no_data;
        TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
        if (tvNoData == null) {
          break missingId;
        }

        id = R.id.tv_sub_txt;
        TextView tvSubTxt = ViewBindings.findChildViewById(rootView, id);
        if (tvSubTxt == null) {
          break missingId;
        }

        id = R.id.v_certified_content;
        View vCertifiedContent = ViewBindings.findChildViewById(rootView, id);
        if (vCertifiedContent == null) {
          break missingId;
        }
        // Only the included view itself is checked here; its inner views are left to
        // SelfCertifyCertifiedContentBinding.bind, which runs before the pending section is looked
        // up.
        SelfCertifyCertifiedContentBinding binding_vCertifiedContent = SelfCertifyCertifiedContentBinding.bind(vCertifiedContent);

        id = R.id.v_pending_content;
        View vPendingContent = ViewBindings.findChildViewById(rootView, id);
        if (vPendingContent == null) {
          break missingId;
        }
        SelfCertifyPendingContentBinding binding_vPendingContent = SelfCertifyPendingContentBinding.bind(vPendingContent);

        // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
        // fails with ClassCastException rather than the missing-id error.
        return new FragmentSelfCertificationBinding((RelativeLayout) rootView, btnCertified,
            btnPending, fabPending, ivSub, layoutBtn, layoutHeading, prgBarSelfCertify,
            reviewCarrierEditBanner, tvNoData, tvSubTxt, binding_vCertifiedContent,
            binding_vPendingContent);
      }
      // getResourceName turns the numeric id into its package:type/entry form, so a missing
      // btn_pending gives a message ending in id/btn_pending.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_report layout, whose root is a ScrollView. It holds two ConstraintLayout
 * Groups, two buttons, an image, three text views, and a nested RsInsWebBinding for the included
 * layout. inflate inflates without attaching, calls addView only on request, and then calls bind.
 * bind looks up each id in order and records the current one. It wraps the included layout's root
 * in its own binding and builds the instance, or throws a NullPointerException naming the first id
 * it did not find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class FragmentReportBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so the layout root must be a ScrollView; bind's final cast throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Group is a helper that sets visibility for the views it references, so
   * hiding or showing this field affects those views rather than drawing anything of its own.
   */
  @NonNull
  public final Group aboutGroup;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnWeb;

  @NonNull
  public final Group inspectionGroup;

  @NonNull
  public final ImageView ivSub1;

  /**
   * A binding object rather than a view: callers reach the views of the included layout through
   * its own fields, and its root is the view found under lyt_form_web.
   */
  @NonNull
  public final RsInsWebBinding lytFormWeb;

  @NonNull
  public final TextView tvAboutTxt;

  @NonNull
  public final TextView tvSubTxt;

  @NonNull
  public final TextView tvSubTxt1;

  private FragmentReportBinding(@NonNull ScrollView rootView, @NonNull Group aboutGroup,
      @NonNull Button btnEmail, @NonNull Button btnWeb, @NonNull Group inspectionGroup,
      @NonNull ImageView ivSub1, @NonNull RsInsWebBinding lytFormWeb, @NonNull TextView tvAboutTxt,
      @NonNull TextView tvSubTxt, @NonNull TextView tvSubTxt1) {
    this.rootView = rootView;
    this.aboutGroup = aboutGroup;
    this.btnEmail = btnEmail;
    this.btnWeb = btnWeb;
    this.inspectionGroup = inspectionGroup;
    this.ivSub1 = ivSub1;
    this.lytFormWeb = lytFormWeb;
    this.tvAboutTxt = tvAboutTxt;
    this.tvSubTxt = tvSubTxt;
    this.tvSubTxt1 = tvSubTxt1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; attaching is left to addView so that
    // bind receives the ScrollView root.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.about_group;
      Group aboutGroup = ViewBindings.findChildViewById(rootView, id);
      if (aboutGroup == null) {
        break missingId;
      }

      id = R.id.btn_email;
      Button btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_web;
      Button btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      id = R.id.inspection_group;
      Group inspectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (inspectionGroup == null) {
        break missingId;
      }

      id = R.id.iv_sub_1;
      ImageView ivSub1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSub1 == null) {
        break missingId;
      }

      id = R.id.lyt_form_web;
      // Looked up as a plain View because only its presence is checked here; what it must contain
      // is left to RsInsWebBinding.bind.
      View lytFormWeb = ViewBindings.findChildViewById(rootView, id);
      if (lytFormWeb == null) {
        break missingId;
      }
      // Runs only after the included root is known to be non-null. Any exception thrown by the
      // nested bind passes up unchanged instead of going through the missingId message below.
      RsInsWebBinding binding_lytFormWeb = RsInsWebBinding.bind(lytFormWeb);

      id = R.id.tv_about_txt;
      TextView tvAboutTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTxt == null) {
        break missingId;
      }

      id = R.id.tv_sub_txt;
      TextView tvSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTxt == null) {
        break missingId;
      }

      id = R.id.tv_sub_txt_1;
      TextView tvSubTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTxt1 == null) {
        break missingId;
      }

      // Casting the root here is the only type check on it, and it happens after every child
      // lookup has succeeded.
      return new FragmentReportBinding((ScrollView) rootView, aboutGroup, btnEmail, btnWeb,
          inspectionGroup, ivSub1, binding_lytFormWeb, tvAboutTxt, tvSubTxt, tvSubTxt1);
    }
    // Reached only by a break, with id holding the first absent id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

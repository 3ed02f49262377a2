/*
 * Binds the content_dvir_local layout, a ConstraintLayout holding two included layouts,
 * dvir_form_layout and dvir_list_layout, plus a back ImageView and two TextViews. inflate builds
 * the tree, and bind resolves the five children in order, turning each include into its own
 * binding. The first child found missing ends bind with a NullPointerException that names it.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

@SuppressWarnings("all")
public final class ContentDvirLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and dvirListLayout hold bindings of the included layouts, so their views are
   * reached through those bindings rather than directly.
   */
  @NonNull
  public final DvirFormLayoutBinding dvirFormLayout;

  @NonNull
  public final DvirListLayoutBinding dvirListLayout;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final TextView tvDvirFullScreenContent;

  @NonNull
  public final TextView tvHeading;

  /**
   * Private, so instances come only from bind, with every field final and set once.
   */
  private ContentDvirLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull DvirFormLayoutBinding dvirFormLayout,
      @NonNull DvirListLayoutBinding dvirListLayout, @NonNull ImageView ibBack,
      @NonNull TextView tvDvirFullScreenContent, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.dvirFormLayout = dvirFormLayout;
    this.dvirListLayout = dvirListLayout;
    this.ibBack = ibBack;
    this.tvDvirFullScreenContent = tvDvirFullScreenContent;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDvirLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDvirLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params; addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_dvir_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDvirLocalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup sets id and breaks to the throw below the block; the success path returns
    // from inside it.
    missingId: {
      // The form and list are includes. Each is found as a View and checked, then passed to its
      // binding's bind, and the binding is what gets stored.
      View dvirFormLayout = ViewBindings.findChildViewById(rootView, R.id.dvir_form_layout);
      if (dvirFormLayout == null) {
        id = R.id.dvir_form_layout;
        break missingId;
      }
      DvirFormLayoutBinding binddvirFormLayout = DvirFormLayoutBinding.bind(dvirFormLayout);
      View dvirListLayout = ViewBindings.findChildViewById(rootView, R.id.dvir_list_layout);
      if (dvirListLayout == null) {
        id = R.id.dvir_list_layout;
        break missingId;
      }
      DvirListLayoutBinding binddvirListLayout = DvirListLayoutBinding.bind(dvirListLayout);
      ImageView ibBack = ViewBindings.findChildViewById(rootView, R.id.ib_back);
      if (ibBack == null) {
        id = R.id.ib_back;
        break missingId;
      }
      // If both TextViews are absent, this one is reported, because it is checked before
      // tvHeading.
      TextView tvDvirFullScreenContent = ViewBindings.findChildViewById(rootView, R.id.tv_dvir_full_screen_content);
      if (tvDvirFullScreenContent == null) {
        id = R.id.tv_dvir_full_screen_content;
        break missingId;
      }
      TextView tvHeading = ViewBindings.findChildViewById(rootView, R.id.tv_heading);
      if (tvHeading == null) {
        id = R.id.tv_heading;
        break missingId;
      }
      // tvDvirFullScreenContent and tvHeading are both TextViews, so their order here matters:
      // swapping them compiles but crosses the fields. The cast needs a ConstraintLayout root.
      return new ContentDvirLocalBinding((ConstraintLayout) rootView, binddvirFormLayout,
          binddvirListLayout, ibBack, tvDvirFullScreenContent, tvHeading);
    }
    // Reached only through a break, with id holding the first missing view's id, turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

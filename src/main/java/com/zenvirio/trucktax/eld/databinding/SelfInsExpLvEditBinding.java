/*
 * Binds the self_ins_exp_lv_edit screen: a ScrollView holding a back button and three included
 * sections, each exposed through its own binding. bind finds each section root by id and calls the
 * matching nested bind right away. One call therefore checks the whole tree, and a missing view at
 * any depth ends in a NullPointerException naming its id.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfInsExpLvEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound directly as a view, unlike the three sections, which are reached through their own
   * bindings.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final SelfInsEditContentBinding selfInsEditContentLayout;

  @NonNull
  public final SelfInsExpLvDataBinding selfInsExpLvDataLayout;

  @NonNull
  public final SelfInsExpLvParentBinding selfInsExpLvParentLayout;

  private SelfInsExpLvEditBinding(@NonNull ScrollView rootView, @NonNull ImageButton ivBack,
      @NonNull SelfInsEditContentBinding selfInsEditContentLayout,
      @NonNull SelfInsExpLvDataBinding selfInsExpLvDataLayout,
      @NonNull SelfInsExpLvParentBinding selfInsExpLvParentLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.selfInsEditContentLayout = selfInsEditContentLayout;
    this.selfInsExpLvDataLayout = selfInsExpLvDataLayout;
    this.selfInsExpLvParentLayout = selfInsExpLvParentLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfInsExpLvEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfInsExpLvEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_ins_exp_lv_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfInsExpLvEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from a different package's R class than the other lookups. The view must
      // carry that id in the merged resources, or the lookup fails and reports that name.
      id = com.eldmandate.eld.R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.self_ins_edit_content_layout;
      View selfInsEditContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfInsEditContentLayout == null) {
        break missingId;
      }
      // Runs before the next section is looked up, so a problem inside the edit content surfaces
      // first.
      SelfInsEditContentBinding binding_selfInsEditContentLayout = SelfInsEditContentBinding.bind(selfInsEditContentLayout);

      id = R.id.self_ins_exp_lv_data_layout;
      View selfInsExpLvDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfInsExpLvDataLayout == null) {
        break missingId;
      }
      SelfInsExpLvDataBinding binding_selfInsExpLvDataLayout = SelfInsExpLvDataBinding.bind(selfInsExpLvDataLayout);

      id = R.id.self_ins_exp_lv_parent_layout;
      View selfInsExpLvParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfInsExpLvParentLayout == null) {
        break missingId;
      }
      // The parent section's bind casts its root to ConstraintLayout, so this include's root must
      // be one.
      SelfInsExpLvParentBinding binding_selfInsExpLvParentLayout = SelfInsExpLvParentBinding.bind(selfInsExpLvParentLayout);

      // Every section is bound when this runs; the root is cast to ScrollView.
      return new SelfInsExpLvEditBinding((ScrollView) rootView, ivBack,
          binding_selfInsEditContentLayout, binding_selfInsExpLvDataLayout,
          binding_selfInsExpLvParentLayout);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the self_certify_pending_content layout, a RelativeLayout root holding a select-all
 * CheckBox and a ListView, in one object with typed fields. Callers either call inflate, which
 * inflates the layout and hands the result to bind, or call bind on a view they already have. bind
 * looks up each child by id, so a binding it returns has every field set. If a child is absent,
 * bind throws and names the first missing id instead.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class SelfCertifyPendingContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ListView lvPending;

  /**
   * Not looked up by id: bind casts the root to this type, so svPending and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout svPending;

  private SelfCertifyPendingContentBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull ListView lvPending,
      @NonNull RelativeLayout svPending) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.lvPending = lvPending;
    this.svPending = svPending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfCertifyPendingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfCertifyPendingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are applied, but with attach set to false, so the
    // view joins the parent only through addView below; attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.self_certify_pending_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfCertifyPendingContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order; if cb_select_all is found but lv_pending is not, id still
    // holds R.id.lv_pending at the break, so the exception names that view.
    missingId: {
      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.lv_pending;
      ListView lvPending = ViewBindings.findChildViewById(rootView, id);
      if (lvPending == null) {
        break missingId;
      }

      RelativeLayout svPending = (RelativeLayout) rootView;

      return new SelfCertifyPendingContentBinding((RelativeLayout) rootView, cbSelectAll, lvPending,
          svPending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

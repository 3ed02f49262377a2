/*
 * Binds the context_menu layout to typed fields, so callers reach its clear, edit and history
 * icons, its separator and its count text without repeated lookups. Either inflate overload builds
 * the layout and passes its root to bind. bind resolves each child by ID and returns a binding
 * only when all five are found. A caller that already holds an inflated view can call bind
 * directly. The object holds references only, set once in the constructor.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ContextMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root to RelativeLayout and stores it in both fields.
   */
  @NonNull
  public final RelativeLayout contextMenu;

  @NonNull
  public final ImageView contextMenuClear;

  @NonNull
  public final View contextMenuClearSep;

  @NonNull
  public final TextView contextMenuCountTxt;

  @NonNull
  public final ImageView contextMenuEdit;

  @NonNull
  public final ImageView contextMenuHistory;

  private ContextMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contextMenu,
      @NonNull ImageView contextMenuClear, @NonNull View contextMenuClearSep,
      @NonNull TextView contextMenuCountTxt, @NonNull ImageView contextMenuEdit,
      @NonNull ImageView contextMenuHistory) {
    this.rootView = rootView;
    this.contextMenu = contextMenu;
    this.contextMenuClear = contextMenuClear;
    this.contextMenuClearSep = contextMenuClearSep;
    this.contextMenuCountTxt = contextMenuCountTxt;
    this.contextMenuEdit = contextMenuEdit;
    this.contextMenuHistory = contextMenuHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches; attaching happens by hand below, which
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view in
    // lookup order; if context_menu_edit and context_menu_history were both absent, only
    // context_menu_edit is reported.
    missingId: {
      RelativeLayout contextMenu = (RelativeLayout) rootView;

      id = R.id.context_menu_clear;
      ImageView contextMenuClear = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuClear == null) {
        break missingId;
      }

      id = R.id.context_menu_clear_sep;
      View contextMenuClearSep = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuClearSep == null) {
        break missingId;
      }

      id = R.id.context_menu_count_txt;
      TextView contextMenuCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuCountTxt == null) {
        break missingId;
      }

      id = R.id.context_menu_edit;
      ImageView contextMenuEdit = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuEdit == null) {
        break missingId;
      }

      id = R.id.context_menu_history;
      ImageView contextMenuHistory = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuHistory == null) {
        break missingId;
      }

      return new ContextMenuBinding((RelativeLayout) rootView, contextMenu, contextMenuClear,
          contextMenuClearSep, contextMenuCountTxt, contextMenuEdit, contextMenuHistory);
    }
    // Runs only after a break; getResourceName turns the int ID into its readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

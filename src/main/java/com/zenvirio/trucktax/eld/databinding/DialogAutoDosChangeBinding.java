/*
 * Binds the auto dos change dialog layout: a RelativeLayout root with a header holding a logo and
 * text, a separator, a body, two image views, and five text views named change, continue, count
 * text, countdown and text. inflate builds the layout detached and passes its root to bind,
 * attaching it to parent only when asked. bind finds all twelve views in a fixed order and keeps
 * each as a public final field. If any lookup comes back null, it throws naming that id.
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

public final class DialogAutoDosChangeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView dialogAutoDosChangeChange;

  public final TextView dialogAutoDosChangeContinue;

  public final TextView dialogAutoDosChangeCountText;

  public final TextView dialogAutoDosChangeCountdown;

  public final TextView dialogAutoDosChangeText;

  public final ImageView ivDriving;

  public final ImageView ivOdnd;

  /**
   * popBody and popHeader are layouts in their own right. Views such as popHeaderLogo are still
   * looked up from the root, because each lookup searches the whole tree below it.
   */
  public final RelativeLayout popBody;

  public final RelativeLayout popHeader;

  public final ImageView popHeaderLogo;

  public final TextView popHeaderText;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  public final View popSeparator;

  /**
   * Private; bind is the only caller and passes the root plus twelve views it has checked for
   * null.
   */
  private DialogAutoDosChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogAutoDosChangeChange,
      @NonNull TextView dialogAutoDosChangeContinue,
      @NonNull TextView dialogAutoDosChangeCountText,
      @NonNull TextView dialogAutoDosChangeCountdown, @NonNull TextView dialogAutoDosChangeText,
      @NonNull ImageView ivDriving, @NonNull ImageView ivOdnd, @NonNull RelativeLayout popBody,
      @NonNull RelativeLayout popHeader, @NonNull ImageView popHeaderLogo,
      @NonNull TextView popHeaderText, @NonNull View popSeparator) {
    this.rootView = rootView;
    this.dialogAutoDosChangeChange = dialogAutoDosChangeChange;
    this.dialogAutoDosChangeContinue = dialogAutoDosChangeContinue;
    this.dialogAutoDosChangeCountText = dialogAutoDosChangeCountText;
    this.dialogAutoDosChangeCountdown = dialogAutoDosChangeCountdown;
    this.dialogAutoDosChangeText = dialogAutoDosChangeText;
    this.ivDriving = ivDriving;
    this.ivOdnd = ivOdnd;
    this.popBody = popBody;
    this.popHeader = popHeader;
    this.popHeaderLogo = popHeaderLogo;
    this.popHeaderText = popHeaderText;
    this.popSeparator = popSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoDosChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoDosChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent supplying layout params. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_auto_dos_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoDosChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup. A null result breaks out with id naming the view that
    // was not found, and later views are not looked up.
    missingId: {
      id = R.id.dialog_auto_dos_change_change;
      TextView dialogAutoDosChangeChange = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoDosChangeChange == null) {
        break missingId;
      }

      id = R.id.dialog_auto_dos_change_continue;
      TextView dialogAutoDosChangeContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoDosChangeContinue == null) {
        break missingId;
      }

      id = R.id.dialog_auto_dos_change_count_text;
      TextView dialogAutoDosChangeCountText = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoDosChangeCountText == null) {
        break missingId;
      }

      id = R.id.dialog_auto_dos_change_countdown;
      TextView dialogAutoDosChangeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoDosChangeCountdown == null) {
        break missingId;
      }

      id = R.id.dialog_auto_dos_change_text;
      TextView dialogAutoDosChangeText = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoDosChangeText == null) {
        break missingId;
      }

      id = R.id.iv_driving;
      ImageView ivDriving = ViewBindings.findChildViewById(rootView, id);
      if (ivDriving == null) {
        break missingId;
      }

      id = R.id.iv_odnd;
      ImageView ivOdnd = ViewBindings.findChildViewById(rootView, id);
      if (ivOdnd == null) {
        break missingId;
      }

      // pop_body and pop_header_text resolve through another package's R class, while the other
      // ids use this package's R. Both must match ids present under the root.
      id = com.eldmandate.eld.R.id.pop_body;
      RelativeLayout popBody = ViewBindings.findChildViewById(rootView, id);
      if (popBody == null) {
        break missingId;
      }

      id = R.id.pop_header;
      RelativeLayout popHeader = ViewBindings.findChildViewById(rootView, id);
      if (popHeader == null) {
        break missingId;
      }

      id = R.id.pop_header_logo;
      ImageView popHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (popHeaderLogo == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.pop_header_text;
      TextView popHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (popHeaderText == null) {
        break missingId;
      }

      id = R.id.pop_separator;
      View popSeparator = ViewBindings.findChildViewById(rootView, id);
      if (popSeparator == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type passes every lookup but fails
      // here.
      return new DialogAutoDosChangeBinding((RelativeLayout) rootView, dialogAutoDosChangeChange,
          dialogAutoDosChangeContinue, dialogAutoDosChangeCountText, dialogAutoDosChangeCountdown,
          dialogAutoDosChangeText, ivDriving, ivOdnd, popBody, popHeader, popHeaderLogo,
          popHeaderText, popSeparator);
    }
    // Builds the message from the failed id's full resource name; for example, a missing iv_odnd
    // gives one ending in id/iv_odnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

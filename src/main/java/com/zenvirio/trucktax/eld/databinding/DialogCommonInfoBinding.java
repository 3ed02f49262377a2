/*
 * Binds the dialog_common_info layout, a RelativeLayout root holding a message text view and a
 * button. inflate builds the tree and passes its root to bind. bind checks both children by id and
 * throws if one is missing. The commonInfo field is the root itself, so getRoot and commonInfo
 * return the same view.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogCommonInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commonInfo;

  @NonNull
  public final Button commonInfoOk;

  @NonNull
  public final TextView commonInfoTv;

  /**
   * Private; only bind creates instances, after both child lookups succeed.
   */
  private DialogCommonInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonInfo, @NonNull Button commonInfoOk,
      @NonNull TextView commonInfoTv) {
    this.rootView = rootView;
    this.commonInfo = commonInfo;
    this.commonInfoOk = commonInfoOk;
    this.commonInfoTv = commonInfoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root and it carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params, and addView attaches when requested, which then needs a
   * non-null parent.
   */
  @NonNull
  public static DialogCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before the missing-view check can run.
      RelativeLayout commonInfo = (RelativeLayout) rootView;

      // id is set before each lookup, so a break keeps the id of the view not found. Example:
      // without common_info_ok, common_info_tv is never checked.
      id = R.id.common_info_ok;
      Button commonInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (commonInfoOk == null) {
        break missingId;
      }

      id = R.id.common_info_tv;
      TextView commonInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (commonInfoTv == null) {
        break missingId;
      }

      return new DialogCommonInfoBinding((RelativeLayout) rootView, commonInfo, commonInfoOk,
          commonInfoTv);
    }
    // Runs only after a break, naming the missing view by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the choose company dialog layout, a RelativeLayout holding a ListView and a title text
 * view. inflate creates the view tree detached, attaches it only on request, and passes its root
 * to bind. bind finds both children by id and throws naming the first absent one.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogChooseCompanyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ListView loginCompanyList;

  public final TextView popupTitle;

  private DialogChooseCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView loginCompanyList, @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.loginCompanyList = loginCompanyList;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for callers without a parent: nothing is attached, and with a null parent no layout
   * params are built for the root from the layout's own attributes.
   */
  @NonNull
  public static DialogChooseCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup in progress, so the message after this block points at the view
    // that was not found.
    missingId: {
      id = R.id.login_company_list;
      ListView loginCompanyList = ViewBindings.findChildViewById(rootView, id);
      if (loginCompanyList == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      return new DialogChooseCompanyBinding((RelativeLayout) rootView, loginCompanyList,
          popupTitle);
    }
    // Reached only through a break; getResourceName turns the id into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

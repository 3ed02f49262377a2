/*
 * Binds the dialog_truck_type layout, a RelativeLayout root holding a ListView and a TextView, to
 * typed fields. Both inflate overloads end in bind, which looks up the list first and then the
 * text view. The first one missing stops the lookups and is named in a NullPointerException, so a
 * binding is created only with both fields set.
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

public final class DialogTruckTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView dialogTruckTypeList;

  @NonNull
  public final TextView dialogTruckTypeText;

  private DialogTruckTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView dialogTruckTypeList, @NonNull TextView dialogTruckTypeText) {
    this.rootView = rootView;
    this.dialogTruckTypeList = dialogTruckTypeList;
    this.dialogTruckTypeText = dialogTruckTypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTruckTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTruckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is passed, so the inflater returns the layout root
    // itself, with the parent's layout params. The optional attach happens separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_truck_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTruckTypeBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so the exception after the block can turn it into
    // a resource name.
    int id;
    missingId: {
      id = R.id.dialog_truck_type_list;
      ListView dialogTruckTypeList = ViewBindings.findChildViewById(rootView, id);
      if (dialogTruckTypeList == null) {
        break missingId;
      }

      id = R.id.dialog_truck_type_text;
      TextView dialogTruckTypeText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTruckTypeText == null) {
        break missingId;
      }

      return new DialogTruckTypeBinding((RelativeLayout) rootView, dialogTruckTypeList,
          dialogTruckTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

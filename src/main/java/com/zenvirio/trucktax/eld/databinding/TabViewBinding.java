/*
 * Binds the tab_view layout: a RelativeLayout root with two ImageViews and a TextView. inflate
 * creates the layout and calls bind, which resolves each child by id and builds the binding only
 * when all three are found.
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

public final class TabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView footerHomeCircle;

  @NonNull
  public final ImageView footerTabLogo;

  @NonNull
  public final TextView footerTabText;

  private TabViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView footerHomeCircle,
      @NonNull ImageView footerTabLogo, @NonNull TextView footerTabText) {
    this.rootView = rootView;
    this.footerHomeCircle = footerHomeCircle;
    this.footerTabLogo = footerTabLogo;
    this.footerTabText = footerTabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the RelativeLayout root for bind. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it on the missing view. Lookups go
    // footer_home_circle, footer_tab_logo, footer_tab_text and stop at the first absent one.
    missingId: {
      id = R.id.footer_home_circle;
      ImageView footerHomeCircle = ViewBindings.findChildViewById(rootView, id);
      if (footerHomeCircle == null) {
        break missingId;
      }

      id = R.id.footer_tab_logo;
      ImageView footerTabLogo = ViewBindings.findChildViewById(rootView, id);
      if (footerTabLogo == null) {
        break missingId;
      }

      id = R.id.footer_tab_text;
      TextView footerTabText = ViewBindings.findChildViewById(rootView, id);
      if (footerTabText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new TabViewBinding((RelativeLayout) rootView, footerHomeCircle, footerTabLogo,
          footerTabText);
    }
    // Reached only through a break. getResourceName gives the readable name of the missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

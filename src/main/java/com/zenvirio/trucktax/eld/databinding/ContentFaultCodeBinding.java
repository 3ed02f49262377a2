/*
 * Holds typed references to the seven child views of the content_fault_code layout, whose root is
 * a ConstraintLayout. Both inflate methods inflate the layout and hand the root to bind. bind
 * looks up each view by id in a fixed order and builds an instance only when all are found;
 * otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ContentFaultCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView faulcodeFullscreenImg;

  @NonNull
  public final TextView faultcodeFullscreenContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * separator and separatorBlank are typed as plain View, so any view class at those ids is
   * accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separatorBlank;

  @NonNull
  public final TextView vinName;

  @NonNull
  public final TextView vinValue;

  private ContentFaultCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView faulcodeFullscreenImg, @NonNull TextView faultcodeFullscreenContent,
      @NonNull RecyclerView recyclerView, @NonNull View separator,
      @NonNull View separatorBlank, @NonNull TextView vinName, @NonNull TextView vinValue) {
    this.rootView = rootView;
    this.faulcodeFullscreenImg = faulcodeFullscreenImg;
    this.faultcodeFullscreenContent = faultcodeFullscreenContent;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.separatorBlank = separatorBlank;
    this.vinName = vinName;
    this.vinValue = vinValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFaultCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFaultCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_fault_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFaultCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks here with id set to that view's id, so a layout missing both
    // vin_name and vin_value reports only vin_name.
    missingId: {
      id = R.id.faulcode_fullscreen_img;
      ImageView faulcodeFullscreenImg = ViewBindings.findChildViewById(rootView, id);
      if (faulcodeFullscreenImg == null) {
        break missingId;
      }

      id = R.id.faultcode_fullscreen_content;
      TextView faultcodeFullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (faultcodeFullscreenContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separatorBlank;
      View separatorBlank = ViewBindings.findChildViewById(rootView, id);
      if (separatorBlank == null) {
        break missingId;
      }

      id = R.id.vin_name;
      TextView vinName = ViewBindings.findChildViewById(rootView, id);
      if (vinName == null) {
        break missingId;
      }

      id = R.id.vin_value;
      TextView vinValue = ViewBindings.findChildViewById(rootView, id);
      if (vinValue == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of being reported as a missing
      // id.
      return new ContentFaultCodeBinding((ConstraintLayout) rootView, faulcodeFullscreenImg,
          faultcodeFullscreenContent, recyclerView, separator, separatorBlank, vinName, vinValue);
    }
    // Converts the failing id to its full resource name for the message, so a missing view always
    // ends in this exception and bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

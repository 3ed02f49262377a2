/*
 * Binds the content_load_sheet layout, a ConstraintLayout root holding a LinearLayout and a
 * TextView that are found by id. Both inflate methods end in bind, which throws on the first
 * absent view and otherwise builds a holder of final, non-null references.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ContentLoadSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required LinearLayout looked up under load_sheet_fragment_holder; bind throws if it is absent.
   */
  @NonNull
  public final LinearLayout loadSheetFragmentHolder;

  @NonNull
  public final TextView loadSheetFullscreenContent;

  private ContentLoadSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loadSheetFragmentHolder,
      @NonNull TextView loadSheetFullscreenContent) {
    this.rootView = rootView;
    this.loadSheetFragmentHolder = loadSheetFragmentHolder;
    this.loadSheetFullscreenContent = loadSheetFullscreenContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoadSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoadSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root, not the parent, for bind.
    View root = inflater.inflate(R.layout.content_load_sheet, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoadSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If load_sheet_fragment_holder is absent, the break leaves id at that value, the message
    // names it, and the second lookup is never tried.
    missingId: {
      id = R.id.load_sheet_fragment_holder;
      LinearLayout loadSheetFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFragmentHolder == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.load_sheet_fullscreen_content;
      TextView loadSheetFullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (loadSheetFullscreenContent == null) {
        break missingId;
      }

      // Throws a ClassCastException instead if the root of the tree is not a ConstraintLayout.
      return new ContentLoadSheetBinding((ConstraintLayout) rootView, loadSheetFragmentHolder,
          loadSheetFullscreenContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

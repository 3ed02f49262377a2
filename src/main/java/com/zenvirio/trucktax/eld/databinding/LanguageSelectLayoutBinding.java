/*
 * Binds the language_select_layout layout: a ConstraintLayout root with a continue button, a close
 * image, a RecyclerView, a text view and a plain View. bind resolves each child in a fixed order
 * and either returns a fully filled binding or throws naming the first ID it could not find. Both
 * inflate methods end in bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class LanguageSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView languageOption;

  @NonNull
  public final TextView languageText;

  /**
   * Typed only as View, so anything beyond View's own methods needs a cast by the caller.
   */
  @NonNull
  public final View view;

  private LanguageSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView close, @NonNull RecyclerView languageOption,
      @NonNull TextView languageText, @NonNull View view) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.close = close;
    this.languageOption = languageOption;
    this.languageText = languageText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. Attaching
    // afterwards by hand requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.language_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    missingId: {
      // The first three IDs are read from an R class in another package, while languageText and
      // view use this package's R. Each lookup succeeds only where that ID value matches the one
      // assigned in the inflated layout.
      id = com.eldmandate.eld.R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.languageOption;
      RecyclerView languageOption = ViewBindings.findChildViewById(rootView, id);
      if (languageOption == null) {
        break missingId;
      }

      // findChildViewById returns null when no descendant carries the ID. That null triggers the
      // break to the error path.
      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another class fails here with
      // ClassCastException.
      return new LanguageSelectLayoutBinding((ConstraintLayout) rootView, btnContinue, close,
          languageOption, languageText, view);
    }
    // Turns the failing ID into its full resource name for the message, then throws
    // NullPointerException so that no partial binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the language_select_item layout, a ConstraintLayout root holding three text views and a
 * radio button. bind looks up the children in a fixed order, takes the root itself for the layout
 * field, and throws on the first child it cannot find. Instances are built only through bind,
 * directly or via inflate.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class LanguageSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final TextView languageScriptedName;

  @NonNull
  public final TextView languageScriptedText;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatRadioButton rB;

  private LanguageSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView languageName, @NonNull TextView languageScriptedName,
      @NonNull TextView languageScriptedText, @NonNull ConstraintLayout layout,
      @NonNull AppCompatRadioButton rB) {
    this.rootView = rootView;
    this.languageName = languageName;
    this.languageScriptedName = languageScriptedName;
    this.languageScriptedText = languageScriptedText;
    this.layout = layout;
    this.rB = rB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.language_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path can name the first absent view.
    int id;
    missingId: {
      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.languageScriptedName;
      TextView languageScriptedName = ViewBindings.findChildViewById(rootView, id);
      if (languageScriptedName == null) {
        break missingId;
      }

      id = R.id.languageScriptedText;
      TextView languageScriptedText = ViewBindings.findChildViewById(rootView, id);
      if (languageScriptedText == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by lookup. findChildViewById searches only
      // descendants, so a lookup would never find the root itself.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rB;
      AppCompatRadioButton rB = ViewBindings.findChildViewById(rootView, id);
      if (rB == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both casts fail with
      // ClassCastException if the root is not a ConstraintLayout.
      return new LanguageSelectItemBinding((ConstraintLayout) rootView, languageName,
          languageScriptedName, languageScriptedText, layout, rB);
    }
    // Reached only by a break. It reports one ID, the first missing view in lookup order, even if
    // later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

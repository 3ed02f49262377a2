/*
 * Binds one dialog_choose_rule_row layout, whose constraint root holds an image and two text
 * views. inflate builds the row and passes it to bind. bind finds the three children by id and
 * throws if any is absent, so a returned instance never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogChooseRuleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ruleArrow;

  @NonNull
  public final TextView ruleDescription;

  @NonNull
  public final TextView ruleId;

  /**
   * Private, so rows are built only through bind after each child is confirmed present.
   */
  private DialogChooseRuleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ruleArrow, @NonNull TextView ruleDescription, @NonNull TextView ruleId) {
    this.rootView = rootView;
    this.ruleArrow = ruleArrow;
    this.ruleDescription = ruleDescription;
    this.ruleId = ruleId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRuleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, and attaching happens through
   * addView afterwards. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static DialogChooseRuleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_rule_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRuleRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so the break keeps the id of the first view not found.
    // Example: without rule_description, id is R.id.rule_description and rule_id is never looked
    // up.
    missingId: {
      id = R.id.rule_arrow;
      ImageView ruleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ruleArrow == null) {
        break missingId;
      }

      id = R.id.rule_description;
      TextView ruleDescription = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescription == null) {
        break missingId;
      }

      id = R.id.rule_id;
      TextView ruleId = ViewBindings.findChildViewById(rootView, id);
      if (ruleId == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a ConstraintLayout.
      return new DialogChooseRuleRowBinding((ConstraintLayout) rootView, ruleArrow, ruleDescription,
          ruleId);
    }
    // Reached only through a break, this turns the stored id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

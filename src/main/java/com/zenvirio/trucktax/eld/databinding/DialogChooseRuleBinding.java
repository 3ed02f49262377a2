/*
 * Gives typed access to the views of the dialog_choose_rule layout, so callers can reach them
 * without repeated findViewById calls. Both inflate methods build the view tree and pass its root
 * to bind. bind looks up each required child by id and calls the private constructor only when all
 * ten are found. It never returns a partial binding, so every public field of an instance is
 * non-null.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

public final class DialogChooseRuleBinding implements ViewBinding {
  /**
   * Top of the view tree, exposed only through getRoot so the caller can attach or show the whole
   * dialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView chooseRuleList;

  @NonNull
  public final Button chooseRuleListBack;

  @NonNull
  public final EditText chooseRuleText;

  @NonNull
  public final TextInputLayout chooseRuleTextLayout;

  /**
   * A ConstraintLayout Group shows or hides all the views it references together. This group and
   * ruleConfirmationLayout let a caller switch between two sets of views as units.
   */
  @NonNull
  public final Group ruleChangeLayout;

  @NonNull
  public final Button ruleConfirmBack;

  @NonNull
  public final Button ruleConfirmConfirm;

  @NonNull
  public final TextView ruleConfirmInfoText;

  @NonNull
  public final TextView ruleConfirmation;

  @NonNull
  public final Group ruleConfirmationLayout;

  /**
   * Private so that instances come only from bind, after every view has passed its null check.
   */
  private DialogChooseRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView chooseRuleList, @NonNull Button chooseRuleListBack,
      @NonNull EditText chooseRuleText, @NonNull TextInputLayout chooseRuleTextLayout,
      @NonNull Group ruleChangeLayout, @NonNull Button ruleConfirmBack,
      @NonNull Button ruleConfirmConfirm, @NonNull TextView ruleConfirmInfoText,
      @NonNull TextView ruleConfirmation, @NonNull Group ruleConfirmationLayout) {
    this.rootView = rootView;
    this.chooseRuleList = chooseRuleList;
    this.chooseRuleListBack = chooseRuleListBack;
    this.chooseRuleText = chooseRuleText;
    this.chooseRuleTextLayout = chooseRuleTextLayout;
    this.ruleChangeLayout = ruleChangeLayout;
    this.ruleConfirmBack = ruleConfirmBack;
    this.ruleConfirmConfirm = ruleConfirmConfirm;
    this.ruleConfirmInfoText = ruleConfirmInfoText;
    this.ruleConfirmation = ruleConfirmation;
    this.ruleConfirmationLayout = ruleConfirmationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add it to a view hierarchy itself.
   */
  @NonNull
  public static DialogChooseRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching layout params, because attaching
   * there is always false. The explicit addView then attaches the view when asked. If
   * attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DialogChooseRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still holds the missing view's id for the error below. Example: if rule_confirm_back is
    // absent, the first five checks pass, id becomes R.id.rule_confirm_back, and the last four
    // lookups are skipped.
    missingId: {
      id = R.id.choose_rule_list;
      ListView chooseRuleList = ViewBindings.findChildViewById(rootView, id);
      if (chooseRuleList == null) {
        break missingId;
      }

      id = R.id.choose_rule_list_back;
      Button chooseRuleListBack = ViewBindings.findChildViewById(rootView, id);
      if (chooseRuleListBack == null) {
        break missingId;
      }

      id = R.id.choose_rule_text;
      EditText chooseRuleText = ViewBindings.findChildViewById(rootView, id);
      if (chooseRuleText == null) {
        break missingId;
      }

      id = R.id.choose_rule_text_layout;
      TextInputLayout chooseRuleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseRuleTextLayout == null) {
        break missingId;
      }

      id = R.id.rule_change_layout;
      Group ruleChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleChangeLayout == null) {
        break missingId;
      }

      id = R.id.rule_confirm_back;
      Button ruleConfirmBack = ViewBindings.findChildViewById(rootView, id);
      if (ruleConfirmBack == null) {
        break missingId;
      }

      id = R.id.rule_confirm_confirm;
      Button ruleConfirmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ruleConfirmConfirm == null) {
        break missingId;
      }

      id = R.id.rule_confirm_info_text;
      TextView ruleConfirmInfoText = ViewBindings.findChildViewById(rootView, id);
      if (ruleConfirmInfoText == null) {
        break missingId;
      }

      id = R.id.rule_confirmation;
      TextView ruleConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ruleConfirmation == null) {
        break missingId;
      }

      id = R.id.rule_confirmation_layout;
      Group ruleConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleConfirmationLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogChooseRuleBinding((ConstraintLayout) rootView, chooseRuleList,
          chooseRuleListBack, chooseRuleText, chooseRuleTextLayout, ruleChangeLayout,
          ruleConfirmBack, ruleConfirmConfirm, ruleConfirmInfoText, ruleConfirmation,
          ruleConfirmationLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the unidentified-log layout to typed fields. The layout is a ConstraintLayout holding
 * floating action buttons, their text labels, a nested background ConstraintLayout and a
 * LinearLayout. bind looks up the eight children in a fixed order and builds the binding only when
 * all are found. Ids come from two resource classes, this package's R and com.eldmandate.eld.R,
 * each lookup using the one its line names, while the layout itself is always inflated through
 * this package's R. The first id not found is reported by resource name in a NullPointerException.
 * Both inflate overloads end in bind.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvirio.trucktax.eld.R;

public final class ContentUnidentifiedLogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is set from the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton unidentifiedActions;

  /**
   * A second ConstraintLayout looked up under the root by its own id, separate from the root
   * field.
   */
  @NonNull
  public final ConstraintLayout unidentifiedActionsBackground;

  @NonNull
  public final FloatingActionButton unidentifiedActionsDuplicate;

  @NonNull
  public final FloatingActionButton unidentifiedActionsInfo;

  /**
   * Text label kept as its own field, separate from the info button.
   */
  @NonNull
  public final TextView unidentifiedActionsInfoL;

  @NonNull
  public final FloatingActionButton unidentifiedActionsSave;

  /**
   * Text label kept as its own field, separate from the save button.
   */
  @NonNull
  public final TextView unidentifiedActionsSaveL;

  @NonNull
  public final LinearLayout unidentifiedLogFragment;

  private ContentUnidentifiedLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton unidentifiedActions,
      @NonNull ConstraintLayout unidentifiedActionsBackground,
      @NonNull FloatingActionButton unidentifiedActionsDuplicate,
      @NonNull FloatingActionButton unidentifiedActionsInfo,
      @NonNull TextView unidentifiedActionsInfoL,
      @NonNull FloatingActionButton unidentifiedActionsSave,
      @NonNull TextView unidentifiedActionsSaveL, @NonNull LinearLayout unidentifiedLogFragment) {
    this.rootView = rootView;
    this.unidentifiedActions = unidentifiedActions;
    this.unidentifiedActionsBackground = unidentifiedActionsBackground;
    this.unidentifiedActionsDuplicate = unidentifiedActionsDuplicate;
    this.unidentifiedActionsInfo = unidentifiedActionsInfo;
    this.unidentifiedActionsInfoL = unidentifiedActionsInfoL;
    this.unidentifiedActionsSave = unidentifiedActionsSave;
    this.unidentifiedActionsSaveL = unidentifiedActionsSaveL;
    this.unidentifiedLogFragment = unidentifiedLogFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUnidentifiedLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUnidentifiedLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here and done separately, so bind always sees the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_unidentified_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUnidentifiedLogBinding bind(@NonNull View rootView) {
    LinearLayout unidentifiedLogFragment;
    int id;
    // A failed lookup breaks out of this block with id holding the id just tried, and that value
    // becomes the name in the exception below.
    missingId: {
      // This id is read from com.eldmandate.eld.R, so the lookup succeeds only if the inflated
      // layout contains a view whose id has this exact value.
      id = com.eldmandate.eld.R.id.unidentified_actions;
      FloatingActionButton unidentifiedActions = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedActions == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_actions_background;
      ConstraintLayout unidentifiedActionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedActionsBackground == null) {
        break missingId;
      }

      // This id, like unidentified_log_fragment further down, comes from this package's R rather
      // than com.eldmandate.eld.R.
      id = R.id.unidentified_actions_duplicate;
      FloatingActionButton unidentifiedActionsDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedActionsDuplicate == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_actions_info;
      FloatingActionButton unidentifiedActionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedActionsInfo == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_actions_info_l;
      TextView unidentifiedActionsInfoL = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedActionsInfoL == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_actions_save;
      FloatingActionButton unidentifiedActionsSave = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedActionsSave == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.unidentified_actions_save_l;
      TextView unidentifiedActionsSaveL = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedActionsSaveL == null) {
        break missingId;
      }

      // Last lookup; if the LinearLayout is absent, the exception reports
      // unidentified_log_fragment even though the seven views before it were found.
      id = R.id.unidentified_log_fragment;
      unidentifiedLogFragment = ViewBindings.findChildViewById(rootView, id);
      if (unidentifiedLogFragment == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ContentUnidentifiedLogBinding((ConstraintLayout) rootView, unidentifiedActions,
          unidentifiedActionsBackground, unidentifiedActionsDuplicate, unidentifiedActionsInfo,
          unidentifiedActionsInfoL, unidentifiedActionsSave, unidentifiedActionsSaveL,
          unidentifiedLogFragment);
    }
    // getResourceName resolves the id through the root view's resources, whichever R class
    // supplied it; an id those resources do not know makes it throw Resources.NotFoundException
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a floating-button group whose views are placed directly into a parent the caller supplies,
 * rather than under a root of their own. inflate adds the layout's views into the parent and then
 * binds the parent. The stored root is therefore that parent, and the four buttons and the
 * container are found among its descendants. There is no inflate overload that works without a
 * parent.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class FabBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was passed to bind, such as the parent from
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton fab;

  @NonNull
  public final ImageButton fabAction1;

  @NonNull
  public final ImageButton fabAction2;

  @NonNull
  public final ImageButton fabAction3;

  @NonNull
  public final ConstraintLayout fabContainer;

  private FabBinding(@NonNull View rootView, @NonNull ImageButton fab,
      @NonNull ImageButton fabAction1, @NonNull ImageButton fabAction2,
      @NonNull ImageButton fabAction3, @NonNull ConstraintLayout fabContainer) {
    this.rootView = rootView;
    this.fab = fab;
    this.fabAction1 = fabAction1;
    this.fabAction2 = fabAction2;
    this.fabAction3 = fabAction3;
    this.fabContainer = fabContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated content to parent at once, so no separate
    // addView is needed.
    inflater.inflate(R.layout.fab, parent);
    // The parent is bound instead of the inflated view, so lookups search all of parent's
    // children, not only the ones just added.
    return bind(parent);
  }

  @NonNull
  public static FabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id holding the failed lookup. For example, if fab and fab_action_1 resolve
    // but fab_action_2 does not, the message names fab_action_2.
    missingId: {
      id = R.id.fab;
      ImageButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_action_1;
      ImageButton fabAction1 = ViewBindings.findChildViewById(rootView, id);
      if (fabAction1 == null) {
        break missingId;
      }

      id = R.id.fab_action_2;
      ImageButton fabAction2 = ViewBindings.findChildViewById(rootView, id);
      if (fabAction2 == null) {
        break missingId;
      }

      id = R.id.fab_action_3;
      ImageButton fabAction3 = ViewBindings.findChildViewById(rootView, id);
      if (fabAction3 == null) {
        break missingId;
      }

      id = R.id.fab_container;
      ConstraintLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as long as all five ids
      // resolve beneath it.
      return new FabBinding(rootView, fab, fabAction1, fabAction2, fabAction3, fabContainer);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

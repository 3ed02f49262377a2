/*
 * Binds the spinner_choose_company layout under a RelativeLayout root, exposing two TextViews and
 * an ImageView. Inflation goes through bind, which looks up each child in order and throws on the
 * first one missing.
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

public final class SpinnerChooseCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseCompanyId;

  @NonNull
  public final ImageView chooseCompanyLogo;

  @NonNull
  public final TextView chooseCompanyName;

  /**
   * Private; only bind calls it, after all three lookups have returned non-null views.
   */
  private SpinnerChooseCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseCompanyId, @NonNull ImageView chooseCompanyLogo,
      @NonNull TextView chooseCompanyName) {
    this.rootView = rootView;
    this.chooseCompanyId = chooseCompanyId;
    this.chooseCompanyLogo = chooseCompanyLogo;
    this.chooseCompanyName = chooseCompanyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerChooseCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no parent layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerChooseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root by hand below, so the parent only supplies
    // layout params during inflation.
    View root = inflater.inflate(R.layout.spinner_choose_company, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerChooseCompanyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null lookup breaks out with id left at the missing view's id; only a full success
    // returns from inside the block.
    missingId: {
      id = R.id.choose_company_id;
      TextView chooseCompanyId = ViewBindings.findChildViewById(rootView, id);
      if (chooseCompanyId == null) {
        break missingId;
      }

      id = R.id.choose_company_logo;
      // The generic lookup casts to ImageView on assignment, so a view of another type under this
      // id gives ClassCastException rather than the missing-view message.
      ImageView chooseCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (chooseCompanyLogo == null) {
        break missingId;
      }

      id = R.id.choose_company_name;
      TextView chooseCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (chooseCompanyName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new SpinnerChooseCompanyBinding((RelativeLayout) rootView, chooseCompanyId,
          chooseCompanyLogo, chooseCompanyName);
    }
    // Runs only after a break; for example, with choose_company_logo absent, id holds that id and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the splash layout R.layout.activity_initial_splash: the inflate paths build the view tree
 * and bind wraps it. The root view itself fills two fields, rootView and initialSplash, so only
 * splash_logo needs a lookup. If that view is absent, bind throws a NullPointerException naming
 * its resource.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ActivityInitialSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root and uses it for both fields.
   */
  @NonNull
  public final ConstraintLayout initialSplash;

  @NonNull
  public final ImageView splashLogo;

  private ActivityInitialSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout initialSplash, @NonNull ImageView splashLogo) {
    this.rootView = rootView;
    this.initialSplash = initialSplash;
    this.splashLogo = splashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_initial_splash, parent, false);
    // True requires a non-null parent; the root is then added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout initialSplash = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // initialSplash was taken from the root before this point, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any lookup runs.
      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      return new ActivityInitialSplashBinding((ConstraintLayout) rootView, initialSplash,
          splashLogo);
    }
    // splash_logo is the only lookup, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

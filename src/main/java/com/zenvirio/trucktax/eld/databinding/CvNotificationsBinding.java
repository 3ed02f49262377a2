/*
 * Binds the cv_notifications card layout to typed fields: a main ConstraintLayout, two icons, and
 * three label/value text pairs for type, by and on. inflate creates the card and passes its root
 * to bind. bind finds all nine children by ID in field order and returns a binding only when none
 * is missing; otherwise it throws, naming the first absent ID. The object holds references only,
 * set once in the constructor.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class CvNotificationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivNotifyActive;

  /**
   * tvBy and tvByVal form a pair, as do tvOn/tvOnVal and tvType/tvTypeVal. Each of the six is a
   * separate required lookup, so removing any one from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvBy;

  @NonNull
  public final TextView tvByVal;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvOnVal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeVal;

  private CvNotificationsBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivAction, @NonNull ImageView ivNotifyActive, @NonNull TextView tvBy,
      @NonNull TextView tvByVal, @NonNull TextView tvOn, @NonNull TextView tvOnVal,
      @NonNull TextView tvType, @NonNull TextView tvTypeVal) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivAction = ivAction;
    this.ivNotifyActive = ivNotifyActive;
    this.tvBy = tvBy;
    this.tvByVal = tvByVal;
    this.tvOn = tvOn;
    this.tvOnVal = tvOnVal;
    this.tvType = tvType;
    this.tvTypeVal = tvTypeVal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CvNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attachment happens only through the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cv_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID constants come from two R classes: com.eldmandate.eld.R for the container and text
      // views, and this package's R for the two icons. Each constant is assigned to id before its
      // search, so a break reports whichever view was being sought.
      id = com.eldmandate.eld.R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_notify_active;
      ImageView ivNotifyActive = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyActive == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_by;
      TextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_by_val;
      TextView tvByVal = ViewBindings.findChildViewById(rootView, id);
      if (tvByVal == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_on;
      TextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_on_val;
      TextView tvOnVal = ViewBindings.findChildViewById(rootView, id);
      if (tvOnVal == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.tv_type_val;
      TextView tvTypeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeVal == null) {
        break missingId;
      }

      // Only reached when all nine lookups have succeeded; the cast of the root to CardView is the
      // last check and throws ClassCastException for any other root type.
      return new CvNotificationsBinding((CardView) rootView, clMain, ivAction, ivNotifyActive, tvBy,
          tvByVal, tvOn, tvOnVal, tvType, tvTypeVal);
    }
    // getResourceName resolves the int id left by the break into a readable name; for example, a
    // missing tv_on_val yields a message ending in tv_on_val.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

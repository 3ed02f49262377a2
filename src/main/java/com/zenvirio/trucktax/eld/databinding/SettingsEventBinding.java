/*
 * Binds the views of the settings_event layout, keeping one final reference per child. Both
 * inflate overloads end in bind, which finds each child by id and builds the binding only when
 * none is missing. Five ToggleButtons sit beside a heading, an icon, a Group and two plain Views.
 * A missing id fails the whole bind with a NullPointerException carrying that id's resource name,
 * and a root that is not a ConstraintLayout fails the cast.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;

public final class SettingsEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as click listeners or visibility are
   * available without a cast.
   */
  @NonNull
  public final View settingsEvent;

  @NonNull
  public final View settingsEventBottomPad;

  /**
   * Setting this ConstraintLayout Group's visibility applies to every view it references.
   */
  @NonNull
  public final Group settingsEventGroup;

  @NonNull
  public final ImageView settingsEventIcon;

  @NonNull
  public final TextView settingsEventMidNightHeading;

  /**
   * Each of the five ToggleButtons is bound separately and keeps its own checked state. Nothing
   * here groups them, so turning one on does not turn the others off.
   */
  @NonNull
  public final ToggleButton settingsEventMidNightNd;

  @NonNull
  public final ToggleButton settingsEventMidNightOd;

  @NonNull
  public final ToggleButton settingsEventMidNightOf;

  @NonNull
  public final ToggleButton settingsEventMidNightSb;

  @NonNull
  public final ToggleButton settingsEventMidNightWt;

  @NonNull
  public final TextView tvSettingsEvent;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private SettingsEventBinding(@NonNull ConstraintLayout rootView, @NonNull View settingsEvent,
      @NonNull View settingsEventBottomPad, @NonNull Group settingsEventGroup,
      @NonNull ImageView settingsEventIcon, @NonNull TextView settingsEventMidNightHeading,
      @NonNull ToggleButton settingsEventMidNightNd, @NonNull ToggleButton settingsEventMidNightOd,
      @NonNull ToggleButton settingsEventMidNightOf, @NonNull ToggleButton settingsEventMidNightSb,
      @NonNull ToggleButton settingsEventMidNightWt, @NonNull TextView tvSettingsEvent) {
    this.rootView = rootView;
    this.settingsEvent = settingsEvent;
    this.settingsEventBottomPad = settingsEventBottomPad;
    this.settingsEventGroup = settingsEventGroup;
    this.settingsEventIcon = settingsEventIcon;
    this.settingsEventMidNightHeading = settingsEventMidNightHeading;
    this.settingsEventMidNightNd = settingsEventMidNightNd;
    this.settingsEventMidNightOd = settingsEventMidNightOd;
    this.settingsEventMidNightOf = settingsEventMidNightOf;
    this.settingsEventMidNightSb = settingsEventMidNightSb;
    this.settingsEventMidNightWt = settingsEventMidNightWt;
    this.tvSettingsEvent = tvSettingsEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nowhere, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching in every case; parent only supplies layout params, and attaching
    // happens below through addView.
    View root = inflater.inflate(R.layout.settings_event, parent, false);
    // Taking this branch needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEventBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first view, in this order,
      // that was not found.
      id = R.id.settings_event;
      View settingsEvent = rootView.findViewById(id);
      if (settingsEvent == null) {
        break missingId;
      }

      id = R.id.settings_event_bottom_pad;
      View settingsEventBottomPad = rootView.findViewById(id);
      if (settingsEventBottomPad == null) {
        break missingId;
      }

      id = R.id.settings_event_group;
      Group settingsEventGroup = rootView.findViewById(id);
      if (settingsEventGroup == null) {
        break missingId;
      }

      id = R.id.settings_event_icon;
      ImageView settingsEventIcon = rootView.findViewById(id);
      if (settingsEventIcon == null) {
        break missingId;
      }

      id = R.id.settings_event_mid_night_heading;
      TextView settingsEventMidNightHeading = rootView.findViewById(id);
      if (settingsEventMidNightHeading == null) {
        break missingId;
      }

      id = R.id.settings_event_mid_night_nd;
      ToggleButton settingsEventMidNightNd = rootView.findViewById(id);
      if (settingsEventMidNightNd == null) {
        break missingId;
      }

      id = R.id.settings_event_mid_night_od;
      ToggleButton settingsEventMidNightOd = rootView.findViewById(id);
      if (settingsEventMidNightOd == null) {
        break missingId;
      }

      id = R.id.settings_event_mid_night_of;
      ToggleButton settingsEventMidNightOf = rootView.findViewById(id);
      if (settingsEventMidNightOf == null) {
        break missingId;
      }

      id = R.id.settings_event_mid_night_sb;
      ToggleButton settingsEventMidNightSb = rootView.findViewById(id);
      if (settingsEventMidNightSb == null) {
        break missingId;
      }

      id = R.id.settings_event_mid_night_wt;
      ToggleButton settingsEventMidNightWt = rootView.findViewById(id);
      if (settingsEventMidNightWt == null) {
        break missingId;
      }

      id = R.id.tv_settings_event;
      TextView tvSettingsEvent = rootView.findViewById(id);
      if (tvSettingsEvent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires a ConstraintLayout root.
      return new SettingsEventBinding((ConstraintLayout) rootView, settingsEvent,
          settingsEventBottomPad, settingsEventGroup, settingsEventIcon,
          settingsEventMidNightHeading, settingsEventMidNightNd, settingsEventMidNightOd,
          settingsEventMidNightOf, settingsEventMidNightSb, settingsEventMidNightWt,
          tvSettingsEvent);
    }
    // Resolves the numeric id to its resource name, so the message names the layout entry instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the footer layout, so callers can reach its 17 named
 * children directly. inflate builds the view tree from R.layout.footer, optionally adds it to a
 * parent, and passes the root to bind; bind can also be called on a footer root inflated
 * elsewhere. bind resolves every id in alphabetical field order. It either returns an instance
 * with every field set or throws a NullPointerException naming the first id it could not find.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class FooterBinding implements ViewBinding {
  /**
   * This field is returned only through getRoot; its type matches the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These fields are final and public, set once by the constructor from lookups that bind has
   * checked, so each is non-null whenever a FooterBinding exists.
   */
  @NonNull
  public final RelativeLayout footerDrivingModeLayout;

  @NonNull
  public final ImageView footerHomeCircle;

  @NonNull
  public final RelativeLayout footerHomeLayout;

  @NonNull
  public final ImageView footerHomeLogo;

  @NonNull
  public final TextView footerHomeText;

  @NonNull
  public final ImageView footerInspectionCircle;

  @NonNull
  public final ImageView footerInspectionLogo;

  @NonNull
  public final TextView footerInspectionText;

  @NonNull
  public final LinearLayout footerMainLayout;

  @NonNull
  public final ImageView footerReportCircle;

  @NonNull
  public final RelativeLayout footerReportLayout;

  @NonNull
  public final ImageView footerReportLogo;

  @NonNull
  public final TextView footerReportText;

  @NonNull
  public final ImageView footerSelfInsCircle;

  @NonNull
  public final RelativeLayout footerSelfInsLayout;

  @NonNull
  public final ImageView footerSelfInsLogo;

  @NonNull
  public final TextView footerSelfInsText;

  /**
   * Only bind calls this constructor, and the argument order matches the field order. Several
   * arguments share a type, so a swapped pair would still compile but store the wrong view in a
   * field; keep the call in bind in step with this list.
   */
  private FooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footerDrivingModeLayout, @NonNull ImageView footerHomeCircle,
      @NonNull RelativeLayout footerHomeLayout, @NonNull ImageView footerHomeLogo,
      @NonNull TextView footerHomeText, @NonNull ImageView footerInspectionCircle,
      @NonNull ImageView footerInspectionLogo, @NonNull TextView footerInspectionText,
      @NonNull LinearLayout footerMainLayout, @NonNull ImageView footerReportCircle,
      @NonNull RelativeLayout footerReportLayout, @NonNull ImageView footerReportLogo,
      @NonNull TextView footerReportText, @NonNull ImageView footerSelfInsCircle,
      @NonNull RelativeLayout footerSelfInsLayout, @NonNull ImageView footerSelfInsLogo,
      @NonNull TextView footerSelfInsText) {
    this.rootView = rootView;
    this.footerDrivingModeLayout = footerDrivingModeLayout;
    this.footerHomeCircle = footerHomeCircle;
    this.footerHomeLayout = footerHomeLayout;
    this.footerHomeLogo = footerHomeLogo;
    this.footerHomeText = footerHomeText;
    this.footerInspectionCircle = footerInspectionCircle;
    this.footerInspectionLogo = footerInspectionLogo;
    this.footerInspectionText = footerInspectionText;
    this.footerMainLayout = footerMainLayout;
    this.footerReportCircle = footerReportCircle;
    this.footerReportLayout = footerReportLayout;
    this.footerReportLogo = footerReportLogo;
    this.footerReportText = footerReportText;
    this.footerSelfInsCircle = footerSelfInsCircle;
    this.footerSelfInsLayout = footerSelfInsLayout;
    this.footerSelfInsLogo = footerSelfInsLogo;
    this.footerSelfInsText = footerSelfInsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the footer root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so inflate returns the footer
    // root itself, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.footer, parent, false);
    // parent must be non-null when attachToParent is true; a null parent only works together with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup uses ViewBindings.findChildViewById on the descendants of rootView. A failed
    // lookup skips the rest of the block, including the return, and lands on the throw below.
    missingId: {
      id = R.id.footer_driving_mode_layout;
      RelativeLayout footerDrivingModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerDrivingModeLayout == null) {
        break missingId;
      }

      id = R.id.footer_home_circle;
      ImageView footerHomeCircle = ViewBindings.findChildViewById(rootView, id);
      if (footerHomeCircle == null) {
        break missingId;
      }

      id = R.id.footer_home_layout;
      RelativeLayout footerHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerHomeLayout == null) {
        break missingId;
      }

      id = R.id.footer_home_logo;
      ImageView footerHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (footerHomeLogo == null) {
        break missingId;
      }

      id = R.id.footer_home_text;
      TextView footerHomeText = ViewBindings.findChildViewById(rootView, id);
      if (footerHomeText == null) {
        break missingId;
      }

      id = R.id.footer_inspection_circle;
      ImageView footerInspectionCircle = ViewBindings.findChildViewById(rootView, id);
      if (footerInspectionCircle == null) {
        break missingId;
      }

      id = R.id.footer_inspection_logo;
      ImageView footerInspectionLogo = ViewBindings.findChildViewById(rootView, id);
      if (footerInspectionLogo == null) {
        break missingId;
      }

      id = R.id.footer_inspection_text;
      TextView footerInspectionText = ViewBindings.findChildViewById(rootView, id);
      if (footerInspectionText == null) {
        break missingId;
      }

      // With footer_main_layout missing, eight lookups succeed first and id is left at
      // R.id.footer_main_layout. The message then names that id even if later ids are absent too.
      id = R.id.footer_main_layout;
      LinearLayout footerMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerMainLayout == null) {
        break missingId;
      }

      id = R.id.footer_report_circle;
      ImageView footerReportCircle = ViewBindings.findChildViewById(rootView, id);
      if (footerReportCircle == null) {
        break missingId;
      }

      id = R.id.footer_report_layout;
      RelativeLayout footerReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerReportLayout == null) {
        break missingId;
      }

      id = R.id.footer_report_logo;
      ImageView footerReportLogo = ViewBindings.findChildViewById(rootView, id);
      if (footerReportLogo == null) {
        break missingId;
      }

      id = R.id.footer_report_text;
      TextView footerReportText = ViewBindings.findChildViewById(rootView, id);
      if (footerReportText == null) {
        break missingId;
      }

      id = R.id.footer_self_ins_circle;
      ImageView footerSelfInsCircle = ViewBindings.findChildViewById(rootView, id);
      if (footerSelfInsCircle == null) {
        break missingId;
      }

      id = R.id.footer_self_ins_layout;
      RelativeLayout footerSelfInsLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerSelfInsLayout == null) {
        break missingId;
      }

      id = R.id.footer_self_ins_logo;
      ImageView footerSelfInsLogo = ViewBindings.findChildViewById(rootView, id);
      if (footerSelfInsLogo == null) {
        break missingId;
      }

      id = R.id.footer_self_ins_text;
      TextView footerSelfInsText = ViewBindings.findChildViewById(rootView, id);
      if (footerSelfInsText == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new FooterBinding((RelativeLayout) rootView, footerDrivingModeLayout,
          footerHomeCircle, footerHomeLayout, footerHomeLogo, footerHomeText,
          footerInspectionCircle, footerInspectionLogo, footerInspectionText, footerMainLayout,
          footerReportCircle, footerReportLayout, footerReportLogo, footerReportText,
          footerSelfInsCircle, footerSelfInsLayout, footerSelfInsLogo, footerSelfInsText);
    }
    // getResourceName yields the full name, such as the app package followed by
    // :id/footer_main_layout. It is called only on this failure path, so a successful bind does no
    // name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and passes up through inflate to the caller, possibly after the
    // root has already been added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

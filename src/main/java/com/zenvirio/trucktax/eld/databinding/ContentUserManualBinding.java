/*
 * Binds the user-manual layout, a RelativeLayout, to typed fields for its eight children: a
 * WebView, a progress bar, an acknowledgement text and checkbox, a submit button, an error
 * message, a no-internet LinearLayout and a fullscreen text view. Both inflate overloads end in
 * bind. bind finds the children in a fixed order and builds the binding only after all are
 * present. The first child not found stops the search and is reported by resource name in a
 * NullPointerException. The class only holds references; it never shows, hides or loads any of
 * these views.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class ContentUserManualBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is cast to RelativeLayout only after every child lookup succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ackText;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout nointernet;

  @NonNull
  public final ProgressBar prgBar;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView userGuideFullscreenContent;

  /**
   * Only looked up and stored here; nothing in this class loads content into the WebView or
   * configures it.
   */
  @NonNull
  public final WebView webview;

  private ContentUserManualBinding(@NonNull RelativeLayout rootView, @NonNull TextView ackText,
      @NonNull CheckBox checkbox, @NonNull TextView errorMessage, @NonNull LinearLayout nointernet,
      @NonNull ProgressBar prgBar, @NonNull Button submit, @NonNull TextView userGuideFullscreenContent,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ackText = ackText;
    this.checkbox = checkbox;
    this.errorMessage = errorMessage;
    this.nointernet = nointernet;
    this.prgBar = prgBar;
    this.submit = submit;
    this.userGuideFullscreenContent = userGuideFullscreenContent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind always gets the RelativeLayout root; it is
    // added to parent only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_user_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserManualBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id holding the id just searched. For example, if prg_bar is
    // absent, the four earlier views are found but discarded, and the exception names prg_bar.
    missingId: {
      id = R.id.ackText;
      TextView ackText = ViewBindings.findChildViewById(rootView, id);
      if (ackText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.nointernet;
      LinearLayout nointernet = ViewBindings.findChildViewById(rootView, id);
      if (nointernet == null) {
        break missingId;
      }

      id = R.id.prg_bar;
      ProgressBar prgBar = ViewBindings.findChildViewById(rootView, id);
      if (prgBar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.user_guide_fullscreen_content;
      TextView userGuideFullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (userGuideFullscreenContent == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a RelativeLayout.
      return new ContentUserManualBinding((RelativeLayout) rootView, ackText, checkbox, errorMessage,
          nointernet, prgBar, submit, userGuideFullscreenContent, webview);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

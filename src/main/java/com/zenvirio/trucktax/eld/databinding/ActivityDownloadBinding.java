/*
 * View binding for activity_download, a LinearLayout root holding two RadioGroups and three
 * RadioButtons. inflate inflates the layout and passes it to bind. bind looks up each view by id
 * under the root and either returns a binding holding all five or throws, naming the first id it
 * could not find. Unlike the data-binding classes, it keeps no dirty state and schedules no
 * rebinds.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Binds activity_download: the list of database files found in Downloads and the target database to import into.
 */
public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * The root is not looked up by id; bind casts the view it is given and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup downloadDbTo;

  @NonNull
  public final RadioButton downloadDbToEld;

  @NonNull
  public final RadioButton downloadDbToLoadSheet;

  @NonNull
  public final RadioButton downloadDbToRules;

  @NonNull
  public final RadioGroup downloadInternalFiles;

  private ActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup downloadDbTo, @NonNull RadioButton downloadDbToEld, @NonNull RadioButton downloadDbToLoadSheet, @NonNull RadioButton downloadDbToRules, @NonNull RadioGroup downloadInternalFiles) {
    this.rootView = rootView;
    this.downloadDbTo = downloadDbTo;
    this.downloadDbToEld = downloadDbToEld;
    this.downloadDbToLoadSheet = downloadDbToLoadSheet;
    this.downloadDbToRules = downloadDbToRules;
    this.downloadInternalFiles = downloadInternalFiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and the parent's layout params still apply; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout missing a view fails right here.
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the message below.
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the missing view's
    // id; reaching the return means every view was found.
    missingId: {
      id = R.id.download_db_to;
      RadioGroup downloadDbTo = ViewBindings.findChildViewById(rootView, id);
      if (downloadDbTo == null) {
        break missingId;
      }

      id = R.id.download_db_to_eld;
      RadioButton downloadDbToEld = ViewBindings.findChildViewById(rootView, id);
      if (downloadDbToEld == null) {
        break missingId;
      }

      id = R.id.download_db_to_load_sheet;
      RadioButton downloadDbToLoadSheet = ViewBindings.findChildViewById(rootView, id);
      if (downloadDbToLoadSheet == null) {
        break missingId;
      }

      id = R.id.download_db_to_rules;
      RadioButton downloadDbToRules = ViewBindings.findChildViewById(rootView, id);
      if (downloadDbToRules == null) {
        break missingId;
      }

      id = R.id.download_internal_files;
      RadioGroup downloadInternalFiles = ViewBindings.findChildViewById(rootView, id);
      if (downloadInternalFiles == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // after all the lookups pass.
      return new ActivityDownloadBinding((LinearLayout) rootView, downloadDbTo, downloadDbToEld, downloadDbToLoadSheet, downloadDbToRules, downloadInternalFiles);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, for example one ending in id/download_db_to.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try, and the first bind of a layout that
    // lacks a view fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

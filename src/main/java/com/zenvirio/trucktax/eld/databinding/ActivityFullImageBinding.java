/*
 * Wraps the views of the full-image camera screen in one object with typed, final fields, so
 * callers reach each view without their own lookups. Both inflate paths build
 * R.layout.activity_full_image and pass its root to bind. bind looks up thirteen child views by
 * id, in field order, and stops at the first one absent. A missing id ends in a
 * NullPointerException that names that id's resource, and a root that is not a ConstraintLayout
 * fails the cast at construction. The finished object only holds view references and keeps no
 * other state.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.customResources.camera.CameraSourcePreview;

public final class ActivityFullImageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImgBtn;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView fullImageView;

  @NonNull
  public final LinearLayout photoPreviewSet;

  @NonNull
  public final HorizontalScrollView photoPreviewSetScroll;

  @NonNull
  public final ImageView pictureNotOkBtn;

  @NonNull
  public final ImageView pictureOkBtn;

  /**
   * A ConstraintLayout Group refers to other views in the same layout, so setting its visibility
   * changes all of its member views together.
   */
  @NonNull
  public final Group picturePreviewGroup;

  @NonNull
  public final ImageView pictureRotateBtn;

  @NonNull
  public final ImageView takePictureBtn;

  @NonNull
  public final Group takePictureGroup;

  @NonNull
  public final CameraSourcePreview textureView;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null; it just
   * stores the references.
   */
  private ActivityFullImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImgBtn, @NonNull TextView contentView,
      @NonNull ImageView fullImageView, @NonNull LinearLayout photoPreviewSet,
      @NonNull HorizontalScrollView photoPreviewSetScroll, @NonNull ImageView pictureNotOkBtn,
      @NonNull ImageView pictureOkBtn, @NonNull Group picturePreviewGroup,
      @NonNull ImageView pictureRotateBtn, @NonNull ImageView takePictureBtn,
      @NonNull Group takePictureGroup, @NonNull CameraSourcePreview textureView,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.closeImgBtn = closeImgBtn;
    this.contentView = contentView;
    this.fullImageView = fullImageView;
    this.photoPreviewSet = photoPreviewSet;
    this.photoPreviewSetScroll = photoPreviewSetScroll;
    this.pictureNotOkBtn = pictureNotOkBtn;
    this.pictureOkBtn = pictureOkBtn;
    this.picturePreviewGroup = picturePreviewGroup;
    this.pictureRotateBtn = pictureRotateBtn;
    this.takePictureBtn = takePictureBtn;
    this.takePictureGroup = takePictureGroup;
    this.textureView = textureView;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_* attributes are not turned into LayoutParams, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is passed only so the root gets
    // LayoutParams that fit it, and attaching is done separately below so that the value bound is
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_full_image, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed, so
    // the code after the block can report it.
    missingId: {
      // Ids come from two R classes, com.eldmandate.eld.R and this package's R. When an id
      // changes, it has to be edited in the class its own line uses.
      id = com.eldmandate.eld.R.id.close_img_btn;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Assigning the result to the field type inserts a cast, so a view of another class with
      // this id fails with ClassCastException.
      ImageView closeImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeImgBtn == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.full_image_view;
      ImageView fullImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullImageView == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.photo_preview_set;
      LinearLayout photoPreviewSet = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewSet == null) {
        break missingId;
      }

      // The order of the lookups decides which id is reported when several are missing. For
      // example, if both photo_preview_set_scroll and picture_ok_btn were absent, only
      // photo_preview_set_scroll would be named, since it is tried first.
      id = R.id.photo_preview_set_scroll;
      HorizontalScrollView photoPreviewSetScroll = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewSetScroll == null) {
        break missingId;
      }

      id = R.id.picture_not_ok_btn;
      ImageView pictureNotOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (pictureNotOkBtn == null) {
        break missingId;
      }

      id = R.id.picture_ok_btn;
      ImageView pictureOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (pictureOkBtn == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.picture_preview_group;
      Group picturePreviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (picturePreviewGroup == null) {
        break missingId;
      }

      id = R.id.picture_rotate_btn;
      ImageView pictureRotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (pictureRotateBtn == null) {
        break missingId;
      }

      id = R.id.take_picture_btn;
      ImageView takePictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePictureBtn == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.take_picture_group;
      Group takePictureGroup = ViewBindings.findChildViewById(rootView, id);
      if (takePictureGroup == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.texture_view;
      CameraSourcePreview textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = com.eldmandate.eld.R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityFullImageBinding((ConstraintLayout) rootView, closeImgBtn, contentView,
          fullImageView, photoPreviewSet, photoPreviewSetScroll, pictureNotOkBtn, pictureOkBtn,
          picturePreviewGroup, pictureRotateBtn, takePictureBtn, takePictureGroup, textureView,
          viewFinder);
    }
    // Reached only through a break, so id is the last id tried, which is the missing one.
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

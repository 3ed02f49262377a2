/*
 * Wraps one inflated view tree whose root is a ScrollView and exposes each required child view as
 * a typed, final field, so callers reach them without their own findViewById calls. Both inflate
 * overloads turn the layout resource into views and pass the root to bind. bind looks up every id
 * in a fixed order and builds an instance only once all lookups succeed. The first lookup that
 * returns null stops the search and raises a NullPointerException naming that id, so an instance
 * that exists never holds a null field. The instance keeps no other state; every field points at a
 * view that lives in the tree under getRoot.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;

/**
 * The class is final and its only constructor is private, so bind is the single way to get an
 * instance. That path guarantees every field was found, with its declared type, before
 * construction.
 */
public final class ContentEldSetupBinding implements ViewBinding {
  /**
   * Exposed through getRoot and holds the same object bind received, cast to ScrollView. Any view
   * handed to bind must therefore be a ScrollView, or the cast in bind throws a ClassCastException
   * after every lookup has already passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The eldSetupConfirmInfo views carry no step number. Like every field here, they are found by
   * searching the whole tree under the root, so how deeply the layout nests them does not matter.
   */
  @NonNull
  public final TextView eldSetupConfirmInfo;

  @NonNull
  public final Button eldSetupConfirmInfoButton;

  /**
   * Bound as a plain View, so only View-level calls such as setVisibility are available without a
   * cast. The same holds for the connector fields of steps 1 to 3.
   */
  @NonNull
  public final View eldSetupConfirmInfoSeparator;

  /**
   * Each of steps 1 to 4 has its own ContentAction, ContentGroup, ContentLayout,
   * StepperCircleImage, StepperCircleText and StepperText fields, and steps 2 to 4 also have a
   * Previous button. Steps 1 to 3 add a connector and a confirm content layout; step 4 has neither
   * and holds a barrier and a confirm retry button instead.
   */
  @NonNull
  public final Button eldSetupStep1ActionNext;

  @NonNull
  public final LinearLayout eldSetupStep1ConfirmContentLayout;

  @NonNull
  public final View eldSetupStep1Connector;

  @NonNull
  public final LinearLayout eldSetupStep1ContentAction;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references whenever its own
   * visibility is set. Toggling this field therefore shows or hides those views as a unit; which
   * views it covers is fixed by the layout, not here.
   */
  @NonNull
  public final Group eldSetupStep1ContentGroup;

  @NonNull
  public final ConstraintLayout eldSetupStep1ContentLayout;

  @NonNull
  public final TextView eldSetupStep1EldType;

  @NonNull
  public final ImageView eldSetupStep1StepperCircleImage;

  /**
   * The circle text and the circle image are separate views that are looked up and bound
   * independently, so each can be changed without touching the other.
   */
  @NonNull
  public final TextView eldSetupStep1StepperCircleText;

  @NonNull
  public final TextView eldSetupStep1StepperText;

  @NonNull
  public final Button eldSetupStep2ActionNext;

  @NonNull
  public final Button eldSetupStep2ActionPrevious;

  @NonNull
  public final LinearLayout eldSetupStep2ConfirmContentLayout;

  @NonNull
  public final View eldSetupStep2Connector;

  @NonNull
  public final LinearLayout eldSetupStep2ContentAction;

  @NonNull
  public final Group eldSetupStep2ContentGroup;

  @NonNull
  public final ConstraintLayout eldSetupStep2ContentLayout;

  @NonNull
  public final ProgressBar eldSetupStep2Progress;

  @NonNull
  public final Button eldSetupStep2RetryConnect;

  @NonNull
  public final TextView eldSetupStep2Ssid;

  @NonNull
  public final TextView eldSetupStep2SsidFound;

  /**
   * Step 2 binds this Group and eldSetupStep2VinGroup in addition to eldSetupStep2ContentGroup.
   * Each of the three controls its own set of referenced views, and setting one group's visibility
   * does not change the others.
   */
  @NonNull
  public final Group eldSetupStep2SsidGroup;

  /**
   * This class sets no adapter on any of the ListView fields, so they show only what the layout or
   * a caller supplies.
   */
  @NonNull
  public final ListView eldSetupStep2SsidList;

  @NonNull
  public final TextView eldSetupStep2SsidStatus;

  @NonNull
  public final ImageView eldSetupStep2StepperCircleImage;

  @NonNull
  public final TextView eldSetupStep2StepperCircleText;

  @NonNull
  public final TextView eldSetupStep2StepperText;

  /**
   * A TextInputLayout is the Material container around a text field, not the field itself. Its
   * text is reached through getEditText(), which returns null if the container holds no EditText.
   * The same applies to eldSetupStep3VinFilter.
   */
  @NonNull
  public final TextInputLayout eldSetupStep2VinFilter;

  @NonNull
  public final Group eldSetupStep2VinGroup;

  @NonNull
  public final TextView eldSetupStep2VinInfo;

  @NonNull
  public final ListView eldSetupStep2VinList;

  @NonNull
  public final TextView eldSetupStep2VinSsidStatus;

  @NonNull
  public final Button eldSetupStep3ActionNext;

  @NonNull
  public final Button eldSetupStep3ActionPrevious;

  @NonNull
  public final LinearLayout eldSetupStep3ConfirmContentLayout;

  @NonNull
  public final View eldSetupStep3Connector;

  @NonNull
  public final LinearLayout eldSetupStep3ContentAction;

  @NonNull
  public final Group eldSetupStep3ContentGroup;

  @NonNull
  public final ConstraintLayout eldSetupStep3ContentLayout;

  @NonNull
  public final ProgressBar eldSetupStep3Progress;

  @NonNull
  public final TextView eldSetupStep3SsidConnected;

  @NonNull
  public final ImageView eldSetupStep3StepperCircleImage;

  @NonNull
  public final TextView eldSetupStep3StepperCircleText;

  @NonNull
  public final TextView eldSetupStep3StepperText;

  @NonNull
  public final TextView eldSetupStep3Vehicle;

  @NonNull
  public final TextInputLayout eldSetupStep3VinFilter;

  @NonNull
  public final TextView eldSetupStep3VinFound;

  @NonNull
  public final ListView eldSetupStep3VinList;

  @NonNull
  public final TextView eldSetupStep3VinScanned;

  @NonNull
  public final TextView eldSetupStep3VinStatus;

  /**
   * Step 4 has no connector field, which fits it being the last step bound here. Its confirm
   * status, retry button and progress bar are separate views from those of step 2.
   */
  @NonNull
  public final Button eldSetupStep4ActionNext;

  @NonNull
  public final Button eldSetupStep4ActionPrevious;

  /**
   * A ConstraintLayout Barrier places itself against the edges of the views it references and
   * draws nothing. Binding it lets code change its referenced ids or its direction at run time.
   */
  @NonNull
  public final Barrier eldSetupStep4Barrier;

  @NonNull
  public final Button eldSetupStep4ConfirmRetry;

  @NonNull
  public final TextView eldSetupStep4ConfirmStatus;

  @NonNull
  public final LinearLayout eldSetupStep4ContentAction;

  @NonNull
  public final Group eldSetupStep4ContentGroup;

  @NonNull
  public final ConstraintLayout eldSetupStep4ContentLayout;

  @NonNull
  public final TextView eldSetupStep4EldType;

  @NonNull
  public final TextView eldSetupStep4EldTypeText;

  @NonNull
  public final ProgressBar eldSetupStep4Progress;

  @NonNull
  public final TextView eldSetupStep4Ssid;

  @NonNull
  public final TextView eldSetupStep4SsidText;

  @NonNull
  public final ImageView eldSetupStep4StepperCircleImage;

  @NonNull
  public final TextView eldSetupStep4StepperCircleText;

  @NonNull
  public final TextView eldSetupStep4StepperText;

  @NonNull
  public final ImageView eldSetupStep4Success;

  @NonNull
  public final TextView eldSetupStep4Vehicle;

  @NonNull
  public final TextView eldSetupStep4VinText;

  /**
   * eldSetupStepLayout and splashText have no step number but are required like the rest; if
   * either is missing, bind fails.
   */
  @NonNull
  public final ConstraintLayout eldSetupStepLayout;

  @NonNull
  public final TextView splashText;

  /**
   * Takes every view by position, in the same order as the fields and the lookups in bind. Many
   * parameters share the type TextView, so a swapped argument would still compile and wire the
   * wrong view. Only bind calls this, after checking that no argument is null.
   */
  private ContentEldSetupBinding(@NonNull ScrollView rootView, @NonNull TextView eldSetupConfirmInfo,
      @NonNull Button eldSetupConfirmInfoButton, @NonNull View eldSetupConfirmInfoSeparator,
      @NonNull Button eldSetupStep1ActionNext,
      @NonNull LinearLayout eldSetupStep1ConfirmContentLayout, @NonNull View eldSetupStep1Connector,
      @NonNull LinearLayout eldSetupStep1ContentAction, @NonNull Group eldSetupStep1ContentGroup,
      @NonNull ConstraintLayout eldSetupStep1ContentLayout, @NonNull TextView eldSetupStep1EldType,
      @NonNull ImageView eldSetupStep1StepperCircleImage,
      @NonNull TextView eldSetupStep1StepperCircleText, @NonNull TextView eldSetupStep1StepperText,
      @NonNull Button eldSetupStep2ActionNext, @NonNull Button eldSetupStep2ActionPrevious,
      @NonNull LinearLayout eldSetupStep2ConfirmContentLayout, @NonNull View eldSetupStep2Connector,
      @NonNull LinearLayout eldSetupStep2ContentAction, @NonNull Group eldSetupStep2ContentGroup,
      @NonNull ConstraintLayout eldSetupStep2ContentLayout,
      @NonNull ProgressBar eldSetupStep2Progress, @NonNull Button eldSetupStep2RetryConnect,
      @NonNull TextView eldSetupStep2Ssid, @NonNull TextView eldSetupStep2SsidFound,
      @NonNull Group eldSetupStep2SsidGroup, @NonNull ListView eldSetupStep2SsidList,
      @NonNull TextView eldSetupStep2SsidStatus,
      @NonNull ImageView eldSetupStep2StepperCircleImage,
      @NonNull TextView eldSetupStep2StepperCircleText, @NonNull TextView eldSetupStep2StepperText,
      @NonNull TextInputLayout eldSetupStep2VinFilter, @NonNull Group eldSetupStep2VinGroup,
      @NonNull TextView eldSetupStep2VinInfo, @NonNull ListView eldSetupStep2VinList,
      @NonNull TextView eldSetupStep2VinSsidStatus, @NonNull Button eldSetupStep3ActionNext,
      @NonNull Button eldSetupStep3ActionPrevious,
      @NonNull LinearLayout eldSetupStep3ConfirmContentLayout, @NonNull View eldSetupStep3Connector,
      @NonNull LinearLayout eldSetupStep3ContentAction, @NonNull Group eldSetupStep3ContentGroup,
      @NonNull ConstraintLayout eldSetupStep3ContentLayout,
      @NonNull ProgressBar eldSetupStep3Progress,
      @NonNull TextView eldSetupStep3SsidConnected,
      @NonNull ImageView eldSetupStep3StepperCircleImage,
      @NonNull TextView eldSetupStep3StepperCircleText, @NonNull TextView eldSetupStep3StepperText,
      @NonNull TextView eldSetupStep3Vehicle, @NonNull TextInputLayout eldSetupStep3VinFilter,
      @NonNull TextView eldSetupStep3VinFound, @NonNull ListView eldSetupStep3VinList,
      @NonNull TextView eldSetupStep3VinScanned, @NonNull TextView eldSetupStep3VinStatus,
      @NonNull Button eldSetupStep4ActionNext, @NonNull Button eldSetupStep4ActionPrevious,
      @NonNull Barrier eldSetupStep4Barrier, @NonNull Button eldSetupStep4ConfirmRetry,
      @NonNull TextView eldSetupStep4ConfirmStatus,
      @NonNull LinearLayout eldSetupStep4ContentAction, @NonNull Group eldSetupStep4ContentGroup,
      @NonNull ConstraintLayout eldSetupStep4ContentLayout, @NonNull TextView eldSetupStep4EldType,
      @NonNull TextView eldSetupStep4EldTypeText, @NonNull ProgressBar eldSetupStep4Progress,
      @NonNull TextView eldSetupStep4Ssid, @NonNull TextView eldSetupStep4SsidText,
      @NonNull ImageView eldSetupStep4StepperCircleImage,
      @NonNull TextView eldSetupStep4StepperCircleText, @NonNull TextView eldSetupStep4StepperText,
      @NonNull ImageView eldSetupStep4Success, @NonNull TextView eldSetupStep4Vehicle,
      @NonNull TextView eldSetupStep4VinText, @NonNull ConstraintLayout eldSetupStepLayout,
      @NonNull TextView splashText) {
    // Plain assignments with no checks or wrapping. Each field refers to a view inside the live
    // tree, so a change made through a field acts on that view directly.
    this.rootView = rootView;
    this.eldSetupConfirmInfo = eldSetupConfirmInfo;
    this.eldSetupConfirmInfoButton = eldSetupConfirmInfoButton;
    this.eldSetupConfirmInfoSeparator = eldSetupConfirmInfoSeparator;
    this.eldSetupStep1ActionNext = eldSetupStep1ActionNext;
    this.eldSetupStep1ConfirmContentLayout = eldSetupStep1ConfirmContentLayout;
    this.eldSetupStep1Connector = eldSetupStep1Connector;
    this.eldSetupStep1ContentAction = eldSetupStep1ContentAction;
    this.eldSetupStep1ContentGroup = eldSetupStep1ContentGroup;
    this.eldSetupStep1ContentLayout = eldSetupStep1ContentLayout;
    this.eldSetupStep1EldType = eldSetupStep1EldType;
    this.eldSetupStep1StepperCircleImage = eldSetupStep1StepperCircleImage;
    this.eldSetupStep1StepperCircleText = eldSetupStep1StepperCircleText;
    this.eldSetupStep1StepperText = eldSetupStep1StepperText;
    this.eldSetupStep2ActionNext = eldSetupStep2ActionNext;
    this.eldSetupStep2ActionPrevious = eldSetupStep2ActionPrevious;
    this.eldSetupStep2ConfirmContentLayout = eldSetupStep2ConfirmContentLayout;
    this.eldSetupStep2Connector = eldSetupStep2Connector;
    this.eldSetupStep2ContentAction = eldSetupStep2ContentAction;
    this.eldSetupStep2ContentGroup = eldSetupStep2ContentGroup;
    this.eldSetupStep2ContentLayout = eldSetupStep2ContentLayout;
    this.eldSetupStep2Progress = eldSetupStep2Progress;
    this.eldSetupStep2RetryConnect = eldSetupStep2RetryConnect;
    this.eldSetupStep2Ssid = eldSetupStep2Ssid;
    this.eldSetupStep2SsidFound = eldSetupStep2SsidFound;
    this.eldSetupStep2SsidGroup = eldSetupStep2SsidGroup;
    this.eldSetupStep2SsidList = eldSetupStep2SsidList;
    this.eldSetupStep2SsidStatus = eldSetupStep2SsidStatus;
    this.eldSetupStep2StepperCircleImage = eldSetupStep2StepperCircleImage;
    this.eldSetupStep2StepperCircleText = eldSetupStep2StepperCircleText;
    this.eldSetupStep2StepperText = eldSetupStep2StepperText;
    this.eldSetupStep2VinFilter = eldSetupStep2VinFilter;
    this.eldSetupStep2VinGroup = eldSetupStep2VinGroup;
    this.eldSetupStep2VinInfo = eldSetupStep2VinInfo;
    this.eldSetupStep2VinList = eldSetupStep2VinList;
    this.eldSetupStep2VinSsidStatus = eldSetupStep2VinSsidStatus;
    this.eldSetupStep3ActionNext = eldSetupStep3ActionNext;
    this.eldSetupStep3ActionPrevious = eldSetupStep3ActionPrevious;
    this.eldSetupStep3ConfirmContentLayout = eldSetupStep3ConfirmContentLayout;
    this.eldSetupStep3Connector = eldSetupStep3Connector;
    this.eldSetupStep3ContentAction = eldSetupStep3ContentAction;
    this.eldSetupStep3ContentGroup = eldSetupStep3ContentGroup;
    this.eldSetupStep3ContentLayout = eldSetupStep3ContentLayout;
    this.eldSetupStep3Progress = eldSetupStep3Progress;
    this.eldSetupStep3SsidConnected = eldSetupStep3SsidConnected;
    this.eldSetupStep3StepperCircleImage = eldSetupStep3StepperCircleImage;
    this.eldSetupStep3StepperCircleText = eldSetupStep3StepperCircleText;
    this.eldSetupStep3StepperText = eldSetupStep3StepperText;
    this.eldSetupStep3Vehicle = eldSetupStep3Vehicle;
    this.eldSetupStep3VinFilter = eldSetupStep3VinFilter;
    this.eldSetupStep3VinFound = eldSetupStep3VinFound;
    this.eldSetupStep3VinList = eldSetupStep3VinList;
    this.eldSetupStep3VinScanned = eldSetupStep3VinScanned;
    this.eldSetupStep3VinStatus = eldSetupStep3VinStatus;
    this.eldSetupStep4ActionNext = eldSetupStep4ActionNext;
    this.eldSetupStep4ActionPrevious = eldSetupStep4ActionPrevious;
    this.eldSetupStep4Barrier = eldSetupStep4Barrier;
    this.eldSetupStep4ConfirmRetry = eldSetupStep4ConfirmRetry;
    this.eldSetupStep4ConfirmStatus = eldSetupStep4ConfirmStatus;
    this.eldSetupStep4ContentAction = eldSetupStep4ContentAction;
    this.eldSetupStep4ContentGroup = eldSetupStep4ContentGroup;
    this.eldSetupStep4ContentLayout = eldSetupStep4ContentLayout;
    this.eldSetupStep4EldType = eldSetupStep4EldType;
    this.eldSetupStep4EldTypeText = eldSetupStep4EldTypeText;
    this.eldSetupStep4Progress = eldSetupStep4Progress;
    this.eldSetupStep4Ssid = eldSetupStep4Ssid;
    this.eldSetupStep4SsidText = eldSetupStep4SsidText;
    this.eldSetupStep4StepperCircleImage = eldSetupStep4StepperCircleImage;
    this.eldSetupStep4StepperCircleText = eldSetupStep4StepperCircleText;
    this.eldSetupStep4StepperText = eldSetupStep4StepperText;
    this.eldSetupStep4Success = eldSetupStep4Success;
    this.eldSetupStep4Vehicle = eldSetupStep4Vehicle;
    this.eldSetupStep4VinText = eldSetupStep4VinText;
    this.eldSetupStepLayout = eldSetupStepLayout;
    this.splashText = splashText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment. With no parent,
   * LayoutInflater creates no layout params for the root from layout attributes, and the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static ContentEldSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ContentEldSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params for the
    // root from the parent's type, without attaching yet. Inflating with attachToRoot true would
    // make inflate return parent instead of the new root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.content_eld_setup, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the inflated ScrollView. addView with no
      // index puts it after the parent's existing children.
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached. Lookups search only root and its subtree,
    // so attaching does not change what is found.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. rootView must be non-null, must itself be a
   * ScrollView, and must contain every required id in its subtree. findViewById checks the view
   * itself and then its descendants and returns the first match, so when an id is duplicated, the
   * first view found in the traversal is the one bound.
   */
  @NonNull
  public static ContentEldSetupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its resource name.
    int id;
    // The labeled block lets each null check jump past the constructor call with break. id is
    // assigned before every lookup, so after a break it still holds the id that failed.
    missingId: {
      // Checks run in field order, so when several views are missing, the error names the first
      // one in this sequence. For example, eld_setup_confirm_info is reported before any step
      // view.
      id = R.id.eld_setup_confirm_info;
      // findViewById takes its return type from this local. If the layout declares another class
      // under this id, the assignment throws ClassCastException instead of taking the null path.
      // The same holds for every typed lookup below.
      TextView eldSetupConfirmInfo = rootView.findViewById(id);
      if (eldSetupConfirmInfo == null) {
        break missingId;
      }

      id = R.id.eld_setup_confirm_info_button;
      Button eldSetupConfirmInfoButton = rootView.findViewById(id);
      if (eldSetupConfirmInfoButton == null) {
        break missingId;
      }

      id = R.id.eld_setup_confirm_info_separator;
      // Typed as View, so a view of any class under this id is accepted; only its absence fails.
      View eldSetupConfirmInfoSeparator = rootView.findViewById(id);
      if (eldSetupConfirmInfoSeparator == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_1_action_next;
      Button eldSetupStep1ActionNext = rootView.findViewById(id);
      if (eldSetupStep1ActionNext == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_1_confirm_content_layout;
      LinearLayout eldSetupStep1ConfirmContentLayout = rootView.findViewById(id);
      if (eldSetupStep1ConfirmContentLayout == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_1_connector;
      View eldSetupStep1Connector = rootView.findViewById(id);
      if (eldSetupStep1Connector == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_1_content_action;
      LinearLayout eldSetupStep1ContentAction = rootView.findViewById(id);
      if (eldSetupStep1ContentAction == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_1_content_group;
      // Group is a View subclass that sits in the tree beside the widgets it references, so
      // findViewById finds it like any other child, and a missing group fails bind just as a
      // missing button would.
      Group eldSetupStep1ContentGroup = rootView.findViewById(id);
      if (eldSetupStep1ContentGroup == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_1_content_layout;
      ConstraintLayout eldSetupStep1ContentLayout = rootView.findViewById(id);
      if (eldSetupStep1ContentLayout == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_1_eld_type;
      TextView eldSetupStep1EldType = rootView.findViewById(id);
      if (eldSetupStep1EldType == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_1_stepper_circle_image;
      ImageView eldSetupStep1StepperCircleImage = rootView.findViewById(id);
      if (eldSetupStep1StepperCircleImage == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_1_stepper_circle_text;
      TextView eldSetupStep1StepperCircleText = rootView.findViewById(id);
      if (eldSetupStep1StepperCircleText == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_1_stepper_text;
      TextView eldSetupStep1StepperText = rootView.findViewById(id);
      if (eldSetupStep1StepperText == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_action_next;
      Button eldSetupStep2ActionNext = rootView.findViewById(id);
      if (eldSetupStep2ActionNext == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_action_previous;
      Button eldSetupStep2ActionPrevious = rootView.findViewById(id);
      if (eldSetupStep2ActionPrevious == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_confirm_content_layout;
      LinearLayout eldSetupStep2ConfirmContentLayout = rootView.findViewById(id);
      if (eldSetupStep2ConfirmContentLayout == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_connector;
      View eldSetupStep2Connector = rootView.findViewById(id);
      if (eldSetupStep2Connector == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_content_action;
      LinearLayout eldSetupStep2ContentAction = rootView.findViewById(id);
      if (eldSetupStep2ContentAction == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_content_group;
      Group eldSetupStep2ContentGroup = rootView.findViewById(id);
      if (eldSetupStep2ContentGroup == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_content_layout;
      ConstraintLayout eldSetupStep2ContentLayout = rootView.findViewById(id);
      if (eldSetupStep2ContentLayout == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_progress;
      ProgressBar eldSetupStep2Progress = rootView.findViewById(id);
      if (eldSetupStep2Progress == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_retry_connect;
      Button eldSetupStep2RetryConnect = rootView.findViewById(id);
      if (eldSetupStep2RetryConnect == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_ssid;
      TextView eldSetupStep2Ssid = rootView.findViewById(id);
      if (eldSetupStep2Ssid == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_ssid_found;
      TextView eldSetupStep2SsidFound = rootView.findViewById(id);
      if (eldSetupStep2SsidFound == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_ssid_group;
      Group eldSetupStep2SsidGroup = rootView.findViewById(id);
      if (eldSetupStep2SsidGroup == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_ssid_list;
      ListView eldSetupStep2SsidList = rootView.findViewById(id);
      if (eldSetupStep2SsidList == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_ssid_status;
      TextView eldSetupStep2SsidStatus = rootView.findViewById(id);
      if (eldSetupStep2SsidStatus == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_stepper_circle_image;
      ImageView eldSetupStep2StepperCircleImage = rootView.findViewById(id);
      if (eldSetupStep2StepperCircleImage == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_stepper_circle_text;
      TextView eldSetupStep2StepperCircleText = rootView.findViewById(id);
      if (eldSetupStep2StepperCircleText == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_stepper_text;
      TextView eldSetupStep2StepperText = rootView.findViewById(id);
      if (eldSetupStep2StepperText == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_vin_filter;
      // The id resolves to the TextInputLayout container. Any edit field inside it is not looked
      // up here, so that field's absence would not make bind fail.
      TextInputLayout eldSetupStep2VinFilter = rootView.findViewById(id);
      if (eldSetupStep2VinFilter == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_vin_group;
      Group eldSetupStep2VinGroup = rootView.findViewById(id);
      if (eldSetupStep2VinGroup == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_vin_info;
      TextView eldSetupStep2VinInfo = rootView.findViewById(id);
      if (eldSetupStep2VinInfo == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_vin_list;
      ListView eldSetupStep2VinList = rootView.findViewById(id);
      if (eldSetupStep2VinList == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_2_vin_ssid_status;
      TextView eldSetupStep2VinSsidStatus = rootView.findViewById(id);
      if (eldSetupStep2VinSsidStatus == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_action_next;
      Button eldSetupStep3ActionNext = rootView.findViewById(id);
      if (eldSetupStep3ActionNext == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_action_previous;
      Button eldSetupStep3ActionPrevious = rootView.findViewById(id);
      if (eldSetupStep3ActionPrevious == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_confirm_content_layout;
      LinearLayout eldSetupStep3ConfirmContentLayout = rootView.findViewById(id);
      if (eldSetupStep3ConfirmContentLayout == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_connector;
      View eldSetupStep3Connector = rootView.findViewById(id);
      if (eldSetupStep3Connector == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_content_action;
      LinearLayout eldSetupStep3ContentAction = rootView.findViewById(id);
      if (eldSetupStep3ContentAction == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_content_group;
      Group eldSetupStep3ContentGroup = rootView.findViewById(id);
      if (eldSetupStep3ContentGroup == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_content_layout;
      ConstraintLayout eldSetupStep3ContentLayout = rootView.findViewById(id);
      if (eldSetupStep3ContentLayout == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_progress;
      ProgressBar eldSetupStep3Progress = rootView.findViewById(id);
      if (eldSetupStep3Progress == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_ssid_connected;
      TextView eldSetupStep3SsidConnected = rootView.findViewById(id);
      if (eldSetupStep3SsidConnected == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_stepper_circle_image;
      ImageView eldSetupStep3StepperCircleImage = rootView.findViewById(id);
      if (eldSetupStep3StepperCircleImage == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_stepper_circle_text;
      TextView eldSetupStep3StepperCircleText = rootView.findViewById(id);
      if (eldSetupStep3StepperCircleText == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_stepper_text;
      TextView eldSetupStep3StepperText = rootView.findViewById(id);
      if (eldSetupStep3StepperText == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_vehicle;
      TextView eldSetupStep3Vehicle = rootView.findViewById(id);
      if (eldSetupStep3Vehicle == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_vin_filter;
      TextInputLayout eldSetupStep3VinFilter = rootView.findViewById(id);
      if (eldSetupStep3VinFilter == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_vin_found;
      TextView eldSetupStep3VinFound = rootView.findViewById(id);
      if (eldSetupStep3VinFound == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_vin_list;
      ListView eldSetupStep3VinList = rootView.findViewById(id);
      if (eldSetupStep3VinList == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_vin_scanned;
      TextView eldSetupStep3VinScanned = rootView.findViewById(id);
      if (eldSetupStep3VinScanned == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_3_vin_status;
      TextView eldSetupStep3VinStatus = rootView.findViewById(id);
      if (eldSetupStep3VinStatus == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_action_next;
      Button eldSetupStep4ActionNext = rootView.findViewById(id);
      if (eldSetupStep4ActionNext == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_action_previous;
      Button eldSetupStep4ActionPrevious = rootView.findViewById(id);
      if (eldSetupStep4ActionPrevious == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_barrier;
      // A Barrier is a View in the tree even though it draws nothing, so it must be present for
      // bind to succeed, like the visible views.
      Barrier eldSetupStep4Barrier = rootView.findViewById(id);
      if (eldSetupStep4Barrier == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_confirm_retry;
      Button eldSetupStep4ConfirmRetry = rootView.findViewById(id);
      if (eldSetupStep4ConfirmRetry == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_confirm_status;
      TextView eldSetupStep4ConfirmStatus = rootView.findViewById(id);
      if (eldSetupStep4ConfirmStatus == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_content_action;
      LinearLayout eldSetupStep4ContentAction = rootView.findViewById(id);
      if (eldSetupStep4ContentAction == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_content_group;
      Group eldSetupStep4ContentGroup = rootView.findViewById(id);
      if (eldSetupStep4ContentGroup == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_content_layout;
      ConstraintLayout eldSetupStep4ContentLayout = rootView.findViewById(id);
      if (eldSetupStep4ContentLayout == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_eld_type;
      TextView eldSetupStep4EldType = rootView.findViewById(id);
      if (eldSetupStep4EldType == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_eld_type_text;
      TextView eldSetupStep4EldTypeText = rootView.findViewById(id);
      if (eldSetupStep4EldTypeText == null) {
        break missingId;
      }

      // Each of steps 2, 3 and 4 has its own ProgressBar under its own id, and all three must
      // exist even if only one is ever shown.
      id = R.id.eld_setup_step_4_progress;
      ProgressBar eldSetupStep4Progress = rootView.findViewById(id);
      if (eldSetupStep4Progress == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_ssid;
      TextView eldSetupStep4Ssid = rootView.findViewById(id);
      if (eldSetupStep4Ssid == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_ssid_text;
      TextView eldSetupStep4SsidText = rootView.findViewById(id);
      if (eldSetupStep4SsidText == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_stepper_circle_image;
      ImageView eldSetupStep4StepperCircleImage = rootView.findViewById(id);
      if (eldSetupStep4StepperCircleImage == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_stepper_circle_text;
      TextView eldSetupStep4StepperCircleText = rootView.findViewById(id);
      if (eldSetupStep4StepperCircleText == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_stepper_text;
      TextView eldSetupStep4StepperText = rootView.findViewById(id);
      if (eldSetupStep4StepperText == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_success;
      ImageView eldSetupStep4Success = rootView.findViewById(id);
      if (eldSetupStep4Success == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_vehicle;
      TextView eldSetupStep4Vehicle = rootView.findViewById(id);
      if (eldSetupStep4Vehicle == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_4_vin_text;
      TextView eldSetupStep4VinText = rootView.findViewById(id);
      if (eldSetupStep4VinText == null) {
        break missingId;
      }

      id = R.id.eld_setup_step_layout;
      ConstraintLayout eldSetupStepLayout = rootView.findViewById(id);
      if (eldSetupStepLayout == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every required id resolved to
      // a view of the declared type.
      id = R.id.splash_text;
      TextView splashText = rootView.findViewById(id);
      if (splashText == null) {
        break missingId;
      }

      // The cast to ScrollView comes only after every lookup. A root of another type therefore
      // fails here with ClassCastException rather than a missing-view error, even when all
      // children are present.
      return new ContentEldSetupBinding((ScrollView) rootView, eldSetupConfirmInfo,
          eldSetupConfirmInfoButton, eldSetupConfirmInfoSeparator, eldSetupStep1ActionNext,
          eldSetupStep1ConfirmContentLayout, eldSetupStep1Connector, eldSetupStep1ContentAction,
          eldSetupStep1ContentGroup, eldSetupStep1ContentLayout, eldSetupStep1EldType,
          eldSetupStep1StepperCircleImage, eldSetupStep1StepperCircleText, eldSetupStep1StepperText,
          eldSetupStep2ActionNext, eldSetupStep2ActionPrevious, eldSetupStep2ConfirmContentLayout,
          eldSetupStep2Connector, eldSetupStep2ContentAction, eldSetupStep2ContentGroup,
          eldSetupStep2ContentLayout, eldSetupStep2Progress, eldSetupStep2RetryConnect,
          eldSetupStep2Ssid, eldSetupStep2SsidFound, eldSetupStep2SsidGroup, eldSetupStep2SsidList,
          eldSetupStep2SsidStatus, eldSetupStep2StepperCircleImage, eldSetupStep2StepperCircleText,
          eldSetupStep2StepperText, eldSetupStep2VinFilter, eldSetupStep2VinGroup,
          eldSetupStep2VinInfo, eldSetupStep2VinList, eldSetupStep2VinSsidStatus,
          eldSetupStep3ActionNext, eldSetupStep3ActionPrevious, eldSetupStep3ConfirmContentLayout,
          eldSetupStep3Connector, eldSetupStep3ContentAction, eldSetupStep3ContentGroup,
          eldSetupStep3ContentLayout, eldSetupStep3Progress, eldSetupStep3SsidConnected,
          eldSetupStep3StepperCircleImage, eldSetupStep3StepperCircleText, eldSetupStep3StepperText,
          eldSetupStep3Vehicle, eldSetupStep3VinFilter, eldSetupStep3VinFound, eldSetupStep3VinList,
          eldSetupStep3VinScanned, eldSetupStep3VinStatus, eldSetupStep4ActionNext,
          eldSetupStep4ActionPrevious, eldSetupStep4Barrier, eldSetupStep4ConfirmRetry,
          eldSetupStep4ConfirmStatus, eldSetupStep4ContentAction, eldSetupStep4ContentGroup,
          eldSetupStep4ContentLayout, eldSetupStep4EldType, eldSetupStep4EldTypeText,
          eldSetupStep4Progress, eldSetupStep4Ssid, eldSetupStep4SsidText,
          eldSetupStep4StepperCircleImage, eldSetupStep4StepperCircleText, eldSetupStep4StepperText,
          eldSetupStep4Success, eldSetupStep4Vehicle, eldSetupStep4VinText, eldSetupStepLayout,
          splashText);
    }
    // This line is only reached through a break, so id is always a layout id that was just looked
    // up. Turning it into a resource name gives a readable message such as
    // "com.zenvirio.trucktax.eld:id/splash_text" in place of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A tree that lacks a required view always ends here, so the failure
    // shows up at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

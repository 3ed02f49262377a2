/*
 * Holds typed references to the views of the dvir_view_list_popup layout, so callers can reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the inflate methods, which end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by its R.id in a fixed order. If any lookup fails, it stops at
 * the first missing id and throws with that id's resource name; otherwise it passes every view to
 * the private constructor. Every field of the resulting object is final and points into the one
 * view tree whose root getRoot returns.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

/**
 * Implements ViewBinding, so code written against that interface can get the root through getRoot
 * without knowing this class. Instances come only from bind, because the constructor is private.
 */
public final class DvirViewListPopupBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. It is the same object as
   * the public dvirViewRelativeLayout field, since bind fills both from the one rootView cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dvirViewAccessoriesList;

  @NonNull
  public final TextView dvirViewAddress;

  /**
   * Many fields come in threes sharing a name stem, such as dvirViewAddress,
   * dvirViewAddressRlayout and dvirViewAddressText: two TextViews and a RelativeLayout whose id
   * ends in _Rlayout. Adding another such trio needs a field, a constructor parameter, an
   * assignment, a lookup in bind and an argument in its return, all kept in matching order.
   */
  @NonNull
  public final RelativeLayout dvirViewAddressRlayout;

  @NonNull
  public final TextView dvirViewAddressText;

  @NonNull
  public final TextView dvirViewCity;

  @NonNull
  public final RelativeLayout dvirViewCityRlayout;

  @NonNull
  public final TextView dvirViewCityText;

  /**
   * Typed as ImageButton, so the view with id dvir_view_close_button must be that class or a
   * subclass. Any other widget class makes the cast that the generic lookup in bind inserts fail
   * with ClassCastException.
   */
  @NonNull
  public final ImageButton dvirViewCloseButton;

  @NonNull
  public final TextView dvirViewCompanyDetails;

  @NonNull
  public final TextView dvirViewCountry;

  @NonNull
  public final RelativeLayout dvirViewCountryRlayout;

  @NonNull
  public final TextView dvirViewCountryText;

  @NonNull
  public final TextView dvirViewDate;

  @NonNull
  public final RelativeLayout dvirViewDateRlayout;

  @NonNull
  public final TextView dvirViewDateText;

  /**
   * The only CheckBox field; this class sets no checked state and no listener on it, so both come
   * from the layout or from the caller.
   */
  @NonNull
  public final CheckBox dvirViewDefectCheckbox;

  @NonNull
  public final TextView dvirViewDefectStatus;

  @NonNull
  public final TextView dvirViewDriverName;

  @NonNull
  public final RelativeLayout dvirViewDriverNameRlayout;

  @NonNull
  public final TextView dvirViewDriverNameText;

  /**
   * One of two ImageView fields, together with dvirViewMechanicSignImage; each has a TextView
   * field beside it whose name ends in SignText. This class sets no image or text on any of them.
   */
  @NonNull
  public final ImageView dvirViewDriverSignImage;

  @NonNull
  public final TextView dvirViewDriverSignText;

  @NonNull
  public final TextView dvirViewDvirDetails;

  @NonNull
  public final TextView dvirViewEmail;

  @NonNull
  public final RelativeLayout dvirViewEmailRlayout;

  @NonNull
  public final TextView dvirViewEmailText;

  @NonNull
  public final TextView dvirViewHeading;

  /**
   * Its name ends in Layout, not Rlayout, and its id is dvir_view_heading_layout, so it falls
   * outside the _Rlayout naming used by the trio containers.
   */
  @NonNull
  public final RelativeLayout dvirViewHeadingLayout;

  /**
   * The only LinearLayout field; bind needs the view with id dvir_view_linear_layout to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout dvirViewLinearLayout;

  @NonNull
  public final ImageView dvirViewMechanicSignImage;

  @NonNull
  public final TextView dvirViewMechanicSignText;

  @NonNull
  public final TextView dvirViewMobileNumber;

  @NonNull
  public final RelativeLayout dvirViewMobileNumberRlayout;

  @NonNull
  public final TextView dvirViewMobileNumberText;

  @NonNull
  public final TextView dvirViewName;

  @NonNull
  public final RelativeLayout dvirViewNameRlayout;

  @NonNull
  public final TextView dvirViewNameText;

  @NonNull
  public final TextView dvirViewOdometerReading;

  @NonNull
  public final RelativeLayout dvirViewOdometerReadingRlayout;

  @NonNull
  public final TextView dvirViewOdometerReadingText;

  @NonNull
  public final TextView dvirViewPhoneNumber;

  @NonNull
  public final RelativeLayout dvirViewPhoneNumberRlayout;

  @NonNull
  public final TextView dvirViewPhoneNumberText;

  /**
   * Not found by id: bind assigns it the root view itself, so it is the same object as getRoot()
   * for the same binding. Changing its properties changes the root.
   */
  @NonNull
  public final RelativeLayout dvirViewRelativeLayout;

  @NonNull
  public final TextView dvirViewRemarks;

  @NonNull
  public final RelativeLayout dvirViewRemarksRlayout;

  @NonNull
  public final TextView dvirViewRemarksText;

  /**
   * Typed as plain View, so any widget class may carry dvir_view_seperator without breaking bind.
   * The id keeps the spelling seperator, and the layout id must match it exactly.
   */
  @NonNull
  public final View dvirViewSeperator;

  @NonNull
  public final TextView dvirViewState;

  @NonNull
  public final RelativeLayout dvirViewStateRlayout;

  @NonNull
  public final TextView dvirViewStateText;

  @NonNull
  public final TextView dvirViewTrailerNumber;

  @NonNull
  public final RelativeLayout dvirViewTrailerNumberRlayout;

  @NonNull
  public final TextView dvirViewTrailerNumberText;

  @NonNull
  public final TextView dvirViewTripType;

  @NonNull
  public final RelativeLayout dvirViewTripTypeRlayout;

  @NonNull
  public final TextView dvirViewTripTypeText;

  @NonNull
  public final TextView dvirViewTruckNumber;

  @NonNull
  public final RelativeLayout dvirViewTruckNumberRlayout;

  @NonNull
  public final TextView dvirViewTruckNumberText;

  @NonNull
  public final TextView dvirViewVehicleLocation;

  @NonNull
  public final RelativeLayout dvirViewVehicleLocationRlayout;

  /**
   * The field and its id use the stem vehile, unlike dvirViewVehicleLocation and
   * dvirViewVehicleLocationRlayout beside it. A search for the vehicle spelling will not find this
   * view.
   */
  @NonNull
  public final TextView dvirViewVehileLocationText;

  @NonNull
  public final TextView dvirViewZipcode;

  @NonNull
  public final RelativeLayout dvirViewZipcodeRlayout;

  @NonNull
  public final TextView dvirViewZipcodeText;

  /**
   * Private so that bind is the only path to an instance. The call in bind passes arguments by
   * position in the same order as these parameters. Reordering two parameters of the same type
   * would therefore silently swap views instead of failing to compile.
   */
  private DvirViewListPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dvirViewAccessoriesList, @NonNull TextView dvirViewAddress,
      @NonNull RelativeLayout dvirViewAddressRlayout, @NonNull TextView dvirViewAddressText,
      @NonNull TextView dvirViewCity, @NonNull RelativeLayout dvirViewCityRlayout,
      @NonNull TextView dvirViewCityText, @NonNull ImageButton dvirViewCloseButton,
      @NonNull TextView dvirViewCompanyDetails, @NonNull TextView dvirViewCountry,
      @NonNull RelativeLayout dvirViewCountryRlayout, @NonNull TextView dvirViewCountryText,
      @NonNull TextView dvirViewDate, @NonNull RelativeLayout dvirViewDateRlayout,
      @NonNull TextView dvirViewDateText, @NonNull CheckBox dvirViewDefectCheckbox,
      @NonNull TextView dvirViewDefectStatus, @NonNull TextView dvirViewDriverName,
      @NonNull RelativeLayout dvirViewDriverNameRlayout, @NonNull TextView dvirViewDriverNameText,
      @NonNull ImageView dvirViewDriverSignImage, @NonNull TextView dvirViewDriverSignText,
      @NonNull TextView dvirViewDvirDetails, @NonNull TextView dvirViewEmail,
      @NonNull RelativeLayout dvirViewEmailRlayout, @NonNull TextView dvirViewEmailText,
      @NonNull TextView dvirViewHeading, @NonNull RelativeLayout dvirViewHeadingLayout,
      @NonNull LinearLayout dvirViewLinearLayout, @NonNull ImageView dvirViewMechanicSignImage,
      @NonNull TextView dvirViewMechanicSignText, @NonNull TextView dvirViewMobileNumber,
      @NonNull RelativeLayout dvirViewMobileNumberRlayout,
      @NonNull TextView dvirViewMobileNumberText, @NonNull TextView dvirViewName,
      @NonNull RelativeLayout dvirViewNameRlayout, @NonNull TextView dvirViewNameText,
      @NonNull TextView dvirViewOdometerReading, @NonNull RelativeLayout dvirViewOdometerReadingRlayout,
      @NonNull TextView dvirViewOdometerReadingText, @NonNull TextView dvirViewPhoneNumber,
      @NonNull RelativeLayout dvirViewPhoneNumberRlayout,
      @NonNull TextView dvirViewPhoneNumberText, @NonNull RelativeLayout dvirViewRelativeLayout,
      @NonNull TextView dvirViewRemarks, @NonNull RelativeLayout dvirViewRemarksRlayout,
      @NonNull TextView dvirViewRemarksText, @NonNull View dvirViewSeperator,
      @NonNull TextView dvirViewState, @NonNull RelativeLayout dvirViewStateRlayout,
      @NonNull TextView dvirViewStateText, @NonNull TextView dvirViewTrailerNumber,
      @NonNull RelativeLayout dvirViewTrailerNumberRlayout,
      @NonNull TextView dvirViewTrailerNumberText, @NonNull TextView dvirViewTripType,
      @NonNull RelativeLayout dvirViewTripTypeRlayout, @NonNull TextView dvirViewTripTypeText,
      @NonNull TextView dvirViewTruckNumber, @NonNull RelativeLayout dvirViewTruckNumberRlayout,
      @NonNull TextView dvirViewTruckNumberText, @NonNull TextView dvirViewVehicleLocation,
      @NonNull RelativeLayout dvirViewVehicleLocationRlayout,
      @NonNull TextView dvirViewVehileLocationText, @NonNull TextView dvirViewZipcode,
      @NonNull RelativeLayout dvirViewZipcodeRlayout, @NonNull TextView dvirViewZipcodeText) {
    // Plain assignments with no checks. bind has already ensured that no argument is null before
    // this runs.
    this.rootView = rootView;
    this.dvirViewAccessoriesList = dvirViewAccessoriesList;
    this.dvirViewAddress = dvirViewAddress;
    this.dvirViewAddressRlayout = dvirViewAddressRlayout;
    this.dvirViewAddressText = dvirViewAddressText;
    this.dvirViewCity = dvirViewCity;
    this.dvirViewCityRlayout = dvirViewCityRlayout;
    this.dvirViewCityText = dvirViewCityText;
    this.dvirViewCloseButton = dvirViewCloseButton;
    this.dvirViewCompanyDetails = dvirViewCompanyDetails;
    this.dvirViewCountry = dvirViewCountry;
    this.dvirViewCountryRlayout = dvirViewCountryRlayout;
    this.dvirViewCountryText = dvirViewCountryText;
    this.dvirViewDate = dvirViewDate;
    this.dvirViewDateRlayout = dvirViewDateRlayout;
    this.dvirViewDateText = dvirViewDateText;
    this.dvirViewDefectCheckbox = dvirViewDefectCheckbox;
    this.dvirViewDefectStatus = dvirViewDefectStatus;
    this.dvirViewDriverName = dvirViewDriverName;
    this.dvirViewDriverNameRlayout = dvirViewDriverNameRlayout;
    this.dvirViewDriverNameText = dvirViewDriverNameText;
    this.dvirViewDriverSignImage = dvirViewDriverSignImage;
    this.dvirViewDriverSignText = dvirViewDriverSignText;
    this.dvirViewDvirDetails = dvirViewDvirDetails;
    this.dvirViewEmail = dvirViewEmail;
    this.dvirViewEmailRlayout = dvirViewEmailRlayout;
    this.dvirViewEmailText = dvirViewEmailText;
    this.dvirViewHeading = dvirViewHeading;
    this.dvirViewHeadingLayout = dvirViewHeadingLayout;
    this.dvirViewLinearLayout = dvirViewLinearLayout;
    this.dvirViewMechanicSignImage = dvirViewMechanicSignImage;
    this.dvirViewMechanicSignText = dvirViewMechanicSignText;
    this.dvirViewMobileNumber = dvirViewMobileNumber;
    this.dvirViewMobileNumberRlayout = dvirViewMobileNumberRlayout;
    this.dvirViewMobileNumberText = dvirViewMobileNumberText;
    this.dvirViewName = dvirViewName;
    this.dvirViewNameRlayout = dvirViewNameRlayout;
    this.dvirViewNameText = dvirViewNameText;
    this.dvirViewOdometerReading = dvirViewOdometerReading;
    this.dvirViewOdometerReadingRlayout = dvirViewOdometerReadingRlayout;
    this.dvirViewOdometerReadingText = dvirViewOdometerReadingText;
    this.dvirViewPhoneNumber = dvirViewPhoneNumber;
    this.dvirViewPhoneNumberRlayout = dvirViewPhoneNumberRlayout;
    this.dvirViewPhoneNumberText = dvirViewPhoneNumberText;
    this.dvirViewRelativeLayout = dvirViewRelativeLayout;
    this.dvirViewRemarks = dvirViewRemarks;
    this.dvirViewRemarksRlayout = dvirViewRemarksRlayout;
    this.dvirViewRemarksText = dvirViewRemarksText;
    this.dvirViewSeperator = dvirViewSeperator;
    this.dvirViewState = dvirViewState;
    this.dvirViewStateRlayout = dvirViewStateRlayout;
    this.dvirViewStateText = dvirViewStateText;
    this.dvirViewTrailerNumber = dvirViewTrailerNumber;
    this.dvirViewTrailerNumberRlayout = dvirViewTrailerNumberRlayout;
    this.dvirViewTrailerNumberText = dvirViewTrailerNumberText;
    this.dvirViewTripType = dvirViewTripType;
    this.dvirViewTripTypeRlayout = dvirViewTripTypeRlayout;
    this.dvirViewTripTypeText = dvirViewTripTypeText;
    this.dvirViewTruckNumber = dvirViewTruckNumber;
    this.dvirViewTruckNumberRlayout = dvirViewTruckNumberRlayout;
    this.dvirViewTruckNumberText = dvirViewTruckNumberText;
    this.dvirViewVehicleLocation = dvirViewVehicleLocation;
    this.dvirViewVehicleLocationRlayout = dvirViewVehicleLocationRlayout;
    this.dvirViewVehileLocationText = dvirViewVehileLocationText;
    this.dvirViewZipcode = dvirViewZipcode;
    this.dvirViewZipcodeRlayout = dvirViewZipcodeRlayout;
    this.dvirViewZipcodeText = dvirViewZipcodeText;
  }

  /**
   * Returns the RelativeLayout the binding was built from. The covariant return type lets callers
   * use RelativeLayout members without casting, while code holding only the ViewBinding interface
   * still gets the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no LayoutParams for the root from a
   * container. The caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static DvirViewListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination the three-argument form accepts
    // with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called on it. With
   * false, parent may be null and is only consulted while inflating.
   */
  @NonNull
  public static DvirViewListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is, so inflate returns the layout's own root rather
    // than the parent. A non-null parent still lets LayoutInflater build LayoutParams for the root
    // suited to the parent's type. The addView below then does the attaching, which keeps the
    // value handed to bind equal to the layout root.
    View root = inflater.inflate(R.layout.dvir_view_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing the exception is thrown with the
    // root already inside parent. A caller that catches it must remove that view from parent
    // itself.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, such as a view inflated elsewhere. rootView must be a
   * RelativeLayout with every required id among its descendants. Otherwise bind throws
   * NullPointerException naming the first missing id in lookup order, or ClassCastException if the
   * root or a found view has the wrong class.
   */
  @NonNull
  public static DvirViewListPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single failure exit: every break jumps past the return to the code
    // after the block, where id still holds the lookup that failed.
    missingId: {
      // id is set before each lookup, never after, so when a check breaks out, id names the view
      // just searched for. Moving an assignment below its lookup would make the error report the
      // previous view instead.
      id = R.id.dvir_view_accessories_list;
      // findChildViewById searches the descendants of rootView and skips rootView itself. Its
      // generic result is assigned to TextView here, so a view of another class under this id
      // raises ClassCastException on this line rather than yielding null.
      TextView dvirViewAccessoriesList = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order of these checks, so when several ids are missing only the first
      // one met is reported. For example, with both dvir_view_city and dvir_view_zipcode absent,
      // the exception names dvir_view_city only.
      if (dvirViewAccessoriesList == null) {
        break missingId;
      }

      id = R.id.dvir_view_address;
      TextView dvirViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewAddress == null) {
        break missingId;
      }

      id = R.id.dvir_view_address_Rlayout;
      RelativeLayout dvirViewAddressRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewAddressRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_address_text;
      TextView dvirViewAddressText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewAddressText == null) {
        break missingId;
      }

      id = R.id.dvir_view_city;
      TextView dvirViewCity = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewCity == null) {
        break missingId;
      }

      id = R.id.dvir_view_city_Rlayout;
      RelativeLayout dvirViewCityRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewCityRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_city_text;
      TextView dvirViewCityText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewCityText == null) {
        break missingId;
      }

      id = R.id.dvir_view_close_button;
      ImageButton dvirViewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewCloseButton == null) {
        break missingId;
      }

      id = R.id.dvir_view_company_details;
      TextView dvirViewCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewCompanyDetails == null) {
        break missingId;
      }

      id = R.id.dvir_view_country;
      TextView dvirViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewCountry == null) {
        break missingId;
      }

      id = R.id.dvir_view_country_Rlayout;
      RelativeLayout dvirViewCountryRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewCountryRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_country_text;
      TextView dvirViewCountryText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewCountryText == null) {
        break missingId;
      }

      id = R.id.dvir_view_date;
      TextView dvirViewDate = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewDate == null) {
        break missingId;
      }

      id = R.id.dvir_view_date_Rlayout;
      RelativeLayout dvirViewDateRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewDateRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_date_text;
      TextView dvirViewDateText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewDateText == null) {
        break missingId;
      }

      id = R.id.dvir_view_defect_checkbox;
      CheckBox dvirViewDefectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewDefectCheckbox == null) {
        break missingId;
      }

      id = R.id.dvir_view_defect_status;
      TextView dvirViewDefectStatus = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewDefectStatus == null) {
        break missingId;
      }

      id = R.id.dvir_view_driver_name;
      TextView dvirViewDriverName = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewDriverName == null) {
        break missingId;
      }

      id = R.id.dvir_view_driver_name_Rlayout;
      RelativeLayout dvirViewDriverNameRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewDriverNameRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_driver_name_text;
      TextView dvirViewDriverNameText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewDriverNameText == null) {
        break missingId;
      }

      id = R.id.dvir_view_driver_sign_image;
      ImageView dvirViewDriverSignImage = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewDriverSignImage == null) {
        break missingId;
      }

      id = R.id.dvir_view_driver_sign_text;
      TextView dvirViewDriverSignText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewDriverSignText == null) {
        break missingId;
      }

      id = R.id.dvir_view_dvir_details;
      TextView dvirViewDvirDetails = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewDvirDetails == null) {
        break missingId;
      }

      id = R.id.dvir_view_email;
      TextView dvirViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewEmail == null) {
        break missingId;
      }

      id = R.id.dvir_view_email_Rlayout;
      RelativeLayout dvirViewEmailRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewEmailRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_email_text;
      TextView dvirViewEmailText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewEmailText == null) {
        break missingId;
      }

      id = R.id.dvir_view_heading;
      TextView dvirViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewHeading == null) {
        break missingId;
      }

      id = R.id.dvir_view_heading_layout;
      RelativeLayout dvirViewHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewHeadingLayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_linear_layout;
      LinearLayout dvirViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_mechanic_sign_image;
      ImageView dvirViewMechanicSignImage = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewMechanicSignImage == null) {
        break missingId;
      }

      id = R.id.dvir_view_mechanic_sign_text;
      TextView dvirViewMechanicSignText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewMechanicSignText == null) {
        break missingId;
      }

      id = R.id.dvir_view_mobile_number;
      TextView dvirViewMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewMobileNumber == null) {
        break missingId;
      }

      id = R.id.dvir_view_mobile_number_Rlayout;
      RelativeLayout dvirViewMobileNumberRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewMobileNumberRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_mobile_number_text;
      TextView dvirViewMobileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewMobileNumberText == null) {
        break missingId;
      }

      id = R.id.dvir_view_name;
      TextView dvirViewName = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewName == null) {
        break missingId;
      }

      id = R.id.dvir_view_name_Rlayout;
      RelativeLayout dvirViewNameRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewNameRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_name_text;
      TextView dvirViewNameText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewNameText == null) {
        break missingId;
      }

      id = R.id.dvir_view_odometer_reading;
      TextView dvirViewOdometerReading = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewOdometerReading == null) {
        break missingId;
      }

      id = R.id.dvir_view_odometer_reading_Rlayout;
      RelativeLayout dvirViewOdometerReadingRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewOdometerReadingRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_odometer_reading_text;
      TextView dvirViewOdometerReadingText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewOdometerReadingText == null) {
        break missingId;
      }

      id = R.id.dvir_view_phone_number;
      TextView dvirViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.dvir_view_phone_number_Rlayout;
      RelativeLayout dvirViewPhoneNumberRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewPhoneNumberRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_phone_number_text;
      TextView dvirViewPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewPhoneNumberText == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, since findChildViewById skips it. The cast
      // throws ClassCastException if rootView is not a RelativeLayout, and it runs only after
      // every earlier lookup has succeeded.
      RelativeLayout dvirViewRelativeLayout = (RelativeLayout) rootView;

      id = R.id.dvir_view_remarks;
      TextView dvirViewRemarks = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewRemarks == null) {
        break missingId;
      }

      id = R.id.dvir_view_remarks_Rlayout;
      RelativeLayout dvirViewRemarksRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewRemarksRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_remarks_text;
      TextView dvirViewRemarksText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewRemarksText == null) {
        break missingId;
      }

      id = R.id.dvir_view_seperator;
      View dvirViewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewSeperator == null) {
        break missingId;
      }

      id = R.id.dvir_view_state;
      TextView dvirViewState = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewState == null) {
        break missingId;
      }

      id = R.id.dvir_view_state_Rlayout;
      RelativeLayout dvirViewStateRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewStateRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_state_text;
      TextView dvirViewStateText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewStateText == null) {
        break missingId;
      }

      id = R.id.dvir_view_trailer_number;
      TextView dvirViewTrailerNumber = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewTrailerNumber == null) {
        break missingId;
      }

      id = R.id.dvir_view_trailer_number_Rlayout;
      RelativeLayout dvirViewTrailerNumberRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewTrailerNumberRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_trailer_number_text;
      TextView dvirViewTrailerNumberText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewTrailerNumberText == null) {
        break missingId;
      }

      id = R.id.dvir_view_trip_type;
      TextView dvirViewTripType = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewTripType == null) {
        break missingId;
      }

      id = R.id.dvir_view_trip_type_Rlayout;
      RelativeLayout dvirViewTripTypeRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewTripTypeRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_trip_type_text;
      TextView dvirViewTripTypeText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewTripTypeText == null) {
        break missingId;
      }

      id = R.id.dvir_view_truck_number;
      TextView dvirViewTruckNumber = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewTruckNumber == null) {
        break missingId;
      }

      id = R.id.dvir_view_truck_number_Rlayout;
      RelativeLayout dvirViewTruckNumberRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewTruckNumberRlayout == null) {
        break missingId;
      }

      id = R.id.dvir_view_truck_number_text;
      TextView dvirViewTruckNumberText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewTruckNumberText == null) {
        break missingId;
      }

      id = R.id.dvir_view_vehicle_location;
      TextView dvirViewVehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewVehicleLocation == null) {
        break missingId;
      }

      id = R.id.dvir_view_vehicle_location_Rlayout;
      RelativeLayout dvirViewVehicleLocationRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewVehicleLocationRlayout == null) {
        break missingId;
      }

      // Renaming this id in the layout requires changing this R.id reference to the same spelling,
      // since it differs from the vehicle_location ids in the two lookups above.
      id = R.id.dvir_view_vehile_location_text;
      TextView dvirViewVehileLocationText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewVehileLocationText == null) {
        break missingId;
      }

      id = R.id.dvir_view_zipcode;
      TextView dvirViewZipcode = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewZipcode == null) {
        break missingId;
      }

      id = R.id.dvir_view_zipcode_Rlayout;
      RelativeLayout dvirViewZipcodeRlayout = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewZipcodeRlayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id was found, so no field of the new
      // binding is null.
      id = R.id.dvir_view_zipcode_text;
      TextView dvirViewZipcodeText = ViewBindings.findChildViewById(rootView, id);
      if (dvirViewZipcodeText == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, and passes dvirViewRelativeLayout, the
      // same object, in that field's position. The argument list follows the constructor's
      // parameter order exactly.
      return new DvirViewListPopupBinding((RelativeLayout) rootView, dvirViewAccessoriesList,
          dvirViewAddress, dvirViewAddressRlayout, dvirViewAddressText, dvirViewCity,
          dvirViewCityRlayout, dvirViewCityText, dvirViewCloseButton, dvirViewCompanyDetails,
          dvirViewCountry, dvirViewCountryRlayout, dvirViewCountryText, dvirViewDate,
          dvirViewDateRlayout, dvirViewDateText, dvirViewDefectCheckbox, dvirViewDefectStatus,
          dvirViewDriverName, dvirViewDriverNameRlayout, dvirViewDriverNameText,
          dvirViewDriverSignImage, dvirViewDriverSignText, dvirViewDvirDetails, dvirViewEmail,
          dvirViewEmailRlayout, dvirViewEmailText, dvirViewHeading, dvirViewHeadingLayout,
          dvirViewLinearLayout, dvirViewMechanicSignImage, dvirViewMechanicSignText,
          dvirViewMobileNumber, dvirViewMobileNumberRlayout, dvirViewMobileNumberText, dvirViewName,
          dvirViewNameRlayout, dvirViewNameText, dvirViewOdometerReading,
          dvirViewOdometerReadingRlayout, dvirViewOdometerReadingText, dvirViewPhoneNumber,
          dvirViewPhoneNumberRlayout, dvirViewPhoneNumberText, dvirViewRelativeLayout,
          dvirViewRemarks, dvirViewRemarksRlayout, dvirViewRemarksText, dvirViewSeperator,
          dvirViewState, dvirViewStateRlayout, dvirViewStateText, dvirViewTrailerNumber,
          dvirViewTrailerNumberRlayout, dvirViewTrailerNumberText, dvirViewTripType,
          dvirViewTripTypeRlayout, dvirViewTripTypeText, dvirViewTruckNumber,
          dvirViewTruckNumberRlayout, dvirViewTruckNumberText, dvirViewVehicleLocation,
          dvirViewVehicleLocationRlayout, dvirViewVehileLocationText, dvirViewZipcode,
          dvirViewZipcodeRlayout, dvirViewZipcodeText);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // integer into a full name of the form package:type/entry, so the message shows the id as
    // written rather than a bare number. If the integer is not a known resource, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so a caller never receives an object with a null field.
    // The exception propagates out of bind and out of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

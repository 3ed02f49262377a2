/*
 * Binds the views of the dialog_edit_confirm layout, whose root is a RelativeLayout, to typed
 * final fields, so callers can reach the buttons, the original and edited text views, and the
 * nested rows without repeated lookups. Both inflate overloads end in bind, and a caller holding
 * an already inflated tree can call bind directly. bind looks up each required view in a fixed
 * order and wraps the six nested row layouts in their own binding classes. It throws a
 * NullPointerException naming the first id it cannot resolve. An instance therefore exists only
 * when every field could be filled.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogEditConfirmBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it with its concrete RelativeLayout type, so
     * callers can hand it to a dialog or container without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LinearLayout clDsEdit;

    @NonNull
    public final LinearLayout confirmDataDos;

    @NonNull
    public final LinearLayout confirmDataHeader;

    @NonNull
    public final LinearLayout confirmDataLoc;

    @NonNull
    public final LinearLayout confirmDosEdit;

    @NonNull
    public final LinearLayout confirmShEdit;

    @NonNull
    public final TextView editDescription;

    @NonNull
    public final TextView editDescriptionLabel;

    @NonNull
    public final TextView editedEvent;

    /**
     * Holds a nested binding over the view found under edited_event_layout, not the view itself;
     * that binding's own bind has already checked the children of that layout.
     */
    @NonNull
    public final SplitConfirmationBinding editedEventLayout;

    @NonNull
    public final TextView editedHeader;

    @NonNull
    public final TextView editedLoc;

    @NonNull
    public final TextView eventLabel;

    @NonNull
    public final TextView headerMsgAnnotation;

    /**
     * inComments, inEvent, inLocation and inOdometer share one binding class, so each wraps a
     * separate copy of the same row layout and differs only by the id it was found under.
     */
    @NonNull
    public final DutyStatusEditValueBinding inComments;

    @NonNull
    public final DutyStatusEditValueBinding inEvent;

    /**
     * Uses a different nested binding class from the four value rows, so its children are reached
     * through DutyStatusEditHeadingBinding's fields.
     */
    @NonNull
    public final DutyStatusEditHeadingBinding inHeading;

    @NonNull
    public final DutyStatusEditValueBinding inLocation;

    @NonNull
    public final DutyStatusEditValueBinding inOdometer;

    @NonNull
    public final TextView locLabel;

    @NonNull
    public final TextView originalEvent;

    @NonNull
    public final LinearLayout originalEventLayout;

    @NonNull
    public final TextView originalHeader;

    @NonNull
    public final TextView originalLoc;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewSeparator;

    /**
     * Only bind calls this, after it has checked that every argument is non-null. Many
     * neighbouring parameters share a type, so the argument order in bind must match this list
     * exactly; a swapped pair would still compile.
     */
    private DialogEditConfirmBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull LinearLayout clDsEdit,
            @NonNull LinearLayout confirmDataDos, @NonNull LinearLayout confirmDataHeader,
            @NonNull LinearLayout confirmDataLoc, @NonNull LinearLayout confirmDosEdit,
            @NonNull LinearLayout confirmShEdit, @NonNull TextView editDescription,
            @NonNull TextView editDescriptionLabel, @NonNull TextView editedEvent,
            @NonNull SplitConfirmationBinding editedEventLayout, @NonNull TextView editedHeader,
            @NonNull TextView editedLoc, @NonNull TextView eventLabel,
            @NonNull TextView headerMsgAnnotation, @NonNull DutyStatusEditValueBinding inComments,
            @NonNull DutyStatusEditValueBinding inEvent,
            @NonNull DutyStatusEditHeadingBinding inHeading,
            @NonNull DutyStatusEditValueBinding inLocation,
            @NonNull DutyStatusEditValueBinding inOdometer, @NonNull TextView locLabel,
            @NonNull TextView originalEvent, @NonNull LinearLayout originalEventLayout,
            @NonNull TextView originalHeader, @NonNull TextView originalLoc,
            @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.clDsEdit = clDsEdit;
        this.confirmDataDos = confirmDataDos;
        this.confirmDataHeader = confirmDataHeader;
        this.confirmDataLoc = confirmDataLoc;
        this.confirmDosEdit = confirmDosEdit;
        this.confirmShEdit = confirmShEdit;
        this.editDescription = editDescription;
        this.editDescriptionLabel = editDescriptionLabel;
        this.editedEvent = editedEvent;
        this.editedEventLayout = editedEventLayout;
        this.editedHeader = editedHeader;
        this.editedLoc = editedLoc;
        this.eventLabel = eventLabel;
        this.headerMsgAnnotation = headerMsgAnnotation;
        this.inComments = inComments;
        this.inEvent = inEvent;
        this.inHeading = inHeading;
        this.inLocation = inLocation;
        this.inOdometer = inOdometer;
        this.locLabel = locLabel;
        this.originalEvent = originalEvent;
        this.originalEventLayout = originalEventLayout;
        this.originalHeader = originalHeader;
        this.originalLoc = originalLoc;
        this.viewSeparator = viewSeparator;
    }

    /**
     * Returns the top of the inflated tree; every other field refers to a view found beneath it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater gives the root no LayoutParams from a container; the caller
     * places the view later, for example as dialog content.
     */
    @NonNull
    public static DialogEditConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and calls addView itself. When attachToParent is true the root
     * still gets parent's LayoutParams, but bind receives the layout root rather than parent.
     * parent must be non-null whenever attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static DialogEditConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView's tree must match dialog_edit_confirm. If a found view has a different class than
     * its field, the assignment throws ClassCastException. rootView itself must be a
     * RelativeLayout, or the cast at the end throws after all lookups have succeeded.
     */
    @NonNull
    public static DialogEditConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is set before each search, so a break leaves it naming the view just looked for. For
        // example, if both edit_description and loc_label are absent, the checks stop at
        // edit_description and only that id is reported.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = com.eldmandate.eld.R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cl_ds_edit;
            LinearLayout clDsEdit = ViewBindings.findChildViewById(rootView, id);
            if (clDsEdit == null) {
                break missingId;
            }

            id = R.id.confirm_data_dos;
            LinearLayout confirmDataDos = ViewBindings.findChildViewById(rootView, id);
            if (confirmDataDos == null) {
                break missingId;
            }

            id = R.id.confirm_data_header;
            LinearLayout confirmDataHeader = ViewBindings.findChildViewById(rootView, id);
            if (confirmDataHeader == null) {
                break missingId;
            }

            id = R.id.confirm_data_loc;
            LinearLayout confirmDataLoc = ViewBindings.findChildViewById(rootView, id);
            if (confirmDataLoc == null) {
                break missingId;
            }

            id = R.id.confirm_dos_edit;
            LinearLayout confirmDosEdit = ViewBindings.findChildViewById(rootView, id);
            if (confirmDosEdit == null) {
                break missingId;
            }

            id = R.id.confirm_sh_edit;
            LinearLayout confirmShEdit = ViewBindings.findChildViewById(rootView, id);
            if (confirmShEdit == null) {
                break missingId;
            }

            id = R.id.edit_description;
            TextView editDescription = ViewBindings.findChildViewById(rootView, id);
            if (editDescription == null) {
                break missingId;
            }

            id = R.id.edit_description_label;
            TextView editDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (editDescriptionLabel == null) {
                break missingId;
            }

            id = R.id.edited_event;
            TextView editedEvent = ViewBindings.findChildViewById(rootView, id);
            if (editedEvent == null) {
                break missingId;
            }

            id = R.id.edited_event_layout;
            // Found as a plain View because it is the root of a nested layout.
            // SplitConfirmationBinding.bind then checks that layout's children and may throw with
            // one of their ids before the remaining views here are checked.
            View editedEventLayout = ViewBindings.findChildViewById(rootView, id);
            if (editedEventLayout == null) {
                break missingId;
            }
            SplitConfirmationBinding binding_editedEventLayout = SplitConfirmationBinding.bind(editedEventLayout);

            id = R.id.edited_header;
            TextView editedHeader = ViewBindings.findChildViewById(rootView, id);
            if (editedHeader == null) {
                break missingId;
            }

            id = R.id.edited_loc;
            TextView editedLoc = ViewBindings.findChildViewById(rootView, id);
            if (editedLoc == null) {
                break missingId;
            }

            id = R.id.event_label;
            TextView eventLabel = ViewBindings.findChildViewById(rootView, id);
            if (eventLabel == null) {
                break missingId;
            }

            id = R.id.header_msg_annotation;
            TextView headerMsgAnnotation = ViewBindings.findChildViewById(rootView, id);
            if (headerMsgAnnotation == null) {
                break missingId;
            }

            id = R.id.in_comments;
            // Same two steps as edited_event_layout: find the row root, then let
            // DutyStatusEditValueBinding bind its children. The comments, event, location and
            // odometer rows are checked in that order.
            View inComments = ViewBindings.findChildViewById(rootView, id);
            if (inComments == null) {
                break missingId;
            }
            DutyStatusEditValueBinding binding_inComments = DutyStatusEditValueBinding.bind(inComments);

            id = R.id.in_event;
            View inEvent = ViewBindings.findChildViewById(rootView, id);
            if (inEvent == null) {
                break missingId;
            }
            DutyStatusEditValueBinding binding_inEvent = DutyStatusEditValueBinding.bind(inEvent);

            id = R.id.in_heading;
            View inHeading = ViewBindings.findChildViewById(rootView, id);
            if (inHeading == null) {
                break missingId;
            }
            // The heading row goes through its own binding class, so a missing child inside it is
            // reported with that layout's id rather than in_heading.
            DutyStatusEditHeadingBinding binding_inHeading = DutyStatusEditHeadingBinding.bind(inHeading);

            id = R.id.in_location;
            View inLocation = ViewBindings.findChildViewById(rootView, id);
            if (inLocation == null) {
                break missingId;
            }
            DutyStatusEditValueBinding binding_inLocation = DutyStatusEditValueBinding.bind(inLocation);

            id = R.id.in_odometer;
            View inOdometer = ViewBindings.findChildViewById(rootView, id);
            if (inOdometer == null) {
                break missingId;
            }
            DutyStatusEditValueBinding binding_inOdometer = DutyStatusEditValueBinding.bind(inOdometer);

            id = R.id.loc_label;
            TextView locLabel = ViewBindings.findChildViewById(rootView, id);
            if (locLabel == null) {
                break missingId;
            }

            id = R.id.original_event;
            TextView originalEvent = ViewBindings.findChildViewById(rootView, id);
            if (originalEvent == null) {
                break missingId;
            }

            id = R.id.original_event_layout;
            LinearLayout originalEventLayout = ViewBindings.findChildViewById(rootView, id);
            if (originalEventLayout == null) {
                break missingId;
            }

            id = R.id.original_header;
            TextView originalHeader = ViewBindings.findChildViewById(rootView, id);
            if (originalHeader == null) {
                break missingId;
            }

            id = R.id.original_loc;
            TextView originalLoc = ViewBindings.findChildViewById(rootView, id);
            if (originalLoc == null) {
                break missingId;
            }

            // This is the last required view; passing this check means every lookup above
            // succeeded.
            id = R.id.view_separator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // rootView is cast rather than searched, because it is the layout root itself. The six
            // nested rows are passed as their bindings, not as the raw views found for them.
            return new DialogEditConfirmBinding((RelativeLayout) rootView, btnCancel, btnSave,
                    clDsEdit, confirmDataDos, confirmDataHeader, confirmDataLoc, confirmDosEdit,
                    confirmShEdit, editDescription, editDescriptionLabel, editedEvent,
                    binding_editedEventLayout, editedHeader, editedLoc, eventLabel,
                    headerMsgAnnotation, binding_inComments, binding_inEvent, binding_inHeading,
                    binding_inLocation, binding_inOdometer, locLabel, originalEvent,
                    originalEventLayout, originalHeader, originalLoc, viewSeparator);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name so the message is readable; an id unknown to these resources
        // makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here at bind time rather than showing up later as a null field, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

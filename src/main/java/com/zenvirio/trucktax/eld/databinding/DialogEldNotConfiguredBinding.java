/*
 * Binds the dialog_eld_not_configured layout, whose root is a ConstraintLayout, to typed fields.
 * The layout holds cancel and connect buttons, a RecyclerView of devices and an info text.
 * Inflating through either overload ends in bind, which checks the four views in declaration
 * order. bind stops with a NullPointerException naming the first one absent, so a built binding
 * always holds all four.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogEldNotConfiguredBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button connectButton;

    /**
     * bind only checks that this view exists and is a RecyclerView; nothing here sets an adapter
     * or layout manager.
     */
    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final TextView deviceListInfo;

    private DialogEldNotConfiguredBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button cancelButton, @NonNull Button connectButton,
            @NonNull RecyclerView deviceList, @NonNull TextView deviceListInfo) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.connectButton = connectButton;
        this.deviceList = deviceList;
        this.deviceListInfo = deviceListInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEldNotConfiguredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent manually after a detached inflate, so bind always works on the
     * layout root. parent must not be null when attachToParent is true.
     */
    @NonNull
    public static DialogEldNotConfiguredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_eld_not_configured, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEldNotConfiguredBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The order is cancel_button, connect_button, device_list, device_list_info. With both
        // buttons present but no list, the message names device_list even if the info text is
        // missing too.
        missingId: {
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.connect_button;
            Button connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.device_list;
            RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
            if (deviceList == null) {
                break missingId;
            }

            id = R.id.device_list_info;
            TextView deviceListInfo = ViewBindings.findChildViewById(rootView, id);
            if (deviceListInfo == null) {
                break missingId;
            }

            // The cast requires the passed root to be a ConstraintLayout; any other class throws
            // ClassCastException here.
            return new DialogEldNotConfiguredBinding((ConstraintLayout) rootView, cancelButton,
                    connectButton, deviceList, deviceListInfo);
        }
        // Turns the id of the first absent view into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

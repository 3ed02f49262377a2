/*
 * Binds the dialog_eld_setup_info layout, a ConstraintLayout holding a text and two buttons, to
 * typed fields. The inflate overloads end in bind, which finds the cancel button, the ok button
 * and the text in that order. bind throws on the first view it cannot find, so any returned
 * instance has all three.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogEldSetupInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button infoCancel;

    @NonNull
    public final Button infoOk;

    @NonNull
    public final TextView infoText;

    private DialogEldSetupInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button infoCancel, @NonNull Button infoOk, @NonNull TextView infoText) {
        this.rootView = rootView;
        this.infoCancel = infoCancel;
        this.infoOk = infoOk;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEldSetupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the view to parent if asked. bind therefore sees the
     * layout root, and a null parent is only allowed while attachToParent is false.
     */
    @NonNull
    public static DialogEldSetupInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_eld_setup_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEldSetupInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The cancel button is checked first, so a wholly unrelated tree is reported as missing
        // info_cancel.
        missingId: {
            id = R.id.info_cancel;
            Button infoCancel = ViewBindings.findChildViewById(rootView, id);
            if (infoCancel == null) {
                break missingId;
            }

            id = R.id.info_ok;
            Button infoOk = ViewBindings.findChildViewById(rootView, id);
            if (infoOk == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            // Casting the root means bind must be given the layout's ConstraintLayout, not one of
            // its children.
            return new DialogEldSetupInfoBinding((ConstraintLayout) rootView, infoCancel, infoOk,
                    infoText);
        }
        // The numeric id is converted to a resource name so the message states which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

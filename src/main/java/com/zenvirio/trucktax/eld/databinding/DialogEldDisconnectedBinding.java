/*
 * Binds the dialog_eld_disconnected layout, a RelativeLayout root with a message text and two
 * buttons, to typed fields. The inflate overloads end in bind, which checks the views in a fixed
 * order, the cancel button first. bind throws with the first missing id, so a returned binding
 * always has all three views.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvirio.trucktax.eld.R;

public final class DialogEldDisconnectedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button eldDisconnectCancel;

    @NonNull
    public final Button eldDisconnectOk;

    @NonNull
    public final TextView eldDisconnectText;

    /**
     * Private, so instances come only from bind once all three views have been found.
     */
    private DialogEldDisconnectedBinding(@NonNull RelativeLayout rootView,
            @NonNull Button eldDisconnectCancel, @NonNull Button eldDisconnectOk,
            @NonNull TextView eldDisconnectText) {
        this.rootView = rootView;
        this.eldDisconnectCancel = eldDisconnectCancel;
        this.eldDisconnectOk = eldDisconnectOk;
        this.eldDisconnectText = eldDisconnectText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEldDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds the view by hand, so bind always gets the layout root. A
     * true attachToParent needs a non-null parent.
     */
    @NonNull
    public static DialogEldDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_eld_disconnected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEldDisconnectedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The checks run cancel, ok, then text. If the whole tree is wrong, the error names
        // eld_disconnect_cancel.
        missingId: {
            id = R.id.eld_disconnect_cancel;
            Button eldDisconnectCancel = ViewBindings.findChildViewById(rootView, id);
            if (eldDisconnectCancel == null) {
                break missingId;
            }

            id = R.id.eld_disconnect_ok;
            Button eldDisconnectOk = ViewBindings.findChildViewById(rootView, id);
            if (eldDisconnectOk == null) {
                break missingId;
            }

            id = R.id.eld_disconnect_text;
            TextView eldDisconnectText = ViewBindings.findChildViewById(rootView, id);
            if (eldDisconnectText == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root of any other type throws ClassCastException
            // here, after the three children were found.
            return new DialogEldDisconnectedBinding((RelativeLayout) rootView, eldDisconnectCancel,
                    eldDisconnectOk, eldDisconnectText);
        }
        // getResourceName resolves the stored id to its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the unidentified layout, which has a DrawerLayout root and a required
 * NavigationView. bind casts the root, finds nav_view and builds the binding, throwing
 * NullPointerException with the resource name when that view is absent; inflate only creates the
 * tree and delegates to bind.
 */
package com.zenvirio.trucktax.eld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.zenvirio.trucktax.eld.R;

public final class ActivityUnidentifiedBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout activityDashboard;

    @NonNull
    public final NavigationView navView;

    /**
     * rootView and activityDashboard point at one DrawerLayout object.
     */
    private ActivityUnidentifiedBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout activityDashboard,
            @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.activityDashboard = activityDashboard;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnidentifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnidentifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand through addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_unidentified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnidentifiedBinding bind(@NonNull View rootView) {
        // A root that is not a DrawerLayout makes this cast throw ClassCastException.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        int id;
        // Any break lands after this block, where id still holds the failed lookup, which is used
        // to build the error text.
        missingId: {
            NavigationView navView = (NavigationView) rootView.findViewById(id = R.id.nav_view);
            if (navView == null) {
                break missingId;
            }

            return new ActivityUnidentifiedBinding(drawerLayout, drawerLayout, navView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

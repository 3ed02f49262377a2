/*
 * View binding for the ELD setup layout, whose root is a DrawerLayout holding an included app bar
 * and a NavigationView. inflate builds the view tree and hands it to bind, which looks up each
 * required child by id and throws if one is absent. The nested app bar is bound through
 * AppBarEldSetupBinding.bind, so a child missing there fails inside that call.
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

public final class ActivityEldSetupBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout activityDashboard;

    @NonNull
    public final AppBarEldSetupBinding appBarEldSetup;

    @NonNull
    public final NavigationView navView;

    /**
     * rootView and activityDashboard receive the same DrawerLayout, the layout root.
     */
    private ActivityEldSetupBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout activityDashboard,
            @NonNull AppBarEldSetupBinding appBarEldSetup, @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.activityDashboard = activityDashboard;
        this.appBarEldSetup = appBarEldSetup;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEldSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEldSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_eld_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEldSetupBinding bind(@NonNull View rootView) {
        // The root must itself be a DrawerLayout, or this cast throws ClassCastException.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        int id;
        // id holds the last id looked up, so a break reports exactly the first missing view; for
        // example, with no nav_view its resource name appears in the message.
        missingId: {
            View appBarEldSetup = rootView.findViewById(id = R.id.app_bar_eld_setup);
            if (appBarEldSetup == null) {
                break missingId;
            }
            AppBarEldSetupBinding binding_appBarEldSetup = AppBarEldSetupBinding.bind(appBarEldSetup);

            NavigationView navView = (NavigationView) rootView.findViewById(id = R.id.nav_view);
            if (navView == null) {
                break missingId;
            }

            return new ActivityEldSetupBinding(drawerLayout, drawerLayout, binding_appBarEldSetup, navView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

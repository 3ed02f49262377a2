/*
 * Checks two parts of recording fuel: TextLocation turning the current coordinates into an address
 * line and a state through a shadowed Geocoder, and FuelPurchaseActivity refusing a save that has
 * no quantity, then storing and sending a complete one. The purchase test signs in on the login
 * screen and waits until the fuel types and truck T-17 have been fetched before it opens the form.
 * The coordinates are set through FusedLatLongConnect's companion and are static, so @After puts
 * them back to "-" along with stopping the backend.
 */
package com.zenvirio.trucktax.eld.activity;

import static com.zenvirio.trucktax.eld.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.customResources.TextLocation;
import com.zenvirio.trucktax.eld.dbHelper.FuelPurchaseDbHelper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import server.BackendServer;

/**
 * Fuel purchase: after signing in on the login screen (which fetches the fuel types and the fleet),
 * the form refuses a purchase with no quantity; with one it is saved and reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone
public class FuelPurchaseTest {

    @After
    public void stopBackend() {
        // Stopping a server that never started also happens here, since placeNameGivesItsState
        // never calls Backend.start.
        BackendServer.stop();
        // Without this reset, the coordinates set by placeNameGivesItsState would still apply in a
        // later test.
        FusedLatLongConnect.Companion.setLatitude2("-");
        FusedLatLongConnect.Companion.setLongitude2("-");
    }

    /** The geocoder's answer for the place the truck stands: a short address line in Illinois. */
    @Implements(Geocoder.class)
    public static class ShortAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // One address whatever the coordinates; only the first line and the admin area are
            // filled.
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "12 Main St, Springfield, IL 62701, USA");
            address.setAdminArea("Illinois");
            return Collections.singletonList(address);
        }
    }

    /** The address shown for the purchase's place gives its state, also for a short address. */
    @Test
    @Config(shadows = ShortAddressGeocoder.class)
    public void placeNameGivesItsState() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // TextLocation reads the position from these values, so they must be set before it is
        // created.
        FusedLatLongConnect.Companion.setLatitude2("39.7817");
        FusedLatLongConnect.Companion.setLongitude2("-89.6501");
        // The address attribute set to "true" makes the view look up an address for the current
        // position.
        TextLocation place = new TextLocation(app, Robolectric.buildAttributeSet().addAttribute(R.attr.address, "true").build());
        AtomicReference<String> state = new AtomicReference<>();
        place.setLocationCallBack(state::set);
        // The lookup finishes off the test thread, so the test polls until the state arrives.
        waitFor(() -> state.get() != null);
        // The view shows the geocoder's first address line as it is.
        assertEquals("12 Main St, Springfield, IL 62701, USA", place.getText().toString());
        // The state comes from the address's admin area.
        assertEquals("Illinois", state.get());
    }

    @Test
    public void emptyQuantityRefusedThenPurchaseSavedAndSent() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        BackendServer server = Backend.start(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_id)).setText("driver.one");
        ((EditText) login.findViewById(R.id.login_password)).setText("drive123");
        // Sign-in is set off by an ACTION_UP touch at (1, 1) sent straight to the button, with no
        // preceding ACTION_DOWN.
        login.findViewById(R.id.login_login).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // Signing in fetches the fuel types and the fleet in the background; the form needs both,
        // and truck T-17 must exist as a "Semi", before it opens.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null && new FuelPurchaseDbHelper(app).hasFuelTypeList()
                && app.tractorTrailerDao.getTractorTrailerByTruckNo("T-17", "Semi") != null);
        Common.pushFuelPurchaseData = "true";

        FuelPurchaseActivity fuel = Robolectric.buildActivity(FuelPurchaseActivity.class).setup().get();
        // each field as the driver sees it, under its label
        ((TextInputLayout) fuel.findViewById(R.id.tv_truck_no_text)).getEditText().setText("T-17");
        // Gallons is chosen as the unit, so the quantity goes in gallon_val_l.
        fuel.findViewById(R.id.fuel_amount_unit_gallon).performClick();
        ((TextInputLayout) fuel.findViewById(R.id.amount_val_l)).getEditText().setText("412.50");
        ((EditText) fuel.findViewById(R.id.et_location_desc)).setText("Springfield IL");
        // Saves with the amount, truck and place filled but no quantity.
        fuel.findViewById(R.id.btn_save).performClick();
        TextView banner = fuel.findViewById(R.id.fuel_purchase_error_text);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Please fill in the highlighted fields.", banner.getText().toString());
        // The error sits on the quantity field, and the banner asks for the highlighted fields.
        assertEquals("Please enter the Quantity of Fuel", ((TextInputLayout) fuel.findViewById(R.id.gallon_val_l)).getError());
        // A refused save stores nothing.
        assertNull(new FuelPurchaseDbHelper(app).getFuelPurchaseData());
        assertEquals(View.GONE, fuel.findViewById(R.id.fuel_purchase_success_text).getVisibility()); // nothing saved yet
        // Backend.shownWide checks the field lies whole in the window and is wide enough to show
        // its error.
        assertTrue(Backend.shownWide(fuel.findViewById(R.id.gallon_val_l))); // whole in the window, wide enough for its error

        ((TextInputLayout) fuel.findViewById(R.id.gallon_val_l)).getEditText().setText("110");
        // With the quantity filled in, the same button saves: the banner hides and the success
        // text shows.
        fuel.findViewById(R.id.btn_save).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, fuel.findViewById(R.id.fuel_purchase_success_text).getVisibility());
        // Sending happens in the background, so the test polls the server until one purchase has
        // arrived.
        waitFor(() -> server.records("fuelPurchases").size() == 1);
        JsonObject sent = server.records("fuelPurchases").get(0);
        // Values reach the server as the text typed, e.g. "412.50" keeps its trailing zero.
        assertEquals("110", sent.get("gallonsLitres").getAsString());
        assertEquals("412.50", sent.get("amount").getAsString());
        // The fuel type is never chosen in the test; the form supplies Diesel from the fetched
        // list.
        assertEquals("Diesel", sent.get("fuelType").getAsString());
        // The description must start with what was typed; anything after it is not checked.
        assertTrue(sent.get("locationDescription").getAsString().startsWith("Springfield IL"));
    }
}

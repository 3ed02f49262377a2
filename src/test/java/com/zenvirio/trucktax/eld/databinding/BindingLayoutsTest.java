/*
 * Holds checks that run at inflation time against every layout, using the app's light theme. One
 * test finds all public ViewBinding classes in the binding package and calls each static inflate
 * through reflection. It collects every failure so that a single run reports them all. The other
 * tests inflate named layouts and check that rows wrap their height and that fields, labels and
 * cards sit inside their containers. They also check that android:onClick names match methods on
 * the activity and that Groups reference views in their own ConstraintLayout.
 */
package com.zenvirio.trucktax.eld.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.EldSetupActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

/**
 * Inflates every layout through its binding class, with the app's own theme, so a layout that lacks
 * an id its binding looks up, holds a view of another type, or needs an attribute the theme lacks,
 * fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // the theme the manifest gives the application, so attributes only the app's themes define
    // resolve as they do in the app
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.zenvirio.trucktax.eld.R.style.AppThemeLight));
    // a <fragment> is made by its activity's inflater (its screen's test shows it): a plain view here
    inflater.setFactory2(new LayoutInflater.Factory2() {
      @Override
      public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Returning null for every other tag hands creation back to the inflater's normal path;
        // only fragment tags are replaced.
        return "fragment".equals(name) ? new View(context, attrs) : null;
      }

      @Override
      public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The parentless overload delegates, so both entry points treat fragment tags alike.
        return onCreateView(null, name, context, attrs);
      }
    });
    // Failures are collected instead of thrown, so one run names every broken binding rather than
    // only the first.
    List<String> failures = new ArrayList<>();
    List<Class<?>> bindings = bindingClasses();
    for (Class<?> binding : bindings) {
      try {
        Object bound;
        // A fresh parent for each binding lets generated layout params come from a FrameLayout
        // without views piling into one parent.
        ViewGroup parent = new FrameLayout(inflater.getContext());
        try {
          // The inflate methods are static, so the receiver is null. The three-argument form with
          // attachToRoot false covers ordinary layouts.
          bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
              .invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
          // a <merge> layout inflates straight into its parent
          bound = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
              .invoke(null, inflater, parent);
        }
        assertNotNull(binding.getSimpleName(), bound);
        Object root = binding.getMethod("getRoot").invoke(bound);
        assertNotNull(binding.getSimpleName(), root);
      } catch (InvocationTargetException e) {
        // Reflection wraps what the binding threw; the cause holds the real error, such as a
        // missing id or a wrong view type.
        failures.add(binding.getSimpleName() + ": " + e.getCause());
      }
    }
    // The message joins all failures one per line, and the count must be zero.
    assertEquals(String.join("\n", failures), 0, failures.size());
  }

  /** Rows that adapters inflate wrap their content; a row filling the list hides the rows after it. */
  @Test
  public void adapterRowsWrapTheirContent() {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeLight));
    int[] rows = {R.layout.recap_list_item, R.layout.fault_code_list_item, R.layout.row_loadsheet,
        R.layout.row_codriver, R.layout.row_malfunction, R.layout.row_trailer_image,
        R.layout.row_truckntrailer, R.layout.language_select_item, R.layout.cv_admin_event_edit_logs,
        R.layout.cv_notifications, R.layout.spinner_default};
    for (int row : rows) {
      // The parent is passed with attachToRoot false so the root gets layout params built from its
      // XML; without a parent, getLayoutParams would return null.
      View root = inflater.inflate(row, new FrameLayout(inflater.getContext()), false);
      assertEquals(inflater.getContext().getResources().getResourceEntryName(row),
          ViewGroup.LayoutParams.WRAP_CONTENT, root.getLayoutParams().height);
    }
  }

  /**
   * The field the code reads stands inside its TextInputLayout, and the label of a view the code
   * makes clickable inside that view: beside it, the user types into a blank twin or taps nothing.
   */
  @Test
  public void fieldsAndLabelsSitInTheirContainers() {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeLight));
    // Each entry is a layout, a container id and a view id; the view must be found under the
    // container, not just anywhere in the layout.
    int[][] held = { // layout, container, view
        {R.layout.fragment_login, R.id.login_email_layout, R.id.login_id},
        {R.layout.fragment_login, R.id.vin_test_layout, R.id.vin_id},
        {R.layout.dialog_prompt_password, R.id.password_prompt_l, R.id.password_prompt_value},
        {R.layout.content_fuel_purchase, R.id.amount_val_l, R.id.et_amount},
        {R.layout.content_fuel_purchase, R.id.gallon_val_l, R.id.et_quantity},
        {R.layout.content_fuel_purchase, R.id.tv_truck_no_text, R.id.tv_truck_no},
        {R.layout.rs_ins_web, R.id.layout_ti, R.id.et_comments},
        {R.layout.add_trailer_layout, R.id.layout_plate_no, R.id.et_trailer_plate_no},
        {R.layout.activity_odometer_form, R.id.linearLayoutOdometerField, R.id.et_stored_value},
        {R.layout.fragment_home, R.id.cv_truck, R.id.tv_truck_title},
        {R.layout.fragment_home, R.id.ll_codriver, R.id.tv_codriver},
        {R.layout.fragment_home, R.id.ll_recap, R.id.tv_recap},
        {R.layout.row_truckntrailer, R.id.card, R.id.tv_title},
        {R.layout.activity_truckntrailer, R.id.cv_done, R.id.cv_done_text},
        {R.layout.activity_vin_validation, R.id.confirmVinButton, R.id.confirmButtonText},
        {R.layout.row_codriver, R.id.cv_codriver, R.id.tv_name},
        {R.layout.cv_notifications, R.id.cl_main, R.id.tv_type_val},
        {R.layout.dialog_split_edit, R.id.til_eng_hours, R.id.et_engine_hours}};
    for (int[] h : held) {
      View root = inflater.inflate(h[0], new FrameLayout(inflater.getContext()), false);
      // A view outside its container gives null and fails with the view's name; a missing
      // container throws a NullPointerException instead.
      assertNotNull(inflater.getContext().getResources().getResourceEntryName(h[2]),
          root.findViewById(h[1]).findViewById(h[2]));
    }
    // a clickable card holds its word (empty, it is 0 px); a row's card (a FrameLayout) holds one
    // view that stacks its rows, else they overlap
    int[][] single = { // layout, card (0: the root)
        {R.layout.activity_add_load_sheet, R.id.cv_continue},
        {R.layout.activity_add_trailer, R.id.cv_add_trailer},
        {R.layout.activity_codriver, R.id.cv_done},
        {R.layout.activity_truckntrailer, R.id.cv_remove},
        {R.layout.activity_vin_validation, R.id.back_to_power_unit_selection},
        {R.layout.dialog_mark_as_done, R.id.cancel_button},
        {R.layout.dialog_mark_as_done, R.id.confirm_button},
        {R.layout.dialog_hos_upgrade, R.id.download_now},
        {R.layout.dialog_hos_upgrade, R.id.customerCall},
        {R.layout.fragment_about, R.id.update_firmware},
        {R.layout.row_loadsheet, R.id.markAsDone},
        {R.layout.row_loadsheet, R.id.load_sheet_table_row},
        {R.layout.cv_admin_event_edit_logs, 0},
        {R.layout.row_trailer_image, R.id.card}};
    for (int[] s : single) {
      View root = inflater.inflate(s[0], new FrameLayout(inflater.getContext()), false);
      // Zero picks the root itself, which must be a ViewGroup for the cast.
      ViewGroup card = s[1] == 0 ? (ViewGroup) root : root.findViewById(s[1]);
      assertEquals(inflater.getContext().getResources().getResourceEntryName(s[0]), 1,
          card.getChildCount());
    }
  }

  /**
   * Activity methods that only a layout calls (android:onClick) stay named on their views, and the
   * activity keeps them; the screens' own tests tap the others.
   */
  @Test
  public void clickHandlersOnlyTheLayoutsCall() throws Exception {
    Object[][] handlers = { // layout, view, method, activity
        {R.layout.content_dashboard, R.id.dashboard_debug_text, "toggleDashboardDebug", DashboardActivity.class},
        {R.layout.dialog_unidetifiedpf_detect, R.id.udpf_button_cancel, "closeDialog", DashboardActivity.class},
        {R.layout.dialog_violation_description, R.id.dash_violation_description, "closeViolation", DashboardActivity.class},
        {R.layout.content_eld_setup, R.id.eld_setup_step_2_retry_connect, "retryELDConnection", EldSetupActivity.class}};
    // Attributes are looked up by namespace, so both id and onClick are read in the android
    // namespace.
    String android = "http://schemas.android.com/apk/res/android";
    for (Object[] h : handlers) {
      String onClick = null;
      // The compiled layout XML is walked tag by tag rather than inflated, because onClick is an
      // attribute and not a view property.
      XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getLayout((int) h[0]);
      // The scan stops at the first tag with the wanted id or at the end of the document.
      for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT && onClick == null; e = xml.next()) {
        if (e == XmlPullParser.START_TAG && xml.getAttributeResourceValue(android, "id", 0) == (int) h[1]) {
          // String.valueOf turns a missing attribute into the text "null". That ends the scan and
          // fails the comparison with a readable value.
          onClick = String.valueOf(xml.getAttributeValue(android, "onClick"));
        }
      }
      assertEquals(h[2], onClick);
      ((Class<?>) h[3]).getMethod((String) h[2], View.class);
    }
  }

  /** A Group the code shows or hides names views beside it in its ConstraintLayout, else it hides none. */
  @Test
  public void groupsReferenceTheirSiblings() {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeLight));
    // Each entry is a layout and a Group id inside it.
    int[][] groups = { // layout, group
        {R.layout.activity_full_image, R.id.picture_preview_group},
        {R.layout.activity_full_image, R.id.take_picture_group},
        {R.layout.content_debug_report, R.id.eld_settings_group},
        {R.layout.dialog_choose_rule, R.id.rule_change_layout},
        {R.layout.dialog_choose_rule, R.id.rule_confirmation_layout},
        {R.layout.dialog_vin_number, R.id.has_record_group},
        {R.layout.dialog_vin_number, R.id.no_record_group},
        {R.layout.dvir_form_layout, R.id.grp_trailer_details},
        {R.layout.fragment_load_list, R.id.load_sheet_no_records_progress_group},
        {R.layout.fragment_report, R.id.about_group},
        {R.layout.fragment_report, R.id.inspection_group},
        {R.layout.hours_of_service_graph, R.id.hos_log_event},
        {R.layout.hours_of_service_graph, R.id.hos_log_sync},
        {R.layout.hours_of_service_graph, R.id.hos_log_violation},
        {R.layout.log_report_footer, R.id.layout_waiting},
        {R.layout.settings_clear_data, R.id.settings_clear_data_progress_layout}};
    for (int[] g : groups) {
      Group group = inflater.inflate(g[0], new FrameLayout(inflater.getContext()), false)
          .findViewById(g[1]);
      String name = inflater.getContext().getResources().getResourceEntryName(g[1]);
      // A Group with no referenced ids would show or hide nothing.
      assertTrue(name, group.getReferencedIds().length > 0);
      for (int id : group.getReferencedIds()) {
        // Referenced ids are resolved within the group's parent, so a view elsewhere in the layout
        // counts as missing.
        View member = ((View) group.getParent()).findViewById(id);
        assertNotNull(name, member);
        // The member must be a direct child of that same parent, a sibling of the group.
        assertSame(name, group.getParent(), member.getParent());
      }
    }
  }

  /** The binding classes compiled beside this one (view and data binding alike). */
  private static List<Class<?>> bindingClasses() throws Exception {
    // ActivityDownloadBinding is used only to find the generated package's name and location.
    String pkgName = ActivityDownloadBinding.class.getPackage().getName();
    // The class file's resource URI is turned into a File and its parent directory is listed. This
    // works only when compiled classes are plain files on disk, not inside a jar.
    File pkg = new File(ActivityDownloadBinding.class.getClassLoader()
        .getResource(pkgName.replace('.', '/') + "/ActivityDownloadBinding.class").toURI())
        .getParentFile();
    List<Class<?>> found = new ArrayList<>();
    String[] names = pkg.list();
    assertNotNull(pkg.toString(), names);
    for (String name : names) {
      // Only file names ending in Binding.class are loaded; other generated classes are skipped.
      if (!name.endsWith("Binding.class")) {
        continue;
      }
      Class<?> c = Class.forName(pkgName + "."
          + name.substring(0, name.length() - ".class".length()));
      // Non-public classes and anything that does not implement ViewBinding are left out.
      if (!Modifier.isPublic(c.getModifiers()) || !ViewBinding.class.isAssignableFrom(c)) {
        continue;
      }
      found.add(c);
    }
    // The floor guards against a short or empty listing, which would let the inflation test pass
    // while checking little or nothing.
    assertTrue("found " + found.size(), found.size() > 250);
    return found;
  }
}

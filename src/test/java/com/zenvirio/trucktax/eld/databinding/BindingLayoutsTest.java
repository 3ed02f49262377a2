package com.zenvirio.trucktax.eld.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import androidx.viewbinding.ViewBinding;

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
    List<String> failures = new ArrayList<>();
    List<Class<?>> bindings = bindingClasses();
    for (Class<?> binding : bindings) {
      try {
        Object bound;
        ViewGroup parent = new FrameLayout(inflater.getContext());
        try {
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
        failures.add(binding.getSimpleName() + ": " + e.getCause());
      }
    }
    assertEquals(String.join("\n", failures), 0, failures.size());
  }

  /** The binding classes compiled beside this one (view and data binding alike). */
  private static List<Class<?>> bindingClasses() throws Exception {
    String pkgName = ActivityDownloadBinding.class.getPackage().getName();
    File pkg = new File(ActivityDownloadBinding.class.getClassLoader()
        .getResource(pkgName.replace('.', '/') + "/ActivityDownloadBinding.class").toURI())
        .getParentFile();
    List<Class<?>> found = new ArrayList<>();
    String[] names = pkg.list();
    assertNotNull(pkg.toString(), names);
    for (String name : names) {
      if (!name.endsWith("Binding.class")) {
        continue;
      }
      Class<?> c = Class.forName(pkgName + "."
          + name.substring(0, name.length() - ".class".length()));
      if (!Modifier.isPublic(c.getModifiers()) || !ViewBinding.class.isAssignableFrom(c)) {
        continue;
      }
      found.add(c);
    }
    assertTrue("found " + found.size(), found.size() > 250);
    return found;
  }
}

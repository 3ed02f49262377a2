/*
 * Resolves data-binding requests for the app's eight layouts. A static table maps each R.layout id
 * to a small local number, and getDataBinder switches on that number to build the matching binding
 * class. getLayoutId goes the other way, from a root tag to the R.layout id. convertBrIdToString
 * names binding variables by BR id. collectDependencies adds the base-adapters mapper so its ids
 * are covered too.
 */
package com.zenvirio.trucktax.eld;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvirio.trucktax.eld.databinding.ActivityAddLoadSheetBindingImpl;
import com.zenvirio.trucktax.eld.databinding.ActivityAddTrailerBindingImpl;
import com.zenvirio.trucktax.eld.databinding.ActivityCodriverBindingImpl;
import com.zenvirio.trucktax.eld.databinding.ActivityRecapBindingImpl;
import com.zenvirio.trucktax.eld.databinding.ActivityTruckntrailerBindingImpl;
import com.zenvirio.trucktax.eld.databinding.ActivityVinValidationBindingImpl;
import com.zenvirio.trucktax.eld.databinding.RecapListItemBindingImpl;
import com.zenvirio.trucktax.eld.databinding.RowTruckntrailerBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes. A layout is taken only when its root
 * carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout not in this table.
   */
  private static final int LAYOUT_ACTIVITYADDLOADSHEET = 1;

  private static final int LAYOUT_ACTIVITYADDTRAILER = 2;

  private static final int LAYOUT_ACTIVITYCODRIVER = 3;

  private static final int LAYOUT_ACTIVITYRECAP = 4;

  private static final int LAYOUT_ACTIVITYTRUCKNTRAILER = 5;

  private static final int LAYOUT_ACTIVITYVINVALIDATION = 6;

  private static final int LAYOUT_RECAPLISTITEM = 7;

  private static final int LAYOUT_ROWTRUCKNTRAILER = 8;

  /**
   * The capacity of 8 matches the number of layouts put below; the array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvirio.trucktax.eld.R.layout.activity_add_load_sheet, LAYOUT_ACTIVITYADDLOADSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvirio.trucktax.eld.R.layout.activity_add_trailer, LAYOUT_ACTIVITYADDTRAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvirio.trucktax.eld.R.layout.activity_codriver, LAYOUT_ACTIVITYCODRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvirio.trucktax.eld.R.layout.activity_recap, LAYOUT_ACTIVITYRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvirio.trucktax.eld.R.layout.activity_truckntrailer, LAYOUT_ACTIVITYTRUCKNTRAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvirio.trucktax.eld.R.layout.activity_vin_validation, LAYOUT_ACTIVITYVINVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvirio.trucktax.eld.R.layout.recap_list_item, LAYOUT_RECAPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvirio.trucktax.eld.R.layout.row_truckntrailer, LAYOUT_ROWTRUCKNTRAILER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, so the method skips the switch and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is set in the generated layout, so a root without one throws instead of counting
      // as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDLOADSHEET: {
          // equals on the literal also fails for a non-String tag, which then throws. For example,
          // a root tagged "layout/activity_codriver_0" that is passed here with the load sheet id
          // throws an IllegalArgumentException that names the tag it received.
          if ("layout/activity_add_load_sheet_0".equals(tag)) {
            return new ActivityAddLoadSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_load_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTRAILER: {
          if ("layout/activity_add_trailer_0".equals(tag)) {
            return new ActivityAddTrailerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_trailer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODRIVER: {
          if ("layout/activity_codriver_0".equals(tag)) {
            return new ActivityCodriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_codriver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECAP: {
          if ("layout/activity_recap_0".equals(tag)) {
            return new ActivityRecapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRUCKNTRAILER: {
          if ("layout/activity_truckntrailer_0".equals(tag)) {
            return new ActivityTruckntrailerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_truckntrailer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVINVALIDATION: {
          if ("layout/activity_vin_validation_0".equals(tag)) {
            return new ActivityVinValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vin_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_RECAPLISTITEM: {
          if ("layout/recap_list_item_0".equals(tag)) {
            return new RecapListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recap_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTRUCKNTRAILER: {
          if ("layout/row_truckntrailer_0".equals(tag)) {
            return new RowTruckntrailerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_truckntrailer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout here is registered for the array form, so
      // the switch is empty and every call that gets past the tag check returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means an unknown tag, the same as the absent-key value used in the layout table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_codriver_0" returns R.layout.activity_codriver, and
    // "layout/activity_codriver_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id that is not in the table, such as 4, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single dependency, the base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id 0, "_all", stands for every property changing at once; ids 1 to 3 are the variable names
     * the layouts declare.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "p");
      sKeys.put(2, "Truckntrailer");
      sKeys.put(3, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse direction of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the root tag string.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_add_load_sheet_0", com.zenvirio.trucktax.eld.R.layout.activity_add_load_sheet);
      sKeys.put("layout/activity_add_trailer_0", com.zenvirio.trucktax.eld.R.layout.activity_add_trailer);
      sKeys.put("layout/activity_codriver_0", com.zenvirio.trucktax.eld.R.layout.activity_codriver);
      sKeys.put("layout/activity_recap_0", com.zenvirio.trucktax.eld.R.layout.activity_recap);
      sKeys.put("layout/activity_truckntrailer_0", com.zenvirio.trucktax.eld.R.layout.activity_truckntrailer);
      sKeys.put("layout/activity_vin_validation_0", com.zenvirio.trucktax.eld.R.layout.activity_vin_validation);
      sKeys.put("layout/recap_list_item_0", com.zenvirio.trucktax.eld.R.layout.recap_list_item);
      sKeys.put("layout/row_truckntrailer_0", com.zenvirio.trucktax.eld.R.layout.row_truckntrailer);
    }
  }
}

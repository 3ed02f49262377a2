/*
 * Shows each accessory from a shared static list of JSON objects as a row with a main checkbox
 * and, below it, checkboxes for its inspection points split into minor and major defect groups.
 * getView rebuilds the point checkboxes on every bind and wires two listeners: a point toggle goes
 * through checkInspectionPoint, which updates that point and then sets the main checkbox to
 * whether any point is checked, while unchecking the main checkbox goes through
 * uncheckInspectionPoints, which clears every point. All state lives in the JSON objects, whose
 * inspectionPoints value is parsed into a fresh array and written back after each change. Row
 * holders are collected in tempView so setDefectsVisibility can collapse every defect section at
 * once.
 */
package com.zenvirio.trucktax.eld.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DvirAccessoryListAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    private AppController appController;
    /**
     * Shared by every instance and read by position; each entry needs accessoryName, checked and
     * inspectionPoints, and each inspection point needs inspectionDescription, inspectionId,
     * inspectionType and checked.
     */
    public static ArrayList<JSONObject> accessoryList;
    /**
     * Overwritten on every getView call, so a listener that needs a row's holder must capture its
     * own copy instead of reading this field later.
     */
    private ViewHolder viewHolder;
    /**
     * Gets one entry per bind, recycled holders included, so the same holder can appear more than
     * once; only setDefectsVisibility reads it.
     */
    private ArrayList<ViewHolder> tempView;


    public DvirAccessoryListAdapter(AppController appController) {
        this.appController = appController;
        // The inflater comes from the current activity, so rows and point checkboxes are inflated
        // with that activity's theme.
        inflater = (LayoutInflater.from(appController.getCurrentActivity()));
    }


    @Override
    public int getCount() {
        // Returning 0 for a null list keeps getView and the helpers, which read the list without a
        // check, from running.
        return accessoryList != null ? accessoryList.size() : 0;
    }


    @Override
    public Object getItem(int i) {
        return accessoryList.get(i);
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // This fresh holder is kept only for a new row; for a recycled row it is replaced by the
        // holder stored in the view's tag.
        viewHolder = new ViewHolder();
        JSONObject jsonObject = accessoryList.get(i);

        if (view == null) {
            view = inflater.inflate(R.layout.dvir_accessory_list, null);

            // ui components
            viewHolder.tvTPAT_type = (TextView) view.findViewById(R.id.tv_TPAT_type);
            viewHolder.cbMainAccessory = (CheckBox) view.findViewById(R.id.cb_main_accessory);
            viewHolder.tvMinorDefects = (TextView) view.findViewById(R.id.tv_minor_defects);
            viewHolder.lytMinorDefects = (LinearLayout) view.findViewById(R.id.lyt_minor_defects);
            viewHolder.tvMajorDefects = (TextView) view.findViewById(R.id.tv_major_defects);
            viewHolder.lytMajorDefects = (LinearLayout) view.findViewById(R.id.lyt_major_defects);

            // add view to its tag
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The tag is set on every bind, so a recycled row uses the position it now shows.
        viewHolder.cbMainAccessory.setTag(i);
        // Clearing both groups first keeps a recycled row from showing the previous position's
        // point checkboxes next to the ones added below.
        viewHolder.lytMinorDefects.removeAllViews();
        viewHolder.lytMajorDefects.removeAllViews();

        // The row view is captured so the main listener can find this row's point checkboxes by
        // their ids.
        final View finalView = view;
        // The listener is attached before setChecked below, so that call fires it whenever the
        // state changes; with false it also runs uncheckInspectionPoints and clears every point of
        // this position in the JSON.
        viewHolder.cbMainAccessory.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            int position = (int) compoundButton.getTag();
            try {
                accessoryList.get(position).put("checked", isChecked);
                if (!isChecked) {
                    uncheckInspectionPoints(finalView, position);
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        });

        try {
            viewHolder.cbMainAccessory.setText(jsonObject.getString("accessoryName"));
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        try {
            viewHolder.cbMainAccessory.setChecked(jsonObject.getBoolean("checked"));
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }


        try {
            // If the inspectionPoints text cannot be parsed, the exception is logged and the row
            // gets no point checkboxes; a bad point midway stops the loop but keeps the checkboxes
            // already added.
            JSONArray jsonArray = new JSONArray(jsonObject.getString("inspectionPoints"));
            if (jsonArray.length() > 0) {
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObj = (JSONObject) jsonArray.get(j);
                    String insDescription = jsonObj.getString("inspectionDescription");
                    int insId = jsonObj.getInt("inspectionId");
                    int insType = jsonObj.getInt("inspectionType");
                    boolean isChecked = jsonObj.getBoolean("checked");

                    // New checkboxes are added on every bind after the old ones were removed
                    // above.
                    CheckBox cb = (CheckBox) inflater.inflate(R.layout.template_checkbox, null);
                    // The inspectionId becomes the view id: uncheckInspectionPoints finds this
                    // checkbox by it, and the listener passes it to checkInspectionPoint to pick
                    // the point to update.
                    cb.setId(insId);
                    cb.setText(insDescription);
                    // Padding is in pixels: 8 above and 4 below.
                    cb.setPadding(0, 8, 0, 4);
                    // The tag carries the row position, which the listener needs to find the
                    // accessory's JSON object.
                    cb.setTag(i);
                    // The saved state is applied before the listener is attached, so restoring it
                    // does not run checkInspectionPoint.
                    cb.setChecked(isChecked);
                    cb.setTextColor(Common.getColorFromAttr(appController.getCurrentActivity(), R.attr.textDefaultColor));

                    // Copy of the field taken now, because later binds overwrite viewHolder before
                    // this checkbox is toggled.
                    ViewHolder currentHolder = viewHolder;
                    cb.setOnCheckedChangeListener((compoundButton, isChecked1) -> {
                        int position = (int) compoundButton.getTag();
                        checkInspectionPoint(currentHolder, compoundButton.getId(), position, isChecked1);
                    });

                    // types 0 and 1 go to minor defects, type 2 to major defects
                    if (insType == 0 || insType == 1) {
                        viewHolder.tvMinorDefects.setVisibility(View.VISIBLE);
                        viewHolder.lytMinorDefects.setVisibility(View.VISIBLE);
                        viewHolder.lytMinorDefects.addView(cb);
                    }

                    // A point whose inspectionType is not 0, 1 or 2 gets a checkbox that is never
                    // added to the row.
                    if (insType == 2) {
                        viewHolder.tvMajorDefects.setVisibility(View.VISIBLE);
                        viewHolder.lytMajorDefects.setVisibility(View.VISIBLE);
                        viewHolder.lytMajorDefects.addView(cb);
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }


        // Created on the first bind.
        if (tempView == null)
            tempView = new ArrayList<>();

        tempView.add(viewHolder);

        return view;
    }


    /**
     * Marks the point whose inspectionId equals id, rebuilds inspectionPoints in the same order
     * and stores it back, then sets both the main checkbox and the accessory's checked flag to
     * whether any point is now checked. Example: with points 5 and 6 unchecked, checking 6 ticks
     * the main checkbox, and unchecking 6 again unticks it. When the main checkbox goes false its
     * listener clears all points, which are already all unchecked by then. With no points nothing
     * changes.
     */
    private void checkInspectionPoint(ViewHolder viewHolder, int id, int position, boolean isChecked) {
        JSONObject jsonObject = accessoryList.get(position);
        try {
            JSONArray jsonAccessory = new JSONArray(jsonObject.getString("inspectionPoints"));

            if (jsonAccessory.length() > 0) {
                JSONArray updatedJsonAccessory = new JSONArray();
                for (int k = 0; k < jsonAccessory.length(); k++) {
                    JSONObject jsonObj = (JSONObject) jsonAccessory.get(k);
                    if (jsonObj.getInt("inspectionId") == id) {
                        jsonObj.put("checked", isChecked);
                    }
                    updatedJsonAccessory.put(jsonObj);
                }
                // The array was parsed from text, so it is not the stored one; putting it back
                // under the key is what keeps the edited point.
                jsonObject.remove("inspectionPoints");
                jsonObject.put("inspectionPoints", updatedJsonAccessory);
                accessoryList.set(position, jsonObject);

                boolean allSelected = isInspectionChecked(position);
                viewHolder.cbMainAccessory.setChecked(allSelected);
                // Written after setChecked, whose listener may already have stored this value, so
                // the flag always ends up matching the main checkbox.
                accessoryList.get(position).put("checked", allSelected);
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }


    /**
     * Clears every inspection point of the accessory at position, both on screen within the given
     * row view and in the JSON, and writes the rebuilt array back; with no points nothing is
     * written.
     */
    private void uncheckInspectionPoints(View view, int position) {
        JSONObject jsonObject = accessoryList.get(position);
        try {
            JSONArray jsonAccessory = new JSONArray(jsonObject.getString("inspectionPoints"));
            JSONArray updatedJsonAccessory = new JSONArray();

            if (jsonAccessory.length() > 0) {
                for (int k = 0; k < jsonAccessory.length(); k++) {
                    JSONObject jsonObj = (JSONObject) jsonAccessory.get(k);
                    // Relies on the point's checkbox having inspectionId as its id inside this
                    // row. If no checkbox matches, findViewById returns null and only the JSON is
                    // updated.
                    CheckBox checkBox = view.findViewById(jsonObj.getInt("inspectionId"));
                    if (checkBox != null) {
                        checkBox.setChecked(false);
                    }

                    jsonObj.put("checked", false);
                    updatedJsonAccessory.put(jsonObj);
                }

                jsonObject.remove("inspectionPoints");
                jsonObject.put("inspectionPoints", updatedJsonAccessory);
                accessoryList.set(position, jsonObject);
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }


    /**
     * Returns true at the first point whose checked is true, and false when there are no points,
     * when all are unchecked, or when the JSON cannot be read (the exception is logged).
     */
    private boolean isInspectionChecked(int position) {
        JSONObject jsonObject = accessoryList.get(position);
        try {
            JSONArray jsonAccessory = new JSONArray(jsonObject.getString("inspectionPoints"));
            if (jsonAccessory.length() > 0) {
                for (int k = 0; k < jsonAccessory.length(); k++) {
                    JSONObject jsonObj = (JSONObject) jsonAccessory.get(k);
                    if (jsonObj.getBoolean("checked")) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return false;
    }


    /**
     * For a vehicleType that starts with TPAT and contains a dash, puts the text between the first
     * and second dash into tvTPAT_type and shows it only for Tractor, Trailer or Trailer cont'd.
     * Example: TPAT-Tractor shows Tractor; TPAT-Van sets the text Van but hides the view.
     */
    private void checkVehicleType(JSONObject jsonObject, ViewHolder viewHolder) {
        try {
            String vehicleType = jsonObject.getString("vehicleType");
            if (vehicleType == null)
                return;

            if (vehicleType.startsWith("TPAT") && vehicleType.contains("-")) {
                String[] str = vehicleType.split("-");
                boolean set = str[1].equals("Tractor") ||
                        str[1].equals("Trailer") ||
                        str[1].equals("Trailer cont'd");

                viewHolder.tvTPAT_type.setVisibility(set ? View.VISIBLE : View.GONE);
                viewHolder.tvTPAT_type.setText(str[1]);
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }


    /**
     * Shows each defect heading and group only when isChecked is true and the accessory has points
     * of that type, then sizes the views to match through setViewLayoutParams.
     */
    private void setDefectsVisibility(ViewHolder viewHolder, boolean isChecked, int position) {

        boolean hasMinorDefects = hasMinorDefects(position);
        boolean hasMajorDefects = hasMajorDefects(position);

        viewHolder.tvMinorDefects.setVisibility(isChecked && hasMinorDefects ? View.VISIBLE : View.GONE);
        viewHolder.lytMinorDefects.setVisibility(isChecked && hasMinorDefects ? View.VISIBLE : View.GONE);
        viewHolder.tvMajorDefects.setVisibility(isChecked && hasMajorDefects ? View.VISIBLE : View.GONE);
        viewHolder.lytMajorDefects.setVisibility(isChecked && hasMajorDefects ? View.VISIBLE : View.GONE);

        setViewLayoutParams(viewHolder);
    }


    /**
     * Hides the defect headings and groups of every holder bound so far and collapses them to zero
     * size, so no defect section takes up space until it is shown again.
     */
    public void setDefectsVisibility() {
        if (tempView != null) {
            int size = tempView.size();
            for (int i = 0; i < size; i++) {
                ViewHolder viewHolder = tempView.get(i);
                viewHolder.tvMinorDefects.setVisibility(View.GONE);
                viewHolder.tvMajorDefects.setVisibility(View.GONE);
                viewHolder.lytMajorDefects.setVisibility(View.GONE);
                viewHolder.lytMinorDefects.setVisibility(View.GONE);

                // set layout params
                setViewLayoutParams(viewHolder);

            }
        }
    }


    /**
     * Sizes each of the four defect views from its current visibility, so call it after visibility
     * is set: visible views get MATCH_PARENT width and WRAP_CONTENT height, and any other view
     * gets zero width and height so it takes no space.
     */
    private void setViewLayoutParams(ViewHolder viewHolder) {
        if (viewHolder.tvMinorDefects.getVisibility() == View.VISIBLE) {
            Log.d(Common.LOG_TAG, "tvMinorDefects Visible");
            viewHolder.tvMinorDefects.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.tvMinorDefects.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.tvMinorDefects.requestLayout();
        } else {
            Log.d(Common.LOG_TAG, "tvMinorDefects gone");
            ViewGroup.LayoutParams params = viewHolder.tvMinorDefects.getLayoutParams();
            params.height = 0;
            params.width = 0;
            viewHolder.tvMinorDefects.setLayoutParams(params);
        }


        if (viewHolder.lytMinorDefects.getVisibility() == View.VISIBLE) {
            Log.d(Common.LOG_TAG, "lytMinorDefects Visible");
            viewHolder.lytMinorDefects.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.lytMinorDefects.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.lytMinorDefects.requestLayout();
        } else {
            Log.d(Common.LOG_TAG, "lytMinorDefects gone");
            ViewGroup.LayoutParams params = viewHolder.lytMinorDefects.getLayoutParams();
            params.height = 0;
            params.width = 0;
            viewHolder.lytMinorDefects.setLayoutParams(params);
        }

        if (viewHolder.tvMajorDefects.getVisibility() == View.VISIBLE) {
            Log.d(Common.LOG_TAG, "tvMajorDefects Visible");
            viewHolder.tvMajorDefects.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.tvMajorDefects.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.tvMajorDefects.requestLayout();
        } else {
            Log.d(Common.LOG_TAG, "tvMajorDefects gone");
            ViewGroup.LayoutParams params = viewHolder.tvMajorDefects.getLayoutParams();
            params.height = 0;
            params.width = 0;
            viewHolder.tvMajorDefects.setLayoutParams(params);
        }

        if (viewHolder.lytMajorDefects.getVisibility() == View.VISIBLE) {
            Log.d(Common.LOG_TAG, "lytMajorDefects Visible");
            viewHolder.lytMajorDefects.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.lytMajorDefects.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.lytMajorDefects.requestLayout();
        } else {
            Log.d(Common.LOG_TAG, "lytMajorDefects gone");
            ViewGroup.LayoutParams params = viewHolder.lytMajorDefects.getLayoutParams();
            params.height = 0;
            params.width = 0;
            viewHolder.lytMajorDefects.setLayoutParams(params);
        }

    }


    /**
     * True when any point has inspectionType exactly 1; false otherwise, with no points, or on a
     * JSON error, which is logged.
     */
    private boolean hasMinorDefects(int position) {
        JSONObject jsonObject = accessoryList.get(position);
        try {
            JSONArray jsonAccessory = new JSONArray(jsonObject.getString("inspectionPoints"));

            if (jsonAccessory.length() > 0) {
                for (int k = 0; k < jsonAccessory.length(); k++) {
                    JSONObject jsonObj = (JSONObject) jsonAccessory.get(k);
                    if (jsonObj.getInt("inspectionType") == 1) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        return false;
    }


    /**
     * True when any point has inspectionType exactly 2; false otherwise, with no points, or on a
     * JSON error, which is logged.
     */
    private boolean hasMajorDefects(int position) {
        JSONObject jsonObject = accessoryList.get(position);
        try {
            JSONArray jsonAccessory = new JSONArray(jsonObject.getString("inspectionPoints"));

            if (jsonAccessory.length() > 0) {
                for (int k = 0; k < jsonAccessory.length(); k++) {
                    JSONObject jsonObj = (JSONObject) jsonAccessory.get(k);
                    if (jsonObj.getInt("inspectionType") == 2) {
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        return false;
    }


    /**
     * The views of one row, looked up once when it is inflated and reused through the row's tag.
     */
    private static class ViewHolder {
        CheckBox cbMainAccessory;
        TextView tvTPAT_type;
        TextView tvMinorDefects;
        TextView tvMajorDefects;
        LinearLayout lytMinorDefects;
        LinearLayout lytMajorDefects;
    }


    private void checkAccessory() {
        String str = "6~7~12-138,139~17~34~39-187,188,189~44~127-128,129~144-145,146~179-180,182,184";
        String[] accessories = str.split("~");
        for (String accessory: accessories) {
            System.out.println("Accessory with inspection points: " + accessory);
            String[] array = accessory.split("-");
            System.out.println("Main Accessory: " + array[0]);
            if (array.length == 2) {
                String[] insId = array[1].split(",");
                for (String id: insId) {
                    System.out.println("Inspection points: " + id);
                }
            }
        }
    }

}

/*
 * Shows a yes/no confirmation pop-up for removing the one DVIR record whose id is passed to the
 * constructor. showDialog builds the pop-up, creates the database helper and wires the two
 * buttons. Yes deletes the record through that helper, then asks the owning DvirActivity to reload
 * its list before the pop-up closes.
 */
package com.zenvirio.trucktax.eld.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.eldmandate.eld.R;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.DvirActivity;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper;

public class DVIRDeleteDialog {
    private TextView tvHeader;
    private Button btnNo, btnYes;
    private Activity activity;
    private DvirActivity dvirActivity;
    private AppController appController;
    private DvirDbHelper dvirDbHelper;
    private String dvirId;

    public DVIRDeleteDialog(Activity activity, AppController appController, DvirActivity dvirActivity, String dvirId) {
        this.activity = activity;
        this.appController = appController;
        this.dvirActivity = dvirActivity;
        this.dvirId = dvirId;
    }

    // Method to show dialog
    public void showDialog() {
        Dialog dialog = appController.getCommon().createPopLayout("");
        // Not cancellable, so the pop-up closes only through No or Yes.
        dialog.setCancelable(false);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).removeAllViews();
        View child = LayoutInflater.from(this.activity).inflate(com.zenvirio.trucktax.eld.R.layout.dvir_delete_dialog,((ViewGroup) dialog.findViewById(R.id.pop_body)));
        // The helper is created before the buttons are wired, because the Yes listener uses it.
        dvirDbHelper = new DvirDbHelper(appController);
        declareViews(dialog,child);
        defineViews(dialog);

        // A failure from show is swallowed, leaving nothing on screen.
        try {
            dialog.show();
        } catch (Exception e) {

        }
    }
    // Method for initialize views
    private void declareViews(Dialog dialog, View view) {
        tvHeader = dialog.findViewById(R.id.pop_header_text);
        btnNo = view.findViewById(R.id.btn_no);
        btnYes = view.findViewById(R.id.btn_yes);
    }
    // Method for define view with object
    private void defineViews(Dialog dialog) {
        tvHeader.setText(com.zenvirio.trucktax.eld.R.string.lbl_delete_dvir);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete result is only logged; the list reload and the dismiss run whether or
                // not the row was removed.
                boolean isUpdate = dvirDbHelper.deleteDvir(dvirId);
                Log.d(Common.LOG_TAG, "DVIR Delete--->Update Status: " + isUpdate);

                // The flag is cleared before getDvirList(null) runs, so the reload sees the new
                // value.
                dvirActivity.isShowListPage=false;
                dvirActivity.getDvirList(null);

                dialog.dismiss();
            }
        });
    }

}

/*
 * Asks the user to confirm accepting or rejecting an admin edit, then records the decision and
 * removes the item from the list. showDialog builds the popup and sets body first. declareViews
 * then fills the text, sets approvalStatus and wires the buttons. The Yes button runs acceptDeny,
 * which relies on all three being set by then.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.NotificationsActivity
import com.zenvirio.trucktax.eld.adapters.adminEdit.AdminEditListAdapter
import com.zenvirio.trucktax.eld.bean.AdminEditBean
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.dbHelper.AdminEventEditDbHelper

class AdminEditDialog(private val activity: NotificationsActivity, private val appController: AppController, private val action: String, private val adminEditBean: AdminEditBean, private val adminEditListAdapter: AdminEditListAdapter) {
	private val className: String = this.javaClass.simpleName
	var dialog: Dialog? = null
	var body: View? = null
	/**
	 * Set from action in declareViews: exactly "accept" gives "approved", and any other value
	 * gives "rejected".
	 */
	var approvalStatus: String? = null

	fun showDialog() {
		val methodName = Thread.currentThread().stackTrace[2].methodName
		Log.i(Common.LOG_TAG, "Entering $className - $methodName")
		dialog = appController.common.createPopLayout("")
		dialog!!.setCancelable(false)
		dialog!!.findViewById<ConstraintLayout>(R.id.pop_body).removeAllViews()
		body = LayoutInflater.from(activity).inflate(R.layout.dvir_delete_dialog, null)
		dialog!!.findViewById<ConstraintLayout>(R.id.pop_body).addView(body)

		declareViews()

		// A failing show is swallowed, leaving the dialog unshown with no error reaching the
		// caller.
		try {
			dialog!!.show()
		} catch (ignored: Exception) {
		}

		Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
	}

	private fun declareViews() {
		val methodName = Thread.currentThread().stackTrace[2].methodName
		Log.i(Common.LOG_TAG, "Entering $className - $methodName")
		approvalStatus = if(action == "accept") "approved" else "rejected"
		dialog!!.findViewById<TextView>(R.id.pop_header_text).text = activity.getString(R.string.admin_edit)
		// The raw action string is put into the message, so the text shows it exactly as passed
		// in.
		body!!.findViewById<TextView>(R.id.tv_message).text = activity.getString(R.string.accept_deny, action)
		body!!.findViewById<Button>(R.id.btn_no).setOnClickListener(View.OnClickListener {
			dialog!!.dismiss()
		})
		body!!.findViewById<Button>(R.id.btn_yes).setOnClickListener(View.OnClickListener {
			acceptDeny()
		})
		Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
	}

	private fun acceptDeny() {
		val methodName = Thread.currentThread().stackTrace[2].methodName
		Log.i(Common.LOG_TAG, "Entering $className - $methodName")
		// Rows flagged both isMod and isModOrg are updated by orgEventId against the org_event_id
		// column. All others are updated by their own id against the id column.
		if(adminEditBean.isMod && adminEditBean.isModOrg) {
			AdminEventEditDbHelper(appController).updateApprovalStatus(adminEditBean.orgEventId, approvalStatus!!, "org_event_id")
		} else {
			AdminEventEditDbHelper(appController).updateApprovalStatus(adminEditBean.id, approvalStatus!!, "id")
		}
		// The row is updated before the adapter drops the item and the dialog closes.
		adminEditListAdapter.removeItem()
		dialog!!.dismiss()
		Log.i(Common.LOG_TAG, "Exiting $className - $methodName")
	}
}

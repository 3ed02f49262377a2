/*
 * Shows a non-cancelable popup when a login fails, warning the user and offering to log in anyway.
 * Choosing to log in dismisses the popup and runs LoginApiNew.checkUserExist again on the same
 * user JSON, after setting forcedLogin to true. Cancel shows a toast and dismisses. Everything
 * happens in init, so creating the object displays the popup at once.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.eldmandate.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.service.LoginApiNew

import org.json.JSONObject

/**
 * MultipleLoginAlertDialog
 * Util class to show multipleLogin
 */

class MultipleLoginAlertDialog(activity: Activity, userJson: JSONObject) {

    var showlogin = true

    init {
        // Throws ClassCastException unless the activity is a BaseFullActivity.
        val appController = (activity as BaseFullActivity).appController
        val dialog = appController.common.createPopLayout("")
        val headerTextView = dialog.findViewById<TextView>(R.id.pop_header_text)
        headerTextView.setText(com.zenvirio.trucktax.eld.R.string.login_fail)
        headerTextView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        headerTextView.setPadding(8, 0, 8, 0)

        val bodyRoot = dialog.findViewById<ViewGroup>(R.id.pop_body)
        bodyRoot.removeAllViews()

        // Inflated without a parent; it is added to pop_body only after the dialog is shown.
        val view = LayoutInflater.from(appController.getCurrentActivity()).inflate(com.zenvirio.trucktax.eld.R.layout.dialog_logout, null)
        val mlfailText = view.findViewById<TextView>(com.zenvirio.trucktax.eld.R.id.logout_text)
        mlfailText.text = activity.getString(com.zenvirio.trucktax.eld.R.string.login_fail_warning)

        val logoutCancel: TextView = view.findViewById(com.zenvirio.trucktax.eld.R.id.logout_cancel)
        logoutCancel.text = activity.getString(com.zenvirio.trucktax.eld.R.string.cancel)
        logoutCancel.visibility = View.VISIBLE

        val logoutOk: TextView = view.findViewById(com.zenvirio.trucktax.eld.R.id.logout_ok)
        logoutOk.text = activity.getString(com.zenvirio.trucktax.eld.R.string.login_me_in)



        view.findViewById<View>(com.zenvirio.trucktax.eld.R.id.logout_ok).setOnClickListener {
            showlogin = false
            dialog.dismiss()
            val lan = LoginApiNew(appController)
            // forcedLogin is replaced only when the key is already present; a JSON without it is
            // sent unchanged.
            if(userJson.has("forcedLogin")){
                userJson.remove("forcedLogin")
                userJson.put("forcedLogin",true)
            }


            // userJson is changed in place, so the caller's object also carries the forced flag.
            lan.checkUserExist(userJson)
        }
        view.findViewById<View>(com.zenvirio.trucktax.eld.R.id.logout_cancel).setOnClickListener {
            Toast.makeText(activity, activity.getString(com.zenvirio.trucktax.eld.R.string.cancel), Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.show()
        bodyRoot.addView(view)
    }
}

/*
 * Callback that receives the AlertDialog whose call action was clicked.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.AlertDialog

interface DialogClickListener {
    fun clickOnCall(dialog: AlertDialog)
}

/*
 * Callback for the single OK button of UnidentifiedFoundAlertDialog.
 */
package com.zenvirio.trucktax.eld.common.dialog

interface UnidentifiedFoundAlertListener {
    fun onYesClicked()
}

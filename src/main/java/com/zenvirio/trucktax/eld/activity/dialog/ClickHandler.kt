/*
 * Single-method callback that dialogs invoke when the user confirms.
 */
package com.zenvirio.trucktax.eld.activity.dialog

interface ClickHandler {

    fun onYesClicked()
}

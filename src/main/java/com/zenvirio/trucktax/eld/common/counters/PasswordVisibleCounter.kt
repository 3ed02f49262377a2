/*
 * Reveals a password field's text and masks it again three seconds later on the app's shared
 * handler, restoring the eye icon and keeping the cursor position each time.
 */
package com.zenvirio.trucktax.eld.common.counters

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R

class PasswordVisibleCounter(private val appController: AppController, passwordShow: ImageView?) {
	var isVisible = false
	private val passwordShow: ImageView?
	internal var id: Int = 0

	init {
		this.passwordShow = passwordShow
	}

	fun showPassword(passwordTxt: EditText?) {
		var start = passwordTxt?.selectionStart ?: 0
		passwordTxt?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
		passwordTxt?.setSelection(start)

		// Each call schedules its own re-mask. The cursor is read again here, so a position chosen
		// while the text was visible is kept after masking.
		appController.handler.postDelayed({
			isVisible = false
			passwordShow?.setImageResource(R.drawable.ic_visibility_white_24dp)
			start = passwordTxt?.selectionStart ?: 0
			passwordTxt?.transformationMethod = PasswordTransformationMethod.getInstance()
			passwordTxt?.setSelection(start)
		}, 3000)
	}
}

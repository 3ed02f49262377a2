/*
 * Activity whose only job is to show LoginFragment. It sets a dedicated layout and places the
 * fragment, obtained from getInstance with this activity and true, into the login_content
 * container.
 */
package com.zenvirio.trucktax.eld.activity.dialog

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.fragment.LoginFragment

/***
 * Added this activity class for login widget in dialog activity
 */
class LoginWidgetSignIn : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_activity_login_widget_sign_in)
        supportFragmentManager.beginTransaction()
            .replace(R.id.login_content, LoginFragment.getInstance(this, true)).commit()
    }
}

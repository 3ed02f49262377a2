/*
 * Click listener whose onClick does nothing; subclasses can override it to react.
 */
package com.zenvirio.trucktax.eld.common.listener;

import android.view.View;

public class MyOnClickListener implements View.OnClickListener {
    public void onClick(View v) {

    }
}

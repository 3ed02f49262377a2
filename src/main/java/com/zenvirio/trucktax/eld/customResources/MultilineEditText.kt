/*
 * Auto-complete text view that sets a plain-text raw input type in each of its three constructors.
 */
package com.zenvirio.trucktax.eld.customResources

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class MultilineEditText : AppCompatAutoCompleteTextView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // setRawInputType changes only the keyboard input type and not the text display settings,
        // so a multi-line layout set in XML is kept.
        setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    constructor(context: Context) : super(context) {
        setRawInputType(InputType.TYPE_CLASS_TEXT)
    }
}

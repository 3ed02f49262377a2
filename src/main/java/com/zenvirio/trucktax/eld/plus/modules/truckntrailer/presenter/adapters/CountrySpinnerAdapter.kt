/*
 * Backs a spinner of plain String codes, each shown and selected exactly as given.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.adapters

import android.content.Context
import android.widget.ArrayAdapter
import com.zenvirio.trucktax.eld.R

/**
 * Country codes of the states table, in the order the DAO returns them; the spinner's selected
 * item is the code itself.
 */
class CountrySpinnerAdapter(
    context: Context,
    countries: List<String>
) : ArrayAdapter<String>(context, R.layout.custom_spinner_dropdown_item, countries) {
    init {
        // The same row layout serves both the closed spinner and its drop-down list.
        setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
    }
}

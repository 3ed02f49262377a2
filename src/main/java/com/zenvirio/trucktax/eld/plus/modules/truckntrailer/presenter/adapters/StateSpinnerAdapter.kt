/*
 * An ArrayAdapter over StatesEntity that replaces the text of each row with the state's name, both
 * in the closed spinner and in the drop-down list.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesEntity

/**
 * States of the chosen country by name; positions match the view model's states list, which the
 * screen reads the state code from.
 */
class StateSpinnerAdapter(
    context: Context,
    private val states: List<StatesEntity>
) : ArrayAdapter<StatesEntity>(context, R.layout.custom_spinner_dropdown_item, states) {
    init {
        setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        named(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        named(super.getDropDownView(position, convertView, parent), position)

    /**
     * Without this, ArrayAdapter would show each entity's toString(). The cast works only if the
     * root view of the row layout is a TextView; any other root throws ClassCastException. states
     * is the same list the base adapter holds, so each position maps to the right entity.
     */
    private fun named(view: View, position: Int): View {
        (view as TextView).text = states[position].stateName
        return view
    }
}

/*
 * Bottom sheet for picking an app language. The options are read as a JSON array from preferences
 * and shown through an adapter, which reports the choice back through adapterListner. The continue
 * button stays disabled and gray until that callback fires. Pressing it then passes the chosen
 * language to the listener given to the constructor and closes the sheet.
 */
package com.zenvirio.trucktax.eld.customResources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.adapters.LanguageSelectionAdapter
import com.zenvirio.trucktax.eld.common.listener.AdapterChangeListner
import com.zenvirio.trucktax.eld.common.listener.LanguageChangeListner

import org.json.JSONArray
import org.json.JSONException

class BottomSheetFragment(var languageChangeListner: LanguageChangeListner) : BottomSheetDialogFragment(), AdapterChangeListner{

    private var language = ""
    lateinit var buttonContinue: Button
    lateinit var adapterListner : AdapterChangeListner
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view:View = inflater.inflate(R.layout.language_select_layout, container, false)
        val languageOption = view.findViewById<RecyclerView>(R.id.languageOption)
        val appController = requireActivity().application as AppController

        // The stored value must be a JSON array. A malformed value makes the parse below throw a
        // RuntimeException, so the view is never created.
        val getList = appController.prefManager["LANGUAGE_OPTION ",""]

        val languageList: MutableList<String> = mutableListOf()
        try {
            val jsonArray = JSONArray(getList)
            for (i in 0 until jsonArray.length()) {
                languageList.add(jsonArray[i].toString())
            }
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        languageOption.layoutManager = LinearLayoutManager(activity)
        // The adapter is attached only when the fragment has a context, and this fragment is
        // passed to it as the listener.
        languageOption.adapter = context?.let { LanguageSelectionAdapter(it,languageList,this@BottomSheetFragment,appController) }

        val crossButton = view.findViewById<ImageView>(R.id.close)
        crossButton.setOnClickListener {
            dismiss()
        }

        val continueButton = view.findViewById<Button>(R.id.btn_continue)
        continueButton.setOnClickListener {
            languageChangeListner.languageChange(language)
            dismiss()
        }

        // This is kept so adapterListner can enable the button later. That callback must not run
        // before onCreateView sets this lateinit field.
        buttonContinue = continueButton
        view.findViewById<Button>(R.id.btn_continue).isEnabled =false

        view.findViewById<Button>(R.id.btn_continue).setBackgroundColor(resources.getColor(R.color.colorGrayLight,null))

        return view
    }

    /**
     * The method stores the selection and enables continue with the darker color. A later
     * selection replaces the earlier one.
     */
    override fun adapterListner(languageSelected: String) {
        language = languageSelected
        buttonContinue.setBackgroundColor(resources.getColor(R.color.colorDefaultDark,null))
        buttonContinue.isEnabled = true
    }

}

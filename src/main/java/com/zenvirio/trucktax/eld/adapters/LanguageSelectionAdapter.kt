/*
 * Lists language names in a RecyclerView, pairing English, Spanish and Punjabi entries with a
 * glyph and a heading written in that language, and keeps at most one row marked. Until the first
 * tap, the marked row is the one matching the SELECTED_LANGUAGE value that each bind reads from
 * appController.prefManager. After that tap, the adapter's own lastCheckedPosition decides. A tap
 * on a row or on its rB view moves the mark, rebinds the old and new rows so their backgrounds
 * swap, and passes the tapped name to the AdapterChangeListner. The adapter writes nothing back to
 * the preference.
 */
package com.zenvirio.trucktax.eld.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.listener.AdapterChangeListner
import com.zenvirio.trucktax.eld.databinding.LanguageSelectItemBinding

class LanguageSelectionAdapter(
        val context: Context,
        val languageList: List<String>,
        adapterListner: AdapterChangeListner,
        val appController: AppController
) : RecyclerView.Adapter<LanguageSelectionAdapter.LanguageViewHolder>() {

    /**
     * Stays false until the first tap; while false every bind re-reads the stored preference, and
     * once true the tapped position is kept even if the preference differs.
     */
    private var isClicked: Boolean = false

    /**
     * Glyph shown in each row's languageScriptedName view; toString returns the glyph, so a
     * constant can be used directly where text is expected.
     */
    enum class LanguageSymbol(val symbol: String) {
        ENGLISH("A"), PUNJABI("\u0a73"), SPANISH("á");

        override fun toString(): String {
            return symbol
        }
    }
    /**
     * Language name written in its own script, shown in languageScriptedText; toString returns
     * that text.
     */
    enum class LanguageScriptedHeading(val scriptedHeading: String) {
        ENGLISH("English"), PUNJABI("\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40"), SPANISH("español");

        override fun toString(): String {
            return scriptedHeading
        }
    }

    /**
     * Index of the marked row, -1 when none; each bound position is compared with it to pick the
     * checked state and background.
     */
    private var lastCheckedPosition = -1

    /**
     * Receives the chosen language string on every tap; public and mutable, so the callback can be
     * replaced after construction.
     */
    var apterListner = adapterListner

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LanguageSelectItemBinding.inflate(inflater, parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = languageList[position]
        
        holder.binding.languageName.text = languageList[position].toString()

        // Names are matched ignoring case, so "english" or "ENGLISH" also gets the English glyph
        // and heading.
        if(languageList[position].toString().equals("English", true)){
            holder.binding.languageScriptedName.text = LanguageSymbol.ENGLISH.symbol
            holder.binding.languageScriptedText.text = LanguageScriptedHeading.ENGLISH.scriptedHeading
        }else if(languageList[position].toString().equals("Spanish", true)){
            holder.binding.languageScriptedName.text = LanguageSymbol.SPANISH.symbol
            holder.binding.languageScriptedText.text = LanguageScriptedHeading.SPANISH.scriptedHeading
        }else if(languageList[position].toString().equals("Punjabi", true)){
            holder.binding.languageScriptedName.text = LanguageSymbol.PUNJABI.symbol
            holder.binding.languageScriptedText.text = LanguageScriptedHeading.PUNJABI.scriptedHeading
        }

        val selectedLang = appController.prefManager.get("SELECTED_LANGUAGE", "")

        // until the user picks one, the checked row follows the stored preference
        if(!isClicked) {
            // indexOf gives -1 when the stored value matches no entry, so no row is checked; with
            // the list [English, Spanish, Punjabi] and "Spanish" stored, this yields 1.
            lastCheckedPosition = languageList.indexOf(selectedLang)
        }
        holder.binding.rB.isChecked = position == lastCheckedPosition

        // The marked row gets the blue rectangle and all others the gray one, so a recycled holder
        // always has its background reset.
        if(position == lastCheckedPosition) {
            holder.binding.layout.setBackgroundResource(R.drawable.rectangle_background_blue)
        }else {
            holder.binding.layout.setBackgroundResource(R.drawable.rectangle_background_colorgray)
        }
        holder.binding.rB.setOnClickListener {
            // The old index is copied before it is overwritten so both rows rebind: moving from 0
            // to 2 refreshes row 0 to gray and unchecked and row 2 to blue and checked.
            val copyOfLastCheckedPosition = lastCheckedPosition
            lastCheckedPosition = holder.adapterPosition
            notifyItemChanged(copyOfLastCheckedPosition)
            notifyItemChanged(lastCheckedPosition)

            apterListner.adapterListner(languageList[lastCheckedPosition])
            // Set so the rebinds requested above keep the tapped row instead of falling back to
            // the preference.
            isClicked = true
        }

        // Tapping anywhere on the row does the same as tapping rB.
        holder.itemView.setOnClickListener {
            val copyOfLastCheckedPosition = lastCheckedPosition
            lastCheckedPosition = holder.adapterPosition
            notifyItemChanged(copyOfLastCheckedPosition)
            notifyItemChanged(lastCheckedPosition)

            apterListner.adapterListner(languageList[lastCheckedPosition])
            isClicked = true
        }
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    inner class LanguageViewHolder(val binding: LanguageSelectItemBinding) : RecyclerView.ViewHolder(binding.root)

}

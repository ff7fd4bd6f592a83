/*
 * Shows one language row with its name and a selected or unselected radio image, and sends clicks
 * on unselected rows to the LanguageChangeDialog. bind must run first: it stores the position and
 * selected position that the click listener and getLanguagePosition read later, and languageName
 * reads back the text that bind displayed.
 */
package com.mivazo.language

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.custom.TextViewMedium
import com.mivazo.bottomnav.adapter.LanguageAdapter
import com.mivazo.color.parser.LanguageChangeDialog
import com.mivazo.utilities.ExceptionLogger

class LanguageViewHolder(
    itemView: View,
    activity: BaseActivity,
    selectLangaugeDialogFragment: LanguageChangeDialog
) :
    RecyclerView.ViewHolder(itemView) {
    private val activity: Activity = activity
    private val languageText: TextViewMedium
    private val radioButton: AppCompatImageView
    private val itemLayout: ConstraintLayout
    /**
     * Both this and selectedPosition start at 0, so before bind runs the row counts as the
     * selected one.
     */
    private var position: Int = 0
    private var adapter: LanguageAdapter? = null
    private var selectedPosition: Int = 0
    private var dialog: LanguageChangeDialog

    init {
        this.dialog = selectLangaugeDialogFragment
        languageText = itemView.findViewById<TextViewMedium>(R.id.language_text)!!
        radioButton = itemView.findViewById<AppCompatImageView>(R.id.selected_radio_btn)!!
        itemLayout = itemView.findViewById<ConstraintLayout>(R.id.language_item)!!

    }

    fun bind(
        langaugeName: String, position: Int, selectedPosition: Int,
        selectLanguageAdapter: LanguageAdapter
    ) {
        // If binding throws, the exception is logged and the row may be left only partly updated.
        try {
            this.adapter = selectLanguageAdapter
            this.position = position
            this.selectedPosition = selectedPosition

            languageText.text = langaugeName
            // For example, with selectedPosition 3, the row at position 3 gets the selected image
            // and loses its click listener, while the row at position 5 gets the unselected image
            // and stays clickable.
            if (selectedPosition == position) {
                radioButton.setImageResource(R.drawable.add_account_selected_icon)
            } else {
                radioButton.setImageResource(R.drawable.add_account_deselected_icon)
            }
            // This runs after the fields are updated so that a recycled holder's listener matches
            // the new row; passing null clears a listener left from an earlier bind.
            bindClickListener()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

    }

    fun getLanguagePosition(): Int {
        return position
    }

    // Only items that are not the current selection react to clicks
    private fun bindClickListener() {
        if (selectedPosition != position) {
            // The lambda reads position and languageName when the click happens, so it uses the
            // values from the latest bind.
            itemLayout.setOnClickListener { dialog.onLanguageSelected(position, languageName) }
        } else {
            itemLayout.setOnClickListener(null)
        }
    }

    fun getDialog(): LanguageChangeDialog {
        return dialog
    }

    /**
     * This reads the text view, so it returns whatever bind last displayed as a String.
     */
    val languageName: String
        get() = languageText.text.toString()

    companion object {
        const val MAX_VISIBLE = 8
        private const val MIN_VISIBLE = 7
    }


}

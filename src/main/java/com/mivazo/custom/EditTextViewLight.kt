/*
 * Edit text that switches to the light font resource whenever it is built outside the layout
 * editor preview.
 */
package com.mivazo.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.mivazo.R

class EditTextViewLight(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    fun applyLightTypeface(mContext: Context) {
        // Style 0 is Typeface.NORMAL, so no bold or italic is added.
        setTypeface(ResourcesCompat.getFont(mContext, R.font.jio_type_light), 0)
    }

    init {

        // The font is skipped in edit mode, so previews keep the default font.
        if (!this.isInEditMode) {
            applyLightTypeface(context)
        }
    }
}

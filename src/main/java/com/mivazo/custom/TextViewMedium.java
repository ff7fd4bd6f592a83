/*
 * Text view in the medium font; a failure to load or set the font is logged and the view keeps its
 * default typeface.
 */
package com.mivazo.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.mivazo.R;
import com.mivazo.utilities.ExceptionLogger;

public class TextViewMedium extends AppCompatTextView {

    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyTypeface(context);
        }
    }

    public void applyTypeface(Context context) {
        // ResourcesCompat.getFont can throw when the font resource cannot be loaded, and catching
        // here keeps layout inflation from failing.
        try {
            setTypeface(ResourcesCompat.getFont(context, R.font.jio_type_medium), Typeface.NORMAL);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}

/*
 * Button that draws its text in the light font from app resources, skipped in the layout editor
 * preview, and sets its text inside a try block that logs rather than throws.
 */
package com.mivazo.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.mivazo.R;
import com.mivazo.utilities.ExceptionLogger;

public class ButtonViewLight extends AppCompatButton {

    public ButtonViewLight(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0.
        this(context, attrs, 0);
        if (!isInEditMode()) {
            applyTypeface(context);
        }
    }

    public ButtonViewLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            applyTypeface(context);
        }
    }

    public void applyTypeface(Context context) {
        setTypeface(ResourcesCompat.getFont(context, R.font.jio_type_light), Typeface.NORMAL);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The text is turned into a plain String, so spans such as styling or links are dropped;
        // any exception from the superclass is logged instead of thrown.
        try {
            // A null text is passed through as null so that the current text is cleared.
            super.setText(text == null ? null : text.toString(), type);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

}

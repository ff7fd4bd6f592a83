/*
 * Button that uses the medium font from app resources outside the layout editor and stores its
 * text as a plain String, logging any exception raised while setting it.
 */
package com.mivazo.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.mivazo.R;
import com.mivazo.utilities.ExceptionLogger;

public class ButtonViewMedium extends AppCompatButton {

    public ButtonViewMedium(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (!isInEditMode()) {
            applyTypeface(context);
        }
    }

    public ButtonViewMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            applyTypeface(context);
        }
    }

    public void applyTypeface(Context context) {
        setTypeface(ResourcesCompat.getFont(context, R.font.jio_type_medium), Typeface.NORMAL);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        try {
            // toString drops any spans; a null text throws here, is caught and logged, and the
            // previous text stays shown.
            super.setText(text.toString(), type);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}

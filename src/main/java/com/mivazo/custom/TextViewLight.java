/*
 * Text view that sets the light font from app resources, skipped in the layout editor preview and
 * when no context is given.
 */
package com.mivazo.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.mivazo.R;

public class TextViewLight extends AppCompatTextView {

    public TextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyTypeface(context);
        }
    }

    public void applyTypeface(Context context) {

        // With a null context no font is loaded and the default typeface stays.
        if (context != null) {
            setTypeface(ResourcesCompat.getFont(context, R.font.jio_type_light), Typeface.NORMAL);
        }

    }
}

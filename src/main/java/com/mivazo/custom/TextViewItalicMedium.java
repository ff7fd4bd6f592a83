package com.mivazo.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.mivazo.R;

public class TextViewItalicMedium extends AppCompatTextView {

    public TextViewItalicMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyTypeface(context);
        }
    }

    public void applyTypeface(Context context) {
        // The style is NORMAL, not ITALIC; any slant comes from the font file, and no bold is
        // faked.
        setTypeface(ResourcesCompat.getFont(context, R.font.jio_type_medium_italic), Typeface.NORMAL);
    }
}

/*
 * Text view that applies the bold font from app resources with a bold style, except in the layout
 * editor preview.
 */
package com.mivazo.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.mivazo.R;

public class TextViewBold extends AppCompatTextView {

  public TextViewBold(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      applyTypeface(context);
    }
  }

  public void applyTypeface(Context context) {
    // Passing BOLD lets the platform add synthetic weight if the loaded font is not itself bold.
    setTypeface(ResourcesCompat.getFont(context, R.font.jio_type_bold), Typeface.BOLD);
  }
}

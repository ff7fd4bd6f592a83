/*
 * Edit text in the medium font that reports cut, copy and paste context menu actions to an
 * optional listener. The superclass performs the action first and the matching notify method then
 * calls the listener, so the listener sees the text after the change.
 */
package com.mivazo.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.mivazo.R;

public class EditTextViewMedium extends AppCompatEditText {

  private CutCopyPasteListener listener;

  public EditTextViewMedium(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      applyTypeface(context);
    }
  }

  public void applyTypeface(Context context) {
    setTypeface(ResourcesCompat.getFont(context, R.font.jio_type_medium), Typeface.NORMAL);
  }

  public void notifyCopy() {
    if (listener != null) {
      listener.onCopy();
    }
  }

  public void notifyCut() {
    if (listener != null) {
      listener.onCut();
    }
  }

  public void notifyPaste() {
    if (listener != null) {
      listener.onPaste();
    }
  }

  @Override
  public boolean onTextContextMenuItem(int id) {
    // The superclass result is returned unchanged, whatever the listener does.
    final boolean consumed = super.onTextContextMenuItem(id);

    switch (id) {
      case android.R.id.cut:
        notifyCut();
        break;
      case android.R.id.copy:
        notifyCopy();
        break;
      case android.R.id.paste:
        notifyPaste();
        break;
      default:
        break;
    }
    return consumed;
  }

  /**
   * Pass null to stop notifications; each notify method checks for null before calling.
   */
  public void setOnCutCopyPasteListener(CutCopyPasteListener listener) {
    this.listener = listener;
  }

  public interface CutCopyPasteListener {
    void onCut();
    void onCopy();
    void onPaste();
  }
}

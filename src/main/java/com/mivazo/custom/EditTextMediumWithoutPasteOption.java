package com.mivazo.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.mivazo.R;

/**
 * A class extending {@link AppCompatEditText} that is showing a custom medium font type.
 */
public class EditTextMediumWithoutPasteOption extends AppCompatEditText {

  /**
   * Only the two-argument constructor exists; paste blocking and the font are skipped in the
   * layout editor preview.
   */
  public EditTextMediumWithoutPasteOption(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    if (!isInEditMode()) {
      setupEditText(context);
    }

  }

  /**
   * Sets editText with default medium typeface and override selection callback to disable paste and
   * disabling long-click selection
   *
   * @param context the context
   */
  private void setupEditText( final Context context) {
    // disabling long click to prevent cut copy paste option in EditText
    setCustomSelectionActionModeCallback(new PasteBlockingCallback());
    setLongClickable(false);
    // The medium font is requested with BOLD style; the platform fakes bold if the typeface is not
    // itself marked bold.
    setTypeface(ResourcesCompat.getFont(context, R.font.jio_type_medium), Typeface.BOLD);
  }

  /**
   * Disabling suggestions
   *
   * @return false as this edit text doesn't support suggestions
   */
  @Override
  public boolean isSuggestionsEnabled() {
    // The suggestion popup for misspelled or replaceable words is never shown for this field.
    return false;
  }

  /**
   * Blocks the cut, paste and paste as plain text menu actions.
   *
   * @param id - current menu item id
   * @return false if passed item id matches with any of the version default added item id like
   * cut,paste or paste as plan text
   */
  @Override
  public boolean onTextContextMenuItem(final int id) {
    // Copy and select-all still reach super; only cut and the two paste actions are refused,
    // including ones from keyboard shortcuts.
    switch (id) {
      case android.R.id.cut:
      case android.R.id.paste:
      case android.R.id.pasteAsPlainText:
        // When user hit any of it returning false so the action is not performed
        return false;
      default:
        return super.onTextContextMenuItem(id);
    }
  }

  /**
   * Class for blocking paste callback use by EditText to override menu item call backs.
   */
  private class PasteBlockingCallback implements ActionMode.Callback {

    private final String logTag = EditTextMediumWithoutPasteOption.class.getSimpleName();

    @Override
    public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
      // returning false to prevent showing default action mode menu bar (contextual action bar)
      // having option like (select all,cut,copy,paste..etc)
      return false;
    }

    /**
     * Never called in practice, since onCreateActionMode returning false aborts the action mode
     * before preparation.
     */
    @Override
    public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
      // if any dynamic changes for menu items, need to be done before show returning false to
      // prevent showing default action mode menu bar (contextual action bar)
      return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
      // returning false will be like performing default cut,past ..etc operation whenever user hit
      // any of menu item here currently showing no menu though returning false
      return false;
    }

    @Override
    public void onDestroyActionMode(final ActionMode mode) {
      // to handle any cleanup when user press back or click elsewhere on the screen this will get
      // called
    }
  }
}

/*
 * Draws the inside of the profile save button. It shows a fixed-size progress indicator while
 * saving and a white medium text label otherwise. The label comes from the buttonText entry of the
 * supplied map, translated through LanguageUtility, or falls back to the save_changes string
 * resource. The instance is called with a RowScope, a Composer and a change mask, which lets it
 * stand in for a row content lambda.
 */
package com.mivazo.myprofile.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.d_2
import androidx.compose.ui.graphics.y
import androidx.compose.ui.j.b_2
import androidx.compose.ui.unit.g_2

import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.compose.custom.TextView

// Content of the save-changes button: a progress indicator while saving, otherwise the button label
internal class ProfileSaveButtonContent(
    private val showProgressOnSaveChanges: Boolean,
    private val profileDataText:HashMap<String,String>?,
    private val mActivity: BaseActivity?
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Parsed as ((changed and 0x51) xor 0x10) != 0. For example, changed = 0 gives 0x10 and
        // draws. changed = 0x10 gives 0, so drawing depends on composer.r().
        if (changed and 0x51 xor 0x10 != 0 || !composer.r()) {
            if (showProgressOnSaveChanges) {
                // Each branch opens with composer.e using its own integer key and ends with
                // composer.K, so the two branches stay distinct.
                composer.e(-136451753)
                ProgressIndicatorKt.a(
                    SizeKt.s(
                        d_2.d,
                        g_2.f(24)
                    ), y.a.g(), g_2.f(2), composer, 390, 0
                )
                composer.K()
            } else {
                composer.e(-136451592)
                // buttonText is used only when the map exists, is not empty, has that key and
                // AppUtils.isNullOrEmpty rejects its string form. A missing buttonTextID is passed
                // as an empty string.
                val text = if (profileDataText != null && profileDataText.size > 0 && profileDataText.containsKey("buttonText") && !AppUtils.isNullOrEmpty("" + profileDataText["buttonText"])) {
                    LanguageUtility.translateTextOrEmpty(mActivity, "" + profileDataText["buttonText"], if (profileDataText.containsKey("buttonTextID")) profileDataText["buttonTextID"] else "")
                } else {
                    mActivity?.resources?.getString(R.string.save_changes)!!
                }
               TextView.instance.mediumText(
                    text!!,
                    color = b_2.a(R.color.white, composer, 0),
                    composer = composer
                )
                composer.K()
            }
        } else {
            composer.z()
        }
    }
}

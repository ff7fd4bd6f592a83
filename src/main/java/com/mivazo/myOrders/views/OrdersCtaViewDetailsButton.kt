/*
 * Draws the label of the view-details call-to-action button inside a row. The text is the
 * localized title from the bean when its title is non-empty, otherwise the bundled view-details
 * string resource. It is drawn as white medium text at 16 sp.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.utilities.MultiLanguageUtility
import com.mivazo.utilities.ViewUtils
import com.mivazo.utilities.compose.custom.TextView

class OrdersCtaViewDetailsButton(private val viewDetailsCta: CommonBean?) :
        Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // The label is redrawn unless the masked changed flags equal the unchanged pattern while
        // the composer is skipping; then skipToGroupEnd reuses the earlier output.
        if (changed and 81 != 16 || !composer.skipping) {
            val title = if (!ViewUtils.isEmptyString(viewDetailsCta?.title)) {
                // Separate replaceable groups per branch let the composer match the chosen branch
                // across recompositions; the shared endReplaceableGroup below closes either one.
                composer.startReplaceableGroup(2049928116)
                MultiLanguageUtility.getCommonTitle(
                        composer.consume(LocalContext),
                        viewDetailsCta?.title,
                        viewDetailsCta?.titleID
                )
            } else {
                composer.startReplaceableGroup(2049928404)
                stringResource(R.string.view_details, composer, 0)
            }
            composer.endReplaceableGroup()
            TextView.mediumText(
                    title,
                    color = colorResource(R.color.white, composer, 0),
                    fontSize = 16.sp,
                    composer = composer
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

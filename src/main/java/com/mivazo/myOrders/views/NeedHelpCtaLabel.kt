package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.compose.custom.TextView

/**
 * Falls back to R.string.need_help_ when AppUtils.isNullOrEmpty rejects the title, which is null
 * whenever needHelpCta is null.
 */
internal class NeedHelpCtaLabel(private val needHelpCta: CommonBean?):Function3<RowScope,Composer,Int,Unit> {
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        val text: String
        // ((changed and 0x51) xor 0x10) != 0: changed = 0x10 gives 0, so the body runs only if
        // composer.skipping is false.
        if (changed and 0x51 xor 0x10 != 0 || !composer.skipping) {
            text = if (!AppUtils.isNullOrEmpty(needHelpCta?.title)) {
                composer.startReplaceableGroup(714756371)
                LanguageUtility.translateTextOrEmpty(composer.consume(LocalContext), needHelpCta?.title, needHelpCta?.titleID)
            } else {
                composer.startReplaceableGroup(714756730)
                StringResources_androidKt.stringResource(R.string.need_help_, composer, 0)!!
            }
            composer.endReplaceableGroup()
            TextView.mediumText(text, null, ColorResources_androidKt.colorResource(R.color.blue_bnb_text, composer, 0), 16.sp, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, null, null, composer, 1073744896, 64, 65010)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

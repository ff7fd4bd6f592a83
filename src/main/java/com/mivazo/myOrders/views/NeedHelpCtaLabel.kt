/*
 * Label for the need-help button: medium text at size 16 in the blue_bnb_text colour. It shows the
 * CTA's title from MultiLanguageUtility, or the need_help_ string when the title is empty.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.s
import androidx.compose.runtime.f_2
import androidx.compose.ui.j.b_2
import androidx.compose.ui.j.e_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.style.c_2
import androidx.compose.ui.unit.q

import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.utilities.MultiLanguageUtility
import com.mivazo.utilities.ViewUtils
import com.mivazo.utilities.compose.custom.TextView

internal class NeedHelpCtaLabel(private val needHelpCta: CommonBean?):Function3<s,f_2,Int,Unit> {
    override fun invoke(button: s, composer: f_2, changed: Int) {
        val text: String
        // Same gate as the first CTA content: it draws unless changed masked with 0x51 equals 0x10
        // and composer.r() is true.
        if (changed and 0x51 xor 0x10 != 0 || !composer.r()) {
            text = if (!ViewUtils.isEmptyString(needHelpCta?.title)) {
                composer.e(714756371)
                MultiLanguageUtility.getCommonTitle(composer.A(AndroidCompositionLocals_androidKt.g()), needHelpCta?.title, needHelpCta?.titleID)
            } else {
                composer.e(714756730)
                e_2.b(R.string.need_help_, composer, 0)!!
            }
            composer.K()
            TextView.mediumText(text, null, b_2.a(R.color.blue_bnb_text, composer, 0), q.d(16), null, null, null, 0L, null, c_2.g(c_2.a.a()), 0L, 0, false, 0, null, null, composer, 1073744896, 64, 65010)
        } else {
            composer.z()
        }
    }
}

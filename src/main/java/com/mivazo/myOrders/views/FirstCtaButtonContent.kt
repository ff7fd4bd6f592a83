/*
 * Content of the first CTA button, drawn inside the button's row scope. While the view model
 * reports that a cancel was just done, it shows a white progress indicator of size 24 with stroke
 * 2 instead of a label. Otherwise it shows a medium white label at size 16. That label is the
 * CTA's title from MultiLanguageUtility, or the cancel_order string when the title is empty.
 */
package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.s
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.runtime.f_2
import androidx.compose.ui.d_2
import androidx.compose.ui.j.b_2
import androidx.compose.ui.j.e_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.g_2
import androidx.compose.ui.unit.q

import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.utilities.MultiLanguageUtility
import com.mivazo.utilities.ViewUtils
import com.mivazo.utilities.compose.custom.TextView

import kotlin.jvm.internal.Ref

 internal class FirstCtaButtonContent(
    private val firstCta: Ref.ObjectRef<CommonBean?>
) : Function3<s, f_2, Int, Unit> {
    override fun invoke(button: s, composer: f_2, changed: Int) {
        val text: String
        // Masking changed with 0x51 and flipping 0x10 gives zero only when the masked bits are
        // exactly 0x10. For example, changed = 0x10 gives 0 and leaves the choice to composer.r(),
        // while changed = 0x11 gives 0x1 and always draws.
        if (changed and 0x51 xor 0x10 != 0 || !composer.r()) {
            if (MyOrderDetailsComponents.getMyOrderDetailViewModel().isCancelDoneNow()) {
                composer.e(714759291)
                ProgressIndicatorKt.a(
                    SizeKt.s(d_2.d, g_2.f(24)),
                    b_2.a(R.color.white, composer, 0),
                    g_2.f(2),
                    composer,
                    390,
                    0
                )
                composer.K()
            } else {
                composer.e(714759619)
                // firstCta.element is read at each run of this content, so a CTA stored in the ref
                // later shows up the next time this content runs.
                text = if (!ViewUtils.isEmptyString(firstCta.element?.title)) {
                    composer.e(714759760)
                    MultiLanguageUtility.getCommonTitle(
                        composer.A(AndroidCompositionLocals_androidKt.g()),
                        firstCta.element?.title,
                        firstCta.element?.titleID,
                    )
                } else {
                    composer.e(714760113)
                    e_2.b(R.string.cancel_order, composer, 0)!!
                }
                composer.K()
                TextView.mediumText(
                    text,
                    null,
                    b_2.a(R.color.white, composer, 0),
                    q.d(16),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    64,
                    65522
                )
                composer.K()
            }
        } else {
            composer.z()
        }
    }
}

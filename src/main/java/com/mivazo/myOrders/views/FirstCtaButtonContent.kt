package com.mivazo.myOrders.views

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.compose.custom.TextView

import kotlin.jvm.internal.Ref

 /**
  * firstCta is read through its Ref on each composition, so a new element changes the label.
  */
 internal class FirstCtaButtonContent(
    private val firstCta: Ref.ObjectRef<CommonBean?>
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        val text: String
        // ((changed and 0x51) xor 0x10) != 0: changed = 0x10 gives 0, so the body runs only if
        // composer.skipping is false; changed = 0x11 gives 1 and it always runs.
        if (changed and 0x51 xor 0x10 != 0 || !composer.skipping) {
            // While isCancelDoneNow() is true, a white ProgressIndicatorKt element sized 24
            // replaces the text.
            if (MyOrderDetailsComponents.getMyOrderDetailViewModel().isCancelDoneNow()) {
                composer.startReplaceableGroup(714759291)
                ProgressIndicatorKt.CircularProgressIndicator(
                    SizeKt.size(Modifier, 24.dp),
                    ColorResources_androidKt.colorResource(R.color.white, composer, 0),
                    2.dp,
                    composer,
                    390,
                    0
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(714759619)
                // Falls back to R.string.cancel_order when AppUtils.isNullOrEmpty rejects the
                // title, which is null whenever firstCta.element is null.
                text = if (!AppUtils.isNullOrEmpty(firstCta.element?.title)) {
                    composer.startReplaceableGroup(714759760)
                    LanguageUtility.translateTextOrEmpty(
                        composer.consume(LocalContext),
                        firstCta.element?.title,
                        firstCta.element?.titleID,
                    )
                } else {
                    composer.startReplaceableGroup(714760113)
                    StringResources_androidKt.stringResource(R.string.cancel_order, composer, 0)!!
                }
                composer.endReplaceableGroup()
                TextView.mediumText(
                    text,
                    null,
                    ColorResources_androidKt.colorResource(R.color.white, composer, 0),
                    16.sp,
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
                composer.endReplaceableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

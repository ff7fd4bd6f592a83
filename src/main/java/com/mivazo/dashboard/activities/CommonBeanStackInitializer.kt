/*
 * Supplies a new, empty Stack of CommonBean each time the object is invoked.
 */
package com.mivazo.dashboard.activities

import com.mivazo.bean.CommonBean
import java.util.Stack

internal object CommonBeanStackInitializer : (() -> Stack<CommonBean>) {
    override fun invoke(): Stack<CommonBean> {
        return Stack<CommonBean>()
    }
}

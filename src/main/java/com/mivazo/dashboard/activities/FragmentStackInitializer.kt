/*
 * Supplies a new, empty Stack of Fragment each time the object is invoked.
 */
package com.mivazo.dashboard.activities

import androidx.fragment.app.Fragment
import java.util.Stack

internal object FragmentStackInitializer : (() -> Stack<Fragment>) {
    override fun invoke(): Stack<Fragment> {
        return Stack<Fragment>()
    }
}

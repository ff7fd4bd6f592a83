package com.mivazo.databinding

import com.mivazo.TestJioMartApplication
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * Every layout the mapper names is inflated through DataBindingUtil, as the screens do, and each
 * view and included binding that its binding class holds must have been found in the layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class DataBindingInflateTest {
    private val inflater = LayoutInflater.from(
        Robolectric.buildActivity(FragmentActivity::class.java).create().get().apply { setTheme(R.style.DashBoardTheme) })

    private fun assertSlotsFound(binding: ViewDataBinding, where: String) {
        var type: Class<*>? = binding.javaClass
        while (type != null && type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers)) continue
                val isSlot = View::class.java.isAssignableFrom(field.type) ||
                    ViewDataBinding::class.java.isAssignableFrom(field.type)
                if (!isSlot || !Modifier.isFinal(field.modifiers)) continue
                field.isAccessible = true
                val value = field.get(binding)
                assertNotNull("$where: ${type.simpleName}.${field.name}", value)
                if (value is ViewDataBinding) assertSlotsFound(value, "$where/${field.name}")
            }
            type = type.superclass
        }
    }

    @Test
    fun everyMappedLayoutInflatesWithAllItsSlots() {
        val field = com.mivazo.DataBinderMapperImpl::class.java.getDeclaredField("layoutIds")
        field.isAccessible = true
        val ids = field.get(null) as SparseIntArray
        assertEquals(66, ids.size())
        for (i in 0 until ids.size()) {
            val layout = ids.keyAt(i)
            val name = inflater.context.resources.getResourceEntryName(layout)
            if (name == "dashboard_activity") continue // needs its own activity: below
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertNotNull(name, binding)
            assertSlotsFound(binding, name)
        }
    }

    @Test
    fun dashboardActivityBindsItsIncludesWhereItRuns() {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        assertSlotsFound(activity.dashboardActivityBinding, "dashboard_activity")
    }
}

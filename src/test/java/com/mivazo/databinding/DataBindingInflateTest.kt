/*
 * Checks every data-binding layout the generated mapper knows. The mapper's private static
 * layoutIds table is read by reflection, and each layout is inflated through DataBindingUtil with
 * a themed inflater. The test then walks the binding's non-static final View and binding fields,
 * recursing into included bindings, and asserts that each one is non-null. For five layouts,
 * chosen slots are also compared against expected view ids or visibility. dashboard_activity is
 * skipped in the loop and checked instead from a running DashboardActivity's binding.
 */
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
 * view and included binding that its binding class holds must have been found in the layout, and the
 * slots the screens read by name must be the views they name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestJioMartApplication::class)
class DataBindingInflateTest {
    /**
     * The activity is only created, and DashBoardTheme is set so that theme attributes the layouts
     * reference resolve on inflation.
     */
    private val inflater = LayoutInflater.from(
        Robolectric.buildActivity(FragmentActivity::class.java).create().get().apply { setTheme(R.style.DashBoardTheme) })

    /**
     * Walks from the runtime binding class up to, but not including, ViewDataBinding, so the base
     * class's own fields are never checked.
     */
    private fun assertSlotsFound(binding: ViewDataBinding, where: String) {
        var type: Class<*>? = binding.javaClass
        while (type != null && type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                // Static fields are class-wide, not per-inflation slots.
                if (Modifier.isStatic(field.modifiers)) continue
                val isSlot = View::class.java.isAssignableFrom(field.type) ||
                    ViewDataBinding::class.java.isAssignableFrom(field.type)
                // Only final View or binding fields count as slots; mutable fields are skipped
                // even when null.
                if (!isSlot || !Modifier.isFinal(field.modifiers)) continue
                field.isAccessible = true
                val value = field.get(binding)
                assertNotNull("$where: ${type.simpleName}.${field.name}", value)
                // Included bindings are checked the same way, with the path growing as
                // "layout/field" so a failure names the nesting.
                if (value is ViewDataBinding) assertSlotsFound(value, "$where/${field.name}")
            }
            type = type.superclass
        }
    }

    /** Slots the screens read by name hold the views they name (a swapped slot is found all the same). */
    private val namedSlots: Map<String, (ViewDataBinding) -> List<Pair<Int?, Int>>> = mapOf(
        "fragment_menu" to { b -> with(b as MenuBinding) { listOf(headerTitle.id to R.id.tv_profile_name,
            profileImage.id to R.id.header_img, closeImage.id to R.id.close_img, versionText.id to R.id.tv_app_version,
            recyclerView.id to R.id.rv_menu_list) } },
        "burgermenu_webview_fragment" to { b -> with(b as ContentBaseBinding) { listOf(wvMyVoucher.id to R.id.wv_my_voucher,
            loaderLayout.id to R.id.ll_animation_loader, errorLayout.id to R.id.frame_loading_error_message,
            progressBar.id to R.id.progress, imageView.id to R.id.cross_img_btn,
            errorLayout.findViewById<View>(R.id.customer_support)?.id to R.id.customer_support) } },
        "fragment_negative_cases_screen_handling" to { b -> with(b as ErrorLayoutBinding) { listOf(
            failureText.id to R.id.failutre_text, retryButton.id to R.id.button_retry, imageAnimation.id to R.id.image_animation) } },
        "dashboard_activity_new_design" to { b -> with(b as MainListBinding) {
            // Each pair is (found, wanted); the scanner entry's last pair compares a visibility
            // rather than an id.
            listOf(refreshLayout.id to R.id.swiperefresh, cardView.id to R.id.card_view) } },
        "my_jio_scanner_fragment" to { b -> with(b as UniversalQrScannerBinding) { listOf(textureView.id to R.id.sv_cam_fragment,
            ivThird.id to R.id.iv_gallery, ivSecond.id to R.id.iv_flash, clPreview.id to R.id.rv_holder,
            clScanner.visibility to View.GONE) } })     // the camera-permission panel starts hidden

    @Test
    fun everyMappedLayoutInflatesWithAllItsSlots() {
        val field = com.mivazo.DataBinderMapperImpl::class.java.getDeclaredField("layoutIds")
        field.isAccessible = true
        val ids = field.get(null) as SparseIntArray
        // The count of mapped layouts; adding or removing a data-binding layout fails here until
        // the number is updated.
        assertEquals(66, ids.size())
        for (i in 0 until ids.size()) {
            val layout = ids.keyAt(i)
            // The entry name is what the skip and the namedSlots lookup key on.
            val name = inflater.context.resources.getResourceEntryName(layout)
            if (name == "dashboard_activity") continue // needs its own activity: below
            // No parent and no attaching, so each layout inflates standalone.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertNotNull(name, binding)
            assertSlotsFound(binding, name)
            // Layouts absent from namedSlots are skipped by the safe call; assertEquals takes
            // wanted as the expected value, with the layout name as the message.
            namedSlots[name]?.invoke(binding)?.forEach { (found, wanted) -> assertEquals(name, wanted, found) }
        }
    }

    @Test
    fun dashboardActivityBindsItsIncludesWhereItRuns() {
        // setup() takes the activity through create, start and resume, so the binding checked is
        // the one it inflated itself.
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        assertSlotsFound(activity.dashboardActivityBinding, "dashboard_activity")
    }
}

package com.mivazo.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.test.core.app.ApplicationProvider
import com.mivazo.R
import com.mivazo.error.ErrorViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each screen layout is inflated and handed to its binding class the way DataBinderMapperImpl does
 * (root tag checked, then the binding's constructor maps the tagged and id'd views); the fields the
 * screens use must be the views of the layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenLayoutBindingTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.DashBoardTheme))
    private val component = object : DataBindingComponent {}

    private fun inflate(layout: Int, name: String): View {
        val root = inflater.inflate(layout, null, false)
        assertTrue(root.tag == "layout/${name}_0")
        return root
    }

    @Test
    fun burgerMenuDrawerBindsHeaderAndList() {
        val root = inflate(R.layout.fragment_menu, "fragment_menu")
        val binding: MenuBinding = DrawerMenuBindingImpl(component, root)
        assertSame(root.findViewById<View>(R.id.tv_profile_name), binding.headerTitle)
        assertSame(root.findViewById<View>(R.id.header_img), binding.profileImage)
        assertSame(root.findViewById<View>(R.id.close_img), binding.closeImage)
        assertSame(root.findViewById<View>(R.id.tv_app_version), binding.versionText)
        assertSame(root.findViewById<View>(R.id.rv_menu_list), binding.recyclerView)
        assertSame(root, binding.relativeLayout)
    }

    @Test
    fun webPageScreenBindsWebViewLoaderAndErrorViews() {
        val root = inflate(R.layout.burgermenu_webview_fragment, "burgermenu_webview_fragment")
        val binding: ContentBaseBinding = WebViewLoadingBinding(component, root)
        assertSame(root.findViewById<View>(R.id.wv_my_voucher), binding.wvMyVoucher)
        assertSame(root.findViewById<View>(R.id.ll_animation_loader), binding.loaderLayout)
        assertSame(root.findViewById<View>(R.id.frame_loading_error_message), binding.errorLayout)
        assertSame(root.findViewById<View>(R.id.progress), binding.progressBar)
        assertSame(root.findViewById<View>(R.id.cross_img_btn), binding.imageView)
        assertSame(root, binding.contentLayout)
        // the fragment draws its support message into a Compose view inside the error layout
        assertTrue(binding.errorLayout.findViewById<View>(R.id.customer_support) != null)
    }

    @Test
    fun errorScreenBindsItsViewsAndTakesOnlyItsModelVariable() {
        val root = inflate(R.layout.fragment_negative_cases_screen_handling, "fragment_negative_cases_screen_handling")
        val binding: ErrorLayoutBinding = ErrorLayoutBindingImpl(component, root)
        assertSame(root.findViewById<View>(R.id.failutre_text), binding.failureText)
        assertSame(root.findViewById<View>(R.id.button_retry), binding.retryButton)
        assertSame(root.findViewById<View>(R.id.image_animation), binding.imageAnimation)
        assertTrue(binding.setVariable(12, ErrorViewModel()))
        assertFalse(binding.setVariable(1, ErrorViewModel()))
    }

    @Test
    fun dashboardListBindsRecyclerAndRefreshLayout() {
        val root = inflate(R.layout.dashboard_activity_new_design, "dashboard_activity_new_design")
        val binding: MainListBinding = CardRecyclerRefreshBindingImpl(component, root)
        assertSame(root.findViewById<View>(R.id.swiperefresh), binding.refreshLayout)
        assertSame(root.findViewById<View>(R.id.card_view), binding.cardView)
        assertTrue(binding.recyclerView.parent === root)
    }
}

/*
 * Checks that the outside-login web fragment loads the URL of the bean it is given, and that its
 * title bar's left button calls the WebView's goBack while the page has history. `open` builds a
 * BaseActivity, hands the bean to a new fragment and attaches it. The test then reads the loaded
 * URL and the back calls through Robolectric's WebView shadow.
 */
package com.mivazo.fragments

import android.app.Application
import android.webkit.WebView
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.bean.CommonBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** T008: the outside-login page opens its bean's URL; its back button walks the page's history first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutsideLoginWebViewFragmentTest {

    /**
     * The bean is set before the transaction, because commitNow creates the fragment's view and
     * runs its first load before returning. Only then can requireView and lastLoadedUrl be used
     * straight away.
     */
    private fun open(bean: CommonBean): Pair<BaseActivity, OutsideLoginWebViewFragment> {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The theme is in place before commitNow below inflates the fragment's layout.
        activity.setTheme(R.style.DashBoardTheme)
        val fragment = OutsideLoginWebViewFragment()
        fragment.setCommonBean(bean)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun loadsTheBeanUrlAndGoesBackInThePageBeforeLeaving() {
        val bean = CommonBean().apply {
            commonActionURL = "http://localhost/help/faq"
            callActionLink = "outside_help"
            isWebviewBack = true
        }
        val (_, fragment) = open(bean)
        val webView = fragment.requireView().findViewById<WebView>(R.id.outside_login_web_view)!!
        assertEquals("http://localhost/help/faq", shadowOf(webView).lastLoadedUrl)

        webView.loadUrl("http://localhost/help/contact")
        // The shadow WebView keeps no real history, so canGoBack is forced to true to make the
        // left button take its go-back path.
        shadowOf(webView).setCanGoBack(true)
        fragment.requireView().findViewById<android.view.View>(R.id.commond_imagebutton_title_leftbutton)!!.performClick()
        // Exactly one goBack call for one click.
        assertEquals(1, shadowOf(webView).goBackInvocations)
    }
}

/*
 * Shows the page at a CommonBean's action URL in a WebView under a title bar with a back button.
 * The bean must be handed over through setCommonBean before the view is created. onCreateView
 * first inflates the layout and stores it as the base view. It then binds views and the listener
 * through init, and only then reads the bean and loads its URL. The back button steps back through
 * the WebView's history when the bean allows it, and otherwise pops the fragment back stack.
 */
package com.mivazo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.utilities.ExceptionLogger

class OutsideLoginWebViewFragment : MyJioFragment(), View.OnClickListener {

    private var backButton: RelativeLayout? = null
    private var webView: WebView? = null
    private var webviewBack: Boolean = false

    private var commonBean: CommonBean? = null
    private var commonActionUrl: String = ""
    private var callActionLink: String = ""
    private var langCodeEnable: String = "en"

    /**
     * Call this before onCreateView. The bean is read only by applyCommonBean, which runs only
     * from onCreateView, so a bean set later is never shown.
     */
    fun setCommonBean(commonBean: CommonBean) {
        this.commonBean = commonBean
    }

    override fun init() {
        initViews()
        initListeners()
    }

    override fun initListeners() {
        backButton!!.setOnClickListener(this)
    }

    override fun initViews() {
        backButton = getBaseView().findViewById(R.id.commond_imagebutton_title_leftbutton)
        webView = getBaseView().findViewById(R.id.outside_login_web_view)
        // With JavaScript on and a plain WebViewClient set, links clicked on the page load inside
        // this WebView instead of going to an outside browser.
        webView!!.settings.javaScriptEnabled = true
        webView!!.webViewClient = WebViewClient()

    }

    /**
     * Copies the bean's fields and loads the action URL. An empty URL leaves the WebView blank. A
     * null bean changes nothing, and any exception is logged instead of thrown.
     */
    private fun applyCommonBean() {
        try {
            if (commonBean != null) {
                commonActionUrl = commonBean!!.commonActionURL
                callActionLink = commonBean!!.callActionLink
                webviewBack = commonBean!!.isWebviewBack
                langCodeEnable = commonBean!!.langCodeEnable ?: "en"
                if (commonActionUrl.isNotEmpty()) webView!!.loadUrl(commonActionUrl)
            }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.commond_imagebutton_title_leftbutton -> {
                // When the bean set webviewBack and the page has history, a click only goes back
                // one page and stops there. Otherwise it falls through to the fragment stack.
                if (webviewBack && webView!!.canGoBack()) {
                    webView!!.goBack()
                    return
                }
                // The pop happens only with more than one back stack entry, so this button never
                // removes the last entry.
                if (mActivity!!.supportFragmentManager.backStackEntryCount > 1) {
                    if (mActivity!!.supportFragmentManager.backStackEntryCount > 1) {
                        mActivity!!.supportFragmentManager.popBackStack()
                    }
                }
            }

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            val view = inflater.inflate(
                R.layout.activity_outside_login_web_view, container, false
            )
            // The base view has to be set before init, because initViews finds its children
            // through getBaseView.
            setBaseView(view)
            init()
            applyCommonBean()
            super.onCreateView(inflater, container, savedInstanceState)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        // If inflation or setup throws, the error is logged and whatever base view is set at that
        // point is returned.
        return getBaseView()
    }

}

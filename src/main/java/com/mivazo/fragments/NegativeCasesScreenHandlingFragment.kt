/*
 * Fragment that shows an error screen with an animation, an optional message and a retry button. A
 * caller binds a CommonBean first. onCreateView then inflates through data binding, attaches a new
 * ErrorViewModel and runs init, which fills the message, wires the retry button and starts the
 * animation. Retry runs the bound listener's action and then asks the dashboard to finish on
 * error. With no listener, retry does nothing.
 */
package com.mivazo.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.databinding.ErrorLayoutBinding
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.error.ErrorViewModel

@Suppress("DEPRECATION")
class NegativeCasesScreenHandlingFragment : MyJioFragment() {

    private var isResumed = true
    private var negativeCasesScreenHandlingBinding: ErrorLayoutBinding? = null
    private lateinit var negativeCasesScreenHandlingFragmentViewModel: ErrorViewModel
    private var commonBean: CommonBean? = null
    private var listener: NegativeCasesScreenListener? = null


    /**
     * Implemented by the screen that retry should re-run. bindCommonBean finds it by a safe cast.
     */
    interface NegativeCasesScreenListener {
        fun onScreenAction()
    }

    private fun onActionClicked(view: View) {
        // The listener acts before finishOnError, and the cast throws unless the host is a
        // DashboardActivity.
        listener?.let {
            it.onScreenAction()
            (mActivity as DashboardActivity).finishOnError(true)
        }
    }

    fun playAnimation() {
        // Uses the binding, so it works only after onCreateView has inflated the layout.
        negativeCasesScreenHandlingBinding!!.imageAnimation.setAnimation("caveman.json")
        negativeCasesScreenHandlingBinding!!.imageAnimation.playAnimation()
    }

    /**
     * Must run before onCreateView, because initViews reads commonBean only once.
     * The screen to retry is commonBean.object, or else the dashboard's current screen (the web
     * page beneath, since this runs before the fragment is pushed); any other screen leaves no
     * listener.
     */
    fun bindCommonBean(commonBean: CommonBean) {
        this.commonBean = commonBean
        this.listener = (commonBean.`object` ?: DashboardActivity.getInstance()?.getCurrentFragment())
                as? NegativeCasesScreenListener
    }

    override fun init() {
        initViews()
        initListeners()
        playAnimation()
    }

    override fun initListeners() {
        negativeCasesScreenHandlingBinding!!.retryButton.setOnClickListener { onActionClicked(it) }
    }

    override fun initViews() {
        commonBean?.let {
            // The message is replaced only when subTitle is non-empty; otherwise the layout's own
            // text stays.
            if (!AppUtils.isNullOrEmpty(it.subTitle)) negativeCasesScreenHandlingBinding!!.failureText.text =
                commonBean!!.subTitle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        negativeCasesScreenHandlingBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_negative_cases_screen_handling,
            container,
            false
        )
        baseView = negativeCasesScreenHandlingBinding!!.root
        // A new view model is made each time the view is created, so its state does not survive
        // view recreation.
        negativeCasesScreenHandlingFragmentViewModel = ErrorViewModel()
        // 12 is the binding variable id of the view model
        negativeCasesScreenHandlingBinding!!.setVariable(12, negativeCasesScreenHandlingFragmentViewModel)
        negativeCasesScreenHandlingBinding!!.executePendingBindings()
        // The superclass result is ignored, and the data-bound root set above is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        init()
        try {
            // A failure to hide the keyboard is logged and does not stop the screen from showing.
            AppUtils.hideKeyboard(mActivity)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

        return baseView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // When the fragment becomes visible, the window pans instead of resizing for the
            // keyboard. activity!! throws if the fragment is detached.
            activity!!.window
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }
}

/*
 * Turns a CommonBean's action key into a dashboard action: it either builds a MyJioFragment and
 * pushes it onto the hosting DashboardActivity, or runs a direct action on that activity or its
 * view model. openNativeScreen strips every slash from callActionLink, or from commonActionURL
 * when the link is empty, and matches the result against fixed keys. Unknown keys fall back to a
 * fragment already carried by the bean. The sign_out key goes through showLogoutDialog, which asks
 * for confirmation before calling the view model's logout.
 */
package com.mivazo.dashboard.utilities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bankAccount.fragments.AddAccountDetailsFragment
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.viewmodel.DashboardActivityViewModel
import com.mivazo.fragments.NegativeCasesScreenHandlingFragment
import com.mivazo.jetpackComponents.CarouselFragment
import com.mivazo.jetpackComponents.LoginScreenFragment
import com.mivazo.jetpackComponents.OTPScreenFragment
import com.mivazo.messageCurtainVirtualQueue.fragments.CurtainFragment
import com.mivazo.messageCurtainVirtualQueue.fragments.MessageFragment
import com.mivazo.messageCurtainVirtualQueue.fragments.VirtualQueueFragment
import com.mivazo.myOrders.fragments.MyOrderDetail
import com.mivazo.myOrders.fragments.MyOrdersTabFragment
import com.mivazo.myOrders.fragments.RefundDetailsFragment
import com.mivazo.myprofile.fragments.EditProfileFragment
import com.mivazo.myprofile.fragments.ProfileFragment
import com.mivazo.qrscanner.universalQR.views.UniversalQRScannerFragment
import com.mivazo.signin.otp.SignInWithOtpFragment
import com.mivazo.signup.SignUpOtpFragment
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OrderConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Held as one shared instance, so its dashboardViewModel field holds whatever the last
 * openNativeScreen call stored.
 */
class DashboardClickEventsUtility {
    private var dashboardViewModel : DashboardActivityViewModel? = null

    companion object {
        private var instance: DashboardClickEventsUtility? = null
        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): DashboardClickEventsUtility {
            if (instance == null) {
                instance = DashboardClickEventsUtility()
            }
            return instance!!
        }
    }


    /**
     * Marking this with ExperimentalPagerApi passes the experimental-API opt-in requirement on to
     * every caller.
     */
    @ExperimentalPagerApi
    fun openNativeScreen(mContext : Context,commonBean : CommonBean){
        try {
            AppLogger.logDebug("openNativeScreen",("openNativeScreen called with---" + commonBean))
            // The context must be a DashboardActivity; any other context throws a
            // ClassCastException here, the outer catch logs it, and nothing is pushed.
            dashboardViewModel = (mContext as DashboardActivity).dashboardViewModel
            var fragment : MyJioFragment? = null
            // Resolve the action key from the call action link, falling back to the common action URL
            var callingKey = ""
            // Every slash is removed, not just a leading or trailing one, so
            // "/edit_profile_details/" becomes "edit_profile_details" and "a/b" becomes "ab".
            if (!AppUtils.isNullOrEmpty(commonBean.callActionLink)){
                callingKey = commonBean.callActionLink
                if (callingKey.contains("/"))
                    callingKey = callingKey.replace("/","")
            }
            else if (!AppUtils.isNullOrEmpty(commonBean.commonActionURL)){
                callingKey = if (AppUtils.isNullOrEmpty(commonBean.commonActionURL) || !(commonBean.commonActionURL.contains("/"))) commonBean.commonActionURL else
                    commonBean.commonActionURL.replace("/","")
            }

            // When both bean fields are empty, callingKey stays empty and falls through to the
            // else branch. Kotlin takes the first matching branch, so a key listed twice is
            // handled by its earlier branch.
            when(callingKey)
            {
                "edit_profile_details"->{
                    fragment = EditProfileFragment()
                    fragment.setCommonBean(commonBean)
                }
                "jiomart_my_profile"->{
                    fragment = ProfileFragment()
                    fragment.setCommonBean(commonBean)
                }
                "sign_in_with_otp"->{
                    fragment = SignInWithOtpFragment()
                    fragment.setCommonBean(commonBean)
                }
                "sign_up_with_otp"->{
                    fragment = SignUpOtpFragment()
                    fragment.setCommonBean(commonBean)
                }

                "ttd_sign_in"->{
                    fragment = LoginScreenFragment()
                }

                "ttd_otp_screen"->{
                    fragment = OTPScreenFragment()
                }

                "ttd_curtain_screen"->{
                    fragment = CurtainFragment()
                }

                "ttd_virtual_queue_screen"->{
                    fragment = VirtualQueueFragment()
                }

                "ttd_message_screen"->{
                    fragment = MessageFragment()
                }

                "ttd_carousel_screen"->{
                    fragment = CarouselFragment()
                }

                "sign_out"->{
                    // Action keys such as this one leave fragment null, so the push at the end of
                    // the method does nothing for them.
                    showLogoutDialog(mContext)
                }
                "jiomart_scanner"->{
                    fragment = UniversalQRScannerFragment()
                }
                "reload_home_tab"->{
                    (mContext as DashboardActivity).dashboardViewModel.handleHeaderTitleClick(true)
                }
                "F018","logout"->{
                    (mContext as DashboardActivity).dashboardViewModel.showLogoutPopup()
                }
                // "dashboard" is the bottom bar's Home item (T001), which the bar itself takes back home the same way
                "back_to_dashboard", "dashboard"->{
                    (mContext as DashboardActivity).navigateBack(true)
                }
                "change_language"->{
                    // This inner catch logs a failure of the language selector and keeps it
                    // separate from the outer handler; the method then ends normally with nothing
                    // pushed.
                    try {
                        DashboardLanguageHelper.openLanguageSelector(mContext as DashboardActivity)
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                "inapp_update"->{
                    try {
                        (mContext as DashboardActivity).openPlayStore()
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
                "negative_cases_screen_handling"->{
                    // When the top of the back stack is already a web view, no fragment is created
                    // and the call ends without pushing anything.
                    if(!(mContext as DashboardActivity).isLastFragmentWebView())
                    {
                        fragment = NegativeCasesScreenHandlingFragment()
                        fragment.bindCommonBean(commonBean)
                    }

                }
                // This key comes from a shared constant rather than a literal, so its branch only
                // matches when callingKey equals OrderConstants.myOrdersKey.
                OrderConstants.myOrdersKey -> {
                    fragment = MyOrdersTabFragment()
                    fragment.setCommonBean(commonBean)
                }
                "jiomart_my_order_details" -> {
                    fragment = MyOrderDetail()
                    fragment.setCommonBean(commonBean)
                }
                "jiomart_cancel_order" -> {
                    // Cancel-order requests open the same detail screen as order details, with the
                    // bean deciding what it shows.
                    fragment = MyOrderDetail()
                    fragment.setCommonBean(commonBean)
                }
                "jiomart_refund_details" -> {
                    // A fragment already built and carried by the bean takes priority. Only
                    // without one is a new RefundDetailsFragment created and bound to the bean.
                    if (commonBean.fragment != null)
                    {
                        fragment = commonBean.fragment
                    }
                    else
                    {
                        fragment = RefundDetailsFragment()
                        (fragment as RefundDetailsFragment).bindCommonBean(commonBean)
                    }

                }
                "add_account_details"->{
                    fragment = AddAccountDetailsFragment()
                    fragment.setCommonBean(commonBean)
                }

                else -> {
                    // If the key is unmatched and the bean has no fragment, nothing is pushed and
                    // the call has no visible effect.
                    if (commonBean.fragment != null)
                        fragment = commonBean.fragment
                }
            }
            // This is the single place where a screen is pushed; each branch above either sets
            // fragment or performs its own action and leaves it null.
            fragment?.let { (mContext as DashboardActivity).pushMyJioFragment(it) }
        }catch (ex : Exception){
            ExceptionLogger.logException(ex)
        }
    }

    fun showLogoutDialog(context: Context?) {
        // A null or non-Activity context returns silently without showing any dialog.
        if (context != null && context is Activity) {
            val activity = context as Activity
            // A finishing activity is skipped, so the dialog is never attached to a window that is
            // going away.
            if (activity != null && !activity.isFinishing()) {
                val dialog: Dialog = Dialog(context, R.style.NoTittleWithDimDialogTheme)
                // The dialog cannot be cancelled by back press or by an outside touch, so it only
                // closes through one of its two buttons.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setContentView(R.layout.dialog_yes_and_no)

                val message = dialog.findViewById<TextView>(R.id.tv_dialog_content)!!
                val exit = dialog.findViewById<TextView>(R.id.tv_cancle)!!
                val cancel = dialog.findViewById<TextView>(R.id.tv_confirm)!!
                val dialog_rl_cancle = dialog.findViewById<RelativeLayout>(R.id.rl_cancle)!!
                val dialog_tv_confirm = dialog.findViewById<RelativeLayout>(R.id.rl_confirm)!!


                // The view stored as exit is tv_cancle and shows the "no" text. The view stored as
                // cancel is tv_confirm and shows "yes".
                exit.text = activity?.getString(R.string.no)
                cancel.text = activity?.getString(R.string.yes)
                message.text = activity?.getString(R.string.logout_message)
                // Only the rl_confirm container triggers logout, and the dialog is dismissed first
                // so it is gone before logout starts.
                dialog_tv_confirm.setOnClickListener {
                    dialog.dismiss()

                    // logout(false) runs in a GlobalScope coroutine on the main dispatcher, so it
                    // is not tied to the dialog's or the activity's lifecycle.
                    GlobalScope.launch(Dispatchers.Main) {
                        (context as DashboardActivity).dashboardViewModel.logout(false)
                    }

                }
                // The other container just closes the dialog and leaves the session unchanged.
                dialog_rl_cancle.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        }
    }
}

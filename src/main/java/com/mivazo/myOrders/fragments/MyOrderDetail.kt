/*
 * Shows one order's details as a Compose screen hosted in a fragment. onCreateView gets the view
 * model, reads the order from the CommonBean given earlier through setCommonBean, and renders the
 * screen. While composing, the screen keeps its list state, sheet state and coroutine scope in
 * fields, so the fragment's callbacks can scroll the list later. Once registerLayoutListener has
 * run, a global layout listener scrolls the list while the bottom sheet is not hidden, and is
 * removed on pause, on destroy, or once the keyboard is seen. Retry from the detail owner reloads
 * the order, and openRefundDetails navigates to a refund screen.
 */
package com.mivazo.myOrders.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProviders
import com.google.accompanist.pager.ExperimentalPagerApi
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.beans.Order
import com.mivazo.myOrders.beans.Refund
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import com.mivazo.myOrders.viewModel.MyOrderDetailViewModel
import com.mivazo.myOrders.views.MyOrderDetailsComponents
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.PdfDownloadUtility
import com.mivazo.utilities.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyOrderDetail : MyJioFragment(), OrdersAndRefundsFilterCallback,
    ViewTreeObserver.OnGlobalLayoutListener {

    lateinit var myOrderDetailViewModel: MyOrderDetailViewModel
    /**
     * Holds the order bundle and header styling. It must be set through setCommonBean before
     * onCreateView, or no order is loaded.
     */
    private var mCommonBean: CommonBean? = null
    private var mPermissionHelper: PdfDownloadUtility? = null
    /**
     * Null until the first composition; scrollToIndex skips the scroll while it is null.
     */
    var lazyListState: LazyListState? = null
        private set
    private var bottomSheetState: ModalBottomSheetState? = null
    private var coroutineScope: CoroutineScope? = null
    /**
     * Keeps the listener from being added twice or removed when it was never added.
     */
    private var mLayoutListenerAttached: Boolean = false

    @ExperimentalPagerApi
    @Composable
    private fun OrderDetailContent() {
        // Set again on each recomposition, but remember returns the same instance, so the field
        // stays stable.
        lazyListState = rememberLazyListState()
        // The parts open the sheet with animateTo(Expanded), internal in the served Compose Material
        // 1.7, whose show() stops a tall sheet half-way unless the half-expanded state is skipped.
        bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        // Bound to the composition, so coroutines from scrollToIndex end when the composition
        // leaves.
        coroutineScope = rememberCoroutineScope()

        MyOrderDetailsComponents.OrderDetailScreen(
            dashboardActivity = mActivity as DashboardActivity,
            viewModel = myOrderDetailViewModel,
            lazyListState = lazyListState!!,
            bottomSheetState = bottomSheetState!!,
            scope = coroutineScope!!,
            filterCallback = this,
            openRefundCallback = this
        )
    }

    @ExperimentalPagerApi
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        myOrderDetailViewModel = ViewModelProviders.of(this).get(MyOrderDetailViewModel::class.java)
        // Must run before loadOrderFromArguments, which calls into the view model.
        myOrderDetailViewModel.init(mActivity!!, this)
        mPermissionHelper = PdfDownloadUtility.getOrCreate(mActivity as DashboardActivity)

        // Resize the window when the keyboard is shown
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // Hides a keyboard left open by the previous screen; any failure is logged, not thrown.
        try {
            AppUtils.hideKeyboard(mActivity)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

        // Load the order passed in the common bean
        loadOrderFromArguments()

        // Stored as the base view so that registerLayoutListener can reach its view tree observer.
        setBaseView(ComposeView(requireContext()).apply {
            setContent {
                OrderDetailContent()
            }
        })
        return getBaseView()
    }

    fun loadOrderFromArguments() {
        // Loads only when the bundle holds a non-null "order"; otherwise the view model is left as
        // it was.
        if (mCommonBean?.bundle != null && mCommonBean?.bundle!!.containsKey("order") && mCommonBean?.bundle!!.getSerializable("order") != null) {
            // Clears the old status text first, so a retry does not keep showing a previous
            // message.
            myOrderDetailViewModel.statusMessage.value = ""
            myOrderDetailViewModel.setOrder(mCommonBean?.bundle!!.getSerializable("order") as Order)
            myOrderDetailViewModel.getOrderDetails(mActivity, myOrderDetailViewModel.getOrder()!!)
            myOrderDetailViewModel.setCommonBean(mCommonBean!!)
        }
    }

    override fun initViews() {
        // Not needed in Compose
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun init() {
        try {
            if (!AppUtils.isNullOrEmpty(mCommonBean?.headerColor) && !mCommonBean?.headerColor!!.contains(
                    "#"
                )
            ) {
                // The header color is only checked here, not applied
            }
            val dashboardActivity = mActivity as DashboardActivity
            // Any exception, including a failed cast when the host is not a DashboardActivity, is
            // logged and ignored.
            dashboardActivity.updateHeaderVisibility(mCommonBean?.callActionLink + "")
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun initListeners() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener so the view tree keeps no reference to the destroyed fragment.
        unregisterLayoutListener()
    }

    fun registerLayoutListener() {
        if (!mLayoutListenerAttached) {
            mLayoutListenerAttached = true
            baseView.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    override fun onGlobalLayout() {
        // Ignores layout passes that arrive after the fragment has been detached.
        if (!isAdded) return

        // Check if the keyboard is visible or not.
        var visible = false
        try {
            val inputMethodManager by lazy { (mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) }
            // Reads the keyboard window height through reflection; a height above 0 counts as
            // visible. If the lookup or call throws, visible stays false.
            val method = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
            visible = method.invoke(inputMethodManager) as Int > 0
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        } finally {
            // Runs even when reflection failed, so an open sheet sends the list to item 0. For
            // example, with the keyboard up and the sheet expanded, the list scrolls to item 1 and
            // the listener is removed, so later layouts do not reset it to 0.
            if (bottomSheetState?.currentValue != ModalBottomSheetValue.Hidden) {
                scrollToIndex(if (visible) 1 else 0)
            }
            if (visible) {
                unregisterLayoutListener()
            }
        }
    }

    fun unregisterLayoutListener() {
        if (mLayoutListenerAttached) {
            mLayoutListenerAttached = false
            baseView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterLayoutListener()
    }

    fun scrollToIndex(index: Int) {
        // Does nothing if no composition has created the scope yet. The 100 ms delay lets layout
        // settle before the scroll.
        coroutineScope?.launch {
            try {
                delay(100L)
                lazyListState?.scrollToItem(index)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handles only this request code. A granted first result starts the download. A denial, or
        // an empty result from a cancelled request, opens the settings dialog.
        if (requestCode == 113) {
            try {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPermissionHelper?.downloadPdf()
                } else {
                    AppUtils.showGoToSettingsDialog(
                        mActivity,
                        (mActivity as AppCompatActivity?)?.resources?.getString(R.string.permission_denied_message),
                        1
                    )
                }

            } catch (e: Resources.NotFoundException) {
                // Catches only a missing string resource; other exceptions propagate.
                ExceptionLogger.logException(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume can run before onCreateView has assigned the view model, so this check prevents
        // an uninitialized access.
        if (::myOrderDetailViewModel.isInitialized) {
            myOrderDetailViewModel.showLoader.value = false
        }
    }

    fun setCommonBean(commonBean: CommonBean) {
        mCommonBean = commonBean
    }

    override fun onFiltersApplied(
        periodFilter: Int,
        statusFilter: Int,
        owner: OrdersAndRefundsFilterCallback.Owner
    ) {
        // No-op for detail screen
    }

    override fun onFilterClick(owner: OrdersAndRefundsFilterCallback.Owner) {
        // No-op for detail screen
    }

    override fun onRetry(owner: OrdersAndRefundsFilterCallback.Owner) {
        when (owner) {
            // Retries by reloading from the same bundle; other owners are ignored.
            OrdersAndRefundsFilterCallback.Owner.ORDER_DETAIL -> loadOrderFromArguments()
            else -> Unit
        }
    }

    override fun onFiltersCleared(owner: OrdersAndRefundsFilterCallback.Owner) {
        // No-op
    }

    fun openRefundDetails(refund: Refund) {
        // Any result other than false is converted into the navigation bean; false selects the
        // locally built fallback.
        val callActionMap = Utility.getFromMap(myOrderDetailViewModel.orderDetailsJson, "viewRefundDetailsCta")
        val commonBean = if (callActionMap != false) {
            Utility.toCommonBean(callActionMap)!!
        } else {
            // The fallback copies the current header styling, defaulting visibility to 1 and the
            // type and icon color to empty.
            CommonBean().apply {
                headerVisibility = mCommonBean?.headerVisibility ?: 1
                title = getString(R.string.refund_details)
                headerTypeApplicable = mCommonBean?.headerTypeApplicable ?: ""
                actionTag = "T001"
                callActionLink = "jiomart_refund_details"
                iconColor = mCommonBean?.iconColor ?: ""
                bGColor = mCommonBean?.bGColor
                headerColor = mCommonBean?.headerColor
            }
        }
        // A new bundle carries the refund as a Parcelable under "refund", replacing any bundle the
        // converted bean had.
        val bundle = Bundle()
        bundle.putParcelable("refund", refund)
        commonBean.bundle = bundle
        (mActivity!! as DashboardActivity).dashboardViewModel.navigateTo(commonBean)
    }
}

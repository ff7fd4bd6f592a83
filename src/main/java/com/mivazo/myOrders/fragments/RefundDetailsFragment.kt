/*
 * Shows one refund's details in a Compose view. The refund comes from bindCommonBean, which reads
 * it from the bean's bundle, or from initialize, which can also pass in a shared view model. One
 * of these must run before onCreateView. init then uses the view model's cached detail for the
 * order id or starts a fetch, and the composable reads the result from that same view model.
 */
package com.mivazo.myOrders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProviders
import com.mivazo.MyJioFragment
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.myOrders.beans.Refund
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import com.mivazo.myOrders.viewModel.RefundsViewModel
import com.mivazo.myOrders.views.MyRefundDetailComponents
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger

class RefundDetailsFragment : MyJioFragment(), OrdersAndRefundsFilterCallback {

    private var commonBean: CommonBean? = null
    private lateinit var refundsViewModel: RefundsViewModel
    private var refund: Refund? = null

    /**
     * Keeps the bean, but replaces refund only when the bundle has a "refund" entry; otherwise
     * refund keeps its earlier value.
     */
    fun bindCommonBean(mCommonBean: CommonBean) {
        commonBean = mCommonBean
        if (mCommonBean.bundle != null && mCommonBean.bundle?.containsKey("refund") == true) {
            refund = mCommonBean.bundle?.getParcelable("refund")
        }
    }

    fun initialize(
        mCommonBean: CommonBean,
        mRefundsViewModel: RefundsViewModel,
        mRefund: Refund
    ) {
        commonBean = mCommonBean
        refundsViewModel = mRefundsViewModel
        refund = mRefund
    }

    override fun init() {
        if (!AppUtils.isNullOrEmpty(commonBean?.headerColor) && commonBean?.headerColor!!.startsWith("#")) {
        }

        // If initialize supplied no view model, one scoped to this fragment is created here;
        // refundsViewModel is lateinit, so reading it earlier throws.
        if (!::refundsViewModel.isInitialized) {
            refundsViewModel = ViewModelProviders.of(this).get(
                RefundsViewModel::class.java
            )
        }
        if (AppUtils.isNullOrEmpty(refund?.orderId)) return
        // On a cache hit the stored detail is shown at once and the loading state is set to 1,
        // with no request.
        if (refundsViewModel.detailsCache.containsKey(refund?.orderId)) {
            refundsViewModel.refundDetail = refundsViewModel.detailsCache[refund?.orderId]
            refundsViewModel.detailLoadingState.value = 1
        } else {
            // This is cleared first so a detail left from an earlier order in a shared view model
            // does not stay on screen during the new fetch.
            refundsViewModel.refundDetail = null
            refundsViewModel.fetchRefundDetail(
                mActivity as DashboardActivity,
                refund?.orderId!!
            )
        }

    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // init must run before setContent so the view model exists and loading has begun when the
        // composable reads it.
        init()
        return ComposeView(requireContext()).apply {
            setContent {
                MyRefundDetailComponents.setRefundDetailsView(
                    mActivity as DashboardActivity,
                    refundsViewModel = refundsViewModel,
                    refund = refund,
                    owner = this@RefundDetailsFragment
                )
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception here, including a failed cast when the host is not a DashboardActivity, is
        // logged instead of crashing. A null callActionLink reaches updateHeaderVisibility as the
        // text "null".
        try {
            (mActivity as DashboardActivity).updateHeaderVisibility(commonBean?.callActionLink + "")
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onFiltersApplied(firstItemSelected: Int, secondItemSelected: Int, owner: OrdersAndRefundsFilterCallback.Owner) {

    }

    override fun onFiltersCleared(owner: OrdersAndRefundsFilterCallback.Owner) {

    }

    override fun onFilterClick(owner: OrdersAndRefundsFilterCallback.Owner) {

    }

    override fun onRetry(owner: OrdersAndRefundsFilterCallback.Owner) {
        when (owner) {
            // The non-null assertion throws if refund or its order id is null, so a retry expects
            // a bound refund.
            OrdersAndRefundsFilterCallback.Owner.REFUND_DETAIL -> refundsViewModel.fetchRefundDetail(
                mActivity as DashboardActivity,
                refund?.orderId!!
            )
            else -> {}
        }
    }
}

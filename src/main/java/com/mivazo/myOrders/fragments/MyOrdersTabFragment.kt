/*
 * Shows a user's orders and refunds as two swipeable Compose tabs inside a fragment, and handles
 * both tabs' filter, retry and refund events. onCreateView gets the two view models, starts the
 * first orders fetch and builds a ComposeView whose tab row and pager share one PagerState. The
 * refunds list is fetched only when its tab (index 1) is shown without header data. Filter choices
 * come back from a single reused OrderFiltersDialogFragment through onFiltersApplied or
 * onFiltersCleared, which write the selection into the owning view model and start a fresh
 * first-page load. onResume trims the cached order list and reloads it when a preference flag says
 * an order's status changed.
 */
package com.mivazo.myOrders.fragments

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProviders
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.mivazo.BaseActivity
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.callbacks.SwipeNavigationTouchListener
import com.mivazo.myOrders.beans.Order
import com.mivazo.myOrders.beans.Refund
import com.mivazo.myOrders.interfaces.OrdersAndRefundsFilterCallback
import com.mivazo.myOrders.interfaces.RefundsCallback
import com.mivazo.myOrders.viewModel.MyOrdersViewModel
import com.mivazo.myOrders.viewModel.RefundsViewModel
import com.mivazo.dashboard.viewmodel.applyHeaderConfigNow
import com.mivazo.myOrders.views.TabItem
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.Utility
import com.mivazo.utilities.compose.custom.TextView
import kotlinx.coroutines.launch

/**
 * Keeps no list state of its own: order and refund data, filter selections and paging live in the
 * two view models, which every callback here reads and writes.
 */
class MyOrdersTabFragment : MyJioFragment(), RefundsCallback, OrdersAndRefundsFilterCallback {

    /**
     * Scoped to this fragment and assigned in onCreateView, so every method below, composeMyOrders
     * included, must run after that.
     */
    lateinit var myOrdersViewModel: MyOrdersViewModel
    private lateinit var mRefundsViewModel: RefundsViewModel
    /**
     * Created lazily by onFilterClick and reused for both tabs; its owner is switched before each
     * show.
     */
    private var filtersDialog: OrderFiltersDialogFragment? = null


    /**
     * Stays null unless setCommonBean ran before onAttach, and the nested scroll connection is
     * then built from null.
     */
    private var swipeListener: SwipeNavigationTouchListener? = null
    /**
     * Time of the last filter dialog show, which showFilterDialog uses to ignore a second open
     * within 300 ms.
     */
    private var lastOpenTime: Long = 0

    override fun initListeners() {
    }

    override fun initViews() {

    }

    override fun init() {

    }

    /**
     * Must be called before the fragment is attached, since onAttach reads commonBean to build the
     * swipe listener; onRefundReceived also copies header fields from it.
     */
    fun setCommonBean(commonBean: CommonBean) {
        this.commonBean = commonBean
    }


    /**
     * The owner says which tab the dialog was opened for. Both branches reload from the first page
     * (merge false), so pages fetched under the old filter are dropped.
     */
    override fun onFiltersApplied(
            statusFilter: Int, timeFilter: Int,
            owner: OrdersAndRefundsFilterCallback.Owner
    ) {
        when (owner) {
            OrdersAndRefundsFilterCallback.Owner.ORDERS_TAB -> {
                // The selections are stored before loading, so onRetry and the next dialog open
                // see the same values.
                myOrdersViewModel.statusSelection.value = statusFilter
                myOrdersViewModel.timeSelection.value = timeFilter
                loadOrders(statusFilter, timeFilter, false)
            }
            OrdersAndRefundsFilterCallback.Owner.REFUNDS_TAB -> {
                // Refunds take only a time filter, so statusFilter is ignored for this tab.
                mRefundsViewModel.timeFilter = timeFilter
                setRefundsLoading(false)
            }
            else -> {}
        }
    }

    /**
     * -1 is the value stored for no filter, and onRetry and the dialog's default selection read it
     * back.
     */
    override fun onFiltersCleared(owner: OrdersAndRefundsFilterCallback.Owner) {
        when (owner) {
            OrdersAndRefundsFilterCallback.Owner.ORDERS_TAB -> {
                myOrdersViewModel.statusSelection.value = -1
                myOrdersViewModel.timeSelection.value = -1
                loadOrders(-1, -1, false)
            }
            OrdersAndRefundsFilterCallback.Owner.REFUNDS_TAB -> {
                mRefundsViewModel.timeFilter = -1
                setRefundsLoading(false)
            }
            else -> {}
        }
    }

    /**
     * Repeats the last request from page one with whatever filters the view models currently hold.
     */
    override fun onRetry(owner: OrdersAndRefundsFilterCallback.Owner) {
        when (owner) {
            OrdersAndRefundsFilterCallback.Owner.ORDERS_TAB -> {
                loadOrders(
                        myOrdersViewModel.statusSelection.value,
                        myOrdersViewModel.timeSelection.value,
                        false
                )
            }
            OrdersAndRefundsFilterCallback.Owner.REFUNDS_TAB -> {
                setRefundsLoading(false)
            }
            else -> {}
        }
    }

    private var commonBean: CommonBean? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mActivity must implement SwipeListener here, or the cast throws.
        if (commonBean != null)
            swipeListener = SwipeNavigationTouchListener(
                context,
                mActivity as SwipeNavigationTouchListener.SwipeListener,
                commonBean!!
            )
    }


    @ExperimentalPagerApi
    @Composable
    private fun composeMyOrders() {
        // remember keeps one connection across recompositions instead of building a new one each
        // time.
        val nestedScrollState = remember { SwipeNavigationTouchListener.createNestedScrollConnectionFor(swipeListener) }
        val myOrdersTabTitle = mActivity?.resources?.getString(R.string.my_orders)!!
        // The title from ordersDataText is used only when the title key is present and non-empty
        // and the ID key also exists; otherwise the string resource is shown. For example, a map
        // with orderTabTitle but no orderTabTitleID falls back to R.string.my_orders.
        val tabTitle1 = if (myOrdersViewModel.ordersDataText != null && myOrdersViewModel.ordersDataText
                .containsKey("orderTabTitle") && !AppUtils.isNullOrEmpty(myOrdersViewModel.ordersDataText["orderTabTitle"].toString()) &&
                myOrdersViewModel.ordersDataText.containsKey("orderTabTitleID")
        ) {
            LanguageUtility.translateTextOrEmpty(
                mActivity,
                myOrdersViewModel.ordersDataText["orderTabTitle"],
                myOrdersViewModel.ordersDataText.get("orderTabTitleID") ?: ""
            )
        } else {
            mActivity?.resources?.getString(R.string.my_orders)!!
        }
        val tabTitle2 = mActivity?.resources?.getString(R.string.my_refunds)!!
        // Same rule as the orders title, using the refundTabTitle and refundTabTitleID keys.
        val refundsTabTitle = if (myOrdersViewModel.ordersDataText != null && myOrdersViewModel.ordersDataText
                .containsKey("refundTabTitle") && !AppUtils.isNullOrEmpty(myOrdersViewModel.ordersDataText["refundTabTitle"].toString()) &&
                myOrdersViewModel.ordersDataText.containsKey("refundTabTitleID")
        ) {
            LanguageUtility.translateTextOrEmpty(
                mActivity,
                myOrdersViewModel.ordersDataText["refundTabTitle"],
                myOrdersViewModel.ordersDataText.get("refundTabTitleID") ?: ""
            )
        } else {
            mActivity?.resources?.getString(R.string.my_refunds)!!
        }
        // The order of this list fixes the page indices. Refunds must stay at index 1 because
        // renderTabs starts the refunds load on page 1. Both tabs use this fragment as their
        // callback and share the swipe scroll connection.
        val tabs =
            listOf(TabItem.MyOrders(mActivity as DashboardActivity, myOrdersViewModel,this,
                tabTitle1,nestedScrollState),
                TabItem.MyRefunds(mActivity as DashboardActivity ,mRefundsViewModel,this,
                    this,refundsTabTitle,nestedScrollState)
            )
        // One PagerState drives both the tab row and the pager, so tapping a tab moves the pager
        // and swiping moves the selected tab and its indicator.
        val state = rememberPagerState()
        Scaffold {
            Column {
                renderTabs(tabs, state)
                renderTabsContent(tabs, state)
            }
        }
    }



    @ExperimentalPagerApi
    @Composable
    fun renderTabs(tabs: List<TabItem>, pagerState: PagerState) {
        // animateScrollToPage suspends, so tab clicks launch it in a scope tied to this
        // composition.
        val scope = rememberCoroutineScope()
        TabRow(// Our selected tab is our current page
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = (colorResource(id = R.color.white)),
            contentColor = colorResource(id = R.color.blue_dark),
            // Override the indicator, using the provided pagerTabIndicatorOffset modifier
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(
                        pagerState,
                        tabPositions
                    )
                )
            }
        ) {
            tabs.forEachIndexed { index, item ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        scope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = {
                        TextView.CustomText(
                            text = item.title,
                            modifier = Modifier
                                .padding(0.dp),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    },
                    selectedContentColor = colorResource(id = R.color.black),
                    unselectedContentColor = colorResource(id = R.color.black_text_color)
                )
            }
            // Refunds are loaded the first time their tab is shown
            LaunchedEffect(key1 = pagerState.currentPage) {
                // The effect reruns on each page change, so every visit to page 1 while
                // headerResponse is null starts a load. The call uses the default merge value
                // declared by RefundsCallback.
                if (pagerState.currentPage == 1 && mRefundsViewModel.headerResponse == null) {
                    setRefundsLoading()
                }
            }
        }
    }

    @ExperimentalPagerApi
    @Composable
    fun renderTabsContent(tabs: List<TabItem>, pagerState: PagerState) {
        // Each page calls the content lambda of the tab at the same index, so pages stay in step
        // with the list built in composeMyOrders.
        HorizontalPager(
            count = tabs.size,
            state = pagerState
        ) { index ->
            tabs[index].content.invoke()
        }
    }



    @ExperimentalPagerApi
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both view models are scoped to this fragment, so they outlive view recreation and are
        // fetched here rather than rebuilt.
        myOrdersViewModel = ViewModelProviders.of(this).get(MyOrdersViewModel::class.java)
        myOrdersViewModel.attach(mActivity!!, this)
        mRefundsViewModel = ViewModelProviders.of(this).get(RefundsViewModel::class.java)
        Utility.prepareForNavigation(mActivity)
        // Uses the default merge true, so the view model's page number, list and flags are not
        // reset and the stored selections are reused.
        loadOrders(
                myOrdersViewModel.statusSelection.value,
                myOrdersViewModel.timeSelection.value
        )

        // The Compose tree is built after both view models are assigned, because composeMyOrders
        // reads both.
        val content = ComposeView(requireContext())
        content.setContent {
            composeMyOrders()
        }
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header config is applied only while the fragment is added, because mActivity is cast
        // to DashboardActivity.
        if (isAdded) {
            (mActivity as DashboardActivity).dashboardViewModel.applyHeaderConfigNow()
        }
    }



    override fun onResume() {
        super.onResume()
        try {
            // After an order status change, trim the cached list to the pages already shown and refresh
            if (OverlayPrefs.getBoolean(mActivity, "jiomart_order_status_updated", false)) {
                // After an order status change, the list is cut back to the pages before the one
                // fetched again. pageCounter is the index of the order whose details were opened:
                // index 35 gives page 3 and keeps the first 20; 25 gives page 2 and keeps 10; 10
                // or less gives page 1, which replaces the list when it answers.
                var currentStartIndex = myOrdersViewModel.pageCounter ?: 0
                myOrdersViewModel.pageNumberLiveData.value =
                        if (currentStartIndex > 10) currentStartIndex / 10 else 1
                // Integer division also maps 11 to 19 to page 1, and maxOf keeps the cut at 10 for
                // page 1, so a longer list is trimmed to 10 items.
                currentStartIndex =
                        maxOf(myOrdersViewModel.pageNumberLiveData.value!! - 1, 1) * 10
                val orderList = myOrdersViewModel.ordersLiveData.value?.result?.orderList
                if (orderList != null && !orderList.isEmpty()) {
                    val ordersCount = myOrdersViewModel.ordersLiveData.value?.result?.orderList?.size
                    // The list is cut only when it holds more than the kept count; a shorter list
                    // stays whole.
                    if (ordersCount!! > currentStartIndex) {
                        var subListOrders: List<Order>? =
                                myOrdersViewModel.ordersLiveData.value?.result?.orderList?.subList(0, currentStartIndex)
                        if (subListOrders == null) subListOrders = ArrayList()
                        // toMutableList copies the subList view into a new list, so the stored
                        // list no longer depends on the old one.
                        myOrdersViewModel.ordersLiveData.value?.result?.orderList = subListOrders.toMutableList()

                    }
                }
                // The flag is cleared only after the reload starts. If anything above throws, it
                // stays set and the next onResume tries again.
                myOrdersViewModel.refreshLiveData.value = true
                myOrdersViewModel.loadOrders()
                OverlayPrefs.setBoolean(
                        mActivity,
                        "jiomart_order_status_updated",
                        false
                )
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }


    private fun showFilterDialog() {
        try {
            // The orders loader is hidden before the dialog appears.
            myOrdersViewModel.showLoader.value = false
            // Does nothing while the dialog is already added, so a second tap does not add it
            // twice.
            if (!(filtersDialog != null && filtersDialog!!.isAdded)) {
                val ft = mActivity!!.supportFragmentManager.beginTransaction()
                // Any fragment left under the Filters tag is removed in the same transaction that
                // shows the dialog.
                val prev = mActivity!!.supportFragmentManager.findFragmentByTag("Filters")
                if (prev != null) {
                    ft.remove(prev)
                }
                ft.addToBackStack(null)
                val elapsed = SystemClock.elapsedRealtime()
                // A call within 300 ms of the last open returns before show, so the transaction
                // built above is never committed.
                if (elapsed - lastOpenTime < 300) return
                lastOpenTime = SystemClock.elapsedRealtime()
                // show commits the transaction and adds the dialog under the Filters tag.
                // filtersDialog is non-null here because onFilterClick creates it before calling
                // this method.
                filtersDialog!!.show(ft, "Filters")
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onFilterClick(owner: OrdersAndRefundsFilterCallback.Owner) {
        try {
            // Returns at once if the activity is closing, before the dialog is created or
            // configured.
            if (mActivity!!.isFinishing) return
            if (filtersDialog == null) {
                filtersDialog = OrderFiltersDialogFragment()
                filtersDialog?.filterCallback = this
            }
            filtersDialog?.setOwner(owner)
            when (owner) {
                OrdersAndRefundsFilterCallback.Owner.ORDERS_TAB -> {
                    // The status and time options come from the last orders response, so both are
                    // null before the first response arrives.
                    filtersDialog?.setFilters(
                        myOrdersViewModel.ordersLiveData.value?.result?.statusList,
                        myOrdersViewModel.ordersLiveData.value?.result?.timeFilter
                    )
                    filtersDialog?.setDefaultSelectedFilter(
                        myOrdersViewModel.statusSelection.value,
                        myOrdersViewModel.timeSelection.value
                    )
                }

                OrdersAndRefundsFilterCallback.Owner.REFUNDS_TAB -> {
                    // Refunds pass only the secondary (time) filter, taken from the stored header
                    // response.
                    filtersDialog?.setFilters(secondary = mRefundsViewModel.headerResponse?.timeFilter)
                    filtersDialog?.setDefaultSelectedFilter(secondary = mRefundsViewModel.timeFilter)
                }
                else -> {}
            }

            if (mActivity != null && !mActivity!!.isFinishing) {
                showFilterDialog()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }


    /**
     * merge false clears the view model's page, last-page flag, empty state and list before
     * fetching, so the response becomes page one of a new list; merge true leaves them as they
     * are.
     */
    private fun loadOrders(statusFilter: Int, timeFilter: Int, merge: Boolean = true) {
        // A fresh load starts again from the first page
        if (!merge) {
            myOrdersViewModel.showLoader.value = true
            myOrdersViewModel.pageNumberLiveData.value = 1
            myOrdersViewModel.isLastPage.value = false
            myOrdersViewModel.emptyStateLiveData.value = false
            myOrdersViewModel.ordersLiveData.value = null
        }
        // The customer and session IDs are read from preferences and Base64-decoded before each
        // fetch. The filters are passed as given, with -1 meaning none.
        myOrdersViewModel.fetchOrders(
            requireActivity() as BaseActivity, AppUtils.decodeBase64(
                OverlayPrefs.getString(
                    mActivity,
                    "jiomart_customer_id", "0"
                )
            ), AppUtils.decodeBase64(
                OverlayPrefs.getString(
                    mActivity,
                    "jiomart_user_session_id", ""
                )
            ),
            10, statusFilter, timeFilter
        )
    }

    /**
     * merge false resets the loading state, header response and page index so the load starts from
     * page one. Clearing headerResponse also makes renderTabs treat the refunds tab as not yet
     * loaded.
     */
    override fun setRefundsLoading(merge: Boolean) {
        if (!merge) {
            mRefundsViewModel.loadingState.value = -2
            mRefundsViewModel.headerResponse = null
            mRefundsViewModel.pageIndex.value = 1
        }
        mRefundsViewModel.loadRefunds(mActivity as DashboardActivity)
    }

    override fun formatRefundMessage(string: String?, str: String?): String {
        // The ID argument is normalized so that a null ID is never passed to translateTextOrEmpty.
        return LanguageUtility.translateTextOrEmpty(requireContext(), string, if (AppUtils.isNullOrEmpty(str)) "" else str)
    }

    override fun onRefundReceived(refund: Refund) {

        // Looks in the view model's filterParams for a configured navigation target for refund
        // details.
        val datamap = Utility.getFromMap(
            mRefundsViewModel.filterParams,
            "viewRefundDetailsCta"
        )
        val bean: CommonBean
        // If no "viewRefundDetailsCta" data is found, the target bean is built here: the back
        // header (type 1, whichever header the list has) and the screen's title; the icons and
        // colours come from commonBean, the icon fields defaulting to "".
        if(datamap == false) {
         bean = CommonBean()
            bean.headerVisibility = 1
            bean.title = getString(R.string.refund_details)
            bean.headerTypeApplicable = if(commonBean?.headerTypeApplicable != null) commonBean?.headerTypeApplicable!!
            else ""
            bean.actionTag = "T001"
            bean.callActionLink = "jiomart_refund_details"
            bean.iconColor = if(commonBean?.iconColor != null) commonBean?.iconColor!!
            else ""
            bean.bGColor = commonBean?.bGColor
            bean.headerColor = commonBean?.headerColor
            val fragment = RefundDetailsFragment()
            bean.fragment = fragment
            // On this path the fragment gets the refund and the view model directly, before
            // navigation.
            fragment.initialize(bean, mRefundsViewModel, refund)
        }else{
             // Otherwise the configured data is converted to a bean. No RefundDetailsFragment is
             // created on this path, so the refund reaches the target only through the bundle set
             // below.
             bean = Utility.toCommonBean(datamap)!!
        }
        // On both paths the refund goes into the bundle under the key refund before navigateTo is
        // called.
        val b = Bundle()
        b.putParcelable("refund", refund)
        bean.bundle = b
        (mActivity!! as DashboardActivity).dashboardViewModel.navigateTo(bean)

    }

}

/*
 * Horizontal tab strip on the dashboard. onCreateView inflates the layout, and init binds the
 * views, sets the "more" click listener and builds the adapter once. A tab tap checks the network
 * and the clickEnabled guard and scrolls the strip. It then writes the tapped header's type and
 * colour into shared AppConstants fields and refreshes the dashboard header. Finally it either
 * finishes or navigates back through DashboardActivity, or pops the fragment stack and asks the
 * view model to navigate. The "more" button opens TabMoreItemDetailsFragment as a dialog and
 * passes it wfhEssentials.
 */
package com.mivazo.bnb.DashBoardTab

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.AppConfig
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bnb.data.ScrollHeaderContent
import com.mivazo.bnb.data.WorkFromHomeEssentials
import com.mivazo.bnb.utility.TabScroll
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.ItemClickListener
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardHeaderUtils
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.Utility

class DashBoardTabFragment : MyJioFragment(), ItemClickListener, View.OnClickListener {

    var mainLayout: ConstraintLayout? = null
    var moreLayout: ConstraintLayout? = null
    private var layoutManager: GridLayoutManager? = null
    var recyclerView: RecyclerView? = null
    private var adapter: DashboardTabAdapter? = null
    /**
     * Setting this after the adapter exists pushes the list straight into it. A null value becomes
     * an empty list. Before the adapter exists, setupAdapter copies the list in.
     */
    var headerItems: MutableList<ScrollHeaderContent>? = null
        set(value) {
            field = value
            adapter?.setHeaderContents(value ?: ArrayList())
        }
    /**
     * Filled in onAttach by casting the host activity. onItemClick calls it with true only on the
     * pop-and-navigate route.
     */
    private var listener: BooleanCallback? = null
    /** The "more" dialog's work-from-home grid, handed on when the dialog opens. */
    var wfhEssentials: List<WorkFromHomeEssentials?>? = null
    var clickEnabled = true


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws ClassCastException if the host activity does not implement BooleanCallback.
        listener = activity as BooleanCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            val baseView = inflater.inflate(R.layout.layout_dash_tab, container, false)
            setBaseView(baseView)
            init()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        // Returns the inherited baseView that setBaseView filled. The local val only exists inside
        // the try, so if inflating fails the property is returned as it was.
        return baseView
    }

    /**
     * The adapter and layout manager are built only on the first call. Later calls just set
     * clickEnabled back to true.
     */
    fun setupAdapter() {
        try {
            if (adapter == null) {
                adapter = DashboardTabAdapter(mActivity!!, this)
                headerItems?.let { adapter!!.setHeaderContents(it) }
                recyclerView!!.adapter = adapter
                layoutManager = GridLayoutManager(mActivity, 1)
                layoutManager!!.orientation = GridLayoutManager.HORIZONTAL
                // Only the orientation of the GridLayoutManager is used. The RecyclerView actually
                // gets a TabScroll with that orientation, not reversed, and span 1.
                recyclerView!!.layoutManager = TabScroll(mActivity!!,
                        layoutManager!!.orientation, false, 1)
                recyclerView!!.scrollToPosition(0)
            }
            clickEnabled = true
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Example with pendingCount = 3: position 0 or headerItems.size scrolls to 0, position 2
     * scrolls to 1, position 5 scrolls to 6, and position 3 does not scroll. Exceptions here are
     * swallowed.
     */
    fun smoothScrollToTab(postion: Int) {
        try {
            if (postion == 0 || (headerItems != null && postion == headerItems!!.size)) {
                if (recyclerView != null) recyclerView!!.smoothScrollToPosition(0)
            } else {
                val dashboardTabFooterId = AppConstants.pendingCount
                if (recyclerView != null) {
                    if (postion < dashboardTabFooterId) {
                        recyclerView!!.smoothScrollToPosition(postion - 1)
                    } else if (postion > dashboardTabFooterId) {
                        recyclerView!!.smoothScrollToPosition(postion + 1)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    override fun onItemClick(position: Int, v: View?) {
        try {
            // clickEnabled blocks repeated taps. It is set back to true by the dashboard routes,
            // the default screen, setupAdapter or an exception, but not after navigateTo.
            // Offline taps do nothing.
            if (AppConfig.networkConnected && clickEnabled) {
                clickEnabled = false
                smoothScrollToTab(position)
                if (headerItems != null && headerItems!!.size > 0) {
                    // The tap position indexes headerItems directly. An out-of-range position
                    // throws, and the outer catch logs it and sets clickEnabled back to true.
                    val scrollHeaderContent = headerItems!![position]
                    AppConstants.errorCodeNone = scrollHeaderContent?.headerTypeApplicable
                    AppConstants.dividerColor = scrollHeaderContent.bGColor
                    // When the header gives no background colour, the fallback depends on the
                    // header type. A type listed in the comma-separated burgerMenuIds gets
                    // "#E7E7E7", and a type equal to errorCodeNetwork gets "#FFFFFF". Any other
                    // type keeps the empty value.
                    if (AppConstants.dividerColor.isNullOrEmpty()) {
                        if (AppConstants.burgerMenuIds.split(",").contains(AppConstants.errorCodeNone)) {
                            AppConstants.dividerColor = "#E7E7E7"
                        } else if (AppConstants.errorCodeNone == AppConstants.errorCodeNetwork) {
                            AppConstants.dividerColor = "#FFFFFF"
                        }
                    }
                    try {
                        // The header refresh runs before navigation so it reads the dividerColor
                        // and errorCodeNone values just set. Its failure is logged and does not
                        // stop navigation.
                        if (mActivity is DashboardActivity) {
                            DashboardHeaderUtils.getInstance().onActivityReady(mActivity as DashboardActivity)
                        }
                    } catch (ex: java.lang.Exception) {
                        ExceptionLogger.logException(ex)
                    }
                    val action = scrollHeaderContent?.callActionLink.toString()
                    // A tap on the defaultScreen action, compared case-insensitively, changes no
                    // route and only sets clickEnabled back to true.
                    if (!action.equals(AppConstants.defaultScreen,ignoreCase = true)){
                        val dashboardActivity = mActivity as DashboardActivity
                        if (action == AppConstants.dashboardScreen) {
                            dashboardActivity.finishOnError(true)
                            clickEnabled = true
                        } else if (action.equals("dashboard",ignoreCase = true)) {
                            dashboardActivity.navigateBack(true)
                            clickEnabled = true
                        } else {
                            dashboardActivity.popFragmentFromStack()
                            // The callback is skipped for action tags "T002" and "T005", compared
                            // case-insensitively.
                            if (listener != null && !scrollHeaderContent?.actionTag.equals("T002",ignoreCase = true) && !scrollHeaderContent?.actionTag.equals("T005",ignoreCase = true)) {
                                listener!!.onResult(true)
                            }
                            // Stored before navigateTo, so a later tap on the same action takes
                            // the finishOnError branch above.
                            AppConstants.dashboardScreen = action
                            dashboardActivity.dashboardViewModel.navigateTo(scrollHeaderContent)
                        }
                        // Remembers the header type as the last route, or defaultErrorCode when
                        // the type is empty.
                        AppConstants.lastRoute = if (!AppUtils.isNullOrEmpty(scrollHeaderContent?.headerTypeApplicable)) scrollHeaderContent?.headerTypeApplicable.toString() else AppConstants.defaultErrorCode
                    } else clickEnabled = true
                }
            }
        } catch (e: java.lang.Exception) {
            ExceptionLogger.logException(e)
            clickEnabled = true
        }
    }

    override fun init() {
        initViews()
        initListeners()
        setupAdapter()
    }

    override fun initListeners() {
        if (moreLayout != null) moreLayout!!.setOnClickListener(this)
    }

    override fun initViews() {
        recyclerView = baseView!!.findViewById(R.id.tab_rv)
        mainLayout = baseView!!.findViewById(R.id.tab_main)
        moreLayout = baseView!!.findViewById(R.id.tab_more)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tab_more -> {
                try {
                    val utilObject = Utility.Companion
                    // The tapped view is saved first, so Utility's bundle can be attached to the
                    // dialog's CommonBean through updateBundle.
                    utilObject.saveView(view)
                    val tabMoreItemDetailsFragment = TabMoreItemDetailsFragment()
                    val scrollHeaderContent = CommonBean()
                    scrollHeaderContent.bundle = utilObject.bundle
                    tabMoreItemDetailsFragment.updateBundle(scrollHeaderContent)
                    tabMoreItemDetailsFragment.wfhEssentials = wfhEssentials
                    val dashboardActivity = mActivity as DashboardActivity
                    val fragmentTransaction = dashboardActivity.supportFragmentManager.beginTransaction()
                    tabMoreItemDetailsFragment.show(fragmentTransaction, "Tab Bar Data")
                } catch (ex: java.lang.Exception) {
                    ExceptionLogger.logException(ex)
                }
            }
        }
    }
}

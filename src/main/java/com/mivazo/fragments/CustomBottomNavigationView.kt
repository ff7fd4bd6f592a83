/*
 * Fragment that shows the bottom navigation bar as a grid of items and turns taps into dashboard
 * navigation. onAttach keeps the host as a BooleanCallback, and onCreateView inflates the layout
 * and runs init, which creates empty lists and the adapter. setBnbData then fills the items and
 * action lists, and refreshNavigation sizes the grid, shows or hides the shadow and pushes the
 * items to the adapter. Column count, selected index and current screen are kept in static
 * AppConstants fields that are shared beyond this fragment. Both setBnbData and refreshNavigation
 * need onCreateView to have run first.
 */
package com.mivazo.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.AppConfig
import com.mivazo.BaseActivity
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.bnb.data.BnbViewContent
import com.mivazo.bottomnav.adapter.BottomNavigationAdapter
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.ItemClickListener
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.utilities.AnalyticsManager
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.FlagsCache
import com.mivazo.utilities.Utility

class CustomBottomNavigationView : MyJioFragment(), ItemClickListener {
    lateinit var recyclerView: RecyclerView
    private var adapter: BottomNavigationAdapter? = null
    private var itemIds: ArrayList<Int>? = null
    lateinit var ll_bottom_shadow: LinearLayout

    private var labels: ArrayList<String>? = null

    private var callback: BooleanCallback? = null
    /**
     * Holds the last non-null list given to setBnbData. A later null argument does not clear it.
     */
    private var originalContent: List<BnbViewContent>? = null
    /**
     * Passed to the dashboard view model as navigable links on each refreshNavigation.
     */
    var commonActionList: List<String>? = null
        private set

    var equalCheckActionList: List<String>? = null
        private set
    var goneList: List<String>? = null
        private set
    var defaultBnbList: List<String>? = null
        private set
    private var bnbItems: ArrayList<BnbViewContent>? = null
    private var initialized: Boolean = true


    /**
     * Needs initViews to have run, because recyclerView is lateinit and adapter is dereferenced
     * with !!. This method only ever hides the list, never shows it again.
     */
    fun refreshNavigation() {
        var flags = FlagsCache.loadFlags()
        // the bar stays hidden when no flags are loaded or "showBnb" is 0
        if (flags.isNullOrEmpty() || flags.containsKey("showBnb") && flags["showBnb"] != null && flags["showBnb"] == 0) {
            recyclerView.visibility = View.GONE

            return
        }



        // Column count for the grid. For example, 3 items give 3 columns, 8 items are capped at 5,
        // and a null or empty list also gives 5. Below six items the count comes from
        // bnbItems itself.
        var itemCount: Int = if (bnbItems != null && bnbItems!!.size > 0) {
            if (bnbItems!!.size <= 5) {
                bnbItems!!.size
            } else 5
        } else 5
        // Stored globally so the value outlives this call, and the layout manager below reads it
        // back.
        AppConstants.bnbSpanCount = itemCount

        if (mActivity == null)
            // Falls back to the attached activity. The cast throws if the host is not a
            // BaseActivity.
            mActivity = activity as BaseActivity

        val mLayoutManager = GridLayoutManager(
            mActivity,
            AppConstants.bnbSpanCount
        )
        recyclerView.layoutManager = mLayoutManager

        AppLogger.logDebug("TAG","WHITE LISTING="+bnbItems?.size+" ITEM COUNT=" + AppConstants.bnbSpanCount)

        //setting data
        if (bnbItems != null) {
            // The shadow shows only when there are items and AppConstants.featureEnabled is set.
            // The cast to DashboardActivity throws for any other host.
            if (bnbItems!!.size > 0 && AppConstants.featureEnabled) {
                (mActivity as DashboardActivity).updateBottomNavVisibility()
                ll_bottom_shadow.visibility = View.VISIBLE
            } else {
                ll_bottom_shadow.visibility = View.GONE
            }

        } else {
            ll_bottom_shadow.visibility = View.GONE
        }

        val mDashboardViewModel =
            (mActivity as DashboardActivity).dashboardViewModel
        mDashboardViewModel?.setNavigableLinks(commonActionList)
        // Passes the same list instance the fragment keeps and mutates in setBnbData.
        adapter!!.setItems(bnbItems)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Replaces every list with a new empty one, so items set earlier are dropped. Before this runs
     * bnbItems is null, and setBnbData cannot store any items.
     */
    fun initLists() {
        itemIds = ArrayList()
        bnbItems = ArrayList()
        labels = ArrayList()
    }

    /** Marks the home ("dashboard") item as the selected one, as at the dashboard's start. */
    fun selectHomeTab() {
        // Index 0 is taken to be the home item.
        AppConstants.bnbSelectedIndex = 0
        AppConstants.defaultScreen = "dashboard"
        refreshAdapter()
    }

    fun refreshAdapter() {
        if (bnbItems != null && !bnbItems!!.isEmpty() && adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Action lists are always replaced, but items only when bnbContent has entries. For example, a
     * null or empty list keeps the previous bar items while the new action lists take effect.
     */
    fun setBnbData(
        bnbContent: List<BnbViewContent>?,
        bnbCommonActionList: List<String>,
        defaultBnbList: List<String>,
        bnbGoneList: List<String>,
        bnbEqualCheckActionList: List<String>
    ) {
        initialized = true
        if (bnbContent != null) {
            originalContent = bnbContent
        }
        this.commonActionList = bnbCommonActionList
        this.defaultBnbList = defaultBnbList
        this.goneList = bnbGoneList
        this.equalCheckActionList = bnbEqualCheckActionList
        if (bnbContent != null && bnbContent.size > 0) {
            bnbItems?.clear()
            bnbItems?.addAll(bnbContent)
        }
    }

    override fun onItemClick(position: Int, v: View) {
        // When offline, the selection stays unchanged and only a toast appears.
        if (AppConfig.networkConnected) {

            // Set before the checks below, so even tapping the current screen updates the selected
            // index.
            AppConstants.bnbSelectedIndex = position
            if (mActivity is DashboardActivity) {

                if (bnbItems != null && bnbItems!!.size > 0) {
                    // A tap on the item whose link equals the current screen (ignoring case) only
                    // logs analytics. An out-of-range position or a null title throws here.
                    if (bnbItems!![position]!!.callActionLink.equals(
                            AppConstants.defaultScreen,
                            true
                        )
                    ) {
                        val t = AnalyticsManager.getInstance()
                        t.logCustomEvent(
                            "TTD_mobile_dashboard",
                            "footer clicks",
                            bnbItems!![position]?.title!!
                        )
                        return
                    }


                    Utility.prepareForNavigation(mActivity)
                    val t = AnalyticsManager.getInstance()
                    t.logCustomEvent(
                        "TTD_mobile_dashboard",
                        "footer clicks",
                        bnbItems!![position]?.title!!
                    )
                    // The dashboard item goes back instead of navigating forward.
                    if (bnbItems!![position]!!.callActionLink.equals( "dashboard" ,true)) {
                        (mActivity as DashboardActivity).navigateBack(true)
                    } else {
                        // The host gets onResult(false) before navigating, for every action tag
                        // except T002 and T005 (ignoring case).
                        if (callback != null && !bnbItems!![position]!!.actionTag.equals(
                                "T002",
                                true
                            ) && !bnbItems!![position]!!.actionTag.equals("T005", true)
                        )
                            callback!!.onResult(false)
                        (mActivity as DashboardActivity).dashboardViewModel.navigateTo(
                            bnbItems!![position] as Any
                        )

                        // A failure while updating bar visibility is logged, so the tap does not
                        // crash.
                        try {
                            (mActivity as DashboardActivity).updateBottomNavVisibility()
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }

                    }
                }
            }

        } else {
            Toast.makeText(mActivity, "No Internet Connection", Toast.LENGTH_LONG).show()
        }

    }


    override fun init() {
        initLists()
        initViews()
    }


    override fun initListeners() {

    }


    override fun initViews() {
        recyclerView = baseView.findViewById<RecyclerView>(R.id.recycler_view)!!
        ll_bottom_shadow = baseView.findViewById<LinearLayout>(R.id.ll_bottom_shadow)!!
        if (mActivity == null)
            mActivity = activity as BaseActivity
        adapter = BottomNavigationAdapter(
            mActivity!!,
            this,
            mActivity!!.resources.displayMetrics.widthPixels
        )
        recyclerView.adapter = adapter
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The nullable cast still throws ClassCastException if the host activity does not
        // implement BooleanCallback.
        callback = activity as BooleanCallback?
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Inflation or init errors are logged rather than thrown, and whatever baseView holds is
        // returned.
        try {
            baseView = inflater.inflate(
                R.layout.custom_bottom_navigation_view_layout,
                container,
                false
            )
            init()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

        return baseView
    }

    companion object {

        /**
         * Both checks ignore case. For example, with checkUrl "cart" and loadedUrl
         * "shop/cart/items", the result is true when the list lacks loadedUrl and false when it
         * holds it, since exact equality is then required. Login-identifier URLs always give
         * false. List membership is case-sensitive.
         */
        fun isNavigationUrl(
            mBottomNavigationItemList: List<String>?,
            loadedUrl: String,
            checkUrl: String
        ): Boolean {
            if (loadedUrl.lowercase().contains(
                    (checkUrl + "").lowercase()
                ) && !loadedUrl!!.lowercase().contains("customer/account/login?identifier=")
            ) {
                return if (mBottomNavigationItemList != null && mBottomNavigationItemList.size > 0 && mBottomNavigationItemList.contains(
                        loadedUrl
                    )
                    && !loadedUrl.lowercase().contains("customer/account/login?identifier=")
                ) {
                    loadedUrl!!.lowercase() == (checkUrl + "").lowercase()

                } else {
                    true
                }
            }

            return false
        }
    }
}

/*
 * Shows a full-screen dialog with four 4-column grids: dashboard tabs, work-from-home items, and
 * the app list split into installed and not-installed apps. onCreateView inflates the layout and
 * calls init, which finds the views, wires the cross button and starts a background split of the
 * app list; when the split finishes, bindAdapters fills the grids on the main thread, and each
 * adapter is built at most once. Tapping a tab routes through DashboardActivity's view model and
 * then closes the dialog. A MoreRevealAnimationSetting stored in the bundle under REVEALKEY drives
 * both the enter and the exit animation, and without one the dialog simply appears and is
 * dismissed.
 */
package com.mivazo.bnb.DashBoardTab

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.BaseActivity
import com.mivazo.BaseDialogFragment
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.bnb.data.ScrollHeaderContent
import com.mivazo.bnb.data.WorkFromHomeEssentials
import com.mivazo.bnb.utility.MoreRevealAnimationSetting
import com.mivazo.bnb.utility.TabAnimationUtils
import com.mivazo.callbacks.BooleanCallback
import com.mivazo.callbacks.ItemClickListener
import com.mivazo.custom.TextViewMedium
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.pojo.DashboardMainContent
import com.mivazo.dashboard.pojo.Item
import com.mivazo.dashboard.utilities.DashboardHeaderUtils
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.InstalledAppsFilter
import com.mivazo.utilities.LanguageUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class TabMoreItemDetailsFragment : BaseDialogFragment(), View.OnClickListener, ItemClickListener {
    private var crossButton: AppCompatImageView? = null
    private var wfhTitle: TextViewMedium? = null
    private var categoryTitle: TextViewMedium? = null
    private var miniAppsTitle: TextViewMedium? = null
    private var root: ConstraintLayout? = null
    private var bundle: Bundle? = null
    /**
     * Set in onAttach from the host activity; onItemClick reports true through it after a normal
     * tab navigation.
     */
    private var callback: BooleanCallback? = null
    private var tabAdapter: TabMoreItemsAdapter? = null
    private var wfhAdapter: WorkFromHomeAdapter? = null
    /**
     * Set by setupJioAppsAdapter and bound to jioAppsRecycler, which shows the installed apps.
     */
    private var yetInstalledAdapter: TabMoreAppsAdapter? = null
    /**
     * Set by setupNotInstalledAdapter and bound to yetInstalledRecycler, which shows the
     * not-installed apps.
     */
    private var jioAdapter: PartnerAppsAdapter? = null
    private var tabRecycler: RecyclerView? = null
    private var wfhRecycler: RecyclerView? = null
    private var jioAppsRecycler: RecyclerView? = null
    private var yetInstalledRecycler: RecyclerView? = null
    /**
     * Starts empty and is replaced by the first list of the installed split; bindAdapters reads it
     * to build the installed grid.
     */
    var jioApps = ArrayList<Item>()
    /**
     * Replaced only when the split's second list is non-empty; otherwise it stays empty and
     * bindAdapters applies the padding branch.
     */
    var notInstalledApps = ArrayList<Item>()
    private var selectedPosition: Int = -1
    private var selectedIndex: Int = -1
    private var notInstalledTitle: TextViewMedium? = null
    private var scrollHeaderContents: List<ScrollHeaderContent?>? = null
    /**
     * Read only by bindAdapters; a null or empty list hides the work-from-home title, grid and
     * divider.
     */
    var wfhEssentials: List<WorkFromHomeEssentials?>? = null
    private var commonBean: DashboardMainContent? = null
    /**
     * Bundle key for the MoreRevealAnimationSetting; onCreateView and hideWithAnimation both test
     * for it, so the enter and exit animations run together or not at all.
     */
    private val REVEALKEY = "moreAnimSettings"
    private var viewLineWfh: View? = null
    private var viewLine: View? = null
    private var viewLineNotInstalled: View? = null
    /**
     * Holds the running split so a new initData or onDestroyView can cancel it before it touches
     * views.
     */
    private var splitJob: Job? = null

    /**
     * With a reveal setting the dialog shrinks back and is dismissed at the end; without one it is
     * dismissed at once. It is called from the cross button, after every enabled item click, and from onPause.
     */
    fun hideWithAnimation() {
        if (bundle != null && bundle!![REVEALKEY] != null) {
            TabAnimationUtils.startExitAnimation(
                mActivity,
                getRootLayout()!!,
                getBundleValue()?.get(getRevealKey()) as MoreRevealAnimationSetting,
                ContextCompat.getColor(context!!, R.color.white),
                ContextCompat.getColor(context!!, R.color.white),
                this
            )
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns the key that the enter and exit animation calls use to read the reveal setting from
     * the bundle.
     */
    fun getRevealKey(): String {
        return REVEALKEY
    }

    fun getBundleValue(): Bundle? {
        return bundle
    }

    fun getRootLayout(): ConstraintLayout? {
        return root
    }

    private fun initData() {
        // The cast assumes the host is a DashboardActivity; any other host throws here, before the
        // split starts.
        scrollHeaderContents = (mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents()
        var jioAllAppsList = BaseActivity.getAllAppsList()
        commonBean = BaseActivity.getMainContent()
        // Cancels any earlier split, so only one result can reach bindAdapters.
        splitJob?.cancel()
        splitJob = GlobalScope.launch {
            // Runs on GlobalScope's default background dispatcher, because filtering by installed
            // state queries the package manager. The app list was read before launch.
            val allAppListApp = InstalledAppsFilter.splitByInstalled(mActivity.applicationContext, jioAllAppsList)
            withContext(Dispatchers.Main) {
                // A null or empty result skips bindAdapters entirely, so the tab and app grids
                // stay unbound.
                if (allAppListApp != null && allAppListApp.size > 0) {
                    jioApps = allAppListApp.get(0)
                    if (allAppListApp.get(1) != null && allAppListApp.get(1).size > 0)
                        notInstalledApps = allAppListApp.get(1)

                    bindAdapters()
                }

            }
        }
    }

    /**
     * Builds each adapter only once, so calling it again only reapplies the installed and
     * not-installed setup, which also returns early once its adapter exists. It must run after
     * initViews, since it dereferences the recycler fields with !!.
     */
    fun bindAdapters() {
        if (wfhAdapter == null) {
            try {
                if (wfhEssentials != null && wfhEssentials!!.size > 0) {
                    // When the first item has no subtitle, nothing here changes, and the section
                    // keeps the GONE state set in initViews. A null first item throws on !!, and
                    // the catch below logs it.
                    if (!AppUtils.isNullOrEmpty(wfhEssentials!![0]!!.subTitle)) {
                        if (wfhTitle != null)
                            wfhTitle?.visibility = View.VISIBLE
                        LanguageUtility.applyTranslation(
                            mActivity,
                            wfhTitle,
                            wfhEssentials!![0]!!.subTitle,
                            wfhEssentials!![0]!!.subTitleID
                        )
                        wfhAdapter = WorkFromHomeAdapter(
                            mActivity,
                            this,
                            wfhEssentials!!
                        )
                        wfhRecycler!!.adapter = wfhAdapter
                        if (wfhRecycler!=null)
                        wfhRecycler?.visibility = View.VISIBLE
                        if (viewLineWfh!=null)
                            viewLineWfh?.visibility = View.VISIBLE
                    }
                } else {
                    if (wfhTitle!=null)
                        wfhTitle?.visibility = View.GONE
                    if (wfhRecycler!=null)
                        wfhRecycler?.visibility = View.GONE
                    if (viewLineWfh!=null)
                   viewLineWfh?.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
                ExceptionLogger.logException(e)
            }

        }
        if (tabAdapter == null) {
            try {
                // Only the first header entry supplies the section title. The adapter below still
                // receives the whole list, outside this try.
                if (null != scrollHeaderContents && !AppUtils.isNullOrEmpty(scrollHeaderContents!![0]!!.subTitle)
                ) {
                    LanguageUtility.applyTranslation(
                        mActivity,
                        miniAppsTitle,
                        scrollHeaderContents!![0]!!.subTitle,
                        scrollHeaderContents!![0]!!.subTitleID
                    )
                }
            } catch (e: java.lang.Exception) {
                ExceptionLogger.logException(e)
            }
            tabAdapter = TabMoreItemsAdapter(mActivity, this, scrollHeaderContents!!)
            tabRecycler!!.adapter = tabAdapter
        }

        setupJioAppsAdapter(jioApps)

        // With no not-installed apps, the installed grid gets a 16/10/16 padding and an 80 bottom
        // padding (dimension resources) instead of a second section.
        if (notInstalledApps != null && notInstalledApps!!.size > 0) {
                setupNotInstalledAdapter(notInstalledApps)
        } else {
            val padding = mActivity!!.getResources().getDimensionPixelOffset(R.dimen.scale_16dp)
            val paddingTop = mActivity!!.getResources().getDimensionPixelOffset(R.dimen.scale_10dp)
            val paddingBottom = mActivity!!.getResources().getDimensionPixelOffset(R.dimen.scale_80dp)
            jioAppsRecycler!!.setPadding(padding, paddingTop, padding, paddingBottom)
        }
    }
    private fun setupNotInstalledAdapter(apps: ArrayList<Item>?) {
        try {
            // The guard keeps the first adapter; later calls with different apps are ignored.
            if (jioAdapter == null) {
                if (apps != null && apps.size > 0) {
                    try {
                        if (null != commonBean && !AppUtils.isNullOrEmpty(commonBean!!.viewMoreTitle)
                        ) {
                            LanguageUtility.applyTranslation(
                                mActivity,
                                notInstalledTitle,
                                commonBean!!.viewMoreTitle,
                                commonBean!!.viewMoreTitleID
                            )
                            viewLineNotInstalled!!.visibility = View.VISIBLE
                        }
                    } catch (e: java.lang.Exception) {
                        ExceptionLogger.logException(e)
                    }

                    // These visibility calls run whether or not a title was found, so the section
                    // shows even with an untranslated, empty title.
                    viewLineNotInstalled!!.visibility = View.VISIBLE
                    notInstalledTitle!!.visibility = View.VISIBLE
                    yetInstalledRecycler!!.visibility = View.VISIBLE
                    jioAdapter = PartnerAppsAdapter(mActivity, this, apps)
                    yetInstalledRecycler!!.adapter = jioAdapter
                } else {
                    yetInstalledRecycler!!.visibility = View.GONE
                    notInstalledTitle!!.visibility = View.GONE
                    viewLineNotInstalled!!.visibility = View.GONE
                }
            }
        } catch (ex: java.lang.Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    private fun setupJioAppsAdapter(apps: ArrayList<Item>?) {
        try {
            // The same one-shot guard applies: once the installed grid's adapter exists, later app
            // lists are ignored.
            if (yetInstalledAdapter == null) {
                if (apps != null && apps.size > 0) {
                    try {
                        if (null != commonBean && !AppUtils.isNullOrEmpty(commonBean!!.subTitle)
                        ) {
                            LanguageUtility.applyTranslation(
                                mActivity,
                                categoryTitle,
                                commonBean!!.subTitle,
                                commonBean!!.subTitleID
                            )
                            viewLine!!.visibility = View.VISIBLE
                        }
                    } catch (e: java.lang.Exception) {
                        ExceptionLogger.logException(e)
                    }

                    viewLine!!.visibility = View.VISIBLE
                    categoryTitle!!.visibility = View.VISIBLE
                    jioAppsRecycler!!.visibility = View.VISIBLE
                    yetInstalledAdapter = TabMoreAppsAdapter(mActivity, this, apps)
                    jioAppsRecycler!!.adapter = yetInstalledAdapter
                } else {
                    jioAppsRecycler!!.visibility = View.GONE
                    categoryTitle!!.visibility = View.GONE
                    viewLine!!.visibility = View.GONE
                    // Also hides the divider of the not-installed section when there are no
                    // installed apps.
                    viewLineNotInstalled!!.visibility = View.GONE
                }
            }
        } catch (ex: java.lang.Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Must be called before onCreateView for the enter animation to run. The bundle lives only in
     * this field and not in the fragment's arguments.
     */
    fun updateBundle(bean: CommonBean) {
        bundle = bean.bundle
    }

    /** An app grid item was launched or its store page opened: the dialog closes. */
    fun onItemClicked() {
        hideWithAnimation()
    }

    /**
     * Ignored entirely while the tab strip has clicks disabled. Otherwise the dialog always starts its
     * exit animation at the end, whichever branch runs.
     */
    override fun onItemClick(position: Int, view: View?) {
        try {
            // `!= false` treats a missing tab fragment (a null value) as clicks enabled.
            if ((mActivity as DashboardActivity).dashBoardTabFragment?.clickEnabled != false) {

                smoothScrollToTab(position)
                if ((mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents() != null && (mActivity as DashboardActivity)
                        .dashboardViewModel.getScrollHeaderContents()!!.size > 0
                ) {
                    // This global is assigned before DashboardHeaderUtils.onActivityReady runs, so
                    // that call sees the tapped tab's header type.
                    AppConstants.errorCodeNone =
                        (mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents()!![position]!!.headerTypeApplicable
                    try {
                        if (mActivity is DashboardActivity)
                            DashboardHeaderUtils.getInstance().onActivityReady(mActivity as DashboardActivity)
                    } catch (ex: java.lang.Exception) {
                        ExceptionLogger.logException(ex)
                    }

                    // A link equal to moreTabActionLink (ignoring case) navigates nowhere; the
                    // dialog just closes.
                    if (!(mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents()!![position]!!.callActionLink.equals(
                            AppConstants.moreTabActionLink,
                            true
                        )
                    ) {
                        // This comparison is case-sensitive against the last recorded link, while
                        // the "dashboard" check below ignores case.
                        if ((mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents()!![position]?.callActionLink.equals(
                                AppConstants.dashboardScreen
                            )
                        ) {
                            (mActivity as DashboardActivity).finishOnError(true)
                        } else if ((mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents()!![position]!!.callActionLink.equals("dashboard", true)) {
                            (mActivity as DashboardActivity).navigateBack(true)
                        } else {
                            (mActivity as DashboardActivity).popFragmentFromStack()
                            // The callback fires unless the action tag matches either of the two
                            // listed tags, ignoring case.
                            if (callback != null && !(mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents()!![position]!!.actionTag.equals(
                                    "T002",
                                    true
                                ) && !(mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents()!![position]!!.actionTag.equals(
                                    "T005",
                                    true
                                )
                            ) {
                                callback!!.onResult(true)
                            }
                            // Recorded so that a later tap on the same item takes the
                            // finishOnError branch above.
                            AppConstants.dashboardScreen =
                                (mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents()!![position]!!.callActionLink
                            (mActivity as DashboardActivity).dashboardViewModel.navigateTo(
                                (mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents()!![position] as Any
                            )
                        }
                    }
                }
                // Reached for every tab whose row exists. An exception thrown above, such as from
                // a position outside the list, skips it and leaves the dialog open.
                hideWithAnimation()
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * The order matters: views must exist before the listener is attached and before initData
     * binds adapters.
     */
    fun init() {
        initViews()
        initListeners()
        initData()
    }

    fun initListeners() {
        crossButton!!.setOnClickListener(this)
    }

    fun initViews() {
        root = contentView.findViewById(R.id.root)
        crossButton = contentView.findViewById(R.id.cross_btn)
        tabRecycler = contentView.findViewById(R.id.recycler_view_for_tab)
        miniAppsTitle = contentView.findViewById(R.id.tv_mini_apps_title)
        wfhTitle = contentView.findViewById(R.id.tv_wfh_essentials_apps_title)
        wfhTitle?.visibility = View.GONE
        categoryTitle = contentView.findViewById(R.id.txt_category_title)
        notInstalledTitle = contentView.findViewById(R.id.tv_app_yet_installed_title)
        viewLineWfh = contentView.findViewById(R.id.view_line_wfh_essentials)
        viewLineWfh?.visibility = View.GONE
        viewLine = contentView.findViewById(R.id.view_line)
        viewLineNotInstalled = contentView.findViewById(R.id.view_line_apps_yet_to_installed)

        wfhRecycler = contentView.findViewById(R.id.recycler_view_for_wfh_essentials)
        // Every grid uses 4 columns.
        wfhRecycler!!.layoutManager = GridLayoutManager(mActivity, 4)
        wfhRecycler?.visibility=View.GONE

        tabRecycler!!.layoutManager = GridLayoutManager(mActivity, 4)
        jioAppsRecycler = contentView.findViewById(R.id.recycler_view_for_jio_apps)
        jioAppsRecycler!!.layoutManager = GridLayoutManager(mActivity, 4)
        yetInstalledRecycler = contentView.findViewById(R.id.recycler_view_for_yet_installed_jio_apps)
        yetInstalledRecycler!!.layoutManager = GridLayoutManager(mActivity, 4)

    }

    /**
     * Scrolls the dashboard's tab strip to keep the chosen tab in view. Position 0 or a position
     * equal to the list size scrolls to 0. Otherwise the target is one step toward the pending
     * count, and a position equal to it scrolls nowhere. For example, with pendingCount 5,
     * position 3 scrolls to 2, position 7 to 8, and position 5 does not scroll.
     */
    private fun smoothScrollToTab(position: Int) {
        try {
            if (position == 0 || (mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents() != null && position == (mActivity as DashboardActivity).dashboardViewModel.getScrollHeaderContents()!!.size) {
                (mActivity as DashboardActivity).dashBoardTabFragment?.recyclerView?.smoothScrollToPosition(
                    0
                )
                return
            }
            // Position 0 has already returned above, so this branch never asks for -1.
            if (position < AppConstants.pendingCount) {
                (mActivity as DashboardActivity).dashBoardTabFragment?.recyclerView?.smoothScrollToPosition(
                    position - 1
                )
                return
            }
            if (position > AppConstants.pendingCount) {
                (mActivity as DashboardActivity).dashBoardTabFragment?.recyclerView?.smoothScrollToPosition(
                    position + 1
                )
                return
            }
        } catch (ex: java.lang.Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The host activity must implement BooleanCallback; otherwise the cast throws a
        // ClassCastException on attach.
        callback = activity as BooleanCallback
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cross_btn -> {
                hideWithAnimation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the dim theme
        // to apply.
        setStyle(STYLE_NO_TITLE, R.style.NoTittleWithDimDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // requestFeature has to run before the dialog's content is set, so it is done right after
        // creation.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contentView = inflater.inflate(R.layout.fragments_tab_more_item_details, container, false)
        init()
        // The enter animation runs only when updateBundle supplied a reveal setting; otherwise the
        // dialog appears without animation.
        if (bundle != null && bundle!![REVEALKEY] != null) {
            TabAnimationUtils.startEnterAnimation(
                mActivity,
                getRootLayout()!!,
                getBundleValue()?.get(getRevealKey()) as MoreRevealAnimationSetting,
                ContextCompat.getColor(context!!, R.color.white),
                ContextCompat.getColor(context!!, R.color.white)
            )
        }

        return contentView
    }

    override fun onPause() {
        super.onPause()
        try {
            // Any pause, such as leaving the app, closes the dialog, either animated or by
            // dismissAllowingStateLoss.
            hideWithAnimation()
        } catch (ex: java.lang.Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops a pending split from calling bindAdapters on views that are being
        // torn down.
        splitJob?.cancel()
        splitJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // The dialog window is stretched to full screen here, after super.onStart has shown
            // the dialog, so that its window exists and the size set here holds.
            dialog.window?.setLayout(width, height)
        }
    }
}

/*
 * Shows the dashboard's side menu: a header with a title, profile image and close icon, plus a
 * RecyclerView list of menu rows, both fed by LiveData from an activity-scoped MenuViewModel.
 * onActivityCreated runs init, which sets the version label, fetches the ViewModel, starts
 * observing the menu list and header list, and wires click listeners. refreshMenu and
 * onDrawerToggled observe again or redraw from the stored lists. Received items are copied into
 * viewContents and headerContents, which the adapter and onClick then read. Most methods catch
 * exceptions and log them instead of letting them propagate.
 */
package com.mivazo.dashboard.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.JioMartApplication
import com.mivazo.MyJioFragment
import com.mivazo.R
import com.mivazo.ViewIds
import com.mivazo.custom.TextViewMedium
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.databinding.MenuBinding
import com.mivazo.menu.adapter.DynamicBurgerMenuAdapter
import com.mivazo.menu.model.MenuViewModel
import com.mivazo.menu.pojo.HeaderContent
import com.mivazo.menu.pojo.ViewContent
import com.mivazo.menu.utility.MenuTypeHolder
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.ImageHelper
import com.mivazo.utilities.OverlayPrefs
import com.mivazo.utilities.ShortcutHelper

class BurgerMenuFragment : MyJioFragment(), View.OnClickListener {
    var binding: MenuBinding? = null
        private set
    private var menuViewModel: MenuViewModel? = null
    private var adapter: DynamicBurgerMenuAdapter? = null
    /**
     * The same list instance is refilled in place on every menu update and handed to the adapter,
     * so it is never swapped for a new list.
     */
    private var viewContents: MutableList<ViewContent>? = ArrayList()
    /**
     * Any pending callbacks or messages on this handler are dropped whenever a new non-null menu
     * list arrives.
     */
    val handler: Handler? = Handler()
    /**
     * Holds the latest non-empty header list; onClick reads only its first entry.
     */
    var headerContents: MutableList<HeaderContent> = ArrayList()
        private set

    /**
     * On API 25 (N_MR1) and up, with an attached activity, calls ShortcutHelper.clearBurgerMenu
     * with the application context. It runs after each menu list arrives. A failure is logged, and
     * a failure while logging is logged once more.
     */
    private fun applyStatusBarStyle() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && mActivity != null) {
                ShortcutHelper.getInstance().clearBurgerMenu(mActivity!!.applicationContext)
            }
        } catch (e: Exception) {
            try {
                ExceptionLogger.logException(e)
            } catch (e1: Exception) {
                ExceptionLogger.logException(e1)
            }
        }

    }

    fun prepareMenu() {}

    /**
     * The drawer was opened or closed: the header and list are redrawn. Does nothing until the
     * first menu list has created the adapter.
     */
    fun onDrawerToggled() {
        // The adapter is created only by the first non-null menu list, so a toggle before that has
        // nothing to redraw.
        if (adapter != null) {
            observeHeaderContent()
            adapter?.notifyDataSetChanged()
        }
    }

    /** After logout the menu is reloaded for the guest user type. */
    fun onLogout() {
        refreshMenu()
    }

    /**
     * Reloads the version label and then subscribes to both lists again; any exception is only
     * written to the debug log.
     */
    fun refreshMenu() {
        try {
            AppLogger.logDebug(javaClass.simpleName, "menu1 refreshMenu")
            initViews()
            prepareMenu()
            observeViewContents()
            observeHeaderContent()
        } catch (e: Exception) {
            AppLogger.logDebug(BurgerMenuFragment::class.java.simpleName, "" + e.message)
        }
    }

    fun observeHeaderContent() {
        try {
            menuViewModel?.getHeaderList()?.removeObservers(this)
            if (menuViewModel != null)
                // This observer is tied to this fragment's lifecycle. Each call replaces the
                // previous observer, and notifyMenuChanged and refreshMenu both call it again.
                menuViewModel!!.getHeaderList().observe(this, Observer { headers ->
                    try {
                        // Null entries are dropped, and a null or empty list leaves the previous
                        // header and headerContents unchanged.
                        val value = headers?.filterNotNull()
                        if (value != null && value.isNotEmpty()) {
                            headerContents.clear()
                            headerContents.addAll(value)
                            // Only when these two tags match is the stored full display name
                            // appended to the first title as "title, name"; otherwise the title is
                            // shown alone.
                            if (AppConstants.gestureTagPrimary == AppConstants.logTag) {
                                val name =
                                    if (!AppUtils.isNullOrEmpty(
                                            OverlayPrefs.getString(
                                                mActivity,
                                                "display_name_full",
                                                ""
                                            )
                                        )
                                    ) "${value[0].title}, ${
                                        OverlayPrefs.getString(
                                            mActivity,
                                            "display_name_full",
                                            ""
                                        )
                                    }" else value[0].title
                                // Text longer than 25 characters is cut: a 40-character title
                                // becomes its first 25 characters plus "...", 28 characters in
                                // all.
                                if (!AppUtils.isNullOrEmpty(name) && name.length > 25)
                                    binding?.headerTitle?.text =
                                        name.substring(0, Math.min(name.length, 25)) + "..."
                                else
                                    binding?.headerTitle?.text = name
                            } else
                                binding?.headerTitle?.text = value[0].title

                            // A non-blank iconURL is loaded through ImageHelper; a blank one falls
                            // back to the bundled profile drawable.
                            if (!AppUtils.isNullOrEmpty(value[0].iconURL))
                                ImageHelper.getInstance().setDefaultMenuImage(mActivity, binding?.profileImage, value[0].iconURL)
                            else
                                binding?.profileImage?.setImageResource(R.drawable.ic_profile_jio_mart)

                            // The close icon follows the same rule with iconRes, falling back to
                            // the bundled white close drawable.
                            if (!AppUtils.isNullOrEmpty(value[0].iconRes))
                                ImageHelper.getInstance().setDefaultMenuImage(mActivity, binding?.closeImage, value[0].iconRes)
                            else
                                binding?.closeImage?.setImageResource(R.drawable.close_white_img)

                        }
                    } catch (ex: Exception) {
                        ExceptionLogger.logException(ex)
                    }
                })

        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }

    }

    fun observeViewContents(){
        try {
            AppLogger.logError(
                this@BurgerMenuFragment.javaClass.simpleName,
                "BurgerMenu " + MenuTypeHolder.getInstance().menuTypeName)
            // The list is requested with the primary gesture tag and the header menu type; a null
            // LiveData is skipped by the safe call.
            if (menuViewModel != null)
                menuViewModel!!.getMenuList(AppConstants.gestureTagPrimary, AppConstants.MENU_HEADER_TYPE)
                    ?.observe(this, Observer { viewConts ->
                        if (viewConts!=null){
                            // Clears all pending work on the handler before the list is rebuilt.
                            handler?.removeCallbacksAndMessages(null)
                            try {
                                AppLogger.logError(
                                        this@BurgerMenuFragment.javaClass.simpleName,
                                        "BurgerMenu menuList:" + viewConts.size
                                )
                                // Null entries are filtered out while refilling the shared list.
                                viewContents?.clear()
                                viewContents?.addAll(viewConts.filterNotNull())
                                // trailing placeholder row after the menu items
                                val viewContentEmpty: ViewContent = ViewContent()
                                viewContentEmpty.actionTag = "EMPTY_VIEW"
                                viewContentEmpty.viewType = 4
                                // Because of this row, a list of 5 items yields 6 rows.
                                viewContents?.add(viewContentEmpty)
                                applyStatusBarStyle()
                                // The first non-null list creates the adapter and attaches it with
                                // a vertical LinearLayoutManager. Later lists only pass the
                                // refilled list to setMenuItems.
                                if (adapter == null) {
                                    // mActivity!! throws when the fragment is detached; the catch
                                    // below logs it and the adapter stays null.
                                    adapter = DynamicBurgerMenuAdapter(mActivity!!)
                                    adapter?.setMenuItems(viewContents!!)
                                    val layoutManager = LinearLayoutManager(mActivity)
                                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                                    baseView.findViewById<RecyclerView>(ViewIds.menuRecyclerView)?.layoutManager = layoutManager


                                    if (baseView != null && baseView.findViewById<RecyclerView>(ViewIds.menuRecyclerView) != null)
                                    baseView.findViewById<RecyclerView>(ViewIds.menuRecyclerView)?.adapter = adapter
                                }else
                                    adapter?.setMenuItems(viewContents!!)

                            } catch (ex: Exception) {
                                ExceptionLogger.logException(ex)
                            }

                        }
                    })

        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }

    }


    override fun init() {
        try {
            // Nothing runs until the base view exists, so init is a no-op before onCreateView has
            // set it.
            if (isBaseViewInitilised()) {
                initViews()
                initListeners()
                prepareMenu()
                (mActivity as DashboardActivity).updateTabLayouts(0)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun initListeners() {
        try {
            // Scoped to the activity, so every fragment of that activity gets the same instance.
            // It must be assigned before the observe methods run, because they do nothing while it
            // is null.
            menuViewModel = ViewModelProviders.of(mActivity!!).get(MenuViewModel::class.java)
            if (menuViewModel != null) {
                observeViewContents()
                observeHeaderContent()
            }
            // All four views send their clicks to onClick below.
            baseView.findViewById<ConstraintLayout>(ViewIds.menuConstraintLayout)?.setOnClickListener(this)
            baseView.findViewById<AppCompatImageView>(ViewIds.menuImageView)?.setOnClickListener(this)
            baseView.findViewById<RelativeLayout>(ViewIds.menuRelativeLayout)?.setOnClickListener(this)
            baseView.findViewById<TextViewMedium>(ViewIds.menuTextView)?.setOnClickListener(this)


        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

    }

    override fun initViews() {
        // INVISIBLE, not GONE, so the label keeps its space in the layout when there is no version
        // name.
        if (AppUtils.isNullOrEmpty(JioMartApplication.versionName)) {
            binding?.versionText?.visibility = View.INVISIBLE
        } else {
            binding?.versionText?.visibility = View.VISIBLE
            binding?.versionText?.text = activity?.getString(R.string.version) + " " + JioMartApplication.versionName
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onClick(v: View?) {
        try {
            when (v?.id) {
                R.id.btn_profile_navigation, R.id.lnr_profile -> {
                    // Header clicks are ignored until a non-empty header list has arrived.
                    if (headerContents.isNullOrEmpty()) return
                    // The default colour is written into the stored header itself, so later clicks
                    // and navigateTo see it too.
                    if (AppUtils.isNullOrEmpty(headerContents[0].iconColor))
                        headerContents[0].iconColor = "#008ecc"
                    (mActivity as DashboardActivity).dashboardViewModel.navigateTo(headerContents[0])
                    // The drawer is closed after navigating only when these two tags match;
                    // otherwise it stays open.
                    if(AppConstants.gestureTagPrimary == AppConstants.gestureTagSecondary){
                        (mActivity as DashboardActivity).dashboardViewModel.closeDrawerIfShown()
                    }
                }
                // Only closes the drawer; headerContents is not read.
                R.id.close_img -> {
                    (mActivity as DashboardActivity).dashboardViewModel.closeDrawerIfShown()
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        try {
            // The inflated root is kept in baseView, which the other methods search with
            // findViewById; the binding wraps this same view.
            baseView = inflater.inflate(R.layout.fragment_menu, container, false)
            binding = MenuBinding.inflate(baseView)
            if (mActivity != null) {
                baseView.setBackgroundColor(
                    ContextCompat.getColor(
                        mActivity!!,
                        R.color.white
                    )
                )
            }
            // The superclass is called only after baseView and binding are set.
            super.onCreateView(inflater, container, savedInstanceState)
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }

        // baseView is returned even if a step above threw and was logged.
        return baseView
    }
}

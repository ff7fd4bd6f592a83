/*
 * Drives a RecyclerView drawer menu built from ViewContent items. It picks the holder layout from
 * each item's viewType (main, banner, header or empty) and binds the item's content. A click on a
 * main item closes the drawer, resets dashboard state and sets the offline flag. After 220 ms it
 * then navigates either to a second-level menu bean or to the item itself. setMenuItems supplies
 * the list, and clicks assume the hosting activity is a DashboardActivity.
 */
package com.mivazo.menu.adapter

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.bean.CommonBean
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardActionHandler
import com.mivazo.databinding.BurgerMenuItemBaseBinding
import com.mivazo.databinding.ListItemDynamicBurgerMenuBinding
import com.mivazo.databinding.MenuItemBannerBinding
import com.mivazo.menu.fragment.SecondLevelMenuFragment
import com.mivazo.menu.pojo.ViewContent
import com.mivazo.menu.viewholder.DynamicBurgerMenuViewHolder
import com.mivazo.menu.viewholder.GenericViewHolder
import com.mivazo.menu.viewholder.MenuBannerViewHolder
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import java.util.ArrayList

class DynamicBurgerMenuAdapter(activity: BaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var menuItems: List<ViewContent>? = null
    private var currentViewHolder: RecyclerView.ViewHolder? = null
    private var selectedPosition = 0
    private var activity: BaseActivity? = null

    init {
        this.activity = activity
    }

    /**
     * Returns true when either callActionLink or commonActionURL equals "user_guide", ignoring
     * case.
     */
    private fun isUserGuideItem(content: ViewContent): Boolean {
        return if (content.callActionLink.equals("user_guide", true) ||
            content.commonActionURL.equals("user_guide", true)
        ) {
            true
        } else
            false
    }


    /**
     * A null list is replaced by an empty one here, so the count is 0 before setMenuItems runs;
     * getItemViewType and onBindViewHolder rely on this when they use !!.
     */
    override fun getItemCount(): Int {
        if (menuItems == null) menuItems = ArrayList()
        return menuItems!!.size
    }

    /**
     * A null viewType becomes 0, which matches no MenuViewType, so onCreateViewHolder falls back
     * to the empty view.
     */
    override fun getItemViewType(position: Int): Int {
        return menuItems!![position].viewType ?: 0
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    fun setMenuItems(mViewContent: List<ViewContent>) {
        this.menuItems = mViewContent
        notifyDataSetChanged()
    }


    /**
     * Also called from the delayed navigation in onItemClick; it rebinds every row.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }


    /**
     * Chooses the binding by the item's viewType, and the `is` check skips binding when the holder
     * type doesn't match; EMPTY_VIEW and unknown types bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (menuItems!![position].viewType) {
            MenuViewType.MAIN_VIEW.type -> {
                if (holder is DynamicBurgerMenuViewHolder) {
                    holder.binding.setContent(menuItems!![position])
                    holder.binding.setContext(activity)
                    // The listener captures the position from bind time, and onItemClick looks the
                    // item up again by that index.
                    holder.binding.root.setOnClickListener {
                        onItemClick(position)
                    }
                }
            }
            MenuViewType.BANNER_VIEW.type -> {
                if (holder is MenuBannerViewHolder) {
                    holder.bind(menuItems!![position])
                }
            }

            MenuViewType.HEADER_VIEW.type -> {
                if (holder is HeaderViewHolder) {
                    holder.binding.setContent(menuItems!![position])
                    holder.binding.setContext(activity)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The numbers, not the declaration order, are what getItemViewType returns and what
     * onCreateViewHolder compares against.
     */
    enum class MenuViewType(val type: Int) {
        MAIN_VIEW(1),
        EMPTY_VIEW(4),
        BANNER_VIEW(2),
        HEADER_VIEW(3);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // It is reset so that a holder from an earlier call is never returned when this viewType
        // matches no branch or inflation throws.
        currentViewHolder = null
        try {
            if (viewType == MenuViewType.MAIN_VIEW.type) {
                val itemView = LayoutInflater.from(activity!!.applicationContext)
                    .inflate(R.layout.list_item_dynamic_burger_menu, parent, false)
                val itemBinding = ListItemDynamicBurgerMenuBinding.inflate(itemView)
                currentViewHolder = DynamicBurgerMenuViewHolder(itemBinding)
            } else if (viewType == MenuViewType.BANNER_VIEW.type) {
                val itemBannerView = LayoutInflater.from(activity!!.applicationContext)
                    .inflate(R.layout.menu_item_banner, parent, false)
                val itemBinding: MenuItemBannerBinding = MenuItemBannerBinding.bind(itemBannerView)
                currentViewHolder =  MenuBannerViewHolder(activity!!, itemBinding)
            } else if (viewType == MenuViewType.EMPTY_VIEW.type) {
                // The empty layout is inflated with the activity's layoutInflater, while the other
                // layouts use the application context.
                val emptyView = (activity)?.layoutInflater?.inflate(R.layout.empty_view_for_menu, parent, false)
                currentViewHolder = GenericViewHolder(emptyView!!)
            } else if (viewType == MenuViewType.HEADER_VIEW.type) {
                val itemHeaderView = LayoutInflater.from(activity!!.applicationContext)
                    .inflate(R.layout.list_header_item_burger_menu, parent, false)
                val itemHeaderBinding: BurgerMenuItemBaseBinding = BurgerMenuItemBaseBinding.bind(itemHeaderView)
                currentViewHolder = HeaderViewHolder(itemHeaderBinding)
            }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

        // Fall back to an empty view when no holder could be created
        var viewHolder = currentViewHolder
        // For example, viewType 0 or any failed inflation leaves this null, so an empty-view
        // holder is returned instead.
        if (viewHolder == null) {
            val emptyView = activity?.layoutInflater?.inflate(R.layout.empty_view_for_menu, parent, false)
            viewHolder = GenericViewHolder(emptyView!!)
        }
        return viewHolder
    }

    fun onItemClick(position: Int) {

        try {
            AppLogger.logDebug(this.javaClass.simpleName, "menu1 onItemClick position:" + position)
            (activity as DashboardActivity).dashboardViewModel.closeDrawerIfShown()
            (activity as DashboardActivity).resetState()
            // With no list, the click only triggers a redraw and never navigates.
            if (menuItems == null) {
                this.notifyDataSetChanged()
                return
            }
            if (menuItems!!.size > 0) {
                val content = menuItems!![position]


                try {
                    // The flag is set on every click: it is true only when commonActionURL equals
                    // this value ignoring case, otherwise false.
                    val isOfflineMode: Boolean = content.commonActionURL.equals("jio_care", true)
                    AppConstants.offlineMode = isOfflineMode
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }


                // Items with a non-empty subMenu open a second-level menu, except user-guide
                // items, which navigate directly like items without a submenu.
                if (content.subMenu != null && content.subMenu!!.size > 0 && !isUserGuideItem(content)) {

                    // The clicked item travels as a Serializable under "MENU_BEAN", on the bean
                    // and also as the fragment's arguments.
                    val bundle = Bundle()
                    bundle.putSerializable("MENU_BEAN", content)
                    val bean = CommonBean().run {
                        this.actionTag = "T001"
                        this.commonActionURL = "second_level_menu"
                        this.callActionLink = "second_level_menu"
                        this.bundle = bundle
                        // The dashboard opens a fragment carried on the bean for this link.
                        this.fragment = SecondLevelMenuFragment().also { it.arguments = bundle }
                        this.title = content.title
                        this.titleID = content.titleID
                        this.headerTypeApplicable = content.headerTypeApplicable
                        this
                    }
                    // Navigation runs 220 ms after the drawer closes; the isFinishing check covers
                    // an activity closed during that delay.
                    Handler().postDelayed({
                        try {
                            if (activity != null && !activity!!.isFinishing) {
                                (activity as DashboardActivity).dashboardViewModel.navigateTo(bean)
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }, 220L)

                    // Returning here means the trailing notifyDataSetChanged only runs when the
                    // list is empty.
                    return

                }
                Handler().postDelayed({
                    try {
                        // Direct navigation needs a non-empty actionTag; otherwise the click does
                        // nothing beyond closing the drawer and setting the flag.
                        if (activity != null && !activity!!.isFinishing && !AppUtils.isNullOrEmpty(content?.actionTag)) {
                            // pendingAction is cleared before navigating, and the clicked position
                            // is recorded as selected only after navigateTo returns without
                            // throwing.
                            DashboardActionHandler.pendingAction = null
                            (activity as DashboardActivity).dashboardViewModel
                                .navigateTo(content!!)
                            setSelectedPosition(position)
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }, 220L)
                return

            }
            this.notifyDataSetChanged()

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

    }

    /**
     * This is an inner class so it can be created in onCreateViewHolder; the exposed binding
     * receives the content and context in onBindViewHolder.
     */
    inner class HeaderViewHolder(val binding: BurgerMenuItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows up to five bottom-navigation tabs from a list of BnbViewContent and reports taps to an
 * ItemClickListener. setItems stores the list and sizes the activity's view2 to one tab's width,
 * and getItemCount decides how many tabs appear. onBindViewHolder translates each title, tags the
 * row with its position and styles it as selected or unselected; onClick reads that tag back to
 * report the tap. The selection fields are reset when position 0 binds and updated as each
 * selected tab binds. The Context must be a DashboardActivity, because setItems and
 * isBurgerMenuUrl cast it.
 */
package com.mivazo.bottomnav.adapter

import android.animation.AnimatorSet
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.R
import com.mivazo.bnb.data.BnbViewContent
import com.mivazo.callbacks.ItemClickListener
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.fragments.BurgerMenuWebViewFragment
import com.mivazo.fragments.CustomBottomNavigationView
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.ImageHelper
import com.mivazo.utilities.LanguageUtility

class BottomNavigationAdapter(private val mContext: Context,
                              private val bottomMenuItemClickedListner: ItemClickListener,
                              private val screenWidth: Int)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Replaced by setItems; while it is empty, getItemCount returns 0.
     */
    private var items: MutableList<BnbViewContent> = ArrayList()
    /**
     * One tab's width: the screen width divided by the item count, e.g. 1080 / 4 = 270.
     */
    private var itemWidth = 0
    private var lastBoundPosition = 0
    /**
     * Index of the tab last bound as selected; styleSelectedTab takes its colour from this entry,
     * so it must be set first.
     */
    private var selectedPosition = 0
    private var hasSelection = false
    private var isLastItem = false


    // Highlights the title of the selected tab
    private fun styleSelectedTab(view: View) {
        try {
            val title = view.findViewById<TextView>(R.id.menu_title)!!
            // A non-empty bGColor goes through Color.parseColor, which throws
            // IllegalArgumentException if it cannot parse the string; onBindViewHolder's handler
            // catches that, not this one.
            if (!AppUtils.isNullOrEmpty(items[selectedPosition].bGColor)) title.setTextColor(Color.parseColor(items[selectedPosition].bGColor)) else title.setTextColor(ContextCompat.getColor(mContext, R.color.ttd_grey_text))
            val jioFontRegular = ResourcesCompat.getFont(mContext, R.font.jio_type_bold)
            title.setTypeface(jioFontRegular, Typeface.NORMAL)
        } catch (e: Resources.NotFoundException) {
            ExceptionLogger.logException(e)
        }
            val animatorSet = AnimatorSet()
            view.visibility = View.VISIBLE
            animatorSet.addListener(NoOpAnimatorListener())

    }

    private fun updateContentDescription(holder: BottomMenuViewHolder,
                                         isSelected: Boolean,
                                         currentPosition: Int) {
        // Screen readers hear, for example, "Home selected" for the active tab and just "Home" for
        // the others.
        val contentDescription = if (isSelected) items[currentPosition].title + " selected" else items[currentPosition].title
        holder.getLayout().contentDescription = contentDescription
    }

    fun isBurgerMenuUrl(url: String): Boolean {
        // The URL is compared only while the dashboard shows the burger-menu web view; in every
        // other case the result is false.
        if(mContext != null && (mContext as DashboardActivity).getCurrentFragment() is BurgerMenuWebViewFragment){
            val bottomNavigationViewCompat = (mContext as DashboardActivity).getBottomNavigationView()!!
            val equalCheckActionList: List<String>? = bottomNavigationViewCompat.equalCheckActionList
            // Matches this tab's URL against the web view's current page, using the nav view's
            // equalCheckActionList.
            return CustomBottomNavigationView.isNavigationUrl(equalCheckActionList,
                (((mContext as DashboardActivity).getCurrentFragment()) as BurgerMenuWebViewFragment ).getCurrentPageUrl(), url)
        }
        return false

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomMenuViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.custom_bottom_navigation_view_item, parent, false)
       val bottomMenuViewHolder = BottomMenuViewHolder(v)
        // The adapter is the one click listener for every row; onClick gets the position from the
        // row's tag.
        bottomMenuViewHolder.getLayout().setOnClickListener(this)
        return bottomMenuViewHolder
    }



    fun setItems(menuItems: List<BnbViewContent>?) {
        // A null or empty list leaves the previous items and view2 width unchanged.
        if (!menuItems.isNullOrEmpty()) {
            items = menuItems as MutableList<BnbViewContent>
            val size = menuItems.size
            itemWidth = screenWidth / size
            // view2 is resized to exactly one tab's width and keeps its current height.
            val layoutParams = (mContext as DashboardActivity).dashboardActivityBinding.view2.layoutParams as ConstraintLayout.LayoutParams
            (mContext as DashboardActivity).dashboardActivityBinding.view2.layoutParams = ConstraintLayout.LayoutParams(itemWidth,
                    layoutParams.height)
            AppLogger.logDebug("BnbData", "BnbData : $menuItems")
        }
    }

    override fun getItemCount(): Int {
        // The bar is hidden (0 tabs) when the feature flag is off or there is a single item, and
        // is capped at five, e.g. 7 items → 5, 3 → 3, 1 → 0.
        return if (!AppConstants.featureEnabled || items.size == 1) 0 else if (items.size > 5) 5 else items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each tab its own view type, so a holder is only ever bound to
     * its own position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            this.isLastItem = position == itemCount - 1
            // Binding the first tab clears hasSelection, so the flag reflects only tabs bound from
            // position 0 onward.
            if (position == 0) {
                hasSelection = false
            }
            val bottomMenuViewHolder = holder as BottomMenuViewHolder
            LanguageUtility.applyTranslation(mContext,bottomMenuViewHolder.getTitle2(), items[position].title, items[position].titleID)
            val layout = bottomMenuViewHolder.getLayout()
            layout.tag = items[position]
            // The Int position replaces the item as the final tag, because onClick parses the tag
            // as a number.
            bottomMenuViewHolder.getLayout().tag = position
            // Without both icon URLs the row keeps only its title and tag, with no icon or
            // selected/unselected styling.
            if (AppUtils.isNullOrEmpty(items[position].resNS) || AppUtils.isNullOrEmpty(items[position].resS)) {
                return
            }
            // A tab is selected when its callActionLink equals the default screen, ignoring case,
            // or when its action URL matches the open burger-menu page.
            if (items[position].callActionLink.equals(AppConstants.defaultScreen, ignoreCase = true) || isBurgerMenuUrl(items[position].commonActionURL)) {
                hasSelection = true
                lastBoundPosition = position
                selectedPosition = position
                // Selected tabs load the resS image and unselected tabs load resNS.
                ImageHelper.getInstance().loadImageWithSize(mContext, bottomMenuViewHolder.getIcon(), items[position].resS, 0)
                styleSelectedTab(bottomMenuViewHolder.getLayout())
                updateContentDescription(bottomMenuViewHolder, true, position)
            } else {
                hasSelection = if (hasSelection) true else false
                ImageHelper.getInstance().loadImageWithSize(mContext, bottomMenuViewHolder.getIcon(), items[position].resNS, 0)
                // An unselected title is reset to grey and the semi-bold font, because the holder
                // may still carry the selected style from an earlier bind.
                bottomMenuViewHolder.getTitle2().setTextColor(ContextCompat.getColor(mContext, R.color.ttd_grey_text))
                updateContentDescription(bottomMenuViewHolder, false, position)
                val jioFontRegular = ResourcesCompat.getFont(mContext, R.font.opensans_boldsemi)
                bottomMenuViewHolder.getTitle2().setTypeface(jioFontRegular, Typeface.NORMAL)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onClick(v: View) {
        try {
            // The tag is turned into a string and parsed; a non-numeric tag throws
            // NumberFormatException, which is logged, and the listener is not called.
            val position = Integer.valueOf("" + v.tag)
            bottomMenuItemClickedListner.onItemClick(position, v)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Holds the row's views; findViewById with !! throws when the holder is created if the layout
     * lacks any of the four IDs.
     */
    class BottomMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val layout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.ll_custom_bottom_navigation_grid)!!
        private val icon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.bnb_menu_image)!!
        private val title: TextView = itemView.findViewById<TextView>(R.id.menu_title)!!
        private val couponCount: TextView = itemView.findViewById<TextView>(R.id.tv_coupon_count)!!
       fun getIcon (): AppCompatImageView {
           return icon
       }

       fun getTitle2(): TextView {
            return title
        }

        fun getLayout(): RelativeLayout {
            return layout
        }
    }
}

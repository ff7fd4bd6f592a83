/*
 * Shows the dashboard's tab bar as a RecyclerView list of ScrollHeaderContent rows and styles each
 * tab as selected or unselected. setHeaderContents replaces the list and rebinds every row.
 * onBindViewHolder treats a tab as selected when its headerTypeApplicable matches the shared
 * AppConstants.errorCodeNone. For that tab it writes the divider color, errorCodeNone and
 * selectedTabPosition back into AppConstants and passes a DashboardActivity context to
 * DashboardHeaderUtils. A click on a tab's bound layout reads the position stored in that layout's
 * tag and hands it to the ItemClickListener.
 */
package com.mivazo.bnb.DashBoardTab

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.R
import com.mivazo.bnb.data.ScrollHeaderContent
import com.mivazo.callbacks.ItemClickListener
import com.mivazo.custom.TextViewBold
import com.mivazo.custom.TextViewMedium
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.utilities.DashboardHeaderUtils
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppLogger
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.ImageHelper
import com.mivazo.utilities.LanguageUtility

class DashboardTabAdapter(
    private val context: Context,
    private val bottomMenuListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Owned copy of the tabs; callers change it only through setHeaderContents, so the
     * RecyclerView is always notified.
     */
    private val headerContents = ArrayList<ScrollHeaderContent>()

    fun setHeaderContents(items: List<ScrollHeaderContent>) {
        headerContents.clear()
        headerContents.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardTabViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_tv_tab, parent, false)
        val dashboardTabViewHolder = DashboardTabViewHolder(v)
        dashboardTabViewHolder.boundLayout.setOnClickListener(this)
        return dashboardTabViewHolder
    }

    override fun getItemCount(): Int {
        // A list with fewer than two tabs shows no rows at all: 3 items give 3 rows, while 1 item
        // gives 0.
        return if (headerContents.size > 1) headerContents.size else 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position and
     * keeps that position's padding and styling.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Sets the title, sizing, padding and "new" badge, then applies either selected or unselected
     * styling.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as DashboardTabViewHolder
        val titleView = holder.titleView
        val scrollHeaderContent = headerContents[position]
        LanguageUtility.applyTranslation(
            context,
            titleView,
            scrollHeaderContent.title,
            scrollHeaderContent.titleID
        )
        AppLogger.logDebug("NotifyTab", "Tab position=$position")
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so each tab is as wide as its content.
        holder.boundLayout.layoutParams.width = -2
        // Every tab except the last gets 15dp side padding and 7dp bottom padding; the last keeps
        // whatever padding its layout defines.
        if (position != headerContents.size - 1) {
            holder.boundLayout.setPadding(
                context.resources.getDimension(R.dimen.scale_15dp).toInt(),
                context.resources.getDimension(R.dimen.scale_0dp).toInt(),
                context.resources.getDimension(R.dimen.scale_15dp).toInt(),
                context.resources.getDimension(R.dimen.scale_7dp).toInt()
            )
        }
        try {
            if (holder.newItemView != null) {
                if (headerContents[position] != null) {
                    // The badge is shown and translated only when newItem has text; otherwise it
                    // is hidden.
                    if (!AppUtils.isNullOrEmpty(headerContents[position].newItem)) {
                        holder.newItemView!!.visibility = View.VISIBLE
                        LanguageUtility.applyTranslation(
                            holder.newItemView!!.context,
                            holder.newItemView!!,
                            headerContents[position].newItem,
                            headerContents[position].newItemID
                        )
                    } else {
                        holder.newItemView!!.visibility = View.GONE
                    }
                } else {
                    holder.newItemView!!.visibility = View.GONE
                }
            } else {
                holder.newItemView!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        holder.titleView!!.tag = headerContents[position]
        // The position is stored in the tag because onClick recovers it from there.
        holder.boundLayout.tag = position

        holder.titleView!!.textSize = 10.0f
        holder.titleView!!.setTextColor(ContextCompat.getColor(context, R.color.white))

        // Case-insensitive match against the shared current header type picks the selected tab,
        // e.g. "abc" matches "ABC".
        if (headerContents[position].headerTypeApplicable.equals(
                AppConstants.errorCodeNone, ignoreCase = true
            )
        ) {
            try {
                // The divider color comes from the tab's bGColor. When that is empty, a fixed
                // color is chosen depending on burgerMenuIds and errorCodeNone.
                AppConstants.dividerColor = headerContents[position].bGColor
                if (AppConstants.dividerColor.isNullOrEmpty()) {
                    if (AppConstants.burgerMenuIds.split(",").contains(AppConstants.errorCodeNone)) {
                        AppConstants.dividerColor = "#E7E7E7"
                    } else if (AppConstants.errorCodeNone == AppConstants.errorCodeNetwork) {
                        AppConstants.dividerColor = "#FFFFFF"
                    }
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

            // Selected tabs load resS at full opacity in bold, and unselected tabs load resNS at
            // half opacity in medium weight.
            ImageHelper.getInstance().loadImageWithSize(context, holder.iconView,headerContents[position].resS, 0)

            holder.titleView!!.alpha = 1f
            holder.titleView!!.setTypeface(
                ResourcesCompat.getFont(context, R.font.jio_type_bold),
                Typeface.BOLD
            )

            // Writes the tab's own spelling of the type back, so later comparisons use this tab's
            // casing, and records its position.
            AppConstants.errorCodeNone = headerContents[position].headerTypeApplicable
            AppConstants.selectedTabPosition = position

            try {
                // Only runs when the adapter was built with a DashboardActivity; any other context
                // skips the header refresh.
                if (context is DashboardActivity) {
                    val activity = context as DashboardActivity
                    DashboardHeaderUtils.getInstance().onActivityReady(activity)
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }

        } else {
            ImageHelper.getInstance().loadImageWithSize(context, holder.iconView,headerContents[position].resNS,0)

            holder.titleView!!.alpha = 0.5f

            holder.titleView!!.setTypeface(
                ResourcesCompat.getFont(context, R.font.jio_type_medium),
                Typeface.NORMAL
            )
        }
    }

    override fun onClick(view: View) {
        // The tag is the Int set in onBindViewHolder; it is turned into a string and parsed back
        // to a position.
        val position = Integer.valueOf("" + view.tag)
        bottomMenuListener.onItemClick(position, view)
    }

    /**
     * Caches the row's views once per holder. boundLayout must exist in the layout, while the
     * other views may be missing.
     */
    class DashboardTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextViewMedium? = itemView.findViewById(R.id.tab_tv)
        val boundLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.tab_bound)!!
        val iconView: AppCompatImageView? = itemView.findViewById(R.id.tab_img)
        val newItemView: TextViewBold? = itemView.findViewById(R.id.new_item)
    }
}

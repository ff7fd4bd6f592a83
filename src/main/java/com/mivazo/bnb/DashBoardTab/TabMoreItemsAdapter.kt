/*
 * Shows the "more" grid of ScrollHeaderContent entries, whose list may be null or contain null
 * items. Binding loads the icon, tags each view with its position, and sets the "new" badge.
 * Entries whose callActionLink equals AppConstants.dashboardScreen get a bordered icon. The title
 * is set in a block posted to the icon view, together with the icon animation. Clicks report the
 * tagged position to the ItemClickListener.
 */
package com.mivazo.bnb.DashBoardTab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.R
import com.mivazo.bnb.data.ScrollHeaderContent
import com.mivazo.bnb.utility.TabAnimationUtils
import com.mivazo.callbacks.ItemClickListener
import com.mivazo.custom.TextViewBold
import com.mivazo.custom.TextViewMedium
import com.mivazo.utilities.AppConstants
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.ImageHelper
import com.mivazo.utilities.LanguageUtility

class TabMoreItemsAdapter(
    private val context: Context,
    private val bottomMenuListener: ItemClickListener,
    private val headerContents: List<ScrollHeaderContent?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    class TabMoreItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextViewMedium = itemView.findViewById<TextViewMedium>(R.id.tv_title)!!
        val iconView: AppCompatImageView? = itemView.findViewById(R.id.item_image_view)
        val boundLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.main_tab_more_constraint)!!
        val newItemView: TextViewBold? = itemView.findViewById(R.id.new_item)
    }

    /**
     * Runs after layout: toggles the icon animation, then sets the title. A non-empty subTitle is
     * used instead of title, e.g. subTitle "" falls back to title. Any failure, such as a null
     * entry, is logged and leaves the title as it was.
     */
    private fun updateTitleText(holder: RecyclerView.ViewHolder, adapter: TabMoreItemsAdapter, position: Int) {
        try {
            val typedHolder = holder as TabMoreItemsViewHolder
            if (typedHolder.iconView!!.visibility == View.INVISIBLE) {
                TabAnimationUtils.animator.animateIn(typedHolder.iconView, typedHolder.titleView)
            } else {
                TabAnimationUtils.animator.animateOut(typedHolder.iconView, typedHolder.titleView)
            }
            // Reads the entry at the position captured when the row was bound, not the holder's
            // current position.
            val item = adapter.headerContents!![position]!!
            val titleText = if (!AppUtils.isNullOrEmpty(item.subTitle)) item.subTitle else item.title
            LanguageUtility.applyTranslation(adapter.context, typedHolder.titleView, titleText, item.titleID)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun getItemCount(): Int {
        // Fewer than two entries, or a null list, produce no rows.
        return if (headerContents != null && headerContents.size > 1) headerContents.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typedHolder = holder as TabMoreItemsViewHolder
        ImageHelper.getInstance().loadImageWithSize(context, typedHolder.iconView, headerContents!![position]?.iconURL, 0)
        typedHolder.boundLayout.tag = position
        typedHolder.titleView.tag = position
        typedHolder.iconView!!.tag = position
        // The title text is applied only when this posted block runs, so a newly bound row briefly
        // keeps its previous text.
        typedHolder.iconView!!.post { updateTitleText(holder, this, position) }
        try {
            // The badge is shown only when the view exists, the entry is non-null and newItem has
            // text; every other case hides it.
            if (typedHolder.newItemView != null && headerContents[position] != null) {
                if (!AppUtils.isNullOrEmpty(headerContents[position]!!.newItem)) {
                    typedHolder.newItemView!!.visibility = View.VISIBLE
                    // Uses translateText and sets the returned string directly, instead of
                    // applyTranslation.
                    typedHolder.newItemView?.text = LanguageUtility.translateText(context, headerContents[position]!!.newItem, headerContents[position]!!.newItemID)
                } else {
                    typedHolder.newItemView!!.visibility = View.GONE
                }
            } else {
                typedHolder.newItemView!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        try {
            // The border marks entries whose action link equals the dashboard screen constant,
            // case-insensitively. Every other entry clears the background so recycled rows lose
            // it.
            if (AppConstants.dashboardScreen.equals(headerContents[position]!!.callActionLink, ignoreCase = true)) {
                typedHolder.iconView!!.background = ContextCompat.getDrawable(context, R.drawable.tab_more_image_view_border)
            } else {
                typedHolder.iconView!!.background = null
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onClick(view: View) {
        // Recovers the Int position from the tag set during binding and forwards it with the
        // clicked view.
        val position = Integer.valueOf("" + view.tag)
        bottomMenuListener.onItemClick(position, view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tab_more_items, parent, false)
        val holder = TabMoreItemsViewHolder(view)
        holder.boundLayout.setOnClickListener(this)
        return holder
    }
}

/*
 * Lists app entries (Item) in the "more" panel. Each row shows a translated title and icon, and
 * its icon animates in or out once the row has been laid out. A click on a row checks whether the
 * item's package is installed. If it is, the app's launcher activity starts; otherwise its market
 * page opens. In both cases the owning TabMoreItemDetailsFragment is then told through
 * onItemClicked.
 */
package com.mivazo.bnb.DashBoardTab

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mivazo.AppConfig
import com.mivazo.R
import com.mivazo.bnb.utility.TabAnimationUtils
import com.mivazo.custom.TextViewMedium
import com.mivazo.dashboard.pojo.Item
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.ImageHelper
import com.mivazo.utilities.LanguageUtility

class TabMoreAppsAdapter(
    private val context: Context, private val fragment: TabMoreItemDetailsFragment, private val items: ArrayList<Item>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Base of the market URI; the package name and AppConfig.defaultMessage are appended after it.
     */
    private val marketUrlPrefix = "market://details?id="

    class TabMoreAppsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextViewMedium = itemView.findViewById<TextViewMedium>(R.id.tv_title)!!
        val iconView: AppCompatImageView? = itemView.findViewById(R.id.item_image_view)
        val boundLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.main_tab_more_constraint)!!
        val chatCountView: TextViewMedium? = itemView.findViewById(R.id.tv_jio_chat_count)
    }

    /**
     * Scans every installed application and compares package names; a null name matches nothing,
     * and an exception is logged and gives false.
     */
    private fun isAppInstalled(packageName: String?): Boolean {
        try {
            val pm = context.packageManager
            val apps = pm.getInstalledApplications(0)
            return apps.any { it.packageName == packageName }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return false
    }

    /**
     * Returns true only when a launch intent exists and startActivity did not throw. The context
     * parameter hides the adapter's field of the same name.
     */
    private fun launchInstalledApp(context: Context, packageName: String?) : Boolean {
        var result = false
        val packageManager: PackageManager = context.packageManager
        try {
            // A null package name throws here; the catch logs it and the method returns false.
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName!!)
            if (launchIntent != null) {
                launchIntent.action = Intent.ACTION_MAIN
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                // FLAG_ACTIVITY_NEW_TASK lets the launch work even when the context is not an
                // Activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launchIntent)
                result = true
            } else {
                return false
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return result
    }

    private fun openMarketPage(appPackageName: String) {
        try {
            val pm = context.packageManager
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrlPrefix + appPackageName + AppConfig.defaultMessage))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // When no activity can handle the market URI, nothing is started and the click does
            // nothing visible.
            if (intent.resolveActivity(pm) != null) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Toggles the icon: an INVISIBLE icon is animated in, any other state is animated out, and the
     * title view is passed along with the icon.
     */
    private fun animateIconVisibility(holder: RecyclerView.ViewHolder) {
        try {
            val typedHolder = holder as TabMoreAppsViewHolder
            if (typedHolder.iconView!!.visibility == View.INVISIBLE) {
                TabAnimationUtils.animator.animateIn(typedHolder.iconView, typedHolder.titleView)
            } else {
                TabAnimationUtils.animator.animateOut(typedHolder.iconView, typedHolder.titleView)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows, so onBindViewHolder is never reached for it.
        return if (items != null && items.size > 0) items.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items != null && items.size > 0) {
            val item = items[position]
            val typedHolder = holder as TabMoreAppsViewHolder
            LanguageUtility.applyTranslation(context, typedHolder.titleView, items[position].title, items[position].titleID)
            ImageHelper.getInstance().loadImageWithSize(context, typedHolder.iconView, items[position].iconURL, 0)
            // All three views carry the Item, but only boundLayout has the click listener, and
            // onClick casts its tag back to Item.
            typedHolder.boundLayout.tag = item
            typedHolder.titleView.tag = item
            typedHolder.iconView!!.tag = item
            // Posted to the icon's queue so the visibility check runs after the view is attached
            // and laid out, not during binding.
            typedHolder.iconView!!.post { animateIconVisibility(holder) }
            try {
                if (typedHolder.chatCountView != null) {
                    // The chat count is hidden on every bind, so recycled rows never show a
                    // leftover count.
                    typedHolder.chatCountView?.visibility = View.GONE
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }

    override fun onClick(view: View) {
        val item = view.tag as Item
        if (isAppInstalled(item.packageName)) {
            launchInstalledApp(context, item.packageName)
        } else {
            openMarketPage(item.packageName!!)
        }
        // Runs after either the launch or the market attempt, whatever their outcome.
        fragment.onItemClicked()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tab_more_jio_apps_item, parent, false)
        val holder = TabMoreAppsViewHolder(view)
        holder.boundLayout.setOnClickListener(this)
        return holder
    }
}

/*
 * Shows partner apps as tappable rows, each with a translated title and a loaded icon, and sends a
 * tap either to the installed app or to its store page. onCreateViewHolder inflates a row and
 * makes this adapter the click listener of the row container. onBindViewHolder stores the row's
 * Item in the view tags, and onClick reads it back to find the target package. Whether the app is
 * installed is checked when the row is tapped, not when it is bound. After every tap the owning
 * fragment is told through onItemClicked.
 */
package com.mivazo.bnb.DashBoardTab

import android.content.Context
import android.content.Intent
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
import com.mivazo.utilities.logException
import com.mivazo.utilities.ImageHelper
import com.mivazo.utilities.LanguageUtility

/**
 * Both getItemCount and onBindViewHolder treat a null list like an empty one, so a null list shows
 * no rows. marketUrlPrefix is the start of the store link that openMarketPage builds.
 */
class PartnerAppsAdapter(private val context: Context, private val fragment: TabMoreItemDetailsFragment, private val items: ArrayList<Item>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener { private val marketUrlPrefix = "market://details?id="

    /**
     * The title and container lookups are forced non-null, so the inflated layout must contain
     * both ids, while the icon and chat count views may be absent.
     */
    class PartnerAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextViewMedium = itemView.findViewById<TextViewMedium>(R.id.tv_title)!!
        val iconView : AppCompatImageView? = itemView.findViewById(R.id.item_image_view)
        val container : ConstraintLayout  = itemView.findViewById<ConstraintLayout>(R.id.main_tab_more_constraint)!!
        val chatCountView: TextViewMedium? = itemView.findViewById(R.id.tv_jio_chat_count);
    }

    override fun getItemCount(): Int {
        return if(items != null && items.size >0) items.size else 0
    }

    override fun onBindViewHolder( holder: RecyclerView.ViewHolder,  position: Int) {
        if(items != null && items.size >0){
            val item: Item = items[position]
            LanguageUtility.applyTranslation(context, (holder as PartnerAppViewHolder).titleView, items[position].title, items[position].titleID)

            ImageHelper.getInstance().loadImageWithSize(context, holder.iconView, items[position].iconURL, 0)

            // Only the container gets the click listener, so its tag is the one onClick reads.
            holder.container.tag = item
            holder.titleView.tag = item
            holder.iconView!!.tag = item

            // Ensure toggleIconVisibility is called after the view is laid out
            holder.iconView.post { toggleIconVisibility(holder) }

           // The chat count badge is always hidden in this list.
           try { holder.chatCountView?.visibility = View.GONE }
           catch (e:Exception){e.logException()}

        }
    }
    override fun onClick(view: View?) {
        // The tag holds the Item stored during binding.
        val item = view!!.tag as Item
        if (isAppInstalled(item.packageName)) {
            launchApp(context, item.packageName)
        } else {
            openMarketPage(item.packageName!!)
        }
        // This runs after either branch, whether or not an activity actually started.
        fragment.onItemClicked()
    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tab_more_jio_apps_item, parent, false)
        val holder = PartnerAppViewHolder(view)
        holder.container.setOnClickListener(this)
        return holder
    }

    private fun isAppInstalled(packageName: String?) : Boolean
    {
        try {
            val packageManager = context.packageManager
            // Any failure while querying is logged and counts as not installed. A null packageName
            // matches no entry, so it also counts as not installed.
            val packages = packageManager.getInstalledApplications(0)
            return packages.any { it.packageName == packageName }
        } catch (e:Exception){e.logException()}
        return false
    }

    private fun toggleIconVisibility(holder : RecyclerView.ViewHolder) {
        try {

            val holder = holder as PartnerAppViewHolder
            // This flips the icon on each bind: an INVISIBLE icon is animated in, and any other
            // state is animated out.
            if (holder.iconView!!.visibility == View.INVISIBLE) {
                TabAnimationUtils.animator.animateIconIn(holder.iconView, holder.titleView)
            } else {
                TabAnimationUtils.animator.animateIconOut(holder.iconView, holder.titleView)
            }
        }
        catch (e:Exception){e.logException()}

    }

    private fun launchApp(context: Context, packageName: String?): Boolean {
        val packageManager = context.packageManager
        try {
            // A package with no launcher activity makes this return false without starting
            // anything.
            val i = packageManager.getLaunchIntentForPackage(packageName!!) ?: return false
            i.action = "android.intent.action.MAIN"
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            i.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK lets startActivity work when the context is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
            return true
        } catch (e: Exception) {e.logException()}

        return false
    }

    private fun openMarketPage(packageName: String)
    {
        try {
            val packageManager = context.packageManager
            val i = Intent(Intent.ACTION_VIEW,
                Uri.parse("$marketUrlPrefix$packageName${AppConfig.defaultMessage}"))
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // A null result means no installed app handles the link, so nothing is started.
            val activities = i.resolveActivity(packageManager)
            if (activities != null) {
                context.startActivity(i)
            }
        } catch (e: Exception) {e.logException()}
    }
}

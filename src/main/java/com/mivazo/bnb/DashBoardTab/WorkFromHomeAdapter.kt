/*
 * Shows work-from-home essentials as tappable rows with a translated title, a loaded icon and an
 * optional translated "new" badge. A tap opens the app if it is installed and its store page if
 * not. onCreateViewHolder inflates a row and registers this adapter as the click listener of the
 * row container. onBindViewHolder stores the row's WorkFromHomeEssentials entry in the view tags,
 * and onClick reads it back to pick the package. Every tap then calls onItemClicked on the owning
 * fragment.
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
import com.mivazo.bnb.data.WorkFromHomeEssentials
import com.mivazo.bnb.utility.TabAnimationUtils
import com.mivazo.custom.TextViewBold
import com.mivazo.custom.TextViewMedium
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.logException
import com.mivazo.utilities.ImageHelper
import com.mivazo.utilities.LanguageUtility

/**
 * A null list and an empty list both give zero rows. marketUrlPrefix is the start of the store
 * link that openMarketPage builds.
 */
class WorkFromHomeAdapter(private val context: Context, private val fragment: TabMoreItemDetailsFragment, private val items: List<WorkFromHomeEssentials?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener { private val marketUrlPrefix = "market://details?id="

    /**
     * The title and container lookups are forced non-null, so the layout must contain both ids,
     * while the icon, chat count and new-item views may be missing.
     */
    class EssentialViewHolder( itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextViewMedium = itemView.findViewById<TextViewMedium>(R.id.tv_title)!!
        val iconView : AppCompatImageView? = itemView.findViewById(R.id.item_image_view)
        val container : ConstraintLayout  = itemView.findViewById<ConstraintLayout>(R.id.main_tab_more_constraint)!!
        val chatCountView: TextViewMedium? = itemView.findViewById(R.id.tv_jio_chat_count)
       val newItemView: TextViewBold? = itemView.findViewById(R.id.new_item)
    }

    override fun getItemCount(): Int {
        return if(items != null && items.size >0) items.size else 0
    }

    override fun onBindViewHolder( holder: RecyclerView.ViewHolder,  position: Int) {
        if(items != null && items.size >0){
            val item: WorkFromHomeEssentials? = items[position]
            // The title and icon reads expect a non-null entry at this position, even though the
            // list type allows null entries.
            LanguageUtility.applyTranslation(context, (holder as EssentialViewHolder).titleView, items[position]!!.title, items[position]!!.titleID)

            ImageHelper.getInstance().loadImageWithSize(context, holder.iconView, items[position]!!.iconURL, 0)

            // Only the container receives clicks, so onClick reads this tag.
            holder.container.tag = item
            holder.titleView.tag = item
            holder.iconView!!.tag = item

            // Ensure toggleIconVisibility is called after the view is laid out
            holder.iconView.post { toggleIconVisibility(holder) }


           // The badge is shown only when the view exists, the entry is non-null and its newItem
           // text is non-empty. The text comes from LanguageUtility.translateText using newItemID.
           // In every other case the badge is set to GONE, so a recycled row does not keep an
           // earlier badge. A failure is logged and skips the rest of the badge handling.
           try { if(holder.newItemView!=null && items[position]!= null && !AppUtils.isNullOrEmpty(items[position]!!.newItem)){
                holder.newItemView.visibility = View.VISIBLE
               holder.newItemView.text = LanguageUtility.translateText(context,items[position]!!.newItem,items[position]!!.newItemID )
            }else holder.newItemView!!.visibility = View.GONE  }
            catch (e:Exception){
              e.logException()
            }

            // The chat count badge is always hidden in this list.
            try { holder.chatCountView?.visibility = View.GONE }
            catch (e:Exception){
              e.logException()
            }

        }
    }
    override fun onClick(view: View?) {
        // The tag is the entry stored during binding.
        val item = view!!.tag as WorkFromHomeEssentials
        if (isAppInstalled(item.packageName)) {
            launchApp(context, item.packageName)
        } else {
            openMarketPage(item.packageName!!)
        }
        // This is called after either branch, even if no activity was started.
        fragment.onItemClicked()
    }

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tab_more_jio_apps_item, parent, false)
        val holder = EssentialViewHolder(view)
        holder.container.setOnClickListener(this)
        return holder
    }

    private fun isAppInstalled(packageName: String?) : Boolean
    {
        try {
            val packageManager = context.packageManager
            // Flag 0 asks for basic info on installed applications. The scan matches packageName
            // exactly, so a null name never matches.
            val packages = packageManager.getInstalledApplications(0)
            return packages.any { it.packageName == packageName }
        } catch (e:Exception){
           // A query failure is logged and reported as not installed.
           e.logException()
        }
        return false
    }

    private fun toggleIconVisibility(holder : RecyclerView.ViewHolder) {
        try {
            val holder = holder as EssentialViewHolder
            // Each bind toggles the icon: INVISIBLE animates it in, and any other visibility
            // animates it out.
            if (holder.iconView!!.visibility == View.INVISIBLE) {
                TabAnimationUtils.animator.animateIconIn(holder.iconView, holder.titleView)
            } else {
                TabAnimationUtils.animator.animateIconOut(holder.iconView, holder.titleView)
            }
        }
        catch (e:Exception){
            e.logException()
        }

    }

    private fun launchApp(context: Context, packageName: String?): Boolean {
        val packageManager = context.packageManager
        try {
            // A package without a launch intent returns false and starts nothing.
            val i = packageManager.getLaunchIntentForPackage(packageName!!) ?: return false
            i.action = "android.intent.action.MAIN"
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            i.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK lets startActivity run from a context that is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
            return true
        } catch (e: Exception) {
            e.logException()
        }

        return false
    }

    private fun openMarketPage(packageName: String)
    {
        try {
            val packageManager = context.packageManager
            val i = Intent(Intent.ACTION_VIEW,
                Uri.parse("$marketUrlPrefix$packageName${AppConfig.defaultMessage}"))
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // If no installed app can handle the market URI, resolveActivity returns null and
            // nothing is started.
            val activities = i.resolveActivity(packageManager)
            if (activities != null) {
                context.startActivity(i)
            }
        } catch (e: Exception) {
            e.logException()
        }
    }
}

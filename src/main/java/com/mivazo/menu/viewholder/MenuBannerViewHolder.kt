/*
 * Binds one ViewContent to a banner row by setting the image's visibility, loading its picture and
 * description, and attaching a tap handler. Visibility depends on callActionLink and, for in-app
 * update banners, on how the installed version code compares with appVersion. GIF URLs load
 * through Glide directly, and all others go through ImageHelper's fallback loader. A tap hands the
 * same ViewContent to the dashboard view model's navigateTo, reached through the Activity passed
 * at construction.
 */
package com.mivazo.menu.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mivazo.JioMartApplication
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.databinding.MenuItemBannerBinding
import com.mivazo.menu.pojo.ViewContent
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.ImageHelper

class MenuBannerViewHolder(private val mActivity:Activity,private val mMenuItemBannerBinding: MenuItemBannerBinding): RecyclerView.ViewHolder(mMenuItemBannerBinding.root) {
    fun bind(mViewContent: ViewContent) {
        if(mViewContent.callActionLink == "inapp_update"){
            // The update banner shows only while the offered version is newer than the installed one.
            val installedVersion = JioMartApplication.getInstance().getVersionCode()
            // Each branch sets visibility explicitly, since a recycled holder may still carry GONE
            // from an earlier item. For example, installed 120 with appVersion 125 shows the
            // image, while installed 125 hides it.
            if(installedVersion >= mViewContent.appVersion){
                this.mMenuItemBannerBinding.menuItemImage.visibility = View.GONE
            }else if(installedVersion < mViewContent.appVersion){
                this.mMenuItemBannerBinding.menuItemImage.visibility = View.VISIBLE
            }
        }else{
            this.mMenuItemBannerBinding.menuItemImage.visibility = View.VISIBLE
        }
        // With an empty iconURL nothing is loaded or cleared, so the image and its description
        // keep whatever an earlier bind left.
        if(!AppUtils.isNullOrEmpty(mViewContent.iconURL)) {
            if (mViewContent.iconURL.endsWith(".gif")) {
                Glide.with(this.mMenuItemBannerBinding.root.context).load(mViewContent.iconURL).into(this.mMenuItemBannerBinding.menuItemImage)
            } else {
                ImageHelper.getInstance().loadImageFallback(this.mMenuItemBannerBinding.root.context, this.mMenuItemBannerBinding.menuItemImage, mViewContent.iconURL)
            }
            // setting content - description for accessibility
            if(!AppUtils.isNullOrEmpty(mViewContent.accessibilityContent)) {
                this.mMenuItemBannerBinding.menuItemImage.contentDescription = mViewContent.accessibilityContent
            }
        }
        // The cast fails under any host other than DashboardActivity. That failure, and any error
        // from navigateTo, is caught and logged, so the tap does nothing.
        this.mMenuItemBannerBinding.menuItemImage.setOnClickListener {
            try{
                (getActivity() as DashboardActivity).dashboardViewModel.navigateTo(mViewContent)
            }catch(e:Exception){
                ExceptionLogger.logException(e)
            }
        }
    }

    fun getActivity(): Activity {
        return mActivity
    }
}

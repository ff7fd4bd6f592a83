/*
 * Shows in-app banner items as a horizontally scrolling list of cards. Each card's width comes
 * from bannerWidth and the aspect ratio, and items whose URL ends in ".mp4" get a muted,
 * auto-playing video. A single ExoPlayer owned by the adapter plays that video. When scrolling
 * changes the first visible video item, the adapter releases the player and rebinds so the new
 * item's video starts. Each click on an item with an action is recorded in the local banner table
 * as a JSON list of clicked positions. The campaign is flagged as clicked once every item has been
 * clicked. The dialog is closed through BannerVisibilityListener and the dashboard view model's
 * navigateTo handles the item.
 */
package com.mivazo.jioInAppBanner.adapter

import android.content.Context
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.mivazo.jioInAppBanner.fragments.PlayerStateVisibilityListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.dao.DbDashboardUtil
import com.mivazo.databinding.BannerItemBaseBinding
import com.mivazo.jioInAppBanner.pojo.Item
import com.mivazo.jioInAppBanner.utilities.BannerVisibilityListener
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger
import com.mivazo.utilities.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * currentPosition is the index whose video should play and is updated by the scroll listener. A
 * scrollPosition above -1 causes an initial scroll to index scrollPosition - 1. bannerWidth is the
 * pixel base for every card width.
 */
class InAppBannerItemAdapter(val mContext: Context, var currentPosition:Int, private val aspectRatio:Double, private val scrollPosition:Int,val dismissDialogInterface:BannerVisibilityListener,private val bannerWidth:Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Switches onBindViewHolder to a margin scheme with no gap between middle cards.
     */
    var singleItemMode = false
    /**
     * One view and one player are shared by all rows, so at most one video plays at a time.
     */
    private var playerView: PlayerView? = null
    private var player: SimpleExoPlayer? = null

    /**
     * Position the player seeks to when a video starts; reset on release.
     */
    private var playbackPosition: Long = 0
    /**
     * Assigning a new list clears the previously held list object, then swaps in the new one and
     * rebinds every row.
     */
    var items: ArrayList<Item> = ArrayList()
        set(mItems) {
            field.clear()
            field = mItems
            notifyDataSetChanged()
        }
    /**
     * Created on first use and then reused by every player and data source factory, so bandwidth
     * estimates carry over between videos.
     */
    private val bandwidthMeter by lazy { DefaultBandwidthMeter() }
    /**
     * Maps an adapter position to whether its video should play. onBindViewHolder checks it
     * together with currentPosition.
     */
    val videoPlayStates = SparseBooleanArray()

    init {
        videoPlayStates.clear()
        items.clear()
    }

    /**
     * Releases any previous player before building a new one, so only one decoder is held. The
     * player must exist before prepareSource runs, because prepareSource dereferences it with !!.
     */
    private fun playVideo(videoUrl: String) {
        val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(adaptiveTrackSelectionFactory)
        player?.release()
        player = SimpleExoPlayer.Builder(mContext).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
        prepareSource(videoUrl)
        // Banner videos are always muted.
        player!!.setVolume(0f)
        playerView!!.player = player
        // playbackPosition is zero after releasePlayer, so a newly selected video starts from the
        // beginning.
        player!!.seekTo(playbackPosition)
        player!!.setPlayWhenReady(true)
    }
    /**
     * The item's iconURL serves as the video URL. The listener is added after playVideo because
     * playVideo replaces the player, and a listener added earlier would sit on the released
     * instance.
     */
    private fun bindVideo(vp: View, position: Int, iconView: View) {
        playerView = vp as PlayerView
        playerView!!.setUseController(false)
        playerView!!.requestFocus()
        playVideo(items[position].iconURL)
        addPlayerListener(vp, iconView)
    }
    /**
     * Builds a progressive (single-file) source from the URL, using the shared bandwidth meter for
     * the HTTP data source.
     */
    private fun prepareSource(videoPathUrl: String) {
        val uri = Uri.parse(videoPathUrl)
        val dataSourceFactory = DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, "MyJio"), bandwidthMeter)
        val factory = ProgressiveMediaSource.Factory(dataSourceFactory)
        val mediaSource = factory.createMediaSource(uri)
        player!!.prepare(mediaSource)
    }
    private fun addPlayerListener(vp: View, iconView: View) {
        player?.addListener(PlayerStateVisibilityListener(vp, iconView))
    }

    /**
     * Stops and releases the current player and resets the start position to zero. The scroll
     * listener calls this before rebinding, so the next bound video gets a fresh player.
     */
    fun releasePlayer() {
        if (player != null){
            player?.stop()
            player?.playWhenReady =false
            playbackPosition = 0
            player!!.release()
        }
    }
    /**
     * Performs the optional initial scroll and installs the listener that moves video playback to
     * the first visible video item.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager as LinearLayoutManager?
        var scrollToset = 0
        if (scrollPosition > -1) {
            scrollToset = scrollPosition - 1
            // The offset is half the space left beside a card. For a square banner on a 375 px
            // screen: (375*1 - 375*1*300/375)/2 = (375 - 300)/2 = 37 after integer division. For a
            // width of 344 and ratio 1.0 on the other branch: (344 - 214)/2 = 65.
            val pixelToOffset =  if (aspectRatio==1.0)
                (Utility.getScreenWidth(mContext) * aspectRatio.toInt() -  (Utility.getScreenWidth(mContext) * aspectRatio*300/375).toInt())/2
            else
                ((Utility.getScreenWidth(mContext) * aspectRatio) -  (Utility.getScreenWidth(mContext) * aspectRatio*214/344)).toInt()/2


            // This needs a LinearLayoutManager to be set before the adapter is attached. The cast
            // fails for another manager type, and !! fails when there is none.
            manager!!.scrollToPositionWithOffset(scrollToset, pixelToOffset)

        }

        if(manager is LinearLayoutManager) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // If no item is partly visible yet, this falls back to the completely visible
                    // lookup, which can also return -1.
                    var firstVisiblePosition = manager.findFirstVisibleItemPosition()
                    if (firstVisiblePosition == -1) {
                        firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition()
                    }
                    // The listener only reacts when the first visible item changes and that item
                    // is a video. Scrolling onto an image card leaves currentPosition and the
                    // player untouched.
                    if (firstVisiblePosition > -1 && currentPosition != firstVisiblePosition && !AppUtils.isNullOrEmpty(items[firstVisiblePosition].iconURL) && items[firstVisiblePosition].iconURL.endsWith(".mp4")) {
                        // If the new position is already flagged, the flag is removed and the
                        // position plays through currentPosition alone. Otherwise the old position
                        // is flagged false and the new one true. Example: currentPosition 0,
                        // scroll to video item 2 gives {0:false, 2:true} and currentPosition 2.
                        if (videoPlayStates.get(firstVisiblePosition, false)) {
                            videoPlayStates.delete(firstVisiblePosition)
                        } else {
                            videoPlayStates.put(currentPosition, false)
                            videoPlayStates.put(firstVisiblePosition, true)
                        }
                        currentPosition = firstVisiblePosition
                        // The player is released before the full rebind, so onBindViewHolder
                        // builds a new player for the new current video.
                        releasePlayer()
                        notifyDataSetChanged()

                    }
                }
            })
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as BannerViewHolder).mBinding.setItem(item)
        val normalMargin = mContext.resources.getDimensionPixelSize(R.dimen.margin_16)
        val smallMargin = mContext.resources.getDimensionPixelSize(R.dimen.margin_10)
        val itemLayoutParams = holder.mBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Widths use integer arithmetic. A square banner with bannerWidth 748 gives 748*300/374 =
        // 600 px. Any other ratio with bannerWidth 736 gives 736*214/368 = 428 px.
        if(aspectRatio ==1.0)
            itemLayoutParams.width = bannerWidth*300/374
        else
            itemLayoutParams.width = bannerWidth*214/368
        if (singleItemMode) {
            // With one item, position 0 is also the last index, so the last-item branch wins.
            if (position == items.size - 1) {
                //if it is the last item then set right margin only
                itemLayoutParams.setMargins(0, 0, normalMargin, 0)
            } else if (position == 0) {
                //if it is the first item then set left margin only
                itemLayoutParams.setMargins(normalMargin, 0, 0, 0)
            }else{
                // In single-item mode, middle cards touch their neighbours.
                itemLayoutParams.setMargins(0, 0, 0, 0)
            }

        } else {

            // The default scheme puts a small left gap before every card except the first, which
            // gets the normal left margin. The last card also gets a normal right margin.
            if (position == items.size - 1) {
                //if it is the last item then also set right margin
                itemLayoutParams.setMargins(smallMargin, 0, normalMargin, 0)
            } else if (position == 0) {
                //if it is the first item then set left margin only
                itemLayoutParams.setMargins(normalMargin, 0, 0, 0)
            } else {
                itemLayoutParams.setMargins(smallMargin, 0, 0, 0)
            }
        }

        // Reassigned so the changed width and margins take effect on the recycled view.
        holder.mBinding.root.layoutParams = itemLayoutParams
        // Each qualifying bind calls bindVideo, which replaces the shared player, so only the most
        // recently bound video view ends up playing.
        if (!AppUtils.isNullOrEmpty(item.iconURL) && item.iconURL.endsWith(".mp4")) {
            if (videoPlayStates.get(position) || currentPosition == position)
            {
                bindVideo(holder.mBinding.videoPlayer, position, holder.mBinding.videoImage)
            }
        }
        // The listener reads the stored clicked-position list for the current campaign and updates
        // it. It then closes the dialog when an action applies, and always calls navigateTo.
        holder.mBinding.root.setOnClickListener {
            var arrayList =ArrayList<Int>()
            val adapter = this
            // An empty tag or "T000" means the item has no action. The dialog stays open and only
            // navigateTo runs.
            if(!AppUtils.isNullOrEmpty(item.actionTag) && !("T000".equals(item.actionTag, ignoreCase = true))){

                // This assumes mContext is a DashboardActivity, and the cast throws otherwise.
                // itemCountList holds the JSON array of positions already clicked in this
                // campaign.
                val localBanner = (mContext as DashboardActivity).dashboardViewModel.getLocalInAppBannerLiveData().value
                if (localBanner != null && !AppUtils.isNullOrEmpty(localBanner.itemCountList)){
                    val type = object : TypeToken<ArrayList<Int>>() {}.type
                    val gson = Gson()
                    // The stored JSON is parsed into a list of positions, for example "[0,1]"
                    // becomes [0, 1].
                    arrayList = gson.fromJson(localBanner.itemCountList, type)


                    // This branch applies when every other item is already recorded and this one
                    // is new. Example: 3 items, stored [0,1], click on 2 gives 2+1 == 3, so the
                    // campaign is flagged as clicked.
                    if(arrayList!!.size+1 == adapter.items.size && !arrayList.contains(position)){
                        //Last item in banner item list
                        GlobalScope.launch(Dispatchers.IO) {
                            // async followed by await runs the database update to completion
                            // before the Main block, so the flag is written before the dialog
                            // closes and navigation starts.
                            async {
                                DbDashboardUtil.getInstance().updateClickInAppBanner((mContext as DashboardActivity).dashboardViewModel.getInAppBannerLiveData().value?.campaign_id!!, true)
                            } .await()
                            withContext(Dispatchers.Main) {
                                if(!AppUtils.isNullOrEmpty(item.actionTag) && !("T000".equals(item.actionTag, ignoreCase = true)))
                                    adapter.dismissDialogInterface.onVisibilityChanged(true) // Close dialog on item click
                                (mContext as DashboardActivity).dashboardViewModel.navigateTo(item)
                            }
                        }
                    }
                    else if (arrayList.contains(position)){
                        //If click on particular item is has any action or not. Close dialog if action tag is applied
                        if(!AppUtils.isNullOrEmpty(item.actionTag) && !("T000".equals(item.actionTag, ignoreCase = true)))
                            // A repeat click on a recorded item writes nothing to the database.
                            adapter.dismissDialogInterface.onVisibilityChanged(true) // Close dialog on item click
                        (mContext as DashboardActivity).dashboardViewModel.navigateTo(item)
                    }else{
                        //Added item position in list
                        arrayList.add(position)
                        // The list with this position added is serialized and stored with the
                        // clicked flag false, because items remain unclicked.
                        val gson = Gson()
                        val type = object : TypeToken<ArrayList<Int>>() {}.type

                        //Update list in local database
                        GlobalScope.launch(Dispatchers.IO) {
                            // This write is not awaited. The dialog can close and navigateTo
                            // can run before the list is stored.
                            DbDashboardUtil.getInstance().updateLocalItemInAppBanner((mContext as DashboardActivity).dashboardViewModel.getInAppBannerLiveData().value?.campaign_id!!,false, gson.toJson(arrayList, type))
                        }
                        //If click on particular item is has any action or not. Close dialog if action tag is applied
                        if(!AppUtils.isNullOrEmpty(item.actionTag) && !("T000".equals(item.actionTag, ignoreCase = true)))
                            adapter.dismissDialogInterface.onVisibilityChanged(true) // Close dialog on item click
                        (mContext as DashboardActivity).dashboardViewModel.navigateTo(item)
                    }


                }else{
                    // No stored list exists yet, so the list starts with just this position.
                    arrayList.add(position)
                    val gson = Gson()
                    val type = object : TypeToken<ArrayList<Int>>() {}.type
                    // In a one-item banner, the first click completes the campaign, so it is
                    // flagged as clicked right away.
                    if(adapter.items.size == 1){
                        if (localBanner == null || AppUtils.isNullOrEmpty(localBanner.campaign_id)){
                            GlobalScope.launch(Dispatchers.IO) {
                                async {
                                   DbDashboardUtil.getInstance().updateClickInAppBanner((mContext as DashboardActivity).dashboardViewModel.getInAppBannerLiveData().value?.campaign_id!!, true)
                                } .await()
                                withContext(Dispatchers.Main) {
                                    if(!AppUtils.isNullOrEmpty(item.actionTag) && !("T000".equals(item.actionTag, ignoreCase = true)))
                                        adapter.dismissDialogInterface.onVisibilityChanged(true) // Close dialog on item click
                                    (mContext as DashboardActivity).dashboardViewModel.navigateTo(item)
                                }
                            }
                        }else{
                            GlobalScope.launch(Dispatchers.IO) {
                                async {
                                    DbDashboardUtil.getInstance().updateClickInAppBanner((mContext as DashboardActivity).dashboardViewModel.getInAppBannerLiveData().value?.campaign_id!!, true)
                                } .await()
                                withContext(Dispatchers.Main) {
                                    if(!AppUtils.isNullOrEmpty(item.actionTag) && !("T000".equals(item.actionTag, ignoreCase = true)))
                                        adapter.dismissDialogInterface.onVisibilityChanged(true) // Close dialog on item click
                                    (mContext as DashboardActivity).dashboardViewModel.navigateTo(item)
                                }
                            }
                        }

                    }else {
                        // The try only covers launching the coroutine. An exception thrown inside
                        // the launched block goes to the coroutine's exception handling, not this
                        // catch.
                        try {
                            //Case : If user has multiple banner item
                            GlobalScope.launch(Dispatchers.IO) {
                                DbDashboardUtil.getInstance().updateLocalItemInAppBanner((mContext as DashboardActivity).dashboardViewModel.getInAppBannerLiveData().value?.campaign_id!!, false, gson.toJson(arrayList, type))
                            }

                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }

                        if(!AppUtils.isNullOrEmpty(item.actionTag) && !("T000".equals(item.actionTag, ignoreCase = true)))
                            adapter.dismissDialogInterface.onVisibilityChanged(true) // Close dialog on item click
                        (mContext as DashboardActivity).dashboardViewModel.navigateTo(item)

                    }

                }
            }else{
                if(!AppUtils.isNullOrEmpty(item.actionTag) && !("T000".equals(item.actionTag, ignoreCase = true)))
                    adapter.dismissDialogInterface.onVisibilityChanged(true) // Close dialog on item click
                (mContext as DashboardActivity).dashboardViewModel.navigateTo(item)
            }
        }

    }
    /**
     * The view is inflated with attachToParent false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: BannerItemBaseBinding
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.in_app_banner_item_layout, parent, false)
        return BannerViewHolder(mContext, binding)
    }
    /**
     * The holder keeps the data binding so onBindViewHolder can reach the video player, image and
     * root views.
     */
    inner class BannerViewHolder(private val context: Context, val mBinding: BannerItemBaseBinding) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * The count is read from the live items list, so it follows every assignment to items.
     */
    override fun getItemCount(): Int {
        return items.size
    }


}

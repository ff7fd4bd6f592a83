/*
 * Shows the dashboard list screen, with pull-to-refresh wired to the hosting DashboardActivity's
 * view model. onCreateView inflates the data-binding layout, registers its root as the base view,
 * hides the activity's loading view and starts observing a LiveData that stores each list into
 * mainContents. It then calls init, which runs initViews and initListeners. Every later use of
 * binding relies on this inflation having happened first. onResume hides the keyboard and, three
 * seconds later, sets the activity's frame background to white.
 */
package com.mivazo.color.parser

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mivazo.AppConfig
import com.mivazo.R
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.dashboard.pojo.DashboardMainContent
import com.mivazo.databinding.MainListBinding
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.ExceptionLogger

class DashboardFragment : com.mivazo.MyJioFragment() {
    /**
     * Null until onCreateView inflates the layout; initViews, onPause and the refresh listener
     * dereference it with !!, so they must only run after inflation.
     */
    private var binding: MainListBinding? = null
    private var mainContents : List<DashboardMainContent>? = null
    /**
     * Set true in onAttach and false in onDetach.
     */
    private var attached = false
    /**
     * Starts true, is cleared in onPause and is set again in onResume.
     */
    private var resumed = true
    /**
     * Each emitted list replaces mainContents through the observer registered in onCreateView,
     * which uses this fragment as lifecycle owner.
     */
    private val mainContentLiveData = MutableLiveData<List<DashboardMainContent>>()
    private var dashboardCode="D000"

    fun getBinding(): MainListBinding? {
        return binding
    }

    fun setMainContents(mainContents: List<DashboardMainContent>?) {
        this.mainContents = mainContents
    }

    fun refreshOnResume() {

    }

    override fun init() {
        initViews()
        initListeners()
    }

    override fun initListeners() {

    }

    override fun initViews() {
        try {
            // Tells the RecyclerView that item changes never change its own size, so it can skip
            // re-measuring itself.
            binding!!.recyclerView.setHasFixedSize(true)
            binding!!.refreshLayout.setOnRefreshListener {
                try {
                    // Pulling to refresh reloads the dashboard only when networkConnected is set and
                    // the host is a DashboardActivity. Otherwise the spinner is cleared at once,
                    // so it never stays showing.
                    if (com.mivazo.AppConfig.networkConnected) {
                        if (getMActivity() is DashboardActivity)
                            (getMActivity() as DashboardActivity).dashboardViewModel.refreshDashboard()
                    }
                    else
                        binding!!.refreshLayout.isRefreshing=false
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                // With scale false, the refresh spinner travels from 0 to 300 pixels below the top
                // of the layout.
                binding!!.refreshLayout.setProgressViewOffset(false, 0, 300)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false; the fragment manager adds the returned view to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_activity_new_design, container, false)
        setBaseView(binding!!.root)
        binding!!.executePendingBindings()
        super.onCreateView(inflater, container, savedInstanceState)
        (getMActivity() as DashboardActivity).hideLoadingView()
        mainContentLiveData.observe(
            this,
            Observer {
                setMainContents(it)
            }
        )
        // Runs after the binding and base view are set, because initViews dereferences binding.
        init()

        try {
            AppUtils.hideKeyboard(getMActivity())
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
        return getBaseView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    override fun onPause() {
        super.onPause()
        resumed = false

        if (AppConfig.maintenanceMode && binding!!.refreshLayout==null)
            return

        // Clears any running refresh spinner so it is not still showing when the fragment comes
        // back.
        binding!!.refreshLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        AppUtils.hideKeyboard(getMActivity())
        resumed = true

        // Runs on the main thread's looper after 3000 ms; the check is repeated at that time
        // because the host may have changed during the delay.
        Handler().postDelayed({
            if (getMActivity() != null && getMActivity() is DashboardActivity) {
                    // Needs the activity's binding to be non-null at that moment, or the !!
                    // throws.
                    val activityBinding = (getMActivity() as DashboardActivity).dashboardActivityBinding!!
                    activityBinding.frameLayout3.setBackgroundResource(R.color.white)
            }
        }, 3000)
        refreshOnResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser)
            // ADJUST_PAN moves the window content up when the keyboard opens instead of resizing
            // it; activity!! throws if the fragment is not attached.
            activity!!.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
    }
}

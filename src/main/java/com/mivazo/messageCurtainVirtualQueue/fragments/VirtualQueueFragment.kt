/*
 * Hosts the virtual-queue Compose screen and runs its wait timer through a view model that it
 * shares with the host activity. The timer starts when the view is created. When the timer
 * finishes, it marks the dashboard's web view as loaded and clears the fragment stack. On stop,
 * the remaining wait seconds are saved to OverlayPrefs unless the home screen is showing. The
 * timer is cancelled when the view is destroyed.
 */
package com.mivazo.messageCurtainVirtualQueue.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.mivazo.MyJioFragment
import com.mivazo.dashboard.activities.DashboardActivity
import com.mivazo.messagecurtain.viewmodel.VirtualQueueViewModel
import com.mivazo.utilities.OverlayPrefs

class VirtualQueueFragment : MyJioFragment() {
    private lateinit var virtualQueueViewModel: VirtualQueueViewModel

    override fun init() {}
    override fun initViews() {}
    override fun initListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the view model is scoped to the activity, it outlives this fragment, so
        // queueWaitRemSec is kept when the fragment is recreated.
        virtualQueueViewModel = ViewModelProvider(requireActivity())[VirtualQueueViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent { VirtualQueueScreenContent(virtualQueueViewModel = virtualQueueViewModel) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps the timer from running after the view is gone; the next
        // onViewCreated starts it again.
        virtualQueueViewModel.cancelTimer()
    }

    override fun onStop() {
        super.onStop()
        // The remaining seconds are persisted under "rem_wait_time" only while the home screen is
        // not visible.
        if (!(activity as DashboardActivity).isHomeVisible()) {
            OverlayPrefs.setLong((activity as DashboardActivity).application, "rem_wait_time", virtualQueueViewModel.queueWaitRemSec)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda runs when the timer completes. With the safe cast, it does nothing if the
        // host is not a DashboardActivity.
        virtualQueueViewModel.startWaitingTimer {
            val dashboardActivity = mActivity as? DashboardActivity
            dashboardActivity?.apply {
                setWebViewLoaded(true)
                clearFragmentStack()
            }
        }
    }
}

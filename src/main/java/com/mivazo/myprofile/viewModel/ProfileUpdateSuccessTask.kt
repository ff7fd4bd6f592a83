/*
 * Runs after a successful update: shows the DashboardActivity header again and goes back, leaving
 * the edit screen.
 */
package com.mivazo.myprofile.viewModel

import com.mivazo.dashboard.activities.DashboardActivity

class ProfileUpdateSuccessTask(private val model: EditProfileViewModel) : Runnable {
    override fun run() {
        (model.context as DashboardActivity).setHeaderVisible(true)
        (model.context as DashboardActivity).onBackPressed()
    }

}

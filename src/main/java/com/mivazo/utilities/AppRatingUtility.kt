/*
 * Launches the Play in-app review flow in two steps. initInAppReviews stores a ReviewManager and
 * asks it for a ReviewInfo in the background. askForReview launches the flow only after both have
 * been set. Both methods share the object's two fields, so askForReview does nothing until an
 * earlier initInAppReviews request has succeeded.
 */
package com.mivazo.utilities

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

object AppRatingUtility {

    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null

    /**
     * The manager parameter lets a caller supply its own ReviewManager in place of the one built
     * by ReviewManagerFactory. Each call replaces the stored manager and starts a new request.
     */
    fun initInAppReviews(context: Context, manager: ReviewManager = ReviewManagerFactory.create(context)) {
        AppLogger.logDebug("AppRatingsUtility", "initGooglePlayInAppReviews called")
        reviewManager = manager
        var requestInitialization: Task<ReviewInfo>? = reviewManager?.requestReviewFlow()
        // The request finishes later on a listener, so reviewInfo is still null right after this
        // method returns. It is assigned only on success; a failed request leaves the earlier
        // value in place.
        requestInitialization?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                reviewInfo = task.result
                AppLogger
                    .logDebug("AppRatingsUtility", "GOOGLE REVIEW INITIALIZATION SUCCESSFULL")
            } else {
                AppLogger
                    .logDebug("AppRatingsUtility", "GOOGLE REVIEW INITIALIZATION FAILED")
            }
        }
    }

    fun askForReview(mActivity: Activity) {
        AppLogger.logDebug("AppRatingsUtility", "askForReview called")
        if (reviewManager != null) {

            if (reviewInfo != null && reviewManager != null) {

                // Failure and completion are only logged. Nothing reports back to the caller
                // whether a review dialog actually appeared.
                val flow = reviewManager?.launchReviewFlow(mActivity, reviewInfo!!)?.addOnFailureListener {
                    AppLogger.logDebug("AppRatingsUtility", "GOOGLE REVIEW FAILED")
                }?.addOnCompleteListener {
                    AppLogger.logDebug("AppRatingsUtility", "GOOGLE REVIEW COMPLETE")
                }
            }
        }
    }
}

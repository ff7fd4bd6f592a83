package helpers;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.Promise;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Google Play in-app review for the React Native module InAppReview: initialize asks Play for the
 * review flow ahead of time, launchReview shows it and answers the promise when the flow ends.
 */
public final class InAppReviewHelper {
    public static final InAppReviewHelper INSTANCE = new InAppReviewHelper();

    /** Play's review manager; made on the first initialize unless one was set before. */
    public ReviewManager reviewManager;
    private ReviewInfo reviewInfo;

    private InAppReviewHelper() {
    }

    public void initialize(Context context) {
        if (reviewManager == null) {
            reviewManager = ReviewManagerFactory.create(context);
        }
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            }
        });
    }

    public void launchReview(Activity activity, Promise promise) {
        if (reviewManager == null || reviewInfo == null) {
            promise.reject("Error", "In-app review is not initialized");
            return;
        }
        // Play does not tell whether the user rated, or whether the dialog was shown at all.
        reviewManager.launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener(task -> promise.resolve("Review flow complete"));
    }
}

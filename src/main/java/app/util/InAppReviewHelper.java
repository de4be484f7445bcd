/*
 * Asks the Play in-app review API for review info and, once it arrives, launches the review flow
 * on the held activity, then reports completion to the tracking service. requestInAppReview stores
 * the ReviewManager in a field that the static callbacks later read through the helper, so the
 * callbacks rely on that call having run first. A failed request or null review info ends the
 * chain silently.
 */
package app.util;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

/** The Helper class to start the in-app review. */
public final class InAppReviewHelper {

    private final Activity activity;

    private final HomeTrackingService trackingService;

    private ReviewManager reviewManager;

    public InAppReviewHelper(Activity activity, HomeTrackingService homeTrackingService) {
        this.activity = activity;
        this.trackingService = homeTrackingService;
    }

    /** Request the in-app review. */
    public final void requestInAppReview() {
        // Each request creates a new manager and overwrites the field, so the launch uses the
        // manager made last.
        reviewManager = ReviewManagerFactory.create(activity.getBaseContext());

        Task<ReviewInfo> mRequest = reviewManager.requestReviewFlow();
        mRequest.addOnCompleteListener(task -> {
            onReviewInfoReady(InAppReviewHelper.this, task);
        });
    }

    private static final void onReviewInfoReady(InAppReviewHelper helper, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            if (reviewInfo != null) {
                Task<Void> flow = helper.reviewManager.launchReviewFlow(helper.activity, reviewInfo);
                // The completion listener runs whether the flow succeeded or failed, so tracking
                // happens in both cases; the failure listener only adds a no-op.
                flow.addOnCompleteListener((c) ->  onReviewFlowFinished(helper, c)).addOnFailureListener((c) -> {
                    onReviewFlowFailed(c);
                });
            }
        }
    }

    private static final void onReviewFlowFinished(InAppReviewHelper helper, Task it) {
        helper.trackingService.trackAppearReviewJalraLix();
    }

    private static final void onReviewFlowFailed(Exception it) {
    }
}

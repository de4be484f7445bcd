package jp.co.renvelia.card_app.android.views.common;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * アプリのレビュー依頼(ストアのレビュー画面)を表示するヘルパー。
 */
public class ProgressHelper {

    private final Activity activity;

    public ProgressHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * レビュー依頼を表示する。表示できない場合は何もしない。
     */
    public void show() {
        if (activity == null) {
            return;
        }
        final ReviewManager reviewManager = ReviewManagerFactory.create(activity.getApplicationContext());
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null && !activity.isFinishing()) {
                reviewManager.launchReviewFlow(activity, task.getResult());
            }
        });
    }
}

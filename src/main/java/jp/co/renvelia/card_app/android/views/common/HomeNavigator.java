package jp.co.renvelia.card_app.android.views.common;

import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * Logic navigating to home screen.
 *
 */
public class HomeNavigator {

    /**
     * Check announcement and navigate to home screen.
     * @param activity base activity
     */
	public static void navigateToHome(BaseActivity activity) {
		// When an announcement is shown, the move to home is stored with setPending instead of
		// starting now. It uses the same fade transition.
		if (AnnouncementNavigator.showAnnouncementIfNeeded(activity)) {
			AnnouncementNavigator.setPending(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
		} else {
			activity.startActivityWithTransition(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
		}
	}
}

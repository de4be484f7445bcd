/*
 * Holds one pending screen change in static fields and opens the announcement screen over an
 * activity when that activity's announcement tool asks for it. setPending stores a target and
 * transition, hasPending reports whether both are set, and opening the announcement discards the
 * stored pair.
 */
package jp.co.renvelia.card_app.android.views.common;

import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.announcement_tool.AnnouncementContentsSpActivity;

public class AnnouncementNavigator {

    private static Class<?> targetClass = null;
    private static BaseActivity.TransitionType transition = null;

    public static void setPending(Class<?> targetClass, BaseActivity.TransitionType transition) {
        AnnouncementNavigator.targetClass = targetClass;
        AnnouncementNavigator.transition = transition;
    }

    public static Class<?> getTargetClass() {
        return targetClass;
    }

    public static BaseActivity.TransitionType getTransition() {
        return transition;
    }

    public static boolean hasPending() {
        // Both halves must be set; a target with a null transition counts as nothing pending.
        return targetClass != null && transition != null;
    }

    public static void clearTarget() {
        setPending(null, null);
    }

    public static boolean showAnnouncementIfNeeded(BaseActivity activity) {
        // Returning false here keeps the announcement screen from opening on top of itself.
        if (activity instanceof AnnouncementContentsSpActivity) {
            return false;
        }

        if (activity.getAnnouncementTool().shouldShowAnnouncement()) {
            clearTarget();
            activity.startActivityWithTransition(
                    AnnouncementContentsSpActivity.class,
                    BaseActivity.TransitionType.FADE
            );
            return true;
        }

        return false;
    }
}

package androidcontext;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.e0_2;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.SwipeDismissToast;

import w0.f_2;

import y0.d_2;

public abstract class FragmentExtensionsKt {
    /**
     * A null toast is ignored.
     */
    public static final void dismissDialog(SwipeDismissToast $this$safeDismiss) {
        if ($this$safeDismiss != null) {
            $this$safeDismiss.tryDismiss();
        }

    }

    /**
     * Returns null when there is no back stack entry or it has no saved state.
     */
    public static final Object getNavResult(Fragment $this$getNavResult, String key) {
        zh.l_2.f($this$getNavResult, "<this>");
        zh.l_2.f(key, "key");
        f_2 entry = d_2.a($this$getNavResult).z();
        Object result;
        if (entry != null) {
            e0_2 savedState = entry.k();
            if (savedState != null) {
                result = savedState.c(key);
                return result;
            }
        }
        result = null;
        return result;
    }

    /**
     * Does nothing when there is no entry or saved state, so the value is silently dropped.
     */
    public static final void setNavResult(Fragment $this$setNavResult, String key, Object value) {
        zh.l_2.f($this$setNavResult, "<this>");
        zh.l_2.f(key, "key");
        f_2 entry = d_2.a($this$setNavResult).G();
        if (entry != null) {
            e0_2 savedState = entry.k();
            if (savedState != null) {
                savedState.g(key, value);
            }
        }

    }

    /**
     * Nothing is shown when message is null or empty, or toast is null. The bottom margin gets the
     * status bar top, or null without a MainActivity.
     */
    public static final void showSwipeDialog(Fragment $this$showSwipeDialog,
                                             SwipeDismissToast toast,
                                             String message) {
        zh.l_2.f($this$showSwipeDialog, "<this>");
        // Check for empty message
        if (message == null || message.length() == 0) return;
        if (toast == null) return;
        SwipeDismissToast withMessage = toast.setMessage(message);

        MainActivity it = ActivityExtensionsKt.getMainActivity($this$showSwipeDialog);
        Integer top = it != null ? Integer.valueOf(ActivityExtensionsKt.getStatusBarTop(it)) : null;
        withMessage.setBottomMargin(top).
                setOnSwipeListener(new SwipeDismissToast.OnSwipeListener() {
                    @Override
                    public void onSwipe(SwipeDismissToast dialog, SwipeDismissToast.SwipeDirection swipeEvent) {
                        zh.l_2.f(dialog, "dialog");
                        zh.l_2.f(swipeEvent, "swipeEvent");
                        // Only an upward swipe dismisses; other directions leave the toast
                        // showing.
                        if (swipeEvent == SwipeDismissToast.SwipeDirection.SWIPE_UP) {
                            dialog.tryDismiss();
                        }

                    }
                }).show();
    }
}

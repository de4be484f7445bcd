/*
 * Fragment helpers for passing results between navigation back stack entries and for showing a
 * swipe-dismissable toast. setNavResult writes into the previous entry's saved state and
 * getNavResult reads the current entry's. A result set before popping back is therefore read by
 * the screen that becomes current. Both do nothing or return null when there is no entry.
 */
package androidcontext;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.SwipeDismissToast;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentExtensionsKt {
    public static final void dismissDialog(SwipeDismissToast $this$safeDismiss) {
        // A null toast is ignored, so callers can pass a toast that was never created.
        if ($this$safeDismiss != null) {
            $this$safeDismiss.tryDismiss();
        }

    }

    public static final Object getNavResult(Fragment $this$getNavResult, String key) {
        Intrinsics.checkNotNullParameter($this$getNavResult, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        NavBackStackEntry entry = NavHostFragment.findNavController($this$getNavResult).getCurrentBackStackEntry();
        Object result;
        if (entry != null) {
            SavedStateHandle savedState = entry.getSavedStateHandle();
            if (savedState != null) {
                // Reads the value stored under key. The result is null both when the key is absent
                // and when there is no back stack entry.
                result = savedState.get(key);
                return result;
            }
        }
        result = null;
        return result;
    }

    public static final void setNavResult(Fragment $this$setNavResult, String key, Object value) {
        Intrinsics.checkNotNullParameter($this$setNavResult, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // Writes to the previous entry, the screen shown before this one, so that screen sees the
        // value once this fragment is popped.
        NavBackStackEntry entry = NavHostFragment.findNavController($this$setNavResult).getPreviousBackStackEntry();
        if (entry != null) {
            SavedStateHandle savedState = entry.getSavedStateHandle();
            if (savedState != null) {
                savedState.set(key, value);
            }
        }

    }

    public static final void showSwipeDialog(Fragment $this$showSwipeDialog,
                                             SwipeDismissToast toast,
                                             String message) {
        Intrinsics.checkNotNullParameter($this$showSwipeDialog, "<this>");
        // Check for empty message
        if (message == null || message.length() == 0) return;
        if (toast == null) return;
        SwipeDismissToast withMessage = toast.setMessage(message);

        MainActivity it = ActivityExtensionsKt.getMainActivity($this$showSwipeDialog);
        // The status bar top from getStatusBarTop is passed as the toast's margin; with no
        // MainActivity attached, null is passed instead.
        Integer top = it != null ? Integer.valueOf(ActivityExtensionsKt.getStatusBarTop(it)) : null;
        withMessage.setBottomMargin(top).
                setOnSwipeListener(new SwipeDismissToast.OnSwipeListener() {
                    @Override
                    public void onSwipe(SwipeDismissToast dialog, SwipeDismissToast.SwipeDirection swipeEvent) {
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        Intrinsics.checkNotNullParameter(swipeEvent, "swipeEvent");
                        // Only an upward swipe dismisses the toast; other directions leave it
                        // shown.
                        if (swipeEvent == SwipeDismissToast.SwipeDirection.SWIPE_UP) {
                            dialog.tryDismiss();
                        }

                    }
                }).show();
    }
}

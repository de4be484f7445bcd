/*
 * Helper functions for activities, fragments and the navigation controller: window flags for
 * keeping the screen on and for edge-to-edge drawing, status bar measurement and appearance, a
 * tablet check by width, link routing between in-app navigation and the browser, animated
 * navigation, activity transitions, and a confirm dialog that opens the dialer. Most of them take
 * a MainActivity receiver and call its navigate, openBrowser and binding members. The $default
 * variants fill omitted arguments from a bit mask and then call the full function.
 */
package androidcontext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import jp.co.renvelia.card_app.android.views.base.BaseActivity.TransitionType;
import app.util.ApiUtils;
import app.util.ResourceHelper;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import androidx.navigation.NavOptions;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.text.StringsKt;

public abstract class ActivityExtensionsKt {
    // 画面遷移のアニメーションを決めるオプション
    private static final NavOptions TRANSITION_OPTIONS = new NavOptions.Builder()
            .setEnterAnim(R.anim.activity_slide_right_in)
            .setExitAnim(R.anim.activity_slide_left_out)
            .setPopEnterAnim(R.anim.activity_slide_left_in)
            .setPopExitAnim(R.anim.activity_slide_right_out)
            .build();

    /**
     * Sets only the keep-screen-on flag; the mask leaves the other window flags untouched.
     * clearKeepScreenOn clears that same flag.
     */
    public static final void setKeepScreenOn(Activity $this$keepScreenOn) {
        Intrinsics.checkNotNullParameter($this$keepScreenOn, "<this>");
        $this$keepScreenOn.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static final void clearKeepScreenOn(Activity $this$keepScreenOn) {
        Intrinsics.checkNotNullParameter($this$keepScreenOn, "<this>");
        $this$keepScreenOn.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    public static final MainActivity getMainActivity(Fragment $this$mainActivity) {
        Intrinsics.checkNotNullParameter($this$mainActivity, "<this>");
        // The cast requires the hosting activity to be a MainActivity, or it throws
        // ClassCastException. A fragment with no activity yields null, which showSwipeDialog
        // checks for.
        return (MainActivity) $this$mainActivity.getActivity();
    }

    public static final int getStatusBarTop(MainActivity $this$statusBarTop) {
        Intrinsics.checkNotNullParameter($this$statusBarTop, "<this>");
        Rect rect = new Rect();
        // rect.top is the first pixel row not covered by system decorations; showSwipeDialog
        // passes it on as the toast's margin.
        $this$statusBarTop.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    public static final ConstraintLayout getMainContent(MainActivity $this$mainContent) {
        Intrinsics.checkNotNullParameter($this$mainContent, "<this>");
        // Returns the toast container of the included snackbar layout from the activity's view
        // binding.
        ConstraintLayout mainContent = $this$mainContent.getBinding().includedSnackbar.toastContainer;
        Intrinsics.checkNotNullExpressionValue(mainContent, "binding.topDialog.mainContent");
        return mainContent;
    }

    public static final boolean isTablet(MainActivity $this$isTablet) {
        Intrinsics.checkNotNullParameter($this$isTablet, "<this>");
        float density;
        int widthPixels;
        // From API 30 (R) the width comes from the current window metrics; older levels fall back
        // to the default display's size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = $this$isTablet.getWindowManager().getCurrentWindowMetrics().getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "windowManager.currentWindowMetrics.bounds");
            density = $this$isTablet.getResources().getDisplayMetrics().density;
            widthPixels = bounds.width();
        } else {
            Display display = $this$isTablet.getWindowManager().getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            density = $this$isTablet.getResources().getDisplayMetrics().density;
            widthPixels = screenSize.x;
        }
        // Pixels divided by density gives the width in dp. For example, 1080 px at density 3.0 is
        // 360 dp and counts as a tablet, while 1079 px at 3.0 is about 359.7 dp and does not.
        return widthPixels / density >= 360.0F;
    }

    public static final void openLink(MainActivity $this$openLink,
                                      String linkKey,
                                      String fallbackUrl,
                                      String isInternal,
                                      String sso) {
        Intrinsics.checkNotNullParameter($this$openLink, "<this>");
        // Check for empty linkKey
        if (linkKey != null && linkKey.length() != 0) {
            // A key that is absent from the map yields null, which fails both instanceof checks
            // and lands in the fallbackUrl branch; if fallbackUrl is also null, nothing happens.
            Object pageUrl = ApiUtils.getPageUrls().get(linkKey);
            if (pageUrl instanceof Integer) {
                // If the key matches a navigation ID, navigate in the app
                $this$openLink.navigate((Integer) pageUrl);
            } else if (pageUrl instanceof String) {
                // If it points to a URL, open the browser
                $this$openLink.openBrowser((String) pageUrl, isInternal, sso);
            } else if (fallbackUrl != null) {
                // If the key doesn't determine anything valid, use fallbackUrl as the URL to browse
                $this$openLink.openBrowser(fallbackUrl, isInternal, sso);
            }
        } else if (fallbackUrl != null) {
            // If the key is not there, use fallbackUrl as the URL to browse
            $this$openLink.openBrowser(fallbackUrl, isInternal, sso);
        }
    }


    public static final void navigateWithAnim(NavController $this$navigateWithAnim,
                                              int resId,
                                              Bundle args) {
        Intrinsics.checkNotNullParameter($this$navigateWithAnim, "<this>");
        // Every call shares the same TRANSITION_OPTIONS, so all destinations reached this way use
        // the same enter, exit, pop-enter and pop-exit animations.
        $this$navigateWithAnim.navigate(resId, args, TRANSITION_OPTIONS);
    }

    // Applies the default values for the arguments flagged in mask.
    public static void navigateWithAnim$default(NavController $this$navigateWithAnim,
                                                int resId, Bundle args,
                                                int mask,
                                                Object unused) {
        // Bit 2 marks args as omitted, so navigation happens without arguments.
        if ((mask & 2) != 0) {
            args = (Bundle) null;
        }

        navigateWithAnim($this$navigateWithAnim, resId, args);
    }

    public static final void openAppOrLink(MainActivity $this$openAppOrLink,
                                           String appPackage,
                                           String appCustomUrl,
                                           String url,
                                           String internalBrowserFlag,
                                           String ssoFlag) {
        Intrinsics.checkNotNullParameter($this$openAppOrLink, "<this>");
        Intrinsics.checkNotNullParameter(appPackage, "appPackage");
        Intrinsics.checkNotNullParameter(appCustomUrl, "appCustomUrl");
        Intrinsics.checkNotNullParameter(internalBrowserFlag, "internalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoFlag, "ssoFlag");
        // When the app is installed, it is opened by appCustomUrl through openCustomUrl$default,
        // with mask 2 leaving that call's second argument at its default. Otherwise url opens in
        // the browser with the given flags.
        if (ContextUtilsKt.isAppInstalled($this$openAppOrLink, appPackage)) {
            MainActivity.openCustomUrl$default($this$openAppOrLink, appCustomUrl, null, 2, null);
        } else {
            $this$openAppOrLink.openBrowser(url, internalBrowserFlag, ssoFlag);
        }

    }

    public static final void applyTransition(Activity $this$applyTransition,
                                             TransitionType transitionType) {
        Intrinsics.checkNotNullParameter($this$applyTransition, "<this>");
        Intrinsics.checkNotNullParameter(transitionType, "transitionType");
        // Each case sets the entering and exiting animation for the pending activity change, so
        // this must run right after startActivity or finish. Any other value leaves the default
        // transition.
        switch (transitionType) {
            case PUSH_FROM_RIGHT:
                $this$applyTransition.overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_slide_left_out);
                break;
            case POP_TO_RIGHT:
                $this$applyTransition.overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_right_out);
                break;
            case RISE_FROM_BOTTOM:
                $this$applyTransition.overridePendingTransition(R.anim.activity_slide_up_in, R.anim.activity_nothing);
                break;
            case SET_TO_BOTTOM:
                $this$applyTransition.overridePendingTransition(R.anim.activity_nothing, R.anim.activity_slide_down_out);
                break;
            case FADE:
                $this$applyTransition.overridePendingTransition(R.anim.activity_nothing, R.anim.activity_fade_out);
                break;
            default:
                break;
        }

    }

    public static final void enableEdgeToEdge(MainActivity $this$enableEdgeToEdge) {
        Intrinsics.checkNotNullParameter($this$enableEdgeToEdge, "<this>");
        // From API 30 the window is told not to fit system windows. Older levels reach the same
        // layout with the draw-system-bar-backgrounds flag and the layout-fullscreen visibility
        // flag, so content extends behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            $this$enableEdgeToEdge.getWindow().setDecorFitsSystemWindows(false);
        } else {
            Window window = $this$enableEdgeToEdge.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // The status bar becomes transparent on every API level.
        $this$enableEdgeToEdge.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static final void callContact(final MainActivity $this$callContact,
                                         final String contactNumber,
                                         final int message,
                                         final Function0 onCall,
                                         Integer titleRes) {
        Intrinsics.checkNotNullParameter($this$callContact, "<this>");
        Intrinsics.checkNotNullParameter(contactNumber, "contactNumber");
        ResourceHelper resourceHelper = ResourceHelper.INSTANCE;
        Context baseContext = $this$callContact.getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        // The message is formatted with the number as given, dashes included, while the dialer
        // gets phoneNumber with every dash removed: 03-1234-5678 is shown as typed and dialed as
        // 0312345678.
        final String message2 = resourceHelper.formatString(baseContext, message, contactNumber);
        // Without titleRes the dialog gets a null title.
        String title = titleRes != null ? $this$callContact.getString(titleRes) : null;
        String callLabel = $this$callContact.getString(R.string.commonCall);
        Intrinsics.checkNotNullExpressionValue(callLabel, "getString(R.string.commonCall)");
        String cancelLabel = $this$callContact.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(R.string.cancel)");
        final String phoneNumber = StringsKt.replace(contactNumber, "-", "", false);
        // Opens the dialer with the number, then notifies onCall.
        final class DialAction extends Lambda implements Function0 {
            DialAction() {
                super(0);
            }

            public final void dial() {
                // ACTION_DIAL with a tel URI only opens the dialer with the number filled in; the
                // user still has to place the call.
                Uri uri = Uri.fromParts("tel", phoneNumber, (String) null);
                Intent intent = new Intent("android.intent.action.DIAL", uri);
                $this$callContact.startActivity(intent, null);
                // onCall runs right after the dialer activity is started, not after a call ends.
                Function0 callback = onCall;
                if (callback != null) {
                    callback.invoke();
                }

            }

            @Override
            public Object invoke() {
                this.dial();
                return Unit.INSTANCE;
            }
        }
        // The call button runs DialAction; the cancel button gets NoOpAction, so it adds no work
        // of its own.
        ContextUtilsKt.showAlertDialog($this$callContact, title, message2, callLabel, new DialAction(),
                cancelLabel, NoOpAction.INSTANCE, false, 0.4F);
    }

    // Applies the default values for the arguments flagged in mask.
    public static void callContact$default(MainActivity activity, String contactNumber, int message,
                                           Function0 onCall, Integer titleRes, int mask, Object unused) {
        // Bit 4 drops onCall and bit 8 drops titleRes. Both default to null, so callContact then
        // shows no title and skips the callback.
        if ((mask & 4) != 0) {
            onCall = (Function0) null;
        }

        if ((mask & 8) != 0) {
            titleRes = (Integer) null;
        }

        callContact(activity, contactNumber, message, onCall, titleRes);
    }

    public static final void setLightStatusBar(MainActivity $this$setLightStatusBar, boolean isLightStatusBar) {
        Intrinsics.checkNotNullParameter($this$setLightStatusBar, "<this>");
        // With isLightStatusBar true, the status bar icons are drawn dark for a light background;
        // with false, they are drawn light.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController($this$setLightStatusBar.getWindow(), $this$setLightStatusBar.getWindow().getDecorView());
        Intrinsics.checkNotNullExpressionValue(controller, "getInsetsController(window, window.decorView)");
        controller.setAppearanceLightStatusBars(isLightStatusBar);
    }
}

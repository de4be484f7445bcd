package androidcontext

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.SwipeDismissToast

/*
 * Kotlin forms of the ActivityExtensionsKt and FragmentExtensionsKt statics for the Kotlin callers.
 */

fun Fragment.getMainActivity(): MainActivity? = ActivityExtensionsKt.getMainActivity(this)

fun MainActivity.getMainContent(): ConstraintLayout = ActivityExtensionsKt.getMainContent(this)

fun MainActivity.openLink(
    actionKey: String?,
    targetUrl: String?,
    openInternalBrowserFlag: String?,
    ssoLoginFlag: String?
) = ActivityExtensionsKt.openLink(this, actionKey, targetUrl, openInternalBrowserFlag, ssoLoginFlag)

// The home screen's name for openLink.
fun MainActivity.openWebLink(
    actionKey: String?,
    targetUrl: String?,
    openInternalBrowserFlag: String?,
    ssoLoginFlag: String?
) = openLink(actionKey, targetUrl, openInternalBrowserFlag, ssoLoginFlag)

fun showSwipeDialog(fragment: Fragment, toast: SwipeDismissToast?, message: String?) =
    FragmentExtensionsKt.showSwipeDialog(fragment, toast, message)

fun dismissDialog(toast: SwipeDismissToast?) = FragmentExtensionsKt.dismissDialog(toast)

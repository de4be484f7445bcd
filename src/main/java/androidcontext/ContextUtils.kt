/*
 * Extension functions on Context that show dialogs, read package and theme information, move the
 * soft keyboard and copy text to the clipboard. Both confirm-style dialogs follow the same steps:
 * configure an AppCompat builder, create the dialog, set the window dim, show it, then restyle the
 * buttons. The list dialog uses the framework builder and returns the dialog it shows. The
 * keyboard helpers that take no view cast the receiver to Activity, so they need an Activity
 * receiver.
 */
package androidcontext

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog

/**
 * Show alert dialog extension function
 * Consumer can call when they want to show an alert dialog
 *
 * @param onOk lambda function / null (default)
 * @param onCancel lambda function / null (default)
 * @param cancellable check cancellable on dialog / false (default)
 */
fun Context.showAlertDialog(
    title: String?,
    message: String,
    okText: String,
    onOk: (() -> Unit)? = null,
    cancelText: String,
    onCancel: (() -> Unit)? = null,
    cancellable: Boolean = false,
    dimAmount: Float = 0.4f
) {
    val dialogBuilder = AppCompatAlertDialog.Builder(this)
        .apply {
            title?.let { alertDialogTitle ->
                val spannableString = SpannableString(alertDialogTitle)

                // The span covers the whole title, so a title such as "Error" is bold from index 0
                // to 5. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    alertDialogTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setTitle(spannableString)
            }
            setMessage(message)
            setPositiveButton(okText) { _: DialogInterface, _: Int ->
                onOk?.invoke()
            }
            setNegativeButton(
                cancelText
            ) { _: DialogInterface, _: Int ->
                onCancel?.invoke()
            }
            setCancelable(cancellable)
        }

    val dialog = dialogBuilder.create()

    // The dim amount is set on the created window before show(). If the window is null, the dim is
    // skipped.
    dialog.window?.setDimAmount(dimAmount)
    dialog.show()

    // Buttons are only available once the dialog has been shown, so this must come after show().
    // The safe call means the labels keep their default caps if a button is missing.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isAllCaps = false
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.isAllCaps = false

    // This is applied after show() so that touches outside the dialog follow the same cancellable
    // flag as the back key.
    dialog.setCanceledOnTouchOutside(cancellable)
}

fun Context.showOkAlertDialog(
    title: String?,
    message: String,
    okText: String,
    onOk: (() -> Unit)? = null,
    cancellable: Boolean = false,
    dimAmount: Float = 0.4f
) {
    val dialogBuilder = AppCompatAlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(okText) { _: DialogInterface?, _: Int ->
            onOk?.invoke()
        }
        .setCancelable(cancellable)
    // Unlike showAlertDialog, the title here is plain text with no bold span, and a null title
    // leaves the dialog untitled.
    if (title != null) {
        dialogBuilder.setTitle(title)
    }
    val dialog = dialogBuilder.create()
    dialog.window?.setDimAmount(dimAmount)
    dialog.show()
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        ?.isAllCaps = false
    dialog.setCanceledOnTouchOutside(cancellable)
}

fun Context.showListDialog(
    displayList: Array<String>,
    onItemClick: ((index: Int) -> Unit)?,
    onDismiss: (() -> Unit)?
): AlertDialog {
    return AlertDialog.Builder(this)
        .setItems(displayList) { dialog: DialogInterface, index: Int ->
            onItemClick?.invoke(index)
            // Dismissing after a choice also fires the dismiss listener. On a selection,
            // onItemClick therefore runs first and onDismiss runs second. Back or outside touches
            // run only onDismiss.
            dialog.dismiss()
        }
        .setOnDismissListener {
            onDismiss?.invoke()
        }
        .show()
}

fun Context.getAppVersionCode(): Int {
    return try {
        PackageInfoCompat.getLongVersionCode(
            this.packageManager
                .getPackageInfo(this.packageName, 0)
        ).toInt()
    } catch (e: PackageManager.NameNotFoundException) {
        throw RuntimeException("Could not get package name: $e")
    }
}

@Suppress("unused")
fun Context.isAppInstalled(appPackage: String): Boolean {
    // This reports true only if the package has a launch intent. An installed package with no
    // launchable activity reports false.
    val launchIntent = this.packageManager?.getLaunchIntentForPackage(appPackage)

    return launchIntent != null
}

/**
 * Show keyboard
 */
fun Context.showKeyboard() {
    // The cast throws if the receiver is not an Activity. If nothing has focus, no keyboard is
    // requested.
    val activityContext = this as Activity

    activityContext.let { context ->
        val view = context.currentFocus

        if (view != null) {
            val inputManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(view, 0)
        }
    }
}

/**
 * Hide keyboard (with view)
 */
fun Context.hideKeyboard(view: View?) {
    // A null view makes this a no-op, because the window token comes from the view.
    if (view != null) {
        val inputManager: InputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Hide keyboard (by activity)
 */
fun Context.hideKeyboardFromActivity() {
    val activityContext = this as Activity

    // currentFocus may be null, in which case hideKeyboard does nothing.
    val view = activityContext.currentFocus

    this.hideKeyboard(view)
}

fun Context.isDarkTheme(): Boolean {
    // Only the night bits are compared, so both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED give
    // false.
    return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }
}

fun Context.copyToClipboard(text: CharSequence) {
    // If the clipboard service is unavailable, the copy is silently skipped.
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("", text))
}

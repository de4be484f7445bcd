/*
 * Delegates to ViewTreeSavedStateRegistryOwner.get to find this view's owner, or null.
 */
package androidx.savedstate

import android.view.View

fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? {
    return ViewTreeSavedStateRegistryOwner.get(this)
}

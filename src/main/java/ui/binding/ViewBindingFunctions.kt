package ui.binding

import android.widget.ImageView

/*
 * Kotlin forms of the ViewBindingsKt image statics for the Kotlin callers.
 */

fun ImageView.loadImage(url: String?, isMemoryCacheEnabled: Boolean, placeholder: Int) =
    ViewBindingsKt.loadImage(this, url, isMemoryCacheEnabled, placeholder)

fun ImageView.loadImageWithOptions(url: String?, useShimmer: Boolean, redactAddress: Boolean) =
    ViewBindingsKt.loadImageWithOptions(this, url, useShimmer, redactAddress)

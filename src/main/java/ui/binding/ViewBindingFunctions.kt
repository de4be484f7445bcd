package ui.binding

import android.widget.ImageView
import android.widget.TextView

/*
 * Kotlin forms of the ViewBindingsKt statics for the Kotlin callers.
 */

fun ImageView.loadImage(url: String?, isMemoryCacheEnabled: Boolean, placeholder: Int) =
    ViewBindingsKt.loadImage(this, url, isMemoryCacheEnabled, placeholder)

fun ImageView.loadImageWithOptions(url: String?, useShimmer: Boolean = true, redactAddress: Boolean = false) =
    ViewBindingsKt.loadImageWithOptions(this, url, useShimmer, redactAddress)

fun setLocalizedText(textView: TextView?, value: String?) =
    ViewBindingsKt.setLocalizedText(textView, value)

package androidcontext

import android.widget.ImageView

/**
 * Kotlin form of ImageViewExtensionsKt.loadImage for the Kotlin callers: defaultImageUri is the
 * drawable shown when loading fails (the no-image icon when null).
 */
fun ImageView.loadImage(
    url: String?,
    displayProgress: Boolean,
    defaultImageUri: Int? = null,
    isForceReload: Boolean? = false
) = ImageViewExtensionsKt.loadImage(this, url, displayProgress, defaultImageUri, isForceReload)

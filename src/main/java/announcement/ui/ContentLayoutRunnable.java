/*
 * Runs once before the content area's first draw: hides it, caps its layout width at 500dp, queues
 * HeightAdjustRunnable on the body text for that view's next pre-draw, then shows the area again.
 */
package announcement.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;

import app.databinding.AnnouncementDialogBinding;
import app.util.ApiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ContentLayoutRunnable implements Runnable {
    @Override
    public final void run() {
        final View contentView = this.layout;
        contentView.setVisibility(View.GONE);

        // Cap the content width at 500dp
        if (contentView.getWidth() > ApiUtils.dpToPxInt(500)) {
            // Only the layout params change, and the area's current width is what is compared,
            // e.g. an area now 600dp wide is set to 500dp while one at 400dp is left untouched.
            contentView.getLayoutParams().width = ApiUtils.dpToPxInt(500);
        }

        // getBinding returns null if onCreateView never inflated the layout, which throws
        // UninitializedPropertyAccessException here.
        AnnouncementDialogBinding binding = AnnouncementDialogFragment.getBinding(this.fragment);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        final TextView bodyText = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(bodyText, "binding.announcementBodyText");
        Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(bodyText, new HeightAdjustRunnable(bodyText, contentView, this.fragment)), "View.doOnPreDraw(\n    cr…dd(this) { action(this) }");
        contentView.setVisibility(View.VISIBLE);
    }

    public ContentLayoutRunnable(View layout, AnnouncementDialogFragment fragment) {
       this.layout = layout;
       this.fragment = fragment;
    }

    final View layout;
    final AnnouncementDialogFragment fragment;
}

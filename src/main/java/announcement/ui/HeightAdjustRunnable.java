/*
 * Runs before the body text's first draw and sets the content area's layout height so that the
 * scroll view's share is replaced by the body text's full height.
 */
package announcement.ui;

import android.view.View;
import android.view.ViewGroup;

import app.databinding.AnnouncementDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HeightAdjustRunnable implements Runnable {
    @Override
    public final void run() {
        final View bodyView = this.body;
        this.target.setVisibility(View.GONE);
        final ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // getHeight() still returns the last laid-out size after GONE, since the view is not
        // re-measured until the next layout pass.
        final int targetHeight = target.getHeight();
        AnnouncementDialogBinding binding = AnnouncementDialogFragment.getBinding(this.fragment);

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // e.g. an area 900 px high holding a 400 px scroll view and a 1200 px body gets 900 - 400
        // + 1200 = 1700 px.
        int scrollHeight = binding.scrollView.getHeight();

        // Replace the scroll view's height with the body text's full height
        layoutParams.height = targetHeight - scrollHeight + bodyView.getHeight();
        this.target.setVisibility(View.VISIBLE);
    }

    public HeightAdjustRunnable(View body, View target, AnnouncementDialogFragment fragment) {
       this.body = body;
       this.target = target;
       this.fragment = fragment;
    }

   final View body;
   final View target;
   final AnnouncementDialogFragment fragment;
}

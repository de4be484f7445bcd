/*
 * Shows a full-screen, non-cancelable announcement dialog filled from the announcement currently
 * held by a SharedViewModel in the host activity's store. onCreateView inflates the binding only
 * when that value is present and otherwise dismisses; onViewCreated reads it again, fills title,
 * optional image, optional body and button label, wires the click handlers, and queues
 * ContentLayoutRunnable to size the content before its first draw. Image and next-button taps open
 * URLs through the host MainActivity, checkbox taps go to the EventTracker, and the done button
 * saves announcement dates, reports the close and dismisses. The sizing runnables reach the
 * binding through the static getBinding.
 */
package announcement.ui;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.AnnouncementDialogBinding;
import app.remoteconfig.EventTracker;
import app.util.TextFormatter;

import androidcontext.ImageViewExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.announcement.AnnouncementData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

import kotlin.Lazy;

/**
 * Extending HiltDialogFragment makes onAttach run injection, which comes before onCreateView,
 * onStart and onResume read the tracker.
 */
public final class AnnouncementDialogFragment extends
        HiltDialogFragment {

    /**
     * Written directly by TrackingServiceInjector.injectCommonTrackingService and read through
     * getCommonTrackingService, which throws UninitializedPropertyAccessException while this is
     * still null.
     */
    public EventTracker commonTrackingService;

    public static final Companion Companion = new Companion(null);

    /**
     * The store, creation extras and factory all come from the object returned by requireActivity(), not from
     * this fragment's own store.
     */
    private final Lazy sharedViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ActivityViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    /**
     * Set only in onCreateView when an announcement is present, and never cleared here; each
     * reader throws UninitializedPropertyAccessException if it is still null, which is the case
     * after the no-announcement path.
     */
    private AnnouncementDialogBinding binding;

    /**
     * The simple class name, "AnnouncementDialogFragment", is both the tag passed to show and the
     * key isShowing looks up, so the two stay in step.
     */
    private String getFragmentTag() {
        return AnnouncementDialogFragment.class.getSimpleName();
    }

    /**
     * The first call creates or fetches the SharedViewModel through sharedViewModelLazy and later
     * calls reuse it; its providers call requireActivity(), so that first call throws
     * IllegalStateException if the fragment is not attached to an activity.
     */
    private SharedViewModel getSharedViewModel() {
        return (SharedViewModel) sharedViewModelLazy.getValue();
    }

    /**
     * True only if the manager already holds a DialogFragment under the class tag; a fragment of
     * another type under that tag does not count, so show still adds the dialog.
     */
    private boolean isShowing(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(getFragmentTag());
        return fragment != null && (fragment instanceof DialogFragment);
    }

    /**
     * Attaches the five click handlers; each lambda captures the announcementData passed in, so
     * the handlers keep using the announcement read in onViewCreated even if the view model's
     * value changes afterwards. binding is always set when this runs, because a null view from
     * onCreateView means onViewCreated never calls it.
     */
    private void bindListeners(AnnouncementData announcementData) {
        AnnouncementDialogBinding announcementDialogBinding = binding;
        AnnouncementDialogBinding announcementDialogBinding2 = null;
        if (announcementDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            announcementDialogBinding = null;
        }
        announcementDialogBinding.headerImage.setOnClickListener(view -> {
            onImageClick(announcementData, AnnouncementDialogFragment.this, view);
        });

        AnnouncementDialogBinding announcementDialogBinding3 = binding;
        if (announcementDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            announcementDialogBinding3 = null;
        }
        announcementDialogBinding3.nextButton.setOnClickListener(view -> {
            onLinkClick(announcementData, AnnouncementDialogFragment.this, view);
        });

        AnnouncementDialogBinding announcementDialogBinding4 = binding;
        if (announcementDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            announcementDialogBinding4 = null;
        }
        announcementDialogBinding4.checkbox.setOnClickListener(view -> {
            onCheckboxClick(AnnouncementDialogFragment.this, view);
        });

        AnnouncementDialogBinding announcementDialogBinding5 = binding;
        if (announcementDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            announcementDialogBinding5 = null;
        }
        announcementDialogBinding5.bodyLayout.setOnClickListener(view -> {
            onCheckboxRowClick(AnnouncementDialogFragment.this, view);
        });

        AnnouncementDialogBinding announcementDialogBinding6 = binding;
        if (announcementDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            announcementDialogBinding2 = announcementDialogBinding6;
        }
        announcementDialogBinding2.doneButton.setOnClickListener(view -> {
            onConfirmClick(AnnouncementDialogFragment.this, announcementData, view);
        });
    }

    /**
     * Does nothing when the image target URL is null or the fragment has no activity; the cast
     * needs the host to be a MainActivity or it throws ClassCastException. An empty URL is not
     * filtered and is passed on as is.
     */
    private static final void onImageClick(AnnouncementData announcementData, AnnouncementDialogFragment annnouncementDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(announcementData, "$announcementData");
        Intrinsics.checkNotNullParameter(annnouncementDialogFragment, "this$0");

        String targetUrl = announcementData.getImageTargetUrl();
        if (targetUrl != null) {
            MainActivity mainActivity = (MainActivity) annnouncementDialogFragment.getActivity();
            if (mainActivity != null) {
                MainActivity.openUrl$default(mainActivity, targetUrl, null, 2, null);
            }
        }
    }

    /**
     * Mirrors onImageClick for the next button, using getTargetUrl(); with a null URL the button
     * keeps its label from onViewCreated but the tap does nothing.
     */
    private static final void onLinkClick(AnnouncementData announcementData, AnnouncementDialogFragment announcementDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(announcementData, "$announcementData");
        Intrinsics.checkNotNullParameter(announcementDialogFragment, "this$0");
        String targetUrl = announcementData.getTargetUrl();
        if (targetUrl != null) {
            MainActivity mainActivity = (MainActivity) announcementDialogFragment.getActivity();
            if (mainActivity != null) {
                MainActivity.openUrl$default(mainActivity, targetUrl, null, 2, null);
            }
        }
    }

    /**
     * Runs as the checkbox's own click listener, and a CheckBox toggles before its listeners fire,
     * so isChecked() here is the state after the tap, and that is what gets tracked.
     */
    private static final void onCheckboxClick(AnnouncementDialogFragment annnouncementDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(annnouncementDialogFragment, "this$0");
        EventTracker commonTrackingService = annnouncementDialogFragment.getCommonTrackingService();
        AnnouncementDialogBinding announcementDialogBinding = annnouncementDialogFragment.binding;
        if (announcementDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            announcementDialogBinding = null;
        }
        commonTrackingService.trackAnnouncementReopen(announcementDialogBinding.checkbox.isChecked());
    }

    /**
     * performClick on the checkbox toggles it and fires the listener above, so a row tap both
     * changes the box and is tracked exactly like a direct tap.
     */
    private static final void onCheckboxRowClick(AnnouncementDialogFragment annnouncementDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(annnouncementDialogFragment, "this$0");
        AnnouncementDialogBinding announcementDialogBinding = annnouncementDialogFragment.binding;
        if (announcementDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            announcementDialogBinding = null;
        }
        announcementDialogBinding.checkbox.performClick();
    }

    /**
     * Order matters: saveAnnouncementDates runs on every close, and only an unchecked checkbox
     * also saves this announcement's id through saveAnnouncementDate; in that branch a null id
     * makes checkNotNull throw NullPointerException before tracking or dismissing. The close is
     * tracked and the dialog dismissed last, while binding is still usable for the checkbox read.
     */
    private static final void onConfirmClick(AnnouncementDialogFragment announcementDialogFragment, AnnouncementData announcementData, View view) {
        Intrinsics.checkNotNullParameter(announcementDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(announcementData, "$announcementData");

        announcementDialogFragment.getSharedViewModel().saveAnnouncementDates();
        AnnouncementDialogBinding announcementDialogBinding = announcementDialogFragment.binding;
        if (announcementDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            announcementDialogBinding = null;
        }
        if (!announcementDialogBinding.checkbox.isChecked()) {
            SharedViewModel sharedViewModel = announcementDialogFragment.getSharedViewModel();
            String id = announcementData.getId();
            Intrinsics.checkNotNull(id);
            sharedViewModel.saveAnnouncementDate(id);
        }
        announcementDialogFragment.getCommonTrackingService().trackAnnouncementClose();
        announcementDialogFragment.dismiss();
    }

    /**
     * Returns the field as is, with no null check, so ContentLayoutRunnable and
     * HeightAdjustRunnable each test for null themselves and throw
     * UninitializedPropertyAccessException on it.
     */
    public static final AnnouncementDialogBinding getBinding(AnnouncementDialogFragment fragment) {
        return fragment.binding;
    }

    public final EventTracker getCommonTrackingService() {
        EventTracker eventTracker = commonTrackingService;
        if (eventTracker != null) {
            return eventTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonTrackingService");
        return null;
    }

    /**
     * With no announcement, dismiss() runs and null is returned. Fragment skips onViewCreated when
     * there is no view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Reads the live data's value once instead of observing it, so an announcement posted
        // after this point does not rebuild the view.
        if (((AnnouncementData) getSharedViewModel().getAnnouncementLive().getValue()) != null) {
            AnnouncementDialogBinding inflate = AnnouncementDialogBinding.inflate(inflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
            binding = inflate;
            // Back presses and outside touches no longer dismiss the dialog, leaving the done
            // button's onConfirmClick as the user's way out.
            setCancelable(false);
            AnnouncementDialogBinding announcementDialogBinding = binding;
            if (announcementDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                announcementDialogBinding = null;
            }
            view = announcementDialogBinding.getRoot();
        } else {
            dismiss();
            view = null;
        }
        return view;
    }

    /**
     * Adds the dialog under the class tag only if isShowing finds none, so repeated calls while
     * one is present are ignored.
     */
    public final void show(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        if (!isShowing(fragmentManager)) {
            show(fragmentManager, getFragmentTag());
        }
    }

    /**
     * Records a popup page view every time onResume runs, after the superclass work.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCommonTrackingService().trackPopupPage();
    }

    /**
     * Runs after super.onStart(), when the dialog's window exists; color 0 is fully transparent
     * and -1 is MATCH_PARENT for both width and height, so the window adds no background of its
     * own and the inflated layout spans the whole screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setLayout(-1, -1);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Reads the announcement again rather than reusing the one from onCreateView; if it became
        // null in between, the inflated view is left unfilled, with no listeners and no sizing
        // pass.
        AnnouncementData announcementData = (AnnouncementData) getSharedViewModel().getAnnouncementLive().getValue();
        ConstraintLayout contentArea = null;
        if (announcementData != null) {
            AnnouncementDialogBinding announcementDialogBinding = binding;
            if (announcementDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                announcementDialogBinding = null;
            }
            // Caps the content area at 80% of the screen height taken from the system display
            // metrics, not from this window; e.g. a 2400 px tall screen gives 1920 px, with the
            // cast dropping any fraction.
            announcementDialogBinding.noteTextBox.setMaxHeight((int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.8d));
            AnnouncementDialogBinding announcementDialogBinding2 = binding;
            if (announcementDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                announcementDialogBinding2 = null;
            }
            announcementDialogBinding2.noteText.setText(announcementData.getTitle());
            // A null or empty image hides the image and its spacer. Otherwise the
            // image is loaded and both are shown.
            if (announcementData.getImage() == null || Intrinsics.areEqual(announcementData.getImage(), "")) {
                AnnouncementDialogBinding announcementDialogBinding3 = binding;
                if (announcementDialogBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    announcementDialogBinding3 = null;
                }
                announcementDialogBinding3.headerImage.setVisibility(View.GONE);
                AnnouncementDialogBinding announcementDialogBinding4 = binding;
                if (announcementDialogBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    announcementDialogBinding4 = null;
                }
                announcementDialogBinding4.spaceSecond.setVisibility(View.GONE);
            } else {
                AnnouncementDialogBinding announcementDialogBinding5 = binding;
                if (announcementDialogBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    announcementDialogBinding5 = null;
                }
                ImageView imageView = announcementDialogBinding5.headerImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.announcementImageview");
                ImageViewExtensionsKt.loadImage$default(imageView, announcementData.getImage(), true, null, null, 12, null);
                AnnouncementDialogBinding announcementDialogBinding6 = binding;
                if (announcementDialogBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    announcementDialogBinding6 = null;
                }
                announcementDialogBinding6.headerImage.setVisibility(View.VISIBLE);
                AnnouncementDialogBinding announcementDialogBinding7 = binding;
                if (announcementDialogBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    announcementDialogBinding7 = null;
                }
                announcementDialogBinding7.spaceSecond.setVisibility(View.VISIBLE);
            }
            // Unlike the image check above, only null hides the body: an empty string still shows
            // the text view and its spacer, holding whatever parseHtml returns for it.
            if (announcementData.getBody() != null) {
                AnnouncementDialogBinding announcementDialogBinding8 = binding;
                if (announcementDialogBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    announcementDialogBinding8 = null;
                }
                TextView textView = announcementDialogBinding8.titleText;
                textView.setText(TextFormatter.INSTANCE.parseHtml(announcementData.getBody()));
                AnnouncementDialogBinding announcementDialogBinding9 = binding;
                if (announcementDialogBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    announcementDialogBinding9 = null;
                }
                announcementDialogBinding9.titleText.setVisibility(View.VISIBLE);
                AnnouncementDialogBinding announcementDialogBinding10 = binding;
                if (announcementDialogBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    announcementDialogBinding10 = null;
                }
                announcementDialogBinding10.spaceFirst.setVisibility(View.VISIBLE);
            } else {
                AnnouncementDialogBinding announcementDialogBinding11 = binding;
                if (announcementDialogBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    announcementDialogBinding11 = null;
                }
                announcementDialogBinding11.spaceFirst.setVisibility(View.GONE);
                AnnouncementDialogBinding announcementDialogBinding12 = binding;
                if (announcementDialogBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    announcementDialogBinding12 = null;
                }
                announcementDialogBinding12.titleText.setVisibility(View.GONE);
            }

            AnnouncementDialogBinding announcementDialogBinding13 = binding;
            if (announcementDialogBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                announcementDialogBinding13 = null;
            }
            // Set even when getTargetUrl() is null, in which case the button shows this label but
            // onLinkClick does nothing.
            announcementDialogBinding13.nextButton.setText(announcementData.getButtonName());

            // Listeners are attached only here, so they exist only when an announcement was
            // present both in onCreateView and at this point.
            bindListeners(announcementData);

            AnnouncementDialogBinding announcementDialogBinding14 = binding;
            if (announcementDialogBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                contentArea = announcementDialogBinding14.noteTextBox;
            }
            Intrinsics.checkNotNullExpressionValue(contentArea, "binding.contentArea");
            // Defers the width and height adjustments to ContentLayoutRunnable until just before
            // the content area's next draw, when its laid-out size is known;
            // OneShotPreDrawListener removes itself after one run, so resizing happens once per
            // view creation.
            Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(contentArea, new ContentLayoutRunnable(contentArea, this)), "View.doOnPreDraw(\n    cr…dd(this) { action(this) }");
        }
    }

    /**
     * Holds no state or methods; the public constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}

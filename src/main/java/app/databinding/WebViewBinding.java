/*
 * Drives a WebView and its ProgressBar from a WebViewViewModel through the data-binding library.
 * Four LiveData slots (page loading, progress, loading, URL) own bits 1, 2, 4 and 8 of
 * mDirtyFlags; a new view model sets 0x10 and invalidateAll sets 0x20. onFieldChange only marks
 * bits. executeBindings takes and clears them, re-reads and re-registers the matching LiveData,
 * then calls WebViewUtilsKt helpers to apply progress, visibility, URL loading and WebView
 * configuration. The WebView clients and app tag come from plain getters, so they are read again
 * only on a new view model or a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.WebViewViewModel;
import ui.binding.WebViewUtilsKt;

public class WebViewBinding extends FragmentWebViewBinding {

    /**
     * Both are null, so mapBindings finds all three views (root, WebView and ProgressBar) through
     * their binding tags, none by id alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // variables
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;

    /**
     * 3 is the slot count: 0 is the root, 1 the webView and 2 the progressBar.
     */
    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of observable slots, matching local field ids 0 to 3
        // in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.ProgressBar) bindings[2] // progressBar
                , (android.webkit.WebView) bindings[1] // webView
        );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        progressBar.setTag(null);
        webView.setTag(null);
        // invalidateAll replaces the initial -1 in mDirtyFlags with 0x20, so the first pass
        // configures the WebView and applies every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(WebViewViewModel viewModel) {
        // Stored before 0x10 is flagged, so the scheduled pass reads the new view model,
        // re-registers all four LiveData slots and reconfigures the WebView.
        this.mViewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Uses id 7, the same id setVariable accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, including the 0x20 from invalidateAll before the first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed. Since 0x20 is inside every mask below, every block still runs.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Slot n pairs with bit 1 << n and with updateLiveDataRegistration(n, ...) in
        // executeBindings: 0 is page loading, 1 progress, 2 loading and 3 the URL.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPageLoadingFlag(
                        (LiveData) object, fieldId);
            case 1:
                return onChangeViewModelProgressFlag(
                        (LiveData) object, fieldId);
            case 2:
                return onChangeViewModelLoadingFlag(
                        (LiveData) object, fieldId);
            case 3:
                return onChangeViewModelUrlFlag(
                        (LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each of the four handlers ignores anything but BR._all, sets its slot's bit and returns true
     * so the library schedules a rebind.
     */
    private boolean onChangeViewModelPageLoadingFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelProgressFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelLoadingFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelUrlFlag(LiveData data, int fieldId) {

        if (fieldId != BR._all) {
            return false;

        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set during this pass survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUrl = null;
        WebViewClient viewModelValueWebviewClient = null;
        boolean viewModelValuePageLoading = false;
        LiveData<Boolean> viewModelPageLoading = null;
        int viewModelValueProgress = 0;
        boolean viewModelValueLoading = false;
        android.webkit.WebChromeClient viewModelValueWebviewChrome = null;
        String viewModelValueAppTag = null;
        LiveData<Integer> viewModelProgress = null;
        WebViewViewModel viewModel = this.mViewModel;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<String> viewModelUrl1 = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a progress change sets only bit 2. Since 2 & 0x31 and 2 & 0x30 are both
            // zero, this read and the client reads are skipped, and only the 0x32 block reads
            // progress.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageLoading
                    viewModelPageLoading = viewModel.getPageLoadingLiveData();
                }
                updateLiveDataRegistration(0, viewModelPageLoading);
                // safeUnbox turns a null Boolean into false.
                if (viewModelPageLoading != null) {
                    // read viewModel.pageLoading.value
                    viewModelValuePageLoading = ViewDataBinding.safeUnbox(viewModelPageLoading.getValue());
                }
            }

            // 0x30 includes no LiveData bit, so the clients and the app tag are read only for a
            // new view model or a full invalidation; they are never observed.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.webviewClient
                    viewModelValueWebviewClient = viewModel.getWebViewClient();
                    // read viewModel.appTag
                    viewModelValueAppTag = viewModel.getAppTag();
                    // read viewModel.webviewChrome
                    viewModelValueWebviewChrome = viewModel.getWebChromeClient();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgressLiveData();
                }
                updateLiveDataRegistration(1, viewModelProgress);
                // A null Integer unboxes to 0, so an unset progress shows an empty bar.
                if (viewModelProgress != null) {
                    // read viewModel.progress.value
                    viewModelValueProgress = ViewDataBinding.safeUnbox(viewModelProgress.getValue());
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoadingLiveData();
                }
                updateLiveDataRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    // read viewModel.loading.value
                    viewModelValueLoading = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl1 = viewModel.getUrlLiveData();
                }
                updateLiveDataRegistration(3, viewModelUrl1);
                if (viewModelUrl1 != null) {
                    // read viewModel.url.value
                    viewModelUrl = viewModelUrl1.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // Progress from slot 1 goes straight to the bar, while loading from slot 2 drives the
            // bar's visibility through setVisibility on the next block.
            this.progressBar.setProgress(viewModelValueProgress);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            WebViewUtilsKt.setVisibility(this.progressBar, viewModelValueLoading);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs on each URL change and each full rebind, passing viewModelUrl, which is null
            // when unset, to loadUrlIfNotEmpty.
            WebViewUtilsKt.loadUrlIfNotEmpty(this.webView, viewModelUrl);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The WebView's own visibility follows slot 0, apart from the bar's loading flag.
            WebViewUtilsKt.setVisibility(this.webView, viewModelValuePageLoading);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only on 0x10 or 0x20, because neither client nor the app tag is observed. A
            // change to them in the view model takes effect only after setViewModel or
            // invalidateAll.
            WebViewUtilsKt.configureWebView(this.webView, viewModelValueWebviewChrome, viewModelValueWebviewClient, true, true, true, viewModelValueAppTag);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            // An object of another type throws ClassCastException here. Any id other than 7
            // returns false, so the caller knows the variable does not belong to this layout.
            setViewModel((WebViewViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

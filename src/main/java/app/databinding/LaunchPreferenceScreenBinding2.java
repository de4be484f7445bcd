/*
 * Concrete data binding for a launch-preference screen with three choices. Three Boolean LiveData
 * of LaunchPreferenceScreenViewModel drive the selected state of three icons. Three Layer views
 * get click listeners that route through onPositionClick to the matching view-model method: the
 * top layer and launchIcon go with last opened, the bottom layer and launchArrowIcon with
 * statement, and the footer layer and launchFooterIcon with home. Dirty bits are 0x1, 0x2 and 0x4
 * for the home, statement and last-opened LiveData, 0x8 for a replaced view model and 0x10 for a
 * full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LaunchPreferenceScreenViewModel;
import ui.listeners.IndexedClickListener;

public class LaunchPreferenceScreenBinding2 extends LaunchPreferenceScreenBinding implements IndexedClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 7 to 13, views that need no binding code. Slots 0 to 6 have no entry and
     * are found through their binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.launchConstraintLayout, 7);
        sViewsWithIds.put(R.id.launchHomeTextView, 8);
        sViewsWithIds.put(R.id.launchStatementSeparator, 9);
        sViewsWithIds.put(R.id.launchStatementTextView, 10);
        sViewsWithIds.put(R.id.launchLastOpenedSeparator, 11);
        sViewsWithIds.put(R.id.launchLastOpenedTextView, 12);
        sViewsWithIds.put(R.id.launchNoticeTextView, 13);
    }
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public LaunchPreferenceScreenBinding2(DataBindingComponent bindingComponent, View root) {
        // 14 slots, covering 0 through 13, the highest index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LaunchPreferenceScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData registration slots, one per choice.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.launchIcon.setTag(null);
        this.launchTopLayer.setTag(null);
        this.launchArrowIcon.setTag(null);
        this.launchBottomLayer.setTag(null);
        this.launchScrollView.setTag(null);
        this.launchFooterIcon.setTag(null);
        this.launchFooterLayer.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so they exist when the first pass attaches
        // them. The index given to each is the position onPositionClick switches on.
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The 0x10 bit lies in every mask used by executeBindings, so on its own it rebinds
            // all three icons and reattaches the listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelLastOpened(LiveData viewModelLastOpened, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelStatement(LiveData viewModelStatement, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelHome(LiveData viewModelHome, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is the home LiveData, slot 1 statement and slot 2 last opened, matching the
     * updateLiveDataRegistration calls in executeBindings. A whole-value change sets 0x1, 0x2 or
     * 0x4 respectively.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHome((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelStatement((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLastOpened((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLaunchViewModel(LaunchPreferenceScreenViewModel ViewModel) {
        this.launchViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in the three per-choice masks but is not 0x10. A new model therefore
            // re-reads all three LiveData and icons without reattaching the listeners.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Reads launchViewModel at click time, so listeners attached earlier reach a model set later
     * by setLaunchViewModel; with no model set, a click does nothing. Position 1 comes from the
     * top layer, 2 from the footer layer and 3 from the bottom layer.
     */
    @Override
    public final void onPositionClick(int position, View callbackArg_0) {
        switch(position) {
            case 1: {
                LaunchPreferenceScreenViewModel viewModel = launchViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLastOpenedLaunchSelected();
                }
                break;
            }
            case 2: {
                LaunchPreferenceScreenViewModel viewModel = launchViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHomeLaunchSelected();
                }
                break;
            }
            case 3: {
                LaunchPreferenceScreenViewModel viewModel = launchViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStatementLaunchSelected();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes made during this pass set fresh
        // bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LaunchPreferenceScreenViewModel viewModel = launchViewModel;
        boolean viewModelHomeSelected = false;
        boolean viewModelStatementSelected = false;
        boolean viewModelLastOpenedSelected = false;

        // 0x1f covers every bit. Each inner mask pairs one choice's bit with 0x8 and 0x10, for
        // example 0x19 = 0x10 | 0x8 | 0x1.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelHome = null;
                if (viewModel != null) {
                    viewModelHome = viewModel.getHomeSelected();
                }
                // Re-points slot 0 at the home LiveData of the current model, so later changes
                // return through onFieldChange.
                updateLiveDataRegistration(0, viewModelHome);
                // A missing model or a null value unboxes to false, so the icon is shown
                // unselected.
                viewModelHomeSelected = ViewDataBinding.safeUnbox(viewModelHome != null ? (Boolean) viewModelHome.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelStatement = null;
                if (viewModel != null) {
                    viewModelStatement = viewModel.getStatementSelected();
                }
                updateLiveDataRegistration(1, viewModelStatement);
                viewModelStatementSelected = ViewDataBinding.safeUnbox(viewModelStatement != null ? (Boolean) viewModelStatement.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelLastOpened = null;
                if (viewModel != null) {
                    viewModelLastOpened = viewModel.getLastOpenedSelected();
                }
                updateLiveDataRegistration(2, viewModelLastOpened);
                viewModelLastOpenedSelected = ViewDataBinding.safeUnbox(viewModelLastOpened != null ? (Boolean) viewModelLastOpened.getValue() : null);
            }
        }
        // Worked case: the last-opened LiveData changes and onChangeViewModelLastOpened sets 0x4.
        // 0x4 matches only 0x1c among the masks here, so launchIcon alone is updated.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.launchIcon.setSelected(viewModelLastOpenedSelected);
        }
        // 0x10 is only set by invalidateAll, so listeners are attached once per full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            this.launchTopLayer.setOnClickListener(mCallback1);
            this.launchBottomLayer.setOnClickListener(mCallback3);
            this.launchFooterLayer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.launchArrowIcon.setSelected(viewModelStatementSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.launchFooterIcon.setSelected(viewModelHomeSelected);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each typed setter reports through notifyPropertyChanged.
        if (variableId == 7) {
            setLaunchViewModel((LaunchPreferenceScreenViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Collects the root, a WebView and a ProgressBar from an inflated view tree and passes the last
 * two to WebViewBinding2. The constructor maps ids to slots with mapBindings, hands slots 1 and 2
 * up, keeps slot 0 as the root, and marks the binding dirty. executeBindings does nothing beyond
 * clearing dirtyFlags. hasPendingBindings reports true while dirtyFlags is non-zero, which is from
 * invalidateAll until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class WebViewBinding3 extends WebViewBinding2 {

    @Nullable
    private static final IncludedLayouts noListener = null;

    /**
     * Maps the two child ids to slots 1 and 2 of the array that mapBindings fills; slot 0 is read
     * as the root layout.
     */
    @NonNull
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.rc_web_view, 1);
        viewIdToIndex.put(R.id.rc_web_view_progress_bar, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with all bits set; the constructor replaces it with 1 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public WebViewBinding3(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array size 3 covers slot 0 plus the two mapped ids.
        this(component, view, mapBindings(component, view, 3, noListener, viewIdToIndex));
    }

    private WebViewBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                bindings[1] != null ? (WebView) bindings[1] : null
                , bindings[2] != null ? (ProgressBar) bindings[2] : null
        );
        this.rootLayout = bindings[0] != null ? (ConstraintLayout) bindings[0] : null;
        // Clears the root's tag; setRootTag then associates this binding with the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag and requests a rebind, so executeBindings runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}

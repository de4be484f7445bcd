/*
 * Binds the BelnoNor completion layout by mapping its views into an array and passing them to the
 * parent class constructor in the slots fixed by sViewsWithIds. Binding state is a single
 * dirty-flag word guarded by the instance lock. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero. No expression
 * writes to any view, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel;

/**
 * Concrete binding that fills the views declared by BelnoNorCompleteBinding from a mapped view
 * array.
 */
public class BelnoNorFragmentBinding extends BelnoNorCompleteBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x4.
	 */
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		// Each value is the array slot that mapBindings fills for that id, and slot 0 is the root.
		// The constructor below casts slots 1 to 5 by these same indices, so a change here must be
		// matched there.
		sViewsWithIds.put(R.id.completeNotifyContainer, 1);
		sViewsWithIds.put(R.id.complete_icon, 2);
		sViewsWithIds.put(R.id.webView, 3);
		sViewsWithIds.put(R.id.separateLine, 4);
		sViewsWithIds.put(R.id.statementButton, 5);
	}

	public BelnoNorFragmentBinding(DataBindingComponent bindingComponent, View root) {
		// The count of 6 covers the root slot plus the five mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private BelnoNorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[1], (View) bindings[4],
				(AppCompatButton) bindings[5], (RCWebView) bindings[3]);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		return false;
	}

	@Override
	public void setViewModel(BelnoNorViewModel viewModel) {
		// Only stores the reference; no dirty bit is set and no rebind is requested.
		this.viewModel = viewModel;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0x0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Its variables are set through the typed setters only.
        return false;
    }
}

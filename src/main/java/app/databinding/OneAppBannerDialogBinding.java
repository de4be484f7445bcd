/*
 * Data binding for a banner dialog layout that binds no variables. The constructor maps nine view
 * slots and hands the eight views found by id to HomeGroupServicesModalBinding. The dirty flag
 * only records whether a rebind pass is due, because executeBindings has nothing to set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class OneAppBannerDialogBinding extends HomeGroupServicesModalBinding{
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
	 * slots 1 to 8.
	 */
	private static final SparseIntArray sViewsWithIds;

	static{
		sViewsWithIds=new SparseIntArray();
		sViewsWithIds.put(R.id.close_button,1);
		sViewsWithIds.put(R.id.modal_title,2);
		sViewsWithIds.put(R.id.title_divider,3);
		sViewsWithIds.put(R.id.one_app_banner,4);
		sViewsWithIds.put(R.id.banner_image,5);
		sViewsWithIds.put(R.id.banner_title,6);
		sViewsWithIds.put(R.id.banner_description,7);
		sViewsWithIds.put(R.id.service_list,8);
	}

	private final ConstraintLayout rootLayout;

	/**
	 * Starts at -1 so that the binding reports pending work even before invalidateAll runs.
	 */
	private long mDirtyFlags=-1;

	public OneAppBannerDialogBinding(DataBindingComponent bindingComponent,View root){
		this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,9,sIncludes,sViewsWithIds));
	}

	private OneAppBannerDialogBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
		// Zero local fields means no observable is ever registered, which is why onFieldChange can
		// ignore every change.
		super(bindingComponent,root,0
			,(TextView)bindings[7]
			,(ImageView)bindings[5]
			,(TextView)bindings[6]
			,(View)bindings[1]
			,(TextView)bindings[2]
			,(LinearLayout)bindings[4]
			,(RecyclerView)bindings[8]
			,(View)bindings[3]
		);
		this.rootLayout=(ConstraintLayout)bindings[0];
		// The layout's tag on the root is cleared before setRootTag stores this binding as the
		// root view's tag.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(this.mDirtyFlags!=0){
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings(){
		synchronized(this){
			mDirtyFlags=0;
		}
	}

	@Override
	public void invalidateAll(){
		synchronized(this){
			mDirtyFlags=1;
		}

		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId,Object object,int fieldId){
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}

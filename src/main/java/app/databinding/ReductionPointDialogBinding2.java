/*
 * Concrete data binding for the reduction-point dialog. It watches three LiveData values from
 * ReductionPointDialogViewModel (title text, point text and icon resource id) and writes them to
 * two TextViews and an ImageView. Each source owns one bit of mDirtyFlags, the model owns bit 8
 * and invalidateAll owns bit 16. Change callbacks and setViewModel set bits and request a rebind,
 * and executeBindings takes and clears the bits, then refreshes only the views whose mask matches.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.co.valvilio.kc.rakutencardapp.android.BR;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.ReductionPointDialogViewModel;

public class ReductionPointDialogBinding2 extends ReductionPointDialogBinding{
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Slots 6 to 11 are found by id. Slots 1 to 5 are not in this map, and slot 5 is read in the
	 * constructor as the included divider layout.
	 */
	private static final SparseIntArray sViewsWithIds;

	static{
		sViewsWithIds=new SparseIntArray();
		sViewsWithIds.put(R.id.ll_monthly_point,6);
		sViewsWithIds.put(R.id.reduction_point_unit,7);
		sViewsWithIds.put(R.id.reductionPointSecondaryButton,8);
		sViewsWithIds.put(R.id.reductionPointDivider,9);
		sViewsWithIds.put(R.id.reductionPointBanner,10);
		sViewsWithIds.put(R.id.reduction_point_close,11);
	}

	private final FrameLayout rootFrame;

	/**
	 * Bits: 1 is the title, 2 the description, 4 the icon, 8 the view model and 16 a full
	 * invalidation. The initial -1 marks everything pending until the first pass.
	 */
	private long mDirtyFlags=-1;

	private final DotDividerBinding includedBinding;

	public ReductionPointDialogBinding2(DataBindingComponent bindingComponent,View root){
		this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,12,sIncludes,sViewsWithIds));
	}

	private ReductionPointDialogBinding2(DataBindingComponent bindingComponent,View root,Object[] bindings){
		// The 3 local fields match the three LiveData slots registered in executeBindings and
		// dispatched in onFieldChange.
		super(bindingComponent,root,3
			,(RelativeLayout)bindings[4]
			,(LinearLayout)bindings[6]
			,(TextView)bindings[1]
			,(TextView)bindings[2]
			,(ImageView)bindings[10]
			,(ImageView)bindings[11]
			,(TextView)bindings[9]
			,(ImageView)bindings[3]
			,(AppCompatButton)bindings[8]
			,(TextView)bindings[7]
		);
		this.rootLayout.setTag(null);
		this.rootFrame=(FrameLayout)bindings[0];
		this.rootFrame.setTag(null);
		Object temp=bindings[5];
		// A missing include slot leaves includedBinding null instead of failing.
		this.includedBinding=temp!=null?DotDividerBinding.bind((View)temp):null;
		this.titleText.setTag(null);
		this.descriptionText.setTag(null);
		this.pointsIcon.setTag(null);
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
	 	long dirtyFlags=0;
		synchronized(this){
			// Copying and zeroing the flags under the lock means a change that arrives during this
			// pass sets fresh bits, which the next pass handles instead of losing them.
			dirtyFlags=this.mDirtyFlags;
			this.mDirtyFlags=0;
		}
		String modelTitleValue=null;
		ReductionPointDialogViewModel viewModel =this.mViewModel;
		String modelDescriptionValue=null;
		Integer modelIconInt0=null;
		androidx.lifecycle.LiveData<String> modelTitle=null;
		Drawable modelIconInt0DrawableCompatGetDrawableBindingGetContextModelIconInt0=null;
		androidx.lifecycle.LiveData<String> modelDescription=null;
		androidx.lifecycle.LiveData<Integer> modelIcon=null;

		// 31 covers all five bits. Each inner mask is 16|8 plus that source's own bit (25 for the
		// title, 26 for the description, 28 for the icon), so a new model or invalidateAll
		// refreshes all three. For example, a title change alone gives dirtyFlags 1: 1&25 is 1,
		// while 1&26 and 1&28 are 0, so only the title is re-read and set.
		if((dirtyFlags&31)!=0){
			if((dirtyFlags&25)!=0){
				if(viewModel!=null){
					modelTitle=viewModel.getTitleText();
				}
				// Runs even when the model is null, so whatever slot 0 observed before is replaced
				// by the current LiveData, which may be null.
				updateLiveDataRegistration(0,modelTitle);
				if(modelTitle!=null){
					modelTitleValue=modelTitle.getValue();
				}
			}
			if((dirtyFlags&26)!=0){
				if(viewModel!=null){
					modelDescription=viewModel.getPointText();
				}
				updateLiveDataRegistration(1,modelDescription);
				if(modelDescription!=null){
					modelDescriptionValue=modelDescription.getValue();
				}
			}
			if((dirtyFlags&28)!=0){
				if(viewModel!=null){
					modelIcon=viewModel.getIconResId();
				}
				updateLiveDataRegistration(2,modelIcon);
				if(modelIcon!=null){
					modelIconInt0=modelIcon.getValue();
				}
				// safeUnbox turns a null Integer into 0, so a missing model or value still reaches
				// getDrawable as resource id 0.
				int androidxDatabindingViewDataBindingSafeUnboxModelIconInt0=ViewDataBinding.safeUnbox(modelIconInt0);
				modelIconInt0DrawableCompatGetDrawableBindingGetContextModelIconInt0=getRoot().getContext().getDrawable(androidxDatabindingViewDataBindingSafeUnboxModelIconInt0);
			}
		}
		if((dirtyFlags&25)!=0){
			TextViewBindingAdapter.setText(this.titleText,modelTitleValue);
		}
		if((dirtyFlags&26)!=0){
			TextViewBindingAdapter.setText(this.descriptionText,modelDescriptionValue);
		}
		if((dirtyFlags&28)!=0){
			ImageViewBindingAdapter.setImageDrawable(this.pointsIcon,modelIconInt0DrawableCompatGetDrawableBindingGetContextModelIconInt0);
		}
	}

	@Override
	public void invalidateAll(){
		synchronized(this){
			mDirtyFlags=16;
		}

		requestRebind();
	}

	/**
	 * Only BR._all counts as a change. Setting bit 1 makes the next pass rebind the title alone.
	 */
	private boolean onChangeModelTitle(LiveData<String> Livestring,int fieldId){
		switch(fieldId){
			case BR._all:
				synchronized(this){
					mDirtyFlags|=1;
				}
			return true;
		}

		return false;
	}

	private boolean onChangeModelDescription(LiveData<String> Livestring,int fieldId){
		switch(fieldId){
			case BR._all:
				synchronized(this){
					mDirtyFlags|=2;
				}
			return true;
		}

		return false;
	}

	private boolean onChangeModelIcon(LiveData<Integer> Liveint,int fieldId){
		switch(fieldId){
			case BR._all:
				synchronized(this){
					mDirtyFlags|=4;
				}
			return true;
		}

		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId,Object object,int fieldId){
		switch(localFieldId){
			case 0:
				return onChangeModelTitle((LiveData<String>)object,fieldId);
			case 1:
				return onChangeModelDescription((LiveData<String>)object,fieldId);
			case 2:
				return onChangeModelIcon((LiveData<Integer>)object,fieldId);
		}

		return false;
	}

	@Override
	public void setViewModel(ReductionPointDialogViewModel value){
		// Bit 8 falls inside all three masks, so the next pass fetches all three LiveData again
		// from the new model.
		this.mViewModel=value;
		synchronized(this){
			mDirtyFlags|=8;
		}
		notifyPropertyChanged(7);
		super.requestRebind();}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Its variables are set through the typed setters only.
        return false;
    }
}

/*
 * Concrete data binding for the settings screen layout, which binds no variables and observes
 * nothing. The constructor lets mapBindings fill 65 slots: slot 0 is the root ScrollView and slots
 * 1 to 64 are the views listed by id below. It then passes them to SettingsFragmentBinding in that
 * class's parameter order, not in slot order. The dirty flag only tracks whether a rebind is due,
 * and executeBindings has nothing to write, so it just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class SettingFragmentBinding extends SettingsFragmentBinding{
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * The ids are numbered 1 to 64 with no gaps. Adding a view means giving it the next free slot
	 * and raising the 65 passed to mapBindings, because every slot must stay below that count.
	 */
	private static final SparseIntArray sViewsWithIds;

	static{
		sViewsWithIds=new SparseIntArray();
		sViewsWithIds.put(R.id.settingConstraintLayout,1);
		sViewsWithIds.put(R.id.settingUserNameTextView,2);
		sViewsWithIds.put(R.id.settingTitleCardInformationTextView,3);
		sViewsWithIds.put(R.id.settingCardInformationConstraintLayout,4);
		sViewsWithIds.put(R.id.settingCardNameHelperLayer,5);
		sViewsWithIds.put(R.id.settingCardImage,6);
		sViewsWithIds.put(R.id.settingCardBandImage,7);
		sViewsWithIds.put(R.id.settingCardNameTextView,8);
		sViewsWithIds.put(R.id.settingCardSubtitleTextView,9);
		sViewsWithIds.put(R.id.settingCardAccessoryIcon,10);
		sViewsWithIds.put(R.id.settingPointSeparator,11);
		sViewsWithIds.put(R.id.settingPointHelperLayer,12);
		sViewsWithIds.put(R.id.settingPointImage,13);
		sViewsWithIds.put(R.id.settingPointTextView,14);
		sViewsWithIds.put(R.id.settingPointAccessoryIcon,15);
		sViewsWithIds.put(R.id.settingLoginButton,16);
		sViewsWithIds.put(R.id.settingTitleTextView,17);
		sViewsWithIds.put(R.id.settingAppConstraintLayout,18);
		sViewsWithIds.put(R.id.settingLoginMethodHelperLayer,19);
		sViewsWithIds.put(R.id.settingLoginMethodTextView,20);
		sViewsWithIds.put(R.id.settingLoginMethodAccessoryIcon,21);
		sViewsWithIds.put(R.id.settingPushNotificationSeparator,22);
		sViewsWithIds.put(R.id.settingPushNotificationLayer,23);
		sViewsWithIds.put(R.id.settingPushNotificationTextView,24);
		sViewsWithIds.put(R.id.settingPushNotificationAccessoryIcon,25);
		sViewsWithIds.put(R.id.settingLaunchSeparator,26);
		sViewsWithIds.put(R.id.settingLaunchHelperLayer,27);
		sViewsWithIds.put(R.id.settingLaunchTextView,28);
		sViewsWithIds.put(R.id.settingLaunchAccessoryIcon,29);
		sViewsWithIds.put(R.id.settingAppFeatureTextViewStyle,30);
		sViewsWithIds.put(R.id.settingAppFeatureConstraintLayout,31);
		sViewsWithIds.put(R.id.settingThemeColorHelperLayer,32);
		sViewsWithIds.put(R.id.settingThemeColorImage,33);
		sViewsWithIds.put(R.id.settingThemeColorChangeTextView,34);
		sViewsWithIds.put(R.id.settingThemeColorChangeAccessoryIcon,35);
		sViewsWithIds.put(R.id.settingExternalServiceTitleTextView,36);
		sViewsWithIds.put(R.id.settingExternalServiceLayout,37);
		sViewsWithIds.put(R.id.settingMynuPointArea,38);
		sViewsWithIds.put(R.id.settingMynuPointImage,39);
		sViewsWithIds.put(R.id.settingMynuPointTextView,40);
		sViewsWithIds.put(R.id.settingMynuPointAccessoryIcon,41);
		sViewsWithIds.put(R.id.settingGooglePaySeparator,42);
		sViewsWithIds.put(R.id.settingGooglePayArea,43);
		sViewsWithIds.put(R.id.settingGooglePayImage,44);
		sViewsWithIds.put(R.id.settingGooglePayTextView,45);
		sViewsWithIds.put(R.id.settingGooglePayAccessoryIcon,46);
		sViewsWithIds.put(R.id.settingGooglePayStatusTextView,47);
		sViewsWithIds.put(R.id.settingOtherTitleTextView,48);
		sViewsWithIds.put(R.id.settingOtherConstraintLayout,49);
		sViewsWithIds.put(R.id.settingLoginHelperLayer,50);
		sViewsWithIds.put(R.id.settingLoginHelpTextView,51);
		sViewsWithIds.put(R.id.settingLoginHelpAccessoryIcon,52);
		sViewsWithIds.put(R.id.settingReceptionStatusSeparator,53);
		sViewsWithIds.put(R.id.settingReceptionStatusHelperLayer,54);
		sViewsWithIds.put(R.id.settingReceptionStatusTextView,55);
		sViewsWithIds.put(R.id.settingReceptionStatusAccessoryIcon,56);
		sViewsWithIds.put(R.id.settingApplicationInformationSeparator,57);
		sViewsWithIds.put(R.id.ettingApplicationInformationHelperLayer,58);
		sViewsWithIds.put(R.id.settingApplicationInformationTextView,59);
		sViewsWithIds.put(R.id.settingApplicationInformationAccessoryIcon,60);
		sViewsWithIds.put(R.id.settingRakutenAppVersionTextViewParent,61);
		sViewsWithIds.put(R.id.settingRakutenAppVersionTextView,62);
		sViewsWithIds.put(R.id.settingLoading,63);
		sViewsWithIds.put(R.id.settingUnderSpaceView,64);
	}

	/**
	 * -1 sets every bit, so hasPendingBindings is true from construction on.
	 */
	private long mDirtyFlags=-1;

	public SettingFragmentBinding(DataBindingComponent bindingComponent,View root){
		// 65 is the slot count: one root plus the 64 mapped ids.
		this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,65,sIncludes,sViewsWithIds));
	}

	private SettingFragmentBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
		// Zero local fields, because nothing is observed. Each cast must match the view type in
		// the layout (the Layer helpers, the ConstraintLayouts, the ProgressBar at slot 63, the
		// AppCompatButton at slot 16), or a ClassCastException is thrown here. The argument order
		// must follow the superclass constructor, because swapping two views of the same type
		// still compiles but wires the wrong view to a field.
		super(bindingComponent,root,0
			,(Layer)bindings[58]
			,(ConstraintLayout)bindings[18]
			,(ConstraintLayout)bindings[31]
			,(TextView)bindings[30]
			,(ImageView)bindings[60]
			,(View)bindings[57]
			,(TextView)bindings[59]
			,(ImageView)bindings[10]
			,(ImageView)bindings[7]
			,(ImageView)bindings[6]
			,(ConstraintLayout)bindings[4]
			,(Layer)bindings[5]
			,(TextView)bindings[8]
			,(TextView)bindings[9]
			,(ConstraintLayout)bindings[1]
			,(ConstraintLayout)bindings[37]
			,(TextView)bindings[36]
			,(ImageView)bindings[46]
			,(ConstraintLayout)bindings[43]
			,(ImageView)bindings[44]
			,(View)bindings[42]
			,(TextView)bindings[47]
			,(TextView)bindings[45]
			,(ImageView)bindings[29]
			,(Layer)bindings[27]
			,(View)bindings[26]
			,(TextView)bindings[28]
			,(ProgressBar)bindings[63]
			,(AppCompatButton)bindings[16]
			,(ImageView)bindings[52]
			,(TextView)bindings[51]
			,(Layer)bindings[50]
			,(ImageView)bindings[21]
			,(Layer)bindings[19]
			,(TextView)bindings[20]
			,(ImageView)bindings[41]
			,(ConstraintLayout)bindings[38]
			,(ImageView)bindings[39]
			,(TextView)bindings[40]
			,(ConstraintLayout)bindings[49]
			,(TextView)bindings[48]
			,(ImageView)bindings[15]
			,(Layer)bindings[12]
			,(ImageView)bindings[13]
			,(View)bindings[11]
			,(TextView)bindings[14]
			,(ImageView)bindings[25]
			,(Layer)bindings[23]
			,(View)bindings[22]
			,(TextView)bindings[24]
			,(TextView)bindings[62]
			,(ConstraintLayout)bindings[61]
			,(ImageView)bindings[56]
			,(Layer)bindings[54]
			,(View)bindings[53]
			,(TextView)bindings[55]
			,(ScrollView)bindings[0]
			,(ImageView)bindings[35]
			,(TextView)bindings[34]
			,(Layer)bindings[32]
			,(ImageView)bindings[33]
			,(TextView)bindings[3]
			,(TextView)bindings[17]
			,(View)bindings[64]
			,(TextView)bindings[2]
		);
		// Clears scrollContent's tag, and then setRootTag stores this binding as the root view's
		// tag.
		this.scrollContent.setTag(null);
		setRootTag(root);
		// invalidateAll sets the flag to 1 and asks for a rebind pass, which here only resets the
		// flag to 0.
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
		// There is nothing to bind, so a pass only marks the binding clean.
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
		// No observables are registered, so a field change is never reported as needing a rebind.
		return false;
	}

    /**
     * Returning false reports every variable id as not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}

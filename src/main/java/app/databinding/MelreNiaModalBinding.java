/*
 * Declares the abstract data-binding class for the payment_support_modal layout, exposing its
 * close icon, list, divider and title views plus a nullable view model slot. inflate goes through
 * inflateInternal, which asks ViewDataBinding to inflate the layout and casts the result to this
 * type. A concrete subclass supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.MelreNiaServiceViewModel;

public abstract class MelreNiaModalBinding extends ViewDataBinding {

	public final ImageView closeIcon;
	public final RecyclerView serviceList;
	public final View divider;
	public final TextView title;
	@Nullable
	protected MelreNiaServiceViewModel mViewModel;

	protected MelreNiaModalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, RecyclerView serviceList, View divider, TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeIcon = closeIcon;
		this.serviceList = serviceList;
		this.divider = divider;
		this.title = title;
	}

	public static MelreNiaModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflateInternal(inflater, root, attachToRoot, null);
	}

	@NonNull
	public static MelreNiaModalBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComp) {
		// The cast holds only if the binding that ViewDataBinding creates for this layout extends
		// MelreNiaModalBinding; otherwise it throws ClassCastException.
		return (MelreNiaModalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payment_support_modal, root, attachToRoot, bindingComp);
	}

	public abstract void setViewModel(@Nullable MelreNiaServiceViewModel melreNiaServiceViewModel);
}

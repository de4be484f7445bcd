/*
 * Declares the abstract data binding for the NFC services modal: it stores the background, close
 * icon, title, pager, list and container views passed in by a subclass and exposes one protected
 * SharedViewModel slot set through setSharedViewModel. Both inflate overloads lead to
 * ViewDataBinding.inflateInternal with R.layout.home_nfc_services_modal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

public abstract class HomeNfcServicesModalBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager servicesPager;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final RecyclerView servicesList;

    @NonNull
    public final RelativeLayout servicesLayout;

    @Bindable
    protected SharedViewModel sharedViewModel;

    /**
     * Stores views in parameter order; _localFieldCount goes to ViewDataBinding, which sizes its
     * observed-field table from it.
     */
    protected HomeNfcServicesModalBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final View backgroundView, final ImageView closeIcon,
            final ViewPager servicesPager, final RecyclerView servicesList,
            final RelativeLayout servicesLayout, final TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.closeIcon = closeIcon;
        this.servicesPager = servicesPager;
        this.servicesList = servicesList;
        this.servicesLayout = servicesLayout;
        this.titleText = titleText;
    }

    public abstract void setSharedViewModel(@Nullable final SharedViewModel sharedViewModel);

    @NonNull
    public static HomeNfcServicesModalBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes a null component to the overload that inflates.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static HomeNfcServicesModalBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // With attachToRoot true the inflated modal is added to root; a null root leaves it
        // without parent layout parameters.
        return ViewDataBinding.<HomeNfcServicesModalBinding>inflateInternal(inflater, R.layout.home_nfc_services_modal, root, attachToRoot, component);
    }
}

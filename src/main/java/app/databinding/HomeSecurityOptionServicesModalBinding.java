/*
 * Data-binding base for the layout R.layout.home_security_option_services_modal. Its public final
 * fields hold the views the layout exposes. Two protected fields hold the bound variables, which
 * the concrete subclass fills through the abstract setters. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;

public abstract class HomeSecurityOptionServicesModalBinding extends ViewDataBinding {
    public final View container;
    public final ImageView closeIcon;

    /**
     * Protected so the concrete binding's setSelectedIndex and setSharedViewModel can store their
     * values here for its binding code.
     */
    protected Integer mSelectedIndex;

    protected SharedViewModel mSharedViewModel;
    public final ViewPager servicesPager;
    public final TextView subtitle;
    public final TabLayout tabLayout;
    public final TextView title;

    /**
     * The argument order differs from the field order: textView becomes title and textView2
     * becomes subtitle, so callers must pass the views in this parameter order.
     */
    protected HomeSecurityOptionServicesModalBinding(Object obj, View view, int i, View view2, TextView textView, ImageView imageView, ViewPager viewPager, TextView textView2, TabLayout tabLayout) {
        // i is forwarded to ViewDataBinding as the number of observable local slots.
        super(obj, view, i);
        this.container = view2;
        this.title = textView;
        this.closeIcon = imageView;
        this.servicesPager = viewPager;
        this.subtitle = textView2;
        this.tabLayout = tabLayout;
    }

    /**
     * Uses the default binding component. attachToParent attaches the inflated root to viewGroup.
     */
    public static HomeSecurityOptionServicesModalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public abstract void setSelectedIndex(Integer num);

    public abstract void setSharedViewModel(SharedViewModel sharedViewModel);

    /**
     * obj is handed to inflateInternal as the binding component. The cast means the layout must
     * generate a binding of this type.
     */
    public static HomeSecurityOptionServicesModalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (HomeSecurityOptionServicesModalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_security_option_services_modal, viewGroup, attachToParent, obj);
    }
}

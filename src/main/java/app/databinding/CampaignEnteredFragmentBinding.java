/*
 * Declares the data-binding base type for the fragment_campaign_entered layout, with its container
 * and RecyclerView as final fields. The inflate overloads hand the layout ID to
 * ViewDataBinding.inflateInternal, which builds the concrete binding, and that binding passes the
 * views it found to the protected constructor.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class CampaignEnteredFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout campaignContainer;

    public final RecyclerView campaignList;

    protected CampaignEnteredFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout campaignContainer, RecyclerView campaignList) {
        // _localFieldCount is the number of observable fields the binding tracks; it goes to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.campaignContainer = campaignContainer;
        this.campaignList = campaignList;
    }

    public static CampaignEnteredFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Only this overload runs DataBindingUtil.getDefaultComponent(), then passes a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static CampaignEnteredFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        // The cast succeeds only when this layout resource is generated against this class; with
        // attachToRoot true the inflated view is also added to root.
        return (CampaignEnteredFragmentBinding) inflateInternal(inflater, R.layout.fragment_campaign_entered, root, attachToRoot, _bindingComponent);
    }
}

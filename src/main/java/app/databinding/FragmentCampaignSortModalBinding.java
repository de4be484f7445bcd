/*
 * Typed holder for the campaign sort modal layout, made of a background view, a sort image and a
 * RecyclerView list, inflated through the data binding library. The three-argument inflate
 * forwards to the four-argument one with a null component, which calls inflateInternal with the
 * caller's root and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class FragmentCampaignSortModalBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;

    @NonNull
    public final RecyclerView sortList;

    @NonNull
    public final ImageView sortImage;

    /**
     * Takes sortImage first, then backgroundView and sortList, which is not the field order, so
     * subclasses must match this parameter order.
     */
    protected FragmentCampaignSortModalBinding(Object _bindingComponent, View _root,
            int _localFieldCount, @Nullable ImageView sortImage, @Nullable View backgroundView,
            @Nullable RecyclerView sortList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.sortList = sortList;
        this.sortImage = sortImage;
    }

    @NonNull
    public static FragmentCampaignSortModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up but not passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentCampaignSortModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Unlike a no-parent inflate, root and attachToRoot are passed through here, so the view
        // can be added to root during inflation.
        return ViewDataBinding.<FragmentCampaignSortModalBinding>inflateInternal(inflater, R.layout.fragment_campaign_sort_modal, root, attachToRoot, component);
    }
}

/*
 * Binds a content view holding three RecyclerViews, for group campaigns, group services and other
 * options, under a ConstraintLayout root. The no-parent inflate delegates to the three-argument
 * one, which inflates detached, attaches if asked and calls bind. bind checks the lists in
 * campaign, service, other order and throws a NullPointerException naming the first id it cannot
 * find. No adapters or layout managers are set here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class MenuGroupServiceContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView groupCampaignList;

    @NonNull
    public final RecyclerView groupServiceList;

    @NonNull
    public final RecyclerView otherOptionList;

    private MenuGroupServiceContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView groupCampaignList, @NonNull RecyclerView groupServiceList,
            @NonNull RecyclerView otherOptionList) {
        this.rootView = rootView;
        this.groupCampaignList = groupCampaignList;
        this.groupServiceList = groupServiceList;
        this.otherOptionList = otherOptionList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuGroupServiceContentBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as passing null and false, so the returned root is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuGroupServiceContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only lends layout params and the next step
        // does any attaching.
        View root = inflater.inflate(R.layout.menu_group_service_content_view, parent, false);
        if (attachToParent) {
            // A non-null parent is needed when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuGroupServiceContentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a failure reports the missing one.
        int id;
        missingId: {
            id = R.id.groupCampaignRecycleView;
            RecyclerView groupCampaignList = ViewBindings.findChildViewById(rootView, id);
            if (groupCampaignList == null) {
                break missingId;
            }

            id = R.id.groupServiceRecycleView;
            RecyclerView groupServiceList = ViewBindings.findChildViewById(rootView, id);
            if (groupServiceList == null) {
                break missingId;
            }

            id = R.id.otherOptionRecycleView;
            RecyclerView otherOptionList = ViewBindings.findChildViewById(rootView, id);
            if (otherOptionList == null) {
                break missingId;
            }

            return new MenuGroupServiceContentBinding((ConstraintLayout) rootView, groupCampaignList,
                    groupServiceList, otherOptionList);
        }
        // This is reached only by a break, with id still holding the missing view. For example, if
        // only otherOptionRecycleView is absent, the first two lookups pass and the message names
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

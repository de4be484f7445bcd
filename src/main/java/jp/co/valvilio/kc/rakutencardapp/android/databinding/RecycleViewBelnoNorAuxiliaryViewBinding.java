package jp.co.valvilio.kc.rakutencardapp.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * View binding of one row of the cash advance information list (recycle_view_belno_nor_auxiliary_view).
 */
public final class RecycleViewBelnoNorAuxiliaryViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout sectionContainer;
    @NonNull
    public final TextView sectionTitle;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final LinearLayout childContainer;
    @NonNull
    public final TextView childName;
    @NonNull
    public final View separatorLine;

    private RecycleViewBelnoNorAuxiliaryViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sectionContainer,
            @NonNull TextView sectionTitle, @NonNull LinearLayout contentContainer, @NonNull LinearLayout childContainer,
            @NonNull TextView childName, @NonNull View separatorLine) {
        this.rootView = rootView;
        this.sectionContainer = sectionContainer;
        this.sectionTitle = sectionTitle;
        this.contentContainer = contentContainer;
        this.childContainer = childContainer;
        this.childName = childName;
        this.separatorLine = separatorLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecycleViewBelnoNorAuxiliaryViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycle_view_belno_nor_auxiliary_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecycleViewBelnoNorAuxiliaryViewBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.sectionContainer, R.id.sectionTitle, R.id.contentContainer, R.id.childContainer, R.id.childName, R.id.separatorLine};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new RecycleViewBelnoNorAuxiliaryViewBinding((LinearLayout) rootView, (LinearLayout) views[0], (TextView) views[1],
                (LinearLayout) views[2], (LinearLayout) views[3], (TextView) views[4], views[5]);
    }
}

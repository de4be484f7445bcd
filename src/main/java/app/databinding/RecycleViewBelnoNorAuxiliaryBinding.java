/*
 * Binds the recycle_view_net_cashing_auxiliary_view layout to typed fields. It has a section
 * container and title, a child container, name and arrow, and a separator view. inflate builds the
 * tree unattached, adds it to the parent on request, and passes it to bind. bind looks up six
 * child ids in order and throws, naming the first one missing. contentContainer is the root itself
 * rather than a looked-up child, so it and getRoot refer to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecycleViewBelnoNorAuxiliaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found at the id arrow.
     */
    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ConstraintLayout childContainer;

    @NonNull
    public final TextView childName;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ConstraintLayout sectionContainer;

    @NonNull
    public final TextView sectionTitle;

    /**
     * A plain View bound to separate_line, so its class in the layout is not constrained.
     */
    @NonNull
    public final View separatorLine;

    private RecycleViewBelnoNorAuxiliaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow, @NonNull ConstraintLayout childContainer,
            @NonNull TextView childName, @NonNull ConstraintLayout contentContainer,
            @NonNull ConstraintLayout sectionContainer, @NonNull TextView sectionTitle,
            @NonNull View separatorLine) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.childContainer = childContainer;
        this.childName = childName;
        this.contentContainer = contentContainer;
        this.sectionContainer = sectionContainer;
        this.sectionTitle = sectionTitle;
        this.separatorLine = separatorLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with the parent for layout params but without attaching, then attaches explicitly.
     * A null parent with attachToParent true throws from addView.
     */
    @NonNull
    public static RecycleViewBelnoNorAuxiliaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View view = inflater.inflate(R.layout.recycle_view_net_cashing_auxiliary_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecycleViewBelnoNorAuxiliaryBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order arrow, child_container, childName, section_container,
        // sectionTitle, separate_line. id holds whichever was tried last, so the exception names
        // the first missing view.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.child_container;
            ConstraintLayout childContainer = ViewBindings.findChildViewById(rootView, id);
            if (childContainer == null) {
                break missingId;
            }

            id = R.id.childName;
            TextView childName = ViewBindings.findChildViewById(rootView, id);
            if (childName == null) {
                break missingId;
            }

            // Taken between the child and section lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException only after the first three children were found.
            ConstraintLayout contentContainer = (ConstraintLayout) rootView;

            id = R.id.section_container;
            ConstraintLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (sectionContainer == null) {
                break missingId;
            }

            id = R.id.sectionTitle;
            TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.separate_line;
            View separatorLine = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed.
            return new RecycleViewBelnoNorAuxiliaryBinding((ConstraintLayout) rootView, arrow,
                    childContainer, childName, contentContainer, sectionContainer, sectionTitle,
                    separatorLine);
        }
        // For example, a layout without separate_line passes five lookups and reports
        // separate_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

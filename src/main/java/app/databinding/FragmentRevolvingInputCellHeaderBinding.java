/*
 * Binds the header row of the revolving input cell. The root ConstraintLayout itself serves as
 * headerLayout, and six child views are found by id. inflate always inflates detached, optionally
 * adds the root to parent, and then bind looks up each child in turn. bind stops at the first
 * child it cannot find and throws a NullPointerException naming that id, so every listed view is
 * required in the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class FragmentRevolvingInputCellHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout firstHeaderLayout;

    /**
     * This is the same object as the root view, because bind assigns both from rootView.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView headerMonth;

    @NonNull
    public final Layer monthHelperLayer;

    @NonNull
    public final ImageView monthSelectIcon;

    @NonNull
    public final ImageView sortImage;

    @NonNull
    public final Layer sortHelperLayer;

    /**
     * This constructor only stores the views. bind is its sole caller and has already checked that
     * each view is non-null.
     */
    private FragmentRevolvingInputCellHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout firstHeaderLayout,
            @NonNull TextView headerMonth, @NonNull Layer monthHelperLayer,
            @NonNull ImageView monthSelectIcon, @NonNull ImageView sortImage,
            @NonNull Layer sortHelperLayer) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.firstHeaderLayout = firstHeaderLayout;
        this.headerMonth = headerMonth;
        this.monthHelperLayer = monthHelperLayer;
        this.monthSelectIcon = monthSelectIcon;
        this.sortImage = sortImage;
        this.sortHelperLayer = sortHelperLayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRevolvingInputCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that inflate returns this layout's own root rather
        // than parent. Parent only lends layout params, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.fragment_revolving_input_cell_header, parent,
                false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRevolvingInputCellHeaderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a failure reports the missing one.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than with the missing-view message.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            id = R.id.revolvingInputCellFirstHeaderLayout;
            // findChildViewById searches below rootView for the id. The checks run in a fixed
            // order, so only the first missing view is reported even if several are absent.
            ConstraintLayout firstHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstHeaderLayout == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellHeaderMonth;
            TextView headerMonth = ViewBindings.findChildViewById(rootView, id);
            if (headerMonth == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellHeaderMonthHelperLayer;
            Layer monthHelperLayer = ViewBindings.findChildViewById(rootView, id);
            if (monthHelperLayer == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellHeaderMonthSelectIcon;
            ImageView monthSelectIcon = ViewBindings.findChildViewById(rootView, id);
            if (monthSelectIcon == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellHeaderSortImage;
            ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
            if (sortImage == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellHeaderSortImageHelperLayer;
            Layer sortHelperLayer = ViewBindings.findChildViewById(rootView, id);
            if (sortHelperLayer == null) {
                break missingId;
            }

            return new FragmentRevolvingInputCellHeaderBinding((ConstraintLayout) rootView,
                    headerLayout, firstHeaderLayout, headerMonth, monthHelperLayer, monthSelectIcon,
                    sortImage, sortHelperLayer);
        }
        // This is reached only through a break. getResourceName turns the numeric id into its
        // resource name for the message, and it throws in turn if the id has no name in these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

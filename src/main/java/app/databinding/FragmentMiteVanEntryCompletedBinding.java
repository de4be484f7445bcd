/*
 * Binds the views of the fragment_auto_revolving_entry_completed layout: the ConstraintLayout root
 * plus eleven child views found by id and held in public final fields. inflate creates the view
 * tree under an optional parent and hands it to bind. bind looks up each child in a fixed order
 * and either builds the binding or throws, naming the first id it failed to find. Callers then
 * read the fields directly; the binding only holds references and does no further work after
 * construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * fragment_auto_revolving_entry_completed.xml のバインディング。
 */
public final class FragmentMiteVanEntryCompletedBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
     * view it receives.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView additionalText;

    /**
     * Filled from the view whose id is auto_revolving_icon, so the field name and the id differ.
     */
    @NonNull
    public final ImageView miteVanIcon;

    @NonNull
    public final AppCompatButton completedButton;

    @NonNull
    public final TextView objectRevolvingTitleText;

    /**
     * The three revolving_info text fields below are looked up from the same root, not from inside
     * this container.
     */
    @NonNull
    public final ConstraintLayout revolvingInfoContainer;

    @NonNull
    public final TextView revolvingInfoNumberText;

    @NonNull
    public final TextView revolvingInfoSummaryNumber;

    @NonNull
    public final TextView revolvingInfoText;

    @NonNull
    public final ConstraintLayout successContainer;

    @NonNull
    public final ImageView successIcon;

    @NonNull
    public final TextView successText;

    /**
     * Private, so instances come only from bind after every view has been found; the fields are
     * final, so the references never change.
     */
    private FragmentMiteVanEntryCompletedBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView additionalText,
        @NonNull ImageView miteVanIcon,
        @NonNull AppCompatButton completedButton,
        @NonNull TextView objectRevolvingTitleText,
        @NonNull ConstraintLayout revolvingInfoContainer,
        @NonNull TextView revolvingInfoNumberText,
        @NonNull TextView revolvingInfoSummaryNumber,
        @NonNull TextView revolvingInfoText,
        @NonNull ConstraintLayout successContainer,
        @NonNull ImageView successIcon,
        @NonNull TextView successText
    ) {
        this.rootView = rootView;
        this.additionalText = additionalText;
        this.miteVanIcon = miteVanIcon;
        this.completedButton = completedButton;
        this.objectRevolvingTitleText = objectRevolvingTitleText;
        this.revolvingInfoContainer = revolvingInfoContainer;
        this.revolvingInfoNumberText = revolvingInfoNumberText;
        this.revolvingInfoSummaryNumber = revolvingInfoSummaryNumber;
        this.revolvingInfoText = revolvingInfoText;
        this.successContainer = successContainer;
        this.successIcon = successIcon;
        this.successText = successText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMiteVanEntryCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the returned view as
        // the layout's own root, which bind needs for its cast; with attachToRoot true the
        // inflater would return the parent instead. Passing the parent still lets the inflater
        // apply the parent's layout params.
        View root = inflater.inflate(R.layout.fragment_auto_revolving_entry_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiteVanEntryCompletedBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id that
        // failed, for the exception message.
        int id;
        // Every lookup follows the same step: set id, search the tree under rootView, break out on
        // null. Ids run in alphabetical order, and the first missing one ends the block, so later
        // ids are not checked. For example, if additional_text is found but auto_revolving_icon is
        // not, id still holds auto_revolving_icon at the throw.
        missingId: {
            id = R.id.additional_text;
            @Nullable TextView additionalText = ViewBindings.findChildViewById(rootView, id);
            if (additionalText == null) {
                break missingId;
            }

            id = R.id.auto_revolving_icon;
            @Nullable ImageView miteVanIcon = ViewBindings.findChildViewById(rootView, id);
            if (miteVanIcon == null) {
                break missingId;
            }

            id = R.id.completed_button;
            @Nullable AppCompatButton completedButton = ViewBindings.findChildViewById(rootView, id);
            if (completedButton == null) {
                break missingId;
            }

            id = R.id.object_revolving_title_text;
            @Nullable TextView objectRevolvingTitleText = ViewBindings.findChildViewById(rootView, id);
            if (objectRevolvingTitleText == null) {
                break missingId;
            }

            id = R.id.revolving_info_container;
            @Nullable ConstraintLayout revolvingInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (revolvingInfoContainer == null) {
                break missingId;
            }

            id = R.id.revolving_info_number_text;
            @Nullable TextView revolvingInfoNumberText = ViewBindings.findChildViewById(rootView, id);
            if (revolvingInfoNumberText == null) {
                break missingId;
            }

            id = R.id.revolving_info_summary_number;
            @Nullable TextView revolvingInfoSummaryNumber = ViewBindings.findChildViewById(rootView, id);
            if (revolvingInfoSummaryNumber == null) {
                break missingId;
            }

            id = R.id.revolving_info_text;
            @Nullable TextView revolvingInfoText = ViewBindings.findChildViewById(rootView, id);
            if (revolvingInfoText == null) {
                break missingId;
            }

            id = R.id.success_container;
            @Nullable ConstraintLayout successContainer = ViewBindings.findChildViewById(rootView, id);
            if (successContainer == null) {
                break missingId;
            }

            id = R.id.success_icon;
            @Nullable ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
            if (successIcon == null) {
                break missingId;
            }

            id = R.id.success_text;
            @Nullable TextView successText = ViewBindings.findChildViewById(rootView, id);
            if (successText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned a view; the root cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentMiteVanEntryCompletedBinding((ConstraintLayout) rootView, additionalText,
                miteVanIcon, completedButton, objectRevolvingTitleText, revolvingInfoContainer,
                revolvingInfoNumberText, revolvingInfoSummaryNumber, revolvingInfoText, successContainer,
                successIcon, successText);
        }
        // Reached only through a break; getResourceName turns the failed id back into its resource
        // name, so if only success_text is absent the message names success_text.
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}

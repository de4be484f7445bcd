/*
 * Gives typed access to the views of the campaign category cell layout. inflate() creates the view
 * tree and hands its root to bind(). bind() looks up six child views by id and wraps them, with
 * the root, in one binding whose fields never change. bind() also accepts a tree inflated
 * elsewhere, and fails with a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class CampaignCategoryItemCellBinding implements ViewBinding {
    /**
     * The same object that was passed to bind(), stored after the cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout campaignCategoryItemCellConstraintLayout;

    @NonNull
    public final ConstraintLayout campaignCategoryItemCellEndSpaceLayout;

    @NonNull
    public final ConstraintLayout campaignCategoryItemCellStartSpaceLayout;

    @NonNull
    public final ConstraintLayout categoryConstraintLayout;

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final TextView categoryName;

    private CampaignCategoryItemCellBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout campaignCategoryItemCellConstraintLayout,
                                            @NonNull ConstraintLayout campaignCategoryItemCellEndSpaceLayout,
                                            @NonNull ConstraintLayout campaignCategoryItemCellStartSpaceLayout,
                                            @NonNull ConstraintLayout categoryConstraintLayout,
                                            @NonNull ImageView categoryImage, @NonNull TextView categoryName) {
        this.rootView = rootView;
        this.campaignCategoryItemCellConstraintLayout = campaignCategoryItemCellConstraintLayout;
        this.campaignCategoryItemCellEndSpaceLayout = campaignCategoryItemCellEndSpaceLayout;
        this.campaignCategoryItemCellStartSpaceLayout = campaignCategoryItemCellStartSpaceLayout;
        this.categoryConstraintLayout = categoryConstraintLayout;
        this.categoryImage = categoryImage;
        this.categoryName = categoryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent is passed to inflate() with attach set to false, so the root takes layout params from
     * parent without being added yet. When attachToParent is true the root is added afterwards,
     * and parent must then be non-null or addView() throws a NullPointerException.
     */
    @NonNull
    public static CampaignCategoryItemCellBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_campaign_category_item_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its id before searching, so a break out of the labeled block leaves id at
     * the first missing view. The lookups run in field order.
     */
    @NonNull
    public static CampaignCategoryItemCellBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.campaignCategoryItemCellConstraintLayout;
            // The cast requires the view found under this id to be a ConstraintLayout; any other
            // type ends bind() with a ClassCastException.
            ConstraintLayout campaignCategoryItemCellConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (campaignCategoryItemCellConstraintLayout == null) {
                break missingId;
            }

            id = R.id.campaignCategoryItemCellEndSpaceLayout;
            ConstraintLayout campaignCategoryItemCellEndSpaceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (campaignCategoryItemCellEndSpaceLayout == null) {
                break missingId;
            }

            id = R.id.campaignCategoryItemCellStartSpaceLayout;
            ConstraintLayout campaignCategoryItemCellStartSpaceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (campaignCategoryItemCellStartSpaceLayout == null) {
                break missingId;
            }

            id = R.id.categoryConstraintLayout;
            ConstraintLayout categoryConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (categoryConstraintLayout == null) {
                break missingId;
            }

            id = R.id.categoryImage;
            ImageView categoryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (categoryImage == null) {
                break missingId;
            }

            id = R.id.categoryName;
            TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            // The root itself is cast here, so bind() needs the layout root to be a
            // ConstraintLayout.
            return new CampaignCategoryItemCellBinding((ConstraintLayout) rootView, campaignCategoryItemCellConstraintLayout, campaignCategoryItemCellEndSpaceLayout, campaignCategoryItemCellStartSpaceLayout, categoryConstraintLayout, categoryImage, categoryName);
        }
        // Reached only through a break. Example: if categoryImage is absent, the first four
        // lookups succeed, id is R.id.categoryImage, and getResourceName() gives a name ending in
        // id/categoryImage for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

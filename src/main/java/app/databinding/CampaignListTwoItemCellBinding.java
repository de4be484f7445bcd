/*
 * Holds direct references to the views of the two-column campaign list cell layout, so callers
 * reach them without repeated lookups. A caller either inflates the layout through inflate, which
 * hands the new root to bind, or passes an already inflated root straight to bind. bind looks up
 * 29 required children by id in a fixed order and builds the object only when every one is found.
 * The first missing id ends the search with a NullPointerException naming that resource. The
 * constructor just stores what bind found, so every field is final and set once per instance.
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

/**
 * Layout 2 cột của Fragment Campaign List item.
 */
public final class CampaignListTwoItemCellBinding implements ViewBinding {

    /**
     * Top view of the layout: bind casts the root view it was given to ConstraintLayout, so this
     * is the same object the caller passed to bind or that inflate created.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Layer campaignOneColumnHelperLayerLeft;

    @NonNull
    public final Layer campaignOneColumnHelperLayerRight;

    @NonNull
    public final ConstraintLayout campaignTwoColumnConstraintLayoutLeft;

    @NonNull
    public final ConstraintLayout campaignTwoColumnConstraintLayoutRight;

    @NonNull
    public final ImageView campaignTwoColumnExceptImageViewLeft;

    @NonNull
    public final ImageView campaignTwoColumnExceptImageViewRight;

    /**
     * Only a Right variant exists for this field and the next one; bind has no Left lookup for
     * either.
     */
    @NonNull
    public final ConstraintLayout campaignTwoColumnHiddenConstraintLayoutRight;

    @NonNull
    public final TextView campaignTwoColumnHiddenViewRight;

    @NonNull
    public final ImageView campaignTwoColumnImageViewLeft;

    @NonNull
    public final ImageView campaignTwoColumnImageViewRight;

    @NonNull
    public final ConstraintLayout campaignTwoColumnOutsideConstraintLayout;

    @NonNull
    public final ConstraintLayout campaignTwoColumnSpeechBubblesConstraintLayoutLeft;

    @NonNull
    public final ConstraintLayout campaignTwoColumnSpeechBubblesConstraintLayoutRight;

    @NonNull
    public final TextView campaignTwoColumnSpeechBubblesTextViewLeft;

    @NonNull
    public final TextView campaignTwoColumnSpeechBubblesTextViewRight;

    @NonNull
    public final ImageView campaignTwoColumnSpeechBubblesTriangleImageLeft;

    @NonNull
    public final ImageView campaignTwoColumnSpeechBubblesTriangleImageRight;

    @NonNull
    public final ConstraintLayout campaignTwoColumnStateEntryConstraintLayoutLeft;

    @NonNull
    public final ConstraintLayout campaignTwoColumnStateEntryConstraintLayoutRight;

    @NonNull
    public final ConstraintLayout campaignTwoColumnStateEntryNameConstraintLayoutLeft;

    @NonNull
    public final ConstraintLayout campaignTwoColumnStateEntryNameConstraintLayoutRight;

    @NonNull
    public final TextView campaignTwoColumnStateEntryNameLeft;

    @NonNull
    public final TextView campaignTwoColumnStateEntryNameRight;

    @NonNull
    public final ConstraintLayout campaignTwoColumnStateRaffleConstraintLayoutLeft;

    @NonNull
    public final ConstraintLayout campaignTwoColumnStateRaffleConstraintLayoutRight;

    @NonNull
    public final ConstraintLayout campaignTwoColumnStateRaffleNameConstraintLayoutLeft;

    @NonNull
    public final ConstraintLayout campaignTwoColumnStateRaffleNameConstraintLayoutRight;

    @NonNull
    public final TextView campaignTwoColumnStateRaffleNameLeft;

    @NonNull
    public final TextView campaignTwoColumnStateRaffleNameRight;

    /**
     * Private, so instances come only through bind, directly or via inflate. Many parameters share
     * the type ConstraintLayout, TextView or ImageView, so swapping two arguments still compiles;
     * the call in bind must keep exactly this parameter order.
     */
    private CampaignListTwoItemCellBinding(
            @NonNull ConstraintLayout root,
            @NonNull Layer campaignOneColumnHelperLayerLeft,
            @NonNull Layer campaignOneColumnHelperLayerRight,
            @NonNull ConstraintLayout campaignTwoColumnConstraintLayoutLeft,
            @NonNull ConstraintLayout campaignTwoColumnConstraintLayoutRight,
            @NonNull ImageView campaignTwoColumnExceptImageViewLeft,
            @NonNull ImageView campaignTwoColumnExceptImageViewRight,
            @NonNull ConstraintLayout campaignTwoColumnHiddenConstraintLayoutRight,
            @NonNull TextView campaignTwoColumnHiddenViewRight,
            @NonNull ImageView campaignTwoColumnImageViewLeft,
            @NonNull ImageView campaignTwoColumnImageViewRight,
            @NonNull ConstraintLayout campaignTwoColumnOutsideConstraintLayout,
            @NonNull ConstraintLayout campaignTwoColumnSpeechBubblesConstraintLayoutLeft,
            @NonNull ConstraintLayout campaignTwoColumnSpeechBubblesConstraintLayoutRight,
            @NonNull TextView campaignTwoColumnSpeechBubblesTextViewLeft,
            @NonNull TextView campaignTwoColumnSpeechBubblesTextViewRight,
            @NonNull ImageView campaignTwoColumnSpeechBubblesTriangleImageLeft,
            @NonNull ImageView campaignTwoColumnSpeechBubblesTriangleImageRight,
            @NonNull ConstraintLayout campaignTwoColumnStateEntryConstraintLayoutLeft,
            @NonNull ConstraintLayout campaignTwoColumnStateEntryConstraintLayoutRight,
            @NonNull ConstraintLayout campaignTwoColumnStateEntryNameConstraintLayoutLeft,
            @NonNull ConstraintLayout campaignTwoColumnStateEntryNameConstraintLayoutRight,
            @NonNull TextView campaignTwoColumnStateEntryNameLeft,
            @NonNull TextView campaignTwoColumnStateEntryNameRight,
            @NonNull ConstraintLayout campaignTwoColumnStateRaffleConstraintLayoutLeft,
            @NonNull ConstraintLayout campaignTwoColumnStateRaffleConstraintLayoutRight,
            @NonNull ConstraintLayout campaignTwoColumnStateRaffleNameConstraintLayoutLeft,
            @NonNull ConstraintLayout campaignTwoColumnStateRaffleNameConstraintLayoutRight,
            @NonNull TextView campaignTwoColumnStateRaffleNameLeft,
            @NonNull TextView campaignTwoColumnStateRaffleNameRight) {
        // Plain assignments with no checks: non-null values are guaranteed by bind's lookups and
        // are not tested again here.
        this.root = root;
        this.campaignOneColumnHelperLayerLeft = campaignOneColumnHelperLayerLeft;
        this.campaignOneColumnHelperLayerRight = campaignOneColumnHelperLayerRight;
        this.campaignTwoColumnConstraintLayoutLeft = campaignTwoColumnConstraintLayoutLeft;
        this.campaignTwoColumnConstraintLayoutRight = campaignTwoColumnConstraintLayoutRight;
        this.campaignTwoColumnExceptImageViewLeft = campaignTwoColumnExceptImageViewLeft;
        this.campaignTwoColumnExceptImageViewRight = campaignTwoColumnExceptImageViewRight;
        this.campaignTwoColumnHiddenConstraintLayoutRight = campaignTwoColumnHiddenConstraintLayoutRight;
        this.campaignTwoColumnHiddenViewRight = campaignTwoColumnHiddenViewRight;
        this.campaignTwoColumnImageViewLeft = campaignTwoColumnImageViewLeft;
        this.campaignTwoColumnImageViewRight = campaignTwoColumnImageViewRight;
        this.campaignTwoColumnOutsideConstraintLayout = campaignTwoColumnOutsideConstraintLayout;
        this.campaignTwoColumnSpeechBubblesConstraintLayoutLeft = campaignTwoColumnSpeechBubblesConstraintLayoutLeft;
        this.campaignTwoColumnSpeechBubblesConstraintLayoutRight = campaignTwoColumnSpeechBubblesConstraintLayoutRight;
        this.campaignTwoColumnSpeechBubblesTextViewLeft = campaignTwoColumnSpeechBubblesTextViewLeft;
        this.campaignTwoColumnSpeechBubblesTextViewRight = campaignTwoColumnSpeechBubblesTextViewRight;
        this.campaignTwoColumnSpeechBubblesTriangleImageLeft = campaignTwoColumnSpeechBubblesTriangleImageLeft;
        this.campaignTwoColumnSpeechBubblesTriangleImageRight = campaignTwoColumnSpeechBubblesTriangleImageRight;
        this.campaignTwoColumnStateEntryConstraintLayoutLeft = campaignTwoColumnStateEntryConstraintLayoutLeft;
        this.campaignTwoColumnStateEntryConstraintLayoutRight = campaignTwoColumnStateEntryConstraintLayoutRight;
        this.campaignTwoColumnStateEntryNameConstraintLayoutLeft = campaignTwoColumnStateEntryNameConstraintLayoutLeft;
        this.campaignTwoColumnStateEntryNameConstraintLayoutRight = campaignTwoColumnStateEntryNameConstraintLayoutRight;
        this.campaignTwoColumnStateEntryNameLeft = campaignTwoColumnStateEntryNameLeft;
        this.campaignTwoColumnStateEntryNameRight = campaignTwoColumnStateEntryNameRight;
        this.campaignTwoColumnStateRaffleConstraintLayoutLeft = campaignTwoColumnStateRaffleConstraintLayoutLeft;
        this.campaignTwoColumnStateRaffleConstraintLayoutRight = campaignTwoColumnStateRaffleConstraintLayoutRight;
        this.campaignTwoColumnStateRaffleNameConstraintLayoutLeft = campaignTwoColumnStateRaffleNameConstraintLayoutLeft;
        this.campaignTwoColumnStateRaffleNameConstraintLayoutRight = campaignTwoColumnStateRaffleNameConstraintLayoutRight;
        this.campaignTwoColumnStateRaffleNameLeft = campaignTwoColumnStateRaffleNameLeft;
        this.campaignTwoColumnStateRaffleNameRight = campaignTwoColumnStateRaffleNameRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding by returning the root stored at construction, which is the view to
        // place on screen.
        return root;
    }

    @NonNull
    public static CampaignListTwoItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root itself; with true,
        // LayoutInflater returns the parent instead, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_campaign_list_two_item_cell, parent, false);
        // Attaching happens by hand after inflation. parent is @Nullable, but a null parent with
        // attachToParent true throws a NullPointerException on parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs whether or not the root was attached, so a missing view still throws after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any already inflated instance of this layout. Every one of the 29 children is
     * required, and the root itself must be a ConstraintLayout or the cast at the end throws
     * ClassCastException.
     */
    @NonNull
    public static CampaignListTwoItemCellBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Labeled block used as a single exit: any failed lookup breaks out to the error path
        // below, and only full success reaches the return inside it.
        missingId: {
            // Each step records the id before searching, then stops at the first null. For
            // example, if the third lookup, campaignTwoColumnConstraintLayoutLeft, returns null,
            // the remaining 26 are not tried and that id is the one reported.
            id = R.id.campaignOneColumnHelperLayerLeft;
            // findChildViewById returns null when no view with this id is found under rootView.
            // The result is typed by the local variable, so a view of another class under this id
            // fails with ClassCastException rather than giving null.
            Layer campaignOneColumnHelperLayerLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignOneColumnHelperLayerLeft == null) {
                break missingId;
            }

            // Lookups follow the field declaration order, which is also the constructor order.
            // That makes the reported id the first missing one in that order when several are
            // absent.
            id = R.id.campaignOneColumnHelperLayerRight;
            Layer campaignOneColumnHelperLayerRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignOneColumnHelperLayerRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnConstraintLayoutLeft;
            ConstraintLayout campaignTwoColumnConstraintLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnConstraintLayoutLeft == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnConstraintLayoutRight;
            ConstraintLayout campaignTwoColumnConstraintLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnConstraintLayoutRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnExceptImageViewLeft;
            ImageView campaignTwoColumnExceptImageViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnExceptImageViewLeft == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnExceptImageViewRight;
            ImageView campaignTwoColumnExceptImageViewRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnExceptImageViewRight == null) {
                break missingId;
            }

            // The Hidden container and its TextView are looked up only for the Right column, so a
            // layout must provide them on that side alone.
            id = R.id.campaignTwoColumnHiddenConstraintLayoutRight;
            ConstraintLayout campaignTwoColumnHiddenConstraintLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnHiddenConstraintLayoutRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnHiddenViewRight;
            TextView campaignTwoColumnHiddenViewRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnHiddenViewRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnImageViewLeft;
            ImageView campaignTwoColumnImageViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnImageViewLeft == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnImageViewRight;
            ImageView campaignTwoColumnImageViewRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnImageViewRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnOutsideConstraintLayout;
            ConstraintLayout campaignTwoColumnOutsideConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnOutsideConstraintLayout == null) {
                break missingId;
            }

            // The speech bubble group has a container, a TextView and a triangle ImageView for
            // each side: six required lookups in all.
            id = R.id.campaignTwoColumnSpeechBubblesConstraintLayoutLeft;
            ConstraintLayout campaignTwoColumnSpeechBubblesConstraintLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnSpeechBubblesConstraintLayoutLeft == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnSpeechBubblesConstraintLayoutRight;
            ConstraintLayout campaignTwoColumnSpeechBubblesConstraintLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnSpeechBubblesConstraintLayoutRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnSpeechBubblesTextViewLeft;
            TextView campaignTwoColumnSpeechBubblesTextViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnSpeechBubblesTextViewLeft == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnSpeechBubblesTextViewRight;
            TextView campaignTwoColumnSpeechBubblesTextViewRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnSpeechBubblesTextViewRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnSpeechBubblesTriangleImageLeft;
            ImageView campaignTwoColumnSpeechBubblesTriangleImageLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnSpeechBubblesTriangleImageLeft == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnSpeechBubblesTriangleImageRight;
            ImageView campaignTwoColumnSpeechBubblesTriangleImageRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnSpeechBubblesTriangleImageRight == null) {
                break missingId;
            }

            // The Entry and Raffle groups each have an outer container, a name container and a
            // name TextView per side. All twelve are required, so a layout that drops either state
            // for one side fails bind.
            id = R.id.campaignTwoColumnStateEntryConstraintLayoutLeft;
            ConstraintLayout campaignTwoColumnStateEntryConstraintLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateEntryConstraintLayoutLeft == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnStateEntryConstraintLayoutRight;
            ConstraintLayout campaignTwoColumnStateEntryConstraintLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateEntryConstraintLayoutRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnStateEntryNameConstraintLayoutLeft;
            ConstraintLayout campaignTwoColumnStateEntryNameConstraintLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateEntryNameConstraintLayoutLeft == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnStateEntryNameConstraintLayoutRight;
            ConstraintLayout campaignTwoColumnStateEntryNameConstraintLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateEntryNameConstraintLayoutRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnStateEntryNameLeft;
            TextView campaignTwoColumnStateEntryNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateEntryNameLeft == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnStateEntryNameRight;
            TextView campaignTwoColumnStateEntryNameRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateEntryNameRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnStateRaffleConstraintLayoutLeft;
            ConstraintLayout campaignTwoColumnStateRaffleConstraintLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateRaffleConstraintLayoutLeft == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnStateRaffleConstraintLayoutRight;
            ConstraintLayout campaignTwoColumnStateRaffleConstraintLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateRaffleConstraintLayoutRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnStateRaffleNameConstraintLayoutLeft;
            ConstraintLayout campaignTwoColumnStateRaffleNameConstraintLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateRaffleNameConstraintLayoutLeft == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnStateRaffleNameConstraintLayoutRight;
            ConstraintLayout campaignTwoColumnStateRaffleNameConstraintLayoutRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateRaffleNameConstraintLayoutRight == null) {
                break missingId;
            }

            id = R.id.campaignTwoColumnStateRaffleNameLeft;
            TextView campaignTwoColumnStateRaffleNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateRaffleNameLeft == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means all 29 required views were found.
            id = R.id.campaignTwoColumnStateRaffleNameRight;
            TextView campaignTwoColumnStateRaffleNameRight = ViewBindings.findChildViewById(rootView, id);
            if (campaignTwoColumnStateRaffleNameRight == null) {
                break missingId;
            }

            // Argument order must match the constructor parameters exactly, since neighbours often
            // share a type and a swap would not be caught at compile time. The cast assumes the
            // layout root is a ConstraintLayout.
            return new CampaignListTwoItemCellBinding((ConstraintLayout) rootView, campaignOneColumnHelperLayerLeft,
                    campaignOneColumnHelperLayerRight, campaignTwoColumnConstraintLayoutLeft,
                    campaignTwoColumnConstraintLayoutRight, campaignTwoColumnExceptImageViewLeft,
                    campaignTwoColumnExceptImageViewRight, campaignTwoColumnHiddenConstraintLayoutRight,
                    campaignTwoColumnHiddenViewRight, campaignTwoColumnImageViewLeft,
                    campaignTwoColumnImageViewRight, campaignTwoColumnOutsideConstraintLayout,
                    campaignTwoColumnSpeechBubblesConstraintLayoutLeft,
                    campaignTwoColumnSpeechBubblesConstraintLayoutRight,
                    campaignTwoColumnSpeechBubblesTextViewLeft,
                    campaignTwoColumnSpeechBubblesTextViewRight,
                    campaignTwoColumnSpeechBubblesTriangleImageLeft,
                    campaignTwoColumnSpeechBubblesTriangleImageRight,
                    campaignTwoColumnStateEntryConstraintLayoutLeft,
                    campaignTwoColumnStateEntryConstraintLayoutRight,
                    campaignTwoColumnStateEntryNameConstraintLayoutLeft,
                    campaignTwoColumnStateEntryNameConstraintLayoutRight,
                    campaignTwoColumnStateEntryNameLeft, campaignTwoColumnStateEntryNameRight,
                    campaignTwoColumnStateRaffleConstraintLayoutLeft,
                    campaignTwoColumnStateRaffleConstraintLayoutRight,
                    campaignTwoColumnStateRaffleNameConstraintLayoutLeft,
                    campaignTwoColumnStateRaffleNameConstraintLayoutRight,
                    campaignTwoColumnStateRaffleNameLeft, campaignTwoColumnStateRaffleNameRight);
        }
        // Reached only through a break. Turns the failing numeric id back into its resource name
        // so the message shows a name rather than a number. getResourceName throws
        // Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException for a layout lacking any required view; no partly
        // filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

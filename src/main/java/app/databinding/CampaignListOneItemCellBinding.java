/*
 * Gives typed, non-null access to nineteen child views of a campaign cell layout, plus its root.
 * inflate creates the view tree and hands it to bind, which looks up each required child by id in
 * a fixed order. bind then either builds the binding through the private constructor or, at the
 * first lookup that returns null, throws a NullPointerException naming that id's resource. All
 * fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class CampaignListOneItemCellBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout cautionWordingLayout;
    @NonNull
    public final TextView cautionWordingText;
    @NonNull
    public final ConstraintLayout contentsLayout;
    @NonNull
    public final TextView explanationText;
    @NonNull
    public final Layer helperLayer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View oneSpace;
    @NonNull
    public final View oneSpaceBottom;
    /**
     * Found by id like the other children, so it is a different view from rootView even though
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout oneColumnLayout;
    /**
     * Root of the bound tree, exposed only through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout speechBubblesLayout;
    @NonNull
    public final TextView speechBubblesText;
    @NonNull
    public final ImageView triangleImage;
    @NonNull
    public final ConstraintLayout stateLayout;
    @NonNull
    public final ConstraintLayout stateEntryLayout;
    @NonNull
    public final TextView stateEntryName;
    @NonNull
    public final ConstraintLayout stateEntryNameLayout;
    @NonNull
    public final ConstraintLayout stateRaffleLayout;
    @NonNull
    public final TextView stateRaffleName;
    @NonNull
    public final ConstraintLayout stateRaffleNameLayout;


    /**
     * Takes its views in the order bind finds them, which differs from the field declaration
     * order; nothing is checked here, because bind has already rejected nulls.
     */
    private CampaignListOneItemCellBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout cautionWordingLayout2, @NonNull TextView cautionWordingText2, @NonNull ConstraintLayout oneColumnLayout2, @NonNull ConstraintLayout contentsLayout2, @NonNull TextView explanationText2, @NonNull Layer helperLayer2, @NonNull ImageView imageView2, @NonNull ConstraintLayout speechBubblesLayout2, @NonNull TextView speechBubblesText2, @NonNull ImageView triangleImage2, @NonNull ConstraintLayout stateLayout2, @NonNull ConstraintLayout stateEntryLayout2, @NonNull TextView stateEntryName2, @NonNull ConstraintLayout stateEntryNameLayout2, @NonNull ConstraintLayout stateRaffleLayout2, @NonNull TextView stateRaffleName2, @NonNull ConstraintLayout stateRaffleNameLayout2, @NonNull View oneSpace2, @NonNull View oneSpaceBottom2) {
        this.rootView = rootView2;
        this.cautionWordingLayout = cautionWordingLayout2;
        this.cautionWordingText = cautionWordingText2;
        this.oneColumnLayout = oneColumnLayout2;
        this.contentsLayout = contentsLayout2;
        this.explanationText = explanationText2;
        this.helperLayer = helperLayer2;
        this.imageView = imageView2;
        this.speechBubblesLayout = speechBubblesLayout2;
        this.speechBubblesText = speechBubblesText2;
        this.triangleImage = triangleImage2;
        this.stateLayout = stateLayout2;
        this.stateEntryLayout = stateEntryLayout2;
        this.stateEntryName = stateEntryName2;
        this.stateEntryNameLayout = stateEntryNameLayout2;
        this.stateRaffleLayout = stateRaffleLayout2;
        this.stateRaffleName = stateRaffleName2;
        this.stateRaffleNameLayout = stateRaffleNameLayout2;
        this.oneSpace = oneSpace2;
        this.oneSpaceBottom = oneSpaceBottom2;
    }

    /**
     * Satisfies ViewBinding by returning the view that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampaignListOneItemCellBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply only layout parameters; the view is
        // added afterwards when requested, and bind runs on it either way.
        View root = inflater.inflate(R.layout.fragment_campaign_list_one_item_cell, parent, false);
        if (attachToParent) {
            // The view is added before bind, so a failing bind throws with the view already
            // attached to parent.
            parent.addView(root);
        }
        // Returns the binding for the newly inflated root; a layout missing any required id throws
        // from here.
        return bind(root);
    }

    /**
     * Works on an already inflated tree, so it can bind a view created elsewhere, as long as every
     * id below is present in it.
     */
    @NonNull
    public static CampaignListOneItemCellBinding bind(@NonNull View rootView2) {
        // id holds the id being looked up. At each failed check it is set to that lookup's id so
        // the error below can name it. For the first lookup it already holds the right value, so
        // that check needs no else branch.
        int id = R.id.campaignOneColumnCautionWordingConstraintLayout;
        // findChildViewById searches the views below rootView2, not rootView2 itself, and returns
        // null when no view has the id.
        ConstraintLayout cautionWordingLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
        if (cautionWordingLayout2 != null) {
            int id2 = R.id.campaignOneColumnCautionWordingTextView;
            // Each nested level runs only if every earlier lookup succeeded, so once one fails the
            // later lookups are skipped.
            TextView cautionWordingText2 = (TextView) ViewBindings.findChildViewById(rootView2, id2);
            if (cautionWordingText2 != null) {
                int id3 = R.id.campaignOneColumnConstraintLayout;
                // oneColumnLayout is a descendant found by id, separate from the root passed to
                // the constructor.
                ConstraintLayout oneColumnLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id3);
                if (oneColumnLayout2 != null) {
                    int id4 = R.id.campaignOneColumnContentsConstraintLayout;
                    ConstraintLayout contentsLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id4);
                    if (contentsLayout2 != null) {
                        int id5 = R.id.campaignOneColumnExplanationTextView;
                        TextView explanationText2 = (TextView) ViewBindings.findChildViewById(rootView2, id5);
                        if (explanationText2 != null) {
                            int id6 = R.id.campaignOneColumnHelperLayer;
                            // The cast assumes the view with this id is a Layer; a view of another
                            // type fails with ClassCastException rather than the missing-view
                            // error.
                            Layer helperLayer2 = (Layer) ViewBindings.findChildViewById(rootView2, id6);
                            if (helperLayer2 != null) {
                                int id7 = R.id.campaignOneColumnImageView;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView2, id7);
                                if (imageView2 != null) {
                                    // The speech-bubble group: container, text and triangle image,
                                    // checked in that order.
                                    int id8 = R.id.campaignOneColumnSpeechBubblesConstraintLayout;
                                    ConstraintLayout speechBubblesLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id8);
                                    if (speechBubblesLayout2 != null) {
                                        int id9 = R.id.campaignOneColumnSpeechBubblesTextView;
                                        TextView speechBubblesText2 = (TextView) ViewBindings.findChildViewById(rootView2, id9);
                                        if (speechBubblesText2 != null) {
                                            int id10 = R.id.campaignOneColumnSpeechBubblesTriangleImage;
                                            ImageView triangleImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, id10);
                                            if (triangleImage2 != null) {
                                                // The state group checks its container first, then
                                                // the entry layout, name and name container, then
                                                // the same three for raffle. Reordering these
                                                // lookups changes which id is reported when several
                                                // views are missing.
                                                int id11 = R.id.campaignOneColumnStateConstraintLayout;
                                                ConstraintLayout stateLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id11);
                                                if (stateLayout2 != null) {
                                                    int id12 = R.id.campaignOneColumnStateEntryConstraintLayout;
                                                    ConstraintLayout stateEntryLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id12);
                                                    if (stateEntryLayout2 != null) {
                                                        int id13 = R.id.campaignOneColumnStateEntryName;
                                                        TextView stateEntryName2 = (TextView) ViewBindings.findChildViewById(rootView2, id13);
                                                        if (stateEntryName2 != null) {
                                                            int id14 = R.id.campaignOneColumnStateEntryNameConstraintLayout;
                                                            ConstraintLayout stateEntryNameLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id14);
                                                            if (stateEntryNameLayout2 != null) {
                                                                int id15 = R.id.campaignOneColumnStateRaffleConstraintLayout;
                                                                ConstraintLayout stateRaffleLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id15);
                                                                if (stateRaffleLayout2 != null) {
                                                                    int id16 = R.id.campaignOneColumnStateRaffleName;
                                                                    TextView stateRaffleName2 = (TextView) ViewBindings.findChildViewById(rootView2, id16);
                                                                    if (stateRaffleName2 != null) {
                                                                        int id17 = R.id.campaignOneColumnStateRaffleNameConstraintLayout;
                                                                        ConstraintLayout stateRaffleNameLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id17);
                                                                        if (stateRaffleNameLayout2 != null) {
                                                                            int id18 = R.id.campaignOneSpace;
                                                                            // The two spacer views are taken as plain View, so a
                                                                            // view of any type with these ids is accepted.
                                                                            View oneSpace2 = ViewBindings.findChildViewById(rootView2, id18);
                                                                            if (oneSpace2 != null) {
                                                                                int id19 = R.id.campaignOneSpaceBottom;
                                                                                View oneSpaceBottom2 = ViewBindings.findChildViewById(rootView2, id19);
                                                                                if (oneSpaceBottom2 != null) {
                                                                                    // Reached only when all nineteen lookups succeeded;
                                                                                    // the root cast throws ClassCastException if the
                                                                                    // inflated root is not a ConstraintLayout.
                                                                                    return new CampaignListOneItemCellBinding((ConstraintLayout) rootView2, cautionWordingLayout2, cautionWordingText2, oneColumnLayout2, contentsLayout2, explanationText2, helperLayer2, imageView2, speechBubblesLayout2, speechBubblesText2, triangleImage2, stateLayout2, stateEntryLayout2, stateEntryName2, stateEntryNameLayout2, stateRaffleLayout2, stateRaffleName2, stateRaffleNameLayout2, oneSpace2, oneSpaceBottom2);
                                                                                }
                                                                                // From here outward, each else branch records the id
                                                                                // of the lookup that failed. Only the innermost
                                                                                // failing check runs its branch, so id ends up
                                                                                // naming the first missing view in lookup order. For
                                                                                // example, if helperLayer is absent, id becomes id6,
                                                                                // the outer blocks have nothing left to run, and
                                                                                // control reaches the throw.
                                                                                id = id19;
                                                                            } else {
                                                                                id = id18;
                                                                            }
                                                                        } else {
                                                                            id = id17;
                                                                        }
                                                                    } else {
                                                                        id = id16;
                                                                    }
                                                                } else {
                                                                    id = id15;
                                                                }
                                                            } else {
                                                                id = id14;
                                                            }
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                // Only cautionWordingText was missing here; id2 replaces the first id, which stays
                // in id when the very first lookup fails.
                id = id2;
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView2.getResources().getResourceName(id);
        // An unchecked exception, so callers get no compile-time hint; the message is the fixed
        // prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

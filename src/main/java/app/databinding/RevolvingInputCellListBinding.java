/*
 * Holds references to the views of the fragment_revolving_input_cell_list layout. These are an
 * inner layout plus two groups of views, one with ids containing PayInstallments and one with ids
 * containing PayLump, each group with its own Layer helper. inflate builds the view tree and hands
 * its root to bind. bind looks up twenty-one ids in a fixed order under that root and throws with
 * the name of the first one it cannot find; otherwise it passes every view to the private
 * constructor, which sets the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class RevolvingInputCellListBinding implements ViewBinding {
    /**
     * The root view, narrowed to ConstraintLayout by bind and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found by id beneath the root. It is distinct from rootView, because the
     * child lookup never matches the root itself.
     */
    @NonNull
    public final ConstraintLayout revolvingInputCellListLayout;

    /**
     * Layer is a ConstraintLayout helper. It is looked up and held like any other view, so bind
     * fails if the layout lacks it.
     */
    @NonNull
    public final Layer payInstallmentsHelperLayer;

    @NonNull
    public final ConstraintLayout payInstallmentsInformationLayout;

    @NonNull
    public final ConstraintLayout payInstallmentsLayout;

    @NonNull
    public final AppCompatTextView payInstallmentsMessage;

    @NonNull
    public final ImageView payInstallmentsMessageIcon;

    @NonNull
    public final TextView payInstallmentsPayCountName;

    @NonNull
    public final TextView payInstallmentsPayMethodDivisionName;

    @NonNull
    public final TextView payInstallmentsPayment;

    @NonNull
    public final TextView payInstallmentsPrincipalLabel;

    @NonNull
    public final TextView payInstallmentsPrincipalPayment;

    @NonNull
    public final ImageView payInstallmentsSelectIcon;

    @NonNull
    public final TextView payInstallmentsUsageDate;

    @NonNull
    public final TextView payInstallmentsUseName;

    /**
     * The lump group has a layer, a layout, a division name, a payment, a select icon, a usage
     * date and a use name. Unlike the installments group, it has no information layout, message,
     * count or principal views.
     */
    @NonNull
    public final Layer payLumpHelperLayer;

    @NonNull
    public final ConstraintLayout payLumpLayout;

    @NonNull
    public final TextView payLumpPayMethodDivisionName;

    @NonNull
    public final TextView payLumpPayment;

    @NonNull
    public final ImageView payLumpSelectIcon;

    @NonNull
    public final TextView payLumpUsageDate;

    @NonNull
    public final TextView payLumpUseName;

    /**
     * Private, so bind is the only caller. Its argument order must track this parameter list one
     * for one, because many neighbours share a type and a swap would still compile.
     */
    private RevolvingInputCellListBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout revolvingInputCellListLayout,
                                          @NonNull Layer payInstallmentsHelperLayer,
                                          @NonNull ConstraintLayout payInstallmentsInformationLayout,
                                          @NonNull ConstraintLayout payInstallmentsLayout,
                                          @NonNull AppCompatTextView payInstallmentsMessage,
                                          @NonNull ImageView payInstallmentsMessageIcon,
                                          @NonNull TextView payInstallmentsPayCountName,
                                          @NonNull TextView payInstallmentsPayMethodDivisionName,
                                          @NonNull TextView payInstallmentsPayment,
                                          @NonNull TextView payInstallmentsPrincipalLabel,
                                          @NonNull TextView payInstallmentsPrincipalPayment,
                                          @NonNull ImageView payInstallmentsSelectIcon,
                                          @NonNull TextView payInstallmentsUsageDate,
                                          @NonNull TextView payInstallmentsUseName,
                                          @NonNull Layer payLumpHelperLayer,
                                          @NonNull ConstraintLayout payLumpLayout,
                                          @NonNull TextView payLumpPayMethodDivisionName,
                                          @NonNull TextView payLumpPayment,
                                          @NonNull ImageView payLumpSelectIcon,
                                          @NonNull TextView payLumpUsageDate,
                                          @NonNull TextView payLumpUseName) {
        this.rootView = rootView;
        this.revolvingInputCellListLayout = revolvingInputCellListLayout;
        this.payInstallmentsHelperLayer = payInstallmentsHelperLayer;
        this.payInstallmentsInformationLayout = payInstallmentsInformationLayout;
        this.payInstallmentsLayout = payInstallmentsLayout;
        this.payInstallmentsMessage = payInstallmentsMessage;
        this.payInstallmentsMessageIcon = payInstallmentsMessageIcon;
        this.payInstallmentsPayCountName = payInstallmentsPayCountName;
        this.payInstallmentsPayMethodDivisionName = payInstallmentsPayMethodDivisionName;
        this.payInstallmentsPayment = payInstallmentsPayment;
        this.payInstallmentsPrincipalLabel = payInstallmentsPrincipalLabel;
        this.payInstallmentsPrincipalPayment = payInstallmentsPrincipalPayment;
        this.payInstallmentsSelectIcon = payInstallmentsSelectIcon;
        this.payInstallmentsUsageDate = payInstallmentsUsageDate;
        this.payInstallmentsUseName = payInstallmentsUseName;
        this.payLumpHelperLayer = payLumpHelperLayer;
        this.payLumpLayout = payLumpLayout;
        this.payLumpPayMethodDivisionName = payLumpPayMethodDivisionName;
        this.payLumpPayment = payLumpPayment;
        this.payLumpSelectIcon = payLumpSelectIcon;
        this.payLumpUsageDate = payLumpUsageDate;
        this.payLumpUseName = payLumpUseName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was handed to bind. When inflate built the binding, this is the
        // freshly inflated layout root.
        return rootView;
    }

    /**
     * parent supplies the layout parameters during inflation. Attaching to parent is a separate
     * step, so bind always receives the inflated root.
     */
    @NonNull
    public static RevolvingInputCellListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root. With true, LayoutInflater
        // would return parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_revolving_input_cell_list, parent, false);
        // parent is @Nullable, but attachToParent set to true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown while the root
        // is already attached to parent.
        return bind(root);
    }

    /**
     * The search covers the children of rootView and their subtrees. A rootView that is not a
     * ViewGroup, or that has no children, fails at the first lookup.
     */
    @NonNull
    public static RevolvingInputCellListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // break leaves the block with id still holding the failed lookup, so the code after the
        // block knows which view was missing.
        missingId:
        {
            // The inner layout is checked first, so a tree containing none of these views reports
            // this id.
            id = R.id.revolvingInputCellListLayout;
            ConstraintLayout revolvingInputCellListLayout = ViewBindings.findChildViewById(rootView, id);
            if (revolvingInputCellListLayout == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsHelperLayer;
            Layer payInstallmentsHelperLayer = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsHelperLayer == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsInformationLayout;
            ConstraintLayout payInstallmentsInformationLayout = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsInformationLayout == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsLayout;
            ConstraintLayout payInstallmentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsLayout == null) {
                break missingId;
            }

            // The lookup is generic, so if the view with this id is not an AppCompatTextView, the
            // assignment fails with ClassCastException instead of reaching the missing-view error.
            id = R.id.revolvingInputCellListPayInstallmentsMessage;
            AppCompatTextView payInstallmentsMessage = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsMessage == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsMessageIcon;
            ImageView payInstallmentsMessageIcon = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsMessageIcon == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsPayCountName;
            TextView payInstallmentsPayCountName = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsPayCountName == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsPayMethodDivisionName;
            TextView payInstallmentsPayMethodDivisionName = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsPayMethodDivisionName == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsPayment;
            TextView payInstallmentsPayment = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsPayment == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsPrincipalLabel;
            TextView payInstallmentsPrincipalLabel = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsPrincipalLabel == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsPrincipalPayment;
            TextView payInstallmentsPrincipalPayment = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsPrincipalPayment == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsSelectIcon;
            ImageView payInstallmentsSelectIcon = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsSelectIcon == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsUsageDate;
            TextView payInstallmentsUsageDate = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsUsageDate == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayInstallmentsUseName;
            TextView payInstallmentsUseName = ViewBindings.findChildViewById(rootView, id);
            if (payInstallmentsUseName == null) {
                break missingId;
            }

            // The lump group's lookups start here, after every installments view has been found. A
            // missing lump view is reported only when the whole installments group exists.
            id = R.id.revolvingInputCellListPayLumpHelperLayer;
            Layer payLumpHelperLayer = ViewBindings.findChildViewById(rootView, id);
            if (payLumpHelperLayer == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayLumpLayout;
            ConstraintLayout payLumpLayout = ViewBindings.findChildViewById(rootView, id);
            if (payLumpLayout == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayLumpPayMethodDivisionName;
            TextView payLumpPayMethodDivisionName = ViewBindings.findChildViewById(rootView, id);
            if (payLumpPayMethodDivisionName == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayLumpPayment;
            TextView payLumpPayment = ViewBindings.findChildViewById(rootView, id);
            if (payLumpPayment == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayLumpSelectIcon;
            ImageView payLumpSelectIcon = ViewBindings.findChildViewById(rootView, id);
            if (payLumpSelectIcon == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayLumpUsageDate;
            TextView payLumpUsageDate = ViewBindings.findChildViewById(rootView, id);
            if (payLumpUsageDate == null) {
                break missingId;
            }

            id = R.id.revolvingInputCellListPayLumpUseName;
            TextView payLumpUseName = ViewBindings.findChildViewById(rootView, id);
            if (payLumpUseName == null) {
                break missingId;
            }

            // Reached after all twenty-one lookups succeed. The cast fails with ClassCastException
            // if the root is not a ConstraintLayout.
            return new RevolvingInputCellListBinding((ConstraintLayout) rootView,
                    revolvingInputCellListLayout, payInstallmentsHelperLayer,
                    payInstallmentsInformationLayout, payInstallmentsLayout,
                    payInstallmentsMessage, payInstallmentsMessageIcon,
                    payInstallmentsPayCountName, payInstallmentsPayMethodDivisionName,
                    payInstallmentsPayment, payInstallmentsPrincipalLabel,
                    payInstallmentsPrincipalPayment, payInstallmentsSelectIcon,
                    payInstallmentsUsageDate, payInstallmentsUseName, payLumpHelperLayer,
                    payLumpLayout, payLumpPayMethodDivisionName, payLumpPayment, payLumpSelectIcon,
                    payLumpUsageDate, payLumpUseName);
        }
        // Formats the failed id as its full resource name, so the message points at a layout entry
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked exception, and neither bind nor inflate catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

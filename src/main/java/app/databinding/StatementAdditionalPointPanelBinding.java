/*
 * Binds R.layout.statement_additional_point_panel, whose root ConstraintLayout doubles as
 * pointPanel, and requires the point_amount and point_icon children. inflate builds the view
 * detached, attaches it when asked, then hands it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class StatementAdditionalPointPanelBinding implements ViewBinding {
    public final TextView pointAmount;
    public final ImageView pointIcon;
    public final ConstraintLayout pointPanel;
    private final ConstraintLayout rootView;

    /**
     * Private; bind is the only caller, and it calls this only after both children were found.
     */
    private StatementAdditionalPointPanelBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.pointAmount = textView;
        this.pointIcon = imageView;
        this.pointPanel = constraintLayout2;
    }

    /**
     * Only point_amount and point_icon are looked up. pointPanel is not searched for but taken
     * from the root, so rootView and pointPanel refer to the same object. id is updated before
     * each lookup, so the exception names the view that was not found.
     */
    public static StatementAdditionalPointPanelBinding bind(View view) {
        int id = R.id.point_amount;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.point_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new StatementAdditionalPointPanelBinding(constraintLayout, textView, imageView, constraintLayout);
            }
        }
        // getResourceName converts the failing id into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static StatementAdditionalPointPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached so bind receives the panel root, then attaches only when attachToParent is true. attachToParent
        // true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.statement_additional_point_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

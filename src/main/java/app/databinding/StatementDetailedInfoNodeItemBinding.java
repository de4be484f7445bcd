/*
 * Binds a statement detail node item: a LinearLayout under node_layout and a separator View under
 * separate_line, inside a ConstraintLayout root. inflate inflates detached, attaches if asked, and
 * calls bind. bind resolves node_layout then separate_line and throws a NullPointerException
 * naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class StatementDetailedInfoNodeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout nodeLayout;

    /**
     * This field is typed as a plain View, so any view type under separate_line is accepted.
     */
    @NonNull
    public final View separateLine;

    private StatementDetailedInfoNodeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout nodeLayout, @NonNull View separateLine) {
        this.rootView = rootView;
        this.nodeLayout = nodeLayout;
        this.separateLine = separateLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatementDetailedInfoNodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params and inflate returns this
        // item's own root.
        View root = inflater.inflate(R.layout.statement_detailed_info_node_container_item, parent,
                false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatementDetailedInfoNodeItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a failure reports the missing one.
        int id;
        missingId: {
            id = R.id.node_layout;
            LinearLayout nodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (nodeLayout == null) {
                break missingId;
            }

            id = R.id.separate_line;
            View separateLine = ViewBindings.findChildViewById(rootView, id);
            if (separateLine == null) {
                break missingId;
            }

            return new StatementDetailedInfoNodeItemBinding((ConstraintLayout) rootView, nodeLayout,
                    separateLine);
        }
        // For example, with node_layout present and separate_line absent, id still holds
        // separate_line and getResourceName gives its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

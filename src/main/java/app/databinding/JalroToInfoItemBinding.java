/*
 * Binds the statement_summary_info_item layout, whose ConstraintLayout root holds one separator
 * view and five TextViews. inflate creates the tree and hands it to bind. bind finds the six
 * children in order and either returns a binding that holds them or throws, naming the first id it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * statement_summary_info_item.xml のバインディング。
 */
public final class JalroToInfoItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so a view of any class with id separate_line satisfies the lookup.
     */
    @NonNull
    public final View separateLine;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView subValue;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView valueAdditional;

    /**
     * Private; only bind calls it, and only with views it has already found.
     */
    private JalroToInfoItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View separateLine,
        @NonNull TextView subTitle,
        @NonNull TextView subValue,
        @NonNull TextView title,
        @NonNull TextView value,
        @NonNull TextView valueAdditional
    ) {
        this.rootView = rootView;
        this.separateLine = separateLine;
        this.subTitle = subTitle;
        this.subValue = subValue;
        this.title = title;
        this.value = value;
        this.valueAdditional = valueAdditional;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JalroToInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the item root itself, not the parent;
        // adding to the parent happens separately below.
        View root = inflater.inflate(R.layout.statement_summary_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JalroToInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked alphabetically, separate_line through value_additional. If title and
        // value are both absent, id holds title when the block breaks, so the message names title.
        missingId: {
            id = R.id.separate_line;
            @Nullable View separateLine = ViewBindings.findChildViewById(rootView, id);
            if (separateLine == null) {
                break missingId;
            }

            id = R.id.sub_title;
            @Nullable TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.sub_value;
            @Nullable TextView subValue = ViewBindings.findChildViewById(rootView, id);
            if (subValue == null) {
                break missingId;
            }

            id = R.id.title;
            @Nullable TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            @Nullable TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.value_additional;
            @Nullable TextView valueAdditional = ViewBindings.findChildViewById(rootView, id);
            if (valueAdditional == null) {
                break missingId;
            }

            // Reached only if all six lookups succeed; the cast requires rootView to be a
            // ConstraintLayout.
            return new JalroToInfoItemBinding((ConstraintLayout) rootView, separateLine, subTitle, subValue, title, value, valueAdditional);
        }
        // getResourceName turns the integer id back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}

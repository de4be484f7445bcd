/*
 * Holds five views of the statement_detailed_info_normal_content_item layout under a
 * ConstraintLayout root: a title and value pair, a subtitle and sub-value pair, and a separator
 * line. inflate builds the view tree and passes its root to bind. bind finds each view by id in a
 * fixed order and throws with the name of the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class StatementDetailedInfoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View separateLine;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView subValue;

    @NonNull
    public final TextView title;

    /**
     * Typed AppCompatTextView, so if the view with this id is another kind of TextView, bind's
     * assignment fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView value;

    /**
     * Private, so only bind creates instances, and it passes the views in this parameter order.
     */
    private StatementDetailedInfoItemBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull View separateLine,
                                             @NonNull TextView subTitle,
                                             @NonNull TextView subValue,
                                             @NonNull TextView title,
                                             @NonNull AppCompatTextView value) {
        this.rootView = rootView;
        this.separateLine = separateLine;
        this.subTitle = subTitle;
        this.subValue = subValue;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatementDetailedInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the returned view, so bind searches that
        // root rather than parent. parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.statement_detailed_info_normal_content_item, parent,
                false);
        // A null parent with attachToParent set to true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatementDetailedInfoItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId:
        {
            // separateLine is typed as a plain View, so a view of any type with this id is
            // accepted.
            id = R.id.separate_line;
            View separateLine = ViewBindings.findChildViewById(rootView, id);
            if (separateLine == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.sub_value;
            TextView subValue = ViewBindings.findChildViewById(rootView, id);
            if (subValue == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.value;
            AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // All five lookups have succeeded, but rootView must still be a ConstraintLayout for
            // this cast.
            return new StatementDetailedInfoItemBinding((ConstraintLayout) rootView, separateLine,
                    subTitle, subValue, title, value);
        }
        // Turns the failed id into its resource name for the message. The NullPointerException
        // below is unchecked, and inflate does not catch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

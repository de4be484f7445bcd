/*
 * Wraps the inflated convenient-section layout so callers get its root ConstraintLayout and the
 * RecyclerView inside it without looking views up themselves. Both inflate overloads end in bind,
 * and bind checks that the one required child exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class ConvenientSectionContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView convenientRecycleView;

    private ConvenientSectionContentBinding(ConstraintLayout rootView, RecyclerView convenientRecycleView) {
        this.rootView = rootView;
        this.convenientRecycleView = convenientRecycleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; it is the same
     * as calling the three-argument form with null and false.
     */
    public static ConvenientSectionContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConvenientSectionContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, so the parent can
        // still supply layout params; the view is added by hand on the next lines. With
        // attachToParent true, a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.menu_convenient_section_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConvenientSectionContentBinding bind(View rootView) {
        int id;
        // Leaving the labelled block keeps id set to the looked-up id, so the error below can name
        // the missing resource. The cast of rootView assumes the layout's root is a
        // ConstraintLayout.
        missingId:
        {
            id = R.id.convenientRecycleView;
            RecyclerView convenientRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (convenientRecycleView == null) {
                break missingId;
            }

            return new ConvenientSectionContentBinding((ConstraintLayout) rootView, convenientRecycleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the menu_setting_content_view layout. The inflate paths create the tree, and bind finds
 * the section container and its RecyclerView. A missing view makes bind throw with that view's
 * resource name.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class MenuSettingContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout layoutSettingSection;

    public final RecyclerView settingRecycleView;

    private MenuSettingContentBinding(ConstraintLayout rootView,
            ConstraintLayout layoutSettingSection,
            RecyclerView settingRecycleView) {
        this.rootView = rootView;
        this.layoutSettingSection = layoutSettingSection;
        this.settingRecycleView = settingRecycleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent layout params.
     */
    public static MenuSettingContentBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Named inflateWithParent rather than overloading inflate. attachToParent true adds the root
     * to parent, so parent must then be non-null.
     */
    public static MenuSettingContentBinding inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_setting_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuSettingContentBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so layoutSettingSection is the one reported when both
            // views are missing.
            id = R.id.layoutSettingSection;
            ConstraintLayout layoutSettingSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingSection == null) {
                break missingId;
            }

            id = R.id.settingRecycleView;
            RecyclerView settingRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (settingRecycleView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for the cast. The section container is a
            // separate ConstraintLayout found under it.
            return new MenuSettingContentBinding((ConstraintLayout) rootView, layoutSettingSection,
                    settingRecycleView);
        }
        // Reached only after a break, with id still holding the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

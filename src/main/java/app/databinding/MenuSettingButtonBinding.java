/*
 * Typed holder for the menu setting button layout. inflate() builds the tree, bind() finds four
 * child views by id, and the private constructor stores them together with the root. A missing id
 * stops bind() with a NullPointerException that names it.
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

public final class MenuSettingButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ConstraintLayout buttonSetting;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    /**
     * Called only from bind(), once all four views are known to be non-null.
     */
    private MenuSettingButtonBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView arrow,
                                     @NonNull ConstraintLayout buttonSetting,
                                     @NonNull ImageView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.buttonSetting = buttonSetting;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent: the root gets no layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static MenuSettingButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves only as the source of layout params during inflation. It is used for addView()
     * just when attachToParent is true, and must then be non-null.
     */
    @NonNull
    public static MenuSettingButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_setting_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up arrow, buttonSetting, image and text in that order. The first null result leaves
     * the block while id still holds that view's resource id.
     */
    @NonNull
    public static MenuSettingButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.arrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.buttonSetting;
            ConstraintLayout buttonSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonSetting == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new MenuSettingButtonBinding((ConstraintLayout) rootView, arrow, buttonSetting,
                    image, text);
        }
        // Example: if text is absent, the first three lookups pass, id is R.id.text, and the
        // message ends in id/text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives data binding access to the theme_color_change_modal layout. The static inflate methods go
 * through ViewDataBinding.inflateInternal. The constructor stores the nine views passed to it and
 * also searches the root for two description texts. Those two fields can be null, because
 * findViewById returns null when a layout lacks the id; the other fields are marked @NonNull.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public abstract class ThemeColorChangeModalBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final RecyclerView colorList;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final AppCompatTextView applyText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View divider;
    @NonNull
    public final Space spacer;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Null when the inflated layout has no light_description_text, so check before use.
     */
    public final TextView lightDescriptionText;

    /**
     * Same rule applies to dark_description_text.
     */
    public final TextView darkDescriptionText;

    protected ThemeColorChangeModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View background, Space spacer, AppCompatTextView titleText, RecyclerView colorList,
            TextView captionText, AppCompatTextView applyText, RecyclerView itemList,
            TextView footerText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.spacer = spacer;
        this.titleText = titleText;
        this.colorList = colorList;
        this.captionText = captionText;
        this.applyText = applyText;
        this.itemList = itemList;
        this.footerText = footerText;
        this.divider = divider;
        // Looked up here rather than passed in, so the constructor's parameters do not cover these
        // two views.
        this.lightDescriptionText = _root.findViewById(R.id.light_description_text);
        this.darkDescriptionText = _root.findViewById(R.id.dark_description_text);
    }

    /**
     * Delegates to the four-argument form with a null binding component.
     */
    @NonNull
    public static ThemeColorChangeModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToParent, null);
    }

    /**
     * Attaches the inflated root to root when attachToParent is true, and returns the binding that
     * inflateInternal builds for this layout.
     */
    @NonNull
    public static ThemeColorChangeModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.theme_color_change_modal, root, attachToParent, component);
    }

}

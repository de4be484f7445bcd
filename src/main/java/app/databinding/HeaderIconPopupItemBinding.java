/*
 * Binds one popup item row made of an image and two text labels inside a ConstraintLayout root.
 * inflate inflates detached, optionally adds the root to parent, then hands it to bind. bind looks
 * up the three children by id and builds the holder only when all are found. A missing child ends
 * in a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class HeaderIconPopupItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView headerPopupItemImg;

    @NonNull
    public final TextView headerLabel;

    /**
     * This view is bound from the id message_item_2nd_label, which does not follow the field name,
     * so search for that id when editing the layout.
     */
    @NonNull
    public final TextView messageSecondLabel;

    private HeaderIconPopupItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView headerPopupItemImg, @NonNull TextView headerLabel,
            @NonNull TextView messageSecondLabel) {
        this.rootView = rootView;
        this.headerPopupItemImg = headerPopupItemImg;
        this.headerLabel = headerLabel;
        this.messageSecondLabel = messageSecondLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderIconPopupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_icon_popup_item, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderIconPopupItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a failure reports the missing one.
        int id;
        // Lookups run image, label, then second label, and the first null ends the block.
        missingId: {
            id = R.id.header_popup_item_img;
            ImageView headerPopupItemImg = ViewBindings.findChildViewById(rootView, id);
            if (headerPopupItemImg == null) {
                break missingId;
            }

            id = R.id.header_popup_item_label;
            TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
            if (headerLabel == null) {
                break missingId;
            }

            id = R.id.message_item_2nd_label;
            TextView messageSecondLabel = ViewBindings.findChildViewById(rootView, id);
            if (messageSecondLabel == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after all lookups have succeeded.
            return new HeaderIconPopupItemBinding((ConstraintLayout) rootView, headerPopupItemImg,
                    headerLabel, messageSecondLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

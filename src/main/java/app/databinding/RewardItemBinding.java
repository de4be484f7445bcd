/*
 * Binding for a reward list item that offers only bind. It casts the root to ConstraintLayout,
 * finds the gift icon, right arrow and title by id, and stores the root twice, as rootView and
 * itemLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class RewardItemBinding implements ViewBinding {
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title;


    private RewardItemBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout itemLayout2, @NonNull ImageView giftIcon2, @NonNull ImageView rightArrow2, @NonNull TextView title2) {
        this.rootView = rootView2;
        this.itemLayout = itemLayout2;
        this.giftIcon = giftIcon2;
        this.rightArrow = rightArrow2;
        this.title = title2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RewardItemBinding bind(@NonNull View rootView2) {
        // Cast before any lookup, so a wrong root type fails with ClassCastException even when all
        // children are present.
        ConstraintLayout itemLayout2 = (ConstraintLayout) rootView2;
        // The first lookup's id is already in id; later failures overwrite it, so the exception
        // names the first missing view.
        int id = R.id.giftIcon;
        ImageView giftIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (giftIcon2 != null) {
            int id2 = R.id.rightArrow;
            ImageView rightArrow2 = (ImageView) ViewBindings.findChildViewById(rootView2, id2);
            if (rightArrow2 != null) {
                int id3 = R.id.title;
                TextView title2 = (TextView) ViewBindings.findChildViewById(rootView2, id3);
                if (title2 != null) {
                    // itemLayout2 fills both the root and the itemLayout parameters, so getRoot()
                    // and itemLayout return the same view.
                    return new RewardItemBinding(itemLayout2, itemLayout2, giftIcon2, rightArrow2, title2);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        String missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the home_campaign_item layout to typed fields for its campaign image and its see-more icon
 * and text. inflate inflates without attaching, adds the root to the parent on request, and then
 * calls bind. bind resolves the three ids in order and throws a NullPointerException naming the
 * first one that is missing.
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

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeCampaignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView campaignImage;

  @NonNull
  public final ImageView seeMoreIcon;

  @NonNull
  public final TextView seeMoreText;

  private HomeCampaignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView campaignImage, @NonNull ImageView seeMoreIcon,
      @NonNull TextView seeMoreText) {
    this.rootView = rootView;
    this.campaignImage = campaignImage;
    this.seeMoreIcon = seeMoreIcon;
    this.seeMoreText = seeMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and bind gets the item's own
    // root. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_campaign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCampaignItemBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id for the error below.
    int id;
    // For example, if see_more_icon is absent, id still holds it when the block is left. The
    // message then names see_more_icon and see_more_text is never searched.
    missingId: {
      // The field is named campaignImage but the id is home_campaign_item_img; the lookup depends
      // only on the id.
      id = R.id.home_campaign_item_img;
      ImageView campaignImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (campaignImage == null) {
        break missingId;
      }

      id = R.id.see_more_icon;
      ImageView seeMoreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seeMoreIcon == null) {
        break missingId;
      }

      id = R.id.see_more_text;
      TextView seeMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even after all three children
      // were found.
      return new HomeCampaignItemBinding((ConstraintLayout) rootView, campaignImage, seeMoreIcon,
          seeMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

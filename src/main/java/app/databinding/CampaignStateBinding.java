/*
 * Wraps a campaign state layout whose root is a ConstraintLayout, holding its eight child views as
 * final fields. The static bind looks up each child by id beneath a given root and passes them all
 * to the private constructor. If any lookup fails, it throws instead of returning a partial
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CampaignStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View stateCompleteBar;

  @NonNull
  public final ImageView stateCompleteImage;

  @NonNull
  public final TextView stateCompleteText;

  @NonNull
  public final View stateConfirmBar;

  @NonNull
  public final ImageView stateConfirmImage;

  @NonNull
  public final TextView stateConfirmText;

  @NonNull
  public final ImageView stateEntryImage;

  @NonNull
  public final TextView stateEntryText;

  private CampaignStateBinding(@NonNull ConstraintLayout rootView, @NonNull View stateCompleteBar,
      @NonNull ImageView stateCompleteImage, @NonNull TextView stateCompleteText,
      @NonNull View stateConfirmBar, @NonNull ImageView stateConfirmImage,
      @NonNull TextView stateConfirmText, @NonNull ImageView stateEntryImage,
      @NonNull TextView stateEntryText) {
    this.rootView = rootView;
    this.stateCompleteBar = stateCompleteBar;
    this.stateCompleteImage = stateCompleteImage;
    this.stateCompleteText = stateCompleteText;
    this.stateConfirmBar = stateConfirmBar;
    this.stateConfirmImage = stateConfirmImage;
    this.stateConfirmText = stateConfirmText;
    this.stateEntryImage = stateEntryImage;
    this.stateEntryText = stateEntryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignStateBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the error path; the return inside
    // is reached only when all eight views are found.
    missingId: {
      id = R.id.stateCompleteBar;
      View stateCompleteBar = ViewBindings.findChildViewById(rootView, id);
      if (stateCompleteBar == null) {
        break missingId;
      }

      id = R.id.stateCompleteImage;
      // The cast assumes the view with this id is an ImageView; any other type throws
      // ClassCastException here.
      ImageView stateCompleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateCompleteImage == null) {
        break missingId;
      }

      id = R.id.stateCompleteText;
      TextView stateCompleteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateCompleteText == null) {
        break missingId;
      }

      id = R.id.stateConfirmBar;
      View stateConfirmBar = ViewBindings.findChildViewById(rootView, id);
      if (stateConfirmBar == null) {
        break missingId;
      }

      id = R.id.stateConfirmImage;
      ImageView stateConfirmImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateConfirmImage == null) {
        break missingId;
      }

      id = R.id.stateConfirmText;
      TextView stateConfirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateConfirmText == null) {
        break missingId;
      }

      id = R.id.stateEntryImage;
      ImageView stateEntryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateEntryImage == null) {
        break missingId;
      }

      id = R.id.stateEntryText;
      TextView stateEntryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateEntryText == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so bind needs a root of that type.
      return new CampaignStateBinding((ConstraintLayout) rootView, stateCompleteBar,
          stateCompleteImage, stateCompleteText, stateConfirmBar, stateConfirmImage,
          stateConfirmText, stateEntryImage, stateEntryText);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // layout lacking stateEntryText fails at the last lookup and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a registration-complete screen. inflate loads
 * fragment_pan_registration_completed unattached and passes the root to bind. bind fetches five
 * required children in a fixed order and builds the binding only when all five exist. The root
 * itself is exposed twice, as getRoot() and as containerLayout.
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

public final class PanRegistrationCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView identifiedText;

  @NonNull
  public final ImageView identifiedTextSymbol;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ImageView completionImage;

  @NonNull
  public final TextView warnText;

  private PanRegistrationCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView identifiedText,
      @NonNull ImageView identifiedTextSymbol, @NonNull TextView nextButton,
      @NonNull ImageView completionImage, @NonNull TextView warnText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.identifiedText = identifiedText;
    this.identifiedTextSymbol = identifiedTextSymbol;
    this.nextButton = nextButton;
    this.completionImage = completionImage;
    this.warnText = warnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanRegistrationCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the result is the layout root. When it is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_pan_registration_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanRegistrationCompletedBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below, and the first null breaks out. For example, if
    // identified_text exists but identified_text_symbol does not, id still holds
    // R.id.identified_text_symbol and the message names that id.
    missingId: {
      // This is a cast, not a lookup: the layout root must be a ConstraintLayout, or a
      // ClassCastException is thrown before any id is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.identified_text;
      TextView identifiedText = ViewBindings.findChildViewById(rootView, id);
      if (identifiedText == null) {
        break missingId;
      }

      id = R.id.identified_text_symbol;
      ImageView identifiedTextSymbol = ViewBindings.findChildViewById(rootView, id);
      if (identifiedTextSymbol == null) {
        break missingId;
      }

      id = R.id.pan_registration_completion_next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.registration_completion_image;
      ImageView completionImage = ViewBindings.findChildViewById(rootView, id);
      if (completionImage == null) {
        break missingId;
      }

      id = R.id.warn_peep_text;
      TextView warnText = ViewBindings.findChildViewById(rootView, id);
      if (warnText == null) {
        break missingId;
      }

      return new PanRegistrationCompletedBinding((ConstraintLayout) rootView, containerLayout,
          identifiedText, identifiedTextSymbol, nextButton, completionImage, warnText);
    }
    // getResourceName turns the numeric id back into its package:type/name form so that the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a section layout that holds two RecyclerViews under a ConstraintLayout root.
 * inflate loads menu_payment_support_section_content_view and hands the root to bind, which looks
 * up each required child by id and stops with a NullPointerException that names the first missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MelreNiaSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root view and passes it for both fields.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView paymentRecycler;

  @NonNull
  public final RecyclerView paymentRecyclerVertical;

  private MelreNiaSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView paymentRecycler,
      @NonNull RecyclerView paymentRecyclerVertical) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.paymentRecycler = paymentRecycler;
    this.paymentRecyclerVertical = paymentRecyclerVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelreNiaSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, so the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelreNiaSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that the returned view is the layout root and not
    // the parent. Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_payment_support_section_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelreNiaSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found.
    missingId: {
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.paymentRecycleView;
      RecyclerView paymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecycler == null) {
        break missingId;
      }

      id = R.id.paymentRecycleViewVertical;
      RecyclerView paymentRecyclerVertical = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecyclerVertical == null) {
        break missingId;
      }

      return new MelreNiaSectionBinding((ConstraintLayout) rootView, containerLayout,
          paymentRecycler, paymentRecyclerVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for menu_trouble_support_content_view, which holds two RecyclerViews under a
 * ConstraintLayout root. The one-argument inflate creates the view with no parent; the
 * three-argument form inflates, optionally adds the view to parent, and passes the new root to
 * bind. bind looks up both lists by ID and throws a NullPointerException naming the first one that
 * is missing.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class TroubleSupportContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final RecyclerView troubleSupportRecyclerView;

  private TroubleSupportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView faqRecyclerView,
      @NonNull RecyclerView troubleSupportRecyclerView) {
    this.rootView = rootView;
    this.faqRecyclerView = faqRecyclerView;
    this.troubleSupportRecyclerView = troubleSupportRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleSupportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into LayoutParams, and
    // the caller has to attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TroubleSupportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives this layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.menu_trouble_support_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleSupportContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs are spelled faqRecycleView and troubleSupportRecycleView, unlike the field names,
      // and the lookup uses them as written.
      id = R.id.faqRecycleView;
      RecyclerView faqRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (faqRecyclerView == null) {
        break missingId;
      }

      id = R.id.troubleSupportRecycleView;
      RecyclerView troubleSupportRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (troubleSupportRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new TroubleSupportContentBinding((ConstraintLayout) rootView, faqRecyclerView,
          troubleSupportRecyclerView);
    }
    // id holds whichever of the two IDs failed first; the second is not checked when the first is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

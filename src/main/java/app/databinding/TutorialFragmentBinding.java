/*
 * Binds the tutorial screen, a ConstraintLayout root holding a skip TextView, a TabLayout and a
 * ViewPager2. inflate creates the fragment_tutorial layout unattached and adds it to the parent
 * only when asked. It then passes the view to bind, which resolves the three children in order and
 * throws, naming the first ID that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class TutorialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TabLayout tutorialTabLayout;

  @NonNull
  public final ViewPager2 tutorialViewpager;

  private TutorialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView skipButton, @NonNull TabLayout tutorialTabLayout,
      @NonNull ViewPager2 tutorialViewpager) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.tutorialTabLayout = tutorialTabLayout;
    this.tutorialViewpager = tutorialViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater keeps the returned view as the tutorial root itself; when
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // skipButton is typed as a TextView, so the view with ID skip_button must be a TextView or a
      // subclass of it for the assignment to succeed.
      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tutorial_tab_layout;
      TabLayout tutorialTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTabLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_viewpager;
      ViewPager2 tutorialViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewpager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast here, so a root of another
      // type fails with ClassCastException.
      return new TutorialFragmentBinding((ConstraintLayout) rootView, skipButton,
          tutorialTabLayout, tutorialViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

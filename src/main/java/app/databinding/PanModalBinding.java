/*
 * Binds the fragment_pan_modal layout. bind walks a fixed list of view IDs under the root, stops
 * at the first one that is absent and throws with its resource name; otherwise it builds the
 * binding from every view found. Two entries are nested layouts: their views go to
 * PanLoadingBinding.bind and PanCardInfoBinding.bind, and the resulting bindings are kept instead
 * of the raw views. The root itself is also exposed as panContainer.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public final class PanModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final ConstraintLayout panContainer;

  @NonNull
  public final ImageView bottomSheetHandle;

  @NonNull
  public final ViewPager cardListPager;

  /**
   * A binding for the nested loading layout, not a View; its root is the view with ID
   * pan_display_loading_view.
   */
  @NonNull
  public final PanLoadingBinding loadingView;

  /**
   * A binding for the nested card info layout, whose root is the view with ID pan_display_view.
   */
  @NonNull
  public final PanCardInfoBinding displayView;

  @NonNull
  public final TextView divider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabLayout viewPagerGauge;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final ConstraintLayout progressView;

  private PanModalBinding(@NonNull ConstraintLayout rootView, @NonNull View closeButton,
      @NonNull ConstraintLayout panContainer, @NonNull ImageView bottomSheetHandle,
      @NonNull ViewPager cardListPager, @NonNull PanLoadingBinding loadingView,
      @NonNull PanCardInfoBinding displayView, @NonNull TextView divider,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
      @NonNull TabLayout viewPagerGauge, @NonNull ProgressBar progressBar,
      @NonNull TextView progressMessage, @NonNull ConstraintLayout progressView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.panContainer = panContainer;
    this.bottomSheetHandle = bottomSheetHandle;
    this.cardListPager = cardListPager;
    this.loadingView = loadingView;
    this.displayView = displayView;
    this.divider = divider;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.viewPagerGauge = viewPagerGauge;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, so bind always sees
    // the same root. A null parent with true fails in addView.
    View root = inflater.inflate(R.layout.fragment_pan_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and id is updated before each one, so the message names the
      // first missing view. For example, with close_button and pan_bottom_sheet_handle present but
      // pan_card_list_viewpager absent, id is R.id.pan_card_list_viewpager at the break.
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below rootView. The root is cast
      // directly and is the same object as the root field.
      ConstraintLayout panContainer = (ConstraintLayout) rootView;

      id = R.id.pan_bottom_sheet_handle;
      ImageView bottomSheetHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.pan_card_list_viewpager;
      ViewPager cardListPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (cardListPager == null) {
        break missingId;
      }

      id = R.id.pan_display_loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view. Any exception
      // it raises is not caught and propagates out of this bind.
      PanLoadingBinding binding_loadingView = PanLoadingBinding.bind(loadingView);

      id = R.id.pan_display_view;
      View displayView = ViewBindings.findChildViewById(rootView, id);
      if (displayView == null) {
        break missingId;
      }
      PanCardInfoBinding binding_displayView = PanCardInfoBinding.bind(displayView);

      id = R.id.pan_divider;
      TextView divider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pan_scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.pan_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pan_view_pager_gauge;
      TabLayout viewPagerGauge = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGauge == null) {
        break missingId;
      }

      id = R.id.progressBarCircle;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_message_label;
      TextView progressMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.progressView;
      ConstraintLayout progressView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Every field is final, so after construction a binding never changes which views it refers
      // to.
      return new PanModalBinding((ConstraintLayout) rootView, closeButton, panContainer,
          bottomSheetHandle, cardListPager, binding_loadingView, binding_displayView, divider,
          scrollView, titleText, viewPagerGauge, progressBar, progressMessage, progressView);
    }
    // Reached only by a break. getResourceName turns the numeric id into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows the logout modal as a dialog whose content comes from the logout display data of the
 * activity-scoped SharedViewModel. onCreateView inflates one of two layouts: the error layout when
 * the data or its title is null, otherwise the main layout, which onViewCreated fills with title,
 * images, body and link text. Most close paths go through dismissAndMarkSeen, which dismisses and
 * posts TRUE to the view model's display flag. The home path instead clears the logged-in state,
 * sets the home launch type and dismisses. menuTrackingService must be injected through
 * HiltFragmentBase before any home navigation.
 */
package app.menu.ui;

import kotlin.Lazy;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.LogoutModalBinding;
import app.databinding.MenuLogoutErrorModalBinding;
import app.launch.LaunchType;
import app.menu2.MenuTrackingHelper;
import androidcontext.ActivityExtensionsKt;
import androidcontext.ImageViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuLogoutDisplayData;

public final class MenuLogoutDialogFragment extends HiltFragmentBase {
  /**
   * Resolved on first use from the host activity's ViewModelStore, so the fragment shares one
   * SharedViewModel with the activity; reading it before attach makes requireActivity throw.
   */
  private final Lazy sharedViewModel$delegate;

  /**
   * Set only when onCreateView takes the titled branch; onViewCreated relies on the same test
   * before reading it.
   */
  private LogoutModalBinding loggedInBinding;

  /**
   * Set only when the display data or its title is null.
   */
  private MenuLogoutErrorModalBinding loggedOutBinding;

  /**
   * Public so that injector code such as MenuLogoutDialogFieldInjector can assign it; it is read
   * through getMenuTrackingService, which throws while it is unset.
   */
  public MenuTrackingHelper menuTrackingService;

  public MenuLogoutDialogFragment() {
    // The store, the extras and the factory all come from the activity; the null producer makes
    // CreationExtrasProvider fall back to the activity's default extras.
    this.sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class),
        new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this),
        new ViewModelFactoryProvider(this));
  }

  private final SharedViewModel getSharedViewModel() {
    return ((SharedViewModel) this.sharedViewModel$delegate.getValue());
  }

  /**
   * postValue hands the value to the main thread later, so observers see TRUE after this method
   * returns.
   */
  private final void dismissAndMarkSeen() {
    dismiss();
    this.getSharedViewModel().getDisplayFlag().postValue(Boolean.TRUE);
  }

  /**
   * Installed as the dialog's dismiss listener in onCreateView, so closing by any route, including
   * a touch outside, also posts TRUE.
   */
  private final void onDismissed(DialogInterface dialog) {
    dismissAndMarkSeen();
  }

  private final void onCloseLoggedInClicked(View view) {
    dismissAndMarkSeen();
  }

  private final void onCloseLoggedOutClicked(View view) {
    dismissAndMarkSeen();
  }

  /**
   * An empty listener still makes its view clickable, so taps there are consumed and close
   * nothing.
   */
  private final void onEmptyClickIgnored(View view) {
  }

  private final void onDismissButtonClicked(View view) {
    dismissAndMarkSeen();
  }

  private final void onCancelClicked(View view) {
    dismissAndMarkSeen();
  }

  private final void onGoHomeClicked(View view) {
    navigateHome();
  }

  private final void onBackClicked(View view) {
    dismissAndMarkSeen();
  }

  /**
   * The same empty pattern, used for the main layout's button container.
   */
  private final void onEmptyActionIgnored(View view) {
  }

  private final void onLaterClicked(View view) {
    dismissAndMarkSeen();
  }

  /**
   * Opens the banner's target URL through MainActivity.openUrl; with no banner a null URL is
   * passed, and when getMainActivity returns null nothing happens.
   */
  private final void onBannerClicked(MenuLogoutDisplayData menuLogoutDisplayData, View view) {
    if (ActivityExtensionsKt.getMainActivity(this) != null) {
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
      String targetUrl = null;
      if (activity != null) {
        MenuBannerData banner = menuLogoutDisplayData.getBanner();
        if (banner != null) {
          targetUrl = banner.getTargetUrl();
        }
        activity.openUrl(targetUrl, "0", "1");
        return;
      }
      return;
    }
  }

  private final void onHomeClicked(View view) {
    navigateHome();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater,"inflater");
    Dialog dialog = this.getDialog();
    ViewDataBinding binding = null;
    // Outside-touch cancel and the dismiss listener are set only when a dialog with a window
    // exists at view creation.
    if (dialog != null) {
      Dialog windowDialog = this.getDialog();
      Window window;
      if (windowDialog != null) {
        window = windowDialog.getWindow();
      } else {
        window=null;
      }
      if (window != null) {
        Dialog touchDialog = this.getDialog();
        if (touchDialog != null) {
          touchDialog.setCanceledOnTouchOutside(true);
        }

        Dialog dismissDialog = this.getDialog();
        if (dismissDialog != null) {
          dismissDialog.setOnDismissListener((DialogInterface e)->{
            onDismissed(e);
          });
        }
      }

    }
    MenuLogoutDisplayData data = this.getSharedViewModel().getLogoutDisplay();
    View root;
    String rootName;
    // A null data object and a null title both select the error layout; any non-null title selects
    // the main layout.
    if ((data != null ? data.getTitle() : null) == null) {
      MenuLogoutErrorModalBinding errorBinding = MenuLogoutErrorModalBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(errorBinding, "inflate(inflater, container, false)");
      this.loggedOutBinding = errorBinding;
      if (errorBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bindingError");
        errorBinding = null;
      }
      // In the error layout, buttonLayout, divider and confirmButton close through
      // dismissAndMarkSeen, footerLayout does nothing, and cancelButton goes home through
      // navigateHome.
      errorBinding.buttonLayout.setOnClickListener((e)-> {
        onCloseLoggedOutClicked(e);
      });

      MenuLogoutErrorModalBinding footerBinding = this.loggedOutBinding;
      if (footerBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bindingError");
        footerBinding = null;
      }
      footerBinding.footerLayout.setOnClickListener((e)->{
        onEmptyClickIgnored(e);
      });

      MenuLogoutErrorModalBinding dividerBinding = this.loggedOutBinding;
      if (dividerBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bindingError");
        dividerBinding = null;
      }
      dividerBinding.divider.setOnClickListener((e) -> {
        onDismissButtonClicked(e);
      });

      MenuLogoutErrorModalBinding confirmBinding = this.loggedOutBinding;
      if (confirmBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bindingError");
        confirmBinding = null;
      }
      confirmBinding.confirmButton.setOnClickListener((e)-> {
        onCancelClicked(e);
      });

      MenuLogoutErrorModalBinding cancelBinding = this.loggedOutBinding;
      if (cancelBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bindingError");
        cancelBinding = null;
      }
      cancelBinding.cancelButton.setOnClickListener((e)-> {
        onGoHomeClicked(e);
      });

      ViewDataBinding rootBinding = this.loggedOutBinding;
      if (rootBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bindingError");
      } else {
        binding = rootBinding;
      }
      // This branch returns the error binding's root, so onViewCreated finds no title and leaves
      // the view untouched.
      root = binding.getRoot();
      rootName = "bindingError.root";
    } else {
      LogoutModalBinding modalBinding = LogoutModalBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(modalBinding, "inflate(inflater, container, false)");
      this.loggedInBinding = modalBinding;
      if (modalBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        modalBinding = null;
      }
      // In the main layout, contentLayout, divider and cancelButton close through
      // dismissAndMarkSeen and buttonContainer does nothing; the banner and logout button get
      // their listeners in onViewCreated.
      modalBinding.contentLayout.setOnClickListener((e) -> {
        onBackClicked(e);
      });

      LogoutModalBinding buttonBinding = this.loggedInBinding;
      if (buttonBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        buttonBinding = null;
      }
      buttonBinding.buttonContainer.setOnClickListener((e)->{
        onEmptyActionIgnored(e);
      });

      LogoutModalBinding dividerBinding = this.loggedInBinding;
      if (dividerBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        dividerBinding = null;
      }
      dividerBinding.divider.setOnClickListener((e)->{
        onLaterClicked(e);
      });

      LogoutModalBinding cancelBinding = this.loggedInBinding;
      if (cancelBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        cancelBinding = null;
      }
      cancelBinding.cancelButton.setOnClickListener((e)->{
        onCloseLoggedInClicked(e);
      });

      ViewDataBinding rootBinding = this.loggedInBinding;
      if (rootBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
        binding = rootBinding;
      }
      root = binding.getRoot();
      rootName = "binding.root";
    }
    Intrinsics.checkNotNullExpressionValue(root, rootName);
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view,"view");
    super.onViewCreated(view, savedInstanceState);
    MenuLogoutDisplayData data = this.getSharedViewModel().getLogoutDisplay();
    // Repeats the test from onCreateView so loggedInBinding is read only when the main layout was
    // inflated; the two reads must agree, otherwise the binding check throws.
    if (data != null && data.getTitle() != null) {
      LogoutModalBinding binding = this.loggedInBinding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding=null;
      }

      binding.titleText.setText(data.getTitle());
      ImageView imageBody = binding.imageBody;
      Intrinsics.checkNotNullExpressionValue(imageBody, "imageBody");
      ImageViewExtensionsKt.loadImage(imageBody, data.getImageUrl(), true,
          jp.co.valvilio.kc.rakutencardapp.android.R.drawable.icon_no_image, false);
      binding.logoutButton.setText(data.getLinkText());
      ImageView imageBanner = binding.imageBanner;
      Intrinsics.checkNotNullExpressionValue(imageBanner, "imageBanner");
      MenuBannerData banner = data.getBanner();
      // Without a banner, the image URL passed is null.
      ImageViewExtensionsKt.loadImage(imageBanner, banner != null ? banner.getImageUrl() : null, true,
          jp.co.valvilio.kc.rakutencardapp.android.R.drawable.icon_no_image_large, false);
      binding.messageText.setText(data.getBody());
      binding.imageBanner.setOnClickListener((e)->{
        // The data captured here is the snapshot read at the top of this method and is not read
        // again on click.
        onBannerClicked(data, e);
      });

      binding.logoutButton.setOnClickListener((e)->{
        // logoutButton leads to navigateHome, which records a setting click, marks the view model
        // logged out and requests the home launch screen.
        onHomeClicked(e);
      });
    }
  }

  /**
   * Tracking runs first, so an uninjected menuTrackingService throws before any view-model state
   * changes; dismiss runs last and then also fires the dismiss listener and its TRUE post, when
   * that listener was installed.
   */
  private final void navigateHome() {
    MenuTrackingHelper trackingService = this.getMenuTrackingService();
    trackingService.trackSettingClick();
    this.getSharedViewModel().setLoggedIn(false);
    this.getSharedViewModel().setLaunchScreenTypeName(LaunchType.LAUNCH_HOME.toString());
    this.dismiss();
  }

  public final MenuTrackingHelper getMenuTrackingService() {
    MenuTrackingHelper trackingService = this.menuTrackingService;
    if (trackingService != null) {
      return trackingService;
    }
    // Throws UninitializedPropertyAccessException naming the field; the return after it is never
    // reached.
    Intrinsics.throwUninitializedPropertyAccessException("menuTrackingService");
    return null;
  }
  
  @Override
  public void onResume() {
    super.onResume();
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // This is reapplied on every resume.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      }

    }

    // Set again here because onCreateView sets it only when a dialog window existed at that time.
    Dialog touchDialog = this.getDialog();
    if (touchDialog != null) {
      touchDialog.setCanceledOnTouchOutside(true);
    }

  }
}

package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderData;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LoginMethodSettingsViewModel;

import app.util.Logger;
import androidcontext.ActivityExtensionsKt;
import app.launch.RequestEvent;
import auth.AuthState;
import deviceinfo.BelnoNorTracker;
import app.login.LoginMethod;
import settingsui.LoginMethodSettingsFragmentBase;
import app.databinding.FragmentLoginMethodSettingsBinding;
import app.screen.Resource;
import app.screen.Screen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Settings screen for the login method. Its own view model is scoped to this fragment and the
 * shared view model to the host activity. Logout and the biometric switch are driven through
 * LiveData observers.
 */
public final class LoginMethodSettingsFragment extends LoginMethodSettingsFragmentBase {
   public static final LoginMethodSettingsFragment.Companion Companion = new LoginMethodSettingsFragment.Companion((DefaultConstructorMarker)null);
   private static final String TAG = LoginMethodSettingsFragment.class.getSimpleName();
   private FragmentLoginMethodSettingsBinding binding;
   private final Lazy loginMethodSettingsViewModelLazy;
   private final Lazy sharedViewModelLazy;
   public BelnoNorTracker settingsTrackingService;

   public LoginMethodSettingsFragment() {
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      // The owner producer returns this fragment, so the login method settings view model lives
      // and dies with this fragment's ViewModelStore.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
      this.loginMethodSettingsViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginMethodSettingsViewModel.class), new ViewModelStoreOwnerProvider(ownerLazy), new CreationExtrasOwnerProvider(null, ownerLazy), new FactoryOwnerProvider(this, ownerLazy));
      // These providers all read from requireActivity(), so the shared view model is the
      // activity-scoped instance. It must first be accessed only while the fragment is attached.
      this.sharedViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
   }

   public static final FragmentLoginMethodSettingsBinding access$getBinding$p(LoginMethodSettingsFragment $this) {
      return $this.binding;
   }

   public static final String access$getTAG$cp() {
      return TAG;
   }

   public static final CompoundButton.OnCheckedChangeListener access$getCheckedChangeListener(LoginMethodSettingsFragment $this) {
      return $this.createCheckedChangeListener();
   }

   /**
    * Both observers use the view lifecycle owner, so they stop receiving events once the view is
    * destroyed. This must run after the view exists, which is why onViewCreated calls it.
    */
   private final void observeLoginState() {
      LiveData $this$observe$iv = this.getAuthViewModel().getState();
      LifecycleOwner owner$iv = this.getViewLifecycleOwner();
      final class LoginEventHandler extends Lambda implements Function1 {
         LoginEventHandler() {
            super(1);
         }

         public final void handleLoginState(Resource result) {
            RequestEvent event = (RequestEvent)result.getData();
            // A Resource with no data is ignored, and so is any event not matched below.
            if (event != null) {
               LoginMethodSettingsFragment fragment = LoginMethodSettingsFragment.this;
               switch(event) {
               case REQUEST_LOGIN_START: {
                  String tag = LoginMethodSettingsFragment.access$getTAG$cp();
                  Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                  Logger.logDebugWithTag(tag, "REQUEST_LOGIN_START");
                  FragmentActivity activity = fragment.requireActivity();
                  Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                  // The screen is kept on from REQUEST_LOGIN_START until REQUEST_LOGIN_DONE clears
                  // it. A start with no matching done leaves the flag set on the activity.
                  ActivityExtensionsKt.setKeepScreenOn(activity);
                  break;
               }
               case REQUEST_LOGOUT_CONFIRM_DIALOG_START:
                  fragment.getSettingsTrackingService().trackLogoutDialog();
                  // The dialog is not cancelable, so it closes only through one of its two
                  // buttons. Logout runs lambda$3 and cancel runs lambda$4, which resets the
                  // selection.
                  new AlertDialog.Builder(fragment.requireContext()).setCancelable(false).setMessage(R.string.loginMethodSettingLogoutConfirmMessage).setPositiveButton(R.string.loginMethodSettingLogout, (dialog, which) -> {observeLoginState$lambda$3(fragment, dialog, which);}).setNegativeButton(fragment.getString(R.string.loginMethodSettingCancel), (dialog, which) -> {observeLoginState$lambda$4(fragment, dialog, which);}).show();
                  break;
               case REQUEST_LOGIN_DONE: {
                  String tag = LoginMethodSettingsFragment.access$getTAG$cp();
                  Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                  Logger.logDebugWithTag(tag, "REQUEST_LOGIN_DONE");
                  // The shared view model takes the auth view model's last response, so other
                  // screens see the outcome of this login.
                  fragment.getSharedViewModel().setCommonResponse(fragment.getAuthViewModel().getLastResponseValue());
                  FragmentActivity activity = fragment.requireActivity();
                  Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                  ActivityExtensionsKt.clearKeepScreenOn(activity);
               }
               default:
               }
            }

         }

         @Override
         public Object invoke(Object value) {
            this.handleLoginState((Resource)value);
            return Unit.INSTANCE;
         }
      }
      Function1 function1 = new LoginEventHandler();
      $this$observe$iv.observe(owner$iv, new FunctionObserver(function1));
      $this$observe$iv = this.getSharedViewModel().getLoginState();
      owner$iv = this.getViewLifecycleOwner();
      final class LoginStateHandler extends Lambda implements Function1 {
         LoginStateHandler() {
            super(1);
         }

         public final void handleLoggedOut(Resource result) {
            AuthState state = (AuthState)result.getData();
            if (state != null) {
               LoginMethodSettingsFragment fragment = LoginMethodSettingsFragment.this;
               // Only LOGGED_OUT is acted on. If the fragment has no MainActivity, the navigation
               // is silently skipped.
               if (state == AuthState.LOGGED_OUT) {
                  MainActivity activity = ActivityExtensionsKt.getMainActivity(fragment);
                  if (activity != null) {
                     MainActivity.navigateWithBundle$default(activity, (new Screen.LoggedOutScreen(0, 1, (DefaultConstructorMarker)null)).getFlag(), (Bundle)null, 2, (Object)null);
                  }
               }
            }

         }

         @Override
         public Object invoke(Object value) {
            this.handleLoggedOut((Resource)value);
            return Unit.INSTANCE;
         }
      }
      function1 = new LoginStateHandler();
      $this$observe$iv.observe(owner$iv, new FunctionObserver(function1));
   }

   private static final void observeLoginState$lambda$3(LoginMethodSettingsFragment this$0, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // The selected method is copied into the shared login type before logging out. If none is
      // selected, the logout still runs with whatever login type was already set.
      LoginMethod method = (LoginMethod)this$0.getAuthViewModel().getSelectedMethodValue().getValue();
      if (method != null) {
         this$0.getSharedViewModel().setLoginType(method);
      }

      this$0.getSharedViewModel().performLogout(true);
   }

   private static final void observeLoginState$lambda$4(LoginMethodSettingsFragment this$0, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.getAuthViewModel().resetSelection();
   }

   /**
    * This builds a new listener on every call, so each header update installs a fresh instance.
    */
   private final CompoundButton.OnCheckedChangeListener createCheckedChangeListener() {
      return (compoundButton, isChecked) -> {
         onCheckedChangeListener$lambda$6(this, compoundButton, isChecked);
      };
   }

   /**
    * Checking the switch opens the second password screen instead of changing the setting
    * directly. Unchecking calls login("0") on the auth view model with no navigation.
    */
   private static final void onCheckedChangeListener$lambda$6(LoginMethodSettingsFragment this$0, CompoundButton button, boolean isChecked) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (isChecked) {
         Bundle bundle = new Bundle();
         // The target screen receives this screen's flag under "previousScreen".
         bundle.putInt("previousScreen", (new Screen.LoginMethodSettingsScreen(0, 1, (DefaultConstructorMarker)null)).getFlag());
         MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
         if (activity != null) {
            activity.navigateWithBundle((new Screen.SecondPasswordScreen(0, (Bundle)null, 3, (DefaultConstructorMarker)null)).getFlag(), bundle);
         }
      } else {
         this$0.getAuthViewModel().login("0");
      }

   }

   private final void observeHeaderData() {
      LiveData $this$observe$iv = this.getSharedViewModel().getHeaderDataLive();
      LifecycleOwner owner$iv = this.getViewLifecycleOwner();
      final class HeaderDataHandler extends Lambda implements Function1 {
         HeaderDataHandler() {
            super(1);
         }

         public final void handleHeaderData(HeaderData it) {
            if (it != null) {
               LoginMethodSettingsFragment this$0 = LoginMethodSettingsFragment.this;
               // The switch is only shown when the flag is set and biometric login is the default method
               if (Intrinsics.areEqual(this$0.getSharedViewModel().getCommonResponse().getSecondPwdRegisteredFlag(), "1") && this$0.getAuthViewModel().getDefaultMethod() == LoginMethod.BIOMETRIC_LOGIN) {
                  // The listener is detached before setChecked. Otherwise setting the stored value
                  // would fire the listener and navigate or log in as if the user had toggled it.
                  LoginMethodSettingsFragment.access$getBinding$p(this$0).toggleSwitch.setOnCheckedChangeListener(null);
                  LoginMethodSettingsFragment.access$getBinding$p(this$0).settingsLayout.setVisibility(View.VISIBLE);
                  // The switch is on only when the common response value equals exactly "1". Any
                  // other value, including an empty one, shows it off.
                  LoginMethodSettingsFragment.access$getBinding$p(this$0).toggleSwitch.setChecked(Intrinsics.areEqual(this$0.getSharedViewModel().getCommonResponse().getSkipSecondPwdFlag(), "1"));
                  LoginMethodSettingsFragment.access$getBinding$p(this$0).toggleSwitch.setOnCheckedChangeListener(LoginMethodSettingsFragment.access$getCheckedChangeListener(this$0));
               } else {
                  LoginMethodSettingsFragment.access$getBinding$p(this$0).settingsLayout.setVisibility(View.GONE);
               }
            }

         }

         @Override
         public Object invoke(Object value) {
            this.handleHeaderData((HeaderData)value);
            return Unit.INSTANCE;
         }
      }
      Function1 function1 = new HeaderDataHandler();
      $this$observe$iv.observe(owner$iv, new FunctionObserver(function1));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned root to the container
      // itself.
      FragmentLoginMethodSettingsBinding inflated = FragmentLoginMethodSettingsBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
      this.binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         inflated = null;
      }

      inflated.setViewModel(this.getAuthViewModel());
      ViewDataBinding dataBinding = this.binding;
      if (dataBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         dataBinding = null;
      }

      // Binding to the view lifecycle owner rather than the fragment stops LiveData-backed
      // bindings when the view is torn down. Those bindings may outlive the fragment's own
      // lifecycle.
      dataBinding.setLifecycleOwner(this.getViewLifecycleOwner());
      dataBinding = this.binding;
      if (dataBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         dataBinding = null;
      }

      View root = dataBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   /**
    * This throws if the field has not been assigned. onResume and the logout dialog both call it,
    * so it must be set before the fragment resumes.
    */
   public final BelnoNorTracker getSettingsTrackingService() {
      BelnoNorTracker service = this.settingsTrackingService;
      if (service != null) {
         return service;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("settingsTrackingService");
         return null;
      }
   }

   @Override
   protected LoginMethodSettingsViewModel getAuthViewModel() {
      return (LoginMethodSettingsViewModel)this.loginMethodSettingsViewModelLazy.getValue();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Each chrome change fetches the activity again and is skipped when the host is not a
      // MainActivity. The screen still works without them.
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
      if (activity != null) {
         String title = this.getString(R.string.loginMethodSettingTitle);
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.loginMethodSettingTitle)");
         activity.setToolbarTitle(title);
      }

      activity = ActivityExtensionsKt.getMainActivity(this);
      if (activity != null) {
         activity.setNavigationVisible(false);
      }

      activity = ActivityExtensionsKt.getMainActivity(this);
      if (activity != null) {
         activity.setBottomNavVisible(false);
      }

      activity = ActivityExtensionsKt.getMainActivity(this);
      if (activity != null) {
         activity.setSearchVisible(false);
      }

      activity = ActivityExtensionsKt.getMainActivity(this);
      if (activity != null) {
         activity.setFabVisible(false);
      }

      activity = ActivityExtensionsKt.getMainActivity(this);
      if (activity != null) {
         activity.setDrawerEnabled(true);
      }

      activity = ActivityExtensionsKt.getMainActivity(this);
      if (activity != null) {
         activity.setLogoVisible(false);
      }

      // This runs on every resume, so the switch state is refreshed from the latest header data
      // each time the screen returns to the front.
      this.observeHeaderData();
      this.getSettingsTrackingService().trackScreenView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.observeLoginState();
      FragmentLoginMethodSettingsBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         currentBinding = null;
      }

      View scrollView = currentBinding.scrollView;
      SharedViewModel sharedViewModel = this.getSharedViewModel();
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // The scroll view background takes the shared theme color, which needs a Context, so this
      // must run while the fragment is attached.
      scrollView.setBackgroundColor(sharedViewModel.getThemeColor(context));
   }

   @Override
   public int getScreenType() {
      return (new Screen.LoginMethodSettingsScreen(0, 1, (DefaultConstructorMarker)null)).getFlag();
   }

   @Override
   protected SharedViewModel getSharedViewModel() {
      return (SharedViewModel)this.sharedViewModelLazy.getValue();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

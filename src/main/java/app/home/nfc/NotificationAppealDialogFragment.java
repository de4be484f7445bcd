/*
 * Shows a dialog that asks the user to turn on push notifications and reports the answer to view
 * models. After the view exists, a click on the appeal button stores the preference. It then
 * either requests the OS notification permission through the activity's PermissionHelper (API 33
 * and up) or shows an in-app yes/no dialog. Both paths end in onPermissionGranted or
 * onPermissionDenied, which push the OS permission state to the shared view model, show a progress
 * bar and send the choice. The result comes back through LiveData, whose observer hides the bar
 * and may dismiss the dialog.
 */
package app.home.nfc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Arrays;

import androidcontext.ActivityExtensionsKt;
import app.databinding.DialogFragmentAppealBinding;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.PushPermissionData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification.PermissionHelper;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.NotificationAppealDialogViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.resultdialog.DialogResource;
import app.resultdialog.ResultDialogs;
import app.screen.Screen;
import app.util.ApiUtils;

public final class NotificationAppealDialogFragment
  extends Hilt_NotificationAppealDialogFragment {
  /**
   * Created on the first getValue(), in this fragment's own store, through the owner Lazy built in
   * the constructor.
   */
  private final Lazy appealViewModel$delegate;

  /**
   * Set in onCreateView; every reader throws UninitializedPropertyAccessException while it is
   * still null.
   */
  private DialogFragmentAppealBinding binding;

  /**
   * Filled in from outside through NotificationAppealDialogFieldInjector and read through
   * getHomeTrackingService.
   */
  public HomeTrackingService homeTrackingService;

  /**
   * Resolves SharedViewModel from the activity on first use, so the fragment must be attached by
   * then.
   */
  private final Lazy sharedViewModel$delegate;

  public NotificationAppealDialogFragment() {
    // The appeal view model is scoped to this fragment, the shared one to the activity.
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    // NONE mode skips locking, so the first read must come from a single thread. The same Lazy
    // goes to the store, extras and factory suppliers, so all of them agree on one owner.
    Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
    // Nothing is built here; the view model is created when getAuthViewModel first reads the
    // delegate.
    appealViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
      this, Reflection.getOrCreateKotlinClass(NotificationAppealDialogViewModel.class), new ViewModelStoreFromOwner(ownerLazy),
      new CreationExtrasFromOwner(null, ownerLazy), new ViewModelFactoryFromOwner(this, ownerLazy)
    );
    // Every supplier here goes through requireActivity(), so the instance lives in the activity's
    // store and outlives this dialog.
    sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
      this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreProvider(this),
      new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this)
    );
  }

  /**
   * Builds the body text of the hearing dialog with horizontal padding only; the title view above
   * sets the vertical spacing.
   */
  private final TextView createMessageView(String text, int padding) {
    TextView textView = new TextView(getContext());
    textView.setText(text);
    // setTextSize(float) treats the number as sp, and the number is read raw from a dimen
    // resource.
    textView.setTextSize(resolveDimension(R.dimen.hearingDialogMessageSize).getFloat());
    textView.setPadding(padding, 0, padding, 0);
    textView.setTextColor(requireContext().getColor(R.color.RcTextGray1));
    return textView;
  }

  /**
   * Builds the bold title of the hearing dialog. padding applies to the left, top and right, while
   * bottomPadding sets the gap to the message below.
   */
  private final TextView createTitleView(String text, int padding, int bottomPadding) {
    TextView textView = new TextView(getContext());
    textView.setText(text);
    textView.setTextSize(resolveDimension(R.dimen.hearingDialogTitleSize).getFloat());
    textView.setTypeface(Typeface.DEFAULT_BOLD);
    textView.setPadding(padding, padding, padding, bottomPadding);
    textView.setTextColor(requireContext().getColor(R.color.RcTextGray1));
    return textView;
  }

  /**
   * Reads a resource value with references resolved. Without a context it returns an empty
   * TypedValue, whose getFloat() gives 0. getFloat() reinterprets the raw data, so callers only
   * get a meaningful number from float-typed resources.
   */
  private final TypedValue resolveDimension(int resourceId) {
    TypedValue typedValue = new TypedValue();
    Context context = getContext();
    if (context != null) {
      Resources resources = context.getResources();
      if (resources != null) {
        resources.getValue(resourceId, typedValue, true);
      }
    }
    return typedValue;
  }

  /**
   * Must run after onCreateView, because getViewLifecycleOwner() throws before the view exists.
   * Observation stops by itself when the view is destroyed.
   */
  private final void observePushPermission() {
    LiveData data = getAuthViewModel().getPushPermissionResult();
    LifecycleOwner owner = getViewLifecycleOwner();
    // The adapter turns the one-argument function object into a LiveData Observer.
    data.observe(owner, new ObserverAdapter(new PushPermissionObserver()));
  }

  /**
   * Reached from the hearing dialog's negative button or the OS denial callback. It records the
   * current OS permission state, shows the progress bar and sends false; the observer later hides
   * the bar.
   */
  private final void onPermissionDenied() {
    updateNotificationPermissionState();
    DialogFragmentAppealBinding dialogFragmentAppealBinding = this.binding;
    if (dialogFragmentAppealBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      dialogFragmentAppealBinding = null;
    }
    dialogFragmentAppealBinding.appealProgress.setVisibility(View.VISIBLE);
    getAuthViewModel().requestPushPermission(false);
  }

  /**
   * Follows the same sequence as onPermissionDenied, but tracks the approval first and sends true.
   */
  private final void onPermissionGranted() {
    getHomeTrackingService().trackPushPermission();
    updateNotificationPermissionState();
    DialogFragmentAppealBinding dialogFragmentAppealBinding = this.binding;
    if (dialogFragmentAppealBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      dialogFragmentAppealBinding = null;
    }
    dialogFragmentAppealBinding.appealProgress.setVisibility(View.VISIBLE);
    getAuthViewModel().requestPushPermission(true);
  }

  /**
   * Wires the appeal button; it needs the binding, so it runs from onViewCreated.
   */
  private final void setupListeners() {
    DialogFragmentAppealBinding dialogFragmentAppealBinding = this.binding;
    if (dialogFragmentAppealBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      dialogFragmentAppealBinding = null;
    }
    dialogFragmentAppealBinding.appealButton.setOnClickListener(view -> onAppealButtonClick(view));
  }

  /**
   * The preference is stored as enabled and the click is tracked before the user answers either
   * prompt.
   */
  private final void onAppealButtonClick(View view) {
    getAuthViewModel().updatePushNotificationPreference(true);
    getHomeTrackingService().trackPushApprovedClick();
    // The runtime notification permission exists from API 33 on; older versions get an in-app question.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requestNotificationPermission();
    } else {
      showHearingDialog();
    }
  }

  /**
   * Without a MainActivity host or its helper, no request is made and neither callback fires, so
   * the dialog stays open.
   */
  private final void requestNotificationPermission() {
    PermissionHelper permissionHelper;
    MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
    if (mainActivity != null) {
      permissionHelper = mainActivity.getPermissionHelper();
    } else {
      permissionHelper = null;
    }
    if (permissionHelper != null) {
      // Each callback re-enters this fragment through onPermissionDenied or onPermissionGranted.
      permissionHelper.requestPermission("android.permission.POST_NOTIFICATIONS", new PermissionDeniedCallback(), new PermissionGrantedCallback());
    }
  }

  /**
   * Stands in for the system prompt below API 33: a custom AlertDialog whose buttons lead to
   * onPermissionDenied and onPermissionGranted.
   */
  private final void showHearingDialog() {
    String title = getString(R.string.push_notification_hearing_title);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.push_\u2026tification_hearing_title)");
    String message = getString(R.string.push_notification_hearing_message);
    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.push_\u2026fication_hearing_message)");
    String deniedLabel = getString(R.string.push_notification_hearing_denied_button);
    Intrinsics.checkNotNullExpressionValue(deniedLabel, "getString(R.string.push_\u2026on_hearing_denied_button)");
    String grantedLabel = getString(R.string.push_notification_hearing_granted_button);
    Intrinsics.checkNotNullExpressionValue(grantedLabel, "getString(R.string.push_\u2026n_hearing_granted_button)");
    // Shared side and top padding in px; the bottom of the title uses the Padding15 dimen instead.
    int padding = ApiUtils.dpToPx(resolveDimension(R.dimen.hearingDialogPadding20).getFloat());
    TextView titleView = createTitleView(title, padding,
        ApiUtils.dpToPx(resolveDimension(R.dimen.hearingDialogPadding15).getFloat()));
    TextView messageView = createMessageView(message, padding);
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    // Cancelability mirrors this fragment's own, which onViewCreated sets to false when a dialog
    // exists, so the user then has to pick a button.
    builder.setCustomTitle(titleView).setView(messageView).setNegativeButton(deniedLabel, (dialog, which) -> onPermissionDenied())
        .setPositiveButton(grantedLabel, (dialog, which) -> onPermissionGranted()).setCancelable(isCancelable());
    AlertDialog alertDialog = builder.create();
    Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create()");
    // getButton only returns the buttons after show() has built them, so the coloring must follow
    // this call.
    alertDialog.show();
    TextView positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
    if (positiveButton != null) {
      positiveButton.setTextColor(requireContext().getColor(R.color.RcPrimaryRed));
    }
    TextView negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    if (negativeButton != null) {
      negativeButton.setTextColor(requireContext().getColor(R.color.RcPrimaryRed));
    }
    alertDialog.setCanceledOnTouchOutside(isCancelable());
  }

  /**
   * Reports false when there is no MainActivity or helper, so the shared view model is told the
   * permission is not granted in that case.
   */
  private final void updateNotificationPermissionState() {
    PermissionHelper permissionHelper;
    boolean isGranted;
    MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
    if (mainActivity != null) {
      permissionHelper = mainActivity.getPermissionHelper();
    } else {
      permissionHelper = null;
    }
    if (permissionHelper != null) {
      isGranted = permissionHelper.isPermissionGranted("android.permission.POST_NOTIFICATIONS");
    } else {
      isGranted = false;
    }
    getSharedViewModel().updateOsPushPermission(isGranted);
  }

  /**
   * Throws UninitializedPropertyAccessException until the injector has set the field. The trailing
   * return null is never reached, because the call before it always throws.
   */
  public final HomeTrackingService getHomeTrackingService() {
    HomeTrackingService homeTrackingService = this.homeTrackingService;
    if (homeTrackingService != null)
      return homeTrackingService; 
    Intrinsics.throwUninitializedPropertyAccessException("homeTrackingService");
    return null;
  }

  @Override
  public int getLoginMode() {
    // Returns the flag of a screen descriptor for this dialog, built fresh on each call.
    return (new Screen.NotificationAppealDialogScreen(0, null, 3, null)).getFlag();
  }

  @Override
  protected NotificationAppealDialogViewModel getAuthViewModel() {
    // The first read creates the view model in this fragment's store.
    return (NotificationAppealDialogViewModel)this.appealViewModel$delegate.getValue();
  }

  @Override
  protected SharedViewModel getSharedViewModel() {
    return (SharedViewModel)this.sharedViewModel$delegate.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflates with the activity's inflater instead of the one passed in, and without a parent, so
    // the container's layout params are not applied.
    DialogFragmentAppealBinding inflated = DialogFragmentAppealBinding.inflate(
        requireActivity().getLayoutInflater()
    );
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(requireActivity().layoutInflater)");
    // Storing the binding here is what lets later binding reads in the listeners, callbacks and
    // observer succeed.
    this.binding = inflated;
    if (inflated == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflated = null;
    }
    View root = inflated.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  protected void showDialog(DialogResource dialogResource) {
    Intrinsics.checkNotNullParameter(dialogResource, "dialogResource");
    ResultDialogs resultDialogs = ResultDialogs.instance;
    Context context = requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    ResultDialogs.showDialog(resultDialogs, context, dialogResource, new DismissCallback(), 0.0F, 8, null);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    setupListeners();
    getHomeTrackingService().trackPushGuide();
    observePushPermission();
    Dialog dialog1 = getDialog();
    if (dialog1 != null) {
      Window window1 = dialog1.getWindow();
      if (window1 != null)
        window1.setDimAmount(resolveDimension(R.dimen.appealDialogDim).getFloat()); 
      // Outside taps and back presses cannot close the appeal; it closes through the observer or
      // the result dialog callback.
      dialog1.setCanceledOnTouchOutside(false);
      setCancelable(false);
      Window window2 = dialog1.getWindow();
      if (window2 != null)
        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
      MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(this);
      boolean isTablet = false;
      if (mainActivity != null)
        isTablet = ActivityExtensionsKt.isTablet(mainActivity); 
      float marginDp;
      if (isTablet) {
        marginDp = resolveDimension(R.dimen.appealDialogMainMarginSize360dpOrMoreDim).getFloat();
      } else {
        marginDp = resolveDimension(R.dimen.appealDialogMainMarginSize360dpLessThanDim).getFloat();
      } 
      // Width is the screen width minus the margin on both sides. For a 1080 px screen and a
      // margin that dpToPx turns into 60 px, the dialog is 1080 - 120 = 960 px wide.
      int width = getResources().getDisplayMetrics().widthPixels - ApiUtils.dpToPx(marginDp) * 2;
      window2 = dialog1.getWindow();
      if (window2 != null)
        window2.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT); 
    } 
    // Hex form of the highlight color without its alpha byte, for the HTML message.
    String colorHex = String.format("%08x", Arrays.copyOf(new Object[] { Integer.valueOf(requireContext().getColor(R.color.RcSecondaryRed)) }, 1));
    Intrinsics.checkNotNullExpressionValue(colorHex, "format(format, *args)");
    // For a color of 0xFFBF0000 the format gives ffbf0000, and this keeps bf0000, the RRGGBB
    // digits.
    String colorString = colorHex.substring(2);
    Intrinsics.checkNotNullExpressionValue(colorString, "this as java.lang.String).substring(startIndex)");
    DialogFragmentAppealBinding dialogFragmentAppealBinding = this.binding;
    if (dialogFragmentAppealBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      dialogFragmentAppealBinding = null;
    } 
    // The string takes the color as its format argument.
    dialogFragmentAppealBinding.appealTitle.setText(Html.fromHtml(getString(R.string.push_notification_apple_dialog_main_message, colorString), Html.FROM_HTML_MODE_LEGACY));
  }

  /**
   * Handles each push-permission result. The progress bar shown by the permission handlers is
   * hidden every time, including for null data; whether to dismiss depends on the result code
   * below.
   */
  private final class PushPermissionObserver extends Lambda<Unit> implements Function1<PushPermissionData, Unit> {
    PushPermissionObserver() {
      super(1);
    }

    @Override
    public final Unit invoke(PushPermissionData data) {
      if (data != null) {
        DialogFragment fragment = NotificationAppealDialogFragment.this;
        CharSequence status = data.getResultCode();
        // Only non-null data with a missing or empty status reaches dismiss().
        if (status == null || status.length() == 0) {
          fragment.dismiss();
        }
      }
      // Also runs after dismiss(), which is fine because this class only assigns the binding in
      // onCreateView and never clears it.
      DialogFragmentAppealBinding dialogFragmentAppealBinding = NotificationAppealDialogFragment.this.binding;
      if (dialogFragmentAppealBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        dialogFragmentAppealBinding = null;
      }
      dialogFragmentAppealBinding.appealProgress.setVisibility(View.GONE);
      return Unit.INSTANCE;
    }
  }

  /**
   * Bridges to the permission helper: a zero-argument function that forwards to
   * onPermissionDenied.
   */
  private final class PermissionDeniedCallback extends Lambda<Unit> implements Function0<Unit> {
    PermissionDeniedCallback() {
      super(0);
    }

    @Override
    public final Unit invoke() {
      onPermissionDenied();
      return Unit.INSTANCE;
    }
  }

  /**
   * The same bridge for the granted outcome.
   */
  private final class PermissionGrantedCallback extends Lambda<Unit> implements Function0<Unit> {
    PermissionGrantedCallback() {
      super(0);
    }

    @Override
    public final Unit invoke() {
      onPermissionGranted();
      return Unit.INSTANCE;
    }
  }

  /**
   * Given to the result dialog so that closing it also dismisses this fragment.
   */
  private final class DismissCallback extends Lambda<Unit> implements Function0<Unit> {
    DismissCallback() {
      super(0);
    }

    @Override
    public final Unit invoke() {
      dismiss();
      return Unit.INSTANCE;
    }
  }
}

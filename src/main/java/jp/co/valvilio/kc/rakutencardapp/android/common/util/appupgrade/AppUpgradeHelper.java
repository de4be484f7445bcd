/*
 * Shows a modal must-update dialog whose button asks the Google Play in-app update API for update
 * info, then either starts an immediate update through the launcher registered in onCreate or
 * falls back to a second dialog whose button opens an update link. Both dialogs share one dialog
 * field: showDialog builds a dialog only when the field is null, and pressing the button clears
 * the field so the next call builds a fresh one. checkAppUpdate keeps the current AppUpdateManager
 * and install-state listener in fields so that a later check or onDestroy can unregister them
 * first. The helper must be observing the activity's lifecycle before the activity starts, because
 * onCreate registers the result launcher and AndroidX rejects registration after that point.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.appupgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.play.core.install.InstallState;

import com.google.android.gms.tasks.Task;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import kotlin.Unit;

import app.util.Logger;

import com.google.android.play.core.appupdate.AppUpdateOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Prompts the user to update the app. When a result launcher was registered in onCreate, an update flow
 * can be started in place; otherwise the fallback dialog opens the update link.
 */
public final class AppUpgradeHelper implements DefaultLifecycleObserver {
   /**
    * Log tag built from the class's simple name through Kotlin reflection; String.valueOf turns a
    * null name into the text "null" rather than failing.
    */
   private static final String TAG = String.valueOf(Reflection.getOrCreateKotlinClass(AppUpgradeHelper.class).getSimpleName());
   public static final AppUpgradeHelper.Companion Companion = new AppUpgradeHelper.Companion(null);
   /**
    * Read only in onCreate: when it is an AppCompatActivity, the result launcher is registered on
    * it.
    */
   private final Context appCompatContext;
   /**
    * Set at most once, in onCreate; while it stays null, checkAppUpdate offers the link dialog
    * instead of the in-place update flow.
    */
   private ActivityResultLauncher resultLauncher;
   /**
    * The single dialog now built or shown; both dialogs use it, and the positive button resets it
    * to null.
    */
   private AlertDialog dialog;
   /**
    * Manager and listener from the latest checkAppUpdate call, kept as a pair so
    * unregisterUpdateListener removes the listener from the same manager it was added to.
    */
   private AppUpdateManager updateManager;
   private InstallStateUpdatedListener updateListener;

   public AppUpgradeHelper(Context appCompatContext) {
      Intrinsics.checkNotNullParameter(appCompatContext, "appCompatContext");
      this.appCompatContext = appCompatContext;
   }

   /**
    * Strings come from the activity's base context, and the button action opens the update link.
    * If a dialog is already held, showDialog just reshows it, so these texts and this action are
    * not used.
    */
   private final void showClearCacheDialog(MainActivity activity) {
      String clearCacheMessage = activity.getBaseContext().getString(R.string.dialog_clear_cache_message);
      Intrinsics.checkNotNullExpressionValue(clearCacheMessage, "activity.baseContext.get…alog_clear_cache_message)");
      String positiveBtnText = activity.getBaseContext().getString(R.string.dialog_clear_cache_button_text);
      Intrinsics.checkNotNullExpressionValue(positiveBtnText, "activity.baseContext.get…_clear_cache_button_text)");
      this.showDialog(clearCacheMessage, positiveBtnText, activity, new OpenUpdateLinkAction(activity));
   }

   /**
    * Builds a dialog only when none is held, then shows whatever is held. Example: a second call
    * while the first dialog is still open ignores its message, button text and action, and calls
    * show() again on the first dialog.
    */
   private final void showDialog(final String message, final String positiveButtonText, final MainActivity activity, final Function0 onPositive) {
      if (this.dialog == null) {
         final AppUpgradeHelper helper = this;
         AlertDialog.Builder builder = (
            new AlertDialog.Builder(activity)
         ).setMessage(message);
         builder.setPositiveButton(positiveButtonText, (dialogInterface, i) -> showDialog$lambda$0(helper, onPositive, dialogInterface, i));
         // With setCanceledOnTouchOutside(false) below, neither the back key nor an outside tap
         // closes it, so the positive button is the only way out and the only path that clears the
         // field.
         builder.setCancelable(false);
         this.dialog = builder.create();
      }

      Dialog currentDialog = this.dialog;
      if (currentDialog != null) {
         currentDialog.show();
      }

      currentDialog = this.dialog;
      TextView positiveButton;
      if (currentDialog != null) {
         // The button is looked up only after show(), because AlertDialog creates its buttons
         // then.
         positiveButton = ((AlertDialog)currentDialog).getButton(DialogInterface.BUTTON_POSITIVE);
      } else {
         positiveButton = null;
      }

      // setAllCaps(false) keeps the button text as written rather than in upper case.
      if (positiveButton != null) {
         positiveButton.setAllCaps(false);
      }

      currentDialog = this.dialog;
      if (currentDialog != null) {
         currentDialog.setCanceledOnTouchOutside(false);
      }

   }

   /**
    * The field is cleared before the action runs, so an action that opens another dialog gets a
    * new one. Example: the must-update button leads through checkAppUpdate to the clear cache
    * dialog, which would otherwise just reshow the closing must-update dialog.
    */
   private static final void showDialog$lambda$0(AppUpgradeHelper this$0, Function0 $onPositive, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dialog = null;
      if ($onPositive != null) {
         $onPositive.invoke();
      }

   }

   /**
    * Replaces any earlier manager and listener pair, then asks Play for update info. Success goes
    * to UpdateInfoHandler and failure goes to the clear cache dialog; both run later, when the
    * task completes.
    */
   private final void checkAppUpdate(final MainActivity activity) {
      InstallStateUpdatedListener stateUpdatedListener = (installState) -> {
         checkAppUpdate$lambda$7(this, activity, (InstallState)installState);
      };
      final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity.getBaseContext());
      Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(activity.baseContext)");
      // Unregistering the previous pair before storing the new one means that pressing the
      // must-update button repeatedly leaves at most one listener from this helper registered.
      this.unregisterUpdateListener();
      appUpdateManager.registerListener(stateUpdatedListener);
      this.updateManager = appUpdateManager;
      this.updateListener = stateUpdatedListener;
      Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
      Intrinsics.checkNotNullExpressionValue(appUpdateInfoTask, "appUpdateManager.appUpdateInfo");
      // Kotlin Function1 wrapper for the success case; the bridge invoke(Object) casts the value
      // to AppUpdateInfo and forwards it to the typed invoke.
      class UpdateInfoHandler extends Lambda implements Function1 {
         UpdateInfoHandler() {
            super(1);
         }

         public final void invoke(AppUpdateInfo appUpdateInfo) {
            // The in-place flow starts only for an update in progress or available when an immediate
            // update is allowed. Every other case shows the clear cache dialog.
            if ((appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS || appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
               try {
                  // never runs; lets the catch below name SendIntentException
                  if (false) {
                     throw (IntentSender.SendIntentException)null;
                  }

                  // The launcher is null when onCreate has not run or the context is not an
                  // AppCompatActivity. Then only the link dialog can be offered.
                  if (AppUpgradeHelper.this.resultLauncher != null) {
                     // Opens Play's immediate update screen; its outcome returns through the
                     // launcher to handleUpdateResult$lambda$10.
                     AppUpdateManager manager = appUpdateManager;
                     ActivityResultLauncher launcher = AppUpgradeHelper.this.resultLauncher;
                     Intrinsics.checkNotNull(launcher);
                     manager.startUpdateFlowForResult(appUpdateInfo, launcher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                  } else {
                     AppUpgradeHelper.this.showClearCacheDialog(activity);
                  }

                  return;
               } catch (IntentSender.SendIntentException e) {
                  // A failure to start the flow is only logged; no dialog follows, so the user
                  // sees no further prompt from this path.
                  Logger.logDebugWithTag(AppUpgradeHelper.TAG, "error: " + e);
               }
            } else {
               AppUpgradeHelper.this.showClearCacheDialog(activity);
            }

         }

         @Override
         public Object invoke(Object value) {
            this.invoke((AppUpdateInfo)value);
            return Unit.INSTANCE;
         }
      }

      // Any failure of the info request falls back to the clear cache dialog; the exception itself
      // is not logged.
      Function1 taskObserver = new UpdateInfoHandler();
      appUpdateInfoTask.addOnSuccessListener((appUpdateInfo) -> {
         invokeListener$lambda$8(taskObserver, appUpdateInfo);
      });
      appUpdateInfoTask.addOnFailureListener((e) -> {
         checkAppUpdate$lambda$9(this, activity, e);
      });
   }

   private static final void checkAppUpdate$lambda$7(AppUpgradeHelper this$0, MainActivity activity, InstallState state) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(activity, "$activity");
      Intrinsics.checkNotNullParameter(state, "state");
      // Every install state update with a status other than UNKNOWN calls showClearCacheDialog.
      // While that dialog is open, repeated updates reshow the same one.
      if (state.installStatus() != InstallStatus.UNKNOWN) {
         this$0.showClearCacheDialog(activity);
      }

   }

   /**
    * Adapts the Function1 to the success listener; the Unit it returns is discarded.
    */
   private static final void invokeListener$lambda$8(Function1 listener, Object appUpdateInfo) {
      Intrinsics.checkNotNullParameter(listener, "$tmp0");
      listener.invoke(appUpdateInfo);
   }

   private static final void checkAppUpdate$lambda$9(AppUpgradeHelper this$0, MainActivity activity, Exception it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(activity, "$activity");
      Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
      this$0.showClearCacheDialog(activity);
   }

   private static final void handleUpdateResult$lambda$10(AppUpgradeHelper this$0, ActivityResult result) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(result, "result");
      // Results other than Activity.RESULT_OK are only logged and do not prompt again.
      if (result.getResultCode() != Activity.RESULT_OK) {
         Logger.logDebugWithTag(TAG, "resultCode: " + result.getResultCode());
      }

   }

   /**
    * Registers the launcher on the activity; any other kind of context leaves resultLauncher null.
    * registerForActivityResult throws once the activity has started, so the observer must be
    * attached before that point.
    */
   public void onCreate(LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      DefaultLifecycleObserver.super.onCreate(owner);
      Context context = this.appCompatContext;
      if (context instanceof AppCompatActivity) {
         AppCompatActivity activity = (AppCompatActivity)context;
         this.resultLauncher = activity.registerForActivityResult(new StartIntentSenderForResult(), (result) -> handleUpdateResult$lambda$10(this, result));
      }

   }

   /**
    * Idempotent: both fields are nulled even when nothing was registered, so a second call does
    * nothing.
    */
   private void unregisterUpdateListener() {
      if (this.updateManager != null && this.updateListener != null) {
         this.updateManager.unregisterListener(this.updateListener);
      }
      this.updateManager = null;
      this.updateListener = null;
   }

   /**
    * Removes the install listener so the manager stops calling back with the destroyed activity,
    * then defers to the default implementation.
    */
   @Override
   public void onDestroy(LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      this.unregisterUpdateListener();
      DefaultLifecycleObserver.super.onDestroy(owner);
   }

   /**
    * Does nothing while any dialog is held, so repeated calls never stack dialogs. The button
    * clears the field first and then runs checkAppUpdate.
    */
   public final void showMustUpdateDialog(final MainActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      if (this.dialog == null) {
         String mustUpdateMessage = activity.getBaseContext().getString(R.string.dialog_must_update_app_message);
         Intrinsics.checkNotNullExpressionValue(mustUpdateMessage, "activity.baseContext.get…_must_update_app_message)");
         String positiveBtnText = activity.getBaseContext().getString(R.string.dialog_must_update_app_button_text);
         Intrinsics.checkNotNullExpressionValue(positiveBtnText, "activity.baseContext.get…t_update_app_button_text)");
         // Captures the activity, so the deferred check and any dialog it opens use the same
         // MainActivity.
         class CheckUpdateAction extends Lambda implements Function0 {
            CheckUpdateAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               AppUpgradeHelper.this.checkAppUpdate(activity);
               return Unit.INSTANCE;
            }
         }

         this.showDialog(mustUpdateMessage, positiveBtnText, activity, new CheckUpdateAction());
      }

   }

   /**
    * Has no members; the constructor that takes the marker only forwards to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

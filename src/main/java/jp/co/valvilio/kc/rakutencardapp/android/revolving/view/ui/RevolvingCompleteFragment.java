/*
 * Runs the screen that submits the revolving registration and shows its outcome. onViewCreated
 * copies data from the input and confirm view models into the complete view model, shows the
 * loading indicator, calls register with the selected sales sequence numbers and wires every
 * button. Two LiveData observers hide the loading indicator and, once a result model arrives,
 * choose the success, system-error or limit-over messages and tracking. The three revolving view
 * models live in the store of the revolving_graph back stack entry, while SharedViewModel lives in
 * the activity store. Buttons mostly open a web view, or pop the graph and navigate on, each
 * followed by an analytics call. Result dialogs are routed by comparing the result code with the
 * codes held by the view model.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import revolving.RevolvingAnalytics;

import android.content.Context;
import android.os.Bundle;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavBackStackEntry;

import androidcontext.ActivityExtensionsKt;

import app.banner.RevolvingCompleteModel;
import app.banner.RevolvingRequestState;
import app.revolving3.Hilt_RevolvingCompleteFragment;
import app.databinding.RevolvingCompleteFragmentBinding;
import app.resultdialog.DialogResource;
import app.resultdialog.ResultDialogs;
import app.screen.Resource;
import app.screen.Screen;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingSalesSequenceNumberData;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingCompleteViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingConfirmViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingInputViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RevolvingCompleteFragment extends Hilt_RevolvingCompleteFragment {
   public static final RevolvingCompleteFragment.Companion Companion = new RevolvingCompleteFragment.Companion(null);
   /**
    * Each of these four delegates creates its view model on the first getValue. The three
    * graph-scoped ones resolve the revolving_graph back stack entry at that moment, so they must
    * not be read before the fragment sits on that graph's back stack.
    */
   private final Lazy revolvingCompleteViewModel$delegate;
   private final Lazy revolvingInputViewModel$delegate;
   private final Lazy revolvingConfirmViewModel$delegate;
   private final Lazy sharedViewModel$delegate;
   /**
    * Assigned in onCreateView; each bind method reads it and throws
    * UninitializedPropertyAccessException if it runs before that.
    */
   private RevolvingCompleteFragmentBinding binding;
   /**
    * Assigned from outside the class before use; getRevolvingTrackingService throws if it is still
    * null.
    */
   public RevolvingAnalytics revolvingTrackingService;

   public RevolvingCompleteFragment() {
      // The store, the creation extras and the Hilt factory for the complete view model all come
      // from the same lazily resolved revolving_graph entry, so its store and its defaults stay
      // consistent.
      Lazy completeBackStackEntry = LazyKt.lazy(new NavBackStackEntryProvider(this, R.id.revolving_graph));
      BackStackEntryViewModelStoreProvider completeStoreProvider = new BackStackEntryViewModelStoreProvider(completeBackStackEntry, null);
      this.revolvingCompleteViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RevolvingCompleteViewModel.class), completeStoreProvider, () -> ((NavBackStackEntry) completeBackStackEntry.getValue()).getDefaultViewModelCreationExtras(), new BackStackEntryViewModelFactoryProvider(this, completeBackStackEntry, null));
      // Same graph id, so the input view model sits in the same entry's store and is the instance
      // any other fragment of that graph gets for this class.
      Lazy inputBackStackEntry = LazyKt.lazy(new NavBackStackEntryProviderForInput(this, R.id.revolving_graph));
      BackStackEntryInputViewModelStoreProvider inputStoreProvider = new BackStackEntryInputViewModelStoreProvider(inputBackStackEntry, null);
      this.revolvingInputViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RevolvingInputViewModel.class), inputStoreProvider, () -> ((NavBackStackEntry) inputBackStackEntry.getValue()).getDefaultViewModelCreationExtras(), new BackStackEntryInputViewModelFactoryProvider(this, inputBackStackEntry, null));
      // The confirm view model is scoped the same way, which is how onViewCreated can read the
      // confirm value set earlier in the graph.
      Lazy confirmBackStackEntry = LazyKt.lazy(new NavBackStackEntryProviderForConfirm(this, R.id.revolving_graph));
      BackStackEntryConfirmViewModelStoreProvider confirmStoreProvider = new BackStackEntryConfirmViewModelStoreProvider(confirmBackStackEntry, null);
      this.revolvingConfirmViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RevolvingConfirmViewModel.class), confirmStoreProvider, () -> ((NavBackStackEntry) confirmBackStackEntry.getValue()).getDefaultViewModelCreationExtras(), new BackStackEntryConfirmViewModelFactoryProvider(this, confirmBackStackEntry, null));
      // SharedViewModel uses the activity store, the activity default extras (the producer is
      // null, so CreationExtrasProvider falls back) and the activity default factory.
      this.sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
   }

   /**
    * These static entry points are called from the result observer and only forward to the private
    * bind methods.
    */
   public static final void showCourseConsiderationsMessage(RevolvingCompleteFragment fragment) {
      fragment.bindCourseConsiderationsMessage();
   }

   public static final void showSystemErrorMessage(RevolvingCompleteFragment fragment) {
      fragment.bindSystemErrorMessage();
   }

   /**
    * Returns the graph-scoped instance and creates it on the first call.
    */
   private final RevolvingConfirmViewModel getRevolvingConfirmViewModel() {
      return (RevolvingConfirmViewModel)this.revolvingConfirmViewModel$delegate.getValue();
   }

   private final RevolvingInputViewModel getRevolvingInputViewModel() {
      return (RevolvingInputViewModel)this.revolvingInputViewModel$delegate.getValue();
   }

   /**
    * Attaches two observers to the complete view model. Both are tied to the view lifecycle, so
    * they stop with the view and are attached again for the next view.
    */
   private final void observeViewModels() {
      LiveData registerStatus = this.getAuthViewModel().getRegisterStatusLive();
      LifecycleOwner statusOwner = this.getViewLifecycleOwner();
      final class StatusChangeHandler extends Lambda implements Function1 {
         StatusChangeHandler() {
            super(1);
         }

         public final void onStatus(Resource resource) {
            // Only REVOLVING_REGISTER_DONE hides the loading indicator here; every other state is
            // ignored. getMainActivity may return null, so each activity call is guarded.
            if (resource.getData() == RevolvingRequestState.REVOLVING_REGISTER_DONE) {
               MainActivity activity = ActivityExtensionsKt.getMainActivity(RevolvingCompleteFragment.this);
               if (activity != null) {
                  activity.showLoading(false);
               }
            }
         }

         @Override
         public Object invoke(Object value) {
            onStatus((Resource)value);
            return Unit.INSTANCE;
         }
      }
      StatusChangeHandler statusChangeHandler = new StatusChangeHandler();
      // Observing with the view lifecycle owner instead of the fragment keeps observers from
      // building up when the view is recreated.
      registerStatus.observe(statusOwner, new FunctionObserverWrapper(statusChangeHandler));
      LiveData completeState = this.getAuthViewModel().getCompleteStateLive();
      LifecycleOwner completeOwner = this.getViewLifecycleOwner();
      final class DataHandler extends Lambda implements Function1 {
         DataHandler() {
            super(1);
         }

         public final void onData(RevolvingCompleteModel model) {
            // The loading indicator is hidden for every emission, null included, before the null
            // check.
            MainActivity activity = ActivityExtensionsKt.getMainActivity(RevolvingCompleteFragment.this);
            if (activity != null) {
               activity.showLoading(false);
            }

            // A null model ends the handler, so no message or tracking happens until a real result
            // arrives.
            if (model == null) {
               return;
            }

            RevolvingCompleteFragment.this.getAuthViewModel().initCompleteView();
            // These are three independent if statements, not an else chain. If isNormalResult and
            // isOverError are both true, for example, the course message is shown and two tracking
            // events are sent.
            if (RevolvingCompleteFragment.this.getAuthViewModel().isNormalResult()) {
               RevolvingCompleteFragment.showCourseConsiderationsMessage(RevolvingCompleteFragment.this);
               RevolvingCompleteFragment.this.getRevolvingTrackingService().trackRevolvingComplete();
            }

            if (RevolvingCompleteFragment.this.getAuthViewModel().isSystemError()) {
               RevolvingCompleteFragment.showSystemErrorMessage(RevolvingCompleteFragment.this);
               RevolvingCompleteFragment.this.getRevolvingTrackingService().trackRevoCompleteErrorScreen();
            }

            if (RevolvingCompleteFragment.this.getAuthViewModel().isOverError()) {
               RevolvingCompleteFragment.this.getRevolvingTrackingService().trackRevoCompleteLimitOverScreen();
            }
         }

         @Override
         public Object invoke(Object value) {
            onData((RevolvingCompleteModel)value);
            return Unit.INSTANCE;
         }
      }
      DataHandler dataHandler = new DataHandler();
      completeState.observe(completeOwner, new FunctionObserverWrapper(dataHandler));
   }

   private final void bindCourseConsiderationsMessage() {
      // The link and bold spans use fixed offsets 23 to 28, end exclusive, so they cover five
      // characters. These offsets must match the wording of this string resource, and a text
      // shorter than 28 characters makes setSpan throw IndexOutOfBoundsException.
      SpannableString message = new SpannableString(this.getString(R.string.revolving_complete_course_considerations_message_text));
      message.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View textView) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            // Opens the in-app web view with the URL template as written, placeholder tokens
            // included.
            MainActivity activity = ActivityExtensionsKt.getMainActivity(RevolvingCompleteFragment.this);
            if (activity != null) {
               activity.openWebView("https://www.issuer.example/e-navi/sd/members/payment/revolving-plan/index.xhtml?cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##&scid=wi_rkc_raap_atorevolving_complete_revocourse_unfix", "0", "1");
            }

         }

         @Override
         public void updateDrawState(TextPaint textPaint) {
            Intrinsics.checkNotNullParameter(textPaint, "textPaint");
            super.updateDrawState(textPaint);
            // Replaces the default link styling with the RcPrimaryRed colour and no underline.
            textPaint.setColor(ContextCompat.getColor(RevolvingCompleteFragment.this.requireContext(), R.color.RcPrimaryRed));
            textPaint.setUnderlineText(false);
         }
      }, 23, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // Bold on the same range as the link.
      message.setSpan(new StyleSpan(Typeface.BOLD), 23, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // throwUninitializedPropertyAccessException always throws, so the null assignment after it
      // is never used; binding has to be set by onCreateView first.
      RevolvingCompleteFragmentBinding current = this.binding;
      RevolvingCompleteFragmentBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.label39.setText(message);
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      // LinkMovementMethod is what lets taps reach the ClickableSpan; without it the text is
      // styled but does nothing when tapped.
      views.label39.setMovementMethod(LinkMovementMethod.getInstance());
   }

   private final void bindSystemErrorMessage() {
      // Follows the course message pattern, but on offsets 39 to 48 (nine characters) with the
      // RcLinkBlue colour, and it opens an external browser through openBrowser instead of the web
      // view.
      SpannableString message = new SpannableString(this.getString(R.string.revolving_complete_system_error_contact_us_message_text));
      message.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View textView) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            MainActivity activity = ActivityExtensionsKt.getMainActivity(RevolvingCompleteFragment.this);
            if (activity != null) {
               MainActivity.openBrowser$default(activity, "https://www.issuer.example/support/contact/?scid=wi_rkc_raap_ato_revolving_thanks_error", null, 2, null);
            }

         }

         @Override
         public void updateDrawState(TextPaint textPaint) {
            Intrinsics.checkNotNullParameter(textPaint, "textPaint");
            super.updateDrawState(textPaint);
            textPaint.setColor(ContextCompat.getColor(RevolvingCompleteFragment.this.requireContext(), R.color.RcLinkBlue));
            textPaint.setUnderlineText(false);
         }
      }, 39, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      message.setSpan(new StyleSpan(Typeface.BOLD), 39, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      RevolvingCompleteFragmentBinding current = this.binding;
      RevolvingCompleteFragmentBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.label49.setText(message);
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.label49.setMovementMethod(LinkMovementMethod.getInstance());
   }

   /**
    * Wires label37 and resultStatus. Each handler opens a web view and then sends its tracking
    * event.
    */
   private final void bindPrimaryClickListeners() {
      RevolvingCompleteFragmentBinding current = this.binding;
      RevolvingCompleteFragmentBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.label37.setOnClickListener(view -> bindPrimaryClickListeners$lambda$0(this, view));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.resultStatus.setOnClickListener(view -> bindPrimaryClickListeners$lambda$1(this, view));
   }

   private static final void bindPrimaryClickListeners$lambda$0(RevolvingCompleteFragment this$0, View it) {
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
      if (activity != null) {
         activity.openWebView("https://www.issuer.example/e-navi/sd/members/payment/revolving-plan/index.xhtml?cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##&scid=wi_rkc_raap_atorevolving_complete_revocourse_unfix", "0", "1");
      }

      // The tracking call runs even when no MainActivity is found, because only the web view call
      // is guarded.
      this$0.getRevolvingTrackingService().trackRevoCompleteToRevoPlan();
   }

   private static final void bindPrimaryClickListeners$lambda$1(RevolvingCompleteFragment this$0, View it) {
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
      if (activity != null) {
         activity.openWebView("https://www.issuer.example/e-navi/sd/members/information/bank-registration/index.xhtml?cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##&scid=wi_rkc_raap_revo_complete_bankregister_small", "0", "1");
      }

      this$0.getRevolvingTrackingService().trackRevoCompleteBankChange();
   }

   /**
    * Wires seven views: three flag toggles, a guide link, two views that share the expansion
    * toggle, and the secondary button.
    */
   private final void bindSecondaryClickListeners() {
      RevolvingCompleteFragmentBinding current = this.binding;
      RevolvingCompleteFragmentBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.layout5.setOnClickListener(view -> bindSecondaryClickListeners$lambda$3(this, view));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.layout8.setOnClickListener(view -> bindSecondaryClickListeners$lambda$4(this, view));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.layout11.setOnClickListener(view -> bindSecondaryClickListeners$lambda$5(this, view));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.label8.setOnClickListener(view -> bindSecondaryClickListeners$lambda$6(this, view));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.iconImage.setOnClickListener(view -> bindSecondaryClickListeners$lambda$7(this, view));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.infoText.setOnClickListener(view -> bindSecondaryClickListeners$lambda$8(this, view));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.secondaryButton.setOnClickListener(view -> bindSecondaryClickListeners$lambda$2(this, view));
   }

   private static final void bindSecondaryClickListeners$lambda$2(RevolvingCompleteFragment this$0, View it) {
      // Does nothing unless the section is expanded. The graph is popped inclusively before
      // navigating, and the next screen receives revolvingCompletedBundleKey set to true.
      if (this$0.getAuthViewModel().isExpanded()) {
         Bundle transferData = new Bundle();
         transferData.putBoolean("revolvingCompletedBundleKey", true);
         MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
         if (activity != null) {
            activity.popBackStack(R.id.revolving_graph, true);
         }

         activity = ActivityExtensionsKt.getMainActivity(this$0);
         if (activity != null) {
            activity.navigateTo((new Screen.MiteVanEntryConfirmScreen(0, null, 3, null)).getFlag(), transferData);
         }

         this$0.getRevolvingTrackingService().trackRevoCompleteToAutoRevo();
      }

   }

   private static final void bindSecondaryClickListeners$lambda$3(RevolvingCompleteFragment this$0, View it) {
      // Flips the flag first and then passes the new value to the LiveData update, so the two
      // agree; for example, false becomes true and updateCloseBtnLive(true) is called.
      this$0.getAuthViewModel().setUpdateEnabled(!this$0.getAuthViewModel().isUpdateEnabled());
      this$0.getAuthViewModel().updateCloseBtnLive(this$0.getAuthViewModel().isUpdateEnabled());
   }

   private static final void bindSecondaryClickListeners$lambda$4(RevolvingCompleteFragment this$0, View it) {
      // Same flip-then-publish order for the close-visible flag.
      this$0.getAuthViewModel().setCloseVisibleFlag(!this$0.getAuthViewModel().isCloseVisibleFlag());
      this$0.getAuthViewModel().updateCloseVisibleLive(this$0.getAuthViewModel().isCloseVisibleFlag());
   }

   private static final void bindSecondaryClickListeners$lambda$5(RevolvingCompleteFragment this$0, View it) {
      // Same flip-then-publish order for the visible flag.
      this$0.getAuthViewModel().setVisibleFlag(!this$0.getAuthViewModel().isVisibleFlag());
      this$0.getAuthViewModel().updateVisibleLive(this$0.getAuthViewModel().isVisibleFlag());
   }

   /**
    * Opens the guide web view; unlike most handlers here, it sends no tracking event.
    */
   private static final void bindSecondaryClickListeners$lambda$6(RevolvingCompleteFragment this$0, View it) {
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
      if (activity != null) {
         activity.openWebView("https://www.issuer.example/e-navi/sd/members/guide/revolving/index.xhtml?cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##&scid=wi_rkc_raap_revo_thanks_to_autorevo_guide", "0", "1");
      }

   }

   /**
    * iconImage and infoText run identical handlers, so tapping either toggles the expansion.
    */
   private static final void bindSecondaryClickListeners$lambda$7(RevolvingCompleteFragment this$0, View it) {
      this$0.getAuthViewModel().updateIsExpandedLive();
   }

   private static final void bindSecondaryClickListeners$lambda$8(RevolvingCompleteFragment this$0, View it) {
      this$0.getAuthViewModel().updateIsExpandedLive();
   }

   /**
    * button3 opens the chatbox web view, and button4 leaves the graph for the close destination.
    */
   private final void bindChatboxButtons() {
      RevolvingCompleteFragmentBinding current = this.binding;
      RevolvingCompleteFragmentBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.button3.setOnClickListener(view -> bindChatboxButtons$lambda$9(this, view));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.button4.setOnClickListener(view -> bindChatboxButtons$lambda$10(this, view));
   }

   private static final void bindChatboxButtons$lambda$9(RevolvingCompleteFragment this$0, View it) {
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
      if (activity != null) {
         activity.openWebView("https://www.issuer.example/e-navi/sd/members/guide/chatbox/index.xhtml?cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##&scid=wi_rkc_raap_revo_thanks_to_chatbox", "0", "1");
      }

      this$0.getRevolvingTrackingService().trackRevoCompleteToChatbox();
   }

   private static final void bindChatboxButtons$lambda$10(RevolvingCompleteFragment this$0, View it) {
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
      if (activity != null) {
         // Pops revolving_graph inclusively and then navigates. getMainActivity is fetched again
         // for each step, and each step is skipped on its own if no activity is found.
         activity.popBackStack(R.id.revolving_graph, true);
      }

      activity = ActivityExtensionsKt.getMainActivity(this$0);
      if (activity != null) {
         MainActivity.navigateTo$default(activity, (new Screen.CloseDestinationScreen(0, 1, null)).getFlag(), null, 2, null);
      }

      this$0.getRevolvingTrackingService().trackRevoCompleteToStatementLimitOver();
   }

   private final void bindBankRegistrationButton() {
      RevolvingCompleteFragmentBinding current = this.binding;
      RevolvingCompleteFragmentBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.cancelButton.setOnClickListener(view -> bindBankRegistrationButton$lambda$11(this, view));
   }

   private static final void bindBankRegistrationButton$lambda$11(RevolvingCompleteFragment this$0, View it) {
      MainActivity activity;
      // Acts only for a normal result; for any other result the tap does nothing. When
      // isUnregister is true it opens the registration web view, otherwise it pops the graph and
      // opens the follow-up screen.
      if (this$0.getAuthViewModel().isNormalResult()) {
         if (this$0.getAuthViewModel().isUnregister()) {
            activity = ActivityExtensionsKt.getMainActivity(this$0);
            if (activity != null) {
               activity.openWebView("https://www.issuer.example/e-navi/sd/members/information/bank-registration/index.xhtml?cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##&scid=wi_rkc_raap_revo_complete_bankregister", "0", "1");
            }

            this$0.getRevolvingTrackingService().trackRevoCompleteBankRegistration();
         } else {
            activity = ActivityExtensionsKt.getMainActivity(this$0);
            if (activity != null) {
               activity.popBackStack(R.id.revolving_graph, true);
            }

            activity = ActivityExtensionsKt.getMainActivity(this$0);
            if (activity != null) {
               MainActivity.navigateTo$default(activity, (new Screen.FollowUpScreen(0, 1, null)).getFlag(), null, 2, null);
            }

            this$0.getRevolvingTrackingService().trackRevoCompleteToRepeat();
         }
      }

   }

   /**
    * Both buttons leave the graph, one to the close destination and the other to the follow-up
    * screen, and each sends its own error tracking event.
    */
   private final void bindDismissButtons() {
      RevolvingCompleteFragmentBinding current = this.binding;
      RevolvingCompleteFragmentBinding views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.retryButton.setOnClickListener(view -> bindDismissButtons$lambda$12(this, view));
      current = this.binding;
      views = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         views = null;
      }

      views.actionButton.setOnClickListener(view -> bindDismissButtons$lambda$13(this, view));
   }

   private static final void bindDismissButtons$lambda$12(RevolvingCompleteFragment this$0, View it) {
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
      if (activity != null) {
         activity.popBackStack(R.id.revolving_graph, true);
      }

      activity = ActivityExtensionsKt.getMainActivity(this$0);
      if (activity != null) {
         MainActivity.navigateTo$default(activity, (new Screen.CloseDestinationScreen(0, 1, null)).getFlag(), null, 2, null);
      }

      this$0.getRevolvingTrackingService().trackRevoCompleteToStatementError();
   }

   private static final void bindDismissButtons$lambda$13(RevolvingCompleteFragment this$0, View it) {
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this$0);
      if (activity != null) {
         activity.popBackStack(R.id.revolving_graph, true);
      }

      activity = ActivityExtensionsKt.getMainActivity(this$0);
      if (activity != null) {
         MainActivity.navigateTo$default(activity, (new Screen.FollowUpScreen(0, 1, null)).getFlag(), null, 2, null);
      }

      this$0.getRevolvingTrackingService().trackRevoCompleteToRepeatError();
   }

   @Override
   protected void showDialog(DialogResource dialogResource) {
      Intrinsics.checkNotNullParameter(dialogResource, "dialogResource");
      // Hides the loading indicator first, then routes by result code in this order:
      // listener-reset, revolving-page, chatbox, then any other code. Intrinsics.areEqual accepts
      // null, so a null code falls through to the last branch unless one of the set's codes is
      // null as well.
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
      if (activity != null) {
         activity.showLoading(false);
      }

      String code = dialogResource.getResultCode().getCode();
      if (Intrinsics.areEqual(code, this.getAuthViewModel().getResultCodeSet().getListenerResetCode())) {
         ResultDialogs dialogs = ResultDialogs.instance;
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         final class ClearListenerAction extends Lambda implements Function0 {
            ClearListenerAction() {
               super(0);
            }

            public final void perform() {
               MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(RevolvingCompleteFragment.this);
               if (mainActivity != null) {
                  mainActivity.setBackPressedListener(null);
               }
            }

            @Override
            public Object invoke() {
               perform();
               return Unit.INSTANCE;
            }
         }
         // The dialog action here only clears the activity's back-pressed listener; it does not
         // pop the graph.
         ResultDialogs.showDialog(dialogs, context, dialogResource, new ClearListenerAction(), 0.0F, 8, null);
      } else if (Intrinsics.areEqual(code, this.getAuthViewModel().getResultCodeSet().getRevolvingPageCode())) {
         // This code shows no dialog; it opens the web view and then pops the graph inclusively.
         MainActivity pageActivity = ActivityExtensionsKt.getMainActivity(this);
         if (pageActivity != null) {
            pageActivity.openWebView("https://www.issuer.example/e-navi/sd/members/payment/revolving/index.xhtml?cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##", "0", "1");
         }

         MainActivity graphActivity = ActivityExtensionsKt.getMainActivity(this);
         if (graphActivity != null) {
            graphActivity.popBackStack(R.id.revolving_graph, true);
         }
      } else if (Intrinsics.areEqual(code, this.getAuthViewModel().getResultCodeSet().getChatboxCode())) {
         ResultDialogs dialogs = ResultDialogs.instance;
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         final class PopBackAction extends Lambda implements Function0 {
            PopBackAction() {
               super(0);
            }

            public final void perform() {
               MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(RevolvingCompleteFragment.this);
               if (mainActivity != null) {
                  mainActivity.popBackStack(R.id.revolving_graph, true);
               }
            }

            @Override
            public Object invoke() {
               perform();
               return Unit.INSTANCE;
            }
         }
         final class ChatboxAction extends Lambda implements Function0 {
            ChatboxAction() {
               super(0);
            }

            public final void perform() {
               MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(RevolvingCompleteFragment.this);
               if (mainActivity != null) {
                  mainActivity.openWebView("https://www.issuer.example/e-navi/sd/members/guide/chatbox/index.xhtml?cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##&scid=wi_rkc_raap_revo_confirm_to_chatbox", "0", "1");
               }

               MainActivity graphActivity = ActivityExtensionsKt.getMainActivity(RevolvingCompleteFragment.this);
               if (graphActivity != null) {
                  graphActivity.popBackStack(R.id.revolving_graph, true);
               }
            }

            @Override
            public Object invoke() {
               perform();
               return Unit.INSTANCE;
            }
         }
         // The pop-back action is passed first and the chatbox action second, and both end by
         // popping revolving_graph.
         dialogs.showDialogWithCancel(context, dialogResource, new PopBackAction(), new ChatboxAction());
      } else {
         ResultDialogs dialogs = ResultDialogs.instance;
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         final class CloseAction extends Lambda implements Function0 {
            CloseAction() {
               super(0);
            }

            public final void perform() {
               MainActivity mainActivity = ActivityExtensionsKt.getMainActivity(RevolvingCompleteFragment.this);
               if (mainActivity != null) {
                  mainActivity.popBackStack(R.id.revolving_graph, true);
               }
            }

            @Override
            public Object invoke() {
               perform();
               return Unit.INSTANCE;
            }
         }
         // Any other code shows a plain dialog whose action pops the graph.
         ResultDialogs.showDialog(dialogs, context, dialogResource, new CloseAction(), 0.0F, 8, null);
      }

   }

   @Override
   public int getScreenType() {
      // Builds a new RevolvingCompleteScreen on each call only to read its flag.
      return (new Screen.RevolvingCompleteScreen(0, 1, null)).getFlag();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflates without attaching to the container, because the fragment manager adds the
      // returned root itself.
      RevolvingCompleteFragmentBinding inflated = RevolvingCompleteFragmentBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, container, false)");
      this.binding = inflated;
      ViewDataBinding rootBinding = null;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         inflated = null;
      }

      // The view lifecycle owner lets bound LiveData update the layout and stop with the view.
      inflated.setLifecycleOwner(this.getViewLifecycleOwner());
      RevolvingCompleteFragmentBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Reading the complete view model here resolves the revolving_graph back stack entry if that
      // has not happened yet.
      current.setViewModel(this.getAuthViewModel());
      ViewDataBinding last = this.binding;
      if (last == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         rootBinding = last;
      }

      View root = rootBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Clears the back-pressed listener when the fragment is destroyed, so from then on the
      // activity holds no such listener.
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
      if (activity != null) {
         activity.setBackPressedListener(null);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Resets the toolbar on every resume: the title is set, the close button is shown, and back,
      // menu, help, share and bottom navigation are hidden.
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
      if (activity != null) {
         activity.resetToolbar();
         String title = activity.getString(R.string.revolving_complete_screen_title);
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.revol\u2026ng_complete_screen_title)");
         activity.setToolbarTitle(title);
         activity.setBackButtonVisible(false);
         activity.setMenuButtonVisible(false);
         activity.setCloseButtonVisible(true);
         activity.setBottomNavigationVisible(false);
         activity.setHelpButtonVisible(false);
         activity.setShareButtonVisible(false);
      }

      // Runs on each resume, so coming back from a web view or from the background sends the
      // screen event again.
      this.getRevolvingTrackingService().trackRevoCompleteScreen();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Observers are in place before register is called, so the loading indicator shown below is
      // hidden again by the register-done state, the result model or showDialog.
      this.observeViewModels();
      this.getSharedViewModel().addScreenFlags((new Screen.LinkedScreen(0, 1, null)).getFlag());
      this.getSharedViewModel().addScreenFlags((new Screen.CloseDestinationScreen(0, 1, null)).getFlag());
      RevolvingCompleteViewModel viewModel = this.getAuthViewModel();
      SharedViewModel sharedViewModel = this.getSharedViewModel();
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // setPageIndex receives the theme colour value that SharedViewModel returns for this
      // context.
      viewModel.setPageIndex(sharedViewModel.getThemeColor(context));
      // Copies values out of the graph-scoped confirm and input view models, which must already
      // hold data from earlier in the graph.
      this.getAuthViewModel().setUsingAmountText(this.getRevolvingConfirmViewModel().getConfirmValue());
      this.getAuthViewModel().setRevolvingModel(this.getRevolvingInputViewModel().getRevolvingModel());
      MainActivity activity = ActivityExtensionsKt.getMainActivity(this);
      if (activity != null) {
         activity.showLoading(true);
      }

      // The purchases checked on the input screen are registered by their sales sequence numbers.
      List<String> targets = new ArrayList<>();
      // An empty list from the input view model gives an empty target list, and register is still
      // called with it.
      for (RevolvingSalesSequenceNumberData item : this.getRevolvingInputViewModel().getSalesSequenceNumbers()) {
         targets.add(item.getSalesSequenceNumber());
      }
      this.getAuthViewModel().register(targets);
      // Listeners are bound only after onCreateView has set binding, which each bind method reads
      // again.
      this.bindPrimaryClickListeners();
      this.bindSecondaryClickListeners();
      this.bindBankRegistrationButton();
      this.bindDismissButtons();
      this.bindChatboxButtons();
   }

   public final RevolvingAnalytics getRevolvingTrackingService() {
      // Throws UninitializedPropertyAccessException if the field was never assigned; the null
      // assigned after it is never returned.
      RevolvingAnalytics current = this.revolvingTrackingService;
      RevolvingAnalytics service = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("revolvingTrackingService");
         service = null;
      }

      return service;
   }

   @Override
   protected RevolvingCompleteViewModel getAuthViewModel() {
      return (RevolvingCompleteViewModel)this.revolvingCompleteViewModel$delegate.getValue();
   }

   @Override
   protected SharedViewModel getSharedViewModel() {
      return (SharedViewModel)this.sharedViewModel$delegate.getValue();
   }

   /**
    * Has no members; the public constructor takes only a marker argument and delegates to the
    * private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

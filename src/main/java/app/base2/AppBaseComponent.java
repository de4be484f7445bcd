/*
 * Gathers Hilt's fragment-level component and the fragment view-model factory entry point together
 * with the injector and callback interfaces of the app's screens into one abstract type. A
 * concrete subclass has to implement every abstract method these interfaces declare, so each
 * listed screen can be injected from the same fragment component. Some interfaces are named by
 * their package here rather than imported; they count the same.
 */
package app.base2;

import announcement.ui.AnnouncementInjector;

import app.fragment.FragmentInjector;
import app.googlepay.inject.CvvValidateFragmentInjector;
import app.googlepay.inject.OtpGenerateFragmentInjector;
import app.googlepay.inject.OtpValidateFragmentInjector;
import app.googlepay.inject.RegisteredFragmentInjector;
import app.googlepay.inject.UnregisteredFragmentInjector;
import app.hilt.Injector;
import app.home.nfc.CardCallback;
import app.home.nfc.HomeCardCallback;
import app.home.nfc.HomeFragmentInjector;
import app.home.nfc.NfcFragmentInjector;
import app.home.nfc.NotificationAppealDialogInjector;
import app.home.nfc.PointInformationInjector;
import app.home.nfc.TrackingCallback;
import app.injection.BelrifenMemberRegistrationInjector;
import app.injection.LoginFragmentInjector;
import app.injection.SecondPasswordFragmentInjector;
import app.menu.ui.ComponentInjector;
import app.menu.ui.LogoutDialogInjector;
import app.menu.ui.MenuFragmentInjector;
import app.webview.WebViewCallback;


import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import messagebox.hilt.MessageBoxDetailFragmentInjector;
import messagebox.hilt.MessageBoxFragmentInjector;
import messagebox.hilt.MessageBoxHomeFragmentInjector;
import belnonor.fragment.CompleteFragmentInjector;
import belnonor.fragment.ConfirmFragmentInjector;
import belnonor.fragment.EntryFragmentInjector;
import belnonor.fragment.PassCodeInputFragmentInjector;
import melrenia.MelreNiaFragmentInjector;
import pointup.view.injection.PointUpFragmentInjector;
import settingsui.AppInfoFragmentInjector;
import settingsui.DeviceInfoFragmentInjector;
import settingsui.LaunchPreferenceScreenFragmentInjector;
import settingsui.LoginMethodSettingsFragmentInjector;
import settingsui.PushNotificationSettingsFragmentInjector;
import settingsui.SettingsFragmentInjector;
import statement.ui.StatementFragmentInjector;
import statement.ui.StatementFragmentInjector2;
import statement.ui.StatementFragmentInjector3;
import statement.ui.StatementScreenInjector;

import app.revolving3.RevolvingConfirmInjector;
import app.revolving3.RevolvingCompleteInjector;
import app.revolving3.RevolvingInputInjector;
import app.revolving3.RevolvingSortInjector;
import selectcard.SelectCardFragmentComponent;
import selectcard.SelectCardFragmentInjector;

/**
 * A screen that needs injection from the fragment component gets its injector interface added to
 * this list. Dropping one removes its inject method from whatever implements this type, and a cast
 * of the component to that interface would then fail at run time with a ClassCastException. The
 * callback interfaces, such as CardCallback, TrackingCallback, HomeCardCallback and
 * WebViewCallback, are joined the same way, so code that reaches them through the component relies
 * on them staying here.
 */
public abstract class AppBaseComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, AnnouncementInjector, Injector, FragmentInjector, WebViewCallback, CvvValidateFragmentInjector, OtpGenerateFragmentInjector, OtpValidateFragmentInjector, RegisteredFragmentInjector, UnregisteredFragmentInjector, HomeFragmentInjector, pan.ui.PanSmsSendingFragmentInjector, pan.ui.PanDateOfBirthAndSmsInputFragmentInjector, pan.ui.PanRegistrationCompletedComponent, CardCallback, NfcFragmentInjector, TrackingCallback, NotificationAppealDialogInjector, PointInformationInjector, HomeCardCallback, BelrifenMemberRegistrationInjector, LoginFragmentInjector, SecondPasswordFragmentInjector, ComponentInjector, MenuFragmentInjector, LogoutDialogInjector, MessageBoxHomeFragmentInjector, MessageBoxFragmentInjector, MessageBoxDetailFragmentInjector, EntryFragmentInjector, ConfirmFragmentInjector, PassCodeInputFragmentInjector, CompleteFragmentInjector, MelreNiaFragmentInjector, PointUpFragmentInjector, RevolvingConfirmInjector, RevolvingCompleteInjector, RevolvingInputInjector, RevolvingSortInjector, SelectCardFragmentComponent, SelectCardFragmentInjector, AppInfoFragmentInjector, DeviceInfoFragmentInjector, LaunchPreferenceScreenFragmentInjector, LoginMethodSettingsFragmentInjector, PushNotificationSettingsFragmentInjector, SettingsFragmentInjector, StatementFragmentInjector, statement.ui.FilterSheetInjector, statement.ui.StatementPageInjector, StatementFragmentInjector2, StatementFragmentInjector3, StatementScreenInjector, injectors.CampaignEnteredComponent, injectors.CampaignNotEnteredComponent, base.ScreenInjector {
}

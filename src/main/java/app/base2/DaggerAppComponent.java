package app.base2;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.analytics2.CardDisplayTracker;
import app.api.AppComponent;
import app.api.AppDatabaseProvider;
import app.api.ApplicationProvider;
import app.api.BelnoNorHelperProvider;
import app.api.CallAdapterFactoryProvider;
import app.api.CashReAppealProvider;
import app.api.CashingServicesModule;
import app.api.ConfigListProvider;
import app.api.ConfigProvider;
import app.api.ContextEventLoggerProvider;
import app.api.ContextServicesModule;
import app.api.ContextTrackingProvider;
import app.api.ImageLoaderProvider;
import app.api.KcServiceProvider;
import app.api.LoggingInterceptorProvider;
import app.api.NetworkModule;
import app.api.OkHttpClientProvider;
import app.api.PanApiFactory;
import app.api.PanApiProvider;
import app.api.PanRepositoryProvider;
import app.api.PreferenceProvider;
import app.api.PushPermissionApiFactory;
import app.api.PushPermissionApiProvider;
import app.api.RemoteConfigServiceProvider;
import app.api.RepositoryProvider;
import app.api.ServiceClientProvider;
import app.api.ServiceProvider;
import app.api.SettingsProvider;
import app.api.StateProvider;
import app.api.SyncProvider;
import app.api.TrackingHelperProvider;
import app.api.TrackingServiceProvider;
import app.applink.AppLinkHandler;
import app.auth2.AuthRepository;
import app.belnonor.BelnoNorModule;
import app.belnonor.BelnoNorTrackerFactory;
import app.cashing.CashingAnalyticsTracker;
import app.cashing.CashingPreferences;
import app.di.belnonor.BelnoNorApiModule;
import app.di.belnonor.BelnoNorApiProvider;
import app.di.belnonor.BelnoNorServiceModule;
import app.di.belnonor.BelnoNorServiceProvider;
import app.di.belnonor.BelnoNorTrackingProvider;
import app.di.login.AnalyticsTrackerFactory;
import app.di.login.LoginApiFactory;
import app.di.login.LoginModule;
import app.di.login.LoginRepositoryFactory;
import app.home.TopBannerTracker;
import app.login.AnalyticsTracker;
import app.login.AuthPreferences;
import app.menu.MenuRepository;
import app.messagebox.MessageBoxReadDao;
import app.notification.PushNotifier;
import app.notification.PushTokenManager;
import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import app.remoteconfig.EventTracker;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import app.remoteconfig.ReAppealMessageListener;
import app.remoteconfig.RemoteConfigManager;
import app.revolving.MiteVanApiFactory;
import app.revolving.MiteVanApiProvider;
import app.revolving2.RevolvingReappealScheduler;
import card.api.CardApi;
import card.api.HomeRepository;
import card.api.PanRepository;
import card.api.PushRepository;
import card.token.TokenStorage;
import cashing.reappeal.CashingReappealManager;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import deviceinfo.BelnoNorTracker;
import java.net.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.appupgrade.AppUpgradeHelper;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification.PermissionHelper;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModelClassLookup;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModelFactory;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.ViewModelInjector;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.WebViewViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.WebViewViewModelClassLookup;
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;
import jp.co.valvilio.kc.rakutencardapp.android.tutorial.view.ui.TutorialFragment;
import kotlinx.coroutines.CoroutineDispatcher;
import mainactivity.injection.MainActivityInjections;
import mainactivity.injection.MainActivityInjector;
import belnonor.BelnoNorRepository;
import cardlist.CardListApi;
import cardlist.CardListRepository;
import menu.MenuApiProvider;
import mitevan.MiteVanRepository;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import openview.deeplink.DeepLinkHandler;
import retrofit2.Retrofit;
import revolving.RevolvingAnalytics;
import revolving.RevolvingPreferences;
import tutorialinjection.TutorialFragmentInjector;
import tutorialtracking.TutorialTrackingService;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification.RakutenCardMessagingService;
import app.notification.ServiceFieldInjector;
import app.auth2.PrivacyPolicyRepository;
import app.campaign.CampaignCodeChecker;
import app.campaign.api.ICampaignApi;
import app.campaign.factory.CampaignViewModelFactory;
import app.di.login.PrivacyPolicyApiFactory;
import app.di.login.PrivacyPolicyModule;
import app.di.login.PrivacyPolicyRepositoryFactory;
import app.di.providers.AnalyticsRepositoryFactory;
import app.di.providers.RemoteConfigRepositoryFactory;
import app.di.providers.RepositoryModule;
import app.googlepay.viewmodel.GooglePayCvvValidateViewModelFactory;
import app.googlepay.viewmodel.GooglePayOtpGenerateViewModelFactory;
import app.googlepay.viewmodel.GooglePayOtpValidateViewModelFactory;
import app.googlepay.viewmodel.GooglePayRegisteredViewModelFactory;
import app.googlepay.viewmodel.GooglePayUnregisteredViewModelFactory;
import app.googlepay.viewmodel.GooglePayViewModelFactory;
import app.home.di.HomeModule;
import app.melrenia.MelreNiaViewModelFactory;
import app.menu2.ServiceExpandPreferences;
import app.repository.RevolvingAssistRepository;
import app.repository.RevolvingRepository;
import app.revolving.factory.RevolvingCompleteFactory;
import app.revolving.factory.RevolvingConfirmFactory;
import app.revolving.factory.RevolvingInputFactory;
import app.viewmodel.BelrifenMemberRegistrationViewModelFactory;
import app.viewmodel.LoginViewModelFactory;
import app.viewmodel.SecondPasswordViewModelFactory;
import app.viewmodel.factories.DeviceInfoViewModelFactory;
import app.viewmodel.factories.LaunchPreferenceScreenViewModelFactory;
import app.viewmodel.factories.LoginMethodSettingsViewModelFactory;
import app.viewmodel.factories.PushNotificationSettingsViewModelFactory;
import app.viewmodel.factories.SettingsViewModelFactory;
import campaign.CampaignRepository;
import galvevia.BelnoNorViewModelFactory;
import galvevia.BelnoNorViewModelLookup;
import googlepay.api.PaymentApi;
import googlepay.api.PaymentRepository;
import home.viewmodel.HomeViewModelFactory;
import home.viewmodel.NotificationAppealDialogViewModelFactory;
import home.viewmodel.ReductionPointDialogViewModelFactory;
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayCvvValidateViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayOtpGenerateViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayOtpValidateViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayRegisteredViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayUnregisteredViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.util.CustomerMeasuresPreferences;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.HomeViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.NotificationAppealDialogViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.ReductionPointDialogViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.BelrifenMemberRegistrationViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.LoginViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.SecondPasswordViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.melrenia.viewmodel.MelreNiaViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.JalroToViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.MelreNiaServiceViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementDetailViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.viewmodel.PointInformationViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.pointup.viewmodel.PointUpViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingCompleteViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingConfirmViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingInputViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.selectcard.viewmodel.SelectCardViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.DeviceInfoViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LaunchPreferenceScreenViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LoginMethodSettingsViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.PushNotificationSettingsViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.SettingsViewModel;
import repository.RevolvingRegisterRepository;
import revolvingapi.RevolvingApi;
import revolvingapi.RevolvingAssistApi;
import revolvingapi.RevolvingRegisterApi;
import wellefen.PointUpViewModelFactory;

/**
 * The application component that Hilt's processor generates, written out: built once from the
 * application context (BaseApplication), it builds the activity-retained, activity, fragment,
 * view model and service components that the Hilt bases ask for. The singleton component is the
 * type that AppGlideModuleBase declares. It holds the bindings whose classes are in the build:
 * the main activity's injection (AppBaseActivity, MainActivityInjections), its shared view model
 * and the fragments' injectors (AppBaseComponent) are added here as those classes come in.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public AppGlideModuleBase build() {
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            return new SingletonC(this.applicationContextModule);
        }
    }

    /**
     * The view models that the view model component creates besides the shared and web view ones.
     */
    private static final Class<?>[] HILT_VIEW_MODELS = {HomeViewModel.class, NotificationAppealDialogViewModel.class, ReductionPointDialogViewModel.class,
            PointUpViewModel.class, PointInformationViewModel.class, CampaignViewModel.class, MelreNiaViewModel.class, LoginViewModel.class, SecondPasswordViewModel.class,
            BelrifenMemberRegistrationViewModel.class, DeviceInfoViewModel.class, LaunchPreferenceScreenViewModel.class, LoginMethodSettingsViewModel.class,
            PushNotificationSettingsViewModel.class, SettingsViewModel.class, SelectCardViewModel.class,
            jp.co.valvilio.kc.rakutencardapp.android.autorevo.viewmodel.MiteVanViewModel.class,
            jp.co.valvilio.kc.rakutencardapp.android.menu.viewmodel.MenuViewModel.class,
            jp.co.valvilio.kc.rakutencardapp.android.messagebox.viewmodel.MessageBoxViewModel.class, RevolvingInputViewModel.class, RevolvingConfirmViewModel.class,
            RevolvingCompleteViewModel.class, GooglePayViewModel.class, GooglePayRegisteredViewModel.class, GooglePayUnregisteredViewModel.class,
            GooglePayOtpGenerateViewModel.class, GooglePayOtpValidateViewModel.class, GooglePayCvvValidateViewModel.class,
            StatementViewModel.class, StatementDetailViewModel.class, jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementPageViewModel.class,
            JalroToViewModel.class, MelreNiaServiceViewModel.class,
            jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.pan.PanSmsSendingViewModel.class,
            jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.pan.PanDateOfBirthAndSmsInputViewModel.class};

    /**
     * A provider that creates its object once, on first use.
     */
    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    private static final class SingletonC extends AppGlideModuleBase {
        private final ApplicationContextModule applicationContextModule;
        private final AppComponent appComponent = new AppComponent();
        private final NetworkModule networkModule = new NetworkModule();
        private final ContextServicesModule contextServicesModule = new ContextServicesModule();
        private final CashingServicesModule cashingServicesModule = new CashingServicesModule();
        private final LoginModule loginModule = new LoginModule();
        private final BelnoNorServiceModule belnoNorServiceModule = new BelnoNorServiceModule();
        private final BelnoNorModule belnoNorModule = new BelnoNorModule();
        private final PanApiFactory panApiFactory = new PanApiFactory();
        private final PushPermissionApiFactory pushPermissionApiFactory = new PushPermissionApiFactory();
        private final MiteVanApiProvider miteVanApiProvider = new MiteVanApiProvider();
        private final BelnoNorApiModule belnoNorApiModule = new BelnoNorApiModule();
        private final MenuApiProvider menuApiProvider = new MenuApiProvider();

        final Provider<Context> context = () -> ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule());
        final Provider<RakutenCardApplication> application = () -> ApplicationProvider.provideApplication(this.appComponent,
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule()));
        final Provider<AppPreferences> appPreferences = single(() -> ContextTrackingProvider.provideContextTracking(this.contextServicesModule, this.context.get()));
        final Provider<SecurePreferences> securePreferences = single(() -> ContextEventLoggerProvider.provideEventLogger(this.contextServicesModule, this.context.get()));
        final Provider<AuthPreferences> authPreferences = single(() -> new AuthPreferences(this.appPreferences.get(), this.securePreferences.get()));
        final Provider<RemoteConfigManager> remoteConfigManager = single(() -> RemoteConfigServiceProvider.provideRemoteConfigService(this.cashingServicesModule));
        final Provider<RatTracker> ratTracker = single(() -> BelnoNorHelperProvider.provideBelnoNorHelper(this.cashingServicesModule, this.remoteConfigManager.get()));
        final Provider<FirebaseTracker> firebaseTracker = single(() -> TrackingHelperProvider.provideTrackingHelper(this.cashingServicesModule, this.context.get(), this.remoteConfigManager.get()));
        final Provider<errors.ResultCodeSet> resultCodeSet = single(() -> PreferenceProvider.providePreferences(this.appComponent));
        final Provider<List> dialogResultCodes = single(() -> ConfigListProvider.provideConfigList(this.appComponent, this.resultCodeSet.get()));
        final Provider<CoroutineDispatcher> dispatcherIO = () -> SettingsProvider.provideSettings(this.appComponent);

        final Provider<Retrofit> retrofit = single(() -> {
            HttpLoggingInterceptor logging = LoggingInterceptorProvider.provideLoggingInterceptor(this.networkModule);
            Proxy proxy = this.networkModule.createProxy(this.appPreferences.get());
            OkHttpClient client = OkHttpClientProvider.provideClient(this.networkModule, logging, this.securePreferences.get(), this.authPreferences.get(), proxy, this.appPreferences.get());
            return ServiceClientProvider.provideServiceClient(this.networkModule, client,
                    CallAdapterFactoryProvider.provideCallAdapterFactory(this.networkModule, this.resultCodeSet.get()));
        });
        final Provider<CardApi> cardApi = single(() -> PanRepositoryProvider.providePanRepository(this.appComponent, this.retrofit.get()));
        final Provider<AppDatabase> appDatabase = single(() -> AppDatabaseProvider.provideAppDatabase(this.appComponent, this.context.get()));
        final Provider<MessageBoxReadDao> messageBoxReadDao = () -> TrackingServiceProvider.provideTrackingService(this.appComponent, this.appDatabase.get());
        final Provider<HomeRepository> homeRepository = single(() -> RepositoryProvider.provideRepository(this.appComponent, this.cardApi.get(), this.messageBoxReadDao.get()));
        final Provider<AuthRepository> authRepository = single(() -> LoginRepositoryFactory.invoke(this.loginModule, LoginApiFactory.invoke(this.loginModule, this.retrofit.get())));
        final Provider<PushRepository> pushRepository = single(() -> new PushRepository(PushPermissionApiProvider.providePushPermissionApi(this.pushPermissionApiFactory, this.retrofit.get())));
        final Provider<PanRepository> panRepository = single(() -> new PanRepository(PanApiProvider.providePanApi(this.panApiFactory, this.retrofit.get())));
        final Provider<MiteVanRepository> miteVanRepository = single(() -> new MiteVanRepository(MiteVanApiFactory.provideMiteVanApi(this.miteVanApiProvider, this.retrofit.get())));
        final Provider<BelnoNorRepository> belnoNorRepository = single(() -> new BelnoNorRepository(BelnoNorApiProvider.provideBelnoNorApi(this.belnoNorApiModule, this.retrofit.get())));
        final Provider<MenuRepository> menuRepository = single(() -> new MenuRepository(this.menuApiProvider.provideMenuApi(this.retrofit.get()),
                this.menuApiProvider.provideMenuStaticFileApi(this.retrofit.get())));
        private final PrivacyPolicyModule privacyPolicyModule = new PrivacyPolicyModule();
        private final RepositoryModule repositoryModule = new RepositoryModule();
        private final HomeModule homeModule = new HomeModule();
        final Provider<pointrepository.PointInfoRepository> pointInfoRepository = single(() -> new pointrepository.PointInfoRepository(this.retrofit.get().create(pointrepository.IPointInfoApi.class)));
        final Provider<CampaignRepository> campaignRepository = single(() -> new CampaignRepository(this.retrofit.get().create(ICampaignApi.class)));
        final Provider<CampaignCodeChecker> campaignCodeChecker = single(() -> RemoteConfigRepositoryFactory.provide(this.repositoryModule, this.remoteConfigManager.get()));
        final Provider<app.campaign.CampaignAnalytics> campaignAnalytics = single(() -> AnalyticsRepositoryFactory.provide(this.repositoryModule, this.firebaseTracker.get(), this.ratTracker.get()));
        final Provider<RevolvingRepository> revolvingRepository = single(() -> new RevolvingRepository(this.retrofit.get().create(RevolvingApi.class)));
        final Provider<RevolvingAssistRepository> revolvingAssistRepository = single(() -> new RevolvingAssistRepository(this.retrofit.get().create(RevolvingAssistApi.class)));
        final Provider<RevolvingRegisterRepository> revolvingRegisterRepository = single(() -> new RevolvingRegisterRepository(this.retrofit.get().create(RevolvingRegisterApi.class)));
        final Provider<PaymentRepository> paymentRepository = single(() -> new PaymentRepository(this.retrofit.get().create(PaymentApi.class)));
        final Provider<PrivacyPolicyRepository> privacyPolicyRepository = single(() -> PrivacyPolicyRepositoryFactory.invoke(this.privacyPolicyModule,
                PrivacyPolicyApiFactory.invoke(this.privacyPolicyModule, this.retrofit.get()), this.resultCodeSet.get()));
        final Provider<home.network.HomeRepository> homeScreenRepository = single(() -> this.homeModule.provideHomeRepository(this.homeModule.provideHomeApi(this.retrofit.get()),
                this.homeModule.provideHomeStaticFileApi(this.retrofit.get()), this.context.get()));
        final Provider<CardListRepository> cardListRepository = single(() -> new CardListRepository(this.retrofit.get().create(CardListApi.class)));
        final Provider<app.statement2.StatementRepository> statementRepository = single(() -> {
            statement.StatementModule module = new statement.StatementModule();
            return new app.statement2.StatementRepository(module.provideStatementApi(this.retrofit.get()),
                    module.provideStatementDetailDao(this.appDatabase.get()), module.provideStatementDao(this.appDatabase.get()));
        });

        final Provider<AnalyticsTracker> analyticsTracker = single(() -> AnalyticsTrackerFactory.invoke(this.loginModule, this.firebaseTracker.get(), this.ratTracker.get()));
        final Provider<EventTracker> eventTracker = single(() -> ServiceProvider.provideService(this.appComponent, this.firebaseTracker.get(), this.ratTracker.get()));
        final Provider<CardDisplayTracker> cardDisplayTracker = single(() -> StateProvider.provideState(this.appComponent, this.firebaseTracker.get(), this.ratTracker.get()));
        final Provider<HomeTrackingService> homeTrackingService = single(() -> new HomeTrackingService(this.firebaseTracker.get(), this.ratTracker.get()));
        final Provider<TopBannerTracker> topBannerTracker = single(() -> new TopBannerTracker(this.remoteConfigManager.get(), this.firebaseTracker.get(), this.ratTracker.get()));
        final Provider<BelnoNorTracker> belnoNorTracker = single(() -> BelnoNorTrackerFactory.invoke(this.belnoNorModule, this.firebaseTracker.get(), this.ratTracker.get()));
        final Provider<CashingAnalyticsTracker> cashingAnalyticsTracker = single(() -> BelnoNorTrackingProvider.provideBelnoNorTrackingService(this.belnoNorServiceModule, this.firebaseTracker.get(), this.ratTracker.get()));
        final Provider<CashingReappealManager> cashingReappealManager = single(() -> BelnoNorServiceProvider.provideBelnoNorService(this.belnoNorServiceModule,
                new CashingPreferences(this.appPreferences.get()), this.cashingAnalyticsTracker.get(), this.remoteConfigManager.get()));
        final Provider<RevolvingAnalytics> revolvingAnalytics = single(() -> new RevolvingAnalytics(this.firebaseTracker.get(), this.ratTracker.get()));
        final Provider<RevolvingReappealScheduler> revolvingReappealScheduler = single(() -> new RevolvingReappealScheduler(new RevolvingPreferences(this.appPreferences.get()),
                this.revolvingAnalytics.get(), this.remoteConfigManager.get()));
        final Provider<ReAppealMessageListener> reAppealMessageListener = single(() -> CashReAppealProvider.provideCashReAppeal(this.cashingServicesModule,
                this.cashingReappealManager.get(), this.cashingAnalyticsTracker.get(), this.revolvingReappealScheduler.get(), this.revolvingAnalytics.get()));
        final Provider<DeepLinkHandler> deepLinkHandler = single(() -> KcServiceProvider.provideKcService(this.appComponent, this.ratTracker.get(), this.firebaseTracker.get()));
        final Provider<AppLinkHandler> appLinkHandler = single(() -> new AppLinkHandler(this.topBannerTracker.get()));
        final Provider<TokenStorage> tokenStorage = single(() -> ImageLoaderProvider.provideImageLoader(this.appComponent, this.context.get()));
        final Provider<PushTokenManager> pushTokenManager = single(() -> SyncProvider.provideSync(this.appComponent, this.appPreferences.get(), this.securePreferences.get(), this.tokenStorage.get()));
        final Provider<PushNotifier> pushNotifier = single(() -> ConfigProvider.provideConfig(this.appComponent, this.pushRepository.get()));

        SingletonC(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
        }

        private ApplicationContextModule applicationContextModule() {
            return this.applicationContextModule;
        }

        /**
         * The application has no injected members.
         */
        @Override
        public void injectApp(RakutenCardApplication application) {
        }

        /**
         * The proxy that Glide's client goes through, from the proxy settings (none by default).
         */
        @Override
        public Proxy getProxy() {
            return this.networkModule.createProxy(this.appPreferences.get());
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new ActivityRetainedC(SingletonC.this);
                }
            };
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder() {
                @Override
                public ServiceComponentBuilder service(Service service) {
                    return this;
                }

                @Override
                public ServiceComponent build() {
                    return new ServiceC(SingletonC.this);
                }
            };
        }
    }

    private static final class ActivityRetainedC extends AppBaseFragment {
        private final SingletonC singletonC;
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

        ActivityRetainedC(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return this.lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = Preconditions.checkNotNull(activity);
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(ActivityRetainedC.this.singletonC, this.activity);
                }
            };
        }
    }

    private static final class ActivityC extends AppBaseActivity {
        private final SingletonC singletonC;
        private final Activity activity;
        private final Provider<AppUpgradeHelper> appUpgradeHelper;
        private final Provider<PermissionHelper> permissionHelper;

        ActivityC(SingletonC singletonC, Activity activity) {
            this.singletonC = singletonC;
            this.activity = activity;
            this.appUpgradeHelper = single(() -> new AppUpgradeHelper(this.activity));
            this.permissionHelper = single(() -> new PermissionHelper(this.activity));
        }

        @Override
        public void inject(MainActivity mainActivity) {
            SingletonC s = this.singletonC;
            MainActivityInjections.injectAppUpgradeHelper(mainActivity, this.appUpgradeHelper.get());
            MainActivityInjections.injectAppLinkHandler(mainActivity, s.appLinkHandler.get());
            MainActivityInjections.injectDeepLinkHandler(mainActivity, s.deepLinkHandler.get());
            MainActivityInjections.injectEventTracker(mainActivity, s.eventTracker.get());
            MainActivityInjections.injectReAppealMessageListener(mainActivity, s.reAppealMessageListener.get());
            MainActivityInjections.injectRemoteConfigManager(mainActivity, s.remoteConfigManager.get());
            MainActivityInjections.injectCashingReappealManager(mainActivity, s.cashingReappealManager.get());
            MainActivityInjections.injectBelnoNorTracker(mainActivity, s.belnoNorTracker.get());
            MainActivityInjections.injectRevolvingReappealScheduler(mainActivity, s.revolvingReappealScheduler.get());
            MainActivityInjections.injectTokenStorage(mainActivity, s.tokenStorage.get());
            MainActivityInjections.injectPushNotifier(mainActivity, s.pushNotifier.get());
            MainActivityInjections.injectPermissionHelper(mainActivity, this.permissionHelper.get());
            MainActivityInjections.injectHomeTrackingService(mainActivity, s.homeTrackingService.get());
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            Map<String, Boolean> keys = new HashMap<>();
            keys.put(SharedViewModelClassLookup.getSharedViewModelClass(), Boolean.TRUE);
            keys.put(WebViewViewModelClassLookup.getWebViewViewModelClass(), Boolean.TRUE);
            keys.put(BelnoNorViewModelLookup.getViewModelInstance(), Boolean.TRUE);
            for (Class<?> viewModel : HILT_VIEW_MODELS) {
                keys.put(viewModel.getName(), Boolean.TRUE);
            }
            return LazyClassKeyMap.of(keys);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(this.singletonC);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentC(ActivityC.this, this.fragment);
                }
            };
        }
    }

    /**
     * The fragment component: each fragment's injector sets the trackers and helpers its fragment
     * reads (the view models come from the view model component). A fragment that stays out of the
     * build has no injector here (nor in AppBaseComponent's list) until it compiles.
     */
    private static final class FragmentC extends AppBaseComponent implements TutorialFragmentInjector {
        private final ActivityC activityC;
        private final Fragment fragment;

        FragmentC(ActivityC activityC, Fragment fragment) {
            this.activityC = activityC;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return this.activityC.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectScreen(base.BaseFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.tracking.mitevan.MiteVanTracker miteVanTracker = new app.tracking.mitevan.MiteVanTracker(s.firebaseTracker.get(), s.ratTracker.get());
            if (fragment instanceof jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanEntryConfirmFragment) {
                ((jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanEntryConfirmFragment) fragment).miteVanTrackingService = miteVanTracker;
            } else if (fragment instanceof jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanExitConfirmFragment) {
                ((jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanExitConfirmFragment) fragment).miteVanTrackingService = miteVanTracker;
            } else if (fragment instanceof jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanExitCompletedFragment) {
                ((jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanExitCompletedFragment) fragment).miteVanTrackingService = miteVanTracker;
            } else if (fragment instanceof jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanExitInputFragment) {
                ((jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanExitInputFragment) fragment).miteVanTrackingService = miteVanTracker;
            } else if (fragment instanceof jp.co.valvilio.kc.rakutencardapp.android.pointinfo.view.ui.PointInformationFragment) {
                injectPointInformationFragment((jp.co.valvilio.kc.rakutencardapp.android.pointinfo.view.ui.PointInformationFragment) fragment);
            } else if (fragment instanceof jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanEntryInputFragment) {
                ((jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanEntryInputFragment) fragment).miteVanTrackingService = miteVanTracker;
            } else if (fragment instanceof jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanEntryCompletedFragment) {
                ((jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui.MiteVanEntryCompletedFragment) fragment).miteVanTrackingService = miteVanTracker;
            } else if (fragment instanceof jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui.CampaignFragment) {
                ((jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui.CampaignFragment) fragment).campaignAnalytics = s.campaignAnalytics.get();
            }
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui.CampaignEnteredFragment fragment) {
            fragment.campaignAnalytics = this.activityC.singletonC.campaignAnalytics.get();
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui.CampaignNotEnteredFragment fragment) {
            fragment.campaignAnalytics = this.activityC.singletonC.campaignAnalytics.get();
        }

        @Override
        public void inject(announcement.ui.AnnouncementDialogFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            announcement.ui.TrackingServiceInjector.injectCommonTrackingService(fragment, s.eventTracker.get());
        }

        @Override
        public void injectBankInfoFragment(app.hilt.BankInfoFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.hilt.FragmentInjection.injectTrackingDependency(fragment, new statement2.StatementTracker(s.firebaseTracker.get(), s.ratTracker.get()));
            app.hilt.FragmentInjection.injectHomeTrackingService(fragment, s.homeTrackingService.get());
        }

        @Override
        public void inject(app.fragment.ThemeSettingsFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.fragment.FragmentFieldInjector.injectViewModelFactory(fragment, s.belnoNorTracker.get());
        }

        @Override
        public void bindWebView(jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui.WebViewFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.webview.WebViewInjector.injectHandler(fragment, new tracking.WebViewTrackingService(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void injectCvvValidateFragment(jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayCvvValidateFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.googlepay.inject.CvvValidateFragmentSetter.setFragmentField(fragment, new app.wallet.PaymentEventTracker(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void injectOtpGenerateFragment(jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayOtpGenerateFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.googlePayTrackingService = new app.wallet.PaymentEventTracker(s.firebaseTracker.get(), s.ratTracker.get());
        }

        @Override
        public void injectOtpValidateFragment(jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayOtpValidateFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.googlePayTrackingService = new app.wallet.PaymentEventTracker(s.firebaseTracker.get(), s.ratTracker.get());
        }

        @Override
        public void injectRegisteredFragment(jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayRegisteredFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.googlepay.inject.RegisteredFragmentSetter.setFragmentField(fragment, new app.wallet.PaymentEventTracker(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void injectUnregisteredFragment(jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayUnregisteredFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.googlePayTrackingService = new app.wallet.PaymentEventTracker(s.firebaseTracker.get(), s.ratTracker.get());
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.home.nfc.HomeFragmentServiceInjector.injectCashReAppealHelper(fragment, s.cashingReappealManager.get());
            app.home.nfc.HomeFragmentServiceInjector.injectHomeTrackingService(fragment, s.homeTrackingService.get());
            app.home.nfc.HomeFragmentServiceInjector.injectRevoReAppealHelper(fragment, s.revolvingReappealScheduler.get());
            app.auth.AuthFragmentInjector.setRemoteConfigService(fragment, s.remoteConfigManager.get());
        }

        @Override
        public void injectPanSmsSendingFragment(jp.co.valvilio.kc.rakutencardapp.android.common.view.pan.PanSmsSendingFragment fragment) {
            fragment.panTrackingService = this.activityC.singletonC.cardDisplayTracker.get();
        }

        @Override
        public void injectPanDateOfBirthAndSmsInputFragment(jp.co.valvilio.kc.rakutencardapp.android.common.view.pan.PanDateOfBirthAndSmsInputFragment fragment) {
            fragment.panTrackingService = this.activityC.singletonC.cardDisplayTracker.get();
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.common.view.pan.PanRegistrationCompletedFragment fragment) {
            fragment.panTrackingService = this.activityC.singletonC.cardDisplayTracker.get();
        }

        @Override
        public void onCardSelected(app.home.nfc.HomeServicesFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.homeTrackingService = s.homeTrackingService.get();
        }

        @Override
        public void inject(app.home.nfc.NfcBannerFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.homeTrackingService = s.homeTrackingService.get();
        }

        @Override
        public void attachTo(app.home.nfc.SecurityOptionsFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.home.nfc.HomeTrackingInjector.injectTrackingService(fragment, s.homeTrackingService.get());
        }

        @Override
        public void injectNotificationAppealDialogFragment(app.home.nfc.NotificationAppealDialogFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.homeTrackingService = s.homeTrackingService.get();
        }

        @Override
        public void injectPointInformationFragment(jp.co.valvilio.kc.rakutencardapp.android.pointinfo.view.ui.PointInformationFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.home.nfc.PointInformationFieldInjector.setRemoteConfigService(fragment, s.remoteConfigManager.get());
            fragment.pointInfoTrackingService = new pointinfo.PointInfoTrackingService(s.firebaseTracker.get(), s.ratTracker.get());
        }

        @Override
        public void onCardSelected(app.home.nfc.ReductionPointDialogFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.homeTrackingService = s.homeTrackingService.get();
            fragment.remoteConfigService = s.remoteConfigManager.get();
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.BelrifenMemberRegistrationFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.injection.BelrifenMemberRegistrationMembersInjector.injectDependency(fragment, s.analyticsTracker.get());
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.LoginFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.injection.LoginFragmentMembersInjector.injectDependency(fragment, s.analyticsTracker.get());
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.SecondPasswordFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.injection.SecondPasswordFragmentMembersInjector.injectDependency(fragment, s.analyticsTracker.get());
        }

        @Override
        public void injectView(app.menu.ui.MenuBottomSheetFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.menu.ui.ViewFieldInjector.injectTrackingService(fragment, new app.menu2.MenuTrackingHelper(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void injectMenuFragment(jp.co.valvilio.kc.rakutencardapp.android.menu.view.ui.MenuFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.menu.ui.MenuFragmentFieldInjector.injectMenuPresenter(fragment, s.cashingReappealManager.get());
            app.menu.ui.MenuFragmentFieldInjector.injectMenuTrackingService(fragment, new app.menu2.MenuTrackingHelper(s.firebaseTracker.get(), s.ratTracker.get()));
            app.menu.ui.MenuFragmentFieldInjector.injectRevolvingService(fragment, s.revolvingReappealScheduler.get());
        }

        @Override
        public void injectLogoutDialog(app.menu.ui.MenuLogoutDialogFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.menu.ui.MenuLogoutDialogFieldInjector.injectMenuTrackingService(fragment, new app.menu2.MenuTrackingHelper(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void inject(messagebox.hilt.MessageBoxHomeFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.messageBoxTrackingService = new tracking.MessageBoxTrackingService(s.firebaseTracker.get(), s.ratTracker.get());
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            messagebox.hilt.MessageBoxFragmentInjection.injectMessageBoxTrackingService(fragment, new tracking.MessageBoxTrackingService(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxDetailFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            messagebox.hilt.MessageBoxDetailFragmentInjection.injectMessageBoxTrackingService(fragment, new tracking.MessageBoxTrackingService(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorEntryFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            belnonor.fragment.EntryFragmentFieldSetters.injectPresenter(fragment, s.cashingReappealManager.get());
            belnonor.fragment.EntryFragmentFieldSetters.injectViewModel(fragment, s.cashingAnalyticsTracker.get());
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorConfirmFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            belnonor.fragment.ConfirmFragmentFieldSetters.injectPresenter(fragment, s.cashingReappealManager.get());
            belnonor.fragment.ConfirmFragmentFieldSetters.injectViewModel(fragment, s.cashingAnalyticsTracker.get());
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorPassCodeInputFragment fragment) {
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorCompleteFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            belnonor.fragment.CompleteFragmentFieldSetters.injectViewModel(fragment, s.cashingAnalyticsTracker.get());
        }

        @Override
        public void injectMelreNiaFragment(jp.co.valvilio.kc.rakutencardapp.android.melrenia.view.ui.MelreNiaFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            melrenia.MelreNiaFragmentBinder.injectPaymentTopTracker(fragment, new app.analytics.PaymentTopTracker(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void injectPointUpFragment(jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui.PointUpFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            pointup.view.injection.PointUpFragmentMemberInjectors.injectNcDependency(fragment, s.cashingReappealManager.get());
            pointup.view.injection.PointUpFragmentMemberInjectors.injectUfDependency(fragment, new app.ixravan.IxraVanTracker(s.firebaseTracker.get(), s.ratTracker.get()));
            pointup.view.injection.PointUpFragmentMemberInjectors.injectWcDependency(fragment, s.revolvingReappealScheduler.get());
            app.auth.AuthFragmentInjector.setRemoteConfigService(fragment, s.remoteConfigManager.get());
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingConfirmFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.revolving3.RevolvingConfirmFieldInjector.setEventHandler(fragment, s.revolvingReappealScheduler.get());
            app.revolving3.RevolvingConfirmFieldInjector.setTrackingService(fragment, s.revolvingAnalytics.get());
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingCompleteFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.revolving3.RevolvingCompleteFieldInjector.setTrackingService(fragment, s.revolvingAnalytics.get());
        }

        @Override
        public void inject(jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingInputFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            app.revolving3.RevolvingInputFieldInjector.setEventHandler(fragment, s.revolvingReappealScheduler.get());
            app.revolving3.RevolvingInputFieldInjector.setTrackingService(fragment, s.revolvingAnalytics.get());
        }

        @Override
        public void inject(app.revolving3.RevolvingSortFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.revolvingTrackingService = s.revolvingAnalytics.get();
        }

        @Override
        public void injectSelectCardFragment(jp.co.valvilio.kc.rakutencardapp.android.selectcard.view.SelectCardFragment fragment) {
        }

        @Override
        public void injectSelectCardFragment(selectcard.SelectCardFragment2 fragment) {
            SingletonC s = this.activityC.singletonC;
            selectcard.SelectCardFragmentMembersInjector.injectSettingsTrackingService(fragment, s.belnoNorTracker.get());
        }

        @Override
        public void injectAppInfoFragment(jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.AppInfoFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            settingsui.AppInfoFragmentBinder.injectBelnoNorTracker(fragment, s.belnoNorTracker.get());
        }

        @Override
        public void injectDeviceInfoFragment(jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.DeviceInfoFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            settingsui.DeviceInfoFragmentBinder.injectBelnoNorTracker(fragment, s.belnoNorTracker.get());
        }

        @Override
        public void injectLaunchPreferenceScreenFragment(jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.LaunchPreferenceScreenFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            settingsui.LaunchPreferenceScreenFragmentBinder.injectSettingsTrackingService(fragment, s.belnoNorTracker.get());
        }

        @Override
        public void injectLoginMethodSettingsFragment(jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.LoginMethodSettingsFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            settingsui.LoginMethodSettingsFragmentBinder.injectSettingsTrackingService(fragment, s.belnoNorTracker.get());
        }

        @Override
        public void injectPushNotificationSettingsFragment(jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.PushNotificationSettingsFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            settingsui.PushNotificationSettingsFragmentBinder.injectSettingsRepository(fragment, s.pushNotifier.get());
            settingsui.PushNotificationSettingsFragmentBinder.injectSettingsTrackingService(fragment, s.belnoNorTracker.get());
        }

        @Override
        public void injectSettingsFragment(jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.SettingsFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            settingsui.SettingsFragmentBinder.injectSettingsTrackingService(fragment, s.belnoNorTracker.get());
        }

        @Override
        public void injectFragment(statement.ui.StatementFragment2 fragment) {
            SingletonC s = this.activityC.singletonC;
            statement.ui.StatementTrackingInjector.injectStatementTrackingService(fragment, new statement2.StatementTracker(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void injectFragment(jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui.JalroToFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.statementTrackingService = new statement2.StatementTracker(s.firebaseTracker.get(), s.ratTracker.get());
        }

        @Override
        public void injectFragment(jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui.StatementDetailFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.statementTrackingService = new statement2.StatementTracker(s.firebaseTracker.get(), s.ratTracker.get());
        }

        @Override
        public void injectStatementFragment(jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.ui.StatementFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            statement.ui.StatementFragmentFieldInjector.injectField(fragment, new statement2.StatementTracker(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void injectFilterSheet(statement.ui.StatementPageFragment fragment) {
            SingletonC s = this.activityC.singletonC;
            statement.ui.FilterSheetFieldInjector.injectPrimaryDependency(fragment, s.cashingReappealManager.get());
            statement.ui.FilterSheetFieldInjector.injectSecondaryDependency(fragment, s.revolvingReappealScheduler.get());
            statement.ui.FilterSheetFieldInjector.injectTrackingService(fragment, new statement2.StatementTracker(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void injectPage(statement.ui.StatementPageFragment2 fragment) {
            SingletonC s = this.activityC.singletonC;
            statement.ui.StatementPageFieldInjector.injectTrackingService(fragment, new statement2.StatementTracker(s.firebaseTracker.get(), s.ratTracker.get()));
        }

        @Override
        public void injectFragment(statement.ui.StatementFragment3 fragment) {
            SingletonC s = this.activityC.singletonC;
            fragment.statementTrackingService = new statement2.StatementTracker(s.firebaseTracker.get(), s.ratTracker.get());
        }

        @Override
        public void injectTutorialFragment(TutorialFragment tutorialFragment) {
            SingletonC s = this.activityC.singletonC;
            tutorialFragment.tutorialTrackingService = new TutorialTrackingService(s.firebaseTracker.get(), s.ratTracker.get());
        }
    }

    private static final class ServiceC extends AppBaseService {
        private final SingletonC singletonC;

        ServiceC(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public void inject(RakutenCardMessagingService service) {
            ServiceFieldInjector.injectPushNotification(service, this.singletonC.pushNotifier.get());
            ServiceFieldInjector.injectPushNotificationPreferenceHelper(service, this.singletonC.pushTokenManager.get());
        }
    }

    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonC singletonC;

        ViewModelCBuilder(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelC(this.singletonC);
        }
    }

    /**
     * The view models that Hilt creates, by class, with their providers.
     */
    private static final class ViewModelC extends AppBaseReceiver {
        private final SingletonC singletonC;

        ViewModelC(SingletonC singletonC) {
            this.singletonC = singletonC;
        }

        private ViewModel sharedViewModel() {
            SingletonC s = this.singletonC;
            jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel viewModel = SharedViewModelFactory.createSharedViewModel(
                    s.authPreferences.get(), s.appPreferences.get(), s.homeRepository.get(), s.securePreferences.get(), s.authRepository.get(),
                    s.miteVanRepository.get(), s.belnoNorRepository.get(), s.menuRepository.get(), s.pushRepository.get(), s.panRepository.get(), s.cashingReappealManager.get(),
                    s.revolvingReappealScheduler.get(), s.cardListRepository.get(), s.remoteConfigManager.get(), s.analyticsTracker.get(), s.eventTracker.get(),
                    s.deepLinkHandler.get(), s.appLinkHandler.get(), s.resultCodeSet.get(), s.dispatcherIO.get(), s.pushTokenManager.get(),
                    s.dialogResultCodes.get(), s.application.get());
            ViewModelInjector.injectFields(viewModel, s.topBannerTracker.get());
            return viewModel;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<String, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(SharedViewModelClassLookup.getSharedViewModelClass(), this::sharedViewModel);
            viewModels.put(WebViewViewModelClassLookup.getWebViewViewModelClass(),
                    () -> new WebViewViewModel(this.singletonC.appPreferences.get(), this.singletonC.application.get()));
            SingletonC s = this.singletonC;
            viewModels.put(BelnoNorViewModelLookup.getViewModelInstance(), () -> BelnoNorViewModelFactory.createViewModel(s.belnoNorRepository.get(),
                    s.campaignRepository.get(), s.campaignCodeChecker.get(), s.dispatcherIO.get(), s.resultCodeSet.get(), s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(HomeViewModel.class.getName(), () -> HomeViewModelFactory.create(s.homeScreenRepository.get(), s.panRepository.get(), s.homeRepository.get(),
                    s.securePreferences.get(), s.authPreferences.get(), new CustomerMeasuresPreferences(s.appPreferences.get()), s.appPreferences.get(),
                    s.pushTokenManager.get(), s.homeTrackingService.get(), s.resultCodeSet.get(), s.dialogResultCodes.get(), s.dispatcherIO.get(), s.application.get()));
            viewModels.put(NotificationAppealDialogViewModel.class.getName(), () -> NotificationAppealDialogViewModelFactory.create(s.pushTokenManager.get(),
                    s.pushRepository.get(), s.dispatcherIO.get(), s.application.get()));
            viewModels.put(ReductionPointDialogViewModel.class.getName(), () -> ReductionPointDialogViewModelFactory.create(s.application.get()));
            viewModels.put(PointUpViewModel.class.getName(), () -> PointUpViewModelFactory.create(s.application.get(), s.homeRepository.get()));
            viewModels.put(PointInformationViewModel.class.getName(), () -> new PointInformationViewModel(s.pointInfoRepository.get(), s.resultCodeSet.get(),
                    s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(CampaignViewModel.class.getName(), () -> CampaignViewModelFactory.createCampaignViewModel(s.campaignRepository.get(), s.homeRepository.get(),
                    s.campaignCodeChecker.get(), s.appPreferences.get(), s.dialogResultCodes.get(), s.dispatcherIO.get(), s.application.get()));
            viewModels.put(MelreNiaViewModel.class.getName(), () -> MelreNiaViewModelFactory.createMelreNiaViewModel(s.application.get()));
            viewModels.put(LoginViewModel.class.getName(), () -> LoginViewModelFactory.create(s.privacyPolicyRepository.get(), s.authRepository.get(), s.authPreferences.get(),
                    new ServiceExpandPreferences(s.appPreferences.get()), s.resultCodeSet.get(), s.appDatabase.get(), s.analyticsTracker.get(),
                    s.loginModule.provideResultCodes(s.resultCodeSet.get()), s.loginModule.provideSecondaryResultCodes(s.resultCodeSet.get()),
                    s.loginModule.provideCombinedResultCodes(s.resultCodeSet.get(), s.dialogResultCodes.get()), s.dispatcherIO.get(), s.application.get()));
            viewModels.put(SecondPasswordViewModel.class.getName(), () -> SecondPasswordViewModelFactory.create(s.authRepository.get(), s.authPreferences.get(),
                    s.appDatabase.get(), s.analyticsTracker.get(), s.resultCodeSet.get(), s.loginModule.provideSecondaryResultCodes(s.resultCodeSet.get()),
                    s.dialogResultCodes.get(), s.dispatcherIO.get(), s.application.get()));
            viewModels.put(BelrifenMemberRegistrationViewModel.class.getName(), () -> BelrifenMemberRegistrationViewModelFactory.create(s.dispatcherIO.get(), s.application.get()));
            viewModels.put(DeviceInfoViewModel.class.getName(), () -> DeviceInfoViewModelFactory.createDeviceInfoViewModel(s.application.get(), s.pushTokenManager.get()));
            viewModels.put(LaunchPreferenceScreenViewModel.class.getName(), () -> LaunchPreferenceScreenViewModelFactory.createLaunchPreferenceScreenViewModel(s.appPreferences.get(),
                    s.eventTracker.get(), s.application.get()));
            viewModels.put(LoginMethodSettingsViewModel.class.getName(), () -> LoginMethodSettingsViewModelFactory.createLoginMethodSettingsViewModel(s.authPreferences.get(),
                    s.authRepository.get(), s.dialogResultCodes.get(), s.dispatcherIO.get(), s.application.get()));
            viewModels.put(SelectCardViewModel.class.getName(), () -> new SelectCardViewModel(s.cardListRepository.get(), s.dialogResultCodes.get(),
                    s.dispatcherIO.get(), s.application.get()));
            viewModels.put(PushNotificationSettingsViewModel.class.getName(), () -> {
                PushNotificationSettingsViewModel viewModel = PushNotificationSettingsViewModelFactory.createPushNotificationSettingsViewModel(
                        s.pushRepository.get(), s.dispatcherIO.get(), s.application.get());
                app.viewmodel.factories.PushNotificationSettingsViewModelInjector.injectDependency(viewModel, s.pushTokenManager.get());
                return viewModel;
            });
            viewModels.put(SettingsViewModel.class.getName(), () -> {
                SettingsViewModel viewModel = SettingsViewModelFactory.createSettingsViewModel(s.authRepository.get(), s.pushRepository.get(),
                        s.authPreferences.get(), s.dialogResultCodes.get(), s.dialogResultCodes.get(), s.dispatcherIO.get(), s.application.get());
                app.viewmodel.factories.SettingsViewModelInjector.injectDependency(viewModel, s.pushTokenManager.get());
                return viewModel;
            });
            // The menu and the message box (the latter shared across the message box graph).
            viewModels.put(jp.co.valvilio.kc.rakutencardapp.android.menu.viewmodel.MenuViewModel.class.getName(), () -> {
                jp.co.valvilio.kc.rakutencardapp.android.menu.viewmodel.MenuViewModel viewModel = app.viewmodel.MenuViewModelFactory.create(
                        s.homeRepository.get(), s.menuRepository.get(), s.dispatcherIO.get(), new ServiceExpandPreferences(s.appPreferences.get()),
                        s.resultCodeSet.get(), s.dialogResultCodes.get(), s.application.get());
                ViewModelInjector.injectFields(viewModel, s.topBannerTracker.get());
                return viewModel;
            });
            viewModels.put(jp.co.valvilio.kc.rakutencardapp.android.messagebox.viewmodel.MessageBoxViewModel.class.getName(), () -> app.viewmodel.MessageBoxViewModelFactory.create(
                    new app.messagebox.api.MessageBoxRepository(new messagebox.MessageBoxApiProvider().createMessageBoxApi(s.retrofit.get()), s.messageBoxReadDao.get()),
                    s.remoteConfigManager.get(), s.dialogResultCodes.get(), s.dispatcherIO.get(), s.application.get()));
            viewModels.put(jp.co.valvilio.kc.rakutencardapp.android.autorevo.viewmodel.MiteVanViewModel.class.getName(), () -> new jp.co.valvilio.kc.rakutencardapp.android.autorevo.viewmodel.MiteVanViewModel(
                    s.miteVanRepository.get(), s.campaignRepository.get(), s.campaignCodeChecker.get(), s.dispatcherIO.get(), s.resultCodeSet.get(),
                    s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(RevolvingInputViewModel.class.getName(), () -> RevolvingInputFactory.createInputViewModel(s.revolvingRepository.get(), s.revolvingAssistRepository.get(),
                    s.campaignRepository.get(), new RevolvingPreferences(s.appPreferences.get()), s.campaignCodeChecker.get(), s.resultCodeSet.get(),
                    s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(RevolvingConfirmViewModel.class.getName(), () -> RevolvingConfirmFactory.createConfirmViewModel(s.resultCodeSet.get(), s.dialogResultCodes.get(),
                    s.application.get()));
            viewModels.put(RevolvingCompleteViewModel.class.getName(), () -> RevolvingCompleteFactory.createCompleteViewModel(s.revolvingRegisterRepository.get(),
                    s.revolvingAnalytics.get(), s.resultCodeSet.get(), s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(GooglePayViewModel.class.getName(), () -> GooglePayViewModelFactory.createViewModel(s.paymentRepository.get(), s.dispatcherIO.get(),
                    s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(GooglePayRegisteredViewModel.class.getName(), () -> GooglePayRegisteredViewModelFactory.createViewModel(s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(GooglePayUnregisteredViewModel.class.getName(), () -> GooglePayUnregisteredViewModelFactory.createViewModel(s.paymentRepository.get(),
                    s.appPreferences.get(), s.dialogResultCodes.get(), s.dispatcherIO.get(), s.application.get()));
            viewModels.put(GooglePayOtpGenerateViewModel.class.getName(), () -> GooglePayOtpGenerateViewModelFactory.createViewModel(s.paymentRepository.get(),
                    s.dispatcherIO.get(), s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(GooglePayOtpValidateViewModel.class.getName(), () -> GooglePayOtpValidateViewModelFactory.createViewModel(s.paymentRepository.get(),
                    s.dispatcherIO.get(), s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(GooglePayCvvValidateViewModel.class.getName(), () -> GooglePayCvvValidateViewModelFactory.createViewModel(s.paymentRepository.get(),
                    s.dispatcherIO.get(), s.application.get(), s.dialogResultCodes.get()));
            // The statements graph's view model and its screens' own.
            viewModels.put(StatementViewModel.class.getName(), () -> new StatementViewModel(s.statementRepository.get(), s.homeRepository.get(), s.appPreferences.get(),
                    new statement2.StatementTracker(s.firebaseTracker.get(), s.ratTracker.get()), s.dialogResultCodes.get(), s.resultCodeSet.get(), s.dispatcherIO.get(),
                    s.application.get()));
            viewModels.put(StatementDetailViewModel.class.getName(), () -> new StatementDetailViewModel(s.statementRepository.get(), s.dispatcherIO.get(),
                    s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementPageViewModel.class.getName(),
                    () -> new jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementPageViewModel(s.statementRepository.get(), s.appPreferences.get(),
                            s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(JalroToViewModel.class.getName(), () -> new JalroToViewModel(s.statementRepository.get(), s.application.get()));
            viewModels.put(MelreNiaServiceViewModel.class.getName(), () -> new MelreNiaServiceViewModel(s.application.get()));
            viewModels.put(jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.pan.PanSmsSendingViewModel.class.getName(),
                    () -> new jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.pan.PanSmsSendingViewModel(s.panRepository.get(), s.dispatcherIO.get(),
                            s.dialogResultCodes.get(), s.application.get()));
            viewModels.put(jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.pan.PanDateOfBirthAndSmsInputViewModel.class.getName(),
                    () -> new jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.pan.PanDateOfBirthAndSmsInputViewModel(s.pushTokenManager.get(), s.panRepository.get(),
                            s.cardDisplayTracker.get(), s.dispatcherIO.get(), s.dialogResultCodes.get(), s.application.get()));
            // Every view model on the app's base gets the base's injected top banner field.
            viewModels.replaceAll((name, provider) -> () -> {
                ViewModel viewModel = provider.get();
                if (viewModel instanceof jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel) {
                    ViewModelInjector.injectFields((jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel) viewModel, s.topBannerTracker.get());
                }
                return viewModel;
            });
            return LazyClassKeyMap.of(viewModels);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}

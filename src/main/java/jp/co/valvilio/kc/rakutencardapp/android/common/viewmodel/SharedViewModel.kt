package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.applink.AppLinkHandler
import app.resultdialog.DialogState
import app.login.AnalyticsTracker
import app.login.AuthPreferences
import app.login.BiometricSupport
import app.login.LoginMethod
import mitevan.MiteVanRepository
import cardlist.CardListRepository
import jp.co.valvilio.kc.rakutencardapp.android.selectcard.model.data.CardDataList
import cashing.reappeal.CashingReappealManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.datetime.DateTime
import app.datetime.DateTimeUtils
import app.util.date.DateUtils
import openview.deeplink.DeepLinkHandler
import deviceinfo.DeviceInfo
import app.remoteconfig.EventTracker
import app.remoteconfig.RemoteConfigManager
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.MiteVanPaymentStatusData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.announcement.AnnouncementData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.campaignbadge.CampaignBadgeData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.EmergencyBanner
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HomeMessageBox
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.BirthYearData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanGetCardInformationRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushOsPermissionRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushPermissionRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.sso.SsoLoginData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiResponse
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardInfo
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcServiceDetail
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeTotalReductionPoint
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.OneAppBanner
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuCardMakingServicesData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuFileResponseData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuLogoutDisplayData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.launch.LaunchType
import app.auth2.AuthRepository
import auth.AuthState
import app.menu.MenuRepository
import belnonor.BelnoNorRepository
import model.cell.GooglePayStatus
import push.message.PushMessage
import app.prefs.AppPreferences
import app.prefs.SecurePreferences
import app.notification.PushTokenManager
import app.quickaccess.HeaderQuickAccessItem
import app.quickaccess.LoadState
import app.quickaccess.QuickAccessType
import card.api.HomeRepository
import card.api.PanRepository
import card.api.PushRepository
import errors.ResultCodeSet
import app.revolving2.RevolvingReappealScheduler
import state.NavigationTarget
import app.screen.Resource
import app.nav.MainTab
import theme.ThemeType
import app.util.ApiUtils
import app.util.Hasher
import app.util.Logger
import app.util.ResourceHelper
import app.wallet.WalletInstallChecker
import java.util.UUID
import jp.co.renvelia.card_app.android.common.constants.AppConstants

/**
 * Shared ViewModel that manages global application state across multiple screens.
 *
 * This ViewModel provides:
 * - Login state management (LiveData)
 * - Progress indication state (LiveData)
 * - Header, card and quick access state (LiveData)
 * - Runtime error messages (LiveData)
 */
class SharedViewModel(
    private val authenticationPreferenceHelper: AuthPreferences,
    private val sharedPreferenceHelper: AppPreferences,
    private val commonRepository: HomeRepository,
    private val encryptedSharedPrefs: SecurePreferences,
    private val loginRepository: AuthRepository,
    private val miteVanRepository: MiteVanRepository,
    private val belnoNorRepository: BelnoNorRepository,
    private val menuRepository: MenuRepository,
    private val pushPermissionRepository: PushRepository,
    private val panRepository: PanRepository,
    private val cashReAppealHelper: CashingReappealManager,
    private val revoReAppealHelper: RevolvingReappealScheduler,
    private val cardListRepository: CardListRepository,
    private val remoteConfigService: RemoteConfigManager,
    private val loginTrackingService: AnalyticsTracker,
    private val commonTrackingService: EventTracker,
    private val deepLink: DeepLinkHandler,
    @get:JvmName("appLink") val appLink: AppLinkHandler,
    private val resultCodeSet: ResultCodeSet,
    private val dispatcherIO: CoroutineDispatcher,
    private val pushNotificationPreferenceHelper: PushTokenManager,
    private val dialogResultCode: List<String>,
    application: RakutenCardApplication
) : BaseViewModel(application, commonDialogResultCode = dialogResultCode) {
    private var cardList: List<CardData>? = null
    private var campaignBadgeShown: Boolean = false

    companion object {
        private val TAG: String = SharedViewModel::class.simpleName!!

        const val QUICK_ACCESS_SETTING_LENGTH: Int = 6
        const val PQ_KEY_CARD_ID: String = "cardId"
        const val PQ_KEY_DEVICE_ID: String = "deviceId"
    }

    private var navigationTarget: NavigationTarget? = null
    private var loginType: LoginMethod? = null
    private var navigationId: Int? = null
    private var pendingScreen: String? = null

    @get:JvmName("totalReductionPoint") @set:JvmName("totalReductionPoint") var totalReductionPoint: HomeTotalReductionPoint? = null
    private var householdEnabled: Boolean = false
    @get:JvmName("homeCardInfo") @set:JvmName("homeCardInfo") var homeCardInfo: HomeCardInfo? = null
    @get:JvmName("oneAppBanner") @set:JvmName("oneAppBanner") var oneAppBanner: OneAppBanner? = null

    private var loggedIn: Boolean = false
    @get:JvmName("savedBundle") @set:JvmName("savedBundle") var savedBundle: Bundle? = null

    private var settings: PushMessage? = null
    private var appLinkBundle: Bundle? = null
    @get:JvmName("cardMakingServices") @set:JvmName("cardMakingServices") var cardMakingServices: MenuCardMakingServicesData? = null
    private var logoutDisplay: MenuLogoutDisplayData? = null
    private var lastDisplayDate: String? = null

    private var biometricReady: Boolean = false
    @get:JvmName("serviceList") @set:JvmName("serviceList") var serviceList: List<HeaderQuickAccessItem>? = null
    /** Birth years the card-number service's status check offers for its registration's birth date. */
    var panBirthYearList: List<BirthYearData>? = null
    private var campaignFlag: Boolean = false

    private val themeLiveData = MutableLiveData<ThemeType>().apply {
        value = sharedPreferenceHelper.getColorTheme()
    }

    private val progressVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    private val loginState = MutableLiveData<Resource<AuthState>>()

    private val hiddenScreenFlags = LinkedHashSet<Int>()

    private val errorMessage = MutableLiveData<Resource<String>>()

    val headerData = MutableLiveData<HeaderData?>()

    /** The emergency banner shown above the current tab's screen. */
    val emergencyBannerLive = MutableLiveData<EmergencyBanner?>()

    val loadingState: MutableLiveData<Resource<LoadState>> = MutableLiveData()
    @get:JvmName("visibilityFlag") val visibilityFlag: MutableLiveData<Boolean> = MutableLiveData(true)
    private val bannerItems: MutableLiveData<List<HeaderQuickAccessItem>> = MutableLiveData()
    private val bannerGroups = ArrayList<List<HeaderQuickAccessItem>>()

    /** Number of quick access items collected before a group is closed. */
    private val groupSize: Int = 8

    private val needCardSelectionState = MutableLiveData<Resource<Boolean>>()

    private var commonResponse: CommonApiResponse = CommonApiResponse()

    private val ixraVanState: MutableLiveData<Int> = MutableLiveData()
    private val badgeCountState: MutableLiveData<Int> = MutableLiveData()

    private var firstLaunch: Boolean = true

    private val messageCountState: MutableLiveData<Int> = MutableLiveData()
    @get:JvmName("cardData") val cardData: MutableLiveData<CardData?> = MutableLiveData()

    private val belnoNorState: MutableLiveData<Resource<*>> = MutableLiveData()
    private val belnoNorBlockedState: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    private var screenName: String? = ""
    private val miteVanState: MutableLiveData<Resource<MiteVanPaymentStatusData?>> =
        MutableLiveData()
    private val displayFlag: MutableLiveData<Boolean> = MutableLiveData(true)
    private val logoutDisplayState: MutableLiveData<Resource<MenuLogoutDisplayData?>> =
        MutableLiveData()

    private val announcementState: MutableLiveData<AnnouncementData?> = MutableLiveData()
    private var mobilePhoneNo: String = ""
    private val panCardInfoState: MutableLiveData<Resource<*>> = MutableLiveData()
    private val campaignBadgeState = MutableLiveData<Boolean>()

    /** Re-evaluates the shop point flag whenever card data, remote config or header data changes. */
    private val mediator: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(getCardData()) { value = showIxraVanFlag() }
        addSource(remoteConfigService.getConfigUpdates()) { value = showIxraVanFlag() }
        addSource(getHeaderDataLive()) { value = showIxraVanFlag() }
    }

    private fun currentUserHash(): String {
        return authenticationPreferenceHelper.getUserHash() ?: ""
    }

    private fun currentTabName(): String = getTabType().getCode()

    private fun isHouseholdIconEnabled(): Boolean =
        remoteConfigService.getBoolean("quick_access_household_icon_display")

    private fun formatBannerKey(banner: EmergencyBanner): String =
        "${banner.bannerNumber}-${banner.displayTargetTab}"

    /** Returns true when the given date lies seven or more days before today. */
    private fun isSevenDaysOrOlder(date: DateTime): Boolean {
        val sevenDaysAgo = DateTime()
        sevenDaysAgo.startOfDay()
        sevenDaysAgo.addDays(-7)
        return date.compareTo(sevenDaysAgo) <= 0
    }

    private fun isAppLockEnabled(): Boolean = false

    private fun canAutoLogin(): Boolean {
        var result = false
        if (authenticationPreferenceHelper.isAutoLoginEnabled()) {
            if (!authenticationPreferenceHelper.getAccessToken().isNullOrEmpty() &&
                !authenticationPreferenceHelper.getRefreshToken().isNullOrEmpty() &&
                !authenticationPreferenceHelper.getUserHash().isNullOrEmpty()
            ) {
                result = true
            }
        }
        Logger.logDebugWithTag(TAG, result.toString())
        return result
    }

    private fun isCardTypeSupported(): Boolean {
        val data = headerData.value
        val headerResult = data?.getCardData()?.let { ApiUtils.isBusinessCard(it.getCardType()) } ?: false
        val card = cardData.value
        return (if (card != null) ApiUtils.isBusinessCard(card.getCardType()) else headerResult) &&
            isLoginSuccess()
    }

    private fun collectBannerItems(quickAccessSetting: String, items: MutableList<HeaderQuickAccessItem>) {
        val codes = quickAccessSetting.filter { it != '0' }
        for (c in codes) {
            val type = QuickAccessType.companion.fromCode(c.toString().toInt())
            if (type != null) {
                val isSelected: Boolean = quickAccessSetting.contains(type.getCode().toString())
                val item = HeaderQuickAccessItem.companion.createForType(type, isSelected, null)
                if (!isSelected) continue
                if (type == QuickAccessType.HOUSEHOLD_ACCOUNT && !householdEnabled) continue
                items.add(item)
            }
        }
    }

    private fun collectBannerGroups(
        quickAccessSetting: String,
        items: MutableList<HeaderQuickAccessItem>,
        group: MutableList<HeaderQuickAccessItem>
    ) {
        var groupCount: Int = 0
        for (code in quickAccessSetting.indices) {
            val type = QuickAccessType.companion.fromCode(code)
            if (type != null) {
                val item = HeaderQuickAccessItem.companion.createForType(
                    type,
                    quickAccessSetting.contains(type.getCode().toString()), null
                )
                if (type != QuickAccessType.HOUSEHOLD_ACCOUNT || householdEnabled) {
                    group.add(item)
                }
                if (code == 0) items.add(item)
                if (groupCount == groupSize || code == quickAccessSetting.length - 1) {
                    val groupCopy = ArrayList<HeaderQuickAccessItem>()
                    groupCopy.addAll(group)
                    bannerGroups.add(groupCopy)
                    group.clear()
                    groupCount = 0
                }
                groupCount++
            }
        }
    }

    private fun applyHeaderData(data: HeaderData) {
        headerData.postValue(data)
        commonResponse = CommonApiResponse(
            null, data.getUserHash(), data.getSecondPwdRegisteredFlag(), data.getSkipSecondPwdFlag(), null, null, data.getWebMemberIdHash()
        )
        if (data.getNeedCardSelectionFlag() == "1") {
            postNeedCardSelection(true)
        } else {
            val cardId = data.getCardData()?.getCardId()
            if (cardId != null) {
                encryptedSharedPrefs.putString(PQ_KEY_CARD_ID, cardId)
            }
        }
        loadingState.postValue(Resource(LoadState.LOADED))
    }

    private fun clearSession() {
        authenticationPreferenceHelper.clear()
        loginState.postValue(Resource(AuthState.LOGGED_OUT))
        cardData.postValue(null)
        headerData.postValue(null)
        campaignBadgeShown = false
        cardList = null
    }

    private fun padQuickAccessSetting(setting: String): String {
        var padded = setting
        while (padded.length < QUICK_ACCESS_SETTING_LENGTH) {
            padded += "0"
        }
        return padded
    }

    private fun readMessageIds(): List<String> {
        val cardId = getCardId()
        if (cardId != null) {
            return commonRepository.getReadItems(cardId) as List<String>
        }
        return ArrayList()
    }

    private fun getAnnouncementDisplayDateMap(): Map<String, String>? {
        val json = sharedPreferenceHelper.getAnnouncementDisplayDate() ?: return null
        val type = object : TypeToken<Map<String, String>>() {}.type
        return ApiUtils.fromJsonType(json, type) as Map<String, String>?
    }

    /** Stores the login method according to whether biometric login can be used. */
    private fun updateLoginMethod() {
        val loginMethod =
            if (BiometricSupport.canUseBiometricLogin(context)) LoginMethod.BIOMETRIC_LOGIN
            else LoginMethod.MANUAL_LOGIN
        authenticationPreferenceHelper.setAuthenticationMethod(loginMethod)
    }

    private fun ixraVanVersion(): Int =
        encryptedSharedPrefs.getInt(currentUserHash() + "ixraVanNew")

    /** Counts new, unread message boxes whose start date is within the display period. */
    private fun countMessageBoxes(boxes: List<HomeMessageBox>?): Int {
        val readIds = readMessageIds()
        return boxes?.count { box ->
            box.getNewerFlag() == "1" &&
                !readIds.contains(box.getMessageBoxId()) &&
                DateUtils.isWithinTwoWeeks(box.getStartDate())
        } ?: 0
    }

    /** Returns the live data for the currently selected card. */
    fun getCardData(): LiveData<CardData?> = cardData

    /** Sets the card making services menu data. */
    fun setCardMakingServices(cardMakingServices: MenuCardMakingServicesData?) {
        this.cardMakingServices = cardMakingServices
    }

    /** Returns the home screen card information. */
    fun getHomeCardInfo(): HomeCardInfo? = homeCardInfo

    /** Returns the live data for the login state. */
    fun getLoginState(): LiveData<Resource<AuthState>> = loginState

    /** Persists the active card ID and sets the new card data. */
    fun updateCard(card: CardData) {
        val cardId = card.getCardId()
        if (cardId != null) authenticationPreferenceHelper.setCardId(cardId)
        cardData.value = card
    }

    /** Returns whether card ID, access token and refresh token are all stored. */
    fun hasCardIdAndTokens(): Boolean {
        val cardId = authenticationPreferenceHelper.getCardId()
        val accessToken = authenticationPreferenceHelper.getAccessToken()
        val refreshToken = authenticationPreferenceHelper.getRefreshToken()
        return !cardId.isNullOrEmpty() && !accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()
    }

    /** Sets the home screen card information. */
    fun setHomeCardInfo(homeCardInfo: HomeCardInfo?) {
        this.homeCardInfo = homeCardInfo
    }

    /** Returns the saved deep link bundle. */
    fun getSavedBundle(): Bundle? = savedBundle

    /** Returns whether access token, refresh token and user hash are all stored. */
    fun hasCredentials(): Boolean {
        val accessToken = authenticationPreferenceHelper.getAccessToken()
        Logger.logDebugWithTag(TAG, "accessToken: " + if (accessToken.isNullOrEmpty()) "empty" else "present")
        Logger.logDebugWithTag(
            TAG,
            "refreshToken: " + if (authenticationPreferenceHelper.getRefreshToken().isNullOrEmpty()) "empty" else "present"
        )
        Logger.logDebugWithTag(TAG, "userHash: " + authenticationPreferenceHelper.getUserHash())
        return !authenticationPreferenceHelper.getAccessToken().isNullOrEmpty() &&
            !authenticationPreferenceHelper.getRefreshToken().isNullOrEmpty() &&
            !authenticationPreferenceHelper.getUserHash().isNullOrEmpty()
    }

    /** Stores the deep link bundle if it is a deep link. */
    fun setSavedBundle(bundle: Bundle?) {
        if (deepLink.isDeepLink(bundle)) savedBundle = bundle
    }

    /** Returns or generates the unique device identifier, persisted across launches. */
    fun getDeviceId(): String {
        var deviceId = encryptedSharedPrefs.getString(PQ_KEY_DEVICE_ID)
        if (deviceId.isNullOrEmpty()) {
            val uuid = UUID.randomUUID().toString()
            deviceId = Hasher.hash(Hasher.Algorithm.SHA256, uuid)
            encryptedSharedPrefs.putString(PQ_KEY_DEVICE_ID, deviceId!!)
        }
        return deviceId
    }

    /** Returns true only on the first call after each new calendar day, enabling once-per-day branches. */
    fun consumeFirstLaunch(): Boolean {
        val storedDate = lastDisplayDate
        val isNewDay = storedDate == null || (
            DateTimeUtils.parseYearMonthDay(storedDate) != DateTime().apply { startOfDay() }
            )
        if (isNewDay) {
            lastDisplayDate = DateTimeUtils.formatWithPattern(
                DateTimeUtils.DateFormatPattern.YYYY_MM_DD_SLASH,
                DateTime().apply { startOfDay() }
            )
        }
        return isNewDay
    }

    /** Records the dismissal state of a banner: for one day, or for good when permanent is true. */
    fun saveBannerDismissal(banner: EmergencyBanner, permanent: Boolean) {
        val key = formatBannerKey(banner)
        val expiry = if (permanent) -1L else System.currentTimeMillis() + AppConstants.ONE_DAY_MILLIS
        sharedPreferenceHelper.putLong(key, expiry)
    }

    /** Returns the live data for the message count. */
    fun getMessageCountLive(): LiveData<Int> = messageCountState

    /** Returns whether the given screen flag is registered. */
    fun hasScreenFlag(screenFlag: Int): Boolean = hiddenScreenFlags.contains(screenFlag)

    /** Sets the cashback or total reduction point data. */
    fun setTotalReductionPoint(point: HomeTotalReductionPoint?) {
        totalReductionPoint = point
    }

    /** Updates the message count from the given header data. */
    fun updateMessageCount(count: Int, headerData: HeaderData) {
        viewModelScope.launch(dispatcherIO) {
            messageCountState.postValue(count + countMessages(data = headerData))
        }
    }

    /** Updates the logged-in flag. */
    fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
    }

    /** Sets the current screen name. */
    fun setScreenName(name: String?) {
        screenName = name
    }

    /** Returns the Google Pay services of the current home card info. */
    fun getGooglePayServiceList(): List<HomeNfcServiceDetail> {
        val payInstalled = DeviceInfo.isPayInstalled(context)
        val details = if (payInstalled) {
            homeCardInfo?.getNfcServiceDetails()?.getInstalledList()
        } else {
            homeCardInfo?.getNfcServiceDetails()?.getNotInstalledList()
        }
        val list = ArrayList<HomeNfcServiceDetail>()
        if (details != null) {
            for (detail in details) {
                if ((detail as HomeNfcServiceDetail).getDisplayKey() == GooglePayStatus.GOOGLE_PAY_REGISTERED.getCode() ||
                    detail.getDisplayKey() == GooglePayStatus.GOOGLE_PAY_UNREGISTERED.getCode()
                ) {
                    list.add(detail)
                }
            }
        }
        return list
    }

    /** Returns the visibility flag live data. */
    fun getVisibilityFlag(): MutableLiveData<Boolean> = visibilityFlag

    /** Persists the user's always-launch screen preference. */
    fun saveLaunchFlag(flag: String) {
        sharedPreferenceHelper.setKeyAlwaysLaunch(flag)
    }

    /** Returns the live data for the header data. */
    fun getHeaderDataLive(): LiveData<HeaderData?> = headerData

    /** Returns the logged-in flag. */
    fun isLoggedIn(): Boolean = loggedIn

    /** Marks whether the device currently supports and has biometric login registered. */
    fun setBiometricReady(ready: Boolean) {
        biometricReady = ready
    }

    /**
     * Fetches the header data and rebuilds the quick access items.
     */
    fun fetchCardInfo() {
        loadingState.postValue(Resource(LoadState.LOADING))
        householdEnabled = isHouseholdIconEnabled()
        loadBanners()
        viewModelScope.launch(dispatcherIO) {
            when (val result = commonRepository.getHeader(
                sharedPreferenceHelper.getLatestCardInfoAcquisitionFlag()
            )) {
                is ResultData.Success -> {
                    sharedPreferenceHelper.setLatestCardInfoAcquisitionFlag("0")
                    applyHeaderData(result.data as HeaderData)
                }

                is ResultData.Error -> {
                    Logger.logDebugWithTag(TAG, "error: ${result.error}")
                    if (result.error.code != resultCodeSet.getUnusedCode() &&
                        result.error.code != resultCodeSet.getLoginCode()
                    ) {
                        setErrorCode(result.error)
                    } else {
                        (result.response as HeaderData?)?.let {
                            applyHeaderData(it)
                        }
                    }
                    loadingState.postValue(Resource(LoadState.ERROR))
                }
            }
        }
    }

    /** Returns the live data for the progress indicator. */
    fun getProgressVisible(): LiveData<Boolean> = progressVisible

    /** Sets the logout display data. */
    fun setLogoutDisplay(logoutDisplay: MenuLogoutDisplayData?) {
        this.logoutDisplay = logoutDisplay
    }

    /** Returns the live data for the header loading state. */
    fun getLoadingStateLive(): LiveData<Resource<LoadState>> = loadingState

    /** Returns whether biometric login is ready and is the stored login method. */
    fun isBiometricLoginReady(): Boolean {
        val loginMethod = authenticationPreferenceHelper.getAuthenticationMethod()
        return biometricReady && loginMethod == LoginMethod.BIOMETRIC_LOGIN
    }

    /** Updates the notification badge count. */
    fun setBadgeCount(count: Int) {
        badgeCountState.postValue(count)
    }

    /** Returns the current cashback or total reduction point data. */
    fun getTotalReductionPoint(): HomeTotalReductionPoint? = totalReductionPoint

    /** Returns the display flag live data. */
    fun getDisplayFlag(): MutableLiveData<Boolean> = displayFlag

    /** Notifies on the main thread whether card selection is needed. */
    fun postNeedCardSelection(needCardSelection: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            needCardSelectionState.value = Resource(needCardSelection)
        }
    }

    /** Returns the current screen name. */
    fun getScreenName(): String? = screenName

    /** Returns the live data telling whether card selection is needed. */
    fun getNeedCardSelectionLive(): LiveData<Resource<Boolean>> = needCardSelectionState

    /** Updates the bottom banner state. */
    fun setOneAppBanner(oneAppBanner: OneAppBanner?) {
        this.oneAppBanner = oneAppBanner
    }

    /** Returns the last saved tab type. */
    fun getTabType(): MainTab = MainTab.fromCode(
        sharedPreferenceHelper.getKeyLastSavedScreenTab()
    )

    /** Returns whether this is the first call and resets the flag. */
    fun resetFirstLaunch(): Boolean {
        val wasFirstLaunch = firstLaunch
        firstLaunch = false
        return wasFirstLaunch
    }

    /** Sets the list of enabled service items in the header. */
    fun setServiceList(serviceList: List<HeaderQuickAccessItem>?) {
        this.serviceList = serviceList
    }

    /** Returns the user's always-launch screen preference. */
    fun getKeyAlwaysLaunch(): String? = sharedPreferenceHelper.getKeyAlwaysLaunch()

    /** Sets the mobile phone number for the current session. */
    fun setMobilePhoneNo(mobilePhoneNo: String) {
        this.mobilePhoneNo = mobilePhoneNo
    }

    /** Resolves the navigation destination ID based on the stored launch type preference. */
    fun resolveNavigationId(): Int? {
        val alwaysLaunch = sharedPreferenceHelper.getKeyAlwaysLaunch()
        val target = if (alwaysLaunch != null) LaunchType.fromKey(alwaysLaunch) else null
        return when (target) {
            LaunchType.LAUNCH_HOME -> R.id.navigation_home
            LaunchType.LAUNCH_STATEMENT -> R.id.navigation_statement
            LaunchType.LAUNCH_LAST_OPENED ->
                MainTab.fromCode(sharedPreferenceHelper.getKeyLastSavedScreenTab()).getResId()
            else -> null
        }
    }

    /** Returns true when auto login is disabled. */
    fun isNotLoggedIn(): Boolean =
        (!authenticationPreferenceHelper.isAutoLoginEnabled()).also {
            Logger.logDebugWithTag(TAG, it.toString())
        }

    /** Persists the latest card info acquisition flag. */
    fun saveScreenFlag(flag: String) {
        sharedPreferenceHelper.setLatestCardInfoAcquisitionFlag(flag)
    }

    /** Returns whether biometric login is ready. */
    fun isBiometricReady(): Boolean = biometricReady

    /** Sets the stored push notification message. */
    fun setSettings(settings: PushMessage?) {
        this.settings = settings
    }

    /**
     * Fetches the logout display data and posts it; posts empty data on failure.
     */
    fun fetchLogoutDisplay() {
        viewModelScope.launch(dispatcherIO) {
            when (val result = menuRepository.fetchLogoutModal()) {
                is ResultData.Success -> {
                    val gson = Gson()
                    try {
                        val data = gson.fromJson((result.data as MenuFileResponseData).getContent(), MenuLogoutDisplayData::class.java)
                        logoutDisplayState.postValue(Resource(data))
                    } catch (e: Exception) {
                        logoutDisplayState.postValue(Resource(MenuLogoutDisplayData()))
                    }
                }

                is ResultData.Error -> {
                    logoutDisplayState.postValue(Resource(MenuLogoutDisplayData()))
                }
            }
        }
    }

    /** Returns whether the login method is not biometric. */
    fun isNotBiometricLogin(): Boolean =
        authenticationPreferenceHelper.getAuthenticationMethod() != LoginMethod.BIOMETRIC_LOGIN

    /** Sets the pending navigation destination. */
    fun setNavigationId(navigationId: Int?) {
        this.navigationId = navigationId
    }

    /** Returns the live data for the logout display data. */
    fun getLogoutDisplayLive(): LiveData<Resource<MenuLogoutDisplayData?>> = logoutDisplayState

    /**
     * Returns the internal browser flag from remote config for the household icon.
     */
    fun getHouseholdBrowserFlag(): String =
        if (remoteConfigService.getBoolean("quick_access_household_internal_browser")) "1" else "0"

    /** Sets the screen to navigate to after authentication. */
    fun setPendingScreen(pendingScreen: String?) {
        this.pendingScreen = pendingScreen
    }

    /** Returns the current logout display data. */
    fun getLogoutDisplay(): MenuLogoutDisplayData? = logoutDisplay

    /** Returns whether no tutorial version has been stored yet. */
    fun isTutorialRequired(): Boolean =
        sharedPreferenceHelper.getString("tutorialVersion").isNullOrEmpty()

    /** Sets the login method used. */
    fun setLoginType(loginType: LoginMethod?) {
        this.loginType = loginType
    }

    /** Returns the live data for the notification badge count. */
    fun getBadgeCountLive(): LiveData<Int> = badgeCountState

    /** Returns whether the announcement should be shown. */
    fun isAnnouncementPending(): Boolean {
        val map = getAnnouncementDisplayDateMap() ?: return true
        val data = getAnnouncementLive().value
        val displayDate = map[data?.getId()] ?: return true
        val date = DateTimeUtils.parseYearMonthDay(displayDate) ?: return true
        return isSevenDaysOrOlder(date)
    }

    /** Persists the shop point version for the current user. */
    fun saveIxraVanVersion(version: Int) {
        encryptedSharedPrefs.putInt(currentUserHash() + "ixraVanNew", version)
    }

    /** Returns the live data for the net cashing state. */
    fun getBelnoNorLive(): LiveData<Resource<*>> = belnoNorState

    /** Sets the campaign flag. */
    fun setCampaignFlag(campaignFlag: Boolean) {
        this.campaignFlag = campaignFlag
    }

    /** Returns the live data posted when net cashing returns its dedicated result code. */
    fun getBelnoNorBlockedLive(): LiveData<Resource<Boolean>> = belnoNorBlockedState

    /** Checks whether the given banner should be displayed. */
    fun isBannerExpired(banner: EmergencyBanner): Boolean {
        val key = formatBannerKey(banner)
        val expiry = sharedPreferenceHelper.getLong(key, 0L)
        return expiry == 0L ||
            (expiry != -1L && System.currentTimeMillis() > expiry)
    }

    /** Updates the stored theme preference. */
    fun setTheme(theme: ThemeType) {
        sharedPreferenceHelper.setColorTheme(theme)
    }

    /** Builds a URL with the SSO credentials as query parameters. */
    fun buildSsoUrl(
        url: String,
        internalBrowserFlag: String,
        ssoLoginData: SsoLoginData
    ): String {
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("cardhash", ssoLoginData.getCardId() ?: "")
            .appendQueryParameter("ACCS", ssoLoginData.getAccessToken())
            .appendQueryParameter("REFR", ssoLoginData.getRefreshToken())
            .appendQueryParameter("internalBrowser", internalBrowserFlag)
            .build().toString()
    }

    /** Returns whether the logout confirmation modal is enabled by remote config. */
    fun isLogoutModalEnabled(): Boolean =
        remoteConfigService.getBoolean("android_show_logout_modal")

    /** Posts a new login state; a successful login (ID and password, second password or biometrics) marks the member logged in. */
    fun postLoginState(loginState: AuthState) {
        if (loginState == AuthState.LOGIN_SUCCESSFULLY || loginState == AuthState.LOGIN_BIOMETRIC_SUCCESSFULLY) loggedIn = true
        this.loginState.postValue(Resource(loginState))
    }

    /**
     * Counts new messages among important and additional messages,
     * taken from the home card info or else from the header data.
     */
    fun countMessages(info: HomeCardInfo? = null, data: HeaderData? = null): Int {
        val importantList: List<HomeMessageBox>? =
            info?.getImportantMessages() ?: data?.getImportantMessages()
        val adList: List<HomeMessageBox>? =
            info?.getAdditionalMessages() ?: data?.getAdditionalMessages()
        return countMessageBoxes(importantList) + countMessageBoxes(adList)
    }

    /** Returns whether push notifications are disabled by user settings. */
    fun isPushDisabled(): Boolean =
        !pushNotificationPreferenceHelper.isPushAppealFinished()

    /** Removes screen flags. */
    fun removeScreenFlags(vararg screenFlags: Int) {
        hiddenScreenFlags.removeAll(screenFlags.toList())
    }

    /** Returns whether the login method is auto or biometric login and credentials are stored. */
    fun isAutoOrBiometricLogin(): Boolean {
        val loginMethod = authenticationPreferenceHelper.getAuthenticationMethod()
        return (loginMethod == LoginMethod.AUTO_LOGIN || loginMethod == LoginMethod.BIOMETRIC_LOGIN) && hasCredentials()
    }

    /** Returns whether the shop point should be shown based on card type and version check. */
    fun showIxraVanFlag(): Boolean {
        val data: HeaderData? = headerData.value
        val headerResult: Boolean = data?.getCardData()?.let {
            !ApiUtils.isNotStopSelling(it.getAllRoundServiceFlag()) && ApiUtils.isBusinessCard(it.getCardType())
        } ?: false
        val card = cardData.value
        val isTargetCard = if (card != null) {
            !ApiUtils.isNotStopSelling(card.getAllRoundServiceFlag()) &&
                ApiUtils.isBusinessCard(card.getCardType())
        } else headerResult
        return isTargetCard &&
            ixraVanVersion() != remoteConfigService.getDouble("shop_point_version").toInt() &&
            isLoginSuccess()
    }

    /** Posts the theme if it differs from the current one. */
    fun updateTheme(theme: ThemeType) {
        if (themeLiveData.value != theme) {
            themeLiveData.postValue(theme)
        }
    }

    /** Clears the stored app link bundle and resets the matched destination code. */
    fun clearAppLinkBundle() {
        appLinkBundle = null
        appLink.setMatchedCode(-1)
    }

    /** Returns the bottom banner. */
    fun getOneAppBanner(): OneAppBanner? = oneAppBanner

    /** Returns true if the current login state indicates a successful or possible auto login. */
    fun isLoginSuccess(): Boolean {
        val state: AuthState? = getLoginState().value?.data
        return state == AuthState.LOGIN_SUCCESSFULLY ||
            state == AuthState.LOGIN_BIOMETRIC_SUCCESSFULLY ||
            state == AuthState.CAN_AUTO_LOGIN
    }

    /** Clears the stored deep link bundle. */
    fun clearSavedBundle() {
        savedBundle = null
    }

    /** Returns the services of the current home card info that are not Google Pay services. */
    fun getNonGooglePayServiceList(): List<HomeNfcServiceDetail> {
        val payInstalled = DeviceInfo.isPayInstalled(context)
        val details = if (payInstalled) {
            homeCardInfo?.getNfcServiceDetails()?.getInstalledList()
        } else {
            homeCardInfo?.getNfcServiceDetails()?.getNotInstalledList()
        }
        val list = ArrayList<HomeNfcServiceDetail>()
        if (details != null) {
            for (detail in details) {
                if ((detail as HomeNfcServiceDetail).getDisplayKey() != GooglePayStatus.GOOGLE_PAY_REGISTERED.getCode() &&
                    detail.getDisplayKey() != GooglePayStatus.GOOGLE_PAY_UNREGISTERED.getCode()
                ) {
                    list.add(detail)
                }
            }
        }
        return list
    }

    /**
     * Performs the logout operation; the login method goes back to the default unless keepLoginMethod is true,
     * when it becomes the one set by setLoginType (a change of login method logs out).
     */
    fun performLogout(keepLoginMethod: Boolean = false) {
        loginTrackingService.trackLogin()
        if (!keepLoginMethod) updateLoginMethod() else loginType?.let { authenticationPreferenceHelper.setAuthenticationMethod(it) }
        loggedIn = false
        cashReAppealHelper.acceptReappeal()
        revoReAppealHelper.markReappealHandled()
        campaignBadgeShown = false
        viewModelScope.launch(dispatcherIO) {
            loginRepository.invalidateToken()
            clearSession()
            logoutCompleted.postValue(true)
            setBiometricReady(false)
        }
    }

    /** Saves the launch screen type. */
    fun setLaunchScreenTypeName(launchScreenTypeName: String) {
        sharedPreferenceHelper.setKeyAlwaysLaunch(launchScreenTypeName)
    }

    /** Returns the list of enabled service items in the header. */
    fun getServiceList(): List<HeaderQuickAccessItem>? = serviceList

    /** Clears the stored push notification message. */
    fun clearSettings() {
        settings = null
    }

    /** Returns the live data for the PAN card information. */
    fun getPanCardInfoLive(): LiveData<Resource<*>> = panCardInfoState

    /** Adds the Google Pay services matching the registration state to the service list. */
    fun mergeGooglePayServices(
        serviceList: List<HomeNfcServiceDetail>,
        googlePayServiceList: List<HomeNfcServiceDetail>,
        isGooglePayRegistered: Boolean
    ): List<HomeNfcServiceDetail> {
        val list = ArrayList<HomeNfcServiceDetail>()
        list.addAll(serviceList)
        for (detail in googlePayServiceList) {
            val displayKey = detail.getDisplayKey()
            if (displayKey == GooglePayStatus.GOOGLE_PAY_REGISTERED.getCode()) {
                if (!isGooglePayRegistered) continue
                if (!WalletInstallChecker.canAddCard(context, cardData.value?.getCardType())) continue
            } else {
                if (displayKey != GooglePayStatus.GOOGLE_PAY_UNREGISTERED.getCode() || isGooglePayRegistered) continue
                if (!WalletInstallChecker.canAddCard(context, cardData.value?.getCardType())) continue
            }
            list.add(detail)
        }
        return list
    }

    override fun onCleared() {
        super.onCleared()
        Logger.logDebugWithTag(TAG, "Entry")
    }

    /** Removes announcement date entries that are seven or more days old and stores the rest. */
    fun saveAnnouncementDates() {
        val map = getAnnouncementDisplayDateMap() ?: return
        val keep = LinkedHashMap<String, String>()
        for ((key, value) in map) {
            val date = DateTimeUtils.parseYearMonthDay(value)
            if (date != null && !isSevenDaysOrOlder(date)) keep[key] = value
        }
        val json = ApiUtils.toJson(keep) ?: return
        sharedPreferenceHelper.setAnnouncementDisplayDate(json)
    }

    /** Returns the mobile phone number for the current session. */
    fun getMobilePhoneNo(): String = mobilePhoneNo

    /** Posts an error message and clears the pending navigation destination. */
    fun setErrorMessage(message: String?) {
        errorMessage.postValue(Resource(message ?: ""))
        navigationId = null
    }

    /**
     * Fetches the card list and copies the current card's details into the selected card.
     */
    fun fetchCardList() {
        viewModelScope.launch(dispatcherIO) {
            when (val result = cardListRepository.getCardList()) {
                is ResultData.Success -> {
                    val card = (result.data as CardDataList).getCardData()
                    if (card != null) {
                        cardData.value?.setCardName(card.getCardName())
                        cardData.value?.setCardIconUrl(card.getCardIconUrl())
                        cardData.value?.setCardBrandKey(card.getCardBrandKey())
                        cardData.value?.setCardDesignCode(card.getCardDesignCode())
                        cardData.value?.let { commonTrackingService.trackCardInfo(it) }
                        val stored = findCardById(cardData.value?.getCardId())
                        if (stored != null) {
                            stored.setCardName(card.getCardName())
                            stored.setCardIconUrl(card.getCardIconUrl())
                            stored.setCardBrandKey(card.getCardBrandKey())
                            stored.setCardDesignCode(card.getCardDesignCode())
                        }
                    }
                }

                is ResultData.Error -> {}
            }
        }
    }

    /** Returns the latest card info acquisition flag. */
    fun getLatestCardInfoAcquisitionFlag(): String? = sharedPreferenceHelper.getLatestCardInfoAcquisitionFlag()

    /** Returns the card with the given ID from the in-memory card list. */
    fun findCardById(cardId: String?): CardData? =
        cardList?.firstOrNull { it.getCardId() == cardId }

    /** Returns the stored push notification message. */
    fun getSettings(): PushMessage? = settings

    /**
     * Toggles a specific quick access type on or off in the quick access settings.
     * @param type The quick access type to toggle.
     */
    fun toggleBannerType(type: QuickAccessType) {
        val cardHeaderIcon = sharedPreferenceHelper.getCardHeaderIcon()
        val enable = !cardHeaderIcon.contains(type.getCode().toString())
        val code = type.getCode()
        val updated = if (enable) cardHeaderIcon + code else cardHeaderIcon.replace(code.toString(), "")
        commonTrackingService.trackHeaderSettingToggle(type, enable)
        sharedPreferenceHelper.setCardHeaderIcon(updated)
        loadBanners()
    }

    /** Returns the remote config URL for the household integration feature. */
    fun getHouseholdUrl(): String =
        remoteConfigService.getString("quick_access_household_url")

    /** Returns the list of quick access groups for paginated display. */
    fun getBannerGroups(): MutableList<List<HeaderQuickAccessItem>> = bannerGroups

    /** Filters out the service whose display key matches the charge button when isPayInstalled is true. */
    fun filterServicesByCard(
        serviceList: List<HomeNfcServiceDetail>,
        isPayInstalled: Boolean
    ): List<HomeNfcServiceDetail> {
        val chargeDisplayKey = homeCardInfo?.getNfcServiceAttention()
            ?.getPayInstalled()
            ?.getChargeButton()
            ?.getDisplayKey() ?: ""
        val list = ArrayList<HomeNfcServiceDetail>()
        for (service in serviceList) {
            if (isPayInstalled && chargeDisplayKey.isNotEmpty() && chargeDisplayKey == service.getDisplayKey()) continue
            list.add(service)
        }
        return list
    }

    /** Returns the live data for the announcement. */
    fun getAnnouncementLive(): LiveData<AnnouncementData?> = announcementState

    /** Returns the result code set. */
    fun getResultCodeSet(): ResultCodeSet = resultCodeSet

    /** Checks whether a campaign new-badge flag is set and updates the badge state. */
    fun checkCampaignBadge() {
        if (encryptedSharedPrefs.getBoolean(currentUserHash() + "campaignNewBadge")) {
            setCampaignBadge(
                isCardTypeSupported() &&
                    currentTabName() != MainTab.TAB_CAMPAIGN.getCode()
            )
            campaignBadgeShown = true
            return
        }
        if (!campaignBadgeShown && isLoginSuccess()) {
            viewModelScope.launch(Dispatchers.IO) {
                campaignBadgeShown = when (val result = commonRepository.getNewBadgeFlag()) {
                    is ResultData.Success -> {
                        val showBadge = (result.data as CampaignBadgeData).getBadgeFlag() == "true" &&
                            isCardTypeSupported() &&
                            currentTabName() != MainTab.TAB_CAMPAIGN.getCode()
                        setCampaignBadge(showBadge)
                        saveCampaignFlag((result.data as CampaignBadgeData).getBadgeFlag() == "true")
                        true
                    }

                    is ResultData.Error -> {
                        setCampaignBadge(false)
                        false
                    }

                    else -> false
                }
            }
        }
    }

    /**
     * Fetches the announcement; posts null on failure.
     */
    fun fetchAnnouncements() {
        viewModelScope.launch(dispatcherIO) {
            when (
                val resultData = commonRepository.getAnnouncement()
            ) {
                is ResultData.Success ->
                    announcementState.postValue(resultData.data as AnnouncementData?)

                is ResultData.Error -> {
                    Logger.logDebugWithTag(
                        TAG, "error: ${resultData.error}"
                    )
                    announcementState.postValue(null)
                }
            }
        }
    }

    /** Builds a card-related URL with authentication credentials. */
    fun buildCardUrl(url: String, internalBrowserFlag: String): String {
        val cardId = authenticationPreferenceHelper.getCardId()
        val accessToken = authenticationPreferenceHelper.getAccessToken()
        val refreshToken = authenticationPreferenceHelper.getRefreshToken()
        return if (url.contains("##CARDID##") &&
            url.contains("##ACCS##") &&
            url.contains("##REFR##")
        ) {
            url
                .replace("##CARDID##", Uri.encode(cardId))
                .replace("##ACCS##", Uri.encode(accessToken))
                .replace("##REFR##", Uri.encode(refreshToken))
                .replace("##INTERNALBROWSER##", internalBrowserFlag)
        } else {
            Uri.parse(url).buildUpon()
                .apply {
                    appendQueryParameter("cardhash", cardId)
                    appendQueryParameter("ACCS", accessToken)
                    appendQueryParameter("REFR", refreshToken)
                    appendQueryParameter("internalBrowser", internalBrowserFlag)
                }
                .build().toString()
        }
    }

    /**
     * Requests the current net cashing state for the active user.
     */
    fun fetchBelnoNorState() {
        viewModelScope.launch(dispatcherIO) {
            when (
                val result = belnoNorRepository.getBelnoNorState()
            ) {
                is ResultData.Success ->
                    belnoNorState.postValue(Resource(result.data))

                is ResultData.Error -> {
                    if (resultCodeSet.getCode() == result.error.code) {
                        belnoNorBlockedState.postValue(Resource(true))
                        return@launch
                    }
                    if (resultCodeSet.isAuthRequired(result.error.code)) {
                        setAuthenticationTrigger("authentication_request_by_net_cashing")
                    }
                    setErrorCode(result.error)
                }
            }
        }
    }

    /** Returns the currently selected credit card ID. */
    fun getCardId(): String? = encryptedSharedPrefs.getString(PQ_KEY_CARD_ID)

    /**
     * Queries the current auto-revolving payment status for the active card.
     */
    fun fetchMiteVan() {
        viewModelScope.launch(dispatcherIO) {
            when (
                val result = miteVanRepository.getRevolvingStatus()
            ) {
                is ResultData.Success ->
                    miteVanState.postValue(Resource(result.data as MiteVanPaymentStatusData?))

                is ResultData.Error -> {
                    if (result.error.code == resultCodeSet.getAutoRevoCode()) {
                        val data = result.response as MiteVanPaymentStatusData?
                        if (data?.getCardData() != null) {
                            miteVanState.postValue(Resource(data))
                            return@launch
                        }
                    }
                    if (resultCodeSet.isAuthRequired(result.error.code)) {
                        setAuthenticationTrigger("auth_by_auto_revolving_click")
                    }
                    if (result.error.code == resultCodeSet.getPasswordCode()) {
                        setErrorCode(result.error, false)
                    } else {
                        setErrorCode(result.error)
                    }
                    miteVanState.postValue(Resource(null))
                }
            }
        }
    }

    /** What asked for the authentication that a failed call needs, for the login screen; empty when nothing did. */
    private var authenticationTrigger: String? = ""

    private fun setAuthenticationTrigger(trigger: String) {
        authenticationTrigger = trigger
    }

    fun getAuthenticationTrigger(): String? = authenticationTrigger

    /** Returns the app link handler instance. */
    fun getAppLink(): AppLinkHandler = appLink

    /** Returns the resolved navigation target. */
    fun getNavigationTarget(): NavigationTarget? = navigationTarget

    /** Adds screen flags. */
    fun addScreenFlags(vararg screenFlags: Int) {
        hiddenScreenFlags.addAll(screenFlags.toList())
    }

    /** Returns the pending app link bundle. */
    fun getAppLinkBundle(): Bundle? = appLinkBundle

    /** Returns the pending navigation destination ID. */
    fun getNavigationId(): Int? = navigationId

    /**
     * Sends the OS push permission status.
     *
     * @param isEnabled true if OS push permission is enabled, false otherwise
     */
    fun updateOsPushPermission(isEnabled: Boolean) {
        val nowState = if (isEnabled) "1" else "0"
        val request = PushOsPermissionRequestBody(nowState)
        viewModelScope.launch(dispatcherIO) {
            pushPermissionRepository.getPushOsPermission(request)
        }
    }

    /** Returns the live data for the theme. */
    fun getThemeLive(): LiveData<ThemeType> = themeLiveData

    /** Returns the pending navigation screen identifier. */
    fun getPendingScreen(): String? = pendingScreen

    /** Sends the app push permission status together with the FCM device token. */
    fun updatePushPermission(isEnabled: Boolean) {
        val nowState = if (isEnabled) "1" else "0"
        val request =
            PushPermissionRequestBody(
                pushNotificationPreferenceHelper.getFcmDeviceToken() ?: "",
                nowState,
                nowState
            )
        viewModelScope.launch(dispatcherIO) {
            pushPermissionRepository.setPushPermission(request)
        }
    }

    /** Returns the authentication preferences helper. */
    fun getAuthenticationPreferenceHelper(): AuthPreferences =
        authenticationPreferenceHelper

    /** Returns the login method used for the current session. */
    fun getLoginType(): LoginMethod? = loginType

    /** Returns the live data for error messages. */
    fun getErrorLive(): LiveData<Resource<String>> = errorMessage

    /** Rebuilds the quick access items and groups from the stored quick access setting. */
    fun loadBanners() {
        viewModelScope.launch(Dispatchers.Main) {
            getBannerGroups().clear()
            val group = ArrayList<HeaderQuickAccessItem>()
            val items = ArrayList<HeaderQuickAccessItem>()
            val cardHeaderIcon = sharedPreferenceHelper.getCardHeaderIcon()
            val quickAccessSetting = padQuickAccessSetting(cardHeaderIcon)
            collectBannerGroups(quickAccessSetting, items, group)
            collectBannerItems(quickAccessSetting, items)
            items.add(HeaderQuickAccessItem.companion.createForType(QuickAccessType.ADD, true, null))
            bannerItems.postValue(items)
        }
    }

    /** Saves today's date as the display date of the announcement with the given ID. */
    fun saveAnnouncementDate(id: String) {
        val map = LinkedHashMap<String, String>()
        val stored = getAnnouncementDisplayDateMap()
        if (stored != null) {
            map.putAll(stored)
        }
        map[id] = DateTimeUtils.formatWithPattern(
            DateTimeUtils.DateFormatPattern.YYYY_MM_DD_SLASH,
            DateTime()
        )
        val json = ApiUtils.toJson(map) ?: return
        sharedPreferenceHelper.setAnnouncementDisplayDate(json)
    }

    /** Returns the live data for the auto-revolving payment status. */
    fun getMiteVanLive(): LiveData<Resource<MiteVanPaymentStatusData?>> =
        miteVanState

    /** Returns the live data for the quick access items. */
    fun getBannerLive(): LiveData<List<HeaderQuickAccessItem>> = bannerItems

    /** Persists the given main tab type for the next app launch. */
    fun saveTabType(tabType: MainTab) {
        sharedPreferenceHelper.setKeyLastSavedScreenTab(tabType.getCode())
    }

    /** Returns the common API response containing the member identifiers. */
    fun getCommonResponse(): CommonApiResponse = commonResponse

    /** Returns the shared preferences helper. */
    fun getSharedPreferenceHelper(): AppPreferences = sharedPreferenceHelper

    /** Stores an app link bundle if it is an app link. */
    fun setAppLinkBundle(bundle: Bundle?) {
        if (appLink.isAppLink(bundle)) appLinkBundle = bundle
    }

    /** Returns the live data for the campaign badge flag. */
    fun getCampaignBadgeLive(): LiveData<Boolean> = campaignBadgeState

    /** Returns the mediator live data that merges multiple sources. */
    fun getMediator(): MediatorLiveData<Boolean> = mediator

    /** Posts the progress indicator visibility. */
    fun postProgress(visible: Boolean) {
        progressVisible.postValue(visible)
    }

    /** Returns the live data for the shop point. */
    fun getIxraVanLive(): LiveData<Int> = ixraVanState

    /** Updates the common API response. */
    fun setCommonResponse(commonResponse: CommonApiResponse) {
        this.commonResponse = commonResponse
    }

    /** Fetches card information from the PAN API and posts it. */
    fun fetchPanCardInfo(innerDeviceName: String) {
        val request =
            PanGetCardInformationRequestBody(
                pushNotificationPreferenceHelper.getFcmDeviceToken() ?: "",
                innerDeviceName
            )
        viewModelScope.launch(dispatcherIO) {
            when (val result = panRepository.getCardInformation(request)) {
                is ResultData.Success -> {
                    panCardInfoState.postValue(Resource(result.data))
                }

                is ResultData.Error -> {
                    setErrorCode(result.error)
                }
            }
        }
    }

    /** Returns the campaign flag. */
    fun isCampaignFlag(): Boolean = campaignFlag

    /** Posts a new campaign badge flag. */
    fun setCampaignBadge(show: Boolean) {
        campaignBadgeState.postValue(show)
    }

    /** Returns the list of card data items currently in memory. */
    fun getCardDataList(): List<CardData>? = cardList

    /** Resolves and stores the screen to open at launch. */
    fun resolveLaunchScreen(): NavigationTarget {
        val target =
            if (canAutoLogin()) {
                loggedIn = true
                loginState.postValue(Resource(AuthState.CAN_AUTO_LOGIN))
                NavigationTarget.NAVIGATE_LAST_OPENED_SCREEN
            } else if (isNotLoggedIn() || !isAppLockEnabled()) {
                NavigationTarget.NAVIGATE_LOGIN
            } else {
                NavigationTarget.NAVIGATE_APP_LOCK
            }
        navigationTarget = target
        return target
    }

    /** Persists the user's campaign new-badge flag in encrypted storage. */
    fun saveCampaignFlag(hasNewBadge: Boolean) {
        encryptedSharedPrefs.putBoolean(currentUserHash() + "campaignNewBadge", hasNewBadge)
    }

    /** Returns the card making services menu data. */
    fun getCardMakingServices(): MenuCardMakingServicesData? = cardMakingServices

    /** Returns the color integer for the current theme's background. */
    fun getThemeColor(context: Context): Int =
        sharedPreferenceHelper.getColorTheme().getColorAttr(
            ResourceHelper.getStringById(context, R.string.themeBackgroundColor),
            context
        )

    /** Posts the shop point value. */
    fun postIxraVan(ixraVan: Int) {
        ixraVanState.postValue(ixraVan)
    }

    /** Returns the current theme setting. */
    fun getThemeSetting(): ThemeType = sharedPreferenceHelper.getColorTheme()

    /** Sets the list of card data items. */
    fun setCardList(list: List<CardData>?) {
        cardList = list
    }

    // The names under which the screens read the state above.

    /** The login state that the screens' base observes. */
    fun getLoginStateLive(): LiveData<Resource<AuthState>> = loginState

    /** Logs out (performLogout); [logoutCompleted] is posted once the session is cleared. */
    fun logout(keepLoginMethod: Boolean = false) = performLogout(keepLoginMethod)

    val logoutCompleted = MutableLiveData<Boolean>()

    fun getResultCodes(): ResultCodeSet = resultCodeSet

    /** The pending authentication request (the trigger of the next login). */
    fun getAuthRequest(): String? = authenticationTrigger

    fun setAuthRequest(request: String) = setAuthenticationTrigger(request)

    /** The dialog or banner state of the shared calls' errors. */
    fun getAccountStateLive(): LiveData<Resource<Pair<Boolean, DialogState>>> = errorResult

    fun getCardInfoLive(): LiveData<EmergencyBanner?> = emergencyBannerLive

    /** Publishes the emergency banner of the header data for the given screen. */
    fun updateHeaderData(screenFlag: Int, data: HeaderData) = selectEmergencyBanner(data, this, screenFlag)

    /** A banner shows until it is dismissed, and again once its dismissal has expired. */
    fun shouldShowBanner(banner: EmergencyBanner): Boolean = isBannerExpired(banner)

    fun getPreferenceStore(): AppPreferences = sharedPreferenceHelper

    fun postNavigationFlag(flag: Boolean) = postNeedCardSelection(flag)

    fun isBiometricLogin(): Boolean = !isNotBiometricLogin()

    fun setBiometricLogin(ready: Boolean) = setBiometricReady(ready)

    /** The services shown first; mergeGooglePayServices adds the wallet's from [nfcServiceDetails]. */
    val googlePayServices: List<HomeNfcServiceDetail>
        get() = getNonGooglePayServiceList()

    val nfcServiceDetails: List<HomeNfcServiceDetail>
        get() = getGooglePayServiceList()

    fun shouldShowIxraVan(): Boolean = showIxraVanFlag()

    val nfcLive: LiveData<Resource<*>>
        get() = belnoNorState

    fun setRefreshFlags(vararg screenFlags: Int) = addScreenFlags(*screenFlags)

    fun isScreenHidden(screenFlag: Int): Boolean = hasScreenFlag(screenFlag)

    fun postError(message: String?) = setErrorMessage(message)

    val screenState: LiveData<Resource<LoadState>>
        get() = loadingState

    fun getScreenStateLive(): LiveData<Resource<LoadState>> = loadingState

    /** The screen's header state goes back to loading; refreshScreenState loads it again. */
    fun resetScreenState() = loadingState.postValue(Resource(LoadState.LOADING))

    fun refreshScreenState() = fetchCardInfo()

    /** The loading indicator of the main activity. */
    val loadingVisible: MutableLiveData<Boolean>
        get() = progressVisible

    /**
     * The logout dialog's data, for the screen shown when it comes: each logout's data is handed out once, and a
     * screen that starts observing later (the menu or the settings after the member has signed in again) gets none.
     */
    val loginBannerLive: LiveData<Resource<MenuLogoutDisplayData?>>
        get() = logoutDisplayState.value.let { earlier ->
            logoutDisplayState.map { Resource(if (it === earlier) null else it.getContentIfNotHandled()) }
        }

    /** Set once the logout dialog has been seen. */
    val cashBackLive = MutableLiveData<Boolean>()

    fun clearLoginState() = clearSession()

    /** The next start opens the given launch type's screen. */
    fun relaunch(launchType: String) = setLaunchScreenTypeName(launchType)

    fun setLoggedOutState(loggedOut: Boolean) = setLoggedIn(!loggedOut)

    /** The statement number that the revolving screen opens with. */
    var revolvingStatementNumber: String? = null

    /** Fetches the header (card information) again. */
    fun fetchHeaderData() = fetchCardInfo()
}

package jp.co.valvilio.kc.rakutencardapp.android.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import errors.ResultCodeSet
import app.home.HomeSection
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.menu.MenuRepository
import menu.section.MenuSection
import app.quickaccess.LoadState
import menu.section.SectionType
import app.menu2.ServiceExpandPreferences
import card.api.HomeRepository
import app.screen.Resource

class MenuViewModel(
    private val commonRepository: HomeRepository,
    private val menuRepository: MenuRepository,
    private val dispatcherIO: CoroutineDispatcher,
    val menuPreference: ServiceExpandPreferences,
    private val resultCodeSet: ResultCodeSet,
    private val commonDialogResultCode: List<Int>,
    application: RakutenCardApplication
) : BaseViewModel(application, resultCodes = commonDialogResultCode, commonRepository = commonRepository) {

    private val screenState = MutableLiveData<Resource<LoadState>>()
    private val menuListState = MutableLiveData<MenuData>()

    val menuListLiveData: LiveData<MenuData> get() = menuListState
    private var _errorState = MutableLiveData(false)
    val errorFlagLiveData: MutableLiveData<Boolean> get() = _errorState
    private val _retryFlag = MutableLiveData(false)
    val retryFlagLiveData: MutableLiveData<Boolean> get() = _retryFlag
    private var _isLoadingFlag = MutableLiveData(true)
    val loadingFlagLiveData: MutableLiveData<Boolean> get() = _isLoadingFlag
    var cardData: CardData? = null

    private fun addNoticeItems(menuData: MenuData, menuItems: MutableList<MenuSection>) {
        if (!menuData.convenientServices?.title.isNullOrEmpty() &&
            !menuData.convenientServices?.serviceList.isNullOrEmpty()
        ) {
            menuItems.add(
                MenuSection(
                    title = menuData.convenientServices?.title,
                    visibility = menuData.convenientServices?.allowCloseFlag,
                    sectionType = SectionType.Convenient(data = menuData.convenientServices),
                    sortKey = menuData.convenientServices?.displayOrder
                )
            )
        }
    }

    private fun addBannerItems(menuData: MenuData, menuItems: MutableList<MenuSection>) {
        if (!menuData.groupServices?.title.isNullOrEmpty() &&
            !menuData.groupServices?.serviceList.isNullOrEmpty()
        ) {
            menuItems.add(
                MenuSection(
                    title = menuData.groupServices?.title,
                    visibility = menuData.groupServices?.allowCloseFlag,
                    sectionType = SectionType.Group(data = menuData.groupServices),
                    sortKey = menuData.groupServices?.displayOrder
                )
            )
        }
    }

    private fun addDividerItem(menuItems: MutableList<MenuSection>) {
        menuItems.add(
            MenuSection(title = null, visibility = null, sectionType = SectionType.Logout, sortKey = null)
        )
    }

    private fun addMenuGroupItems(menuData: MenuData, menuItems: MutableList<MenuSection>) {
        if (!menuData.otherOptionList.isNullOrEmpty()) {
            menuItems.add(
                MenuSection(
                    title = null,
                    visibility = null,
                    sectionType = SectionType.OtherOptions(menuData.otherOptionList),
                    sortKey = null
                )
            )
        }
    }

    private fun addShortcutItems(menuData: MenuData, menuItems: MutableList<MenuSection>) {
        if (!menuData.paymentRelatedServices?.title.isNullOrEmpty() &&
            !menuData.paymentRelatedServices?.serviceList.isNullOrEmpty()
        ) {
            menuItems.add(
                MenuSection(
                    title = menuData.paymentRelatedServices?.title,
                    visibility = menuData.paymentRelatedServices?.allowCloseFlag,
                    sectionType = SectionType.Payment(data = menuData.paymentRelatedServices),
                    sortKey = menuData.paymentRelatedServices?.displayOrder
                )
            )
        }
    }

    private fun addSpacerItem(menuItems: MutableList<MenuSection>) {
        menuItems.add(
            MenuSection(title = null, visibility = null, sectionType = SectionType.Setting, sortKey = null)
        )
    }

    private fun addPromoItems(menuData: MenuData, menuItems: MutableList<MenuSection>) {
        if (!menuData.troubleSupport?.title.isNullOrEmpty() &&
            !menuData.troubleSupport?.serviceList.isNullOrEmpty()) {
            menuItems.add(
                MenuSection(
                    title = menuData.troubleSupport?.title,
                    visibility = menuData.troubleSupport?.allowCloseFlag,
                    sectionType = SectionType.Trouble(data = menuData.troubleSupport),
                    sortKey = menuData.troubleSupport?.displayOrder
                )
            )
        }
    }

    private fun addLinkItems(menuData: MenuData, menuItems: MutableList<MenuSection>) {
        if (!menuData.usefulServices?.title.isNullOrEmpty() &&
            !menuData.usefulServices?.serviceList.isNullOrEmpty()) {
            menuItems.add(
                MenuSection(
                    title = menuData.usefulServices?.title,
                    visibility = menuData.usefulServices?.allowCloseFlag,
                    sectionType = SectionType.Useful(data = menuData.usefulServices),
                    sortKey = menuData.usefulServices?.displayOrder
                )
            )
        }
    }

    private fun loadMenu() {
        viewModelScope.launch(dispatcherIO) {
            val result = menuRepository.fetchMenu()
            screenState.postValue(Resource(LoadState.LOADED))
            when (result) {
                is ResultData.Success<*> -> {
                    loadTopBanner(HomeSection.MENU)
                    menuListState.postValue(result.data as MenuData)
                }
                is ResultData.Error<*> -> {
                    // Without any menu loaded yet offer a retry, otherwise re-publish the current menu
                    if (!menuListLiveData.isInitialized) {
                        _retryFlag.postValue(true)
                    } else {
                        menuListState.postValue(menuListLiveData.value)
                    }
                    setErrorCode(result.error)
                    _errorState.postValue(isErrorCode(result.error.code))
                }
            }
        }
    }

    fun buildMenuItems(menuResponse: MenuData?): List<MenuSection> {
        var menuItems = mutableListOf<MenuSection>()

        menuResponse?.let {
            addNoticeItems(it, menuItems)
            addShortcutItems(it, menuItems)
            addLinkItems(it, menuItems)
            addPromoItems(it, menuItems)
            addBannerItems(it, menuItems)
            addSpacerItem(menuItems)
            addMenuGroupItems(it, menuItems)
        } ?: addSpacerItem(menuItems)

        addDividerItem(menuItems)

        val comparator = nullsLast(naturalOrder<String>())
        menuItems = menuItems.sortedWith(compareBy<MenuSection, String?>(comparator) { it.sortKey }).toMutableList()

        return menuItems
    }

    fun refresh() {
        screenState.postValue(Resource(LoadState.LOADING))
        _isLoadingFlag.postValue(true)
        _retryFlag.postValue(false)
        _errorState.postValue(false)
        loadMenu()
    }

    fun isCardChanged(newCardData: CardData?): Boolean {
        return (newCardData?.cardId != cardData?.cardId) && newCardData != null
    }

    fun isErrorCode(error: String): Boolean {
        return error == resultCodeSet.sessionErrorCode
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.coroutineContext.cancel()
    }
}

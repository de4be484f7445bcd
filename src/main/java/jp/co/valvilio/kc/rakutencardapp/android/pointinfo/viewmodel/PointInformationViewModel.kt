/*
 * Loads point information and turns it, together with balance data supplied by the caller, into an
 * ordered list of typed items for the point screen. buildItems is the main path: it passes one
 * shared list through the add helpers in a fixed order, and each helper appends at most one item.
 * Most helpers skip their item when the fields behind it are null or empty, so positions in the
 * list depend on the data. refresh starts loadPointInfo, which posts the fetched data into
 * pointInfo or hands the error to setErrorCode. addUsagePoints also records the usage item's
 * position in itemCount.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.PointData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointBanner
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointBannerData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoAdvertisementServicesData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoAvailablePointServicesData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoBalanceServicesData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointInfoUsagePointServicesData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pointcollect.PointCollectServicesData
import pointitem.PointInfoItem
import pointitem.PointInfoServiceType
import pointrepository.PointInfoRepository
import errors.ResultCodeSet

class PointInformationViewModel(
    private val pointRepository: PointInfoRepository,
    private val resultCodeSet: ResultCodeSet,
    private val commonDialogResultCode: List<Int>,
    application: RakutenCardApplication
) :
    BaseViewModel(application, commonDialogResultCode = commonDialogResultCode) {

    /**
     * Holds the last data fetched successfully; a failed fetch leaves it unchanged.
     */
    private val _pointInfo = MutableLiveData<PointInfoData>()
    val pointInfo: LiveData<PointInfoData> get() = _pointInfo

    /**
     * Exposed as MutableLiveData, so code outside this class can reset it; within this class only
     * refresh writes it, and always writes true.
     */
    private var _loadingState = MutableLiveData(true)
    val loadingState: MutableLiveData<Boolean> get() = _loadingState

    private val _refreshState = MutableLiveData(false)

    /**
     * Set only when the usage item is added, to that item's index. For example, if the available,
     * balance and advertisement items come first, itemCount becomes 3. If the usage item is
     * skipped, it keeps its previous value.
     */
    var itemCount = 0
        private set

    private fun addUsagePoints(
        pointInfoBalanceData: PointData?,
        pointInfoData: PointInfoData?,
        pointItemList: ArrayList<PointInfoItem>
    ) {
        pointInfoData?.let {
            // A missing balance counts as "0", but an empty string stays empty and so never
            // matches ZERO in the check below.
            val balance = pointInfoBalanceData?.limitedPoint ?: ZERO
            // If the topBanner list is null, both counts fall back to -1 and compare equal. For
            // example, 3 banners that all have empty contents give 3 == 3, while 3 banners with
            // one filled give 3 vs 2.
            val pointTopBanners = it.pointAdvertiseUseOne?.topBanner?.size ?: MINUS_ONE
            val pointTopBannersWithoutContents =
                it.pointAdvertiseUseOne?.topBanner?.filter { element ->
                    element.contents.isNullOrEmpty()
                }?.size ?: MINUS_ONE
            val shouldExcludeData =
                pointTopBanners == pointTopBannersWithoutContents && balance == ZERO

            // The item is dropped only when the second advertisement also has no contents, every
            // first-advertisement banner is empty, and the balance is "0".
            if (it.pointAdvertiseUseTwo?.topBanner?.contents.isNullOrEmpty() && shouldExcludeData) {
                return
            }

            pointItemList.add(
                PointInfoItem(
                    PointInfoServiceType.PointInfoUsageServiceType(
                        PointInfoUsagePointServicesData(
                            pointInfoBalanceData?.limitedPoint?.ifEmpty { ZERO } ?: ZERO,
                            it.pointAdvertiseUseOne,
                            it.pointAdvertiseUseTwo
                        )
                    )
                )
            )
            itemCount = pointItemList.lastIndex
        }
    }

    private fun addAvailablePoints(
        pointInfoData: PointInfoData?,
        pointInfoBalanceData: PointData?,
        pointItemList: ArrayList<PointInfoItem>
    ) {
        // This item is always appended, with "-" standing in for each missing or empty point
        // value.
        pointItemList.add(
            PointInfoItem(
                PointInfoServiceType.PointInfoPointAvailableType(
                    PointInfoAvailablePointServicesData(
                        pointInfoBalanceData?.limitedPoint?.ifEmpty { DASH } ?: DASH,
                        pointInfoBalanceData?.usedPoint?.ifEmpty { DASH } ?: DASH,
                        pointInfoBalanceData?.spuPoint?.ifEmpty { DASH } ?: DASH,
                        pointInfoData?.totalReductionPoint
                    )
                )
            )
        )
    }

    private fun addTopBanner(pointInfoData: PointInfoData, pointItemList: ArrayList<PointInfoItem>) {
        // The campaign banner item is added only when its banner list has entries.
        pointInfoData.pointCpn?.let {
            if (!it.cpnBanner.isNullOrEmpty()) {
                pointItemList.add(
                    PointInfoItem(
                        PointInfoServiceType.PointInfoTopBannerType(
                            PointBanner(
                                it.cpnBanner
                            )
                        )
                    )
                )
            }
        }
    }

    private fun addBanner(pointInfoData: PointInfoData, pointItemList: ArrayList<PointInfoItem>) {
        // The banner is added only for a non-empty list.
        if (!pointInfoData.pointAdvertiseFreeTwo.isNullOrEmpty()) {
            pointItemList.add(
                PointInfoItem(
                    PointInfoServiceType.PointInfoBannerType(
                        PointBanner(
                            pointInfoData.pointAdvertiseFreeTwo as List<PointBannerData>
                        )
                    )
                )
            )
        }
    }

    private fun addAdvertisement(pointInfoData: PointInfoData?, pointItemList: ArrayList<PointInfoItem>) {
        pointInfoData?.let {
            if (it.pointAdvertiseFreeOne.isNullOrEmpty().not()) {
                pointItemList.add(PointInfoItem(
                    PointInfoServiceType.PointInfoAdvertisementType(
                        PointInfoAdvertisementServicesData(
                            it.pointAdvertiseFreeOne as List<PointBannerData>
                        )
                    )
                ))
            }
        }
    }

    private fun addCollectServices(pointInfoData: PointInfoData?, pointItemList: ArrayList<PointInfoItem>) {
        // The item is skipped only when both sources are absent, and always when pointInfoData is
        // null. If either source is present, both are passed along.
        if (pointInfoData?.pointClick == null && pointInfoData?.pointAdvertiseCollect?.contents.isNullOrEmpty()) {
            return
        }
        pointItemList.add(
            PointInfoItem(
                PointInfoServiceType.PointInfoCollectPointType(
                    PointCollectServicesData(
                        pointInfoData?.pointClick,
                        pointInfoData?.pointAdvertiseCollect
                    )
                )
            )
        )
    }

    private fun addBalance(
        pointInfoBalanceData: PointData?,
        pointInfoData: PointInfoData?,
        pointItemList: ArrayList<PointInfoItem>
    ) {
        // This item is always appended, even when every field is null.
        pointItemList.add(
            PointInfoItem(
                PointInfoServiceType.PointInfoBalanceServiceType(
                    PointInfoBalanceServicesData(
                        pointInfoBalanceData?.rakutenCash,
                        pointInfoData?.pointNoCashNoPay,
                        pointInfoData?.pointCashNoPay,
                        pointInfoData?.pointCashPayInstalled
                    )
                )
            )
        )
    }

    private fun loadPointInfo() {
        // viewModelScope runs on the main dispatcher, so the repository call must suspend rather
        // than block.
        viewModelScope.launch {
            when (val result = pointRepository.fetch()) {
                is ResultData.Success -> {
                    _pointInfo.postValue(result.data)
                }
                is ResultData.Error -> {
                    setErrorCode(result.error)
                }
            }
        }
    }

    /**
     * Reloads the point information and sets the loading state.
     */
    fun refresh() {
        loadPointInfo()
        // Nothing in this class sets the flag back to false after loading.
        _loadingState.postValue(true)
    }

    /**
     * Always returns at least two items (available points and balance), because those two helpers
     * add their items unconditionally. The call order below fixes each item's position, and
     * itemCount is updated as a side effect.
     */
    fun buildItems(
        pointInfoData: PointInfoData,
        pointInfoBalanceData: PointData?
    ): List<PointInfoItem> {
        val pointItemList = arrayListOf<PointInfoItem>()
        addAvailablePoints(pointInfoData, pointInfoBalanceData, pointItemList)
        addBalance(pointInfoBalanceData, pointInfoData, pointItemList)
        addAdvertisement(pointInfoData, pointItemList)
        addUsagePoints(pointInfoBalanceData, pointInfoData, pointItemList)
        addCollectServices(pointInfoData, pointItemList)
        addBanner(pointInfoData, pointItemList)
        addTopBanner(pointInfoData, pointItemList)
        return pointItemList
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the scope's job so that a fetch still running stops and posts nothing more.
        viewModelScope.coroutineContext.cancel()
    }

    companion object {
        /**
         * DASH fills empty available-point values, ZERO is both the default balance and the value
         * used in the exclusion test, and MINUS_ONE marks a missing banner list.
         */
        private const val DASH = "-"
        private const val ZERO = "0"
        private const val MINUS_ONE = -1
    }
}

/*
 * Decides whether the number of cancelled transactions in the current card statement has changed
 * since it was last recorded, and persists those counts per card and month in app preferences. The
 * counts form a three-level tree: CancelDataSet holds CardCancelData entries keyed by a hashed
 * card ID, and each of those holds YearMonthCancelData units with a stored counter. isValueChanged
 * looks up the entry for the current card and month, adding it if missing, but does not save.
 * recordCancelCount writes the current count into that entry, prunes months outside a three-month
 * window and saves the whole tree as JSON. Both load the tree from preferences lazily, once per
 * tracker instance.
 */
package jp.co.renvelia.card_app.android.logic.card

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import datetime.DateTime
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils
import jp.co.renvelia.card_app.android.common.utils.DateUtil
import jp.co.renvelia.card_app.android.common.utils.ModelConverter
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.data.ResponseParser
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap
import jp.co.renvelia.card_app.android.models.cardstatement.CardStatement
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences
import jp.co.renvelia.commons.cryptography.CryptographicHash

/**
 * 明細のキャンセル取引件数の変化を記録・判定する
 */
class CardStatementCancelTracker(private val cardLogic: CardLogic,
                                 private val preferenceService: AppPreferences) {
    /**
     * Result of one lookup: NOT_APPLICABLE_DATA means the entry belongs to another card or month,
     * so callers keep searching; the other two values end the search.
     */
    enum class CheckResult(val id: Int) {
        /** 該当データがなかった  */
        NOT_APPLICABLE_DATA(0),
        /** 同一のデータがあった  */
        CHECKED_SAME_VALUE(1),
        /** 異なるデータがあった  */
        CHECKED_DIFFERENT_VALUE(2)
    }

    /** キャンセルデータ構造体  */
    private lateinit var cancelData: CancelDataSet

    /**
     * カードIDを3回連結してSHA256ハッシュ化
     * @param cardId カードID
     * @return ハッシュ文字列
     */
    private fun hashCardId(cardId: String): String {
        val sb = java.lang.StringBuilder()
        for (i in 0..2) {
            sb.append(cardId)
        }
        // The ID is repeated three times before hashing, so "ab" is hashed as "ababab"; the stored
        // key is the hash of that string, not of the ID itself.
        return CryptographicHash.hash(CryptographicHash.Algorithm.SHA256, sb.toString())
    }

    private fun currentCardHashKey(): String {
        // Key used for every lookup and update; the value from cardLogic is hashed again through
        // hashCardId.
        return hashCardId(cardLogic.currentCardHash)
    }

    /**
     * 今月と前後1か月の年月リストを取得
     * @return yyyyMM形式のList
     */
    private fun recentYearMonths(): List<String> {
        val today = DateTime()
        DateUtil.truncateToMonthStart(today)
        // 3か月分作成
        val prevYear = DateTime(today)
        // Copies are taken so that today stays unchanged while the other two dates are shifted.
        val nextYear = DateTime(today)
        // prevYear moves one month forward and nextYear one month back, so for month M the list is
        // [M, M+1, M-1]; only statements in these months are checked or recorded.
        prevYear.addMonths(1)
        nextYear.addMonths(-1)
        val result: MutableList<String> = mutableListOf()
        for (date in arrayOf(today, prevYear, nextYear)) {
            result.add(DateUtil.stringForDateYearMonth(date))
        }
        return result
    }

    /**
     * カードごとの年月キャンセルカウントデータ構造体
     */
    class YearMonthCancelData : ServiceResponseProvider, ResponseParser {
        companion object {
            @JvmStatic
            fun create(): YearMonthCancelData { return YearMonthCancelData() }
        }
        /**
         * Month this unit belongs to, compared by plain string equality with the values from
         * recentYearMonths; a new unit starts with the counter at 0.
         */
        private var yearMonth = ""
        private var screenSideCounter = 0

        /**
         * The keys written here must match those read in parseResponse, or stored counts are lost
         * on reload.
         */
        override fun toJsonMap(): JsonMap {
            val map = JsonMap()
            map.putString("yearMonth", yearMonth)
            map.putLong("screenSideCounter", screenSideCounter.toLong())
            return map
        }
        override fun parseResponse(map: JsonMap) {
            yearMonth = map.getString("yearMonth")
            screenSideCounter = map.getInt("screenSideCounter")
        }

        /**
         * Example for a unit of the matching month with a stored 2: a count of 3 gives
         * CHECKED_DIFFERENT_VALUE, while 2 or 0 give CHECKED_SAME_VALUE; any other month gives
         * NOT_APPLICABLE_DATA.
         */
        fun checkCount(targetYearMonth: String, statementCancelDetailCount: Int): CheckResult {
            if (yearMonth != targetYearMonth) {
                return CheckResult.NOT_APPLICABLE_DATA
            }

            // 件数が1以上で保存値と異なる場合のみ変化ありとする
            if (statementCancelDetailCount <= 0 || screenSideCounter == statementCancelDetailCount) {
                return CheckResult.CHECKED_SAME_VALUE
            }
            return CheckResult.CHECKED_DIFFERENT_VALUE
        }

        fun containsYearMonth(yearMonthList: List<String>): Boolean {
            return yearMonthList.contains(yearMonth)
        }

        /**
         * Reassigns the unit to a month and clears its counter, so the next positive count
         * compares as different.
         */
        fun resetYearMonth(targetYearMonth: String) {
            yearMonth = targetYearMonth
            screenSideCounter = 0
        }

        /**
         * Overwrites the counter, zero included, only when the month matches; true tells the
         * caller the month was found.
         */
        fun updateCount(targetYearMonth: String, statementCancelDetailCount: Int): Boolean {
            if (yearMonth != targetYearMonth) {
                return false
            }
            screenSideCounter = statementCancelDetailCount
            return true
        }
    }

    /**
     * カードごとのキャンセルデータ構造体
     */
    class CardCancelData : ServiceResponseProvider, ResponseParser {
        companion object {
            @JvmStatic
            fun create(): CardCancelData { return CardCancelData() }
        }
        private var cardIdHash = ""
        private var unitList: MutableList<YearMonthCancelData> = mutableListOf()

        override fun toJsonMap(): JsonMap {
            val map = JsonMap()
            map.putString("cardIdHash", cardIdHash)
            // The dataUnits key is left out entirely when there are no units.
            if (!CollectionUtils.isEmpty(unitList)) {
                val list: MutableList<JsonMap> = mutableListOf()
                for (item in unitList) {
                    list.add(item.toJsonMap())
                }
                map.putMapList("dataUnits", list)
            }
            return map
        }

        override fun parseResponse(map: JsonMap) {
            cardIdHash = map.getString("cardIdHash")
            // If convertList yields null, the elvis return leaves unitList as it was, which is
            // empty for a fresh instance.
            unitList = ModelConverter.convertList(map.getJsonMapList("dataUnits"),
                    YearMonthCancelData::class.java) ?: return
        }

        /**
         * Returns NOT_APPLICABLE_DATA only for another card. For this card, a month with no unit
         * gets a new zero unit appended, so the result is CHECKED_DIFFERENT_VALUE for a positive
         * count and CHECKED_SAME_VALUE otherwise. The list changes in memory only.
         */
        fun checkCount(targetCardIdHash: String, targetYearMonth: String,
                       statementCancelDetailCount: Int): CheckResult {
            if (cardIdHash != targetCardIdHash) {
                return CheckResult.NOT_APPLICABLE_DATA
            }

            // The first unit with the matching month decides; later units with the same month are
            // never reached.
            for (unit in unitList) {
                val result = unit.checkCount(targetYearMonth, statementCancelDetailCount)
                if (result != CheckResult.NOT_APPLICABLE_DATA) {
                    return result
                }
            }

            // 検索失敗時は新規として登録
            val newUnit = YearMonthCancelData.create()
            newUnit.resetYearMonth(targetYearMonth)
            unitList.add(newUnit)
            return newUnit.checkCount(targetYearMonth, statementCancelDetailCount)
        }

        /**
         * Overwrites the card hash and appends a zero unit without checking whether one for that
         * month already exists.
         */
        fun addYearMonth(targetCardIdHash: String, yearMonth: String) {
            cardIdHash = targetCardIdHash
            val unit = YearMonthCancelData.create()
            unit.resetYearMonth(yearMonth)
            unitList.add(unit)
        }

        /**
         * Builds a new list instead of removing items while iterating; the card entry itself stays
         * even if no unit is left.
         */
        fun retainYearMonths(yearMonthList: List<String>) {
            val newList: MutableList<YearMonthCancelData> = mutableListOf()
            for (item in unitList) {
                if (item.containsYearMonth(yearMonthList)) {
                    newList.add(item)
                }
            }
            unitList = newList
        }

        /**
         * Returns true whenever the card matches, even when no unit has this month and nothing is
         * written. The caller therefore stops at the first matching card. Units are created only
         * by checkCount or addYearMonth.
         */
        fun updateCount(targetCardIdHash: String, targetYearMonth: String,
                        statementCancelDetailCount: Int): Boolean {
            if (cardIdHash != targetCardIdHash) {
                return false
            }
            for (unit in unitList) {
                if (unit.updateCount(targetYearMonth, statementCancelDetailCount)) {
                    break
                }
            }
            return true
        }
    }

    /**
     * アプリのプリファレンスに保存するキャンセルカウントデータのセット
     */
    private class CancelDataSet : ServiceResponseProvider, ResponseParser {
        /**
         * Cards keep insertion order, and the first entry whose hash matches wins in every lookup.
         */
        private var cardDataList: MutableList<CardCancelData> = mutableListOf()

        override fun toJsonMap(): JsonMap {
            val map = JsonMap()
            if (!CollectionUtils.isEmpty(cardDataList)) {
                val list: MutableList<JsonMap> = mutableListOf()
                for (item in cardDataList) {
                    list.add(item.toJsonMap())
                }
                map.putMapList("dataSet", list)
            }
            return map
        }

        override fun parseResponse(map: JsonMap) {
            // A null result from convertList leaves the current list in place.
            cardDataList = ModelConverter.convertList(map.getJsonMapList("dataSet"),
                    CardCancelData::class.java) ?: return
        }

        /**
         * Walks the cards until one gives a definite result. For an unknown card, a new entry with
         * a zero unit for the month is appended and then checked, giving true exactly when the
         * count is positive. Example: no entry and 2 cancels gives true; after recordCancelCount
         * stores 2, the same call gives false; a later 3 gives true again.
         */
        fun checkCancelCount(cardIdHash: String, targetYearMonth: String,
                             statementCancelDetailCount: Int): Boolean {
            for (cardData in cardDataList) {
                when (cardData.checkCount(cardIdHash, targetYearMonth, statementCancelDetailCount)) {
                    CheckResult.CHECKED_SAME_VALUE -> return false // 同一データ
                    CheckResult.CHECKED_DIFFERENT_VALUE -> return true // 異なるデータ
                    else -> { }
                }
            }
            // 該当がない場合、新規追加
            val newCardData = CardCancelData.create()
            newCardData.addYearMonth(cardIdHash, targetYearMonth)
            cardDataList.add(newCardData)
            return (newCardData.checkCount(cardIdHash, targetYearMonth, statementCancelDetailCount) ==
                    CheckResult.CHECKED_DIFFERENT_VALUE)
        }

        /**
         * Pruning is delegated to each card; card entries themselves are never removed.
         */
        fun retainYearMonths(yearMonthList: List<String>) {
            for (cardData in cardDataList) {
                cardData.retainYearMonths(yearMonthList)
            }
        }

        /**
         * Stops at the first card whose hash matches. Nothing is added here, so a count is stored
         * only in an entry that already exists, either created by checkCancelCount or loaded from
         * preferences.
         */
        fun updateCancelCount(cardIdHash: String, targetYearMonth: String,
                              statementCancelDetailCount: Int) {
            for (cardData in cardDataList) {
                if (cardData.updateCount(cardIdHash, targetYearMonth, statementCancelDetailCount)) {
                    break
                }
            }
        }
    }

    /**
     * JSONのシリアライズ変換
     * @param data 変換データ
     * @return JSON文字列（失敗時は""）
     */
    private fun toJson(data: CancelDataSet): String {
        try {
            val objectMapper = ObjectMapper()
            val map = data.toJsonMap()
            // Serializes contentAsMap, the plain map form of the JsonMap tree, with a new
            // ObjectMapper on each call.
            return objectMapper.writeValueAsString(map.contentAsMap)
        } catch (e: JsonProcessingException) {
            LogFacade.errorTaggedThrowable(CardStatementCancelTracker::class.java.simpleName, e, "JsonProcessingException")
        }
        return ""
    }

    /**
     * JSONデシリアライズ変換
     * @param json デシリアライズ対象
     * @return CancelDataSetの値
     */
    private fun parseCancelData(json: String?): CancelDataSet {
        var data: CancelDataSet = CancelDataSet()

        if (StringUtils.isEmpty(json)) {
            return data // 保存しているものがない場合、空データを返す
        }

        try {
            val objectMapper = ObjectMapper()
            // Reads into a generic map so that JsonMap and each parseResponse can rebuild the
            // typed tree from it.
            val map: Map<String, Any> = objectMapper.readValue(json, object : TypeReference<Map<String, Any>>() {})
            data.parseResponse(JsonMap(map))
        } catch(e: JsonProcessingException) {
            LogFacade.errorTaggedThrowable(CardStatementCancelTracker::class.java.simpleName, e, "JsonProcessingException")
        } catch (e: IOException) {
            LogFacade.errorTaggedThrowable(CardStatementCancelTracker::class.java.simpleName, e, "IOException")
        } catch (e: Exception) {
            LogFacade.errorTaggedThrowable(CardStatementCancelTracker::class.java.simpleName, e, "Exception")
        }
        // On any parse failure the error is logged, and the instance created at the start is
        // returned with whatever parseResponse filled in, so bad stored data never surfaces as an
        // exception.
        return data
    }

    /**
     * プリファレンスからキャンセルデータがデシリアライズ設定している
     */
    private fun ensureCancelData() {
        // Loads from preferences only on first use. After that, the in-memory tree is the working
        // copy, including unsaved entries added by isValueChanged, until resetCancelData replaces
        // it.
        if (this::cancelData.isInitialized) {
            return // デシリアライズ済み
        }
        // プリファレンスからデシリアライズ
        cancelData = parseCancelData(preferenceService.cardJalroToCancelBanner)
    }

    /**
     * 明細サマリーのキャンセル取引件数を取得
     * @param statement 明細データ
     * @return 件数（取得できない場合は0）
     */
    private fun countDetails(statement: CardStatement?): Int {
        // Any missing link in the chain gives 0; isValueChanged treats that as no change, while
        // recordCancelCount stores it as is.
        return statement?.summaryData?.cancelStatementDataList?.size ?: 0
    }

    /**
     * プリファレンスにキャンセルデータをシリアライズして保存している
     */
    private fun saveCancelData() {
        // プリファレンスにセット
        preferenceService.cardJalroToCancelBanner = toJson(cancelData)
    }

    /**
     * キャンセル取引詳細の件数について、前回と変化があるか確認
     * @return true:キャンセル数1件以上で、現在閲覧しているカードについて年月ごとの件数に変化あり  それ以外false
     */
    fun isValueChanged(): Boolean {
        try {
            // Returns before loading preferences when there is no statement, no month, a month
            // outside the window or no cancels, so those cases never touch the tree.
            val currentData = cardLogic.currentStatementData ?: return false
            // 現在参照中の年月日に関するも変更チェック
            val targetYearMonth = currentData.statementYearMonth ?: return false
            if (!recentYearMonths().contains(targetYearMonth)) {
                return false // 対象外
            }
            // 0件の場合は変化なしとする
            val statementCancelDetailCount = countDetails(currentData)
            if (statementCancelDetailCount <= 0) {
                return false // 判定は継続しない
            }
            // 前回値との性質チェック、ヒットしないか異なる数値の場合は、記録の更新有り
            ensureCancelData()
            // checkCancelCount may append card or month entries, but nothing is saved here; they
            // persist only when recordCancelCount or resetCancelData later saves.
            return cancelData.checkCancelCount(currentCardHashKey(), targetYearMonth,
                statementCancelDetailCount)
        } catch (e: Exception) {
            // 例外時は変化なしとして扱う
        }
        // Reached only after an exception is swallowed, so errors read as no change.
        return false
    }

    /**
     * キャンセルデータをリセットして保存する
     */
    fun resetCancelData() {
        // Assigning a new tree also counts as loaded, so later calls skip reading the old
        // preference value; saving then writes the JSON of the empty set.
        try {
            // 新しくインスタンスを生成することで、resetを実現
            this.cancelData = CancelDataSet()
            // 保存データを同期する
            saveCancelData()
        } catch (e: Exception) {
            // 例外は無視する
        }
    }

    /**
     * キャンセル取引詳細の件数をアプリのプリファレンスへ保存
     */
    fun recordCancelCount() {
        try {
            val currentData = cardLogic.currentStatementData ?: return
            // 年月確認
            val targetYearMonth = currentData.statementYearMonth ?: return
            // 制御対象外のデータを除去し、保存データを更新
            val yearMonthList = recentYearMonths()
            // 制御対象の年月じゃないなら何もしない
            if (!yearMonthList.contains(targetYearMonth)) {
                return
            }

            // サマリー詳細からキャンセルデータ取得。0件もそのまま記録する。
            val statementCancelDetailCount = countDetails(currentData)

            // 保存されたキャンセルデータから現在参照する値と年月日を更新する
            ensureCancelData()
            // Unlike isValueChanged, a count of 0 is stored too, so a later positive count
            // compares against 0 and reads as changed.
            cancelData.updateCancelCount(currentCardHashKey(), targetYearMonth, statementCancelDetailCount)
            // Pruning runs after the update and before saving, so stored data keeps only the
            // three-month window. The target month lies inside that window, so its new count
            // survives.
            cancelData.retainYearMonths(yearMonthList)
            // 保存データを同期する
            saveCancelData()
        } catch (e: Exception) {
            // 例外は無視する
        }
    }
}

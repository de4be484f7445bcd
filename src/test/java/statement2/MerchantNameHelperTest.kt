package statement2

import org.junit.Assert.assertEquals
import org.junit.Test

/** Shop names of the statement rows: widths made even first, then a card brand's usage prefix dropped. */
class MerchantNameHelperTest {

    @Test
    fun aBrandPrefixIsDroppedAfterTheWidthsAreMadeEven() {
        assertEquals("アマゾン", MerchantNameHelper.INSTANCE.normalizeShopName("ＶＩＳＡ国内利用　ｱﾏｿﾞﾝ"))
        assertEquals("ABC", MerchantNameHelper.INSTANCE.normalizeShopName("JCB海外利用 ＡＢＣ"))
    }

    @Test
    fun aNameWithoutAPrefixOrWithThePrefixAloneIsKept() {
        assertEquals("テスト", MerchantNameHelper.INSTANCE.normalizeShopName("ﾃｽﾄ"))
        assertEquals("JCB海外利用 ", MerchantNameHelper.INSTANCE.normalizeShopName("JCB海外利用 "))
        assertEquals("MASTER国内利用 ABC", MerchantNameHelper.INSTANCE.normalizeShopName("MASTER国内利用 ABC"))
    }
}

package menu.section

import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuConvenientServicesData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuGroupServicesData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuOtherOptionData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuPaymentRelatedServicesData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuTroubleSupportData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuUsefulServicesData

/**
 * The kinds of menu rows, each with the data its content is bound from.
 */
sealed class SectionType {
    class Convenient(val data: MenuConvenientServicesData) : SectionType()
    class Payment(val data: MenuPaymentRelatedServicesData) : SectionType()
    class Useful(val data: MenuUsefulServicesData) : SectionType()
    class Trouble(val data: MenuTroubleSupportData) : SectionType()
    class Group(val data: MenuGroupServicesData) : SectionType()
    class OtherOptions(val data: List<MenuOtherOptionData>?) : SectionType()
    object Setting : SectionType()
    object Logout : SectionType()
}

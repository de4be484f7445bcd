package auxiliary

import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorAuxiliaryLinkListData

/**
 * A row of the cash advance screen's information list: a section header, or one of the links
 * listed under it.
 */
sealed class AuxiliaryItem {
    /** A header over [groupSize] links. */
    class AuxiliarySection(authorizationNotice: String?, declarationCount: Int) : AuxiliaryItem() {
        val title: String? = authorizationNotice
        val groupSize: Int = declarationCount
    }

    /** The link at [indexInGroup] within its section. */
    class AuxiliaryLink(index: Int, content: BelnoNorAuxiliaryLinkListData) : AuxiliaryItem() {
        val indexInGroup: Int = index
        val info: BelnoNorAuxiliaryLinkListData = content
    }
}

package belnonor

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import app.util.ItemClickListener
import auxiliary.AuxiliaryItem
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorAuxiliaryLinkListData
import jp.co.valvilio.kc.rakutencardapp.android.databinding.RecycleViewBelnoNorAuxiliaryViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoListAdapterTest {
    private val clicked = mutableListOf<Int>()

    private fun link(index: Int) =
        AuxiliaryItem.AuxiliaryLink(index, BelnoNorAuxiliaryLinkListData("link $index", "https://example.test/$index", "", "1", "0"))

    private fun bound(items: List<AuxiliaryItem>): List<RecycleViewBelnoNorAuxiliaryViewBinding> {
        val adapter = InfoListAdapter(items, object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                clicked.add(position)
            }
        })
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        return items.indices.map { position ->
            adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }.binding as RecycleViewBelnoNorAuxiliaryViewBinding
        }
    }

    @Test
    fun theLastLinkOfASectionHasNoSeparatorAndALinkReportsItsRow() {
        val rows = bound(listOf(AuxiliaryItem.AuxiliarySection("返済について", 2), link(0), link(1)))

        assertEquals("返済について", rows[0].sectionTitle.text.toString())
        assertEquals(View.GONE, rows[0].childContainer.visibility)
        assertEquals(View.VISIBLE, rows[1].separatorLine.visibility)
        assertEquals(View.GONE, rows[2].separatorLine.visibility)
        assertEquals("link 1", rows[2].childName.text.toString())

        rows[2].contentContainer.performClick()
        assertEquals(listOf(2), clicked)
    }

    @Test
    fun aSectionWithoutATitleShowsNoHeader() {
        val rows = bound(listOf(AuxiliaryItem.AuxiliarySection(null, 0)))
        assertEquals(View.GONE, rows[0].sectionContainer.visibility)
    }
}

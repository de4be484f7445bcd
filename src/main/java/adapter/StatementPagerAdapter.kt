package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.datetime.DateTime
import statement.ui.StatementPageFragment

/**
 * One statement page per month of the statement tab; each page finds its month by its position.
 */
class StatementPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var dates: List<DateTime>?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The same months again leave the pages as they are. */
    fun setDates(dates: List<DateTime>) {
        if (dates == this.dates) return
        this.dates = dates
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dates?.size ?: 0

    /** A page is known by its month and position, so the months of another card get pages of their own. */
    override fun getItemId(position: Int): Long = itemIdOf(dates!![position], position)

    override fun containsItem(itemId: Long): Boolean =
        dates?.withIndex()?.any { (index, date) -> itemIdOf(date, index) == itemId } == true

    private fun itemIdOf(date: DateTime, position: Int): Long =
        (date.yearMonthString().toLong() shl 32) or position.toLong()

    override fun createFragment(position: Int): Fragment =
        StatementPageFragment.newInstance(Bundle().apply { putInt("year_month_position", position) })
}

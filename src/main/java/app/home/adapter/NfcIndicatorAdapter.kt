/*
 * Draws a strip of NFC service indicator images and highlights the one at selectedIndex. A tap
 * forwards the position to NfcBannerFragment.selectTab. The highlight moves only when code assigns
 * selectedIndex, whose setter redraws the old and new rows.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.nfc.NfcBannerFragment
import app.databinding.HomeNfcIndicatorItemBinding
import ui.binding.BindingViewHolder
import ui.binding.loadImageWithOptions
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcServiceDetail

class NfcIndicatorAdapter(
    var dialogFragment: NfcBannerFragment,
    var serviceList: List<HomeNfcServiceDetail>
) : RecyclerView.Adapter<BindingViewHolder>() {

    var selectedIndex = 0
        set(value) {
            // The old value is kept so both rows can be refreshed; going from 0 to 2 rebinds rows
            // 0 and 2 only, instead of the whole list.
            val lastPosition = field
            field = value
            notifyItemChanged(lastPosition)
            notifyItemChanged(value)
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder =
        BindingViewHolder(HomeNfcIndicatorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = serviceList.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        with(holder.binding as HomeNfcIndicatorItemBinding) {
            val indicatorImageUrl = serviceList[position].indicatorImageUrl
            imageIndicator.loadImageWithOptions(indicatorImageUrl, false, true)
            // The tap does not change selectedIndex itself, so the highlight waits until something
            // assigns it.
            imageIndicator.setOnClickListener {
                // Select the item in the selection dialog
                selectTab(position)
            }

            // Highlight the icon if selected
            imageIndicatorSelection.isSelected = (selectedIndex == position)
        }
    }

    private fun selectTab(position: Int) {
        dialogFragment.selectTab(position)
    }
}

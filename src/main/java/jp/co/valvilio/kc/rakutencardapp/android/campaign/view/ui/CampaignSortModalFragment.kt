package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaign.CampaignSortOrder
import app.databinding.FragmentCampaignSortModalBinding
import app.util.ItemClickListener
import campaign.list.SortListAdapter
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment

/**
 * Bottom sheet listing the campaign sort orders. Picking one stores it through the shared
 * CampaignViewModel and closes the sheet.
 */
class CampaignSortModalFragment : BaseBottomSheetDialogFragment() {
    private val campaignViewModel: CampaignViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCampaignSortModalBinding.inflate(inflater, container, false)
        val adapter = SortListAdapter()
        adapter.updateSortList(campaignViewModel.sortOrder.value?.name ?: CampaignSortOrder.DATE_NEW_ORDER.name,
            CampaignSortOrder.values().toList())
        adapter.setItemClickListener(ItemClickListener { _, position ->
            campaignViewModel.sortDropdownPosition = position
            campaignViewModel.updateSortType(adapter.sortTypes[position])
            dismiss()
        })
        binding.sortList.layoutManager = LinearLayoutManager(requireContext())
        binding.sortList.adapter = adapter
        binding.sortImage.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun getPeekHeightRatio(): Float = 0.534f
}

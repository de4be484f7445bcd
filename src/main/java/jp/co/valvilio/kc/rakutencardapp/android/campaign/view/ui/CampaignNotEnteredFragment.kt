package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidcontext.getMainActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CampaignNotEnteredBinding
import app.util.ItemClickListener
import campaign.list.CampaignHeaderAdapter
import campaign.list.CampaignListAdapter
import campaign.list.CampaignTwoColumnAdapter
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel

/**
 * The campaign tab's page of campaigns the member can still enter. A tap opens the campaign's
 * page, where the entry is made.
 */
class CampaignNotEnteredFragment : HiltNotEnteredCampaignFragment() {
    private lateinit var binding: CampaignNotEnteredBinding
    private val campaignViewModel: CampaignViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CampaignNotEnteredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        campaignViewModel.notEnteredCampaigns.observe(viewLifecycleOwner) { showCampaigns() }
        campaignViewModel.categoryList.observe(viewLifecycleOwner) { showCampaigns() }
        campaignViewModel.sortOrder.observe(viewLifecycleOwner) { campaignViewModel.sortNotEnteredCampaigns() }
    }

    /**
     * The category strip over the campaigns of the chosen category; a chip filters the list by its category,
     * the sort control opens the sort sheet and the switch toggles the two-column grid and the list.
     */
    private fun showCampaigns() {
        val campaigns = campaignViewModel.notEnteredCampaigns.value?.filterNotNull() ?: emptyList()
        val categories = campaignViewModel.categoryList.value ?: emptyList()
        val none = ItemClickListener { _, _ -> }
        val gridMode = !campaignViewModel.isCampaignSwitchOn
        val switch = ItemClickListener { _, _ ->
            campaignViewModel.isCampaignSwitchOn = gridMode
            campaignViewModel.updateCampaignSwitch(gridMode)
            showCampaigns()
        }
        val sort = ItemClickListener { _, _ -> CampaignSortModalFragment().showOnce(childFragmentManager) }
        val header = CampaignHeaderAdapter(requireContext(), true, categories, gridMode, none, switch, sort,
            ItemClickListener { _, position -> campaignViewModel.onCategoryChangedNotEntered(categories[position].code) },
            categories.indexOfFirst { it.isCategorySelected }.coerceAtLeast(0), campaignViewModel)
        val open = ItemClickListener { _, position -> campaigns[position].targetUrl?.let { getMainActivity()?.openBrowser(it, "1") } }
        binding.recyclerView.adapter = ConcatAdapter(header, if (gridMode)
            CampaignTwoColumnAdapter(campaigns, campaignViewModel.imageDimensions, open) else CampaignListAdapter(campaigns, open))
    }
}

package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaign.CampaignAnalytics
import app.databinding.CampaignNotEnteredBinding
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel

/**
 * The campaign tab's page of campaigns the member can still enter. A tap opens the campaign's
 * page, where the entry is made.
 */
class CampaignNotEnteredFragment : HiltNotEnteredCampaignFragment() {
    private lateinit var binding: CampaignNotEnteredBinding
    private val campaignViewModel: CampaignViewModel by activityViewModels()

    /** Set by the fragment component on attach. */
    lateinit var campaignAnalytics: CampaignAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CampaignNotEnteredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        campaignViewModel.notEnteredCampaigns.observe(viewLifecycleOwner) { showCampaigns() }
        campaignViewModel.notEnteredMessageState.observe(viewLifecycleOwner) { showCampaigns() }
        campaignViewModel.categoryList.observe(viewLifecycleOwner) { showCampaigns() }
        campaignViewModel.sortOrder.observe(viewLifecycleOwner) { campaignViewModel.sortNotEnteredCampaigns() }
    }

    /** Shown again: the grid switch flipped on the other page redraws the list. */
    override fun onResume() {
        super.onResume()
        campaignAnalytics.trackNotEntry()
        showCampaigns()
    }

    private fun showCampaigns() {
        binding.recyclerView.adapter = campaignPage(campaignViewModel, campaignViewModel.notEnteredCampaigns.value?.filterNotNull()
            ?: emptyList(), campaignViewModel.notEnteredMessageState.value, true, campaignAnalytics, ::showCampaigns)
    }
}

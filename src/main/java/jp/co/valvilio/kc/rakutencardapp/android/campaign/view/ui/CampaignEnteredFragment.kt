package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaign.CampaignAnalytics
import app.databinding.CampaignEnteredFragmentBinding
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel

/**
 * The campaign tab's page of campaigns the member has entered, under the category strip. A tap opens
 * the campaign's page.
 */
class CampaignEnteredFragment : HiltEnteredCampaignFragment() {
    private lateinit var binding: CampaignEnteredFragmentBinding
    private val campaignViewModel: CampaignViewModel by activityViewModels()

    /** Set by the fragment component on attach. */
    lateinit var campaignAnalytics: CampaignAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CampaignEnteredFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.campaignList.layoutManager = LinearLayoutManager(requireContext())
        campaignViewModel.enteredCampaigns.observe(viewLifecycleOwner) { showCampaigns() }
        campaignViewModel.enteredMessageState.observe(viewLifecycleOwner) { showCampaigns() }
        campaignViewModel.categoryList.observe(viewLifecycleOwner) { showCampaigns() }
    }

    /** Shown again: the category chosen on the other page applies here too, and the grid switch redraws the list. */
    override fun onResume() {
        super.onResume()
        campaignAnalytics.trackDoneEntry()
        campaignViewModel.refreshIfNoError()
    }

    private fun showCampaigns() {
        binding.campaignList.adapter = campaignPage(campaignViewModel, campaignViewModel.enteredCampaigns.value?.filterNotNull()
            ?: emptyList(), campaignViewModel.enteredMessageState.value, false, campaignAnalytics, ::showCampaigns)
    }
}

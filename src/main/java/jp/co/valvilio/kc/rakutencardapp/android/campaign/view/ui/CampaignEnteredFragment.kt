package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidcontext.getMainActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CampaignEnteredFragmentBinding
import app.util.ItemClickListener
import campaign.list.CampaignListAdapter
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel

/**
 * The campaign tab's page of campaigns the member has entered. A tap opens the campaign's page.
 */
class CampaignEnteredFragment : HiltEnteredCampaignFragment() {
    private lateinit var binding: CampaignEnteredFragmentBinding
    private val campaignViewModel: CampaignViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CampaignEnteredFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.campaignList.layoutManager = LinearLayoutManager(requireContext())
        campaignViewModel.enteredCampaigns.observe(viewLifecycleOwner) { list ->
            val campaigns = list?.filterNotNull() ?: emptyList()
            binding.campaignList.adapter = CampaignListAdapter(campaigns, ItemClickListener { _, position ->
                campaigns[position].targetUrl?.let { getMainActivity()?.openBrowser(it, "1") }
            })
        }
    }
}

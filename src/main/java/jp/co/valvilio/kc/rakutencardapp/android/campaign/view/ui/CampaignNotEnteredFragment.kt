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
    }

    /** The category strip over the campaigns of the chosen category; a chip filters the list by its category. */
    private fun showCampaigns() {
        val campaigns = campaignViewModel.notEnteredCampaigns.value?.filterNotNull() ?: emptyList()
        val categories = campaignViewModel.categoryList.value ?: emptyList()
        val none = ItemClickListener { _, _ -> }
        val header = CampaignHeaderAdapter(requireContext(), false, categories, false, none, none, none,
            ItemClickListener { _, position -> campaignViewModel.onCategoryChangedNotEntered(categories[position].code) },
            categories.indexOfFirst { it.isCategorySelected }.coerceAtLeast(0), campaignViewModel)
        binding.recyclerView.adapter = ConcatAdapter(header, CampaignListAdapter(campaigns, ItemClickListener { _, position ->
            campaigns[position].targetUrl?.let { getMainActivity()?.openBrowser(it, "1") }
        }))
    }
}

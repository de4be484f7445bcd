package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentCampaignBinding
import campaign.list.FragmentListPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel

/**
 * The campaign tab: campaigns not entered yet and entered ones, one page each, loaded through
 * the campaign view model that both pages share.
 */
class CampaignFragment : Fragment() {
    private lateinit var binding: FragmentCampaignBinding
    private val campaignViewModel: CampaignViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCampaignBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setCampaignViewModel(campaignViewModel)
        binding.setSharedViewModel(sharedViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.campaignListViewPager)
        pager.adapter = FragmentListPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle,
            listOf(CampaignNotEnteredFragment(), CampaignEnteredFragment()))
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.campaignListTabLayout), pager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.campaign_tab_not_entered else R.string.campaign_tab_entered)
        }.attach()
        campaignViewModel.startLoading()
    }
}

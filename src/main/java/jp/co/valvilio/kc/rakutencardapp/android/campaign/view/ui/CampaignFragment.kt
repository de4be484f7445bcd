package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidcontext.getMainActivity
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.campaign.CampaignAnalytics
import app.databinding.FragmentCampaignBinding
import app.screen.Screen
import base.BaseFragment
import campaign.CampaignState
import campaign.list.FragmentListPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel

/**
 * The campaign tab: campaigns not entered yet and entered ones, one page each, loaded through
 * the campaign view model that both pages share. A load error shows its dialog through the base.
 */
class CampaignFragment : BaseFragment() {
    private lateinit var binding: FragmentCampaignBinding
    private val campaignViewModel: CampaignViewModel by activityViewModels()
    override val sharedViewModel: SharedViewModel by activityViewModels()

    /** Set by the fragment component when the screen is attached. */
    lateinit var campaignAnalytics: CampaignAnalytics

    override fun getViewModel(): CampaignViewModel = campaignViewModel

    override fun getScreenFlag(): Int = Screen.Campaign().flag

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
        // A deep link's campaign code (camc) opens that campaign's page, as a tap on it does, once the campaigns have loaded.
        sharedViewModel.getSavedBundle()?.getString("campaignCode")?.let { campaignViewModel.updateTargetPage(it) }
        sharedViewModel.clearSavedBundle()
        campaignViewModel.campaignState.observe(viewLifecycleOwner) { resource ->
            val state = resource?.peekContent()
            binding.lottieAnimation.visibility = if (state == CampaignState.CAMPAIGN_STATE_START) View.VISIBLE else View.GONE
            if (state == CampaignState.CAMPAIGN_STATE_DONE) {
                campaignViewModel.findCampaignByCode()?.let { openCampaign(it) }
                campaignViewModel.clearTargetPage()
            }
        }
        // Another card than the one the campaigns were loaded for: they load again, from the first category.
        sharedViewModel.cardData.observe(viewLifecycleOwner) { card ->
            if (campaignViewModel.isCardChanged(card)) {
                val switched = campaignViewModel.currentCard != null
                campaignViewModel.currentCard = card
                if (switched) {
                    campaignViewModel.resetCampaignState()
                    campaignViewModel.startLoading()
                }
            }
        }
        // The header's emergency banner that the tab's banner view shows is chosen for this tab's screen, as the
        // other tabs' base (BaseAuthFragment2) asks for theirs.
        sharedViewModel.getHeaderDataLive().observe(viewLifecycleOwner) { header ->
            header?.let { sharedViewModel.updateHeaderData(getScreenFlag(), it) }
        }
        // As BaseAuthFragment2 does for the other tabs: the banner shows unless the member closed it, a tap opens its
        // link and a close keeps it closed.
        sharedViewModel.getCardInfoLive().observe(viewLifecycleOwner) { banner ->
            if (banner != null && sharedViewModel.shouldShowBanner(banner)) {
                binding.bannerView.visibility = View.VISIBLE
                binding.bannerView.onBannerClick = {
                    getMainActivity()?.openEmergencyLink(banner.targetUrl ?: "", banner.openInternalBrowserFlag, banner.ssoLoginFlag)
                }
                binding.bannerView.onCloseBannerPeriod = { sharedViewModel.saveBannerDismissal(banner, false) }
                binding.bannerView.onCloseBannerForever = { sharedViewModel.saveBannerDismissal(banner, true) }
            } else {
                binding.bannerView.visibility = View.GONE
            }
        }
        campaignViewModel.startLoading()
    }

    override fun onResume() {
        super.onResume()
        campaignAnalytics.trackTop()
        // As the home tab does after its screen view: the in-app messages' event of the tab.
        campaignAnalytics.showIamCampaign()
    }
}

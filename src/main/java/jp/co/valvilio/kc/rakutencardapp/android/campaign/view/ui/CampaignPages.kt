package jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui

import androidcontext.getMainActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import app.campaign.CampaignAnalytics
import app.util.ItemClickListener
import campaign.Campaign
import campaign.CampaignMessage
import campaign.CampaignMessageState
import campaign.list.CampaignErrorAdapter
import campaign.list.CampaignHeaderAdapter
import campaign.list.CampaignListAdapter
import campaign.list.CampaignTwoColumnAdapter
import campaign.list.SingleItemAdapter
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel

/**
 * One page of the campaign tab: the header with the category strip (the not-entered page adds the
 * sort control), then the campaigns as a list or a two-column grid, or the message cell when the
 * page's message state says why there are none, then the footer space. A chip filters the page's
 * list by its category; the switch toggles the grid and the list, stores it and calls [refresh]. Both are
 * reported to [analytics].
 */
internal fun Fragment.campaignPage(
    viewModel: CampaignViewModel,
    campaigns: List<Campaign>,
    messageState: CampaignMessageState?,
    notEntered: Boolean,
    analytics: CampaignAnalytics,
    refresh: () -> Unit
): ConcatAdapter {
    val categories = viewModel.categoryList.value ?: emptyList()
    // The switch on is the detail list, off the image grid (CampaignAnalytics.trackDisplayModeSwitch).
    val gridMode = !viewModel.isCampaignSwitchOn
    val switch = ItemClickListener { _, _ ->
        viewModel.isCampaignSwitchOn = gridMode
        viewModel.updateCampaignSwitch(gridMode)
        analytics.trackDisplayModeSwitch(gridMode) // the switch's new state: on is the detail list
        refresh()
    }
    val sort = ItemClickListener { _, _ -> CampaignSortModalFragment().showOnce(childFragmentManager) }
    val category = ItemClickListener { _, position ->
        analytics.trackCategoryPage(categories[position].pageName)
        if (notEntered) viewModel.onCategoryChangedNotEntered(categories[position].code)
        else viewModel.onCategoryChanged(categories[position].code)
    }
    val header = CampaignHeaderAdapter(requireContext(), notEntered, categories, gridMode, ItemClickListener { _, _ -> },
        switch, sort, category, categories.indexOfFirst { it.isCategorySelected }.coerceAtLeast(0), viewModel)
    val open = ItemClickListener { _, position -> openCampaign(campaigns[position]) }
    val message = if (campaigns.isEmpty() && messageState != null) emptyMessage(messageState, notEntered) else null
    viewModel.updateImageSize(resources.displayMetrics.widthPixels)
    val content = when {
        message != null -> CampaignErrorAdapter(message)
        gridMode -> CampaignTwoColumnAdapter(campaigns, viewModel.imageDimensions, open)
        else -> CampaignListAdapter(campaigns, open)
    }
    return ConcatAdapter(header, content, SingleItemAdapter())
}

/** Opens the campaign's page: an external-browser campaign outside the app, any other in the app's web view. */
internal fun Fragment.openCampaign(campaign: Campaign) {
    getMainActivity()?.openCampaignLink(campaign.targetUrl, if (campaign.isExternalBrowser) "0" else "1", "0")
}

/**
 * The message in place of an empty page: the server's message for an empty page, the plain empty
 * text when the chosen category has none, the error text when the list could not be had.
 */
private fun Fragment.emptyMessage(state: CampaignMessageState, notEntered: Boolean): CampaignMessage? {
    val server = when {
        state.isAllEmpty -> return text(R.string.campaign_list_error)
        state.isFilteredEmpty -> null
        notEntered && state.isNotEnteredEmpty -> state.notEnteredMessage
        !notEntered && state.isEnteredEmpty -> state.enteredMessage
        else -> return null
    }
    return server ?: text(R.string.campaign_list_empty)
}

private fun Fragment.text(resource: Int) = CampaignMessage().apply { message = getString(resource) }

package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import android.view.View
import app.util.ItemClickListener
import app.home.nfc.NfcBannerFragment
import deviceinfo.DeviceInfo
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcServiceDetail

/**
 * Click listener for the header service grid.
 *
 * When the list has more than 4 items and the fourth slot is tapped, a banner modal is
 * shown instead of handling the item click.
 * All other clicks fire [HomeTrackingService.trackNfcServiceClick]; then, if the pay app is
 * installed, the click is forwarded to [HomeFragment.onNfcItemClick], otherwise a banner
 * for the tapped position is shown.
 *
 * @param list The full list of header service items.
 * @param fragment The hosting [HomeFragment].
 */
class HeaderItemClickListener(
    private val list: List<*>,
    private val fragment: HomeFragment
) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // With exactly 4 items, position 3 is an ordinary item; the banner modal replaces it only
        // when more exist.
        if (list.size > 4 && position == 3) {
            fragment.apply {
                val webMoneyBannerFragment = NfcBannerFragment()
                webMoneyBannerFragment.showOnce(requireActivity().supportFragmentManager)
                homeTrackingService.trackNfcServiceModalClick()
            }
            return
        }

        fragment.apply {
            // Commas are stripped before parsing, e.g. "1,234" gives 1234; a missing header, point
            // data or value counts as 0.
            val limitedPoint = sharedViewModel.getHeaderDataLive().value?.pointData?.limitedPoint?.let {
                it.replace(",", "")
            }?.toInt() ?: 0
            // Tracking fires before the install check, so it is recorded whether or not the click
            // is forwarded.
            homeTrackingService.trackNfcServiceClick(list, position, limitedPoint, DeviceInfo.isPayInstalled(requireContext()))
            if (!DeviceInfo.isPayInstalled(requireContext())) {
                val bottomSheetFragment = NfcBannerFragment(position)
                bottomSheetFragment.showOnce(requireActivity().supportFragmentManager)
                return // Without the pay app the banner is shown and the click is not forwarded.
            }
            @Suppress("UNCHECKED_CAST")
            onNfcItemClick(position, list as List<HomeNfcServiceDetail>)
        }
    }
}

package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import android.view.View
import app.home.nfc.HomeServicesFragment
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeGroupServiceDescription

/**
 * Click listener for the group services grid.
 *
 * When the list has more than 8 items and the eighth slot is tapped, the services modal
 * is shown instead of forwarding the click.
 * For all other positions, the click is forwarded directly to [HomeFragment.onGroupServiceClick].
 *
 * @param list The full list of [HomeGroupServiceDescription] items.
 * @param fragment The hosting [HomeFragment].
 */
class ServiceGridClickListener(
    private val list: List<*>,
    private val fragment: HomeFragment
) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // The eighth slot opens the modal only when more than 8 items exist; with exactly 8,
        // position 7 is forwarded as an ordinary service.
        if (list.size > 8 && position == 7) {
            val oneAppServicesFragment = HomeServicesFragment.newInstance()
            oneAppServicesFragment.showOnce(fragment.requireActivity().supportFragmentManager)
            fragment.homeTrackingService.trackOneAppModalOpen()
            return
        }

        // Every item reaching here must be a HomeGroupServiceDescription, or the cast throws.
        val service = list[position] as HomeGroupServiceDescription
        fragment.onGroupServiceClick(service)
    }
}

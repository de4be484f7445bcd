package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidcontext.getMainActivity
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeGroupServiceDescription

/**
 * Action that opens the store link of a group service.
 *
 * Resolves the main activity and opens [HomeGroupServiceDescription.appNotInstalledUrl] through it.
 *
 * @param fragment The hosting [HomeFragment], used to obtain the main activity.
 * @param description The [HomeGroupServiceDescription] containing [HomeGroupServiceDescription.appNotInstalledUrl].
 */
internal class ServiceLinkAction(
    private val fragment: HomeFragment,
    private val description: HomeGroupServiceDescription
) : () -> Unit {
    override fun invoke() {
        openServiceLink()
    }

    private fun openServiceLink() {
        // The URL argument is evaluated only when a main activity exists; then appNotInstalledUrl
        // must be non-null, or the assertion throws.
        fragment.getMainActivity()?.openStoreLink(
            description.appNotInstalledUrl!!
        )
    }
}

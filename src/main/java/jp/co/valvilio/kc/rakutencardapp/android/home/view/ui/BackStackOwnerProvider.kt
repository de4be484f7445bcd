package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the owner held by [lazyOwner].
 */
class BackStackOwnerProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The store is looked up on each call rather than fixed at construction.
        return lazyOwner.value.viewModelStore
    }
}

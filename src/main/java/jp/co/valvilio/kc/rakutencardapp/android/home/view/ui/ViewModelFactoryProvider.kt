package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelProvider.Factory] for a view model.
 * First tries the [HasDefaultViewModelProviderFactory] factory of the owner held by [lazyOwner];
 * falls back to the fragment's own default factory.
 */
class ViewModelFactoryProvider(private val fragment: Fragment, private val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Owners lacking HasDefaultViewModelProviderFactory fall back to the fragment's own
        // factory, not the activity's; the owner is looked up on every call.
        return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the extras from [extrasProducer] when given; otherwise the default extras of the
 * owner held by [lazyOwner], or [CreationExtras.Empty] if that owner has none.
 */
class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A given producer always wins; owners without a default factory get CreationExtras.Empty
        // rather than an error.
        return extrasProducer?.invoke() ?: lazyOwner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }
}

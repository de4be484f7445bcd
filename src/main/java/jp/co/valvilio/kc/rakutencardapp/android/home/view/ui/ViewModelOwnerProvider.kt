package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the result of [producer] as a [ViewModelStoreOwner].
 */
class ViewModelOwnerProvider(private val producer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Throws if producer returns null or an object that is not a ViewModelStoreOwner.
        return producer() as ViewModelStoreOwner
    }
}

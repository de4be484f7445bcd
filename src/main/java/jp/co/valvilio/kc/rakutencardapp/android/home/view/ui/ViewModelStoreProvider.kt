package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of the hosting activity, so that view models obtained
 * through it are scoped to the activity.
 */
class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached, so call this only while it is.
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Supplies a view model factory from the activity hosting a fragment, looked up again on each
 * call.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Always returns the hosting Activity's default [ViewModelProvider.Factory].
 */
class DefaultFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws an IllegalStateException if the fragment is not attached to an
        // activity at call time.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

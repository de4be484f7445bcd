package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidx.fragment.app.Fragment

/**
 * Trivial fragment reference provider that returns the [Fragment] itself.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // Returns the instance captured at construction on every call.
        return fragment
    }
}

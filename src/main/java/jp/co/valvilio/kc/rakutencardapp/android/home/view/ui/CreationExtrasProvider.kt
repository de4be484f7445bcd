package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the [CreationExtras] from [extrasProducer] when one is given,
 * falling back to the activity's default extras.
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity's extras are used only when no producer is given; a given producer's result
        // is always returned.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

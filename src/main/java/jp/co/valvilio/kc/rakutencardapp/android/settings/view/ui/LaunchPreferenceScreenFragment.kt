package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidcontext.getMainActivity
import app.databinding.LaunchPreferenceScreenBinding
import deviceinfo.BelnoNorTracker
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LaunchPreferenceScreenViewModel

/**
 * The screen that picks the tab the app opens with (home, statement or the last one opened). The
 * binding sends each choice to [LaunchPreferenceScreenViewModel] and shows the stored one.
 */
class LaunchPreferenceScreenFragment : HiltInjectedFragment2() {

    @Inject
    lateinit var settingsTrackingService: BelnoNorTracker

    private val launchViewModel: LaunchPreferenceScreenViewModel by viewModels()
    private lateinit var binding: LaunchPreferenceScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LaunchPreferenceScreenBinding.inflate(inflater, container, false)
        binding.setLaunchViewModel(launchViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getMainActivity()?.setToolbarTitle(getString(R.string.launchPreferenceScreenTitle))
        settingsTrackingService.trackScreenView()
    }
}

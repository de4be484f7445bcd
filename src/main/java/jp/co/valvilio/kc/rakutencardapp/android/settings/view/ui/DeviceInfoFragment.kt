package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidcontext.getMainActivity
import app.databinding.FragmentDeviceInfoBinding
import app.screen.Screen
import deviceinfo.BelnoNorTracker
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.DeviceInfoViewModel

/**
 * Device and app facts for support enquiries; the binding shows the values of
 * [DeviceInfoViewModel], which are read again on every resume.
 */
class DeviceInfoFragment : settingsui.DeviceInfoFragmentBase() {

    @Inject
    lateinit var belnoNorTracker: BelnoNorTracker

    private val deviceInfoViewModel: DeviceInfoViewModel by viewModels()
    private val activitySharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var binding: FragmentDeviceInfoBinding

    override fun getScreenType(): Int = Screen.SettingsScreen(0, 1, null).flag

    override fun getSharedViewModel(): SharedViewModel = activitySharedViewModel

    override fun getAuthViewModel(): DeviceInfoViewModel = deviceInfoViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeviceInfoBinding.inflate(inflater, container, false)
        binding.setViewModel(deviceInfoViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        deviceInfoViewModel.loadDeviceInfo()
        // the one value that the binding leaves to the screen
        binding.root.findViewById<TextView>(R.id.deviceInfoLoginStatusValueTextView).setText(
            if (activitySharedViewModel.isLoggedIn()) R.string.deviceInfoTextTrue else R.string.deviceInfoTextFalse
        )
        getMainActivity()?.setToolbarTitle(getString(R.string.deviceInfoTitle))
        belnoNorTracker.trackScreenView()
    }
}

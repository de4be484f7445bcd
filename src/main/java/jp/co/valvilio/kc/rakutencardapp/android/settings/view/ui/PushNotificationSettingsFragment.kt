package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidcontext.getMainActivity
import app.databinding.PushNotificationSettingsBinding
import app.notification.PushNotifier
import app.screen.Screen
import deviceinfo.BelnoNorTracker
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.PushNotificationSettingsViewModel

/**
 * The two push switches (statement and card-use notices, promotions). Each change sends both
 * flags to the server through [PushNotificationSettingsViewModel]; a failed request puts the
 * switch back. The banner shows while the OS blocks the app's notifications and opens the
 * system's notification settings.
 */
class PushNotificationSettingsFragment : settingsui.PushNotificationSettingsFragmentBase() {

    @Inject
    lateinit var settingsRepository: PushNotifier

    @Inject
    lateinit var settingsTrackingService: BelnoNorTracker

    private val pushViewModel: PushNotificationSettingsViewModel by viewModels()
    private val activitySharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var binding: PushNotificationSettingsBinding
    private var lastChanged: android.widget.CompoundButton? = null

    override fun getScreenType(): Int = Screen.PushNotificationSettingScreen(0, null, 3, null).flag

    override fun getSharedViewModel(): SharedViewModel = activitySharedViewModel

    override fun getAuthViewModel(): PushNotificationSettingsViewModel = pushViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PushNotificationSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flags the settings read from the server before opening this screen, set before the listeners.
        binding.statementNotificationSwitch.isChecked = settingsRepository.notifyEnabled
        binding.promotionNotificationSwitch.isChecked = settingsRepository.displayEnabled
        binding.statementNotificationSwitch.setOnCheckedChangeListener { button, _ -> sendFlags(button) }
        binding.promotionNotificationSwitch.setOnCheckedChangeListener { button, _ -> sendFlags(button) }
        binding.osSettingOpenTextLink.setOnClickListener { openOsSettings() }
        pushViewModel.getSuccessState().observe(viewLifecycleOwner) {
            binding.progressView.visibility = View.GONE
        }
        pushViewModel.getErrorState().observe(viewLifecycleOwner) {
            binding.progressView.visibility = View.GONE
            lastChanged?.let { button ->
                button.setOnCheckedChangeListener(null)
                button.isChecked = !button.isChecked
                button.setOnCheckedChangeListener { compoundButton, _ -> sendFlags(compoundButton) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getMainActivity()?.setToolbarTitle(getString(R.string.pushNotificationSettingsTitle))
        val enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        binding.osSettingBanner.visibility = if (enabled) View.GONE else View.VISIBLE
        settingsTrackingService.trackScreenView()
    }

    private fun sendFlags(changed: android.widget.CompoundButton) {
        lastChanged = changed
        binding.progressView.visibility = View.VISIBLE
        pushViewModel.updatePushPermission(
            binding.promotionNotificationSwitch.isChecked,
            binding.statementNotificationSwitch.isChecked
        )
    }

    private fun openOsSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        startActivity(intent)
    }
}

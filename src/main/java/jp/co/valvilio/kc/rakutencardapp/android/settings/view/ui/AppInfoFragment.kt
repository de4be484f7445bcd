package jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidcontext.getMainActivity
import app.databinding.FragmentAppInfoBinding
import app.screen.Screen
import app.util.ApiUtils
import deviceinfo.BelnoNorTracker
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.renvelia.card_app.android.views.base.BaseActivity
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.appagreement.SettingAppAgreementSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.licenseinfo.LicenseInfoSpWebActivity
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.privacypolicy.PrivacyPolicySpWebActivity

/**
 * The app's terms, privacy policy, device information and licences; the device information row opens the device
 * information, the other rows the pages that the legacy app information's cells open, the dev tools button (debuggable
 * builds) the developer settings sheet.
 */
class AppInfoFragment : settingsui.AppInfoFragmentBase() {

    @Inject
    lateinit var belnoNorTracker: BelnoNorTracker

    private val activitySharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var binding: FragmentAppInfoBinding

    override fun getScreenType(): Int = Screen.SettingsScreen(0, 1, null).flag

    override fun getSharedViewModel(): SharedViewModel = activitySharedViewModel

    override fun getAuthViewModel(): SharedViewModel = activitySharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppInfoBinding.inflate(inflater, container, false)
        // The binding's arrowLayer is the device information row.
        binding.arrowLayer.setOnClickListener { getMainActivity()?.navigateTo(R.id.navigation_device_info) }
        // appIconLayer is the terms row, infoLayer the privacy policy row, licenseTextLayer the licence row.
        binding.appIconLayer.setOnClickListener { openPage(SettingAppAgreementSpActivity::class.java) }
        binding.infoLayer.setOnClickListener { openPage(PrivacyPolicySpWebActivity::class.java) }
        binding.licenseTextLayer.setOnClickListener { openPage(LicenseInfoSpWebActivity::class.java) }
        // The binding's backButton is the layout's devToolsButton: it opens the developer settings sheet, whose
        // proxy settings only a debuggable build reads (ApiUtils.isDebuggable), so only such a build shows it.
        binding.backButton.isVisible = ApiUtils.isDebuggable()
        binding.backButton.setOnClickListener { settingsui.SharedSettingsFragment().showOnce(parentFragmentManager) }
        return binding.root
    }

    /**
     * Opens a legacy page with the extras that its BaseActivity.pushActivity gives it: without this screen's title
     * the page hides its back button.
     */
    private fun openPage(page: Class<*>) = startActivity(Intent(requireContext(), page)
        .putExtra(BaseActivity.IntentExtra.FINISH_TRANSITION.toString(), BaseActivity.TransitionType.POP_TO_RIGHT.ordinal)
        .putExtra(BaseActivity.IntentExtra.PREV_ACTIVITY_TITLE.toString(), getString(R.string.appInfoTitle)))

    override fun onResume() {
        super.onResume()
        getMainActivity()?.setToolbarTitle(getString(R.string.appInfoTitle))
        belnoNorTracker.trackScreenView()
    }
}

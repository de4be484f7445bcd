/*
 * Shows a bank account modal built from a BankInfo that arrives as a JSON string, either in the
 * arguments under "bundle_data" or, after recreation, in the saved state under "saved_bundle".
 * onCreate starts a coroutine that parses that JSON into bankInfo, and onViewCreated waits on that
 * job before binding, so views are filled only after parsing ends. Footer, banner and
 * change-account clicks open web pages through the main activity. The change-account path sets
 * pendingBankRegistration so that the next onResume closes the modal. onResume also records a
 * visit on one of two trackers, chosen by the selected bottom navigation tab.
 */
package app.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidcontext.getMainActivity
import androidcontext.loadImage
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.BankInfoModalBinding
import app.screen.Screen
import app.util.ApiUtils
import app.util.TextFormatter
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.bankinfo.BankInfo
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import statement2.StatementTracker

class BankInfoFragment : HiltFragment() {

    companion object {

    }

    /**
     * Set in onCreateView; being lateinit, any read before that throws.
     */
    private lateinit var binding: BankInfoModalBinding

    /**
     * Scoped to the activity, so flags stored here outlive this modal and are visible to other
     * fragments of the same activity.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    @Inject
    lateinit var homeTrackingService: HomeTrackingService
    @Inject
    lateinit var statementTrackingService: StatementTracker

    /**
     * Null until parseJsonJob finishes. It stays null if the chosen source has no JSON string or
     * parsing yields null, and bindBankInfo then leaves the data views as inflated.
     */
    private var bankInfo: BankInfo? = null
    /**
     * Assigned in onCreate, which runs before onViewCreated, so the join there always finds it
     * initialized.
     */
    private lateinit var parseJsonJob: Job

    /**
     * Set only by onChangeBankAccountClick; read and cleared in onResume.
     */
    private var pendingBankRegistration = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startParseJson(savedInstanceState)
    }

    private fun startParseJson(savedInstanceState: Bundle?) {
        // The parse result is published only through bankInfo, so any reader must wait on this job
        // first.
        parseJsonJob = lifecycleScope.launch {
            // A saved state takes precedence over the arguments
            if (savedInstanceState != null) {
                // If the state bundle lacks "saved_bundle", bankInfo stays null; the arguments are
                // not read as a fallback.
                savedInstanceState.getString("saved_bundle")?.let{ bundle ->
                    bankInfo = ApiUtils.fromJson(bundle, BankInfo::class.java) as BankInfo?
                }
            } else {
                arguments?.let {
                    it.getString("bundle_data")?.let { bundle ->
                        bankInfo = ApiUtils.fromJson(bundle, BankInfo::class.java) as BankInfo?
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false; the fragment attaches the returned root
        // itself.
        binding = BankInfoModalBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val activity = getMainActivity()
        activity?.also {
            // The home tab decides which tracker records this visit: the activity's home tracker,
            // otherwise statementTrackingService.
            if (it.activityBinding().bottomNavigation.selectedItemId == R.id.navigation_home) {
                it.homeTracker().trackBankEntry()
            } else {
                statementTrackingService.trackBankScreen()
            }
        }
        // Close the modal after returning from the bank registration page
        if (pendingBankRegistration) {
            dismiss()
            // Reset so that later resumes do not call dismiss() again.
            pendingBankRegistration = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the original argument JSON rather than serializing bankInfo, so a recreated
        // fragment parses the same input again. If the arguments lack "bundle_data", null is
        // stored and the next restore leaves bankInfo null.
        outState.putString("saved_bundle", arguments?.getString("bundle_data"))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Waiting here guarantees bankInfo is final before binding; if parsing already
            // finished, join returns at once.
            parseJsonJob.join()
            bindBankInfo()
        }
    }

    override fun getPeekHeightRatio() = 0.73f

    private fun bindBankInfo() {
        with(binding) {
            // Listeners are attached even when bankInfo is null. The promotion and banner handlers
            // then get null settings and do nothing, while headerIcon and typeText do not depend
            // on bankInfo.
            footerLayout.setOnClickListener { onPromotionClick(it) }
            footerImage.setOnClickListener { onBannerClick(it) }
            headerIcon.setOnClickListener { onNavigateClick(it) }
            typeText.setOnClickListener { onChangeBankAccountClick(it) }
        }
        bankInfo?.also {
            binding.bankNameIcon.setImageResource(it.iconResId)
            binding.branchNameText.setTextColor(requireContext().getColor(it.colorResId))
            binding.branchNameText.setText(it.statusTextResId)
            // The header is the slash-formatted date, a space, and the day-of-week format filled
            // from TextFormatter. With a null paymentDate the header text is set to null.
            val paymentDate = it.paymentDate?.let { date ->
                date.toYearMonthDaySlashes() + " " + getString(R.string.statementPaymentDayOfWeekFormatted).format(TextFormatter.formatDayOfWeek(date.toYearMonthDaySlashes()))
            }
            binding.headerText.text = paymentDate
            // Account details and the change-account link show only for a registered account, and
            // the footer below shows only for an unregistered one with accountSetting, so the two
            // never appear together.
            val fixedVisibility = if (it.accountRegisteredFlag) View.VISIBLE else View.GONE
            with (binding) {
                bankInfoLayout.visibility = fixedVisibility
                typeText.visibility = fixedVisibility
                holderNameText.text = it.bankName
                accountNumberText.text = it.bankBranchName
                // With a null accountNo, bankNameText keeps its previous text. Example: a padded
                // value ABCDEFG is shown as ABCD***.
                it.accountNo?.also { accountNo ->
                    // Show only the first four digits of the padded account number
                    val padded: String = TextFormatter.padLeft(accountNo, 7)
                    bankNameText.text = padded.substring(0, 4) + "***"
                }
                footerLayout.visibility = if (!it.accountRegisteredFlag && it.accountSetting != null)
                    View.VISIBLE else View.GONE
                // Set even when the footer is hidden; null when accountSetting or its promotion is
                // missing.
                footerText.text = it.accountSetting?.accountRegistrationPromotion?.message
                val url = it.accountSetting?.accountBanner?.imageUrl
                // A null or empty URL hides the banner instead of leaving an empty image area.
                if (url.isNullOrEmpty()) {
                    footerImage.visibility = View.GONE
                } else {
                    footerImage.visibility = View.VISIBLE
                    footerImage.loadImage(url, true)
                }
            }
        }
    }

    private fun onPromotionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // All three values are null when any link in this chain is null, which openLink treats as
        // no action.
        val registrationPromotion = bankInfo?.accountSetting?.accountRegistrationPromotion
        openLink(
            registrationPromotion?.targetUrl,
            registrationPromotion?.openInternalBrowserFlag,
            registrationPromotion?.ssoLoginFlag
        )
    }

    private fun onBannerClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val accountBanner = bankInfo?.accountSetting?.accountBanner
        openLink(
            accountBanner?.targetUrl,
            accountBanner?.openInternalBrowserFlag,
            accountBanner?.ssoLoginFlag
        )
    }

    private fun onNavigateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onChangeBankAccountClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Passes "0" and "1" in the same order as openLink's flags. Here the modal is not
        // dismissed at once, but on the next resume.
        getMainActivity()?.openWebPage(
            "https://cards.example/members/bank-registration/index.xhtml?cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##&scid=app_modal_to_change_bank-account",
            "0",
            "1"
        )
        statementTrackingService.trackBankModalChangeClick()
        sharedViewModel.saveScreenFlag("1")
        sharedViewModel.setRefreshFlags(Screen.ChangeBankAccount().id, Screen.BankInfoModal().id)
        // onResume calls dismiss() once when the user returns from this page.
        pendingBankRegistration = true
    }

    private fun openLink(strUrl: String?, strInternalBrowser: String?, strSsoLoginFlag: String?) {
        // A null URL does nothing, and dismiss() is not called either.
        strUrl?.also {
            // Without a main activity the page is not opened, but the dismiss check below still
            // runs.
            getMainActivity()?.also { activity ->
                activity.openWebPage(it, strInternalBrowser, strSsoLoginFlag)
            }
            // dismiss() runs only when the internal browser flag is exactly "1".
            if (!strInternalBrowser.isNullOrEmpty() && strInternalBrowser == "1") {
                dismiss()
            }
        }
    }
}

package jp.co.valvilio.kc.rakutencardapp.android.melrenia.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidcontext.getMainActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.PaymentTopTracker
import app.databinding.MelreNiaFragmentBinding
import app.screen.Screen
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.melrenia.viewmodel.MelreNiaViewModel
import melrenia.HiltMelreNiaBase
import javax.inject.Inject

/**
 * Payment top (the payment support services): the members' payment page in the app's web view,
 * opened from the menu's "payment-top" link and the /payment/ deep link.
 */
class MelreNiaFragment : HiltMelreNiaBase() {
    @Inject
    lateinit var paymentTopTracker: PaymentTopTracker
    private lateinit var binding: MelreNiaFragmentBinding
    private val melreNiaViewModel: MelreNiaViewModel by viewModels()
    private val sharedVm: SharedViewModel by activityViewModels()

    override fun getScreenType(): Int = Screen.MelreNiaScreen(0, null, 3, null).flag

    override fun getSharedViewModel(): SharedViewModel = sharedVm

    override fun getAuthViewModel(): MelreNiaViewModel = melreNiaViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MelreNiaFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.setListener(object : RCWebView.WebViewListener {
            override fun onPageStarted2() {}
            override fun onPageFinished2() {}
            override fun onPageCommitVisible2() {}
            override fun onError() {}
            override fun onAppLinkClicked(url: String) {
                getMainActivity()?.openExternalUrl(url, null)
            }

            override fun onInternalLinkOpened(url: String, internalBrowser: String, belrifen: String) {
                getMainActivity()?.openInternalUrl(url, "0", belrifen)
            }
        })
        binding.webView.loadPage(PAYMENT_TOP_URL, sharedVm.buildCardUrl(PAYMENT_TOP_URL, "1"))
    }

    override fun onResume() {
        super.onResume()
        paymentTopTracker.trackPaymentTop()
    }

    companion object {
        private const val PAYMENT_TOP_URL =
            "https://www.issuer.example/e-navi/sd/members/payment/index.xhtml?cardhash=##CARDID##&ACCS=##ACCS##&REFR=##REFR##&internalBrowser=##INTERNALBROWSER##"
    }
}

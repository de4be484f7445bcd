package jp.co.valvilio.kc.rakutencardapp.android.belnonor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.cashing.CashingAnalyticsTracker
import app.resultdialog.DialogState
import app.databinding.BelnoNorConfirmBinding
import app.screen.Screen
import belnonor.fragment.BelnoNorConfirmFragmentBase
import cashing.reappeal.CashingReappealManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import androidcontext.getMainActivity

/**
 * キャッシング申込内容確認画面。申込を送信し、受け付けられたら完了画面へ進む。
 */
@AndroidEntryPoint
class BelnoNorConfirmFragment : BelnoNorConfirmFragmentBase() {

    override fun getScreenType(): Int {
        return Screen.BelnoNorConfirmScreen().flag
    }

    private val activitySharedViewModel: SharedViewModel by activityViewModels<SharedViewModel>()

    override fun getSharedViewModel(): SharedViewModel = activitySharedViewModel

    private val belnoNorViewModel: BelnoNorViewModel by hiltNavGraphViewModels(R.id.net_cashing_graph)

    override fun getAuthViewModel(): BelnoNorViewModel = belnoNorViewModel

    private lateinit var binding: BelnoNorConfirmBinding

    @Inject
    lateinit var cashReAppealHelper: CashingReappealManager

    // 計測タグ送信
    @Inject
    lateinit var belnoNorTrackingService: CashingAnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BelnoNorConfirmBinding.inflate(inflater, container, false)
        binding.setBelnoNorViewModel(authViewModel)
        binding.setSharedViewModel(sharedViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pass code moves into the request and leaves the entry screen's field, so a return
        // to the entry asks for it again.
        authViewModel.resetPayment()
        binding.confirmButton.setOnClickListener {
            authViewModel.registerBelnoNor()
        }
        // A rejected request carries its result code; the error dialog comes from the base. The complete screen takes
        // this one's place, and back from it leaves the flow, so no back shows a Register that books once more.
        authViewModel.registered.observe(viewLifecycleOwner) { registered ->
            if (registered != null && registered.resultCode.isNullOrEmpty()) {
                getMainActivity()?.navigateToScreen(Screen.BelnoNorCompleteScreen(0, null, 3, null).flag, true)
            }
        }
    }

    // The request's error belongs to this screen: once shown here it is cleared from the flow's view model, so the
    // entry and pass code screens, which read the same view model's error when they open again, don't show it again.
    override fun handleAuthResult(state: DialogState?) {
        super.handleAuthResult(state)
        authViewModel.setDialogResult(null)
    }

    override fun onPause() {
        super.onPause()
        if (cashReAppealHelper.isReappealEnabled()) {
            cashReAppealHelper.acceptReappeal()
        }
    }

    override fun onResume() {
        super.onResume()
        getMainActivity()?.apply {
            setToolbarTitle(getString(R.string.net_cashing_title))
            showToolbar()
            setBottomNavVisible(false)
            setBackButtonVisible(true)
        }
        belnoNorTrackingService.trackBelnoNorConfirm()
    }
}

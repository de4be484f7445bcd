package jp.co.valvilio.kc.rakutencardapp.android.belnonor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.cashing.CashingAnalyticsTracker
import app.databinding.BelnoNorCompleteBinding
import app.screen.Screen
import belnonor.fragment.BelnoNorCompleteFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import androidcontext.getMainActivity

/**
 * キャッシング申込完了画面。振込先の案内ページを表示し、ご利用明細へ案内する。
 */
@AndroidEntryPoint
class BelnoNorCompleteFragment : BelnoNorCompleteFragmentBase() {

    override fun getScreenType(): Int {
        return Screen.BelnoNorCompleteScreen(0, null, 3, null).flag
    }

    private val activitySharedViewModel: SharedViewModel by activityViewModels<SharedViewModel>()

    override fun getSharedViewModel(): SharedViewModel = activitySharedViewModel

    private val belnoNorViewModel: BelnoNorViewModel by hiltNavGraphViewModels(R.id.net_cashing_graph)

    override fun getAuthViewModel(): BelnoNorViewModel = belnoNorViewModel

    private lateinit var binding: BelnoNorCompleteBinding

    // 計測タグ送信
    @Inject
    lateinit var belnoNorTrackingService: CashingAnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BelnoNorCompleteBinding.inflate(inflater, container, false)
        binding.setViewModel(authViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an advertisement type there is no page for the transfer account.
        authViewModel.buildCompletionUrl()?.let { binding.webView.loadPage(it) }
        binding.actionButton.setOnClickListener {
            getMainActivity()?.navigateTo(Screen.StatementScreen().flag)
        }
    }

    override fun onResume() {
        super.onResume()
        getMainActivity()?.apply {
            setToolbarTitle(getString(R.string.net_cashing_title))
            showToolbar()
            setBottomNavVisible(true)
            setBackButtonVisible(false)
            // The device's back leaves the whole flow for the screen that opened it, so the next entry loads the limit anew.
            setBackHandler { navigateToGraph(R.id.net_cashing_graph, true) }
        }
        belnoNorTrackingService.trackBelnoNorComplete()
    }
}

package jp.co.valvilio.kc.rakutencardapp.android.belnonor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.databinding.PasscodeInputBinding
import app.screen.Screen
import belnonor.fragment.BelnoNorPassCodeInputFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import androidcontext.getMainActivity

/**
 * キャッシング暗証番号入力画面。4桁が揃うと入力値を申込内容に渡し、入力画面へ戻る。
 */
@AndroidEntryPoint
class BelnoNorPassCodeInputFragment : BelnoNorPassCodeInputFragmentBase() {

    override fun getScreenType(): Int {
        return Screen.BelnoNorPasscodeInputScreen().flag
    }

    private val activitySharedViewModel: SharedViewModel by activityViewModels<SharedViewModel>()

    override fun getSharedViewModel(): SharedViewModel = activitySharedViewModel

    private val belnoNorViewModel: BelnoNorViewModel by hiltNavGraphViewModels(R.id.net_cashing_graph)

    override fun getAuthViewModel(): BelnoNorViewModel = belnoNorViewModel

    private lateinit var binding: PasscodeInputBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PasscodeInputBinding.inflate(inflater, container, false)
        binding.setViewModel(authViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entry screen's submit button waits for a four-digit code; the code itself is
        // checked by the server when the request is sent.
        binding.passcodeInput.doAfterTextChanged { text ->
            if (text?.length == PASS_CODE_LENGTH) {
                authViewModel.setPaymentCode(text.toString())
                getMainActivity()?.popBackStack()
            }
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
    }

    companion object {
        private const val PASS_CODE_LENGTH = 4
    }
}

package pan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidcontext.getMainActivity
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.databinding.PanExplanationModalBinding
import app.databinding.PanModalBinding
import app.pancard.PanCardCallback
import app.pancard.PanCardPagerAdapter
import app.screen.Screen
import deviceinfo.DeviceInfo
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.PanCardInformationData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.PanCardInformationListData
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.BaseBottomSheetDialogFragment
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import pancard.PanDialogType

/**
 * The home screen's card-number modal. REGISTRATION explains the service and starts its
 * registration (SMS, birth date and code); DISPLAY fetches this device's card numbers through the
 * shared view model and shows the card picked in the card pager.
 */
class PanCardDialog : BaseBottomSheetDialogFragment(), PanCardCallback {
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private var binding: PanModalBinding? = null

    override fun getPeekHeightRatio(): Float = 0.934f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (requireArguments().getString(ARG_TYPE) == PanDialogType.REGISTRATION.name) {
            val explanation = PanExplanationModalBinding.inflate(inflater, container, false)
            explanation.closeButton.setOnClickListener { dismiss() }
            explanation.startRegistrationButton.setOnClickListener {
                dismiss()
                getMainActivity()?.launchFragment(Screen.PanSmsSendingFragmentScreen(50, null).flag)
            }
            return explanation.root
        }
        val modal = PanModalBinding.inflate(inflater, container, false)
        modal.closeButton.setOnClickListener { dismiss() }
        modal.loadingView.root.visibility = View.VISIBLE
        modal.displayView.root.visibility = View.GONE
        binding = modal
        return modal.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val modal = binding ?: return
        sharedViewModel.getPanCardInfoLive().observe(viewLifecycleOwner) { resource ->
            val cards = (resource.peekContent() as? PanCardInformationListData)?.cardPanList
            if (cards.isNullOrEmpty()) return@observe
            val adapter = PanCardPagerAdapter(cards, this)
            adapter.enableSelection()
            modal.cardListPager.adapter = adapter
            modal.viewPagerGauge.setupWithViewPager(modal.cardListPager)
            modal.cardListPager.clearOnPageChangeListeners()
            modal.cardListPager.addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) = showCard(modal, cards[position])
                },
            )
            showCard(modal, cards[modal.cardListPager.currentItem])
        }
        sharedViewModel.fetchPanCardInfo(DeviceInfo.getModel())
    }

    private fun showCard(modal: PanModalBinding, card: PanCardInformationData) {
        modal.loadingView.root.visibility = View.GONE
        modal.displayView.root.visibility = View.VISIBLE
        modal.titleText.text = card.cardName
        with(modal.displayView) {
            numberDigit.text = card.cardNo
            familyName.text = card.name
            expiryMonth.text = card.expirationMonth
            expiryYear.text = card.expirationYear
            securityCode.text = card.cvv
        }
    }

    override fun onCardTouched() {
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TYPE = "pan_dialog_type"

        @JvmStatic
        fun newInstance(type: String): PanCardDialog =
            PanCardDialog().apply { arguments = Bundle().apply { putString(ARG_TYPE, type) } }
    }
}

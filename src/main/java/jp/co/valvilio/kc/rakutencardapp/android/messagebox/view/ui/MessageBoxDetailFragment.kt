package jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.common.priority.PriorityLevel
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.viewmodel.MessageBoxViewModel
import messagebox.hilt.HiltBaseMessageBoxDetailFragment
import tracking.MessageBoxTrackingService

/**
 * The important messages of the message box, from the view model shared across the message box
 * graph.
 */
class MessageBoxDetailFragment : HiltBaseMessageBoxDetailFragment() {

    @Inject
    lateinit var messageBoxTrackingService: MessageBoxTrackingService

    private val graphViewModel: MessageBoxViewModel by hiltNavGraphViewModels(R.id.message_box_graph)

    override fun getMessageList(): List<*> = getMessageBoxViewModel().messageIdList

    override fun getPriorityLevel(): PriorityLevel = PriorityLevel.IMPORTANT

    override fun getMessageBoxViewModel(): MessageBoxViewModel = graphViewModel

    override fun adjustListPadding() {
        binding.messageRecyclerView.setPadding(
            binding.messageRecyclerView.paddingLeft,
            binding.messageRecyclerView.paddingTop,
            binding.messageRecyclerView.paddingRight,
            resources.getDimensionPixelOffset(R.dimen.messageBoxLoadDataFailure)
        )
    }

    override fun onResume() {
        super.onResume()
        messageBoxTrackingService.trackScreenView()
    }
}

package jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.priority.PriorityLevel
import app.databinding.FragmentMessageBoxPlaceholderBinding
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HomeMessageBox
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.model.data.MessageBoxData
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.viewmodel.MessageBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One page of the message box: the messages of [getPriorityLevel] from the view model's message
 * box data, newest unread ones marked. Tapping a message records it as read.
 */
abstract class MessageBoxBaseFragment : Fragment() {

    protected lateinit var binding: FragmentMessageBoxPlaceholderBinding

    /** The ids of the messages already read, as the view model keeps them. */
    protected abstract fun getMessageList(): List<*>?

    protected abstract fun getPriorityLevel(): PriorityLevel

    protected abstract fun getMessageBoxViewModel(): MessageBoxViewModel

    /** Called after the list has been filled. */
    protected abstract fun adjustListPadding()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBoxPlaceholderBinding.inflate(inflater, container, false)
        binding.setViewModel(getMessageBoxViewModel())
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        getMessageBoxViewModel().messageBoxLiveData.observe(viewLifecycleOwner) { showMessages(it) }
    }

    private fun showMessages(data: MessageBoxData?) {
        val viewModel = getMessageBoxViewModel()
        @Suppress("UNCHECKED_CAST")
        val messages = (when (getPriorityLevel()) {
            PriorityLevel.IMPORTANT -> data?.importantMessages
            PriorityLevel.ADDITIONAL -> data?.additionalMessages
        } as List<HomeMessageBox>?).orEmpty()
        // The read ids come from the database, which is not read on the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messageIdList = withContext(Dispatchers.IO) { viewModel.loadMessagesForCard() }
            showMessages(messages)
        }
    }

    private fun showMessages(messages: List<HomeMessageBox>) {
        val viewModel = getMessageBoxViewModel()
        viewModel.totalCount = messages.size
        viewModel.unreadCount = viewModel.countUnread(messages, viewModel.messageIdList)
        viewModel.emptyFlag.postValue(messages.isEmpty())
        binding.emptyStateText.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        binding.messageRecyclerView.adapter = MessageBoxListAdapter(messages, getMessageList().orEmpty()) {
            viewModel.markAsRead(listOf(it))
        }
        viewModel.loadingFlag.postValue(false)
        adjustListPadding()
    }
}

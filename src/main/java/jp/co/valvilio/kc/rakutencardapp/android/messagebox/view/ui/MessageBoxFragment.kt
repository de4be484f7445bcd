package jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidcontext.getMainActivity
import app.databinding.MessageBoxBinding
import app.screen.Screen
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.viewmodel.MessageBoxViewModel
import messagebox.hilt.HiltMessageBoxFragmentBase
import messagebox.hilt.MessageBoxHomeFragment
import tracking.MessageBoxTrackingService

/**
 * The message box with its two tabs, important messages and the others; pulling down loads the
 * message box again. The pages share this screen's view model through the message box graph.
 */
class MessageBoxFragment : HiltMessageBoxFragmentBase() {

    /** Set by injection; each tab's page sends the screen view when it shows. */
    @Inject
    lateinit var messageBoxTrackingService: MessageBoxTrackingService

    private val messageBoxViewModel: MessageBoxViewModel by hiltNavGraphViewModels(R.id.message_box_graph)
    private val activitySharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var binding: MessageBoxBinding

    override fun getScreenType(): Int = Screen.MessageBoxScreen(0, null, 3, null).flag

    override fun getSharedViewModel(): SharedViewModel = activitySharedViewModel

    override fun getAuthViewModel(): MessageBoxViewModel = messageBoxViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MessageBoxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageListPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) MessageBoxDetailFragment() else MessageBoxHomeFragment()
        }
        TabLayoutMediator(binding.tabs, binding.messageListPager) { tab, position ->
            tab.text = getString(
                if (position == 0) R.string.messageBoxTabImportant else R.string.messageBoxTabOther
            )
        }.attach()
        binding.screenRefresh.setOnRefreshListener { messageBoxViewModel.refresh() }
        messageBoxViewModel.loadingFlag.observe(viewLifecycleOwner) {
            binding.screenRefresh.isRefreshing = it
        }
        if (messageBoxViewModel.messageBoxLiveData.value == null) {
            messageBoxViewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        getMainActivity()?.setToolbarTitle(getString(R.string.header_setting_notice_message))
    }
}

package base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.resultdialog.DialogResource
import app.remoteconfig.RemoteConfigManager
import app.resultdialog.DialogState
import app.resultdialog.ResultDialogs
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel

/**
 * Base of the screens hosted by MainActivity. A screen names its shared view model and, when it has
 * one, its own view model; an error the view model posts for a dialog is shown here, and
 * onDialogResult runs once the dialog is closed.
 */
abstract class BaseFragment : Fragment() {

    protected abstract val sharedViewModel: SharedViewModel

    protected open fun getViewModel(): BaseViewModel? = null

    /**
     * The Screen flag of this screen; 0 for a screen that has none.
     */
    open fun getScreenFlag(): Int = 0

    open fun getScreenId(): Int = getScreenFlag()

    open val screenName: Int get() = getScreenId()

    /**
     * Set by the fragment component when the screen's injector sets it.
     */
    lateinit var remoteConfigService: RemoteConfigManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as? ScreenInjector)?.injectScreen(this)
    }

    /**
     * A screen's own view models are made by the activity's factory, which holds the app's view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel()?.errorResult?.observe(viewLifecycleOwner) { resource ->
            val (showDialog, state) = resource.getContentIfNotHandled() ?: return@observe
            if (showDialog) {
                onScreenVisible(state)
            }
        }
    }

    /**
     * Called when the view model reports an error that is to be shown: a dialog error shows its dialog.
     */
    open fun onScreenVisible(errorInfo: DialogState) {
        if (errorInfo is DialogState.DialogStateDialog) {
            showDialog(errorInfo.dialogResource)
        }
    }

    protected open fun showDialog(dialogResource: DialogResource) {
        ResultDialogs.instance.showDialog(requireContext(), dialogResource, { onDialogResult(dialogResource) }, 0.4f)
    }

    protected open fun onDialogResult(dialogResource: DialogResource) {
    }

    protected open fun onAuthResponse(authResponseKey: String) {
    }
}

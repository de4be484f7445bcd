package base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.resultdialog.DialogResource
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as? ScreenInjector)?.injectScreen(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel()?.errorResult?.observe(viewLifecycleOwner) { resource ->
            val (showDialog, state) = resource.getContentIfNotHandled() ?: return@observe
            if (showDialog && state is DialogState.DialogStateDialog) {
                showDialog(state.dialogResource)
            }
        }
    }

    protected open fun showDialog(dialogResource: DialogResource) {
        ResultDialogs.instance.showDialog(requireContext(), dialogResource, { onDialogResult(dialogResource) }, 4.0f)
    }

    protected open fun onDialogResult(dialogResource: DialogResource) {
    }

    protected open fun onAuthResponse(authResponseKey: String) {
    }
}

/*
 * Shows a list of OneAppItem entries as a grid inside a bottom sheet that fills the screen except
 * for a top margin, and opens the tapped entry's app URL in an external browser, falling back to
 * its store URL. showServiceList stores the list and shows the fragment only when no dialog
 * fragment is registered under its tag. onCreateView then computes the sheet height and binds the
 * grid to that list. Once the dialog is shown, configureBottomSheet applies the stored height to
 * the sheet view. A grid tap reports the entry's appId to two trackers before opening it.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_home

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils
import jp.co.renvelia.card_app.android.common.utils.DialogUtils
import jp.co.renvelia.card_app.android.models.app_home.OneAppItem
import jp.co.renvelia.card_app.android.views.base.ActivityBase

open class OneAppBottomSheet : BottomSheetDialogFragment() , AdapterView.OnItemClickListener {

    /**
     * Sheet height in pixels, set in onCreateView and read by configureBottomSheet when the dialog
     * shows, so it stays 0 until the view has been created.
     */
    var height = 0
    /**
     * Must be assigned before the view is created, because onCreateView hands it to the adapter;
     * showServiceList assigns it just before calling show.
     */
    var serviceList : List<OneAppItem> = ArrayList()
    private lateinit var serviceListViewAdapter : ServiceListAdapter
    private lateinit var serviceListGridView : GridView

    /**
     * True only when the manager holds a DialogFragment under the tag; a null manager gives false,
     * and a null tag is looked up as an empty string.
     */
    private fun isDialogShown(fragmentManager: FragmentManager?, dialogTag: String?): Boolean {
        val currentDialog =fragmentManager?.findFragmentByTag(dialogTag ?: "")
        return currentDialog != null && currentDialog is DialogFragment
    }

    /**
     * Any exception from opening appUrl, including a failed cast of the activity, sends the user
     * to storeUrl instead.
     */
    private fun openService(item: OneAppItem) {
        try {
            (activity as ActivityBase).openExternalBrowser(item.appUrl)
        } catch (ex1: Exception) {
            // Launching failed: fall back to the store URL, optionally after a confirmation dialog
            if (item.isStoreDialogRequired) {
                DialogUtils.showOptionsDialogTitled(
                    activity as ActivityBase,
                    null,
                    getString(R.string.home_oneapp_more_store_dialog_message),
                    true,
                    DialogUtils.cancelButton,
                    object : DialogUtils.DialogAction2(R.string.common_open, activity) {
                        // Runs only when the user confirms, so the store is opened and the dialog
                        // closed only on that choice.
                        override fun onAction(dialog: DialogInterface, parameters: Array<Any>) {
                            (activity as ActivityBase).openExternalBrowser(item.storeUrl)
                            dialog.dismiss()
                        }
                    }
                )
            } else {
                (activity as ActivityBase).openExternalBrowser(item.storeUrl)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet view only exists once the dialog is shown, so sizing is deferred to the
            // show listener.
            setOnShowListener {
                configureBottomSheet(this@OneAppBottomSheet, it)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.home_bottomsheet_theme
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sheet height is the screen height minus a top margin of DIALOG_MARGIN_TOP dp
        requireContext().resources.displayMetrics.also {
            // For example, heightPixels 2000 at density 3.0 gives 2000 - 28 * 3 = 1916 px.
            height = it.heightPixels - (Companion.DIALOG_MARGIN_TOP * it.density).toInt()
        }
        val view = inflater.inflate(R.layout.oneapp_bottom_sheet, container)
        serviceListGridView = view.findViewById(R.id.bottom_sheet_oneapp_grid)
        serviceListViewAdapter = ServiceListAdapter(context, serviceList)
        serviceListGridView.adapter = serviceListViewAdapter
        serviceListGridView.onItemClickListener = this
        return view
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // An empty list does nothing; position indexes the same list the adapter was built from.
        if (!CollectionUtils.isEmpty(serviceList)) {
            var appId = serviceList[position].appId
            // Tracking is skipped for entries without an appId, but the entry is still opened.
            if (appId != null) {
                (activity?.application as RakutenCardApplication).eventLogger.trackOneAppTap(appId)
                (activity?.application as RakutenCardApplication).eventTracker.trackOneAppTap(appId)
            }
            openService(serviceList[position])
        }
    }

    fun showServiceList(fragmentManager: FragmentManager, serviceList: List<OneAppItem>) {
        // Both the check and show use the simple name of AppHomeBottomSheetDialog as the tag, so a
        // call made while a dialog is registered under that tag is ignored and the stored list is
        // not replaced.
        if(!isDialogShown(fragmentManager, AppHomeBottomSheetDialog::class.java.simpleName)) {
            this.serviceList = serviceList
            show(fragmentManager, AppHomeBottomSheetDialog::class.java.simpleName)
        }
    }


    companion object {

        /**
         * In dp; it is converted to pixels with the display density.
         */
        private const val DIALOG_MARGIN_TOP = 28

        /**
         * If the shown dialog has no view with this id, the sheet is left unchanged.
         */
        private fun configureBottomSheet(sheet : OneAppBottomSheet, di : DialogInterface) {
            (di as BottomSheetDialog)
                .findViewById<LinearLayout>(R.id.oneapp_bottom_sheet)?.let { bottomSheet ->
                    bottomSheet.layoutParams.height = sheet.height
                    // BottomSheetBehavior.from throws IllegalArgumentException unless the view's
                    // layout params carry a BottomSheetBehavior.
                    BottomSheetBehavior.from(bottomSheet).apply {
                        G0(sheet.height)
                        E0(true)
                        K0(BottomSheetBehavior.STATE_EXPANDED)
                    }
            }
        }
    }
}

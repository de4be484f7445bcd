/*
 * Shows a bottom sheet of card-making services read from the activity-scoped SharedViewModel: a
 * title, a list of service rows fed to MenuCardListAdapter, and an optional bottom banner with its
 * own button. onCreateDialog builds the BottomSheetDialog, and once the dialog is shown,
 * setupBottomSheet fixes its height from getPeekHeightRatio. Row taps go through the listener from
 * createItemClickListener, which indexes the same service list the adapter shows. That listener
 * opens the item's link via getMainActivity().openLink, may dismiss the sheet and may send a
 * tracking event. Banner and close taps always dismiss the sheet.
 */
package app.menu.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidcontext.getMainActivity
import androidcontext.openLink
import app.databinding.MenuCardModalBinding
import app.menu2.MenuTrackingHelper
import app.util.ItemClickListener
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuCardMakingServicesData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuItemModelData
import menu.adapter.MenuCardListAdapter
import ui.binding.loadImage

class MenuBottomSheetFragment : HiltAppFragmentBase() {

    /**
     * Activity-scoped, so this fragment reads the instance held by its host activity rather than
     * creating its own.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var binding: MenuCardModalBinding

    @Inject
    lateinit var menuTrackingService: MenuTrackingHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MenuCardModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no data nothing below runs: the views stay as inflated and no click handler, not
        // even the close button's, is attached.
        val cardServices = sharedViewModel.getCardMakingServices() ?: return
        with(binding) {
            modalTitleText.text = cardServices.title
            if (cardServices.serviceList.isNullOrEmpty().not()) {
                val listAdapter = MenuCardListAdapter(requireContext(), cardServices.serviceList!!)
                // The listener gets the same list as the adapter, so a tapped position indexes the
                // row that was drawn.
                listAdapter.setOnItemClickListener(createItemClickListener(cardServices.serviceList))
                servicesRecyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                    adapter = listAdapter
                }
            } else {
                servicesRecyclerView.visibility = View.GONE
            }

            cardServices.bottomBanner?.let { banner ->
                titleText.text = banner.title
                buttonTitle.text = banner.buttonText
                descriptionText.text = banner.description
                iconImage.clipToOutline = true
                iconImage.loadImage(
                    banner.imageUrl,
                    isMemoryCacheEnabled = true,
                    placeholder = R.drawable.icon_no_image_small
                )
                buttonLayout.setOnClickListener { onCardServiceClick(cardServices, it) }
            } ?: run {
                bannerLayout.visibility = View.GONE
            }
            closeButton.setOnClickListener { onCloseClick(it) }
        }
    }

    private fun createItemClickListener(menuList: List<MenuItemModelData>?): ItemClickListener {
        return object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                menuList?.get(position)?.let {
                    getMainActivity()?.openLink(
                        it.actionKey, it.targetUrl,
                        it.openInternalBrowserFlag,
                        it.ssoLoginFlag
                    )
                    // Only the exact string "1" dismisses the sheet, and only after the link is
                    // opened; null, empty or any other value leaves it open.
                    if (!it.openInternalBrowserFlag.isNullOrEmpty() && it.openInternalBrowserFlag == "1") {
                        dismiss()
                    }
                    // Skipped when the item has no event name.
                    it.trackingEventName?.let { trackingName ->
                        menuTrackingService.trackSettingNameClick(trackingName)
                    }
                }
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireContext(), R.style.CommonBottomSheetTheme)
        // Sizing waits for the show event, when the design_bottom_sheet container can be looked up
        // in the dialog.
        dialog.setOnShowListener { setupBottomSheet(it) }
        return dialog
    }

    private fun setupBottomSheet(it: DialogInterface) {
        val bottomSheetDialog = it as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        // E.g. a 2340 px tall display gives 2340 × 0.73 = 1708.2, which toInt truncates to 1708
        // px.
        val height =
            (requireContext().resources.displayMetrics.heightPixels * getPeekHeightRatio()).toInt()
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The same value becomes the container's layout height and the peek height before the
        // sheet is set to expanded.
        bottomSheet.layoutParams.height = height
        behavior.peekHeight = height
        behavior.isFitToContents = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getPeekHeightRatio(): Float = 0.73f

    /**
     * Unlike a list row, the banner always dismisses the sheet after opening its link, whatever
     * its openInternalBrowserFlag.
     */
    private fun onCardServiceClick(cardMakingServices: MenuCardMakingServicesData, v: View) {
        cardMakingServices.bottomBanner?.let { item ->
            getMainActivity()?.openLink(
                item.actionKey, item.targetUrl,
                item.openInternalBrowserFlag,
                ssoLoginFlag = item.ssoLoginFlag
            )
        }
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    companion object
}

/*
 * Shows a dialog with a four-column grid of group services and a banner row, both read from the
 * activity-scoped shared view model. onCreateDialog builds the sheet, and once it is shown
 * setupBottomSheet stretches it to full height below a top margin taken from getPeekHeightRatio.
 * onCreateView inflates the binding, which onViewCreated then fills: bindBanner runs first, and
 * the grid is set up only when homeCardInfo is non-null. Tapping a service or the banner logs its
 * tracking event when one is set and passes navigation to the main activity; destroying the
 * fragment logs a close event.
 */
package app.home.nfc

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeGroupServicesModalBinding
import app.home.adapter.GroupServicesAdapter
import androidcontext.getMainActivity
import androidcontext.loadImage
import androidcontext.showAlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeGroupServiceDescription
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.OneAppBanner
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService

/**
 * Home - 「サービス」をタップ時に表示するモーダル
 */
class HomeServicesFragment : HiltCustomFragment() {

    private lateinit var adapter: GroupServicesAdapter
    private lateinit var binding: HomeGroupServicesModalBinding
    /**
     * Owned by the activity, so it reads the homeCardInfo and oneAppBanner values that other
     * screens of the same activity have stored.
     */
    private val sharedViewModel: SharedViewModel by viewModels({ requireActivity() })

    // Hilt
    @Inject
    lateinit var homeTrackingService: HomeTrackingService

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.CommonBottomSheetTheme)
        // The sheet container is looked up only once the dialog is showing, when its layout is in
        // place.
        dialog.setOnShowListener {
            setupBottomSheet(it)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindBanner()

        sharedViewModel.homeCardInfo?.let {
            adapter = GroupServicesAdapter(it.groupService!!.serviceList!!)
            // The tapped item is looked up by its adapter position in the adapter's own data list.
            adapter.setOnItemClickListener { view, position -> openService(adapter.data[position]) }

            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    val itemSize = resources.getDimensionPixelSize(R.dimen.homeGroupServicesItemIconSize) + resources.getDimensionPixelSize(R.dimen.commonMargin) * 2
                    val screenWidth = requireContext().resources.displayMetrics.widthPixels // 画面総幅
                    val horizontalPadding = binding.recyclerView.paddingLeft + binding.recyclerView.paddingRight
                    val availableWidth = screenWidth - horizontalPadding // 画面余幅を算出
                    val expectGridWidth = itemSize * 4
                    // The leftover width is split into the three gaps between four columns; e.g.
                    // availableWidth 1040 and itemSize 200 give 800 expected and a gap of 80,
                    // while a narrow screen gets no gap at all.
                    val horizontalOffset = if (availableWidth > expectGridWidth) {
                        (availableWidth - expectGridWidth) / 3
                    } else {
                        0
                    }
                    val verticalOffset = requireContext().resources.getDimensionPixelOffset(R.dimen.commonMarginLarge)
                    val position = parent.getChildAdapterPosition(view)
                    // A view being removed or not yet bound reports a negative position, so it
                    // gets no offsets.
                    if (position < 0) {
                        outRect.left = 0
                        outRect.right = 0
                        outRect.top = 0
                        outRect.bottom = 0
                        return
                    }
                    // Each item gives up the same total of 3/4 of the gap, spread so that outer
                    // edges stay flush; with a gap of 80, columns 0 to 3 get left 0, 20, 40, 60
                    // and right 60, 40, 20, 0, so each pair of neighbours is 80 apart.
                    val column = position % 4
                    outRect.left = (column * horizontalOffset) / 4
                    outRect.right = horizontalOffset - ((column + 1) * horizontalOffset / 4)
                    // Only rows after the first get top spacing, so the grid starts flush with its
                    // container.
                    if (position >= 4) {
                        outRect.top = verticalOffset
                    }
                }
            })
            binding.recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()

            // The divider doubles as a close control.
            binding.dividerView.setOnClickListener { onCloseClick(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated, which writes into it through the lateinit
        // field.
        binding = HomeGroupServicesModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logged on every destroy, so it also follows a dismiss caused by a banner tap.
        homeTrackingService.trackOneAppModalClose()
    }

    /**
     * A ratio of 0.1 leaves a tenth of the screen height above the sheet, e.g. 240 px on a 2400 px
     * tall screen.
     */
    override fun getPeekHeightRatio(): Float {
        return 0.1f
    }

    private fun setupBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val metrics = requireContext().resources.displayMetrics

        // ボトムシートの高さを画面の高さにします
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // 画面の高さまで拡大するために、コンテンツを画面外に移動します
        val layoutParams = bottomSheet.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, (metrics.heightPixels * getPeekHeightRatio()).toInt(), 0, 0)
        bottomSheet.layoutParams = layoutParams

        // コンテンツの伸縮をオンにします
        behavior.isFitToContents = true

        // ボトムシートを拡げた状態で表示します
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The event is tracked and the dialog dismissed before the main activity opens the banner
     * target.
     */
    private fun onBannerClick(banner: OneAppBanner, view: View) {
        banner.trackingEventName?.let { homeTrackingService.trackOneAppService(it) }

        dismiss()

        getMainActivity()?.openBanner(banner.targetUrl, banner.openInternalBrowserFlag, banner.ssoLoginFlag)
    }

    private fun openService(service: HomeGroupServiceDescription) {

        service.trackingEventName?.let { homeTrackingService.trackOneAppService(it) }

        // The lambda is the fallback handed to openIfInstalled; it leads to appNotInstalledUrl,
        // after a confirmation dialog when openStoreLinkFlag is "1" and directly otherwise.
        getMainActivity()?.openIfInstalled(service.appInstalledUrl!!) {
            if (service.openStoreLinkFlag == "1") {
                requireContext().showAlertDialog(
                    title = null,
                    message = getString(R.string.home_group_services_more_store_dialog_message),
                    okText = getString(R.string.commonOpen),
                    onOk = {
                        getMainActivity()?.openUrl(service.appNotInstalledUrl!!)
                    },
                    cancelText = getString(R.string.commonCancel)
                )
            } else {
                getMainActivity()?.openUrl(service.appNotInstalledUrl!!)
            }
        }
    }

    private fun bindBanner() {
        val text = sharedViewModel.oneAppBanner
        // The row is hidden when any banner field is missing, yet the fields below are still bound
        // whenever a banner exists.
        if (!hasBannerText()) {
            binding.listContainer.visibility = View.GONE
        }
        text?.let {
            binding.iconImage.loadImage(it.imageUrl, false)
            // An empty blockTitle leaves the footer text as the layout sets it.
            if (!it.blockTitle.isNullOrEmpty()) {
                binding.footerText.text = it.blockTitle
            }
            binding.subtitleText.text = it.title
            binding.titleText.text = it.description
            binding.listContainer.setOnClickListener { view ->
                onBannerClick(it, view)
            }
        }
    }

    private fun hasBannerText(): Boolean {
        val banner = sharedViewModel.oneAppBanner
        // Needs all five banner fields to be non-null and non-empty.
        return banner != null && !banner.blockTitle.isNullOrEmpty() && !banner.title.isNullOrEmpty() &&
                !banner.targetUrl.isNullOrEmpty() && !banner.description.isNullOrEmpty() && !banner.imageUrl.isNullOrEmpty()
    }

    companion object {

        /**
         * Takes no arguments; the content comes from the shared view model instead.
         */
        fun newInstance() = HomeServicesFragment()
    }
}

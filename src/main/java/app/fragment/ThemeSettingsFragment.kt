/*
 * Shows two three-column grids of color themes, a light list and a dark list, and lets the user
 * pick one. onCreateView builds both grids with the same click listener and spacing decoration. It
 * enables only the list that matches the current dark setting and marks the saved theme in both. A
 * tap stores the theme in the activity-scoped SharedViewModel, tracks it, and asks the main
 * activity to reapply and refresh. One description gets a tappable link to the system display
 * settings, and the other is hidden.
 */
package app.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeColorChangeModalBinding
import app.util.ItemClickListener
import androidcontext.getMainActivity
import androidcontext.isDarkTheme
import deviceinfo.BelnoNorTracker
import javax.inject.Inject
import jp.co.valvilio.kc.rakutencardapp.android.R
import theme.ThemeType as ColorThemeType
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel
import adapter.ThemeColorAdapter

class ThemeSettingsFragment : HiltBaseFragment() {

    @Inject
    lateinit var settingsTrackingService: BelnoNorTracker
    private lateinit var binding: ThemeColorChangeModalBinding
    private lateinit var lightThemeColorAdapter: ThemeColorAdapter
    private lateinit var darkThemeColorAdapter: ThemeColorAdapter

    /**
     * Scoped to the hosting activity, so the theme set here goes into the same instance that the
     * activity and its other fragments use.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private val itemClickListener: ItemClickListener =
        object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // This relies on the adapter storing the item's ColorThemeType in the clicked
                // view's tag. The theme is saved and tracked before the activity is asked to
                // reapply it.
                val themeKey = view.tag as ColorThemeType
                sharedViewModel.setTheme(themeKey)
                settingsTrackingService.trackThemeChange(themeKey)
                // The ?.let skips reapplying and refreshing when getMainActivity returns null, but
                // the choice is still stored and tracked.
                getMainActivity()?.let {
                    it.applyTheme()
                    it.refreshViews()
                }
            }
        }

    private val itemDecoration: RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // 枠の指定
                val screenWidth = requireContext().resources.displayMetrics.widthPixels
                // This is the horizontal gap between neighbouring cells, a fixed fraction of
                // screen width. At 1080 px wide, 1080 * 0.77 * 0.0625 = 51.975, which truncates to
                // 51.
                val itemWidth: Int =
                    (screenWidth * 0.77f * 0.0625f).toInt()

                // セルの垂直間 (top) スペース設定
                val top = requireContext().resources.getDimensionPixelOffset(R.dimen.themeColorChangeItemRecycleTopMargin)

                // 位置の取得
                val itemPosition = parent.getChildAdapterPosition(view)
                // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view not
                // bound to an item, and such a view gets zero offsets in the else branch.
                if (itemPosition >= 0) {
                    // This is the column index; the 3 must match the span count passed to both
                    // GridLayoutManagers in onCreateView.
                    val spanPosition = itemPosition % 3

                    // 横間 (left or right) のスペース設定
                    outRect.left = spanPosition * itemWidth / 3
                    outRect.right = (itemWidth - (spanPosition + 1) * itemWidth / 3)

                    // 上位置のセルの上部にスペース設定
                    if (itemPosition >= 3) {
                        outRect.top = top
                    }
                } else {
                    outRect.left = 0
                    outRect.right = 0
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        }

    /**
     * ダークモードであっても「設定」アプリの表示設定ページを応用で開く機能の提供
     * 及び上記リンクのクリックハンドリングロジックの提供.
     */
    private fun applyDarkModeSettingsLink(view: TextView) {
        val descriptionLinkKey = getString(R.string.theme_change_dark_mode_setting_open)
        val descriptionLinkKeyText = view.text
        // The span covers the first occurrence of the link string inside the view's current text,
        // so the layout text must contain that string.
        val descriptionLinkKeyStart = descriptionLinkKeyText.indexOf(descriptionLinkKey)
        val descriptionLinkKeyEnd = descriptionLinkKeyStart+descriptionLinkKey.length
        // LinkMovementMethod delivers taps to a ClickableSpan; without it the span is drawn but
        // does not react.
        view.movementMethod = LinkMovementMethod.getInstance()
        // Setting the text again with BufferType.SPANNABLE makes view.text a Spannable, which the
        // cast below depends on.
        view.setText(descriptionLinkKeyText, TextView.BufferType.SPANNABLE)
        val spannedLinkText = (view.text as Spannable)
        spannedLinkText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // If startActivity throws, for example when no activity handles
                        // ACTION_DISPLAY_SETTINGS, any exception becomes a long toast.
                        try {
                            startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS))
                        } catch (e: Exception) {
                            Toast.makeText(
                                context,
                                getString(R.string.theme_change_dark_mode_setting_open_failed),
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    }
                },
                descriptionLinkKeyStart,
                descriptionLinkKeyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        spannedLinkText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.RcLinkBlue)),
                descriptionLinkKeyStart,
                descriptionLinkKeyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        view.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ThemeColorChangeModalBinding.inflate(inflater, null, false)
        // This is read once and decides which grid accepts selection and which description carries
        // the settings link.
        val isDarkThemeSetting = requireContext().isDarkTheme()
        // ライトテーマリスト設定
        lightThemeColorAdapter =
            ThemeColorAdapter(requireContext(), ColorThemeType.getLightThemes(), itemClickListener)
        binding.itemList.adapter = lightThemeColorAdapter
        binding.itemList.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        binding.itemList.addItemDecoration(itemDecoration)
        // Only the list matching the current mode is selectable. Both lists receive the same saved
        // theme to mark.
        lightThemeColorAdapter.setSelectable(!isDarkThemeSetting)
        lightThemeColorAdapter.setSelectedTheme(sharedViewModel.getThemeSetting())
        // ダークテーマリスト設定
        darkThemeColorAdapter =
            ThemeColorAdapter(requireContext(), ColorThemeType.getDarkThemes(), itemClickListener)
        binding.colorList.adapter = darkThemeColorAdapter
        binding.colorList.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        binding.colorList.addItemDecoration(itemDecoration)
        darkThemeColorAdapter.setSelectable(isDarkThemeSetting)
        darkThemeColorAdapter.setSelectedTheme(sharedViewModel.getThemeSetting())
        // ダークモード時の処理
        if (isDarkThemeSetting) {
            binding.footerText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.RcTextGray2
                )
            )
            binding.captionText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.RcTextGray1
                )
            )
            // In dark mode the link goes on the light description and the dark one is hidden; the
            // else branch does the opposite.
            applyDarkModeSettingsLink(binding.lightDescriptionText)
            binding.darkDescriptionText.visibility = View.GONE
        }
        // ライトモード時の処理
        else {
            binding.footerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.RcTextGray1))
            binding.captionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.RcTextGray2))
            applyDarkModeSettingsLink(binding.darkDescriptionText)
            binding.lightDescriptionText.visibility = View.GONE
        }
        // clickイベント
        binding.background.setOnClickListener { view: View -> this.onSettingsClick(view) }
        return binding.root
    }

    private fun onSettingsClick(view: View) {
        dismiss()
    }

    override fun getPeekHeightRatio(): Float
        = 0.934f

    override fun onResume(){
        super.onResume()
        // This runs on every resume, so returning to this screen records another screen view.
        settingsTrackingService.trackScreenView()
    }

    companion object
}

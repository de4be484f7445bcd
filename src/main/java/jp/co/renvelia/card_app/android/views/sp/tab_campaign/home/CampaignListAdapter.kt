/*
 * Feeds a RecyclerView with campaign rows, section headers, margin cells, a pickup area and an
 * empty-category notice, and picks each row's layout from the ordinal of its
 * CampaignListItem.ItemType. The host screen passes in the list at construction. It must call the
 * listener, layout and category setters before rows are created or bound, because the view
 * holder's init and onBindViewHolder read those lateinit fields directly. onCreateViewHolder
 * inflates the layout for a type, and CampaignViewHolder caches only the child views that type
 * uses and wires its click handlers. onBindViewHolder then fills those views with badges, a styled
 * title, an incentive label and a banner image, and taps on campaign rows go back through
 * ResultCallback with the item and its position.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_campaign.home

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.utils.ImageLoader
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.views.common.ResultCallback

/**
 * キャンペーン一覧を表示するアダプタ
 */
class CampaignListAdapter(context: Context, campaignListItemList: List<CampaignListItem>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives taps on campaign rows. It must be set through setOnItemClickListener before a
     * campaign row is clicked, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: ResultCallback
    /**
     * The category listener and the two header listeners below are read in CampaignViewHolder's
     * init when a header row is created, so their setters must run before the RecyclerView creates
     * a header holder.
     */
    private lateinit var onCampaignCategoryButtonClickListener: View.OnClickListener
    private lateinit var onCampaignHeaderRunningCampaignButtonClickListener: View.OnClickListener
    private lateinit var onCampaignHeaderEndedCampaignButtonClickListener: View.OnClickListener
    /**
     * Supplied by the host: pickupCampaignLayout is returned as the item view for
     * PICKUP_CAMPAIGN_PAGE, and the measured heights of both layouts size the empty-category cell.
     */
    private lateinit var pickupCampaignLayout: LinearLayout
    private lateinit var campaignListLayout: RelativeLayout
    /**
     * Shown as the category button text on the running-campaign header only.
     */
    private var categoryName: String? = null

    private val context: Context
    private val imageLoader: ImageLoader
    private val inflater: LayoutInflater
    /**
     * Never null after init, which replaces a null constructor argument with an empty list, so
     * getItemCount then returns 0.
     */
    private val campaignListItemList: List<CampaignListItem>

    /**
     * キャンペーンの一覧ViewHolderクラス
     */
    private inner class CampaignViewHolder(itemView: View, itemType: CampaignListItem.ItemType) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        // Each field is assigned in init only for the item types that use it, so reading one from
        // a holder of another type throws. onBindViewHolder keeps to the fields of the holder's
        // own type because holders are created per view type.
        private lateinit var campaignSelectCategoryButton: View
        lateinit var campaignSelectCategoryButtonLabel: TextView
        private lateinit var campaignHeaderEndedCampaignButton: Button // 終了したキャンペーンボタン
        private lateinit var campaignHeaderRunningCampaignButton: Button // 配布中のキャンペーンボタン
        lateinit var campaignTitleTextView: TextView
        lateinit var campaignStateTextView: TextView
        lateinit var campaignBannerImageView: ImageView
        lateinit var campaignIncentiveTypeTextView: TextView
        lateinit var noMatchCampaignLayout: LinearLayout
        lateinit var noMatchCampaignLabel: TextView
        lateinit var progressBar: ProgressBar // バナーのプログレスバー
        lateinit var campaignExternalBrowserCheckLabel: LinearLayout

        override fun onClick(view: View) {
            // layoutPosition is the row's index in the latest layout; it picks the item from the
            // adapter's list and is also passed on to the callback.
            onItemClickListener.onResult(campaignListItemList[layoutPosition], layoutPosition)
        }

        init {

            when (itemType) {
                // カテゴリと終了したキャンペーンボタン表示セルのViewHolder
                CampaignListItem.ItemType.CAMPAIGN_RUNNING_HEADER -> {
                    // The tab that is currently selected loses its listener and the other tab gets
                    // the host's listener, so only the unselected tab can switch lists, and the
                    // category button stays active with a black label.
                    bindHeaderRunningCampaignButton(itemView).setOnClickListener(null) // 選択状態の場合は押下不可
                    bindHeaderEndedCampaignButton(itemView).setOnClickListener(onCampaignHeaderEndedCampaignButtonClickListener)
                    bindHeaderRunningCampaignButton(itemView).isSelected = true
                    bindHeaderEndedCampaignButton(itemView).isSelected = false
                    bindSelectCategoryButton(itemView).setOnClickListener(onCampaignCategoryButtonClickListener)
                    bindSelectCategoryButtonLabel(itemView).setTextColor(ContextCompat.getColor(itemView.context, R.color.rc_black_1))
                }
                CampaignListItem.ItemType.CAMPAIGN_ENDED_HEADER -> {
                    // Mirror of the running header: the ended tab is selected, the running tab
                    // gets the host's listener, and the category label is greyed.
                    bindHeaderRunningCampaignButton(itemView).setOnClickListener(onCampaignHeaderRunningCampaignButtonClickListener)
                    bindHeaderEndedCampaignButton(itemView).setOnClickListener(null) // 選択状態の場合は押下不可
                    bindHeaderRunningCampaignButton(itemView).isSelected = false
                    bindHeaderEndedCampaignButton(itemView).isSelected = true
                    bindSelectCategoryButton(itemView).setOnClickListener(null) // 終了したキャンペーンのカテゴリ選択は不可
                    bindSelectCategoryButtonLabel(itemView).setTextColor(ContextCompat.getColor(itemView.context, R.color.system_gray_4))
                }
                // キャンペーン一覧のViewHolder
                CampaignListItem.ItemType.CAMPAIGN, CampaignListItem.ItemType.ENDED_ENTRIED_CAMPAIGN, CampaignListItem.ItemType.FINISHED_ENTRY_CAMPAIGN, CampaignListItem.ItemType.NOT_NECESSARY_ENTRY_CAMPAIGN -> {
                    // Only these row types register the holder itself as click listener, so only
                    // campaign rows report taps to onItemClickListener.
                    campaignTitleTextView = itemView.findViewById(R.id.campaign_title_textview)
                    campaignStateTextView = itemView.findViewById(R.id.campaign_state_textview)
                    campaignBannerImageView = itemView.findViewById(R.id.campaign_banner_imageview)
                    progressBar = itemView.findViewById(R.id.progress_bar)
                    campaignIncentiveTypeTextView = itemView.findViewById(R.id.campaign_incentive_type_textview)
                    campaignExternalBrowserCheckLabel = itemView.findViewById(R.id.campaign_external_broser_check_label)
                    itemView.setOnClickListener(this)
                }
                // カテゴリに該当するキャンペーンが0件
                CampaignListItem.ItemType.NO_MATCH_CAMPAIGN -> {
                    noMatchCampaignLayout = itemView.findViewById(R.id.campaign_no_match_cell_layout)
                    noMatchCampaignLabel = itemView.findViewById(R.id.campaign_no_match_category_label)
                }

                else -> {}
            }
        }

        // Each bind helper looks the child up in the given view, caches it in the matching field
        // and returns it. This lets the header branches set a listener or state on the result in
        // one expression, and it leaves campaignSelectCategoryButtonLabel assigned for
        // onBindViewHolder; every call repeats the lookup.
        private fun bindSelectCategoryButton(view: View): View {
            campaignSelectCategoryButton = view.findViewById<View>(R.id.campaign_select_category_button)
            return campaignSelectCategoryButton
        }

        private fun bindSelectCategoryButtonLabel(view: View): TextView {
            campaignSelectCategoryButtonLabel = view.findViewById(R.id.campaign_select_category_button_label)
            return campaignSelectCategoryButtonLabel
        }

        private fun bindHeaderEndedCampaignButton(view: View): Button {
            campaignHeaderEndedCampaignButton = view.findViewById<Button>(R.id.campaign_header_ended_campaign_button)
            return campaignHeaderEndedCampaignButton
        }

        private fun bindHeaderRunningCampaignButton(view: View): Button {
            campaignHeaderRunningCampaignButton = view.findViewById<Button>(R.id.campaign_header_running_campaign_button)
            return campaignHeaderRunningCampaignButton
        }
    }

    override fun getItemCount(): Int {
        return campaignListItemList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = campaignListItemList[position]
        // The enum ordinal doubles as the view type, and onCreateViewHolder turns it back into the
        // enum through values(). An item with a null itemType throws here.
        return item.itemType!!.ordinal
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CampaignViewHolder.
        val holder = viewHolder as CampaignViewHolder
        val item = campaignListItemList[position]
        when (item.itemType) {
            // 配布中のキャンペーン一覧のカテゴリ選択ボタン表示
            CampaignListItem.ItemType.CAMPAIGN_RUNNING_HEADER -> {
                holder.campaignSelectCategoryButtonLabel.text = categoryName
            }
            // 終了したキャンペーン一覧のカテゴリ選択ボタン表示
            CampaignListItem.ItemType.CAMPAIGN_ENDED_HEADER -> {
                // The ended header always shows the fixed select-category text rather than
                // categoryName.
                holder.campaignSelectCategoryButtonLabel.text = ResourceUtils.getString2(this.context, R.string.campaign_select_category)
            }
            CampaignListItem.ItemType.CAMPAIGN, CampaignListItem.ItemType.NOT_NECESSARY_ENTRY_CAMPAIGN, CampaignListItem.ItemType.FINISHED_ENTRY_CAMPAIGN, CampaignListItem.ItemType.ENDED_ENTRIED_CAMPAIGN -> {
                // Badge per type: CAMPAIGN is green, NOT_NECESSARY_ENTRY_CAMPAIGN is blue,
                // FINISHED_ENTRY_CAMPAIGN is grey and uses the ended_entried label text, and
                // ENDED_ENTRIED_CAMPAIGN hides the badge. Visibility is set in every branch so a
                // recycled holder does not keep the previous row's state.
                when (item.itemType) {
                    CampaignListItem.ItemType.CAMPAIGN -> { // 応募可能キャンペーン
                        holder.campaignStateTextView.setText(R.string.campaign_state_label)
                        holder.campaignStateTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.rc_success_green_2))
                        holder.campaignStateTextView.setTextColor(ContextCompat.getColor(context, R.color.rc_success_green_1))
                        holder.campaignStateTextView.visibility = View.VISIBLE
                    }
                    CampaignListItem.ItemType.NOT_NECESSARY_ENTRY_CAMPAIGN -> { // 応募不要キャンペーン
                        holder.campaignStateTextView.setText(R.string.not_necessary_entry_campaign_state_label)
                        holder.campaignStateTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.rc_info_blue_2))
                        holder.campaignStateTextView.setTextColor(ContextCompat.getColor(context, R.color.rc_info_blue_1))
                        holder.campaignStateTextView.visibility = View.VISIBLE
                    }
                    CampaignListItem.ItemType.FINISHED_ENTRY_CAMPAIGN -> { // 応募終了ラベル表示
                        holder.campaignStateTextView.setText(R.string.ended_entried_campaign_state_label)
                        holder.campaignStateTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.rc_rex_gray_2))
                        holder.campaignStateTextView.setTextColor(ContextCompat.getColor(context, R.color.rc_rex_gray_1))
                        holder.campaignStateTextView.visibility = View.VISIBLE
                    }
                    CampaignListItem.ItemType.ENDED_ENTRIED_CAMPAIGN -> { // キャンペーン終了
                        holder.campaignStateTextView.visibility = View.GONE
                    }

                    else -> {}
                }
                // The title is built in order: an optional red bonus label and separator, an
                // optional orange NEW label and a space, the title, then an optional
                // external-browser icon. With every option on, it reads: bonus label, separator,
                // NEW, space, title, full-width space, icon.
                val ssb = SpannableStringBuilder()
                when (item.itemType) {
                    CampaignListItem.ItemType.CAMPAIGN, CampaignListItem.ItemType.NOT_NECESSARY_ENTRY_CAMPAIGN, CampaignListItem.ItemType.FINISHED_ENTRY_CAMPAIGN -> { // 応募可能・応募不要・応募終了キャンペーン
                        // メール受信＋
                        val campaignDetail = item.campaignDetail!!
                        // These three types need a non-null campaignDetail, since the !! throws
                        // otherwise.
                        if (campaignDetail.isDisplayBonusMailCheckIcon) {
                            val bonusStr = SpannableString(context.getString(R.string.campaign_bonus_label))
                            bonusStr.setSpan(ForegroundColorSpan(context.getColor(R.color.rc_red_1)), 0, bonusStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            ssb.append(bonusStr)
                            ssb.append(StringUtils.SEPARATOR)
                        }
                        // NEWラベル表示
                        val newStr: SpannableString
                        val campaignDetail2 = item.campaignDetail!!
                        // The NEW label is added only when hasDispDateTimeSet returns true.
                        if (campaignDetail2.hasDispDateTimeSet()) {
                            newStr = SpannableString(context.getString(R.string.campaign_label_new))
                            newStr.setSpan(ForegroundColorSpan(context.getColor(R.color.rc_promotion_orange_1)), 0, newStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            ssb.append(newStr)
                            ssb.append(" ")
                        }
                        // タイトルラベル+ インセンティブタイプ表示
                        val campaignDetail3 = item.campaignDetail!!
                        val incentiveMethod: String? = campaignDetail3.incentiveMethod

                        // An incentiveMethod of "1" shows the morenaku label and "2" shows the
                        // chusen label. Any other value, null included, hides the view, so a
                        // recycled holder never keeps a stale label.
                        if (INCENTIVE_METHOD_MORENAKU == incentiveMethod) {
                            holder.campaignIncentiveTypeTextView.setText(R.string.campaign_label_morenaku)
                            holder.campaignIncentiveTypeTextView.visibility = View.VISIBLE
                        } else if (INCENTIVE_METHOD_CHUSEN == incentiveMethod) {
                            holder.campaignIncentiveTypeTextView.setText(R.string.campaign_label_chusen)
                            holder.campaignIncentiveTypeTextView.visibility = View.VISIBLE
                        } else {
                            holder.campaignIncentiveTypeTextView.visibility = View.GONE
                        }

                    }
                    // Ended rows get no prefix labels and no incentive label, so the title and the
                    // optional icon are all that show.
                    CampaignListItem.ItemType.ENDED_ENTRIED_CAMPAIGN -> { // 期間終了キャンペーンであればタイトルのみラベル表示
                        holder.campaignIncentiveTypeTextView.visibility = View.GONE
                    }
                    else ->  {}
                }
                // キャンペーンタイトルタイトル表示
                ssb.append(item.title)
                if (item.isExternalBrowser) {
                    // 「別窓」ラベルを表示（タイトル横）
                    holder.campaignExternalBrowserCheckLabel.visibility = View.VISIBLE
                    val icon = context.getDrawable(R.drawable.ic_external_browser)
                    // The icon becomes a square as tall as the title's line height, so it matches
                    // the text size. Its bounds must be set before ImageSpan draws it, or it has
                    // no size.
                    icon!!.setBounds(0, 0, holder.campaignTitleTextView.lineHeight, holder.campaignTitleTextView.lineHeight)

                    val imageSpan = ImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE)

                    // SpannableStringBuilderにアイコン情報を追加
                    ssb.append("　")
                    // The "-" is a placeholder that the ImageSpan covers from ssb.length - 1 to
                    // ssb.length, so the icon is drawn in its place. The full-width space before
                    // it keeps the icon apart from the title.
                    ssb.append("-")
                    ssb.setSpan(imageSpan, ssb.length - 1, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    holder.campaignExternalBrowserCheckLabel.visibility = View.GONE
                }
                // Assigned only after every span is added, so the view gets the finished text in
                // one step.
                holder.campaignTitleTextView.text = ssb
                // 画像描画
                imageLoader.load(item.bannerUrl, holder.campaignBannerImageView, holder.progressBar)
            }
            // カテゴリに一致するキャンペーンが存在しないリスト件数0件表示
            CampaignListItem.ItemType.NO_MATCH_CAMPAIGN -> {
                // 文字列表示
                holder.noMatchCampaignLabel.text=ResourceUtils.getString2(context,R.string.campaign_list_empty)
                // The empty notice fills the space left below the pickup area, the section header
                // and the margin. For example, a 1600px list, 500px pickup area, 120px header and
                // 40px margin give 940px. The measuredHeight values come from the last layout pass
                // of those views.
                val headerInfoSectionHeaderCellHeight = context.resources
                    .getDimension(R.dimen.campaign_header_info_section_header_cell_height).toInt()
                val marginHeight =
                    context.resources.getDimension(R.dimen.common_margin).toInt()
                val listHeight = campaignListLayout.measuredHeight - pickupCampaignLayout.measuredHeight - headerInfoSectionHeaderCellHeight - marginHeight
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight)
                holder.noMatchCampaignLayout.layoutParams = params
            }

            else ->  {}
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType by indexing values() with the ordinal. MARGIN and any type not
        // listed below both get the common margin cell.
        val typeArray = CampaignListItem.ItemType.values()
        val itemType: CampaignListItem.ItemType = typeArray[viewType]
        // The pickup row uses the host's pickupCampaignLayout instead of an inflated view, so
        // setPickupCampaignLayout must be called before this type is created.
        if (itemType == CampaignListItem.ItemType.PICKUP_CAMPAIGN_PAGE) {
            val itemView = pickupCampaignLayout
            return CampaignViewHolder(itemView, itemType)
        } else if (itemType == CampaignListItem.ItemType.MARGIN) {
            val itemView = inflater.inflate(R.layout.common_margin_cell, parent, false)
            return CampaignViewHolder(itemView, itemType)
        } else if (itemType == CampaignListItem.ItemType.CAMPAIGN_RUNNING_HEADER || itemType == CampaignListItem.ItemType.CAMPAIGN_ENDED_HEADER) {
            val itemView = inflater.inflate(R.layout.campaign_info_section_header_cell, parent, false)
            return CampaignViewHolder(itemView, itemType)
        } else if (itemType == CampaignListItem.ItemType.CAMPAIGN || itemType == CampaignListItem.ItemType.ENDED_ENTRIED_CAMPAIGN || itemType == CampaignListItem.ItemType.FINISHED_ENTRY_CAMPAIGN || itemType == CampaignListItem.ItemType.NOT_NECESSARY_ENTRY_CAMPAIGN) {
            val itemView = inflater.inflate(R.layout.campaign_list_item_cell, parent, false)
            return CampaignViewHolder(itemView, itemType)
        } else if (itemType == CampaignListItem.ItemType.NO_MATCH_CAMPAIGN) {
            val itemView = inflater.inflate(R.layout.campaign_info_no_match_cell, parent, false)
            return CampaignViewHolder(itemView, itemType)
        } else {
            val itemView = inflater.inflate(R.layout.common_margin_cell, parent, false)
            return CampaignViewHolder(itemView, itemType)
        }
    }

    /**
     * Must be set before a NO_MATCH_CAMPAIGN row is bound, because that row's height uses this
     * layout's measured height.
     */
    fun setCampaignListLayout(campaignListLayout: RelativeLayout) {
        this.campaignListLayout = campaignListLayout
    }

    /**
     * Takes effect the next time the running header is bound; this setter does not itself request
     * a rebind.
     */
    fun setCategoryName(categoryName: String?) {
        this.categoryName = categoryName
    }

    fun setOnCampaignCategoryButtonClickListener(onCampaignCategoryButtonClickListener: View.OnClickListener) {
        this.onCampaignCategoryButtonClickListener = onCampaignCategoryButtonClickListener
    }

    fun setOnCampaignHeaderEndedCampaignButtonClickListener(onCampaignHeaderEndedCampaignButtonClickListener: View.OnClickListener) {
        this.onCampaignHeaderEndedCampaignButtonClickListener = onCampaignHeaderEndedCampaignButtonClickListener
    }

    fun setOnCampaignHeaderRunningCampaignButtonClickListener(onCampaignHeaderRunningCampaignButtonClickListener: View.OnClickListener) {
        this.onCampaignHeaderRunningCampaignButtonClickListener = onCampaignHeaderRunningCampaignButtonClickListener
    }

    fun setPickupCampaignLayout(pickupCampaignLayout: LinearLayout) {
        this.pickupCampaignLayout = pickupCampaignLayout
    }

    fun setOnItemClickListener(onItemClickListener: ResultCallback) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Registers a pre-draw hook that removes itself first, so it runs once. It keeps the measured
     * height and sets the width from the drawable's aspect ratio; returning true lets the current
     * frame draw.
     */
    private fun resizeOnPreDraw(view: ImageView, id: Int) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                val height = view.measuredHeight
                val width = calculateScaledHeight(height, id)
                view.layoutParams.height = height
                view.layoutParams.width = width
                view.requestLayout()
                return true
            }
        })
    }

    /**
     * Decodes only the resource's bounds because inJustDecodeBounds is true, so no bitmap is
     * allocated. It returns the width that keeps the image's aspect ratio at the given height: a
     * 300x100 image at height 50 gives a ratio of 3.0 and a width of 150, which resizeOnPreDraw
     * applies as a width.
     */
    private fun calculateScaledHeight(viewHeight: Int, resource: Int): Int {
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        BitmapFactory.decodeResource(context.resources, resource, option)
        val aspectRatio = option.outWidth.toFloat() / option.outHeight.toFloat()
        return (viewHeight * aspectRatio).toInt()
    }

    /**
     * Codes compared against the detail's incentiveMethod string in onBindViewHolder.
     */
    companion object {
        // 1(もれなく)
        private const val INCENTIVE_METHOD_MORENAKU = "1"
        // 2(抽選)
        private const val INCENTIVE_METHOD_CHUSEN = "2"
    }

    /**
     * imageLoader comes from ImageLoader.getInstance() and loads every banner together with its
     * progress bar.
     */
    init {
        this.imageLoader = ImageLoader.getInstance()
        this.context = context
        this.inflater = LayoutInflater.from(context)
        this.campaignListItemList = campaignListItemList ?: ArrayList()
    }
}

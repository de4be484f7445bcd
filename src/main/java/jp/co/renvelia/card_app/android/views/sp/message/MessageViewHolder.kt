/*
 * Binds one row of the notice list in a RecyclerView. Row kinds are section headers with a
 * new-message count badge, home messages, period messages with start and end dates, and campaign
 * banners. Home and campaign rows are both drawn by AppHomeDataLogic.setupMessageView with the
 * same close flag. Header and period rows find and fill their own views. The secondary constructor
 * stores one TextView in text according to the view type, but the bind methods look their views up
 * again on each call and never read that field.
 */
package jp.co.renvelia.card_app.android.views.sp.message

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.data.message.MessageItemKind
import jp.co.renvelia.card_app.android.data.message.MessageSection
import jp.co.renvelia.card_app.android.logic.app_home.AppHomeDataLogic
import jp.co.renvelia.card_app.android.models.app_home.CampaignMessage
import jp.co.renvelia.card_app.android.models.app_home.HomeMessage
import jp.co.renvelia.card_app.android.models.app_home.PeriodMessage

/**
 * "お知らせ"画面 リスト表示用ViewHolder
 */
class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Stays null when the primary constructor is used or when the view type is not HEADER, BANNER
     * or CAMPAIGN.
     */
    var text: TextView? = null

    /**
     * Each branch assumes the inflated layout for that type contains the named id; the result is
     * kept in the nullable field.
     */
    constructor(itemView: View, type: MessageItemKind.ViewType) : this(itemView) {
        when (type) {
            MessageItemKind.ViewType.HEADER -> text =
                itemView.findViewById<TextView>(R.id.header_text)
            MessageItemKind.ViewType.BANNER -> text =
                itemView.findViewById<TextView>(R.id.message_text)
            MessageItemKind.ViewType.CAMPAIGN -> text =
                itemView.findViewById<TextView>(R.id.campaign_text)
            else -> {}
        }
    }

    /**
     * セクションの画面表示情報をセットする。
     */
    fun bindSection(messageSection: MessageSection) {
        val sectionName = itemView.findViewById<TextView>(R.id.header_text)
        sectionName.text = messageSection.title()

        val countBox = itemView.findViewById<View>(R.id.message_count_badge)
        val newerCount = itemView.findViewById<TextView>(R.id.home_message_count)
        // Hidden before the section type is checked, so a recycled holder never keeps a badge from
        // its previous binding; sections other than IMPORTANT and ADDITIONAL end with it hidden.
        countBox.visibility = View.GONE

        when (messageSection.sectionType()) {
            MessageSection.SectionType.IMPORTANT, MessageSection.SectionType.ADDITIONAL -> {
                // Counts above 99 show a fixed string resource instead of the number, e.g. 150
                // shows that string, 5 shows "5" and 0 hides the badge.
                if (messageSection.newMessageCount() > MAX_MESSAGE_BADGE_COUNT) {
                    countBox.visibility = View.VISIBLE
                    newerCount.setText(R.string.home_newer_count_upper_99)
                } else if (messageSection.newMessageCount() > 0) {
                    countBox.visibility = View.VISIBLE
                    newerCount.text = messageSection.newMessageCount().toString()
                } else {
                    countBox.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /** セットされたホームメッセージの内容を画面に表示します。  */
    fun bindMessage(homeMessage: HomeMessage) {
        // Title, body and link are handed to the shared renderer together with the "0" close flag,
        // the same call bindCampaign makes.
        AppHomeDataLogic.setupMessageView(
            itemView,
            itemView.context,
            homeMessage.title(),
            homeMessage.body(),
            homeMessage.linkUrl(),
            ALLOW_CLOSE_FLAG_OFF
        )
    }

    /**
     * セットされた期間型メッセージの内容を画面に表示します。
     * @param periodMessage メッセージ情報
     */
    fun bindPeriodMessage(periodMessage: PeriodMessage) {
        val messageView = itemView.findViewById<TextView>(R.id.message_text)
        val startDateView = itemView.findViewById<TextView>(R.id.message_start_date)
        val endDateView = itemView.findViewById<TextView>(R.id.message_end_date)
        val newIconView = itemView.findViewById<ImageView>(R.id.message_new_icon)

        // New
        if (periodMessage.newFlag() == PeriodMessage.NewFlag.ON.toString()) {
            newIconView.visibility = View.VISIBLE
        } else {
            newIconView.visibility = View.GONE
        }

        // メッセージ
        messageView.text = periodMessage.message()

        // お知らせ日開始日
        startDateView.text = String.format(
            itemView.context.getString(
                R.string.message_display_start_date_format
            ),
            StringUtils.formatDate(
                itemView.context,
                periodMessage.startDate()
            )
        )

        // お知らせ日終了日
        endDateView.text = String.format(
            itemView.context.getString(
                R.string.message_display_end_date_format
            ),
            StringUtils.formatDate(
                itemView.context,
                periodMessage.endDate()
            )
        )

        // The background drawable depends on the message's position in its group. TOP, BOTTOM and
        // SINGLE each get their own drawable, and any other position falls through to the middle
        // drawable.
        val messageBox = itemView.findViewById<LinearLayout>(R.id.message_view)
        when (periodMessage.position()) {
            PeriodMessage.MessagePosition.TOP -> messageBox.setBackgroundResource(
                R.drawable.message_box_backgrouond_top
            )
            PeriodMessage.MessagePosition.BOTTOM -> messageBox.setBackgroundResource(
                R.drawable.message_box_backgrouond_bottom
            )
            PeriodMessage.MessagePosition.SINGLE -> messageBox.setBackgroundResource(
                R.drawable.message_box_backgrouond_single
            )
            else -> messageBox.setBackgroundResource(
                R.drawable.message_box_backgrouond_middle
            )
        }
    }

    /**
     * Renders a campaign banner row exactly like bindMessage, taking title, body and link from the
     * campaign message instead.
     */
    fun bindCampaign(campaignMessage: CampaignMessage) {
        // "お知らせ"画面の「キャンペーンバナー」タームの描画に下記メソッドを共通使用
        AppHomeDataLogic.setupMessageView(
            itemView,
            itemView.context,
            campaignMessage.title(),
            campaignMessage.body(),
            campaignMessage.linkUrl(),
            ALLOW_CLOSE_FLAG_OFF
        )
    }

    /**
     * Constants shared by every holder: the badge threshold in bindSection and the close flag
     * passed to setupMessageView.
     */
    companion object {

        /** 画面表示するお知らせ件数の上限値。  */
        private const val MAX_MESSAGE_BADGE_COUNT = 99

        /** "お知らせ"画面の表示は閉じるボタンをけす  */
        private const val ALLOW_CLOSE_FLAG_OFF = "0"
    }
}

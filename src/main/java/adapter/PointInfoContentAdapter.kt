package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.util.OnUrlClickListener
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointBannerData
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data.PointTopBanner
import jp.co.valvilio.kc.rakutencardapp.android.pointinfo.viewmodel.PointInformationViewModel
import pointinfo.PointInfoListener
import pointitem.PointInfoItem
import pointitem.PointInfoServiceType

/**
 * The sections of the point information screen, one row each, in the order of the view model's
 * items. A tap on a section's control tells the listener its id and the data behind it; the links
 * of the grouped usage and collection sections go to the URL listener.
 */
class PointInfoContentAdapter(
    private val context: Context,
    viewModel: PointInformationViewModel,
    private val items: List<Any>,
    private val listener: PointInfoListener
) : RecyclerView.Adapter<PointInfoContentAdapter.SectionHolder>() {

    private var urlClickListener: OnUrlClickListener? = null

    class SectionHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnUrlClickListener(listener: OnUrlClickListener) {
        urlClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when ((items[position] as PointInfoItem).serviceType) {
        is PointInfoServiceType.PointInfoPointAvailableType -> R.layout.point_info_available_item
        is PointInfoServiceType.PointInfoBalanceServiceType -> R.layout.point_info_balance_item
        else -> R.layout.point_info_banner_section
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder =
        SectionHolder(LayoutInflater.from(context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val view = holder.itemView
        when (val type = (items[position] as PointInfoItem).serviceType) {
            is PointInfoServiceType.PointInfoPointAvailableType -> {
                val data = type.data
                text(view, R.id.limitedPointNumberLayout, context.getString(R.string.point_info_limited_point, data.limitedPoint))
                text(view, R.id.point_info_used_point, context.getString(R.string.point_info_used_point, data.usedPoint))
                text(view, R.id.expectedEarnedPointLayout, context.getString(R.string.point_info_spu_point, data.spuPoint))
                text(view, R.id.reductionPointLayout, data.totalReductionPoint?.let { context.getString(R.string.point_info_reduction_point, it) })
                action(view, R.id.achievementButton, null)
                action(view, R.id.guidelineButton, null)
            }
            is PointInfoServiceType.PointInfoBalanceServiceType -> {
                val data = type.data
                text(view, R.id.point_info_cash, data.rakutenCash?.let { context.getString(R.string.point_info_cash, it) })
                // Without a balance the member is asked to sign in to see it.
                view.findViewById<View>(R.id.confirmButton).visibility = if (data.rakutenCash == null) View.VISIBLE else View.GONE
                action(view, R.id.confirmButton, null)
                // The member who holds no cash is offered it; one who does, the payment app.
                val noCash = data.pointNoCashNoPay
                val cash = data.pointCashPayInstalled ?: data.pointCashNoPay
                val cashCpn = noCash?.cashCpn ?: cash?.cashCpn
                text(view, R.id.rPayBubble, cashCpn?.messageLight, cashCpn)
                text(view, R.id.point_info_cash_desc, noCash?.cashDesc?.cashDescLight)
                text(view, R.id.cashDescButton, noCash?.cashDesc?.buttonText, noCash?.cashDesc)
                text(view, R.id.rPayButton, if (noCash == null) cash?.payButton?.buttonText else null, cash?.payButton)
            }
            is PointInfoServiceType.PointInfoAdvertisementType -> bindSection(view, null, type.data.pointAdvertiseFreeOne as List<PointBannerData>, true)
            is PointInfoServiceType.PointInfoBannerType -> bindSection(view, null, type.data.cpnBanner, true)
            is PointInfoServiceType.PointInfoTopBannerType -> bindSection(view, null, type.data.cpnBanner, true)
            is PointInfoServiceType.PointInfoUsageServiceType -> {
                val data = type.data
                val groups = data.pointAdvertiseUseOne?.topBanner.orEmpty() + listOfNotNull(data.pointAdvertiseUseTwo?.topBanner)
                bindSection(view, context.getString(R.string.point_info_limited_point, data.limitedPoint), emptyList(), false)
                groups.forEach { group -> addBanners(view, group.groupTitle, group.contents as List<PointBannerData>?, false) }
            }
            is PointInfoServiceType.PointInfoCollectPointType -> {
                val data = type.data
                bindSection(view, data.pointClick?.groupTitle, listOfNotNull(data.pointClick?.content), false)
                addBanners(view, data.pointAdvertiseCollect?.groupTitle, data.pointAdvertiseCollect?.contents, false)
            }
        }
    }

    private fun bindSection(view: View, title: String?, banners: List<PointBannerData>, service: Boolean) {
        view.findViewById<LinearLayout>(R.id.point_info_section_items).removeAllViews()
        addBanners(view, title, banners, service)
    }

    /** A title row, when there is one, and a row for each banner. */
    private fun addBanners(view: View, title: String?, banners: List<PointBannerData>?, service: Boolean) {
        val rows = view.findViewById<LinearLayout>(R.id.point_info_section_items)
        val inflater = LayoutInflater.from(context)
        if (!title.isNullOrEmpty()) {
            (inflater.inflate(R.layout.point_info_banner_row, rows, false) as TextView).also {
                it.text = title
                rows.addView(it)
            }
        }
        banners.orEmpty().forEach { banner ->
            val row = inflater.inflate(R.layout.point_info_banner_row, rows, false) as TextView
            row.text = banner.messageLight ?: banner.targetUrl
            row.setOnClickListener {
                if (service) {
                    listener.onAction(R.id.serviceItem, banner)
                } else {
                    urlClickListener?.openUrl(banner.targetUrl, banner.openInternalBrowserFlag, banner.ssoLoginFlag)
                }
            }
            rows.addView(row)
        }
    }

    /** Shows the text, or hides the view when there is none; a tap reports the view's id and the payload. */
    private fun text(view: View, id: Int, text: String?, payload: Any? = null) {
        val textView = view.findViewById<TextView>(id)
        textView.text = text
        textView.visibility = if (text == null) View.GONE else View.VISIBLE
        action(view, id, payload)
    }

    private fun action(view: View, id: Int, payload: Any?) {
        view.findViewById<View>(id).setOnClickListener { listener.onAction(id, payload) }
    }
}

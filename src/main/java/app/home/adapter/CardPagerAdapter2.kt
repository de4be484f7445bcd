package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidcontext.loadImage
import androidx.viewpager.widget.PagerAdapter
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcServiceDetail

/**
 * Pages of the tap-to-pay services sheet, one card a service. The items and the click listener
 * are replaced when the wallet registration check answers.
 */
class CardPagerAdapter2(
    private var items: List<HomeNfcServiceDetail>,
    private var itemClickListener: ItemClickListener
) : PagerAdapter() {
    fun setItems(items: List<HomeNfcServiceDetail>) {
        this.items = items
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    override fun getCount(): Int = items.size

    // Pages are rebuilt on notifyDataSetChanged, so a new list shows at once.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.home_nfc_services_modal_item, container, false)
        val item = items[position]
        view.findViewById<ImageView>(R.id.nfc_service_image).loadImage(item.imageUrl, true)
        view.findViewById<TextView>(R.id.nfc_service_name).text = item.serviceName
        view.findViewById<TextView>(R.id.service_description).text = item.serviceMessage
        val button = view.findViewById<TextView>(R.id.nfc_service_action_button)
        button.text = item.buttonName
        button.setOnClickListener { itemClickListener.onItemClick(it, position) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

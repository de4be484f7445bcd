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
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeSecurityOptionServicesDetail

/**
 * Pages of the security and option services sheet, one card a service. The card's action button
 * reports its page position.
 */
class ServiceCardAdapter(
    private val data: List<HomeSecurityOptionServicesDetail>,
    private val onItemClickListener: ItemClickListener
) : PagerAdapter() {
    override fun getCount(): Int = data.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.home_security_option_services_modal_item, container, false)
        val item = data[position]
        view.findViewById<ImageView>(R.id.service_image).loadImage(item.imageUrl, true)
        view.findViewById<TextView>(R.id.service_name).text = item.serviceName
        view.findViewById<TextView>(R.id.service_description).text = item.serviceMessage
        // The status label shows only for a service that has one.
        val label = view.findViewById<TextView>(R.id.label_status)
        label.text = item.labelName
        label.visibility = if (item.labelName.isNullOrEmpty()) View.GONE else View.VISIBLE
        val button = view.findViewById<TextView>(R.id.service_action_button)
        button.text = item.buttonName
        button.setOnClickListener { onItemClickListener.onItemClick(it, position) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}

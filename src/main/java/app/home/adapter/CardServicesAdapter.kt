/*
 * Lists card services in a RecyclerView, one row per HomeCardServiceDetail, showing the service
 * name and, when a URL is present, an icon. Each row reports taps with its position to the
 * injected click listener.
 */
package app.home.adapter

import android.view.View
import android.view.ViewGroup
import androidcontext.loadImage
import app.databinding.HomeCardServicesItemBinding
import app.util.ItemClickListener
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardServiceDetail
import androidx.recyclerview.widget.RecyclerView
import ui.binding.BindingViewHolder

class CardServicesAdapter(
        private var data: List<HomeCardServiceDetail>,
        private val onItemClickListener: ItemClickListener
) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder.from(parent, HomeCardServicesItemBinding::inflate)

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = with(holder) {
        // The listener captures the position given at bind time.
        itemView.setOnClickListener {
            onItemClickListener.onItemClick(it, position)
        }
        with(binding as HomeCardServicesItemBinding) {
            val item = data[position]
            serviceName.text = item.serviceName
            // The icon and the space to its right appear only together, so rows without an icon
            // URL collapse both.
            if (!item.iconUrl.isNullOrEmpty()) {
                serviceIcon.visibility = View.VISIBLE
                rightSpace.visibility = View.VISIBLE
                serviceIcon.loadImage(item.iconUrl, true)
            } else {
                serviceIcon.visibility = View.GONE
                rightSpace.visibility = View.GONE
            }
        }
    }
}

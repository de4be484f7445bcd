/*
 * Lists NFC services using the same row layout as the group services list. Each row gets one of
 * three icons: a bundled "more" icon for the "more_icon" value, a no-image icon for a null or
 * empty URL, or a remote image otherwise. Taps report the position to clickListener, which must be
 * set through setOnItemClickListener before any tap, or the lateinit read throws.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ItemClickListener
import androidcontext.loadImage
import jp.co.valvilio.kc.rakutencardapp.android.R
import app.databinding.HomeGroupServicesItemBinding
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcServiceDetail
import ui.binding.BindingViewHolder

class NfcServicesAdapter(private val data: List<HomeNfcServiceDetail>) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(HomeGroupServicesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val service = data[position]
        with(holder.binding as HomeGroupServicesItemBinding) {
            // The "more" entry uses a bundled icon instead of a remote image
            if (service.homeImageUrl == "more_icon") {
                serviceIcon.setImageResource(R.drawable.icon_group_services_more_services)
            }
            else {
                // Show no-image icon if imageUrl is null or empty
                if (service.homeImageUrl.isNullOrEmpty()) {
                    serviceIcon.setImageResource(R.drawable.icon_no_image)
                } else {
                    // This is reached only with a non-empty URL, because isNullOrEmpty handled
                    // null and "" just above.
                    serviceIcon.loadImage(service.homeImageUrl, false)
                }
            }

            serviceName.text = service.homeName
            // clickListener is read at tap time, so it only needs to be set before the first tap,
            // not before binding.
            root.setOnClickListener {
                clickListener.onItemClick(it, position)
            }
        }
    }

    /**
     * Left uninitialized until setOnItemClickListener runs.
     */
    private lateinit var clickListener: ItemClickListener

    fun setOnItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }
}

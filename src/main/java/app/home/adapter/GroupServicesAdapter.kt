/*
 * Lists group services as icon-and-name rows and reports taps with their position. The imageUrl
 * value "more_icon" selects a bundled drawable, and any other value is loaded as a remote image.
 * setOnItemClickListener must be called before the first tap, because clickListener is lateinit
 * and reading it unset throws UninitializedPropertyAccessException.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ItemClickListener
import androidcontext.loadImage
import jp.co.valvilio.kc.rakutencardapp.android.R
import app.databinding.HomeGroupServicesItemBinding
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeGroupServiceDescription
import ui.binding.BindingViewHolder

class GroupServicesAdapter(val data: List<HomeGroupServiceDescription>) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(HomeGroupServicesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = data.size

    /**
     * Every position reports the same id, 0.
     */
    override fun getItemId(position: Int): Long = 0

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val service = data[position]
        with(holder.binding as HomeGroupServicesItemBinding) {
            // The "more" entry uses a bundled icon instead of a remote image
            if (service.imageUrl == "more_icon") {
                serviceIcon.setImageResource(R.drawable.icon_group_services_more_services)
            } else {
                serviceIcon.loadImage(service.imageUrl, false)
            }
            serviceName.text = service.serviceName
            // clickListener is read when the tap happens, not at bind time, so setting it after
            // binding still works.
            root.setOnClickListener {
                clickListener.onItemClick(it, position)
            }
        }
    }

    private lateinit var clickListener: ItemClickListener

    fun setOnItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }
}

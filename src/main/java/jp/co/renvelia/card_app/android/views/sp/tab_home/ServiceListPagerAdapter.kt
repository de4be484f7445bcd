/*
 * Builds one ViewPager page per DetailServiceInfo for AppHomeBottomSheetDialog, filling each page
 * with an icon, name, description, status box and action button. Colours and backgrounds follow
 * isRegistered. The status box and panel are restyled only for StatusServiceInfo entries.
 * AppHomeSection entries are given their page position and use a separate icon view. Each action
 * button carries its entry as its tag, so the single onClick reads it back and passes it to the
 * dialog's onServiceSelected. The page view itself is the key object returned to the pager, and
 * pages are added to and removed from the container directly.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.utils.ImageLoader
import jp.co.renvelia.card_app.android.common.utils.StringUtils
import jp.co.renvelia.card_app.android.models.app_home.AppHomeSection
import jp.co.renvelia.card_app.android.models.app_home.StatusServiceInfo

class ServiceListPagerAdapter(
    var dialogFragment: AppHomeBottomSheetDialog,
    var serviceList: List<AppHomeBottomSheetDialog.DetailServiceInfo?>
) : PagerAdapter(),
    View.OnClickListener {
    /**
     * One shared loader instance is used for every page's icon.
     */
    private val imageLoader = ImageLoader.getInstance()

    /**
     * instantiateItem returns the page view as the key, so that key can be removed from the
     * container directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // Null entries still count as pages; each one gets the inflated layout left unfilled.
        return serviceList.size
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Requires the dialog fragment to be attached, since its context supplies the inflater.
        val layoutInflater =
            dialogFragment.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because the view is added to the container further down.
        val view = layoutInflater.inflate(R.layout.home_service_display, container, false)
        val detailServiceInfo = serviceList[position]

        detailServiceInfo?.apply {

            val actionButton = view.findViewById<TextView>(R.id.action_button)
            val statusView = view.findViewById<TextView>(R.id.service_detail_status)
            val serviceLayout = view.findViewById<View>(R.id.service_layout)
            // AppHomeSection entries are told their page index and show their icon in a separate
            // image view.
            val isNfcService = this is AppHomeSection

            if (isNfcService) {
                (this as AppHomeSection).updatePosition(position)
            }

            // load service icon
            val iconUrl = this.iconUrl()
            // Without an icon URL, both icon views keep the visibility set in the layout.
            iconUrl?.let {
                val imageView = if (isNfcService) {
                    view.findViewById<ImageView>(R.id.service_nfc_detail_icon)
                } else {
                    view.findViewById<ImageView>(R.id.service_detail_icon)
                }
                imageView.visibility = View.VISIBLE
                // The fragment's context is cast to Activity for the loader, so the fragment must
                // be hosted by an activity.
                imageLoader.loadImage(it, imageView, null, dialogFragment.context as Activity?, false)
            }

            // set service description
            val destText = this.description()
            view.findViewById<TextView>(R.id.service_detail_description).text =
                StringUtils.toDisplayText(destText)

            // load service name
            view.findViewById<TextView>(R.id.service_detail_name).text = this.serviceName()

            // handle show/hide status box
            if (statusBoxText() != null) {
                statusView.visibility = View.VISIBLE
                statusView.text = statusBoxText()
            } else {
                // GONE, so the hidden box takes no space in the page.
                statusView.visibility = View.GONE
            }
            // Registered entries get red text on a white bordered button, and unregistered ones
            // get white text on a red button; for StatusServiceInfo entries the status text colour
            // and the status and panel backgrounds are switched as well.
            if (isRegistered) {
                if (this is StatusServiceInfo) {
                    statusView.setTextColor(ContextCompat.getColor(dialogFragment.context!!, R.color.white))
                    statusView.setBackgroundResource(R.drawable.home_service_status_unregister)
                    serviceLayout.setBackgroundResource(R.drawable.home_card_panel_background_registered)
                }
                actionButton.setTextColor(
                    ContextCompat.getColor(
                        dialogFragment.context!!,
                        R.color.rc_red_1
                    )
                )
                actionButton.setBackgroundResource(R.drawable.home_white_button_with_border)
                
            } else {

                if (this is StatusServiceInfo) {
                    statusView.setTextColor(
                        ContextCompat.getColor(
                            dialogFragment.context!!,
                            R.color.system_gray
                        )
                    )
                    statusView.setBackgroundResource(R.drawable.home_service_status_registered)
                    serviceLayout.setBackgroundResource(R.drawable.home_card_panel_background)
                }
                actionButton.setTextColor(ContextCompat.getColor(dialogFragment.context!!, R.color.white))
                actionButton.setBackgroundResource(R.drawable.common_red_button)
            }

            // load buttons
            actionButton.text = this.actionButtonText()
            // The entry itself is stored as the tag; onClick depends on this to know which service
            // was tapped.
            actionButton.tag = this
            // The adapter is the one listener for every page's button.
            actionButton.setOnClickListener(this@ServiceListPagerAdapter)

        }

        // Index 0 inserts the page as the container's first child, and the view is returned as the
        // page's key.
        container.addView(view, 0)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity check: a view matches only the exact object that instantiateItem returned for
        // it.
        return view === `object` as View
    }

    override fun onClick(view: View?) {
        // Only action buttons are given this listener, and each one has its DetailServiceInfo as
        // its tag; a view with any other tag would make this cast throw.
        val selectedService = view?.tag as AppHomeBottomSheetDialog.DetailServiceInfo
        dialogFragment.onServiceSelected(selectedService)
    }
}

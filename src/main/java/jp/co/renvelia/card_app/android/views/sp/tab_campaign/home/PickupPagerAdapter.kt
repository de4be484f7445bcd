package jp.co.renvelia.card_app.android.views.sp.tab_campaign.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import jp.co.renvelia.card_app.android.common.utils.ImageLoader
import jp.co.renvelia.card_app.android.models.campaign.CampaignDetail

/**
 * キャンペーンタブ上部のピックアップ(カルーセル)のバナー。1ページに1件のバナー画像を表示し、
 * タップされたキャンペーンを画面に渡す。
 */
class PickupPagerAdapter : PagerAdapter() {
    private val campaigns: MutableList<CampaignDetail> = mutableListOf()
    private var pageListener: CampaignHomeFragment? = null

    /** 最後に表示したページ(画面の再表示時にここから表示する) */
    private var currentPosition = 0

    fun setPageListener(listener: CampaignHomeFragment?) {
        pageListener = listener
    }

    fun setCampaigns(campaigns: List<CampaignDetail>) {
        this.campaigns.clear()
        this.campaigns.addAll(campaigns)
        notifyDataSetChanged()
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun getStartPosition(): Int = currentPosition

    override fun getCount(): Int = campaigns.size

    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val campaign = campaigns[position]
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.contentDescription = campaign.name
        ImageLoader.getInstance().load(campaign.bannerUrl, imageView, null)
        imageView.setOnClickListener { pageListener?.onCampaignSelected(campaign.code) }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}

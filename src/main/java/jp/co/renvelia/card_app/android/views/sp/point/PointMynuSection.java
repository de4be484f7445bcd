/*
 * A section with a fixed layout holding an image, a title and a subtitle. Tapping the image stores
 * the second-hub point URL from BelrifenUrlBuilder in the activity's MyNupoint logic and then
 * pushes MynuPointSecondWebView. The click path uses the BaseActivity kept at construction, not
 * the detail activity.
 */
package jp.co.renvelia.card_app.android.views.sp.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.mynupoint.MynuPointSecondWebView;

public class PointMynuSection extends PointSectionBase implements View.OnClickListener {
    private PointDetailSpActivity detailActivity;
    private BaseActivity baseActivity;

    PointMynuSection(BaseActivity activity) {
        this.baseActivity = activity;
        setActivity(activity);
        setLayoutId(R.layout.point_detail_mynu_point);
        // Only the image view gets this listener, so onClick does not check the view id.
        getImageView().setOnClickListener(this);
    }

    public ImageView getImageView() {
        return (ImageView) findView(R.id.point_detail_mynu_point_image_view);
    }

    public TextView getSubtitleView() {
        return (TextView) findView(R.id.point_detail_mynu_point_subtitle_text);
    }

    public TextView getTitleView() {
        return (TextView) findView(R.id.point_detail_mynu_point_title_text);
    }

    /**
     * 親アクティビティを設定する
     */
    public void setDetailActivity(PointDetailSpActivity parent) {
        detailActivity = parent;
    }

    @Override
    public void onClick(View v) {
        // The URL is stored before pushActivity runs, so it is already in place when the next
        // screen is requested.
        baseActivity.getMyNupointLogic().setMynuPointSecondHubUrl(BelrifenUrlBuilder.getMynuPointSecondHubBelriFenPointUrl());
        baseActivity.pushActivity(MynuPointSecondWebView.class);
    }
}

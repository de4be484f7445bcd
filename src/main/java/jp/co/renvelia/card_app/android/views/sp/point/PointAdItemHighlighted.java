/*
 * Wraps one inflated advertisement layout in the same way as the plain ad item: image loading with
 * a progress bar, a stored URL, and a tap handler on advertisement_item. The one difference is
 * that the URL is opened through the detail activity with true instead of false as the second
 * argument.
 */
package jp.co.renvelia.card_app.android.views.sp.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class PointAdItemHighlighted extends PointSectionBase implements View.OnClickListener {
    private PointDetailSpActivity detailActivity;
    private String adUrl;

    /**
     * コンストラクタ
     */
    PointAdItemHighlighted(BaseActivity activity, int layoutId) {
        // Both setters have to run before getAdItemLayout, since that call inflates layoutId
        // through the activity.
        setActivity(activity);
        setLayoutId(layoutId);
        getAdItemLayout().setOnClickListener(this);
    }

    /**
     * 画像をロードする
     */
    public void loadImage(String imageUrl) {
        ImageView imageView = (ImageView) findView(R.id.image_view);
        ProgressBar progressBar = (ProgressBar) findView(R.id.progress_bar);
        ImageLoader.getInstance().load(imageUrl, imageView, progressBar);
    }

    public LinearLayout getAdItemLayout() {
        return (LinearLayout) findView(R.id.advertisement_item);
    }

    /**
     * 親アクティビティを設定する
     */
    public void setDetailActivity(PointDetailSpActivity parent) {
        detailActivity = parent;
    }

    /**
     * 広告のreturnUrlをセットする
     */
    public void setUrl(String returnUrl) {
        adUrl = returnUrl;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.advertisement_item) {
            // A null or empty URL ignores the tap; a non-empty one requires setDetailActivity to
            // have been called earlier.
            if (StringUtils.isEmpty(adUrl)) {
                return;
            }
            detailActivity.openUrl(adUrl, true);
        }
    }
}

/*
 * A section of four banner tiles, named top-left, top-right, bottom-left and bottom-right, each
 * with its own image view, progress bar, clickable layout and URL slot. loadImage picks the
 * progress bar that matches the given image view id. setUrl fills one of the four slots by index.
 * A tap on a tile opens that slot's URL through the detail activity with false as the second
 * argument. A slot left null or empty ignores taps.
 */
package jp.co.renvelia.card_app.android.views.sp.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class PointTopBannerSection extends PointSectionBase implements View.OnClickListener {
    private PointDetailSpActivity detailActivity;
    private String[] urls = new String[4];

    PointTopBannerSection(BaseActivity activity) {
        setActivity(activity);
        setLayoutId(R.layout.point_detail_top_banner);
        // All four listeners are registered here, so the first of these calls inflates the layout
        // set just above.
        getTopLeftLayout().setOnClickListener(this);
        getTopRightLayout().setOnClickListener(this);
        getBottomLeftLayout().setOnClickListener(this);
        getBottomRightLayout().setOnClickListener(this);
    }

    /**
     * 画像をロードする
     */
    public void loadImage(int id, String imageUrl) {
        ImageView imageView = (ImageView) findView(id);
        int progressBarId;
        // For example, R.id.image_view_bottom_left pairs with R.id.progress_bar_bottom_left. Any
        // other id falls back to R.id.progress_bar, and if the layout has no such view, findView
        // returns null and a null bar is passed to the loader.
        switch (id) {
            case R.id.image_view_top_left:
                progressBarId = R.id.progress_bar_top_left;
                break;
            case R.id.image_view_top_right:
                progressBarId = R.id.progress_bar_top_right;
                break;
            case R.id.image_view_bottom_left:
                progressBarId = R.id.progress_bar_bottom_left;
                break;
            case R.id.image_view_bottom_right:
                progressBarId = R.id.progress_bar_bottom_right;
                break;
            default:
                progressBarId = R.id.progress_bar;
        }
        ProgressBar progressBar = (ProgressBar) findView(progressBarId);
        ImageLoader.getInstance().load(imageUrl, imageView, progressBar);
    }

    public RelativeLayout getBottomLeftLayout() {
        return (RelativeLayout) findView(R.id.bottom_left_layout);
    }

    public RelativeLayout getBottomRightLayout() {
        return (RelativeLayout) findView(R.id.bottom_right_layout);
    }

    public TextView getGroupTitleView() {
        return (TextView) findView(R.id.group_title_textview);
    }

    public RelativeLayout getTopLeftLayout() {
        return (RelativeLayout) findView(R.id.top_left_layout);
    }

    public RelativeLayout getTopRightLayout() {
        return (RelativeLayout) findView(R.id.top_right_layout);
    }

    /**
     * 親アクティビティを設定する
     */
    public void setDetailActivity(PointDetailSpActivity parent) {
        detailActivity = parent;
    }

    /**
     * 広告のreturnUrlをセットする
     *
     * @param index
     *            0: top-left
     *            1: top-right
     *            2: bottom-left
     *            3: bottom-right
     */
    public void setUrl(String url, int index) {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException. Slots that are never set
        // stay null, which onClick treats the same as empty.
        urls[index] = url;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each tile layout id maps to the slot with the same index that setUrl uses. An empty slot
        // returns early, and a filled one needs setDetailActivity to have been called beforehand.
        if (id == R.id.top_left_layout) {
            if (StringUtils.isEmpty(urls[0])) {
                return;
            }
            detailActivity.openUrl(urls[0], false);
        } else if (id == R.id.top_right_layout) {
            if (StringUtils.isEmpty(urls[1])) {
                return;
            }
            detailActivity.openUrl(urls[1], false);
        } else if (id == R.id.bottom_left_layout) {
            if (StringUtils.isEmpty(urls[2])) {
                return;
            }
            detailActivity.openUrl(urls[2], false);
        } else if (id == R.id.bottom_right_layout) {
            if (StringUtils.isEmpty(urls[3])) {
                return;
            }
            detailActivity.openUrl(urls[3], false);
        }
    }
}

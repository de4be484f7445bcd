/*
 * A section backed by an inflated layout that exposes a vertical container for content rows and a
 * group title text view. Callers fill both after construction.
 */
package jp.co.renvelia.card_app.android.views.sp.point;

import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class PointLinearSection extends PointSectionBase {
    /**
     * コンストラクタ
     */
    PointLinearSection(BaseActivity activity, int layoutId) {
        // Both values are set before any getter runs, because the first getter call inflates
        // layoutId through this activity.
        setActivity(activity);
        setLayoutId(layoutId);
    }

    public LinearLayout getMainLayout() {
        return (LinearLayout) findView(R.id.contents_main_layout);
    }

    public TextView getGroupTitleView() {
        return (TextView) findView(R.id.group_title_textview);
    }
}

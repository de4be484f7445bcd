package jp.co.renvelia.card_app.android.views.base;

/**
 * スマートフォン向けの画面(一覧から確認・完了へ進む画面)の基底クラスです。
 */
public abstract class BaseSpActivity extends BaseActivity {

    /**
     * 次の画面を開き、この画面を閉じます。
     *
     * @param act 次の画面
     */
    public void openActivityAndFinish(Class<?> act) {
        pushActivity(act);
        finish();
    }
}

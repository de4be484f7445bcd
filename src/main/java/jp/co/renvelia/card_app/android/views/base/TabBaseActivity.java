/*
 * Base activity that hosts a FragmentTabHost: onCreate sets the tab layout and calls initTabs,
 * which sets up the host once and adds one tab per TabInfo from the subclass's createTabInfos,
 * tagging each tab with its fragment class name. Each tab fragment registers itself through
 * addFragment, which stores it at the index of its class in the TabInfo order, so list positions
 * match tab positions. That match lets finishOk, finishCanceled and onActivityResult reach the
 * current tab's fragment by the host's current tab index. addFragment also hands each fragment an
 * ActivityComponent whose getters all forward to this activity. The TabInfo array and the class
 * list derived from it are each built once and cached, so the tab order stays fixed for the
 * activity's life.
 */
package jp.co.renvelia.card_app.android.views.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTabHost;

import java.util.ArrayList;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.logic.AppStartLogic;
import jp.co.renvelia.card_app.android.logic.MiteVanLogic;
import jp.co.renvelia.card_app.android.logic.DataSyncLogic;
import jp.co.renvelia.card_app.android.logic.DeepLinkLogic;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.MenuScreenLogic;
import jp.co.renvelia.card_app.android.logic.app_home.AppHomeDataLogic;
import jp.co.renvelia.card_app.android.logic.app_home.AppHomeLogic;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic;
import jp.co.renvelia.card_app.android.logic.authentication.BiometricLogic;
import jp.co.renvelia.card_app.android.logic.banner.BannerLogic;
import jp.co.renvelia.card_app.android.logic.card.CardLogic;
import jp.co.renvelia.card_app.android.logic.cashadvance.CashAdvanceLogic;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.FavoriteListSync;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexLogic;
import jp.co.renvelia.card_app.android.logic.mission.MissionStartupHandler;
import jp.co.renvelia.card_app.android.logic.mynupoint.MynupointLogic;
import jp.co.renvelia.card_app.android.logic.pushnotification.PushPermissionLogic;
import jp.co.renvelia.card_app.android.logic.revolving.RevolvingLogic2;
import jp.co.renvelia.card_app.android.logic.storepoint.StorePointLogic;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;

/**
 * {@link FragmentTabHost} を搭載したアクティビティの共通骨格実装。
 */
public abstract class TabBaseActivity extends BaseActivity {
    /**
     * Null until initTabs has added every tab, because it is assigned only at the end of initTabs.
     */
    private FragmentTabHost tabHost;
    /**
     * Filled on first use by getTabInfos from createTabInfos and then reused; its order defines
     * the tab order.
     */
    private TabInfo[] tabInfos = null;
    private CharSequence titleText = null;
    /**
     * The action bar's custom view captured in onCreate, restored when setCustomHeaderView
     * receives null.
     */
    private View defaultHeaderView = null;
    private ArrayList<Class<? extends BaseFragment>> tabClasses;
    /**
     * Fragments indexed by tab position; a slot whose fragment has not registered through
     * addFragment is null or does not exist yet.
     */
    private ArrayList<BaseFragment> tabFragments;

    /**
     * 新規タブを {@link FragmentTabHost} に登録する。
     * @param tabHost タブ
     * @param clazz タブの Fragment クラス
     * @param labelRes タブ名
     * @param iconRes アイコン
     */
    private void addTab(FragmentTabHost tabHost, Class<? extends BaseFragment> clazz, int labelRes, int iconRes) {
        // The class name becomes the tab tag, which setCurrentTabByClass later looks up.
        TabHost.TabSpec spec = tabHost.newTabSpec(clazz.getName());
        spec.setIndicator(this.createTabIndicator(ResourceUtils.getString2(this, labelRes), iconRes));
        // Passing null args means FragmentTabHost instantiates the tab fragment with no argument
        // bundle.
        tabHost.addTab(spec, clazz, null);
    }

    /**
     * タブオブジェクトが一致するインデックスを取得する
     *
     * @param tab タブ
     * @return タブのインデックス（見つからない場合は -1）
     */
    private int indexOfTab(BaseFragment tab) {
        ArrayList<Class<? extends BaseFragment>> classList = getTabClasses();
        int cnt = classList.size();
        for (int i = 0; i < cnt; i++) {
            // Matching uses exact class equality, so an instance of a subclass of a tab class is
            // not found and yields -1.
            if (tab.getClass().equals(classList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * タブ選択リストアイテム設定
     * @param title タイトル名
     * @param icon アイコン
     * @return view
     */
    private View createTabIndicator(String title, int icon) {
        LinearLayout layout = new LinearLayout(this);

        // Inflates the shared tab item layout into the new LinearLayout, which then serves as the
        // indicator view.
        this.getLayoutInflater().inflate(R.layout.common_tab_sp, layout);

        ImageView image = (ImageView) layout.findViewById(R.id.common_tab_image);
        image.setImageDrawable(ContextCompat.getDrawable(this, icon));

        TextView labelView = (TextView) layout.findViewById(R.id.common_tab_label);
        labelView.setText(title);

        // The subclass hook runs after icon and label are set, so it sees the finished indicator.
        this.onTabLayoutCreated(layout);

        // The icon resource id, boxed to an Integer, is the tag findTabView searches for; tabs
        // that share an icon also share this tag.
        layout.setTag(icon);

        return layout;
    }

    @Override
    protected void finishCanceled() {
        // Relies on addFragment having stored the current tab's fragment at the same index, since
        // tab indexes and list indexes both follow the TabInfo order.
        int index = this.getTabHost().getCurrentTab();
        BaseFragment fragment = this.getTabFragments().get(index);
        fragment.reloadData();
    }

    @Override
    protected void finishOk() {
        // Same index lookup as finishCanceled, but the fragment's reloadContent is called instead
        // of reloadData.
        int index = this.getTabHost().getCurrentTab();
        BaseFragment fragment = this.getTabFragments().get(index);
        fragment.reloadContent();
    }

    public CharSequence getTitleText() {
        return this.titleText;
    }

    /**
     * タブの Fragment クラスリスト
     *
     * @return タブリスト
     */
    protected ArrayList<Class<? extends BaseFragment>> getTabClasses() {
        // Built once from getTabInfos; the list order equals the tab order, which indexOfTab and
        // addFragment rely on.
        if (this.tabClasses == null) {
            ArrayList<Class<? extends BaseFragment>> classes = new ArrayList<>();
            TabInfo[] infos = this.getTabInfos();
            for (TabInfo info : infos) {
                classes.add(info.getFragmentClass());
            }
            this.tabClasses = classes;
        }
        return this.tabClasses;
    }

    protected ArrayList<BaseFragment> getTabFragments() {
        if (this.tabFragments == null) {
            this.tabFragments = new ArrayList<>();
        }

        return this.tabFragments;
    }

    public FragmentTabHost getTabHost() {
        return this.tabHost;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When shouldFinishForPopTo returns true for this result, it is not forwarded to any
        // fragment.
        if (this.shouldFinishForPopTo(data)) {
            return;
        }

        int index = this.getTabHost().getCurrentTab();
        ArrayList<BaseFragment> fragments = this.getTabFragments();
        BaseFragment fragment = fragments.get(index);

        // Only the fragment of the current tab receives the result; fragments of other tabs do not
        // see it.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = this.getSupportActionBar();
        // Captured before setContentView so that setCustomHeaderView(null) can later put this
        // original header back.
        defaultHeaderView = supportActionBar.getCustomView();
        // The activity title at creation time is what getTitleText returns.
        this.titleText = this.getTitle();

        this.setContentView(R.layout.tab_activity_base_sp);
        // Tabs are installed right after the layout exists, with the given id as the container
        // that holds the tab fragments.
        this.initTabs(jp.co.valvilio.sdtd.pointcard.sdk.R.id.content);
    }

    /**
     * タブ情報の作成
     *
     * @return タブ情報
     */
    protected TabInfo[] getTabInfos() {
        // createTabInfos runs at most once per activity instance; later calls return the cached
        // array.
        if (this.tabInfos == null) {
            this.tabInfos = this.createTabInfos();
        }

        return this.tabInfos;
    }

    /**
     * 指定されたタグ（タブのアイコンのリソースID）を持つタブの View を取得する。
     *
     * @param index タグ
     * @return タブ
     */
    public View findTabView(int index) {
        // findViewWithTag compares with equals, so the int is boxed to an Integer matching the
        // icon-id tag set in createTabIndicator; the first match is returned, or null when no tab
        // uses that icon.
        View v = getTabHost().findViewWithTag(index);
        return v;
    }

    public void setCustomHeaderView(View headerView) {
        ActionBar supportActionBar = this.getSupportActionBar();
        // Without an action bar there is no header to swap, so the call returns without effect.
        if (supportActionBar == null) {
            return;
        }
        View view = supportActionBar.getCustomView();

        if (headerView == null) {
            // A null argument means restoring the header captured in onCreate.
            headerView = this.defaultHeaderView;
        }

        // Reference comparison skips resetting a header view that is already shown.
        if (view != headerView) {
            supportActionBar.setCustomView(headerView);
        }
    }

    /**
     * Fragment の container にタブの Fragment を登録する。
     *
     * @param fragment Fragment
     */
    public void addFragment(BaseFragment fragment) {
        int index = this.indexOfTab(fragment);
        // A fragment whose class is not a tab class is ignored and receives no container.
        if (index == -1) {
            return;
        }

        // 領域を広げる
        ArrayList<BaseFragment> list = this.getTabFragments();
        // Pads with nulls so set can place the fragment at its tab index; e.g. with size 1 and
        // index 2, two nulls are added (size 3), index 2 is set and index 1 stays null.
        while (list.size() <= index) {
            list.add(null);
        }

        // Fragment を保持する
        list.set(index, fragment);

        // tab の Fragment は container を持たないので、この Activity を container にする。
        ActivityComponent com = new ActivityComponent() {
            // Each getter calls this activity at call time, so the fragment always sees the
            // activity's current logic objects.
            @Override
            public StorePointLogic getStorePointLogic() {
                return TabBaseActivity.this.getStorePointLogic();
            }

            @Override
            public RakutenCardApplication getApplication2() {
                return TabBaseActivity.this.getApplication2();
            }

            @Override
            public PushPermissionLogic getPushNotificationLogic() {
                return TabBaseActivity.this.getPushNotificationLogic();
            }

            @Override
            public BannerLogic getBannerLogic() {
                return TabBaseActivity.this.getBannerLogic();
            }

            @Override
            public BelriFenRegistrationLogic getBelrifenRegistrationLogic() {
                return TabBaseActivity.this.getBelrifenRegistrationLogic();
            }

            @Override
            public AppHomeLogic getAppHomeLogic() {
                return TabBaseActivity.this.getAppHomeLogic();
            }

            @Override
            public AppStartLogic getGeneralLogic() {
                return TabBaseActivity.this.getGeneralLogic();
            }

            @Override
            public CashAdvanceLogic getCashAdvanceLogic() {
                return TabBaseActivity.this.getCashAdvanceLogic();
            }

            @Override
            public AppHomeDataLogic getAppHomeState() {
                return TabBaseActivity.this.getAppHomeState();
            }

            @Override
            public DataSyncLogic getPrivacyPolicyLogic() {
                return TabBaseActivity.this.getPrivacyPolicyLogic();
            }

            @Override
            public MissionStartupHandler getMissionLogic() {
                return TabBaseActivity.this.getMissionLogic();
            }

            @Override
            public RaldeVexLogic getHouseholdCloudLogic() {
                return TabBaseActivity.this.getHouseholdCloudLogic();
            }

            @Override
            public AuthenticationLogic getAuthenticationLogic() {
                return TabBaseActivity.this.getAuthenticationLogic();
            }

            @Override
            public RaldeVexCloudManager getHouseholdCloudSync() {
                return TabBaseActivity.this.getHouseholdCloudSync();
            }

            @Override
            public MiteVanLogic getUserLogic() {
                return TabBaseActivity.this.getUserLogic();
            }

            @Override
            public RevolvingLogic2 getRevolvingLogic() {
                return TabBaseActivity.this.getRevolvingLogic();
            }

            @Override
            public DeepLinkLogic getSessionLogic() {
                return TabBaseActivity.this.getSessionLogic();
            }

            @Override
            public MynupointLogic getMyNupointLogic() {
                return TabBaseActivity.this.getMyNupointLogic();
            }

            @Override
            public BiometricLogic getAuthStatusLogic() {
                return TabBaseActivity.this.getAuthStatusLogic();
            }

            @Override
            public MenuScreenLogic getStatementLogic() {
                return TabBaseActivity.this.getStatementLogic();
            }
            @Override
            public FavoriteListSync getHouseholdCloudRecord() {
                return TabBaseActivity.this.getHouseholdCloudRecord();
            }

            @Override
            public RaldeVexListLogic getFeatureLogic() {
                return TabBaseActivity.this.getFeatureLogic();
            }

            @Override
            public CardLogic getCardLogic() {
                return TabBaseActivity.this.getCardLogic();
            }
        };
        // A new adapter is created on every call, including when the same fragment registers
        // again.
        fragment.setContainer(com);
    }

    protected void setCurrentTabByClass(Class<? extends BaseFragment> clazz) {
        // Works because addTab tags each tab with its fragment's class name.
        this.getTabHost().setCurrentTabByTag(clazz.getName());
    }

    /**
     * タブ情報作成
     *
     * @return タブリスト
     */
    protected abstract TabInfo[] createTabInfos();

    /**
     * container を指定して FragmentTabHost にタブを設置する。
     *
     * @param container タブの Fragment のコンテナ
     */
    protected void initTabs(int container) {
        // Once the host field has been assigned, repeated calls do nothing.
        if (this.tabHost != null) {
            return;
        }

        FragmentTabHost tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must precede addTab so the host knows the fragment manager and the container id.
        tabHost.setup(this, this.getSupportFragmentManager(), container);

        View tabView = findViewById(android.R.id.tabs);
        // The subclass hook runs before any tab is added.
        onTabsFound(tabView);

        for (TabInfo info : this.getTabInfos()) {
            this.addTab(tabHost, info.getFragmentClass(), info.getLabelResId(), info.getIconResId());
        }

        // Assigned last, so getTabHost returns null until all tabs exist.
        this.tabHost = tabHost;
    }

    protected void onTabLayoutCreated(View layout) {
        // default implementation does nothing.
    }

    /**
     * タブウィジェットのビュー取得時の処理
     *
     * @param tabView ビュー
     */
    protected void onTabsFound(View tabView) {
        // default implementation does nothing.
    }

    /**
     * タブで使用する Fragment クラス、アイコン、タイトルを纏めたクラス
     */
    public static class TabInfo {
        /**
         * Immutable: each field is final and set once in the constructor.
         */
        private final Class<? extends BaseFragment> fragmentClass;
        private final int iconResId, labelResId;

        /**
         * コンストラクタ
         *
         * @param clazz タブの Fragment クラス
         * @param labelResId タブ名
         * @param iconResId アイコン
         */
        public TabInfo(Class<? extends BaseFragment> clazz, int labelResId, int iconResId) {
            this.fragmentClass = clazz;
            this.labelResId = labelResId;
            this.iconResId = iconResId;
        }

        /**
         * 指定したクラスを返す
         *
         * @return 指定クラス
         */
        public Class<? extends BaseFragment> getFragmentClass() {
            return this.fragmentClass;
        }

        /**
         * アイコンの取得
         *
         * @return アイコン
         */
        public int getIconResId() {
            return this.iconResId;
        }

        /**
         * タブ名の取得
         *
         * @return タブ名
         */
        public int getLabelResId() {
            return this.labelResId;
        }
    }
}

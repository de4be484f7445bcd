package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.tour;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class GoalSettingPage extends HhaTourPage {
    public GoalSettingPage() {
        super(R.layout.hha_tour_goal_setting_page, R.id.goal_setting_button, R.id.skip_button);
    }
}

package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.tour;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class BudgetPage extends HhaTourPage {
    public BudgetPage() {
        super(R.layout.hha_tour_budget_page, R.id.budget_setting_button, R.id.next_button);
    }
}

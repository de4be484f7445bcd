package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.tour;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class AutoSavePage extends HhaTourPage {
    public AutoSavePage() {
        super(R.layout.hha_tour_auto_save_page, R.id.auto_save_button, R.id.next_button);
    }
}

package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.tour;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class DataSyncPage extends HhaTourPage {
    public DataSyncPage() {
        super(R.layout.hha_tour_data_sync_page, R.id.next_button);
    }
}

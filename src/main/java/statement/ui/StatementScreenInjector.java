package statement.ui;

import jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui.JalroToFragment;
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui.StatementDetailFragment;

/**
 * Entry point for member injection into the statement tab's summary and detail screens.
 */
public interface StatementScreenInjector {
    void injectFragment(JalroToFragment fragment);

    void injectFragment(StatementDetailFragment fragment);
}

/*
 * Adds no behaviour of its own and only hands the application provider to the cloud sync base.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

public class CategoryDefaultLogic extends RaldeVexCloudSyncBase {

    public CategoryDefaultLogic(RakutenCardApplication appProvider) {
        super(appProvider);
    }
}

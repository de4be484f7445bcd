/*
 * Subclass that runs the parent's no-argument constructor, then passes the given AppContext to
 * setContext.
 */
package dao;

import jp.co.renvelia.card_app.android.AppContext;

public class RaldeVexDao extends jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao {

    public RaldeVexDao(AppContext context) {
        super();
        setContext(context);
    }
}

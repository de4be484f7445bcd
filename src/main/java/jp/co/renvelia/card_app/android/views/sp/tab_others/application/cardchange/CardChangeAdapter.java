/*
 * Card list adapter that keeps the base binding and view holder from CardListAdapter and only
 * supplies the card_change_cell row layout.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange;

import android.content.Context;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;

public class CardChangeAdapter extends CardListAdapter {

    public CardChangeAdapter( Context context, List<Object> items ) {
        super( context, items );
    }

    @Override
    protected int getLayoutResId() { return R.layout.card_change_cell; }
}

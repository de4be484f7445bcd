/*
 * Dialog variant of the card list adapter, whose rows use the card_change_dialog_cell layout and a
 * holder that also finds a family-card text area. After the base binding fills the name and masked
 * digits, bindView copies those texts into the family area and switches which area is visible. A
 * card with a family card therefore shows its text only in the family area. bindView depends on
 * the overridden createViewHolder, because it casts the view tag to this holder type.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

public class CardChangeDialogAdapter extends CardListAdapter {

    public CardChangeDialogAdapter( Context context, List<Object> items ) {
        super( context, items );
    }

    @Override
    protected CardViewHolder createViewHolder( View view ) {
        return new CardChangeDialogViewHolder( view );
    }

    @Override
    protected View bindView( View view, CardInfo cardInfo ) {

        // The base call inflates or reuses the row, tags it with the holder from createViewHolder,
        // and fills the name and digits. The family copy below reads those texts, so it must run
        // after this call.
        view = super.bindView( view, cardInfo );

        CardChangeDialogViewHolder holder = (CardChangeDialogViewHolder) view.getTag();

        // Both branches set both visibilities because a recycled row keeps whatever the previous
        // card left.
        if ( cardInfo.hasFamilyCard() ) {
            // INVISIBLE rather than GONE keeps the hidden area's space in the row layout.
            holder.setCardTextAreaVisibility( View.INVISIBLE );
            holder.setFamilyAreaVisibility( View.VISIBLE );
            holder.setFamilyName( holder.getName() );
            holder.setFamilyDigits( holder.getDigits() );
        } else {
            holder.setCardTextAreaVisibility( View.VISIBLE );
            holder.setFamilyAreaVisibility( View.INVISIBLE );
        }

        return view;
    }

    @Override
    protected int getLayoutResId() { return R.layout.card_change_dialog_cell; }

    protected static class CardChangeDialogViewHolder extends CardViewHolder {

        private View cardTextArea = null;

        private View familyCardArea = null;

        private TextView familyCardNameText = null;

        private TextView familyCardDigitText = null;

        public CardChangeDialogViewHolder( View view ) {
            super(view);

            this.cardTextArea = view.findViewById(R.id.card_text_area);
            this.familyCardArea = view.findViewById(R.id.family_card_text_area);

            this.familyCardNameText = view.findViewById(R.id.family_card_name_textview);
            this.familyCardDigitText = view.findViewById(R.id.family_card_digit_textview);
        }

        public void setCardTextAreaVisibility( int visibility ) {
            this.cardTextArea.setVisibility( visibility );
        }

        public void setFamilyDigits( CharSequence digits ) {
            this.familyCardDigitText.setText( digits );
        }

        public void setFamilyName( CharSequence name ) {
            this.familyCardNameText.setText( name );
        }

        public void setFamilyAreaVisibility( int visibility ) {
            this.familyCardArea.setVisibility( visibility );
        }
    }
}

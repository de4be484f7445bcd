/*
 * Adapts a list of CardIconItem objects to menu rows, each showing the item's name in a TextView
 * and its icon in an ImageView. getView reuses a recycled row when one is passed in, and otherwise
 * inflates the layout resource given to the constructor.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.models.card.CardIconItem;

public class CardStatementRedMenuAdapter extends ArrayAdapter<CardIconItem> {
    private final int layoutResId;
    private final LayoutInflater inflater;
    private final List<CardIconItem> items;

    public CardStatementRedMenuAdapter(Context context, int layoutResourceId, List<CardIconItem> cardIconItemList) {
        super(context, layoutResourceId, cardIconItemList);
        layoutResId = layoutResourceId;
        // Keeps its own reference to the list given to ArrayAdapter, and getView reads items from
        // it by position.
        items = cardIconItemList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            // The row is inflated with a null parent, so it is not attached here and the root's
            // XML layout parameters are not resolved against a parent; the list adds the row
            // itself.
            view = inflater.inflate(layoutResId, null);
        }
        CardIconItem item = items.get(position);

        TextView textView = (TextView) view.findViewById(R.id.card_statement_red_menu_item_text);
        textView.setText(item.getName());

        ImageView imageView = (ImageView) view.findViewById(R.id.card_statement_red_menu_item_image);
        imageView.setImageDrawable(item.getIcon());
        return view;
    }
}

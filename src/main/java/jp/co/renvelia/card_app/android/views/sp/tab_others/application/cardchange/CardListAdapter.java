/*
 * Base BaseAdapter for card rows over a list of Object items, each expected to be a CardInfo.
 * getView casts each item and hands it to bindView, which inflates the subclass's getLayoutResId
 * layout on first use and stores a holder from createViewHolder in the view tag. It then fills the
 * image, name, masked digits, family icon and selected mark from the CardInfo and the host
 * activity's CardLogic. Subclasses supply the layout and may replace the holder and extend
 * bindView. The context must be a BaseActivity, since card status and selection are read through
 * it.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.logic.card.CardLogic;
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/** カード一覧のアダプター */
public abstract class CardListAdapter extends BaseAdapter {

    /**
     * Caches the row's child views so recycled rows skip findViewById; an id missing from a layout
     * leaves its field null.
     */
    protected static class CardViewHolder {

        private ImageView cardImage = null;

        private TextView familyIcon = null;

        private ImageView selectedIcon = null;

        private TextView nameText = null;

        private TextView digitText = null;

        private ProgressBar progressBar = null;

        private View cellView = null;

        private CardViewHolder() {
            super();
        }

        public CardViewHolder( View view ) {
            super();

            this.cardImage = view.findViewById(R.id.card_image);
            this.familyIcon = view.findViewById(R.id.family_card_icon);
            this.selectedIcon = view.findViewById(R.id.card_selected_icon);

            this.nameText = view.findViewById(R.id.card_name_textview);
            this.digitText = view.findViewById(R.id.card_digit_textview);

            this.progressBar = view.findViewById(R.id.progress_bar);

            this.cellView = view.findViewById( R.id.card_info_cell );
        }

        public CharSequence getDigits() {
            return this.digitText.getText();
        }

        public ImageView getCardImage() {
            return cardImage;
        }

        public CharSequence getName() {
            return this.nameText.getText();
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public void setDigits( String digits ) {
            this.digitText.setText( digits );
        }

        public void setName( String name ) {
            this.nameText.setText( name );
        }

        public void setSelectedIconVisibility( int visibility ) {
            this.selectedIcon.setVisibility( visibility );
        }

        public void setFamilyIconVisibility( int visibility ) {
            this.familyIcon.setVisibility( visibility );
        }
    }

    private Context context;

    private List<Object> items;

    private LayoutInflater inflater;

    private ImageLoader imageLoader = null;

    /**
     * Classes that getItemViewType maps to indexes. It holds only CardInfo, so a CardInfo item is
     * type 0 and getViewTypeCount is 1.
     */
    private List<Object> viewTypes = null;

    public CardListAdapter( Context context, List<Object> items ) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);

        this.viewTypes = new ArrayList<>();
        this.viewTypes.add( CardInfo.class );
    }

    /**
     * Returns null when the context is not a BaseActivity; getCardService relies on it being one.
     */
    private BaseActivity getHostActivity() {
        if ( this.context instanceof BaseActivity ) {
            return (BaseActivity) this.context;
        }
        return null;
    }

    private CardLogic getCardService() {
        return getHostActivity().getCardLogic();
    }

    private Context getContext() {
        return this.context;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem( int position ) {
        return this.items.get( position );
    }

    @Override
    public long getItemId( int position ) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public int getItemViewType( int position ) {
        Object item = getItem( position );
        // A CardInfo gives 0; any other class gives -1 from indexOf.
        return this.viewTypes.indexOf( item.getClass() );
    }

    @Override
    public View getView( int position, View view, ViewGroup parent ) {

        // Every item is cast to CardInfo, so the list passed in must contain only CardInfo
        // objects.
        CardInfo item = (CardInfo) getItem( position );
        View cellView = bindView( view, item );

        return cellView;
    }

    protected View bindView( View view, CardInfo cardInfo ) {

        CardViewHolder holder = null;

        // create view
        if ( view == null ) {
            // Inflated without a parent. The holder is created once per new view and found again
            // through the tag on reuse.
            view = this.inflater.inflate( getLayoutResId(), null );
            holder = createViewHolder( view );
            view.setTag(holder);
        } else {
            holder = (CardViewHolder) view.getTag();
        }

        // attaching values
        String url = cardInfo.getCardIconUrl();

        // value attaching (url)
        getImageLoader().loadImage( url, holder.getCardImage(), holder.getProgressBar() );

        // check card valid or not
        final String allRoundServiceFlag = cardInfo.getAllRoundServiceFlag();

        // A card whose service flag fails isValidStatus gets the card_invalid_label string put in
        // front of its name, giving the label followed by the card name.
        if (getCardService().isValidStatus(allRoundServiceFlag)) {
            holder.setName(cardInfo.getCardName());
        } else {
            holder.setName(getContext().getResources().getString(R.string.card_invalid_label) + cardInfo.getCardName());
        }

        holder.setDigits( cardInfo.getMaskedCardNo() );

        // INVISIBLE keeps the icon's space so the row layout does not shift between cards.
        int familyIconVisibility = cardInfo.hasFamilyCard() ? View.VISIBLE : View.INVISIBLE;
        holder.setFamilyIconVisibility( familyIconVisibility );

        // is this the currently selected card?
        boolean isSelect = !StringUtils.isEmpty(cardInfo.getCardId())
                && !getCardService().isForceRefresh()
                && cardInfo.getCardId().equals(getCardService().getSelectedCardId());

        // select the card
        if (isSelect) {
            // The mark shows only when the card has an id, CardLogic reports no forced refresh,
            // and the id equals the selected id. It is set in both branches so a recycled row
            // never keeps the previous card's mark.
            holder.setSelectedIconVisibility( View.VISIBLE );
        } else {
            holder.setSelectedIconVisibility( View.INVISIBLE );
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return this.viewTypes.size();
    }

    protected CardViewHolder createViewHolder( View view ) {
        return new CardViewHolder( view );
    }

    protected abstract int getLayoutResId();

    private ImageLoader getImageLoader() {
        // The shared ImageLoader instance is fetched lazily on the first bind.
        if (this.imageLoader == null) {
            this.imageLoader = ImageLoader.getInstance();
        }
        return this.imageLoader;
    }

}

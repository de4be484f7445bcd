/*
 * Drives a RecyclerView of checkable rows that chooses which statement entries are selected, with
 * one row type per CellType: a select-all header, the person row, family-card rows and ETC-card
 * rows. Selection lives in the items returned by the card logic's getCardTabItems(). Clicks change
 * those flags and then post a notifyDataSetChanged that rebinds every row. Index 0 of the list is
 * treated as the header, and the helper methods keep its flag in step with the other rows. After
 * each click, the external action button is enabled and recoloured to match the new selection.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.logic.LogicProvider;

class CardStatementUserSelectorAdapter extends RecyclerView.Adapter {

    private Context context;
    private LogicProvider logic;
    private LayoutInflater inflater;
    /**
     * Captured once in the constructor and used for item count, view type and the bound item,
     * whereas the selection helpers call getCardTabItems() again on every use.
     */
    private List<CardStatementUserItem> statementItems;
    /**
     * The button belongs to the surrounding screen; the adapter only changes its enabled state and
     * text colour.
     */
    private Button actionButton;

    CardStatementUserSelectorAdapter(Context context, LogicProvider logic, Button actionButton) {
        this.context = context;
        this.logic = logic;
        this.inflater = LayoutInflater.from(context);
        this.statementItems = logic.getCardLogic().getCardTabItems();
        this.actionButton = actionButton;
    }

    @Override
    public int getItemCount() {
        return statementItems.size();
    }

    private Drawable createCellBackground(boolean isSelected) {
        Drawable drawable = isSelected ?
                ContextCompat.getDrawable(context, R.drawable.campaign_category_list_item_cell_selected) :
                ContextCompat.getDrawable(context, R.drawable.campaign_category_list_item_cell);
        return drawable;
    }

    /**
     * Copies the entry's selected flag into the checkbox and the background, and stores the
     * position in the checkbox tag. The click listeners parse that tag to learn which entry they
     * toggle: position 3 is stored as Integer 3 and read back through toString as "3".
     */
    private void bindCellState(int position, CheckBox checkBox, RelativeLayout layout) {
        boolean isSelected = logic.getCardLogic().getCardTabItems().get(position).isSelected();
        checkBox.setChecked(isSelected);
        checkBox.setTag(position);
        layout.setBackground(createCellBackground(isSelected));
    }

    /**
     * Applies a new state to one non-header row, then brings the header at index 0 back in line.
     * Example with a header and three rows, all selected: deselecting row 2 clears the header and
     * sets row 2 false. The header is now off, so the else branch counts 2 selected against size-1
     * = 3 and leaves it off. With rows 1 and 2 on and the header off, selecting row 3 makes the
     * count 3, so the header is turned on.
     */
    private void updateItemSelection(boolean isSelected, int position) {
        // リストが空の場合は処理を行わない
        if (CollectionUtils.isEmpty(logic.getCardLogic().getCardTabItems())) return;

        List<CardStatementUserItem> itemList = logic.getCardLogic().getCardTabItems();
        // 選択解除 かつ 「すべて」選択中の場合は「すべて」の選択を解除する
        if (!isSelected && itemList.get(0).isSelected()) {
            itemList.get(0).setSelected(false);
        }
        // 選択したアイテムのステータスを変更する
        itemList.get(position).setSelected(isSelected);

        // The header can only be on here when a row was selected while the header was already on.
        // If the count of unselected entries is size-1, every other row is off, so the header is
        // cleared.
        if (logic.getCardLogic().getCardTabItems().get(0).isSelected()) {
            int countNotSelected = 0;
            for (CardStatementUserItem item : itemList) {
                if (!item.isSelected()) {
                    countNotSelected += 1;
                }
            }
            if (countNotSelected == itemList.size() - 1) {
                itemList.get(0).setSelected(false);
            }
        } else {
            // The header is off, so the count of selected entries excludes it. A count of size-1
            // means every other row is on, so the header is set.
            int countSelected = 0;
            for (CardStatementUserItem item : itemList) {
                if (item.isSelected()) {
                    countSelected += 1;
                }
            }
            if (countSelected == itemList.size() - 1) {
                itemList.get(0).setSelected(true);
            }
        }
    }

    /**
     * Gives every entry, the header included, the same flag; does nothing if the list is null or
     * empty.
     */
    private void setAllItemsSelected(boolean isSelected) {
        if (logic.getCardLogic().getCardTabItems() != null && !CollectionUtils.isEmpty(logic.getCardLogic().getCardTabItems())) {
            for (CardStatementUserItem item : logic.getCardLogic().getCardTabItems()) {
                item.setSelected(isSelected);
            }
        }
    }

    /**
     * The view type is the CellType ordinal, and onCreateViewHolder decodes it with
     * CellType.values(). Both must keep using the ordinal, or rows get the wrong holder.
     */
    @Override
    public int getItemViewType(int position) {
        CardStatementUserItem.CellType cellType = statementItems.get(position).getCellType();
        return cellType.ordinal();
    }

    /**
     * Returns true as soon as any entry is selected, the header included, and false for an empty
     * list.
     */
    public boolean hasSelectedItem() {
        boolean hasSelected = false;
        if (CollectionUtils.isEmpty(logic.getCardLogic().getCardTabItems())) {
            return hasSelected;
        }

        for (CardStatementUserItem item : logic.getCardLogic().getCardTabItems()) {
            if (item.isSelected()) {
                hasSelected = true;
                break;
            }
        }
        return hasSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds UserSelectorViewHolder subclasses.
        UserSelectorViewHolder vh = (UserSelectorViewHolder) holder;
        vh.bindItem(statementItems.get(position));
        // Each bind sets a new click listener, which replaces the previous one on the reused root
        // layout. The listeners take the entry index from the checkbox tag set during bindItem,
        // not from this position argument.
        vh.bindClickListener(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardStatementUserItem.CellType cellType = CardStatementUserItem.CellType.values()[viewType];
        UserSelectorViewHolder holder = null;
        // Each of the four current CellType constants has a case; a constant added without a case
        // here would leave holder null.
        switch (cellType) {
            case SELECT_ALL:
                holder = new HeaderCellViewHolder(parent);
                break;
            case PERSON:
                holder = new PersonCellViewHolder(parent);
                break;
            case FAMILY_CARD:
                holder = new FamilyCellViewHolder(parent);
                break;
            case ETC_CARD:
                holder = new EtcCellViewHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * Enabled gives rc_red_4 text and disabled gives white, so the colour changes together with
     * clickability.
     */
    public void setActionEnabled(boolean enabled) {
        actionButton.setEnabled(enabled);
        if (enabled) {
            actionButton.setTextColor(ContextCompat.getColor(context, R.color.rc_red_4));
        } else {
            actionButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    /**
     * Inflates the given layout against the parent without attaching it, because RecyclerView adds
     * the item view itself. The class is inner, so its subclasses can use the adapter's inflater,
     * logic and helpers.
     */
    private abstract class UserSelectorViewHolder extends RecyclerView.ViewHolder {
        UserSelectorViewHolder(int id, ViewGroup parent) {
            super(inflater.inflate(id, parent, false));
        }

        abstract void bindItem(CardStatementUserItem userItem);

        abstract void bindClickListener(UserSelectorViewHolder vh, int position);
    }

    // 「すべて」選択セル
    private class HeaderCellViewHolder extends UserSelectorViewHolder {
        private CheckBox checkBox;
        private RelativeLayout rootLayout;

        HeaderCellViewHolder(ViewGroup parent) {
            super(R.layout.card_statement_user_selector_list_item_header_cell, parent);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.card_statement_user_selector_list_item_header_cell_checkbox);
            this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.card_statement_user_selector_list_item_layout);
        }

        @Override
        public void bindItem(CardStatementUserItem userItem) {
            // The item's own position field is the index into the logic list, so it must equal the
            // item's index there.
            int position = userItem.getPosition();

            // Checkbox表示を更新
            bindCellState(position, checkBox, rootLayout);
        }

        @Override
        public void bindClickListener(UserSelectorViewHolder vh, final int position) {
            ((HeaderCellViewHolder) vh).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is the inverse of the checkbox before it is toggled, so the
                    // model update must run before setChecked; swapping the two lines would give
                    // every entry the old state.
                    setAllItemsSelected(!checkBox.isChecked());
                    checkBox.setChecked(!checkBox.isChecked());
                    // After setAllItemsSelected, the header's checked state matches whether any
                    // entry is selected, so it alone decides the button state.
                    setActionEnabled(checkBox.isChecked());
                    // Posting waits until this click handler has returned before the full rebind,
                    // and then every cell redraws from the updated flags.
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged(); // 再描画を行う
                        }
                    });
                }
            });
        }

    }

    // 「本人」セル
    private class PersonCellViewHolder extends UserSelectorViewHolder {
        private CheckBox checkBox;
        private RelativeLayout rootLayout;

        PersonCellViewHolder(ViewGroup parent) {
            super(R.layout.card_statement_user_selector_list_item_person_cell, parent);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.card_statement_user_selector_list_item_person_cell_checkbox);
            this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.card_statement_user_selector_list_item_layout);
        }

        @Override
        public void bindItem(CardStatementUserItem userItem) {
            int position = userItem.getPosition();

            // Checkbox表示を更新
            bindCellState(position, checkBox, rootLayout);
        }

        @Override
        public void bindClickListener(UserSelectorViewHolder vh, final int position) {
            ((PersonCellViewHolder) vh).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // タグに保持したアイテム位置を使用する
                    int itemPosition = Integer.parseInt(checkBox.getTag().toString());
                    // The new state is the inverse of the checkbox before it flips.
                    // updateItemSelection may also change the header at index 0, and the posted
                    // rebind shows that change.
                    updateItemSelection(!checkBox.isChecked(), itemPosition);
                    checkBox.setChecked(!checkBox.isChecked());
                    // Unlike the header cell, the button here follows hasSelectedItem, so it stays
                    // enabled while any entry remains selected.
                    setActionEnabled(hasSelectedItem());
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged(); // 再描画を行う
                        }
                    });
                }
            });
        }

    }

    // 家族カードセル
    private class FamilyCellViewHolder extends UserSelectorViewHolder {
        private TextView useCardText, usageNameText, totalAmountText;
        private CheckBox checkBox;
        private RelativeLayout rootLayout;

        FamilyCellViewHolder(ViewGroup parent) {
            super(R.layout.card_statement_user_selector_list_item_family_cell, parent);
            this.useCardText = (TextView) itemView.findViewById(R.id.card_statement_user_selector_list_item_cell_use_card);
            this.usageNameText = (TextView) itemView.findViewById(R.id.card_statement_user_selector_list_item_cell_useage_name);
            this.totalAmountText = (TextView) itemView.findViewById(R.id.card_statement_user_selector_list_item_cell_total_usage_amount);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.card_statement_user_selector_list_item_family_cell_checkbox);
            this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.card_statement_user_selector_list_item_layout);
        }

        @Override
        public void bindItem(CardStatementUserItem userItem) {
            // The card name, usage name and total are read from the logic list at this item's
            // position rather than from the userItem passed in; they refer to the same entry only
            // if the position matches the item's index.
            int position = userItem.getPosition();

            // 家族カードの情報値を表示更新
            String useCard = logic.getCardLogic().getCardTabItems().get(position).getCardName();
            useCardText.setText(useCard);
            String usageName = logic.getCardLogic().getCardTabItems().get(position).getUsageName();
            usageNameText.setText(usageName);
            String totalAmount = logic.getCardLogic().getCardTabItems().get(position).getTotalAmount();
            totalAmountText.setText(totalAmount);

            // Checkbox表示を更新
            bindCellState(position, checkBox, rootLayout);
        }

        @Override
        public void bindClickListener(UserSelectorViewHolder vh, final int position) {
            ((FamilyCellViewHolder) vh).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // タグに保持したアイテム位置を使用する
                    int itemPosition = Integer.parseInt(checkBox.getTag().toString());
                    updateItemSelection(!checkBox.isChecked(), itemPosition);
                    checkBox.setChecked(!checkBox.isChecked());
                    setActionEnabled(hasSelectedItem());
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged(); // 再描画を行う
                        }
                    });
                }
            });
        }

    }

    // Etcカード用セル
    private class EtcCellViewHolder extends UserSelectorViewHolder {
        private TextView useCardText, totalAmountText;
        private CheckBox checkBox;
        private RelativeLayout rootLayout;

        EtcCellViewHolder(ViewGroup parent) {
            super(R.layout.card_statement_user_selector_list_item_etc_cell, parent);
            this.useCardText = (TextView) itemView.findViewById(R.id.card_statement_user_selector_list_item_cell_use_card);
            this.totalAmountText = (TextView) itemView.findViewById(R.id.card_statement_user_selector_list_item_cell_total_usage_amount);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.card_statement_user_selector_list_item_etc_cell_checkbox);
            this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.card_statement_user_selector_list_item_layout);
        }

        @Override
        public void bindItem(CardStatementUserItem userItem) {
            // The lookup works as in the family cell, but there is no usage name.
            int position = userItem.getPosition();

            // Etcカード用の表示値を更新
            String useCard = logic.getCardLogic().getCardTabItems().get(position).getCardName();
            useCardText.setText(useCard);
            String totalAmount = logic.getCardLogic().getCardTabItems().get(position).getTotalAmount();
            totalAmountText.setText(totalAmount);

            // Checkbox表示を更新
            bindCellState(position, checkBox, rootLayout);
        }

        @Override
        public void bindClickListener(UserSelectorViewHolder vh, final int position) {
            ((EtcCellViewHolder) vh).rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // タグに保持したアイテム位置を使用する
                    int itemPosition = Integer.parseInt(checkBox.getTag().toString());
                    updateItemSelection(!checkBox.isChecked(), itemPosition);
                    checkBox.setChecked(!checkBox.isChecked());
                    setActionEnabled(hasSelectedItem());
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged(); // 再描画を行う
                        }
                    });
                }
            });
        }

    }

}

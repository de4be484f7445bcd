/*
 * Fills a list with search-result entries, choosing one of two row layouts per entry by whether it
 * is editable: editable entries get a compact child row with a checkbox, and the rest get a full
 * row with date, payment, tag, repeat and expand-accessory views. getView reuses a recycled row
 * only when its holder's item has the same editability, and otherwise builds a fresh row through
 * createRow. A selection-mode flag set from outside decides whether checkboxes show, and
 * getSelectedItems reads the checked state back from the shared items list. Row clicks go to the
 * Context, which must implement View.OnClickListener, while accessory clicks go to the toggle
 * listener.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.resultlist.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.monthlist.HhaMonthListAdapter;

/**
 * This class is an Adapter that fills the search result list with entries and their sub entries.
 *
 */
public class HhaSearchResultListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<RaldeVexEntry> items;
    /**
     * May be null, in which case accessory taps do nothing; it is read when each tap happens, so
     * setting it late still affects rows that already exist.
     */
    private HhaMonthListAdapter.OnAccessoryClickListener toggleListener;

    boolean allowSelect;
    /**
     * Read on every getView call; setSelectionMode does not redraw anything, so checkboxes on
     * visible rows change only when the rows are bound again.
     */
    private boolean selectionMode = false;

    /**
     * The context is later cast to View.OnClickListener in createRow, so passing one that does not
     * implement it throws ClassCastException when the first row is built.
     */
    public HhaSearchResultListAdapter(Context context, List<RaldeVexEntry> items, boolean allowSelect, ArrayList<Drawable> iconlist) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.allowSelect = allowSelect;
    }

    /**
     * Lets createRow return both the inflated row and its holder from a single call.
     */
    class RowViewBundle {
        private ViewHolder holder;
        private View rowView;

        public ViewHolder getHolder() {
            return holder;
        }

        public View getRowView() {
            return rowView;
        }

        public void setHolder(ViewHolder holder) {
            this.holder = holder;
        }

        public void setRowView(View rowView) {
            this.rowView = rowView;
        }
    }

    /**
     * Inflates without attaching to the parent, because the ListView adds the returned row itself;
     * the layout and its holder fields depend only on the entry's editability.
     */
    private RowViewBundle createRow(RaldeVexEntry i, ViewGroup parent) {
        RowViewBundle result = new RowViewBundle();
        View v;
        ViewHolder vh = new ViewHolder();
        if (i.isEditable()) {
            v = inflater.inflate(R.layout.hha_search_edit_list_child_cell, parent, false);
            vh.nameText = v.findViewById(R.id.household_account_name_textview);
            vh.amountText = v.findViewById(R.id.household_account_amount_textview);
            vh.categoryIcon = v.findViewById(R.id.household_account_category_imageview);
            vh.childCheckBox = v.findViewById(R.id.household_account_checkbox);
            vh.childLayout = v.findViewById(R.id.hha_search_edit_list_child_cell_layout);
            // The click handler tells rows apart by the tag that getView sets on this layout,
            // which is the bound entry.
            vh.childLayout.setOnClickListener((View.OnClickListener) context);
        } else {
            v = inflater.inflate(R.layout.hha_search_edit_list_cell, parent, false);
            vh.nameText = v.findViewById(R.id.hha_edit_name_textview);
            vh.dateText = v.findViewById(R.id.metadata_date_textview);
            vh.paymentIcon = v.findViewById(R.id.payment_imageview);
            vh.tagIcon = v.findViewById(R.id.tag_imageview);
            vh.repeatIcon = v.findViewById(R.id.repeat_imageview);
            vh.amountText = v.findViewById(R.id.usage_amount_textview);
            vh.categoryIcon = v.findViewById(R.id.category_imageview);
            vh.editCheckBox = v.findViewById(R.id.hha_edit_item_checkbox);
            // Disabled and not focusable, so the user cannot toggle it directly and a tap on the
            // row reaches rowLayout instead.
            vh.editCheckBox.setEnabled(false);
            vh.editCheckBox.setFocusable(false);
            vh.rowLayout = v.findViewById(R.id.hha_search_edit_list_cell_layout);
            vh.rowLayout.setOnClickListener((View.OnClickListener) context);
            vh.accessoryIcon = v.findViewById(R.id.household_account_expand_list_accessory);
            vh.accessoryLayout = v.findViewById(R.id.household_account_expand_list_accessory_layout);
            // One listener per row reads the holder from the tag, so it always acts on whatever
            // entry getView bound to the row most recently.
            vh.accessoryLayout.setTag(vh);
            vh.accessoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    // holder.item is assigned only at the end of getView, so a tap before the
                    // first bind finds null and is ignored by the check below.
                    jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry item = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) holder.item;
                    if (toggleListener != null && item != null) {
                        toggleListener.onAccessoryClick(item);
                        // Refreshes the arrow state from the entry's hidden flag after the
                        // listener has handled the toggle.
                        holder.accessoryIcon.setSelected(item.isHidden());
                    }
                }
            });
        }
        // getView reads this tag back when the row is recycled.
        v.setTag(vh);
        result.setHolder(vh);
        result.setRowView(v);
        return result;
    }

    /**
     * Falls back to the default category drawable when the item or its icon name is null;
     * otherwise resolves the drawable named by the off-form icon name.
     */
    private Drawable getCategoryIcon(AccountItem item) {
        if (item == null || item.getIconName() == null) {
            return ContextCompat.getDrawable(context, R.drawable.hh_icon_category_default_off_form);
        } else {
            return ResourceUtils.getDrawableByName(context, item.getOffFormIconName());
        }
    }

    /**
     * Same fallback rule as getCategoryIcon, but using the default sub icon and the sub icon name.
     */
    private Drawable getSubCategoryIcon(AccountItem subItem) {
        if (subItem == null || subItem.getIconName() == null) {
            return ContextCompat.getDrawable(context, R.drawable.hh_icon_category_default_sub);
        } else {
            return ResourceUtils.getDrawableByName(context, subItem.getSubIconName());
        }
    }

    /**
     * Keeps the order of items and returns an empty list when nothing is checked.
     */
    public List<RaldeVexEntry> getSelectedItems() {
        List<RaldeVexEntry> result = new ArrayList<>();
        for (RaldeVexEntry item : items) {
            if (item.isChecked()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns the adapter's own list, so changes made through it show up in later getView calls.
     */
    public List<RaldeVexEntry> getItems() {
        return items;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Method which retrieves list real size.
     *
     * @return int Value of the length
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Method used to fetch an item in the list
     *
     * @param position Position of the item to be retrieved
     * @return Object The item in the List that represent by the position
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Method used to fetch id of an item in the list
     *
     * @param position Position of the item
     * @return long Item id.
     */
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an entry when the list is reordered.
        return position;
    }

    /**
     * Method which prepares views of this list
     *
     * @param position The position in the list.
     * @param convertView The view itself
     * @param parent The parent view group
     * @return View The converted view
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        RaldeVexEntry item = items.get(position);

        if (convertView == null) {
            RowViewBundle bundle = createRow(item, parent);
            holder = bundle.getHolder();
            convertView = bundle.getRowView();
        } else {
            // holder.item is set at the end of every bind, so a recycled view from this adapter
            // always has it.
            holder = (ViewHolder) convertView.getTag();
            // The two layouts hold different views; for example, a recycled editable row has no
            // dateText, so binding a non-editable entry to it would hit null fields, which is why
            // a new row is built instead.
            if (holder.item.isEditable() != item.isEditable()) {
                RowViewBundle bundle = createRow(item, parent);
                holder = bundle.getHolder();
                convertView = bundle.getRowView();
            }
        }

        if (!item.isEditable()) {
            // Non-editable entries are taken to be jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry, and any other type
            // throws here.
            jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry realItem = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) item;
            // Only visibility depends on selection mode; the checked state below is set every
            // time, so a reused row never keeps another entry's check.
            if (selectionMode) {
                holder.editCheckBox.setVisibility(View.VISIBLE);
            } else {
                holder.editCheckBox.setVisibility(View.GONE);
            }
            holder.editCheckBox.setChecked(realItem.isChecked());
            // Sets the tag that the context's click handler reads to find the tapped entry.
            holder.rowLayout.setTag(realItem);
            holder.dateText.setText(realItem.getFormattedDate());
            holder.paymentIcon.setImageDrawable(realItem.getPaymentIcon(context));
            holder.tagIcon.setVisibility(realItem.hasTagText() ? View.VISIBLE : View.GONE);
            holder.repeatIcon.setVisibility(realItem.isSetKind() ? View.VISIBLE : View.GONE);
            holder.accessoryIcon.setSelected(realItem.isHidden());
            // The expand accessory appears only for entries that have sub items.
            holder.accessoryLayout.setVisibility(realItem.hasSubItems() ? View.VISIBLE : View.GONE);
            holder.categoryIcon.setImageDrawable(getCategoryIcon(item.getType()));
        } else {
            if (selectionMode) {
                holder.childCheckBox.setVisibility(View.VISIBLE);
            } else {
                holder.childCheckBox.setVisibility(View.GONE);
            }
            holder.childCheckBox.setChecked(item.isChecked());
            holder.childLayout.setTag(item);
            holder.categoryIcon.setImageDrawable(getSubCategoryIcon(item.getType()));
        }

        // These two views exist in both layouts, so they are filled outside the branch.
        holder.nameText.setText(item.getName());
        holder.amountText.setText(item.getTypeName());

        // Kept on the holder so callers can read them through getSortOrder and getSortLabel.
        holder.sortOrder = item.getItemId();
        holder.sortLabel = item.getCategoryName();
        // Assigned last; both the recycling check above and the accessory tap rely on it.
        holder.item = item;

        return convertView;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setToggleListener(HhaMonthListAdapter.OnAccessoryClickListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * Replaces the list without notifying the list view, so callers must trigger a redraw
     * themselves.
     */
    public void setItems(List<RaldeVexEntry> items) {
        this.items = items;
    }

    /**
     * This class is a ViewHolder used to save graphical appearance of the ListView while adding
     * content to specific elements
     *
     */
    public static class ViewHolder {

        private TextView nameText;
        private TextView dateText;
        private ImageView paymentIcon;
        private ImageView tagIcon;
        private ImageView repeatIcon;
        private TextView amountText;
        private ImageView categoryIcon;
        private RaldeVexEntry item;
        private View rowLayout;
        /**
         * Present only in non-editable rows, so it is null in a holder built for an editable
         * entry.
         */
        private CheckBox editCheckBox;
        /**
         * Present only in editable rows; the same holder never has both checkboxes.
         */
        private CheckBox childCheckBox;
        private View childLayout;
        private ImageView accessoryIcon;
        private FrameLayout accessoryLayout;
        private Integer sortOrder;
        private String sortLabel;

        public CheckBox getEditCheckBox() {
            return editCheckBox;
        }

        public Integer getSortOrder() {
            return sortOrder;
        }

        public String getSortLabel() {
            return sortLabel;
        }

        public RaldeVexEntry getItemData() {
            return item;
        }
    }
}

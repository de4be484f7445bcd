/*
 * Feeds a ListView with one row per pie slice and keeps the sum of all slice amounts, so each row
 * can draw its share of the whole. setItems copies the slices and recomputes that sum. getView
 * reuses rows through a CategoryRowHolder kept in each view's tag.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * List view adapter for category spendings.
 */
public class CategoryListAdapter extends BaseAdapter {

    /**
     * setItems copies slices into this list instead of keeping the caller's list, so the caller
     * may clear and refill its own list without changing what is shown.
     */
    List<PieSlice> items = new ArrayList<>();
    private double total = 0d;
    private LayoutInflater inflater;

    public CategoryListAdapter(final Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Sets new data for list.
     * @param items Slices that must be displayed as cells.
     */
    public void setItems(final List<PieSlice> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }

        // The total is rebuilt from the copied slices and stays 0 for a null or empty argument;
        // amounts 300, 500 and 400 give 1200.
        total = 0d;
        for (PieSlice item : this.items) {
            total += item.getAmount();
        }
        notifyDataSetChanged();
    }

    // ######### Overridden methods #########

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        CategoryRowHolder holder;
        View layout = convertView;
        if (layout == null) {
            layout = inflater.inflate(R.layout.hha_graph_category_list_cell, parent, false);
            holder = new CategoryRowHolder(layout);
            layout.setTag(holder);
        } else {
            holder = (CategoryRowHolder) layout.getTag();
        }
        holder.bind(items.get(position), total);
        return layout;
    }
}

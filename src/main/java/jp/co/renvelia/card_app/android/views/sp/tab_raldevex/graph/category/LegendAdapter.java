/*
 * Feeds the legend grid with one cell per slice, showing the slice's label next to a block in its
 * color. setItems replaces the held slices and notifies the grid; getView reuses cells through a
 * LegendViewHolder kept in the view's tag.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * Legend adapter for category spendings.
 */
public class LegendAdapter extends BaseAdapter {

    /**
     * Created empty in the constructor and never reassigned, so getCount needs no null check.
     */
    private List<PieSlice> items;
    private LayoutInflater inflater;

    /**
     * View holder for legend labels.
     */
    class LegendViewHolder {
        View legendView;
        TextView legendLabel;
    }

    public LegendAdapter(final Context context) {
        this.inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Sets new data for legend list.
     * @param items Slices that require a legend.
     */
    public void setItems(final List<PieSlice> items) {
        // A null argument empties the list and notifies a shown grid of the removal before
        // returning.
        this.items.clear();
        if (items == null) {
            notifyDataSetChanged();
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    // ######### Overridden methods #########

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        LegendViewHolder holder;
        View layout = convertView;
        // A recycled cell already carries its holder in the tag, so view lookups happen only for
        // newly inflated cells.
        if(convertView == null) {
            layout = inflater.inflate(R.layout.hha_graph_category_legend_cell, parent, false);
            holder = new LegendViewHolder();
            holder.legendView = layout.findViewById(R.id.legend);
            holder.legendLabel = (TextView) layout.findViewById(R.id.legend_label);
            layout.setTag(holder);
        } else {
            holder = (LegendViewHolder) layout.getTag();
        }
        // When the position lies past the held slices, the cell is returned unchanged, showing
        // whatever it last held.
        if (items.size() > position) {
            PieSlice slice = items.get(position);
            holder.legendLabel.setText(slice.getLabel());
            holder.legendView.setBackgroundColor(slice.getColor());
        }
        return layout;
    }
}

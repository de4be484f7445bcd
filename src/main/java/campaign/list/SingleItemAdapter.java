/*
 * Gives a RecyclerView exactly one row, inflated from the campaign footer space cell layout and
 * wrapped in a BindingViewHolder; the row carries no data, so binding does nothing.
 */
package campaign.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentCampaignFooterSpaceCellBinding;
import ui.binding.BindingViewHolder;

/**
 * 1つのViewだけを表示するAdapter
 */
public final class SingleItemAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    @Override
    public int getItemCount() {
        // A fixed count of one means onCreateViewHolder and onBindViewHolder only ever see
        // position 0.
        return 1;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BindingViewHolder.Companion companion = BindingViewHolder.Companion;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView adds the row view to the parent itself;
        // attaching here as well makes RecyclerView reject the view.
        FragmentCampaignFooterSpaceCellBinding binding =
                FragmentCampaignFooterSpaceCellBinding.inflate(layoutInflater, parent, false);

        return new BindingViewHolder(binding);
    }

    /**
     * Left empty because the inflated cell has no per-position content to fill.
     */
    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {

    }
}

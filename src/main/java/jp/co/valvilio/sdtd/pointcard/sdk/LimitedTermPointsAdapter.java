/*
 * Shows limited-term point entries as rows of an expiry date and a formatted point amount, with
 * never more than four rows. setList must be called before the RecyclerView lays out, because the
 * list field starts null; each call replaces the list and redraws every row. The click listener
 * given at construction is attached to every row view.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.TermPointInfo;

public class LimitedTermPointsAdapter
        extends RecyclerView.Adapter<LimitedTermPointsAdapter.LimitedTermPointsViewHolder> {

    private List<TermPointInfo> mLimitedTermPointsList;
    private View.OnClickListener mClickListener;

    public LimitedTermPointsAdapter(View.OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public LimitedTermPointsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        View v = inflater.inflate(R.layout.rpcsdk_layout_list_item_limited_point, parent, false);
        LimitedTermPointsViewHolder holder = new LimitedTermPointsViewHolder(v);
        // Every row shares this one listener, which receives the clicked view and not an adapter
        // position.
        v.setOnClickListener(mClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(LimitedTermPointsViewHolder holder, int position) {
        TermPointInfo info = mLimitedTermPointsList.get(position);

        String termEnd = info.getTermEnd();
        // Keeps the first ten characters of the term end and turns each hyphen into a slash, so
        // termEnd must be non-null and at least ten characters long.
        holder.limitedTermEnd.setText(termEnd.substring(0, 10).replace("-", "/"));
        holder.limitedTermPoints.setText(RPCUtils.formatPoints(info.getTermPoint()));
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four: six entries give 4 rows, three entries give 3.
        return (mLimitedTermPointsList.size() > 4 ? 4 : mLimitedTermPointsList.size());
    }

    public void setList(List<TermPointInfo> list) {
        mLimitedTermPointsList = list;
        notifyDataSetChanged();
    }

    static class LimitedTermPointsViewHolder extends RecyclerView.ViewHolder {
        TextView limitedTermEnd;
        TextView limitedTermPoints;

        /**
         * Constructor for Recycler View view holder
         *
         * @param itemView view
         */
        LimitedTermPointsViewHolder(View itemView) {
            super(itemView);
            limitedTermEnd = (TextView) itemView.findViewById(R.id.item_limited_term_end);
            limitedTermPoints = (TextView) itemView.findViewById(R.id.item_limited_term_points);
        }
    }
}

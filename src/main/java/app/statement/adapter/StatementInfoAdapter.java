/*
 * Shows statement detail rows in a RecyclerView, picking one of three row layouts from each item's
 * type. getItemViewType returns the ordinal of the item's ItemType, onCreateViewHolder maps that
 * number to a layout binding, and onBindViewHolder passes the holder to bindItem. bindItem tells
 * the layout apart by its binding class and fills in the title, the value, an optional sub value,
 * or a list of node lines. The list is held by reference and only read here, and every row except
 * the last shows a separator.
 */
package app.statement.adapter;

import androidx.viewbinding.ViewBinding;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StatementDetailedInfoBinding;
import app.databinding.StatementDetailedInfoItemBinding;
import app.databinding.StatementDetailedInfoNodeItemBinding;
import app.statement.model.StatementInfo;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import ui.binding.BindingViewHolder;

public final class StatementInfoAdapter extends RecyclerView.Adapter {

    /**
     * Used only to create the TextViews for node lines.
     */
    private final Context context;

    /**
     * Read on every count, type and bind call; its size also decides which row counts as last.
     */
    private List<StatementInfo> infoList;

    /**
     * Ordinals serve as view types, from NORMAL_INFO as 0 to TOTAL_BILL as 3; getItemViewType and
     * onCreateViewHolder both use ordinal(), so the mapping holds even if the order changes.
     */
    public enum ItemType {
        NORMAL_INFO,
        COMMON_AMOUNT_INFO,
        NODE_INFO,
        TOTAL_BILL
    }

    /**
     * The list is kept as given, not copied, so outside changes show up on the next bind.
     */
    public StatementInfoAdapter(Context context, List<StatementInfo> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    /**
     * The branch follows the holder's binding class, not the item type; a binding of any other
     * class is left untouched.
     */
    public void bindItem(BindingViewHolder bindingViewHolder, int position) {
        StatementInfo info = this.infoList.get(position);
        ViewBinding binding = bindingViewHolder.getBinding();
        // Layout used for NORMAL_INFO and COMMON_AMOUNT_INFO rows.
        if (binding instanceof StatementDetailedInfoItemBinding) {
            StatementDetailedInfoItemBinding statementDetailedInfoItemBinding = (StatementDetailedInfoItemBinding) bindingViewHolder.getBinding();
            statementDetailedInfoItemBinding.title.setText(info.getTitle());
            statementDetailedInfoItemBinding.value.setText(info.getValue());
            // Sub title and sub value are shown or hidden together, keyed only on the sub value;
            // when it is null, both are GONE and the row collapses to title and value.
            if (info.getSubValue() != null) {
                statementDetailedInfoItemBinding.subTitle.setVisibility(View.VISIBLE);
                statementDetailedInfoItemBinding.subValue.setVisibility(View.VISIBLE);
                statementDetailedInfoItemBinding.subValue.setText(info.getSubValue());
            } else {
                statementDetailedInfoItemBinding.subTitle.setVisibility(View.GONE);
                statementDetailedInfoItemBinding.subValue.setVisibility(View.GONE);
            }
            // The last row's separator is INVISIBLE, not GONE, so it keeps its space but draws
            // no line.
            statementDetailedInfoItemBinding.separateLine.setVisibility(position != this.infoList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        // Layout used for TOTAL_BILL rows and any unmatched view type, filled the same way as the
        // item layout.
        if (binding instanceof StatementDetailedInfoBinding) {
            StatementDetailedInfoBinding statementDetailedInfoBinding = (StatementDetailedInfoBinding) bindingViewHolder.getBinding();
            statementDetailedInfoBinding.title.setText(info.getTitle());
            statementDetailedInfoBinding.value.setText(info.getValue());
            if (info.getSubValue() != null) {
                statementDetailedInfoBinding.subTitle.setVisibility(View.VISIBLE);
                statementDetailedInfoBinding.subValue.setVisibility(View.VISIBLE);
                statementDetailedInfoBinding.subValue.setText(info.getSubValue());
            } else {
                statementDetailedInfoBinding.subTitle.setVisibility(View.GONE);
                statementDetailedInfoBinding.subValue.setVisibility(View.GONE);
            }
            statementDetailedInfoBinding.separateLine.setVisibility(position != this.infoList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        if (binding instanceof StatementDetailedInfoNodeItemBinding) {
            StatementDetailedInfoNodeItemBinding statementDetailedInfoNodeItemBinding = (StatementDetailedInfoNodeItemBinding) bindingViewHolder.getBinding();
            // Holders are reused, so the node views from an earlier bind are removed first;
            // without this, lines would pile up on each rebind.
            statementDetailedInfoNodeItemBinding.nodeLayout.removeAllViews();
            List<String> nodes = info.getNodes();
            // Null nodes leave the container empty; with 7 nodes, only the first 5 are added.
            if (nodes != null) {
                int size = nodes.size();
                int index = 0;
                // at most five node lines are shown
                while (index < size && index < 5) {
                    String node = nodes.get(index);
                    // A new TextView is created for each line on every bind, using the adapter's
                    // context.
                    TextView textView = new TextView(this.context);
                    textView.setTextAppearance(R.style.StatementMainContentTextStyle);
                    textView.setText(node);
                    statementDetailedInfoNodeItemBinding.nodeLayout.addView(textView);
                    index++;
                }
            }
            // Node rows follow the same last-row separator rule as the other layouts.
            statementDetailedInfoNodeItemBinding.separateLine.setVisibility(position != this.infoList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.infoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getType() must not be null; the returned ordinal is the number that onCreateViewHolder
        // compares against.
        return this.infoList.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires a BindingViewHolder, which onCreateViewHolder always returns.
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder bindingViewHolder;
        // NORMAL_INFO and COMMON_AMOUNT_INFO share one item layout.
        if (viewType == ItemType.NORMAL_INFO.ordinal() || viewType == ItemType.COMMON_AMOUNT_INFO.ordinal()) {
            BindingViewHolder.Companion companion = BindingViewHolder.Companion;
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            // attachToParent is false because RecyclerView attaches the row view itself.
            StatementDetailedInfoItemBinding statementDetailedInfoItemBindingInflate = StatementDetailedInfoItemBinding.inflate(from, parent, false);
            bindingViewHolder = new BindingViewHolder(statementDetailedInfoItemBindingInflate);
        } else if (viewType == ItemType.NODE_INFO.ordinal()) {
            BindingViewHolder.Companion companion2 = BindingViewHolder.Companion;
            LayoutInflater from2 = LayoutInflater.from(parent.getContext());
            StatementDetailedInfoNodeItemBinding statementDetailedInfoNodeItemBindingInflate = StatementDetailedInfoNodeItemBinding.inflate(from2, parent, false);
            bindingViewHolder = new BindingViewHolder(statementDetailedInfoNodeItemBindingInflate);
        } else {
            BindingViewHolder.Companion companion3 = BindingViewHolder.Companion;
            LayoutInflater from3 = LayoutInflater.from(parent.getContext());
            StatementDetailedInfoBinding statementDetailedInfoBindingInflate = StatementDetailedInfoBinding.inflate(from3, parent, false);
            bindingViewHolder = new BindingViewHolder(statementDetailedInfoBindingInflate);
        }
        return bindingViewHolder;
    }
}

/*
 * Adapts a list of MissionListRow objects to RecyclerView cells. Each row's cell type ordinal is
 * its view type, so onCreateViewHolder turns it back into a MissionCellType and builds the
 * matching holder, and onBindViewHolder hands the row at that position to that holder's bind.
 * Header and section holders read user, rank, reload and point data from the LogicProvider instead
 * of the row. Clicks on item cells and toggles of the header switch go through the shared
 * CellViewHolder handlers to the MissionCellListener, along with the row at the holder's current
 * position.
 */
package jp.co.renvelia.card_app.android.views.sp.mission.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import app.session.PointData;

/**
 * Class implement adapter for list of mission items for RecyclerView
 */
class MissionListAdapter extends RecyclerView.Adapter {

    /**
     * Source of the string resources and format patterns used by the bind methods.
     */
    private Context context;

    /**
     * Supplies the authentication and mission state that the header and section cells show.
     */
    private LogicProvider logic;

    /**
     * Created once from the context and used by every holder to inflate its layout.
     */
    private LayoutInflater inflater;

    /**
     * The list reference passed in, kept without copying; item count, view types, binding and
     * click lookups all index into it at the time of the call.
     */
    private List<MissionListRow> rows;

    /**
     * Receives item clicks and header switch changes, together with the row the cell currently
     * shows.
     */
    private MissionCellListener cellListener;


    MissionListAdapter(Context context, LogicProvider logic, List<MissionListRow> rows,
                                      MissionCellListener cellListener) {
        super();
        this.context = context;
        this.logic = logic;
        this.inflater = LayoutInflater.from(context);
        this.rows = rows;
        this.cellListener = cellListener;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal serves as the view type; for example, an empty-section row gives 5,
        // which onCreateViewHolder maps back through values(). Both directions use the same enum,
        // so reordering it changes the numbers but keeps them matched.
        return rows.get(position).getCellType().ordinal();
    }

    /**
     * Every holder built in onCreateViewHolder extends CellViewHolder, so the cast holds and the
     * row at this position goes to that subclass's bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CellViewHolder)holder).bind(this.rows.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType, so indexing values() with it yields the row's own
        // cell type.
        MissionCellType cellType = MissionCellType.values()[viewType];

        switch (cellType) {
            case MISSION_LIST_HEADER:
                return new HeaderViewHolder(parent);
            case MISSION_LIST_SECTION:
                return new SectionViewHolder(parent);
            case MISSION_LIST_SUBSECTION:
                return new SubsectionViewHolder(parent);
            case MISSION_LIST_ITEM_CELL:
                return new ItemViewHolder(parent);
            case MISSION_LIST_CLEARED_ITEM_CELL:
                return new ClearedItemViewHolder(parent);
            case MISSION_LIST_EMPTY_CELL:
                return new EmptyViewHolder(parent);
            case MISSION_LIST_FOOTER:
                return new FooterViewHolder(parent);
            // Reached only by a MissionCellType constant that has no case above.
            default:
                return null;
        }
    }


    // defines view Holders for every type of mission list cells
    private abstract class CellViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        /**
         * Inflates the given layout against parent without attaching it, because RecyclerView adds
         * the item view itself; the parent still supplies the layout params.
         */
        CellViewHolder(int cellResId, ViewGroup parent) {
            super(inflater.inflate(cellResId, parent, false));
        }

        /**
         * Called on each bind of a recycled holder, so any view left untouched here keeps whatever
         * the previous row put in it.
         */
        abstract void bind(MissionListRow missionRow);

        @Override
        public void onClick(View view) {
            // Looks up the row at click time rather than keeping the bound one, so the listener
            // gets the row now at this position. NO_POSITION, seen while the holder is being
            // removed or laid out after a data change, drops the click.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            cellListener.onCellAction(view, MissionListAdapter.this.rows.get(position));
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Same lookup as onClick; the header switch is the only view that registers for check
            // changes.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            cellListener.onCellAction(buttonView, MissionListAdapter.this.rows.get(position));
        }
    }


    // view holder for active mission item in list
    private class ItemViewHolder extends CellViewHolder {

        private TextView titleView;
        private TextView dateView;
        private TextView pointView;

        ItemViewHolder(ViewGroup parent) {

            super(R.layout.mission_list_item_cell, parent);
            this.titleView = (TextView)itemView.findViewById(R.id.mission_title);
            this.dateView = (TextView)itemView.findViewById(R.id.mission_date);
            this.pointView = (TextView)itemView.findViewById(R.id.mission_point);

            // A click anywhere on the cell reports the whole item view and this row to
            // cellListener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(MissionListRow missionRow) {
            titleView.setText(missionRow.getMission().getTitle());

            // Start and end dates are each formatted by StringUtils, then substituted in that
            // order into the mission_date_format pattern.
            String dateStart = StringUtils.formatDate(missionRow.getMission().getStartDate());

            String dateEnd = StringUtils.formatDate(missionRow.getMission().getEndDate());

            String dateRange = String.format(context.getString(R.string.mission_date_format), dateStart, dateEnd);

            dateView.setText(dateRange);

            pointView.setText(missionRow.getMission().getPoint());
        }
    }


    // view holder for cleared mission item in list
    private class ClearedItemViewHolder extends CellViewHolder {

        private TextView titleView;
        private TextView platformView;
        private TextView pointView;

        ClearedItemViewHolder(ViewGroup parent) {

            super(R.layout.mission_list_cleared_item_cell, parent);

            this.titleView = (TextView)itemView.findViewById(R.id.mission_title);
            this.platformView = (TextView)itemView.findViewById(R.id.platform_name);
            this.pointView = (TextView)itemView.findViewById(R.id.mission_point);

            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(MissionListRow missionRow) {
            titleView.setText(missionRow.getMission().getTitle());
            // The appPlatform flag set by the row factory selects the app label when true and the
            // web label otherwise.
            String platformName = missionRow.isAppPlatform() ? context.getString(R.string.mission_platform_app) :
                context.getString(R.string.mission_platform_web);

            platformView.setText(platformName);
            pointView.setText(missionRow.getMission().getPoint());
        }
    }


    // view holder for empty section cell
    private class EmptyViewHolder extends CellViewHolder {

        private TextView descriptionView;

        EmptyViewHolder(ViewGroup parent) {

            super(R.layout.mission_list_empty_cell, parent);

            // No click listener is registered, so empty cells never reach cellListener.
            this.descriptionView = (TextView)itemView.findViewById(R.id.mission_list_empty_description);
        }

        @Override
        public void bind(MissionListRow missionRow) {
            descriptionView.setText(missionRow.getEmptyDescription());
        }
    }


    // view holder for footer cell
    private class FooterViewHolder extends CellViewHolder {

        /**
         * Layout only; bind sets nothing and no click listener is registered.
         */
        FooterViewHolder(ViewGroup parent) {
            super(R.layout.mission_list_footer, parent);
        }

        @Override
        public void bind(MissionListRow missionRow) {
        }
    }


    // view holder for general header of list (contains logic for switch)
    private class HeaderViewHolder extends CellViewHolder {

        private ProgressBar progressBar;
        private ImageView rankIcon;
        private TextView userNameLabel;
        private SwitchCompat autoDisplaySwitch;


        HeaderViewHolder(ViewGroup parent) {
            super(R.layout.mission_list_header, parent);

            this.progressBar = (ProgressBar) itemView.findViewById(R.id.point_rank_progress_bar);
            this.rankIcon = (ImageView) itemView.findViewById(R.id.rank_icon);
            this.userNameLabel = (TextView) itemView.findViewById(R.id.user_name_label);
            this.autoDisplaySwitch = (SwitchCompat)itemView.findViewById(R.id.auto_display_switch);
            // The holder itself handles switch changes through onCheckedChanged; no click listener
            // is set on this cell.
            autoDisplaySwitch.setOnCheckedChangeListener(this);

        }

        @Override
        public void bind(MissionListRow missionRow) {
            // Header content comes from the pending payload held by authentication logic, and the
            // row passed in is not read. With no payload, the icon, progress bar and label stay as
            // the previous bind left them.
            PointData pData = logic.getAuthenticationLogic().getPendingPayload();

            // setup user information label
            if (pData != null) {

                // A non-null rank image URL makes the icon and progress bar visible and hands both
                // to ImageLoader with that URL.
                if (pData.getRankImageUrl() != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    rankIcon.setVisibility(View.VISIBLE);

                    String iconUrl = pData.getRankImageUrl();

                    // perform icon Load
                    ImageLoader.getInstance().load(iconUrl, rankIcon, progressBar);
                } else {

                    // without a rank icon URL hide the icon and its progress bar
                    progressBar.setVisibility(View.INVISIBLE);
                    rankIcon.setVisibility(View.INVISIBLE);
                }

                // User name and rank name are each expanded through their own resource pattern,
                // then both fill mission_user_name_label_format in that order.
                String userName = ResourceUtils.getFormattedString(context, R.string.string_point_user_name,
                    logic.getAuthenticationLogic().getUserDisplayName());

                String rankName = ResourceUtils.getFormattedString(context, R.string.string_point_rank_name,
                    pData.getRakutenRankJ());

                userNameLabel.setText(
                    String.format(context.getString(R.string.mission_user_name_label_format), userName, rankName));
            }

            // The switch mirrors whether mission logic reports a reload as required.
            autoDisplaySwitch.setChecked(logic.getMissionLogic().isReloadRequired());
            autoDisplaySwitch.setOnCheckedChangeListener(this);
        }
    }


    // view holder for section showing acquirable points
    private class SectionViewHolder extends CellViewHolder {

        private TextView acquirablePointView;

        SectionViewHolder(ViewGroup parent) {
            super(R.layout.mission_list_section, parent);
            acquirablePointView = (TextView) itemView.findViewById(R.id.acquirable_point);

        }

        @Override
        public void bind(MissionListRow missionRow) {
            // Shows the acquirable points from the mission logic's pending detail result; nothing
            // in the row is used.
            acquirablePointView.setText(logic.getMissionLogic().getPendingDetailResult().getAcquirablePoint());
        }
    }


    // view holder for subsection labels for list items
    private class SubsectionViewHolder extends CellViewHolder {

        private TextView subsectionView;

        SubsectionViewHolder(ViewGroup parent) {
            super(R.layout.mission_list_subsection, parent);
            subsectionView = (TextView) itemView.findViewById(R.id.subsection_name);

        }

        @Override
        public void bind(MissionListRow missionRow) {
            // The label text is the title given to subsectionItem when the row was built.
            subsectionView.setText(missionRow.getSubsectionTitle());
        }
    }
}

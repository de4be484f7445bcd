/*
 * Feeds month calendars to a list view, one row per item in an owned AccountItemList, each drawn
 * by an HhaCalendarCellHolder. The adapter keeps the selected day and passes it to every bind, so
 * a change in selection redraws all visible months. Row views are recycled, and each row's holder
 * is kept in the view's tag.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.data.raldevex.AccountItemList;

class HhaCalendarAdapter extends BaseAdapter {

    private Context context;
    private AccountItemList householdData;
    /**
     * Starts at the current moment, so the first setSelectedDay call for today's date does not
     * trigger a redraw.
     */
    private DateTime selectedDay = new DateTime();

    HhaCalendarAdapter(Context context) {
        this.context = context;
        householdData = new AccountItemList();
    }

    public AccountItemList getData() {
        return householdData;
    }

    DateTime getSelectedDay() {
        return selectedDay;
    }

    /**
     * Copies the incoming items into the adapter's own list rather than keeping the caller's
     * object, and a null argument just empties it. No redraw is requested here, so the caller must
     * refresh the list.
     */
    void setData(AccountItemList data) {
        householdData.getItems().clear();
        if (data != null) {
            householdData.getItems().addAll(data.getItems());
        }
    }

    void setSelectedDay(DateTime selectedDay) {
        // Compares by day only, so a new time on the same date changes nothing and skips the
        // redraw.
        if (DateUtil.compareDays(this.selectedDay, selectedDay) != 0) {
            this.selectedDay = selectedDay;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return householdData == null ? 0 : householdData.getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows cannot be selected as list items.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemView;
        HhaCalendarCellHolder holder;
        // A new view is inflated and given a holder only when there is no recycled view; a
        // recycled view reuses the holder already in its tag.
        if (convertView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.hha_calendar_list_cell, parent, false);
            holder = new HhaCalendarCellHolder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (HhaCalendarCellHolder)itemView.getTag();
        }

        // If the position is beyond the data, the view is returned without binding and shows
        // whatever it last held.
        if (householdData != null && householdData.getItems() != null && householdData.getItems().size() > position) {
            holder.bind(householdData.getItems().get(position), selectedDay);
        }
        return itemView;
    }

}

/*
 * Backs a list view that mixes month headers, payment-method headers, confirmation headers, a
 * totals section and revolving statement rows, and keeps their selection flags consistent.
 * setItems builds three indexes over the flat list: statement rows by billing month, statement
 * rows by sales sequence number (group), and one header per month. getView reuses or builds a
 * holder that matches each row's section type and binds it. The selection methods change the
 * shared item objects and then work out each month header's selected flag from those indexes, and
 * bound views show those flags the next time they are drawn.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.revolving.RevolvingStatementItem;
import jp.co.renvelia.card_app.android.models.revolving.RevolvingStatementItem.BillingMonth;
import jp.co.renvelia.card_app.android.models.revolving.RevolvingStatementItem.SectionType;

public class RevolvingListAdapter extends BaseAdapter {

    /**
     * Flat copy of the list passed to setItems, in display order; positions in getView, getItem
     * and getItemId index into it.
     */
    private final List<RevolvingStatementItem> items = new ArrayList<>();
    /**
     * Statement rows only, keyed by billing month; header and totals rows are never added here.
     */
    private final Map<BillingMonth, List<RevolvingStatementItem>> itemsBySection = new HashMap<>();
    /**
     * Statement rows keyed by sales sequence number, so one purchase split over several rows,
     * possibly in different months, can be selected as a unit.
     */
    private final Map<String, List<RevolvingStatementItem>> itemsByGroup = new HashMap<>();
    /**
     * Month header row for each billing month; its selected flag means every statement row of that
     * month is selected.
     */
    private final Map<BillingMonth, RevolvingStatementItem> monthHeaders = new HashMap<>();

    private final LayoutInflater inflater;
    private final boolean showCheckboxes;
    /**
     * Only the x value is read, as the width limit in fitOrientation.
     */
    private final Point screenSize;

    /**
     * One listener shared by the assist button and the select-all buttons; setAssistButton and
     * setSelectButtons each overwrite it.
     */
    private View.OnClickListener clickListener = null;
    private String assistLabel = null;
    private String selectLabel = null;
    private String deselectLabel = null;

    /**
     * The constructor delegates to setItems, so the indexes and header flags are ready before the
     * first getView call.
     */
    public RevolvingListAdapter(Context context, List<RevolvingStatementItem> items, boolean showCheckboxes,
                                Point screenSize) {
        this.inflater = LayoutInflater.from(context);
        this.showCheckboxes = showCheckboxes;

        this.screenSize = screenSize;

        setItems(items);
    }

    /**
     * Base for the per-type row holders; the holder stores itself as the root view's tag so
     * getView can recover it from a recycled view.
     */
    private abstract class ViewHolder {

        private final View rootView;
        private final SectionType itemType;

        /**
         * Inflates without attaching to the container, as an adapter row needs; the parent list
         * attaches the returned root itself.
         */
        ViewHolder(LayoutInflater inflater, ViewGroup container, @LayoutRes int layoutRes, SectionType itemType) {
            this.itemType = itemType;
            this.rootView = inflater.inflate(layoutRes, container, false);
            if (rootView != null) {
                rootView.setTag(this);
            }
        }

        View getRootView() {
            return rootView;
        }

        abstract void bindItem(RevolvingStatementItem item);

        /**
         * Compares this holder's fixed type with the item's type so getView reuses a recycled view
         * only for a row of the same kind.
         */
        boolean matchesType(RevolvingStatementItem item) {
            return itemType == item.getSectionType();
        }

    }

    /**
     * Binds a month header: title, an assist button limited to the current month, and a select-all
     * button whose text follows the header's selected flag.
     */
    private class MonthHeaderHolder extends ViewHolder {

        @LayoutRes
        private static final int LAYOUT = R.layout.revolving_list_month_section_header;

        private final TextView label;

        private final TextView assistButton;

        private final TextView allSelectButton;

        private LinearLayout separatorLayout;

        MonthHeaderHolder(LayoutInflater inflater, ViewGroup container) {
            super(inflater, container, LAYOUT, SectionType.MONTH_SECTION_HEADER);
            final View rootView = getRootView();
            if (rootView != null) {
                label = rootView.findViewById(R.id.item_label);
                assistButton = rootView.findViewById(R.id.assist_button);
                allSelectButton = rootView.findViewById(R.id.item_all_select_button);
                separatorLayout = rootView.findViewById(R.id.revo_list_month_section_header_seperater_layout);
            } else {
                label = null;
                assistButton = null;
                allSelectButton = null;
            }
        }

        @Override
        void bindItem(RevolvingStatementItem item) {
            label.setText(item.getSectionTitle());

            // The assist button is shown only when a label was set and the header is for
            // CURRENT_MONTH. Otherwise it is INVISIBLE, not GONE, so it keeps its space and the
            // header layout stays the same across months.
            if (assistLabel != null) {
                assistButton.setText(assistLabel);
                final boolean asEnabled = (item.getBillingMonth() == BillingMonth.CURRENT_MONTH);
                assistButton.setEnabled(asEnabled);
                assistButton.setOnClickListener(asEnabled ? clickListener : null);
                assistButton.setVisibility(asEnabled ? View.VISIBLE : View.INVISIBLE);
            } else {
                assistButton.setVisibility(View.INVISIBLE);
            }

            // The billing month is stored as the button tag, which the shared click listener can
            // read to learn which section was tapped.
            allSelectButton.setText(getSectionLabel(item.getBillingMonth()));
            allSelectButton.setOnClickListener(clickListener);
            allSelectButton.setTag(item.getBillingMonth());
            allSelectButton.setVisibility(View.VISIBLE);

            separatorLayout.setVisibility(item.getSortIndex());
        }

    }

    /**
     * Binds only the section title of a payment-method header.
     */
    private class PayMethodHeaderHolder extends ViewHolder {

        @LayoutRes
        private static final int LAYOUT = R.layout.revolving_list_pay_method_section_header;

        private final TextView label;

        PayMethodHeaderHolder(LayoutInflater inflater, ViewGroup container) {
            super(inflater, container, LAYOUT, SectionType.PAY_METHOD_SECTION_HEADER);
            final View rootView = getRootView();
            final TextView label = rootView != null ? rootView.findViewById(R.id.item_label) : null;
            this.label = label;
        }

        @Override
        void bindItem(RevolvingStatementItem item) {
            label.setText(item.getSectionTitle());
        }

    }

    /**
     * Binds one statement row: optional checkbox, use name, date, pay count, revolving amount, an
     * optional principal block, and an attention mark for multi-row groups.
     */
    private class StatementItemHolder extends ViewHolder {

        @LayoutRes
        private static final int LAYOUT = R.layout.revolving_list_item_cell;

        private final CheckBox checkBox;

        private final TextView label;

        private final TextView principalLabel;

        private final TextView principalAmount;

        private final TextView paymentsNum;

        private final TextView timesText;

        private final TextView dateText;

        private final TextView amountText;

        private final View installmentAttention;

        private final LinearLayout installmentsArea;

        private final LinearLayout dateTimesArea;

        StatementItemHolder(LayoutInflater inflater, ViewGroup container) {
            super(inflater, container, LAYOUT, SectionType.REVOLVING_STATEMENT_ITEM);
            final View rootView = getRootView();
            if (rootView != null) {
                checkBox = rootView.findViewById(R.id.item_checkbox);
                label = rootView.findViewById(R.id.item_label);
                installmentsArea = rootView.findViewById(R.id.card_statement_list_item_installments_payment_area);
                principalLabel = rootView.findViewById(R.id.card_statement_list_item_principal_label);
                principalAmount = rootView.findViewById(R.id.card_statement_list_item_principal_amount);
                paymentsNum = rootView.findViewById(R.id.card_statement_list_item_payments_num);
                dateTimesArea = rootView.findViewById(R.id.card_revolving_list_item_date_times_area);
                dateText = rootView.findViewById(R.id.item_date);
                timesText = rootView.findViewById(R.id.item_times);
                amountText = rootView.findViewById(R.id.item_amount);
                installmentAttention = rootView.findViewById(R.id.revolving_credit_installment_attention);
            } else {
                checkBox = null;
                label = null;
                installmentsArea = null;
                principalLabel = null;
                principalAmount = null;
                paymentsNum = null;
                dateTimesArea = null;
                dateText = null;
                timesText = null;
                amountText = null;
                installmentAttention = null;
            }
        }

        /**
         * Measures the whole row with no width limit and switches the given layout to vertical
         * when the natural width exceeds the screen width. It never switches back to horizontal,
         * so callers set HORIZONTAL first.
         */
        private void fitOrientation(LinearLayout linearLayout) {
            getRootView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            int totalWidth = getRootView().getMeasuredWidth();

            // Example: a row measuring 1200 px on a 1080 px wide screen makes the layout vertical,
            // and a 900 px row leaves it as set.
            int deviceWidth = screenSize.x;

            if (deviceWidth < totalWidth) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        }

        @Override
        void bindItem(RevolvingStatementItem item) {
            // Every view is reset first because a recycled holder may still show values from
            // another row.
            checkBox.setVisibility(View.GONE);
            label.setText(null);

            installmentsArea.setVisibility(View.GONE);
            principalLabel.setText(null);
            principalAmount.setText(null);

            dateText.setText(null);
            timesText.setText(null);
            amountText.setText(null);
            installmentAttention.setVisibility(View.GONE);

            // The principal block appears only when the usage amount string differs from the
            // revolving amount string. For example, usage "50000" and revolving "20000" show it,
            // and equal strings hide it.
            final boolean showPrincipal = !StringUtils.isEqual(item.getUsageAmount(), item.getRevolvingAmount());
            boolean showInstallmentArea = showPrincipal || !StringUtils.isBlank(item.getPayCountName());
            // setItems put every statement row in itemsByGroup, so the lookup finds a list. Two or
            // more rows with the same sales sequence number mean the purchase is spread over
            // several rows, and the attention mark is shown.
            boolean showInstallmentAttention = itemsByGroup.get(item.getSalesSequenceNumber()).size() >= 2;

            if (showCheckboxes) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.isSelected());
            }

            if (showInstallmentArea) {
                installmentsArea.setVisibility(View.VISIBLE);
                // Reset to horizontal before measuring, since fitOrientation may have left this
                // recycled layout vertical for an earlier row.
                installmentsArea.setOrientation(LinearLayout.HORIZONTAL);

                // principal label and amount
                if (showPrincipal) {
                    int labelId = item.isInstallmentPayment() ?
                            R.string.card_statement_usage_amount_before_installment_label_title :
                            R.string.card_statement_usage_amount_label_title;
                    principalLabel.setText(labelId);
                    principalAmount.setText(item.getFormattedUsageAmount());
                }
                paymentsNum.setText(item.getPayCountName());
                fitOrientation(installmentsArea);
                // The area is hidden again after its own measurement, so the next measurement, for
                // the date and times row, does not count its width. It is made visible again after
                // that.
                installmentsArea.setVisibility(View.GONE);
            }

            dateText.setText(item.getFormattedUsageDate());
            timesText.setText(item.getPayCountName());
            amountText.setText(item.getFormattedRevolvingAmount());

            //set list item date and times layout orientation
            dateTimesArea.setOrientation(LinearLayout.HORIZONTAL);
            // Decides the date and times orientation from the root width measured while the
            // installments area is GONE.
            fitOrientation(dateTimesArea);

            if (showInstallmentArea) {
                installmentsArea.setVisibility(View.VISIBLE);
            }
            label.setText(item.getUseName());
            if (showInstallmentAttention) {
                installmentAttention.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Binds only the section title of a month header on the confirmation screen.
     */
    private class ConfirmMonthHeaderHolder extends ViewHolder {

        @LayoutRes
        private static final int LAYOUT = R.layout.revolving_confirm_month_section_header;

        private final TextView label;

        ConfirmMonthHeaderHolder(LayoutInflater inflater, ViewGroup container) {
            super(inflater, container, LAYOUT, SectionType.CONFIRM_MONTH_SECTION_HEADER);
            final View rootView = getRootView();
            final TextView label = rootView != null ? rootView.findViewById(R.id.item_label) : null;
            this.label = label;
        }

        @Override
        void bindItem(RevolvingStatementItem item) {
            label.setText(item.getSectionTitle());
        }
    }

    /**
     * Binds the confirmation totals row. Each text view receives one of the item's total strings
     * exactly as the item supplies it.
     */
    private class ConfirmTotalHolder extends ViewHolder {

        @LayoutRes
        private static final int LAYOUT = R.layout.revolving_confirm_total_amount_section;

        private final TextView currentMonthTitle;

        private final TextView nextMonthTitle;

        private final TextView currentMonthAmount;

        private final TextView nextMonthAmount;

        private final TextView totalAmount;

        ConfirmTotalHolder(LayoutInflater inflater, ViewGroup container) {
            super(inflater, container, LAYOUT, SectionType.CONFIRM_TOTAL_AMOUNT_SECTION);
            final View rootView = getRootView();
            if (rootView != null) {
                currentMonthTitle = rootView.findViewById(R.id.current_month_total_title_view);
                nextMonthTitle = rootView.findViewById(R.id.next_month_total_title_view);
                currentMonthAmount = rootView.findViewById(R.id.current_month_total_amount_view);
                nextMonthAmount = rootView.findViewById(R.id.next_month_total_amount_view);
                totalAmount = rootView.findViewById(R.id.revo_confirm_totl_amount_view);
            } else {
                currentMonthTitle = null;
                nextMonthTitle = null;
                currentMonthAmount = null;
                nextMonthAmount = null;
                totalAmount = null;
            }
        }

        @Override
        void bindItem(RevolvingStatementItem item) {
            currentMonthTitle.setText(item.getTotalAmount());
            nextMonthTitle.setText(item.getTotalCount());
            currentMonthAmount.setText(item.getTotalFee());
            nextMonthAmount.setText(item.getTotalPayment());
            totalAmount.setText(item.getTotalLabel());
        }

    }

    /**
     * Returns true as soon as one statement row of the month has the requested selected state. A
     * month with no statement rows gives false for either state.
     */
    private boolean hasItemWithState(BillingMonth month, boolean selected) {
        final List<RevolvingStatementItem> children = itemsBySection.get(month);

        if (children == null) {
            return false;
        }

        for (RevolvingStatementItem child : children) {
            if (child.isSelected() == selected) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only when the month has at least one statement row and none of them is unselected. That
     * is, every row is selected, so the month header should show as selected. For example, rows
     * [selected, unselected] give false.
     */
    private boolean canToggleSection(BillingMonth month) {
        return !CollectionUtils.isEmpty(itemsBySection.get(month)) && !hasItemWithState(month, false);
    }

    /**
     * Maps a row's section type to a new holder; an unlisted type yields null, and getView then
     * returns null for that row.
     */
    private ViewHolder createHolder(SectionType sectionType, ViewGroup container) {
        switch (sectionType) {
            case MONTH_SECTION_HEADER: {
                return new MonthHeaderHolder(inflater, container);
            }
            case CONFIRM_TOTAL_AMOUNT_SECTION: {
                return new ConfirmTotalHolder(inflater, container);
            }
            case CONFIRM_MONTH_SECTION_HEADER: {
                return new ConfirmMonthHeaderHolder(inflater, container);
            }
            case PAY_METHOD_SECTION_HEADER: {
                return new PayMethodHeaderHolder(inflater, container);
            }
            case REVOLVING_STATEMENT_ITEM: {
                return new StatementItemHolder(inflater, container);
            }
            default: {
                // unsupported view type
                return null;
            }
        }
    }

    /**
     * A selected header gets the deselect text and an unselected one the select text. A month
     * without a header falls back to the select text.
     */
    private String getSectionLabel(BillingMonth month) {
        if (monthHeaders == null || monthHeaders.get(month) == null) {
            return selectLabel;
        }
        return monthHeaders.get(month).isSelected() ? deselectLabel : selectLabel;
    }

    /**
     * Sets each month header's selected flag from its rows, so a header starts selected only when
     * all its statement rows are already selected.
     */
    private void refreshMonthHeaders() {
        for (RevolvingStatementItem childItem : monthHeaders.values()) {
            childItem.setSelected(canToggleSection(childItem.getBillingMonth()));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the holder tagged on convertView when its type matches the row. Otherwise it inflates
     * a new view, so a recycled view of another type is not used for this row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RevolvingStatementItem item = items.get(position);
        ViewHolder holder;

        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
            if (!holder.matchesType(item)) {
                holder = createHolder(item.getSectionType(), parent);
            }
        } else {
            holder = createHolder(item.getSectionType(), parent);
        }

        if (holder == null) {
            return null;
        }

        holder.bindItem(item);
        return holder.getRootView();
    }

    /**
     * Marks every header and every statement row with the same flag. Only months that have
     * statement rows are visited, and each of them is expected to have a header in monthHeaders.
     */
    void setAllSelected(boolean isSelected) {
        for (Map.Entry<BillingMonth, List<RevolvingStatementItem>> entry : itemsBySection.entrySet()) {
            final BillingMonth month = entry.getKey();
            final List<RevolvingStatementItem> children = entry.getValue();
            monthHeaders.get(month).setSelected(isSelected);
            for (RevolvingStatementItem revolvingItem : children) {
                revolvingItem.setSelected(isSelected);
            }
        }
    }

    /**
     * Flips the month header and applies the new flag to the month's rows and to every row sharing
     * a group with them. It returns the new flag, or false when the month has no statement rows.
     */
    boolean toggleSection(BillingMonth month) {
        final List<RevolvingStatementItem> children = itemsBySection.get(month);
        if (children == null) {
            return false;
        }

        final boolean isSelected = !monthHeaders.get(month).isSelected();
        monthHeaders.get(month).setSelected(isSelected);

        boolean groupExists = false;
        for (RevolvingStatementItem child : children) {
            final List<RevolvingStatementItem> group = itemsByGroup.get(child.getSalesSequenceNumber());
            // A single-row group only affects this month. A larger group can reach rows of other
            // months, which is why the other headers are rechecked below.
            if (group.size() == 1) {
                child.setSelected(isSelected);
            } else {
                groupExists = true;
                for (RevolvingStatementItem groupChild : group) {
                    groupChild.setSelected(isSelected);
                }
            }
        }

        // Example: a purchase split into rows in two months. Selecting the first month also
        // selects the row in the second month, and that month's header becomes selected only if
        // all its rows are now selected.
        if (groupExists) {
            for (Map.Entry<BillingMonth, RevolvingStatementItem> entry : monthHeaders.entrySet()) {
                final BillingMonth headerMonth = entry.getKey();
                final RevolvingStatementItem header = entry.getValue();
                // The toggled month is skipped so its header keeps the flag just set, even if a
                // group row elsewhere was unselected.
                if (headerMonth != month) {
                    header.setSelected(canToggleSection(headerMonth));
                }
            }
        }

        return isSelected;
    }

    /**
     * Sets every row in the item's group and updates the header of each row's month. Selecting
     * rechecks whether the whole month is now selected. Deselecting clears the header at once,
     * since that month now has at least one unselected row.
     */
    void setGroupSelected(RevolvingStatementItem item, boolean isSelected) {
        if (item == null) {
            return;
        }

        final String groupId = item.getSalesSequenceNumber();
        final List<RevolvingStatementItem> group = itemsByGroup.get(groupId);
        for (RevolvingStatementItem child : group) {
            child.setSelected(isSelected);
            final BillingMonth month = child.getBillingMonth();
            if (isSelected) {
                monthHeaders.get(month).setSelected(canToggleSection(month));
            } else {
                monthHeaders.get(month).setSelected(false);
            }
        }
    }

    void setAssistButton(View.OnClickListener listener, String text) {
        this.clickListener = listener;
        this.assistLabel = text;
    }

    /**
     * Replaces the listener set by setAssistButton as well, since both buttons use the same
     * clickListener field.
     */
    void setSelectButtons(View.OnClickListener listener, String selectText, String deselectText) {
        this.clickListener = listener;
        this.selectLabel = selectText;
        this.deselectLabel = deselectText;
    }

    /**
     * True when any statement row in any month is selected; header rows are not considered.
     */
    boolean hasCheckedItem() {
        for (BillingMonth month : itemsBySection.keySet()) {
            if (hasItemWithState(month, true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds every index from scratch. When items is null, everything stays empty and getCount
     * returns 0.
     */
    void setItems(@NonNull List<RevolvingStatementItem> items) {
        this.items.clear();
        this.itemsBySection.clear();
        this.itemsByGroup.clear();
        this.monthHeaders.clear();

        if (items == null) {
            return;
        }

        this.items.addAll(items);

        for (RevolvingStatementItem item : items) {
            List<RevolvingStatementItem> group;
            List<RevolvingStatementItem> section;

            // A later header with the same billing month replaces an earlier one in monthHeaders,
            // though both stay in the flat list.
            if (item.getSectionType() == SectionType.MONTH_SECTION_HEADER) {
                BillingMonth month = item.getBillingMonth();
                monthHeaders.put(month, item);
            }

            // Headers and totals rows stop here, so only statement rows go into the group and
            // month indexes.
            if (item.getSectionType() != SectionType.REVOLVING_STATEMENT_ITEM) {
                continue;
            }

            String groupId = item.getSalesSequenceNumber();
            group = itemsByGroup.get(groupId);
            if (group == null) {
                group = new ArrayList<>();
                itemsByGroup.put(groupId, group);
            }
            group.add(item);

            BillingMonth month = item.getBillingMonth();
            section = itemsBySection.get(month);
            if (section == null) {
                section = new ArrayList<>();
                itemsBySection.put(month, section);
            }
            section.add(item);
        }

        // Headers are set only after every row is indexed, because a month's flag depends on all
        // of its rows.
        refreshMonthHeaders();
    }

}

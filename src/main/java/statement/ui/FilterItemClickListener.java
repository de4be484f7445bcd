/*
 * Handles a tap on a sort option. It reads the tapped sort type from the adapter, stores it in the
 * sort screen's view model and closes that screen.
 */
package statement.ui;

import android.view.View;

import app.util.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import statement2.StatementSortType;

import statements.SortListAdapter;

/**
 * The position indexes the adapter's current items. It sets the sort type, then calls dismiss().
 */
public final class FilterItemClickListener implements ItemClickListener {
    final SortListAdapter $sortListAdapter;
    final StatementFragment3 this$0;

    FilterItemClickListener(SortListAdapter sortListAdapter, StatementFragment3 fragment) {
        this.$sortListAdapter = sortListAdapter;
        this.this$0 = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast relies on the adapter holding only StatementSortType values, which is how
        // StatementFragment3 fills it. An out-of-range position throws.
        StatementSortType item = (StatementSortType) this.$sortListAdapter.getItemsList().get(position);
        StatementFragment3.viewModelOf(this.this$0).setStatementSortType(item);
        this.this$0.dismiss();
    }
}

package app.statement;

import java.util.List;

/**
 * Rows are addressed by cardIdHash and yearMonth, and findItem yields at most one of them.
 */
public interface StatementCancelCheckedItemDao {
    void clear();

    StatementCancelCheckedItem findItem(String cardIdHash, String yearMonth);

    List<StatementCancelCheckedItem> getAll();

    Object insert(StatementCancelCheckedItem item, qh.d_2 continuation);

    Object delete(StatementCancelCheckedItem item, qh.d_2 continuation);
}

package app.statement;

import java.util.List;

/**
 * getAll returns only specific_key values, not whole items.
 */
public interface StatementDetailCheckedItemDao {
    void clear();

    Object insert(StatementDetailCheckedItem item, qh.d_2 continuation);

    List<String> getAll();
}

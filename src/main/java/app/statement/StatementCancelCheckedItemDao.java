/*
 * Declares blocking reads and a clear for checked-cancel items, while insert and delete are shaped
 * as suspending calls that take a Continuation and return an Object.
 */
package app.statement;

import kotlin.coroutines.Continuation;
import java.util.List;

public interface StatementCancelCheckedItemDao {
    void clear();

    StatementCancelCheckedItem findItem(String cardIdHash, String yearMonth);

    List<StatementCancelCheckedItem> getAll();

    Object insert(StatementCancelCheckedItem item, Continuation continuation);

    Object delete(StatementCancelCheckedItem item, Continuation continuation);
}

/*
 * Contract for clearing the detail-checked item table, inserting into it and reading its keys.
 */
package app.statement;

import kotlin.coroutines.Continuation;
import java.util.List;

public interface StatementDetailCheckedItemDao {
    void clear();

    Object insert(StatementDetailCheckedItem item, Continuation continuation);

    List<String> getAll();
}

/*
 * Declares a blocking lookup of message box ids by card id and a suspending insert of one
 * MessageBoxReadItem.
 */
package app.messagebox;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MessageBoxReadDao {
    List<String> findMessageBoxIdsByCardId(String cardId);

    Object insert(MessageBoxReadItem item, Continuation<? super Unit> continuation);
}

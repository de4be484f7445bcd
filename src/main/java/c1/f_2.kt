package c1

import android.support.v4.media.session.b_2
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

abstract class f_2 {

    companion object {

        /**
         * Runs [callable] directly when the database is open and already in a transaction,
         * otherwise switches to the context chosen by [inTransaction] first.
         */
        @JvmStatic
        suspend fun <R> a(
            db: w_2,
            inTransaction: Boolean,
            callable: Callable<R>
        ): R {
            // Both checks must pass. Otherwise the call falls through and switches context.
            if (db.y() && db.s()) {
                return callable.call()
            }
            b_2.a(coroutineContext[d0_2.l])
            return withContext(
                if (inTransaction) {
                    g_2.b(db)
                } else {
                    g_2.a(db)
                }
            ) {
                // The call runs inside the chosen context, and its result is returned by
                // withContext.
                callable.call()
            }
        }
    }
}

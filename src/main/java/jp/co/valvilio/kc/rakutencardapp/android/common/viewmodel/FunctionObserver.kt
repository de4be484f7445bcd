/*
 * Adapts a Kotlin function into a LiveData Observer. Two wrappers around the same function count
 * as the same observer.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }
    override fun getFunctionDelegate(): Function1<T, Unit> {
        return function
    }

    /**
     * Equality and the hash follow the wrapped delegate, so the two stay consistent.
     */
    override fun equals(other: Any?) =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}

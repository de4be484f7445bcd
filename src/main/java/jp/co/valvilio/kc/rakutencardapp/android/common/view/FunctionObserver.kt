/*
 * Adapts a Kotlin function that takes a nullable value into a lifecycle Observer. Each onChanged
 * value goes to that function, and the wrapper's identity comes from that function.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wrapper class to subscribe a [kotlin.Function1] as [Observer]
 */
internal class FunctionObserver<T>(private val function: (T?) -> Unit) :
  Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) = function.invoke(value)

  /**
   * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, matching
   * hashCode below, so two wrappers of one function compare equal.
   */
  override fun equals(other: Any?): Boolean = other is Observer<*>
            && other is FunctionAdapter
            && getFunctionDelegate() == other.getFunctionDelegate()

  override fun getFunctionDelegate(): Function<*> = function

  override fun hashCode() = getFunctionDelegate().hashCode()
}

/*
 * Supplies ViewModel creation extras lazily: the given provider's result if one was passed,
 * otherwise the activity's default extras, fetched on each invoke.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityCreationExtras(
  private val extrasProvider: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}

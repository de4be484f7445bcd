/*
 * Returns the activity's default ViewModel factory on every call, as a function object where a
 * factory-producing lambda is expected.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityDefaultFactory(
  private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}

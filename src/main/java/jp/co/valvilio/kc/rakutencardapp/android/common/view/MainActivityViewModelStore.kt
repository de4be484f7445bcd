/*
 * Hands out the activity's ViewModelStore on each invoke, so ViewModels resolved through it share
 * that activity's scope.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStore(
  private val activity: ComponentActivity
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}

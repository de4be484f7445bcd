package jp.co.renvelia.card_app.android.views.sp.tab_others.application.pushpermission

import androidx.appcompat.widget.SwitchCompat
import app.start.StartApplication
import jp.co.renvelia.card_app.android.views.common.LegacyStart
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.LegacyStatementApp
import jp.co.renvelia.card_app.android.views.sp.tab_others.setting.SettingSpActivity
import jp.co.valvilio.kc.rakutencardapp.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** I4 (legacy): the settings' push row opens the push switches; a switched-on statement notice is kept by the server and shown again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class PushPermissionSpActivityTest {
    @get:Rule
    val app = LegacyStatementApp()

    private fun openFromSettings(): PushPermissionSpActivity {
        val settings = Robolectric.buildActivity(SettingSpActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.setting_push_permission_cell).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        val push = Robolectric.buildActivity(PushPermissionSpActivity::class.java, intent).setup().get()
        app.settle()
        // the switches take the server's settings with its answer, and send a change only after it
        LegacyStart.settleUntil { !push.isProgressShowing }
        return push
    }

    @Test
    fun aSwitchedOnNoticeIsKept() {
        app.login()
        // the device's push token, as the app stores it once Firebase hands it one
        AppPreferences(RuntimeEnvironment.getApplication()).setFcmDeviceToken("device-token-1")
        val push = openFromSettings()
        val statements = push.findViewById<SwitchCompat>(R.id.statements_value_checkbox)
        assertFalse(statements.isChecked)
        // each switch says which notices it turns on
        assertEquals("Card use notices", statements.text.toString())
        assertEquals("News and campaigns", push.findViewById<SwitchCompat>(R.id.others_value_checkbox).text.toString())

        statements.isChecked = true
        app.settle()
        LegacyStart.settleUntil { !push.isProgressShowing }
        assertTrue(statements.isChecked)
        assertTrue(openFromSettings().findViewById<SwitchCompat>(R.id.statements_value_checkbox).isChecked)
        assertFalse(openFromSettings().findViewById<SwitchCompat>(R.id.others_value_checkbox).isChecked)
    }
}

package tracking

import app.screen.Screen

/**
 * The screens whose views are tracked, each with its Screen flag as id.
 */
sealed class ScreenView(private val screen: Screen) {
    fun screenId(): Int = screen.flag

    class PointInformation : ScreenView(Screen.PointInformationScreen())
}

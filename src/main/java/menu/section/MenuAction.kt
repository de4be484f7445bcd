package menu.section

/**
 * The menu's own buttons, handed to the click callback.
 */
enum class MenuAction {
    LOGOUT,
    SETTING
}

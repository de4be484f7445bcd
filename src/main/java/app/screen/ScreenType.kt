package app.screen

/**
 * The services whose related campaign banner is asked for, by their target service id.
 */
enum class ScreenType(val screenId: String) {
    AUTO_REVOLVING("auto-revolving"),
    REVOLVING("revolving"),
    CASHING("cashing")
}

package tab

/**
 * The tab that an emergency banner of the header is shown on (its displayTargetTab), by the labels
 * of the main tabs (app/nav/MainTab); ALL shows on every tab.
 */
enum class BannerTab(val value: String) {
    ALL("all"),
    HOME("home"),
    ITEM("statement"),
    CAMPAIGN("campaign"),
    POINT_UP("pointup"),
    MENU("menu");

    companion object {
        /** Unknown values give null, so the banner shows on no tab. */
        @JvmStatic
        fun fromValue(value: String?): BannerTab? = values().firstOrNull { it.value == value }
    }
}

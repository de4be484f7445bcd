package deeplinkinfo

import screen.ScreenType

/**
 * A page of the web view that opens an app screen: the screen and the page's campaign code.
 */
data class DeeplinkInfo(val first: ScreenType, val second: String)

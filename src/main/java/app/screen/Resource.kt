package app.screen

/**
 * A value that a view model posts to its screen through LiveData. Screens read it with data or
 * peekContent(); getContentIfNotHandled() hands it out only once, for events that must not run
 * again when an observer is attached anew.
 */
open class Resource<out T>(state: T) {
    val data: T = state

    val content: T get() = data

    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) {
            return null
        }
        handled = true
        return data
    }

    fun peekContent(): T = data
}

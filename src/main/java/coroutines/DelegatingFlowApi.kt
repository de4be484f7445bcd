package coroutines

import i0.FlowApi

class DelegatingFlowApi(private val delegate: FlowApi<Prefs>) : FlowApi<Prefs> {
    // Freezes the transformed values before they are handed back to the delegate
    override suspend fun updateData(transform: suspend (t: Prefs) -> Prefs): Prefs = delegate.updateData {
        val transformed = transform(it)
        (transformed as MutablePrefs).freeze()
        transformed
    }

    override fun dataFlow() = delegate.dataFlow()
}

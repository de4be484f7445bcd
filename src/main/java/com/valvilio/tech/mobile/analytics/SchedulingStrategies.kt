package com.valvilio.tech.mobile.analytics

/**
 * Delivery timing of [EventDeliveryScheduler]: a [ResponseStatus] code names how many seconds pass
 * before the next delivery. Code 0 asks for delivery at once; every other code, the default strategy
 * among them, gives the batch period.
 */
internal class SchedulingStrategies(private val batchDelaySeconds: Int) {

    fun defaultStrategy(): ResponseStatus = Status(BATCH)

    fun delayFor(strategy: ResponseStatus): Int = if (strategy.code == NOW) 0 else batchDelaySeconds

    private class Status(private val value: Int) : ResponseStatus() {
        override fun getCode(): Int = value
    }

    companion object {
        const val NOW = 0
        const val BATCH = 1

        val default = SchedulingStrategies(10)
    }
}

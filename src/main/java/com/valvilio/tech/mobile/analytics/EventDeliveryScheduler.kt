/*
 * Buffers analytics payload strings in a queue and sends them in batches over HTTP on a timer.
 * deliver adds payloads through the executor. A repeating timer task calls deliverEvents, which
 * takes up to 16 events, posts them as one form body and clears the in-flight flag when the
 * request finishes. While that flag is set, no second batch starts. onFailure swaps the strategy
 * and restarts the repeating task, onSuccess adds a one-shot delivery, and flush stops the timer.
 */
package com.valvilio.tech.mobile.analytics

import analytics.AnalyticsLogger as Logger
import okhttp3.Response
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

internal class EventDeliveryScheduler(
    private val eventPayloadQueue: EventQueue<String>,
    private val executor: ExecutorService,
    private val client: HttpRequest,
    strategy: ResponseStatus?
) : AbstractTracker() {
    private val timer = Timer()
    private val log = Logger()
    /**
     * Starts as the passed strategy or the default one; onFailure replaces it and getStatus
     * returns it.
     */
    private var schedulingStrategy: ResponseStatus
    /**
     * The single repeating task, kept so a reschedule can cancel it before creating the next one.
     */
    private var consumerTask: TimerTask? = null
    /**
     * Set from the moment a batch is taken until its response, error or success handler finishes;
     * deliverEvents returns early while it is true.
     */
    private val isRequestExecuting = AtomicBoolean(false)

    class RunnableTimerTask(private val wrapped: Runnable) : TimerTask() {
        override fun run() {
            wrapped.run()
        }
    }

    init {
        schedulingStrategy = strategy ?: SchedulingStrategies.default.defaultStrategy()
        // Delivery is scheduled as soon as the object is built.
        rescheduleConsumer(schedulingStrategy)
    }

    // Events are sent as the "cpkg_none" form field.
    private fun buildPayloadBytes(data: String): ByteArray {
        val formData = "cpkg_none=" + data
        return formData.toByteArray()
    }

    private fun onDeliverySuccess(dataSize: Int) {
        executor.submit {
            log.debug("Successfully delivered %d events to RAT", dataSize)

            // This check only decides which message is logged.
            if (eventPayloadQueue.hasAtLeast(dataSize)) {
                log.debug(
                    "Deleted %d events from event db, %d events remaining ",
                    dataSize, eventPayloadQueue.size()
                )
            } else {
                log.warn("Failed to delete %d events from event db", dataSize)
            }

            isRequestExecuting.set(false)
        }
    }

    private fun rescheduleConsumer(strategy: ResponseStatus) {
        // Cancelling first means this method leaves at most one repeating task on the timer.
        consumerTask?.cancel()
        consumerTask = createTimerTask(Runnable {
            deliverEvents()
        })
        // Strategy delay is in seconds; the period is never below 100 ms.
        val preferredDelay = SchedulingStrategies.default.delayFor(strategy) * 1000
        // A delayFor of 0 gives max(100, 0) = 100 ms, and 5 gives 5000 ms; the same value is used
        // as both the initial delay and the period.
        val delay = max(100, preferredDelay).toLong()
        timer.scheduleAtFixedRate(consumerTask, delay, delay)
    }

    private fun deliverEvents() {
        if (isRequestExecuting.get()) {
            log.debug(
                "Skipping request delivery because there already is a request in flight"
            )
            return
        }

        if (eventPayloadQueue.size() <= 0) {
            log.debug("Skipping request delivery there are no events to deliver to RAT")
            isRequestExecuting.set(false)
            return
        }

        isRequestExecuting.set(true)
        // With a cap of 16, one request carries at most that many events, and the rest wait for a
        // later tick.
        val events = eventPayloadQueue.pollBatch(MAX_DATA_ARRAY_SIZE)
        val batchSize = events.size

        log.debug("RAT PAYLOAD ->\n%s", events.toString())
        log.debug("Starting request to send %d events to RAT", batchSize)

        // The body is the batch's toString() behind the cpkg_none= prefix. batchSize is captured
        // so each handler reports the count that was sent.
        client.sendBody(buildPayloadBytes(events.toString()), object :
            HttpRequest.ResponseListener {
            override fun onResponse(response: Response) {
                if (response.isSuccessful) {
                    onDeliverySuccess(batchSize)
                } else {
                    log.debug("Failed to deliver %d events to RAT", batchSize)
                    // After a non-success status the flag is cleared, so the next tick may send
                    // again.
                    isRequestExecuting.set(false)
                }
            }
        }, object : HttpRequest.ErrorListener {
            override fun onError(error: Exception) {
                log.error(error, "Failed to deliver %d events to RAT", batchSize)
                isRequestExecuting.set(false)
            }
        })
    }

    private fun createTimerTask(wrapped: Runnable): TimerTask {
        return RunnableTimerTask(wrapped)
    }

    override fun deliver(payload: String?) {
        // A null payload is dropped, and the add runs on the executor rather than the caller's
        // thread.
        payload?.let {
            executor.submit {
                eventPayloadQueue.add(
                    it
                )
            }
        }
    }

    override fun flush() {
        consumerTask?.cancel()
        consumerTask = null
        // A cancelled Timer rejects new tasks with IllegalStateException, so rescheduleConsumer
        // and onSuccess cannot schedule on it after this.
        timer.cancel()
        timer.purge()
    }

    override fun onSuccess(strategy: ResponseStatus) {
        val delay = SchedulingStrategies.default.delayFor(strategy)

        log.debug("scheduling delivery in %d seconds", delay)

        // This is a one-shot run on top of the repeating task; the delay is in seconds, so 3
        // becomes 3000 ms.
        timer.schedule(
            createTimerTask(Runnable { deliverEvents() }),
            delay * 1000L)
        timer.purge()
    }

    override fun onFailure(strategy: ResponseStatus) {
        schedulingStrategy = strategy
        rescheduleConsumer(strategy)
    }

    override fun getStatus(): ResponseStatus {
        return schedulingStrategy
    }

    companion object {
        private const val MAX_DATA_ARRAY_SIZE = 16
    }
}

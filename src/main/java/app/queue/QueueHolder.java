/*
 * Gives access to a Receiver through getReceiver.
 */
package app.queue;

import app.callback.Receiver;

public interface QueueHolder {
    Receiver getReceiver();
}

package callback;

import androidx.annotation.NonNull;
import app.annotations3.InheritedMethodAnnotation;

/**
 * A subscribed Receiver gets each result only through its single onResult method.
 */
public interface ResultCallback<T> {
    /**
     * Receives the result delivered to a subscriber.
     */
    public interface Receiver<T> {
        @InheritedMethodAnnotation
        void onResult(Result<T> result);
    }

    void subscribe(@NonNull Receiver<T> receiver);
}

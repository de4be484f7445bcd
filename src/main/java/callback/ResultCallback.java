/*
 * Defines a subscription contract: a subscriber registers a Receiver, whose onResult gets the
 * result wrapped in a Provider.
 */
package callback;

import androidx.annotation.NonNull;
import app.annotations3.InheritedMethodAnnotation;
import com.google.firebase.inject.Provider;

public interface ResultCallback<T> {
    /**
     * Receives the result delivered to a subscriber.
     */
    public interface Receiver<T> {
        @InheritedMethodAnnotation
        void onResult(Provider<T> result);
    }

    void subscribe(@NonNull Receiver<T> receiver);
}

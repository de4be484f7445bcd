/*
 * Stores the last Disposable given to onNext or setSubscriber in a public field, replacing any
 * earlier one.
 */
package reactive.support;

import app.functional.Consumer;

import disposables.Disposable;

public final class SubscriberSlot implements Consumer {

    public Disposable subscriber;

    @Override
    public void onNext(Object d) {
        // The cast throws ClassCastException for any argument that is not a Disposable.
        setSubscriber((Disposable) d);
    }

    public void setSubscriber(Disposable subscriber) {
        this.subscriber = subscriber;
    }

}

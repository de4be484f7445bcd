/*
 * Callback contract with hooks for a subscription handle, each value and an error.
 */
package app.callback;

import disposables.Disposable;

public interface Observer {
    void onSubscribe(Disposable d);
    void onNext(Object t);
    void onError(Throwable e);
}

/*
 * Provides one shared event bus that links event names to sets of observers. Adding and removing
 * observers lock on the map. notifyObservers copies the set while holding the lock and then calls
 * each observer after releasing it, passing a new NamedEvent. This lets an observer add or remove
 * observers during a notification; the change applies from the next notification. Names must not
 * be null or empty, and observers must not be null.
 */
package jp.co.renvelia.card_app.android.common.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;

public class EventBus {
    public interface Observer {
        void onEvent(NamedEvent event);
    }

    private static EventBus instance;

    private final Map<String, Set<Observer>> observers = new HashMap<>();

    private void validateName(final String name) {
        if (StringUtils.isNullOrEmpty(name)) {
            throw new IllegalArgumentException("name is null or empty");
        }
    }

    private void validateObserver(final Observer observer) {
        if (observer == null) {
            throw new IllegalArgumentException("observer is null");
        }
    }

    /**
     * Creates the instance the first time it is requested. The method is synchronized, so two
     * threads cannot create separate instances.
     */
    public synchronized static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }

        return instance;
    }

    public void addObserver(final String name, final Observer observer) {
        validateName(name);
        validateObserver(observer);

        synchronized (observers) {
            Set<Observer> set = observers.get(name);
            if (set == null) {
                set = new HashSet<>();
                observers.put(name, set);
            }
            // The HashSet ignores duplicates, so adding the same observer twice still means it is
            // notified once.
            set.add(observer);
        }
    }

    public void notifyObservers(final String name) {
        validateName(name);

        List<Observer> observerList;
        synchronized (observers) {
            Set<Observer> set = observers.get(name);
            if (CollectionUtils.isEmpty(set)) {
                return;
            }
            // Copying the set means observers can change the registrations while the loop runs
            // without a ConcurrentModificationException.
            observerList = new ArrayList<>(set);
        }

        final NamedEvent event = new NamedEvent(name);
        // Observers are called on the caller's thread, in set order. An exception thrown by one
        // observer stops the rest from being called.
        for (final Observer observer:observerList) {
            observer.onEvent(event);
        }
    }

    public void removeObserver(final String name, final Observer observer) {
        validateName(name);
        validateObserver(observer);

        synchronized (observers) {
            Set<Observer> set = observers.get(name);
            if (set == null) {
                return;
            }
            // A set that becomes empty stays in the map, and notifyObservers returns early for it.
            set.remove(observer);
        }
    }
}

package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

/**
 * This is the interface for managed resource.
 */
public interface ManagedResource extends AutoCloseable {
    /**
     * Check whether the resource is opened.
     *
     * @return true if the resource is opened, otherwise return false.
     */
    boolean isOpen();

    /**
     * Close the resource.
     *
     */
    @Override
    void close();
}

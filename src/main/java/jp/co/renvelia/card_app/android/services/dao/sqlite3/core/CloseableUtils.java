package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

/**
 * Null-safe helpers for closing and checking resources.
 */
public abstract class CloseableUtils implements ManagedResource {
    /**
     * Close the <code>ManagedResource</code> implemented instance if it is not null.
     *
     * @param closable resource that can be closed.
     */
    public static <T extends ManagedResource> void closeQuietly(T closable) {
        // Only null is skipped. Any exception thrown by close() still propagates.
        if (closable != null) {
            closable.close();
        }
    }

    /**
     * Close all the <code>ManagedResource</code> implemented instances that are not null.
     *
     * @param closables closable resource array that can be closed.
     */
    public static <T extends ManagedResource> void closeAll(T... closables) {
        // A null array is ignored, and null elements are skipped one by one.
        if (closables != null) {
            for (T closable : closables) {
                closeQuietly(closable);
            }
        }
    }

    /**
     * Return whether the resource is opened or not.
     *
     * @param resource the resource instance.
     * @return the result.
     */
    public static <T extends ManagedResource> boolean isResourceOpen(T resource) {
        return (resource != null && resource.isOpen());
    }

    /**
     * Return whether the resources is opened or not.
     *
     * @param resources the resource instance array.
     * @return the result.
     */
    public static <T extends ManagedResource> boolean allOpen(T[] resources) {
        boolean result = true;
        // A null or empty array counts as all open. The loop stops at the first null or closed
        // element.
        if (resources == null) {
            return result;
        }
        for (T element : resources) {
            if (!isResourceOpen(element)) {
                result = false;
                break;
            }
        }
        return result;
    }
}

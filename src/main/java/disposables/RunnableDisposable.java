package disposables;

final class RunnableDisposable extends ReferenceDisposable {
    RunnableDisposable(Runnable value) {
        super(value);
    }

    /**
     * Disposal runs the held Runnable through execute, which subclasses can override.
     */
    @Override
    protected void onDisposed(Object value) {
        execute((Runnable) value);
    }

    /**
     * Runs the Runnable held by this disposable.
     *
     * @param runnable the Runnable value
     */
    protected void execute(Runnable runnable) {
        runnable.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf((Object) get()) + ")";
    }
}

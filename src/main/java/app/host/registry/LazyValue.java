/*
 * ensureLoaded calls compute only while value is null, so a null result is retried on every later
 * call.
 */
package app.host.registry;

/**
 * Lazily initialize a value
 */
public abstract class LazyValue<T> {
    public T value;

    public abstract T compute();

    public boolean ensureLoaded() {
        if (value != null) {
            return true;
        }
        value = compute();
        return value != null;
    }

}

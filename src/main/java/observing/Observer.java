package observing;

/**
 * A LiveData observer whose handler is onResult.
 */
public interface Observer<T> extends androidx.lifecycle.Observer<T> {
    void onResult(Object value);

    @Override
    default void onChanged(T value) {
        onResult(value);
    }
}

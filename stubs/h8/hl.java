// Stand-in for the Google Mobile Ads SDK (not served to this build): a flag with its default value.
package h8;

public class hl<T> {
    final T defaultValue;

    public hl(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's value in the given source; with nothing stored there, its default. */
    public T d(Object source) {
        return defaultValue;
    }
}

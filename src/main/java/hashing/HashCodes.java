package hashing;

/**
 * One step of a field-by-field hash: adds the value's hash (0 for null) to the running result and
 * multiplies by the given factor.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}

package util;

public final class StringFormatter {
    /**
     * Starts a StringBuilder with prefix, number and suffix, for the caller to append the rest.
     */
    public static StringBuilder build(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}

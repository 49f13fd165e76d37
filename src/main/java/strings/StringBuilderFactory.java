package strings;

/**
 * Starts a StringBuilder with the given text, for messages built piece by piece.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}

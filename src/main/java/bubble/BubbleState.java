package bubble;

/**
 * While suppressed, going to the background shows no bubble.
 */
public final class BubbleState {
    public static boolean suppressed;
}

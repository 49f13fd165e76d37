// Stand-in for an ExoPlayer internal that the served library keeps to itself (an extractor and its seek-time converter); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package extractor;

public interface Extractor {
    interface Callback {
        long seekPosition(long timeUs);
    }
}

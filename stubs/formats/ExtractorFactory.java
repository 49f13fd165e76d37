// Stand-in for an ExoPlayer internal that the served library keeps to itself (codec selection with its score provider); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package formats;

public interface ExtractorFactory {
    interface Callback {
        int evaluate(Object candidate);
    }
}

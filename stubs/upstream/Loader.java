// Stand-in for an ExoPlayer internal that the served library keeps to itself (a loader and its callback); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package upstream;

public interface Loader {
    interface Callback {
    }
}

// Stand-in for an ExoPlayer internal that the served library keeps to itself (a listener-set event); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package common;

public interface Listener {
    void onError(Object listener);
}

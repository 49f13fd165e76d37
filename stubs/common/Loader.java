// Stand-in for an ExoPlayer internal that the served library keeps to itself (a listener set and its iteration-finished event); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package common;

public interface Loader {
    interface Callback {
        void onReady(Object listener, IntKeys flags);
    }
}

// Stand-in for an ExoPlayer internal that the served library keeps to itself (an event listener with its error callback); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package tasks;

public interface TaskEvents {
    interface TaskCallback {
        void onDataError(Exception error);
    }
}

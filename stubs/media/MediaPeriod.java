// Stand-in for an ExoPlayer internal that the served library keeps to itself (a media period and its callback); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package media;

public interface MediaPeriod {
    interface Callback {
    }
}

// Stand-in for an ExoPlayer internal that the served library keeps to itself (a remapping callback); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package remapping;

public interface Remapper {
    interface Callback {
    }
}

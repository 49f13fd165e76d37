// Stand-in for an ExoPlayer internal that the served library keeps to itself (the owner of a loader callback); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package extractor;

public class ExtractorTrack {
}

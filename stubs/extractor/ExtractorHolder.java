// Stand-in for an ExoPlayer internal that the served library keeps to itself (stream metadata that converts a time to a sample number); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package extractor;

public class ExtractorHolder {
    public final int sampleRate;

    public ExtractorHolder(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The sample number at timeUs microseconds. */
    public long toPosition(long timeUs) {
        return timeUs * sampleRate / 1000000L;
    }
}

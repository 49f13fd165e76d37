// Stand-in for the recognition vendor's SDK (not served to this build): the client's callbacks.
package acr.client;

public interface AcrListener {
    /** Called on the main thread once a recognition ends, with the vendor's JSON result. */
    void onResult(AcrResult result);

    /** Called on the main thread while recording, with the level of the last chunk from 0 to 1. */
    void onVolumeChanged(double volume);
}

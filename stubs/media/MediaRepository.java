// Stand-in for an ExoPlayer internal that the served library keeps to itself (the player, its event listener and event set); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package media;

import common.IntKeys;

public interface MediaRepository {
    interface Listener {
        void onMediaController(MediaRepository repository, Wrapper events);
    }

    /** The events of one player update. */
    final class Wrapper {
        public final IntKeys flags;

        public Wrapper(IntKeys flags) {
            this.flags = flags;
        }
    }
}

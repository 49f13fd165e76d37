// Stand-in for an ExoPlayer internal that the served library keeps to itself (codec info that tells whether it supports a format); the app's merged
// callback classes in app.listeners name it. Only the members they use.
package formats;

import media.MediaSourceHolder;

public interface Checker {
    boolean matches(MediaSourceHolder format) throws ExtractorFactory.ReadException;
}

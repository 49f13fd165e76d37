package webstandin;

import java.io.IOException;
import java.io.UncheckedIOException;

import music.MusicEndpoint;

/**
 * Tests and the start command: starts the web services' stand-in on 127.0.0.1 once and points the app's service
 * addresses at it (the property music.MusicEndpoint reads), so no run calls an outside host.
 */
public final class WebStandInStarter {
    private static WebStandIn standIn;

    private WebStandInStarter() {
    }

    public static synchronized WebStandIn startForTests() {
        if (standIn == null) {
            try {
                standIn = WebStandIn.start("127.0.0.1", 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty(MusicEndpoint.BASE_PROPERTY, standIn.getBase());
        return standIn;
    }
}

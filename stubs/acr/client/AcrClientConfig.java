// Stand-in for the recognition vendor's SDK (not served to this build): the client configuration.
package acr.client;

import android.content.Context;

import acr.engine.EngineLog;

public class AcrClientConfig {
    public AcrListener listener;
    public Context context;
    public String host;
    public String accessKey;
    public String secretKey;
    public String proxyHost;
    public String proxyUser;
    public String proxyPassword;
    public EngineLog.Callback callback;
    public final Audio audio = new Audio();

    /** Recording format: sample rate in Hz, 1 or 2 channels; nothing is recorded unless enabled. */
    public static class Audio {
        public int sampleRate = 8000;
        public int channels = 1;
        public boolean enabled;
    }
}

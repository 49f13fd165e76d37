// Stand-in for the recognition vendor's SDK (not served to this build): the recognition client. It
// records the microphone with AudioRecord in the configured format, reports the volume while it
// records, then has the engine identify the recording.
package acr.client;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.acrcloud.rec.engine.ACRCloudUniversalEngine;

import java.util.Map;

import acr.engine.EngineLog;

public class AcrClient {
    /** Length of the recording one recognition takes. */
    private static final int RECORD_SECONDS = 4;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AcrClientConfig config;
    private volatile Thread recorder;

    public boolean initWithConfig(AcrClientConfig config) {
        this.config = config;
        EngineLog.log(config.callback, "init host=" + config.host);
        return config.context != null && config.listener != null;
    }

    public AcrClientConfig getConfig() {
        return config;
    }

    public boolean isRecognizing() {
        return recorder != null;
    }

    /** Starts recording on a worker thread; the listener hears the volume and then the result. */
    public boolean startRecognize(AcrClientConfig config, Map<String, String> userParams) {
        if (config == null || !config.audio.enabled || recorder != null) {
            return false;
        }
        Thread thread = new Thread(() -> recognize(config), "AcrClient");
        recorder = thread;
        thread.start();
        return true;
    }

    /** Stops a running recognition; its result is dropped. */
    public void release() {
        recorder = null;
    }

    private void recognize(AcrClientConfig config) {
        Thread self = Thread.currentThread();
        int rate = config.audio.sampleRate;
        int channels = config.audio.channels == 2 ? 2 : 1;
        int channelMask = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int chunk = rate / 10 * channels;
        short[] samples = new short[rate * RECORD_SECONDS * channels];
        int read = 0;
        String json = null;
        AudioRecord audioRecord = null;
        try {
            int bufferSize = Math.max(AudioRecord.getMinBufferSize(rate, channelMask, AudioFormat.ENCODING_PCM_16BIT), chunk * 2);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, channelMask, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
            while (recorder == self && read < samples.length) {
                int n = audioRecord.read(samples, read, Math.min(chunk, samples.length - read));
                if (n <= 0) {
                    break;
                }
                double volume = volume(samples, read, n);
                read += n;
                main.post(() -> {
                    if (recorder == self) {
                        config.listener.onVolumeChanged(volume);
                    }
                });
            }
        } catch (RuntimeException e) {
            EngineLog.log(config.callback, "record error: " + e);
            json = ACRCloudUniversalEngine.status(2000, "Record error");
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
        if (json == null) {
            // Channels are averaged into one.
            short[] mono = new short[read / channels];
            for (int i = 0; i < mono.length; i++) {
                mono[i] = (short) (channels == 2 ? (samples[2 * i] + samples[2 * i + 1]) / 2 : samples[i]);
            }
            json = ACRCloudUniversalEngine.identify(mono, mono.length, rate);
        }
        String result = json;
        main.post(() -> {
            if (recorder == self) {
                recorder = null;
                config.listener.onResult(new AcrResult(result));
            }
        });
    }

    // RMS level of samples[from, from + count) in dBFS, mapped from -60..0 dB to 0..1.
    private static double volume(short[] samples, int from, int count) {
        double energy = 0;
        for (int i = from; i < from + count; i++) {
            energy += (double) samples[i] * samples[i];
        }
        double rms = Math.sqrt(energy / count) / 32768.0;
        double db = rms <= 0 ? -60 : 20 * Math.log10(rms);
        return Math.max(0, Math.min(1, (db + 60) / 60));
    }
}

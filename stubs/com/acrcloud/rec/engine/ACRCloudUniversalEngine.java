// Stand-in for the recognition vendor's SDK (not served to this build): the engine that identifies a
// recording. Instead of fingerprints it measures the recording's dominant tone and looks it up in
// acr.client.AcrCatalog.
package com.acrcloud.rec.engine;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import acr.client.AcrCatalog;

public final class ACRCloudUniversalEngine {
    /** Quieter recordings (RMS of 16-bit samples) count as silence. */
    private static final double MIN_RMS = 100;
    /** Share of the recording's energy that must lie in its dominant tone. */
    private static final double MIN_PURITY = 0.5;
    /** Largest distance from a catalog tone, as a share of that tone. */
    private static final double TOLERANCE = 0.03;
    private static final int BLOCK = 1024;

    private static boolean log = true;

    public static void native_set_log(boolean enabled) {
        log = enabled;
    }

    /**
     * Identifies count mono 16-bit samples recorded at sampleRate and returns the vendor's JSON
     * result: status 0 with the matching catalog song, or 1001 "No result".
     */
    public static String identify(short[] samples, int count, int sampleRate) {
        long start = System.currentTimeMillis();
        double mean = 0;
        for (int i = 0; i < count; i++) {
            mean += samples[i];
        }
        mean = count == 0 ? 0 : mean / count;
        double energy = 0;
        for (int i = 0; i < count; i++) {
            energy += (samples[i] - mean) * (samples[i] - mean);
        }
        double rms = count == 0 ? 0 : Math.sqrt(energy / count);
        // Sign changes with a little hysteresis, two per period of the dominant tone.
        double threshold = rms * 0.2;
        int crossings = 0;
        int sign = 0;
        for (int i = 0; i < count; i++) {
            double x = samples[i] - mean;
            int now = x > threshold ? 1 : x < -threshold ? -1 : sign;
            if (sign != 0 && now != sign) {
                crossings++;
            }
            sign = now;
        }
        double frequency = count == 0 ? 0 : crossings * (double) sampleRate / (2.0 * count);
        double purity = rms < MIN_RMS ? 0 : purity(samples, count, mean, frequency, sampleRate);
        try {
            JSONObject music = purity >= MIN_PURITY ? nearest(frequency) : null;
            if (log) {
                Log.d("ACRCloudEngine", "rms=" + rms + " frequency=" + frequency + " purity=" + purity);
            }
            JSONObject result = new JSONObject(status(music == null ? 1001 : 0, music == null ? "No result" : "Success"));
            if (music != null) {
                music.put("play_offset_ms", count * 1000L / sampleRate);
                music.put("score", Math.round(purity * 100));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                result.put("metadata", new JSONObject().put("timestamp_utc", format.format(new Date()))
                        .put("music", new JSONArray().put(music)));
                result.put("result_type", 0);
            }
            result.put("cost_time", (System.currentTimeMillis() - start) / 1000.0);
            return result.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A result carrying only a status, e.g. 2000 for a recording that failed. */
    public static String status(int code, String message) {
        try {
            return new JSONObject().put("status", new JSONObject().put("msg", message).put("code", code)
                    .put("version", "1.0")).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // The share of the energy at frequency, by the Goertzel algorithm over blocks of BLOCK samples.
    private static double purity(short[] samples, int count, double mean, double frequency, int sampleRate) {
        double coefficient = 2 * Math.cos(2 * Math.PI * frequency / sampleRate);
        double tone = 0;
        double total = 0;
        for (int start = 0; start + BLOCK <= count; start += BLOCK) {
            double s1 = 0;
            double s2 = 0;
            for (int i = start; i < start + BLOCK; i++) {
                double x = samples[i] - mean;
                double s0 = x + coefficient * s1 - s2;
                s2 = s1;
                s1 = s0;
                total += x * x;
            }
            tone += (s1 * s1 + s2 * s2 - coefficient * s1 * s2) / (BLOCK / 2.0);
        }
        return total == 0 ? 0 : tone / total;
    }

    // The catalog song whose tone is nearest to frequency, if within TOLERANCE of it.
    private static JSONObject nearest(double frequency) throws JSONException {
        JSONArray catalog = new JSONArray(AcrCatalog.JSON);
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < catalog.length(); i++) {
            JSONObject entry = catalog.getJSONObject(i);
            double tone = entry.getDouble("tone_hz");
            double distance = Math.abs(frequency - tone);
            if (distance <= tone * TOLERANCE && distance < bestDistance) {
                best = entry.getJSONObject("music");
                bestDistance = distance;
            }
        }
        return best;
    }
}

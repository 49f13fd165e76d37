/*
 * Persists one PreferenceContainer as UTF-8 text in an app-private file whose name is the store's
 * name, inside the Context's files area. write replaces the whole file with the container's
 * toString output. read loads every byte back and parses them as a JSON object into a new
 * container, returning null when the file does not exist yet. So a successful read depends on the
 * text that write stored being valid JSON.
 */
package prefs;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStore {

    public static final Map<String, PreferenceStore> instances = new HashMap<>();

    public final Context context;
    public final String name;

    public PreferenceStore(Context context, String name){
        this.context = context;
        this.name = name;
    }

    /**
     * Replaces the file named name with the container's JSON.
     */
    public void write(PreferenceContainer container) throws IOException {
        // MODE_PRIVATE truncates any existing file, so each write fully replaces earlier content.
        // try-with-resources closes the stream even if the write throws.
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(container.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Returns the container last written, or null when nothing has been written yet.
     */
    public PreferenceContainer read() throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream in = context.openFileInput(name)) {
            // Reads 4096-byte chunks until read returns -1, copying only the first n bytes of each
            // chunk because the last chunk is usually partial.
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (FileNotFoundException e) {
            // Only a missing file maps to null. Other IOExceptions reach the caller, and so does a
            // JSONException from text that is not a JSON object.
            return null;
        }
        // Decodes only after every chunk is read, so a multi-byte UTF-8 character split across two
        // chunks is still decoded whole.
        return new PreferenceContainer(new JSONObject(bytes.toString("UTF-8")));
    }
}

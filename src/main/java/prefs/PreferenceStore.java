package prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the context and name given at construction; neither can change afterwards.
 */
public class PreferenceStore {

    public static final Map<String, PreferenceStore> instances = new HashMap<>();

    public final Context context;
    public final String name;

    public PreferenceStore(Context context, String name){
        this.context = context;
        this.name = name;
    }
}

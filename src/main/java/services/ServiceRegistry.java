/*
 * Holds the given settings together with a string-keyed map of cache items that starts empty and
 * is exposed as a public field.
 */
package services;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cache.CacheItem;
import settings.Settings;

public class ServiceRegistry {

    public final Settings settings;
    public final Map<String, CacheItem> services = new HashMap<>();

    public ServiceRegistry(Context context, Settings settings) {
        this.settings = settings;
    }
}

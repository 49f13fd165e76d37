/*
 * Looks through Glide's private fields, from the singleton's engine to its disk cache provider and
 * the cache that provider builds, to read the configured maximum size. field reads a field
 * declared on the object's runtime class, so a field that is inherited or renamed throws
 * NoSuchFieldException.
 */
package com.draritix.tiktok.tikmatch.manager;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Glide finds the app's module and builds its disk cache with the module's 50 MB (Glide's own default: 250 MB). */
@RunWith(RobolectricTestRunner.class)
public class MyGlideModuleTest {
    @Test
    public void glideDiskCacheIsFiftyMegabytes() throws Exception {
        Object engine = field(Glide.get(RuntimeEnvironment.getApplication()), "engine");
        Object provider = field(engine, "diskCacheProvider");
        Method getDiskCache = provider.getClass().getMethod("getDiskCache");
        getDiskCache.setAccessible(true);
        // The provider creates the disk cache on the first call, so the cache exists before its
        // size is read.
        Object diskCache = getDiskCache.invoke(provider);
        // 50 × 1024 × 1024 = 52,428,800 bytes. The long literal boxes to Long, to match the boxed
        // field value.
        assertEquals(50L * 1024 * 1024, field(diskCache, "maxSize"));
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}

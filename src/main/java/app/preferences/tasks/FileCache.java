package app.preferences.tasks;

import kotlin.io.CloseableKt;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.Objects;

import application.AppContext;
import kotlin.Unit;
import cache.DiskCache;
import com.bumptech.glide.disklrucache.DiskLruCache;
import errors.ErrorReporter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.io.TextStreamsKt;

/**
 * Stores text values as files in a size-bounded disk cache under the app cache directory. A blank
 * value is never stored and a missing entry reads back as "", so callers cannot tell the two
 * apart.
 */
public final class FileCache {

    public static final DiskCache diskCache;

    static {
        // Runs once, when the class is first used, so that first use also touches the disk. The
        // results of mkdirs are not checked.
        File cacheDir = AppContext.get().getCacheDir();
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File sCacheDir = new File(cacheDir, "s");
        if (!sCacheDir.exists()) {
            sCacheDir.mkdirs();
        }

        File imageCacheDir = new File(cacheDir, "image");
        if (!imageCacheDir.exists()) {
            imageCacheDir.mkdirs();
        }

        // 8MB for S files
        diskCache = new DiskCache(8 * 1024 * 1024, sCacheDir);
        // 20MB for images
        new DiskCache(20 * 1024 * 1024, imageCacheDir);
    }

    /**
     * Writes content under name and replaces any earlier entry. Null or blank content returns
     * without touching the cache. Checked I/O exceptions escape undeclared through sneakyThrow.
     */
    public static final void putCached(String content, String name) {
        try {
            Intrinsics.checkNotNullParameter(name, "name");
            if (content == null || StringsKt.isBlank(content)) {
                return;
            }

            DiskCache cache = diskCache;

            // Writes the content into the file of the cache entry
            final class ContentWriter extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    try {
                        File file = (File) obj;
                        Intrinsics.checkNotNullParameter(file, "file");
                        File parentFile = file.getParentFile();
                        // Recreates a missing parent directory so that opening the stream does not
                        // fail after the cache directory was cleared.
                        if (parentFile == null || !parentFile.exists()) {
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                        }
                        Charset charset = Charsets.UTF_8;
                        FileOutputStream stream = new FileOutputStream(file);
                        OutputStreamWriter streamWriter = new OutputStreamWriter(stream, charset);
                        BufferedWriter bufferedWriter = new BufferedWriter(streamWriter, 8192);
                        PrintWriter printWriter = new PrintWriter(bufferedWriter);
                        try {
                            printWriter.write(content);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(printWriter, th);
                            }
                        }
                        // Closing here flushes the buffered text to the file before invoke
                        // returns. That has to happen before completeEdit commits the entry.
                        CloseableKt.closeFinally(printWriter, null);
                        return Unit.INSTANCE;
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                }

                public ContentWriter() {
                    super(1);
                }

                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }

            Function1<File, Unit> write = new ContentWriter();
            Objects.requireNonNull(cache);
            Intrinsics.checkNotNullParameter(name, "key");
            Intrinsics.checkNotNullParameter(write, "write");
            DiskLruCache lruCache = cache.lruCacheLazy.getValue();
            String key = cache.keyFor(name);
            DiskLruCache.Editor editor;
            // Opens an editor for the entry unless another edit is already in progress.
            // The lookup, the editor creation and the DIRTY journal line all happen under the
            // cache lock, so only one editor exists per key at a time.
            synchronized (lruCache) {
                // Another put for the same key is still writing. The editor stays null and
                // this content is dropped.
                // The DIRTY record is flushed to the journal before any bytes reach the entry
                // file.
                editor = lruCache.edit(key);
            }
            if (editor == null) {
                // A concurrent put is reported without throwing, and the first writer's value is
                // the one kept.
                ErrorReporter.report(new IllegalStateException(Intrinsics.stringPlus("Had two simultaneous puts for: ", name)), false, 2);
            } else {
                try {
                    File file = editor.getFile(0);
                    Intrinsics.checkNotNullExpressionValue(file, "file");
                    write.invoke(file);
                    editor.commit();
                } catch (Throwable e) {
                    // Aborting discards the partial file. Its own IOException is swallowed
                    // so that the original error is the one rethrown.
                    editor.abortUnlessCommitted();
                    throw e;
                }
                cache.keyFor(name);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the cached text for name, or "" when there is no entry or its file is gone.
     */
    public static final String getCached(String name) {
        try {
            Intrinsics.checkNotNullParameter(name, "name");
            File file = diskCache.get(name);
            if (file == null) {
                return "";
            }

            // The index can still list an entry whose file has been removed from disk.
            if (!file.exists()) {
                return "";
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String text;
            try {
                text = TextStreamsKt.readText(reader);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(reader, th);
                }
            }
            CloseableKt.closeFinally(reader, null);
            return text;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping or declaring it. The return
     * type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

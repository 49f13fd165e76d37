/*
 * Static helpers that share no state: an app-open ad loader chosen by a numeric flag, a blocking
 * ad-response fetch, SQLite table setup and file permissions reported through a monitor,
 * precondition checks, UTF-8 multi-byte decoding into a char array, and JavaScript call strings
 * handed to a target's a method. The UTF-8 decoders rely on isNotContinuationByte and report
 * malformed input by throwing ce1.g(). verifyTableColumns creates a missing table before it reads
 * the table's columns.
 */
package ads.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.p4_2;
import com.google.android.gms.internal.ads.s4_2;
import com.google.android.gms.internal.ads.t4_2;
import com.google.android.gms.internal.ads.t9_2;
import com.google.android.gms.measurement.internal.b_2;

import h.CommonUtils;

import h1.u_2;

import h8.ab0;
import h8.ce1;
import h8.cs;
import h8.cy0;
import h8.dy0;
import h8.hl;
import h8.iw0;
import h8.ml;
import h8.o11;
import h8.q51;
import h8.r00;
import h8.rx0;
import h8.s11;
import h8.s21;
import h8.w40;
import h8.wo0;
import h8.wv0;
import h8.x90;
import h8.zh;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class AdsUtils {

    /**
     * Builds the full p4_2 loader chain only when the integer flag read through zh.d.c.a is
     * positive; zero or a negative value gives a bare s4_2, so callers get a loader object either
     * way.
     */
    public static <AppOpenAdRequestComponent extends ab0<AppOpenAd>, AppOpenAd extends x90> iw0<AppOpenAdRequestComponent, AppOpenAd> createAppOpenLoader(Context context, rx0 request, dy0 factory) {
        hl<Integer> appOpenFlag = ml.j4;
        if (zh.d.c.a(appOpenFlag).intValue() > 0) {
            wv0 listener = new wv0<>();
            cy0 loader = factory.a(e5_2.AppOpen, context, request, new wo0(listener));
            q51 executor;
            // The executor from r00.a is captured once so the same instance goes to both w40 and
            // the p4_2 wrapper.
            return new p4_2<>(new t4_2<>(new s4_2<>()), new w40(loader.a, executor = r00.a), loader.b, executor);
        }
        return new s4_2<>();
    }

    /**
     * Blocks the calling thread for up to 50,000 ms on task.e.poll; a timeout leaves the response
     * null.
     */
    public static s21 fetchAdResponse(Context context, int i, t9_2 config, String str, String str2, o11 tracker) {
        s11 task = new s11(context, 1, config, str, str2, tracker);
        s21 response;
        try {
            response = task.e.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt logs code 2009 with the exception and also falls through to a null
            // response.
            task.f(2009, task.h, e);
            response = null;
        }
        // Code 3004 is reported on every path, after the wait ends.
        task.f(3004, task.h, null);
        // Only a non-null response updates the static o11.e: l equal to 7 sets DISABLED, any other
        // value sets ENABLED; on null the previous value stays.
        if (response != null) {
            if (response.l == 7) {
                o11.e = o1_2.DISABLED;
            } else {
                o11.e = o1_2.ENABLED;
            }
        }
        // A null response, from a timeout or an interrupt, is replaced by s11.e(), so this method
        // does not return null itself.
        return response == null ? s11.e() : response;
    }

    // Limits the database file to owner read/write access.
    public static void fixDatabasePermissions(b_2 monitor, SQLiteDatabase database) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File file = new File(database.getPath());
        // Access is first removed for everyone and then granted to the owner alone; in the other
        // order the all-users clear would undo the owner grant. Each failure is only logged
        // through monitor.r.c, so the method returns even when some steps fail.
        if (!file.setReadable(false, false)) {
            monitor.r.c("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            monitor.r.c("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            monitor.r.c("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            monitor.r.c("Failed to turn on database write permission for owner");
        }
    }

    /**
     * Java's % keeps the sign of x, so a negative remainder is shifted by y into [0, y) for
     * positive y; e.g. floorMod(-7, 3): -7 % 3 = -1, plus 3 gives 2. A y of zero throws
     * ArithmeticException.
     */
    public static final int floorMod(int x, int y) {
        int remainder = x % y;
        return remainder >= 0 ? remainder : remainder + y;
    }

    public static void sendJsCall(cs target, String function, String argument) {
        // Produces function(argument); for target.a, e.g. ("f", "x") gives f(x);. The 3 in the
        // capacity counts "(" and ");", and the argument goes in without quoting or escaping.
        target.a(StringUtils.appendAll(new StringBuilder(function.length() + 3 + String.valueOf(argument).length()), function, "(", argument, ");"));
    }

    public static final void shareText(Context context, String text) {
        // A null text throws here, before any intent is built; the chooser is created with no
        // title.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        Intent createChooser = Intent.createChooser(intent, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createChooser, "shareIntent");
        CommonUtils.startActivity(context, createChooser);
    }

    // Creates the table when it is missing, then checks its columns and adds the optional ones.
    public static void verifyTableColumns(b_2 monitor, SQLiteDatabase database, String table, String createSql, String requiredColumns, String[] optionalColumns) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        boolean tableExists;
        Cursor cursor = null;
        try {
            // A failing lookup is logged and counted as a missing table, so the CREATE statement
            // below runs and any failure it has reaches the caller.
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            monitor.r.e("Error querying for table", table, e);
            tableExists = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            // This runs outside the try below, so its exception skips that handler's logging.
            database.execSQL(createSql);
        }
        try {
            HashSet<String> columns = new HashSet<>();
            // LIMIT 0 yields the column names without fetching rows; 22 covers the 14-character
            // prefix and the 8-character suffix.
            Cursor rawQuery = database.rawQuery(new StringBuilder(table.length() + 22).append("SELECT * FROM ").append(table).append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(columns, rawQuery.getColumnNames());
            } finally {
                rawQuery.close();
            }
            // requiredColumns is split on commas with no trimming, so a space after a comma
            // becomes part of the name; each match is removed from the set, and the first name not
            // found throws.
            for (String column : requiredColumns.split(",")) {
                if (!columns.remove(column)) {
                    throw new SQLiteException(new StringBuilder(table.length() + 35 + String.valueOf(column).length()).append("Table ").append(table).append(" is missing required column: ").append(column).toString());
                }
            }
            // Pairs of column name and the statement that adds it.
            if (optionalColumns != null) {
                // The array must hold name/statement pairs; each absent name runs the statement
                // that follows it.
                for (int i = 0; i < optionalColumns.length; i += 2) {
                    if (!columns.remove(optionalColumns[i])) {
                        database.execSQL(optionalColumns[i + 1]);
                    }
                }
            }
            // Columns still left were neither required nor optional; they are only logged and stay
            // in the table.
            if (!columns.isEmpty()) {
                monitor.r.e("Table has extra columns. table, columns", table, TextUtils.join(", ", columns));
            }
        } catch (SQLiteException e) {
            // Every SQLiteException here, including the missing-column one, is logged through
            // monitor.o.d and rethrown unchanged.
            monitor.o.d("Failed to verify columns on table that was just created", table);
            throw e;
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean isAscii(byte b) {
        // Java bytes are signed, so 0x00-0x7F are exactly the non-negative values.
        return b >= 0;
    }

    // True when the byte is not a UTF-8 continuation byte.
    public static boolean isNotContinuationByte(byte b) {
        // Continuation bytes 0x80-0xBF are -128 to -65 when signed, so any value above -65 is not
        // one.
        return b > -65;
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return 0;
    }

    public static void checkArgumentWithMessage(boolean condition, Object message) {
        if (!condition) {
            // The message must be a String or null; any other type makes the cast throw
            // ClassCastException instead.
            throw new IllegalArgumentException((String) message);
        }
    }

    public static void checkStateWithMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException((String) message);
        }
    }

    // Decodes a two-byte UTF-8 sequence into chars[index].
    public static void decode2Bytes(byte byte1, byte byte2, char[] chars, int index) throws ce1 {
        // Lead bytes below -62 (0xC2) are rejected, which covers continuation bytes and the
        // overlong leads 0xC0 and 0xC1.
        if (byte1 < -62 || isNotContinuationByte(byte2)) {
            throw ce1.g();
        }
        // Example: 0xC3 0xA9 gives (0xA9 & 63) = 0x29 OR (0xC3 & 31) << 6 = 0xC0, so 0xE9.
        chars[index] = (char) ((byte2 & 63) | ((byte1 & 31) << 6));
    }

    // Decodes a three-byte UTF-8 sequence, rejecting overlong forms and surrogates.
    public static void decode3Bytes(byte byte1, byte byte2, byte byte3, char[] chars, int index) throws ce1 {
        if (!isNotContinuationByte(byte2)) {
            // Lead 0xE0 (-32) needs a second byte of at least 0xA0 to reject overlong forms, and
            // lead 0xED (-19) needs one below 0xA0 so surrogates U+D800-U+DFFF are rejected.
            if ((byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                if (!isNotContinuationByte(byte3)) {
                    chars[index] = (char) (((byte1 & 15) << 12) | ((byte2 & 63) << 6) | (byte3 & 63));
                    return;
                }
            }
        }
        throw ce1.g();
    }

    // Decodes a four-byte UTF-8 sequence into a surrogate pair.
    public static void decode4Bytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] chars, int index) throws ce1 {
        // The shifted sum is zero only when lead and second byte place the code point in
        // U+10000-U+10FFFF, e.g. F0 needs a second byte 0x90-0xBF and F4 one of 0x80-0x8F.
        if (!isNotContinuationByte(byte2) && (((byte2 + 112) + (byte1 << 28)) >> 30) == 0 && !isNotContinuationByte(byte3) && !isNotContinuationByte(byte4)) {
            int codePoint = ((byte1 & 7) << 18) | ((byte2 & 63) << 12) | ((byte3 & 63) << 6) | (byte4 & 63);
            // Adding 55232 (0xD7C0) equals 0xD800 plus (codePoint - 0x10000) >> 10; e.g. U+1F600
            // gives 0x7D + 0xD7C0 = 0xD83D and low 0x200 + 0xDC00 = 0xDE00. chars needs room at
            // index + 1.
            chars[index] = (char) ((codePoint >>> 10) + 55232);
            chars[index + 1] = (char) ((codePoint & 1023) + Character.MIN_LOW_SURROGATE);
        } else {
            throw ce1.g();
        }
    }

    public static void dispatchAfmaEvent(cs target, String event, JSONObject payload) {
        String payloadJson = payload.toString();
        StringBuilder sb = new StringBuilder();
        // The fallback empty function makes the script a no-op when window.AFMA_ReceiveMessage is
        // undefined; the event goes in single quotes and the payload as raw JSON.
        sb.append("(window.AFMA_ReceiveMessage || function() {})('");
        sb.append(event);
        sb.append("',");
        sb.append(payloadJson);
        sb.append(");");
        String script = String.valueOf(sb.toString());
        // The prefix is always present, so the script is never empty and the concat branch is the
        // one taken.
        u_2.n(script.length() != 0 ? "Dispatching AFMA event: ".concat(script) : new String("Dispatching AFMA event: "));
        target.a(sb.toString());
    }
}

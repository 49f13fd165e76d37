// Stand-in for the Google Mobile Ads SDK (not served to this build): shrunk internal type used only by
// the uncalled SDK copy app.bridge.TaggedPair.
package h8;

import android.database.sqlite.SQLiteDatabase;

/** Writes events to the SDK's database. */
public class xo0 {
    public static void f(SQLiteDatabase database, String table) {
        database.delete(table, null, null);
    }
}

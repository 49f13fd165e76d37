// Stand-in for the status-bar library's system-property reader (the library is not served).
package b0;

import java.lang.reflect.Method;

public final class c_2 {
    /** The value of the system property, or "" when it is unset or can't be read. */
    public static String a(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }
}
